/*
 * Broadcast receiver tied to a TimerWatchActivityBase that refreshes the shown time whenever it
 * receives any broadcast. It updates whichever of two fragments the activity's fragment manager
 * holds, and the notification fragment takes precedence over the timers list.
 */
package com.velrodor.timerwidgets.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velrodor.timerwidgets.fragments.NotificationFragment;
import com.velrodor.timerwidgets.fragments.TimersListFragment;

class RefreshReceiver extends BroadcastReceiver {


    final TimerWatchActivityBase activity;

    RefreshReceiver(TimerWatchActivityBase activity) {
        this.activity = activity;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationFragment notificationFragment = (NotificationFragment) activity.fragmentManager.findFragmentByTag("notification_fragment");

        if (notificationFragment != null) {
            notificationFragment.updateClock();
            return;
        }

        // Reached only when no notification fragment is attached; if neither tag is found, the
        // broadcast changes nothing.
        TimersListFragment timersList = (TimersListFragment) activity.fragmentManager.findFragmentByTag("timers_list_fragment");
        if (timersList != null) {
            timersList.updateCurrentTime();
        }
    }
}
