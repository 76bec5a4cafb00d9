package com.velrodor.timerwidgets.service;

import com.velrodor.timerwidgets.activities.TimerWatchCallbacks;

/**
 * Lets a timer activity attach to the service and detach from it.
 */
public interface ControlListener {
    public void attachActivity(final TimerWatchCallbacks control);
    public void detachActivity();
    public void releaseActivity();
}
