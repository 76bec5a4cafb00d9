package com.velrodor.timerwidgets.activities;

import com.velrodor.timerwidgets.WidgetParcelableObject;

/**
 * Calls from the service back into the notification screen.
 */
public interface NotificationCallbacks {
	void updateTimer(int position, boolean isOn, boolean removeScrollers);
	void stopUpdating();
	void showNotification(WidgetParcelableObject timerItem);
	void close();
}
