package com.velrodor.timerwidgets.service;

import android.content.Intent;

/**
 * Maps proximity gestures onto the service. It reads the service flags directly, so each result
 * depends on their values at the time of the call.
 */
class PanelActionHandler implements com.quarorel.proximity.ProximityListener {

    final BaseTimerService service;

    PanelActionHandler(final BaseTimerService baseTimerService) {
        service = baseTimerService;
    }

    @Override
    public void onNearDetected() {
        if (service.hasRunningTimers){
            if(!service.screenOn){
                // With timers running and the screen off, the activity is launched in a fresh,
                // cleared task instead of applying the proximity action.
                final Intent intent = service.buildActivityIntent(service.context, 3);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // In this branch from_screen_off is always true.
                intent.putExtra("from_screen_off", !service.screenOn);
                intent.putExtra("is_from_preview", true);
                intent.putExtra("keep_screen_on", service.keepScreenOnDuringPreview);
                service.startActivity(intent);
            }else{
                service.applyProximityAction();
            }
        }else{
            // With nothing running, the proximity action applies only while the screen is on.
            if ((!service.hasRunningTimers && service.screenOn)){
                service.applyProximityAction();
            }
        }
    }

    @Override
    public void onObjectFarCancelled() {
        // Null means no progress count is active, so the gesture does nothing.
        if (service.progressThread != null) {
            service.progressThread.abort();
        }
    }

    @Override
    public void onObjectNear() {
        // Starts the orientation check only when idle, with the screen off and free-hands mode on.
        if (!service.hasRunningTimers && !service.screenOn && service.freeHandsEnabled) {
            service.orientationService.start(service.context);
        }
    }

    @Override
    public void onObjectFar() {
        if (service.progressThread != null) {
            service.progressThread.cancel();
        }
    }

    @Override
    public void onFarDetected() {
        if (service.progressThread != null) {
            service.progressThread.pauseCounting();
        }
    }
}
