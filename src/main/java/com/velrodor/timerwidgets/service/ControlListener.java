package com.velrodor.timerwidgets.service;

import com.velrodor.timerwidgets.activities.TimerControl;

/**
 * Receives timer control state, plus requests to pause or resume ticking.
 */
public interface ControlListener {
    public void applyState(final TimerControl control);
    public void pauseTicking();
    public void resumeTicking();
}
