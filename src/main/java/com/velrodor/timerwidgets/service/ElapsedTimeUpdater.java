/*
 * Thread that periodically refreshes the notifications of running timer widgets held by a
 * BaseTimerService. The timer list is guarded by its own lock, which addTimer, removeTimer and the
 * update loop share, so widgets can be added or removed while the loop runs. The thread ends when
 * it is interrupted.
 */
package com.velrodor.timerwidgets.service;

import android.util.SparseArray;

import com.velrodor.timerwidgets.base.TimerWidgetBase;
import com.velrodor.timerwidgets.base.WidgetEntry;
import com.velrodor.timerwidgets.base.WidgetState;

import java.util.ArrayList;
import java.util.Iterator;

class ElapsedTimeUpdater extends Thread implements Runnable {

    private long intervalMillis;
    final BaseTimerService service;

    private ArrayList timers = new ArrayList();

    public ElapsedTimeUpdater(final BaseTimerService baseTimerService, final int intervalSeconds) {
        service = baseTimerService;
        setIntervalSeconds(intervalSeconds);
    }

    public ElapsedTimeUpdater(final BaseTimerService baseTimerService, final int intervalSeconds, final SparseArray widgetArray) {
        service = baseTimerService;
        final int arraySize = widgetArray.size();
        for (int i = 0; i < arraySize; i++) {
            final WidgetEntry entry = ((WidgetEntry) widgetArray.valueAt(i));
            // Seeds the list from the widget array, skipping entries that are not running and
            // entries of timer type 1.
            if (entry.getState() == WidgetState.RUNNING &&
                    entry.getTimerType() != 1) {
                addTimer(entry.getWidget());
            }
        }
        setIntervalSeconds(intervalSeconds);
    }

    public void addTimer(final TimerWidgetBase timer) {
        synchronized (timers) {
            if (!timers.contains(timer)) {    //if timer widget is already running, then don't replace it
                timers.add(timer);
            }
        }
    }

    public int removeTimer(final TimerWidgetBase timer) {
        synchronized (timers) {
            timers.remove(timer);
            // Returns the count after removal. Removing a widget that is not in the list leaves
            // the count unchanged.
            return timers.size();
        }
    }

    public int getTimerCount() {
        synchronized (timers) {
            return timers.size();
        }
    }

    private void updateTimers() {
        synchronized (timers) {
            for (final Iterator iterator = timers.iterator(); iterator.hasNext(); ) {
                final TimerWidgetBase timerWidgetBase = (TimerWidgetBase) iterator.next();
                if (timerWidgetBase.isAppRelated()) {
                    // Type 2 durations grow from primaryTime, and other types shrink toward it.
                    // Widgets that are not app-related keep their duration but still refresh their
                    // notification.
                    if (timerWidgetBase.getWidgetType() == 2) {
                        timerWidgetBase.getTimerObject().setDuration(System.currentTimeMillis() - timerWidgetBase.getTimerObject().primaryTime);
                    } else {
                        timerWidgetBase.getTimerObject().setDuration(timerWidgetBase.getTimerObject().primaryTime - System.currentTimeMillis());
                    }
                }
                timerWidgetBase.showNotification();
            }
        }
    }

    public void setIntervalSeconds(final int intervalSeconds) {
        // Seconds become milliseconds, so 5 gives 5000. A new value takes effect from the next
        // sleep.
        intervalMillis = intervalSeconds * 1000;
    }

    public void run() {
        try {
            while (true) {
                updateTimers();
                // An interrupt during this sleep throws and ends the loop.
                sleep(intervalMillis);
            }
        } catch (Exception ex) {
            // interrupted: the update loop ends
        }
    }
}
