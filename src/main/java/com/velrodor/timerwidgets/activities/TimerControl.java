package com.velrodor.timerwidgets.activities;

import com.velrodor.timerwidgets.WidgetParcelableObject;

/**
 * Timer operations; items are passed as WidgetParcelableObject or looked up by widget id.
 */
public interface TimerControl {
	void startTimer(String widgetProviderClassName, boolean fromScreenOff, WidgetParcelableObject wpo);
	void pauseTimer(WidgetParcelableObject wpo);
	void resumeTimer(WidgetParcelableObject wpo);
	void updateItem(WidgetParcelableObject wpo);
	void stopAll();
	void removeTimer(int appWidgetId);
	void stopTimer(WidgetParcelableObject item);
	void setAlarmState(int id, Boolean state);
	boolean isRunning();
}
