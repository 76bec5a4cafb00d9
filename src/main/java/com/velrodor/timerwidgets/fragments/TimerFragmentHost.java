/*
 * Calls a timer list fragment needs from its activity. They register a message callback, build
 * start intents by type code, and read the timer map, list mode and filter. A last call tells
 * whether timers can be customized.
 */
package com.velrodor.timerwidgets.fragments;

import android.content.Intent;
import android.util.SparseArray;

import com.velrodor.timerwidgets.timing.TimerFilter;
import com.velrodor.timerwidgets.timing.TimerListMode;

/**
 * Timer Activity interface.
 */
public interface TimerFragmentHost extends FragmentManagerHost {

    public void setCallback(WidgetMessageHandler callback);

    public Intent createStartIntent(int intentType);

    public SparseArray getTimerMap();

    public TimerListMode getListMode();

    public TimerFilter getTimerFilter();

    public boolean isCustomizable();
}
