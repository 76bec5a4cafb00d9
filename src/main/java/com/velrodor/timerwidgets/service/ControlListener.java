package com.velrodor.timerwidgets.service;

import com.velrodor.timerwidgets.activities.TimerWatchCallbacks;

/**
 * Receives timer control state, plus requests to pause or resume ticking.
 */
public interface ControlListener {
    public void applyState(final TimerWatchCallbacks control);
    public void pauseTicking();
    public void resumeTicking();
}
