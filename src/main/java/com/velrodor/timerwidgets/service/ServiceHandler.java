/*
 * Handler that holds the timer service weakly and delivers delayed work to it. Widget updates are
 * sent as message 0 and handed back to the service, and a volume restore is posted as a runnable.
 */
package com.velrodor.timerwidgets.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.velrodor.timerwidgets.TimerWidgetsApplication;
import com.velrodor.timerwidgets.WidgetParcelableObject;

import java.lang.ref.WeakReference;

class ServiceHandler extends Handler {

    WeakReference serviceRef;

    /**
     * No looper is passed, so the handler uses the looper of the thread that creates it.
     */
    ServiceHandler(final BaseTimerService baseTimerService) {
        serviceRef = new WeakReference(baseTimerService);
    }

    public synchronized void handleMessage(final Message message) {
        final BaseTimerService baseTimerService = (BaseTimerService) serviceRef.get();
        if (baseTimerService == null) {
            TimerWidgetsApplication.logger.log("ServiceHandler", "parent is null");
        } else {
            switch (message.what) {
                case 0:
                    baseTimerService.sendWidgetUpdate(message.getData().getParcelable("widget_object"));
                    break;
            }
        }
    }

    public void scheduleVolumeRestore(){
        // Eight seconds later volumeController restores the volume.
        postDelayed(new DelayedTickRunnable(this), 8000L);
    }

    public void sendWidgetUpdate(final WidgetParcelableObject widgetParcelableObject ) {
        final Message message = obtainMessage(0);
        final Bundle bundle = new Bundle();
        bundle.putParcelable("widget_object", widgetParcelableObject);
        message.setData(bundle);
        // The update reaches the service about half a second after this call.
        sendMessageDelayed(message, 500L);
    }
}
