package com.velrodor.timerwidgets.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velrodor.timerwidgets.service.BaseTimerService;

/**
 * Attaches the activity to the service once the service reports that it exists.
 */
class ServiceCreatedReceiver extends BroadcastReceiver {

	final TimerWatchActivityBase activity;

	ServiceCreatedReceiver(TimerWatchActivityBase activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.timerService = BaseTimerService.getInstance();
		activity.timerService.attachActivity(activity);
	}
}
