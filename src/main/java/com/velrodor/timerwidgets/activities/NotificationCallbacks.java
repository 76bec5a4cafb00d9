/*
 * Operations of the notification screen, which NotificationActivityBase forwards to its fragment
 * or answers by finishing.
 */
package com.velrodor.timerwidgets.activities;

import com.velrodor.timerwidgets.WidgetParcelableObject;

public interface NotificationCallbacks {
	void snooze(int minutes, boolean enableMultipleSnooze, boolean enableSnoozeOnlyForAlarm);
	void stopUpdating();
	void showNotification(WidgetParcelableObject timerItem);
	void close();
}
