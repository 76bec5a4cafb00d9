/*
 * Raises progress by step every delayMillis until it reaches target, reports each value, then
 * reports its end through notifyResult. pauseCounting stops the increments, but the loop keeps
 * sleeping until it is interrupted. cancel and abort interrupt the thread, and the state each sets
 * beforehand decides whether onCancelled or onStopped is called.
 */
package com.velrodor.timerwidgets.j;

import java.util.concurrent.atomic.AtomicBoolean;

public class ProgressThread extends Thread implements Runnable {

    private ProgressListener listener;
    private final long delayMillis;
    private int progress;
    private AtomicBoolean running = new AtomicBoolean(true);
    private int state = 2;
    private int target = 15;
    private int step = 1;
    
    public ProgressThread(final ProgressListener listener, final long delayMillis, int target, int step) {
        this.listener = listener;
        this.delayMillis = delayMillis;
        this.target = target;
        this.step = step;
    }

    public void run() {
        try {
            while (progress < target) {
            	if(running.get()){
            		progress = progress + step;
                	// Progress is clamped to target. For example, target 15 and step 4 report 4,
                	// 8, 12, then 15, and the loop exits.
                	if (progress > target) {
                		progress = target;
                		running.set(false);
                	}
                	listener.onProgress(progress);
            	}
                Thread.sleep(delayMillis);
            }
            // State 1 marks a normal finish and is passed to onStopped.
            state = 1;
            notifyResult();
        } catch (Exception ex) {
            ex.printStackTrace();
            notifyResult();
        }
    }

    public void pauseCounting() {
    	running.set(false);
    }
    
    public void cancel() {
        state = 0;
        interrupt();
    }

    public void abort() {
        state = 3;
        interrupt();
    }

    public void notifyResult() {
        switch (state) {
        case 0:
            listener.onCancelled(progress);
            break;
        default:
             listener.onStopped(state);
             break;
        }
    }
}
