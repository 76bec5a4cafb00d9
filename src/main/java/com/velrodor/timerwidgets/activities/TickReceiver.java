/*
 * Refreshes the notification fragment's clock on each time tick that NotificationActivityBase
 * registers for; with no fragment present, the tick is ignored.
 */
package com.velrodor.timerwidgets.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velrodor.timerwidgets.fragments.NotificationFragment;

class TickReceiver extends BroadcastReceiver {
	
	final NotificationActivityBase activity;

	TickReceiver(NotificationActivityBase activity) {
		this.activity = activity;
	}

	@Override
    public void onReceive(Context context, Intent intent) {
		
		// The fragment is looked up on every tick, so a replaced fragment is still found.
		NotificationFragment notificationFragment = (NotificationFragment) activity.fragmentManager.findFragmentByTag("notification_fragment");
		if (notificationFragment != null) {
			notificationFragment.updateClock();
		}
    }
}
