/*
 * Broadcast receiver that refreshes the service's pending timers on each time tick. Its registered
 * flag is read and flipped by ScreenStateReceiver to track whether the receiver is registered.
 */
package com.velrodor.timerwidgets.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicBoolean;

class TimeTickReceiver extends BroadcastReceiver {

    final BaseTimerService service;
    public AtomicBoolean registered = new AtomicBoolean(false);

    TimeTickReceiver(final BaseTimerService baseTimerService) {
        service = baseTimerService;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        service.refreshPendingTimers();
    }
}
