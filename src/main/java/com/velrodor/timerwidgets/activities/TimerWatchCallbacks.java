package com.velrodor.timerwidgets.activities;

import com.velrodor.timerwidgets.WidgetParcelableObject;

/**
 * Calls from the service back into the timers screen; items are passed as WidgetParcelableObject or
 * looked up by widget id.
 */
public interface TimerWatchCallbacks {
	void handleAction(String intentAction, boolean fromWidget, WidgetParcelableObject wpo);
	void onTimerStarted(WidgetParcelableObject wpo);
	void onTimerPaused(WidgetParcelableObject wpo);
	void onTimerStopped(WidgetParcelableObject wpo);
	void close();
	void onTimerRemoved(int appWidgetId);
	void onTimerAdded(WidgetParcelableObject item);
	void onPreviewStateChanged(int id, Boolean enabled);
	boolean isFromScreenOff();
}
