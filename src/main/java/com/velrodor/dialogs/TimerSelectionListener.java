/*
 * Receives a picked timer with its widget id, or notice that picking was cancelled.
 */
package com.velrodor.dialogs;

import com.velrodor.timerwidgets.TimerObject;

public interface TimerSelectionListener {

    public void onTimerSelected(TimerObject timerObject, int widgetId);
    public void onTimerPickCancelled();
}
