/*
 * Reports the time elapsed since timer.primaryTime to the listener about once a second until
 * interrupted. It then notifies the listener with whatever status was set.
 */
package com.velrodor.timerwidgets.j;

import com.velrodor.timerwidgets.TimerObject;

public class StopwatchThread extends TimerThread implements Runnable {

	private long tickMillis;
	private long startTime;
	private long elapsedMillis;
	
	public StopwatchThread(final TimerObject timer, final int id, final String widgetName, final int type, final TimerEventListener listener){
		super(id, widgetName, type, timer, listener);
		// This value is overwritten by the first tick in run.
		elapsedMillis = timer.secondaryTime;
		tickMillis = 1000;
		status = 0; //will never time out anyway.
		startTime = timer.primaryTime;
	}
	
	@Override
	public void run() {
		try{
			while(true){
				// Elapsed time is recomputed from the start time on every tick, so sleep drift
				// does not accumulate.
				elapsedMillis = System.currentTimeMillis() - startTime;
				listener.onUpdate(id, widgetName, elapsedMillis);
				sleep(tickMillis);
			}
		}catch(Exception ex){
			notifyListener();
		}
	}

	public TimerObject getTimerObject(){
		timer.setDuration(System.currentTimeMillis() - startTime);
		return timer;
	}
}
