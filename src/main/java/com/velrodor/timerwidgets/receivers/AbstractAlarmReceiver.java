package com.velrodor.timerwidgets.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velrodor.timerwidgets.TimerWidgetsApplication;
import com.quarorel.wakelock.WakeLockManager;

/**
 * Receives a widget's alarm broadcast, keeps the device awake for a short time and
 * forwards the widget id and provider class to the service returned by
 * {@link #createIntent(Context)}.
 */
public abstract class AbstractAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // The timed wake lock keeps the device awake for 7000 ms so it does not sleep before the
        // started service takes over.
        WakeLockManager.getInstance(context).acquireTimed("AlarmNotificationReceiver", 7000L);
        TimerWidgetsApplication.logger.log("AlarmNotificationReceiver", "on receive");

        Intent fire = createIntent(context);
        fire.setAction("com.velrodor.timerwidgets.fire_notification");
        // A missing widget id is forwarded as 0.
        fire.putExtra("widget_id", intent.getIntExtra("widget_id", 0));
        // The provider class is forwarded unchanged, including null when the extra is absent.
        fire.putExtra("provider_class", intent.getStringExtra("provider_class"));

        context.startService(fire);
    }

    /**
     * @return a new Intent targeting the implementing alarm receiver's {@link android.app.Service} class
     */
    protected abstract Intent createIntent(Context context);
}
