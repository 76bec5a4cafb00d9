/*
 * Implemented by clients of timer threads: onUpdate receives each tick's time, and onTimerEvent
 * receives the status when a thread ends.
 */
package com.velrodor.timerwidgets.j;

import com.velrodor.timerwidgets.TimerObject;

public interface TimerEventListener {

	public abstract void onUpdate(final int widgetId, final String widgetName, final long secondaryTime);
	public abstract void onTimerEvent(final int widgetId, final String widgetName, final TimerObject object, final int status);
	
}
