package com.velrodor.timerwidgets.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velrodor.timerwidgets.TimerWidgetsApplication;

/**
 * Starts the service returned by {@link #createIntent(Context)} when the broadcast is received.
 */
abstract public class AbstractUpgradeReceiver extends BroadcastReceiver {
    /**
     * The system creates receivers through a public no-argument constructor, so subclasses need
     * one too.
     */
    public AbstractUpgradeReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        TimerWidgetsApplication.logger.log("OnUpgradeReceiver", "on receive");

        // No extras from the incoming broadcast are forwarded to the service.
        context.startService(createIntent(context));
    }

    /**
     * @return a new Intent targeting the implementing receiver's {@link android.app.Service} class
     */
    protected abstract Intent createIntent(Context context);

}
