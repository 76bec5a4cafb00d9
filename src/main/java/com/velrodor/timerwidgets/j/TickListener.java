/*
 * Receives WidgetTickThread's per-widget time updates and its single finish call.
 */
package com.velrodor.timerwidgets.j;

public interface TickListener {
	public void onTick(int widgetId, long updatedTime);
	public void onFinished();
}
