/*
 * Counts down to timer.primaryTime, read as an absolute wall-clock time in milliseconds, and
 * reports the remaining time to the listener about once a second. For example, a primaryTime 5
 * seconds ahead reports roughly 5000, 4000, 3000, 2000 and 1000.
 */
package com.velrodor.timerwidgets.j;

import com.velrodor.timerwidgets.TimerObject;

public class CountdownThread extends TimerThread implements Runnable {

    private long tickMillis;

    public CountdownThread(final TimerObject timer, final int id, final String widgetName, final int type, final TimerEventListener listener){
        super(id, widgetName, type, timer, listener);
        tickMillis = 1000;
    }

    public void run() {
        try {
            long remaining = timer.primaryTime - System.currentTimeMillis();
            while (remaining > 0) {
                listener.onUpdate(id, widgetName, remaining);
                Thread.sleep(tickMillis);
                remaining = timer.primaryTime - System.currentTimeMillis();
            }
            // Status becomes 2 only when the countdown reached zero without an interrupt. A
            // cancel, pause or abort that interrupts the sleep lands in the catch with the status
            // it set.
            if(!isInterrupted())
                status = 2;
            notifyListener();
        } catch (Exception ex) {
            notifyListener();
        }
    }
}
