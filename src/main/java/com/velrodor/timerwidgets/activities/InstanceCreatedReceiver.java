package com.velrodor.timerwidgets.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velrodor.timerwidgets.service.BaseTimerService;

/**
 * Attaches the notification screen to the service once the service reports that it exists.
 */
class InstanceCreatedReceiver extends BroadcastReceiver {

	final NotificationActivityBase activity;

	InstanceCreatedReceiver(NotificationActivityBase activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.service = BaseTimerService.getInstance();
		activity.service.attachNotificationClient(activity);
	}
}
