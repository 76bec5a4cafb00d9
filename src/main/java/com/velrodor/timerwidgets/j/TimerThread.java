/*
 * Shared base for timer threads. It holds the widget id, name, type, timer and listener, plus a
 * status. cancel, pause and abort set the status before interrupting, and notifyListener then
 * passes it to the listener.
 */
package com.velrodor.timerwidgets.j;

import com.velrodor.timerwidgets.TimerObject;

abstract public class TimerThread extends Thread{

    public String widgetName;
    protected TimerObject timer;
    public int id;
    public int type;
    protected int status;
    protected TimerEventListener listener;

    public TimerThread(final int id, final String widgetName, final int type, final TimerObject timer, final TimerEventListener listener){
        this.id = id;
        this.widgetName = widgetName;
        this.type = type;
        this.timer = timer;
        this.listener = listener;
        // Status starts at 3, the same value abort sets.
        status = 3;
    }

    public void cancel(){
        status = 0;
        interrupt();
    }

    public void pause(){
        status = 1;
        interrupt();
    }

    public void abort(){
        status = 3;
        interrupt();
    }

    protected void notifyListener(){
        listener.onTimerEvent(id, widgetName, timer, status);
    }
}
