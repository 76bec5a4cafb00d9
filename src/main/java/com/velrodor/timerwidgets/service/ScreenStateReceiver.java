/*
 * Reacts to screen on and off broadcasts for the timer service. On screen on, it re-registers the
 * time-tick receiver, turns off the sensor and its wake lock, and resumes timers and the update
 * thread. On screen off, it unregisters the tick receiver, configures proximity detection, stops
 * threads and the database thread, and may stop the service.
 */
package com.velrodor.timerwidgets.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

class ScreenStateReceiver extends BroadcastReceiver {

    final BaseTimerService service;

    ScreenStateReceiver(final BaseTimerService baseTimerService) {
        service = baseTimerService;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
            service.screenOn = true;
            service.refreshPendingTimers();
            // The registered flag pairs each register with one unregister, so repeated broadcasts
            // never register twice or unregister a receiver that is not registered.
            if (service.timeTickReceiver.registered.compareAndSet(false, true)) {
                service.registerReceiver(service.timeTickReceiver, new IntentFilter("android.intent.action.TIME_TICK"));
            }
            service.sensorController.setWakeLockEnabled(false);
            service.sensorController.setEnabled(false);
            service.resumeRunningTimers();
            service.restartUpdateThread();
        } else {
            // Any other action is ignored.
            if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                service.screenOn = false;
                if (service.timeTickReceiver.registered.compareAndSet(true, false)) {
                    service.unregisterReceiver(service.timeTickReceiver);
                }
                // Running flags are refreshed first because the sensor choice below reads
                // hasRunningTimers.
                service.refreshRunningFlags();
                // Free-hands mode starts and enables the sensor with its wake lock. Otherwise it
                // detects while timers run and stops when idle.
                if (service.freeHandsEnabled) {
                    service.sensorController.startDetection();
                    service.sensorController.setEnabled(true);
                    service.sensorController.setWakeLockEnabled(true);
                } else if (service.hasRunningTimers) {
                    service.sensorController.startDetection();
                } else {
                    service.sensorController.stopDetection();
                }
                // Threads and the database thread stop before the idle check, which runs last.
                service.cancelAllThreads();
                service.stopUpdateThread();
                if (service.databaseThread != null) {
                    service.databaseThread.shutdown();
                    // Clearing the field drops the thread that was shut down, so a later screen
                    // off does not shut it down again.
                    service.databaseThread = null;
                }
                service.stopServiceIfIdle();
            }
        }
    }
}
