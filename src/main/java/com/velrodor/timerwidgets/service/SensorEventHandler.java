package com.velrodor.timerwidgets.service;

import com.velrodor.timerwidgets.j.ProgressThread;
import com.quarorel.orientation.OrientationListener;
import com.quarorel.orientation.OrientationService;

/**
 * Starts the free-hands progress count when OrientationService.levelStatus returns 0.
 */
class SensorEventHandler implements OrientationListener {

    final BaseTimerService service;

    SensorEventHandler(final BaseTimerService baseTimerService) {
        service = baseTimerService;
    }

    @Override
    public void onOrientationChanged(final float azimuth, final double pitch, final double roll) {
        final int angleStatus = OrientationService.levelStatus(azimuth, pitch, roll);
        if (angleStatus == 0) {
            // Only one progress thread runs at a time. A new one starts only while
            // progressThread is null.
            if (service.progressThread == null) {
                // The volume is raised before the thread starts, so it is up when the first
                // progress arrives.
                service.volumeController.raiseToMax();
                service.progressThread = new ProgressThread(
                        service,
                        service.freeHandsIncrementMillis,
                        service.freeHandsMaxMinutes,
                        service.freeHandsMinutesIncrement);
                service.progressThread.start();
            }
        }
    }

    @Override
    public void onError(int errorArea) { }
}
