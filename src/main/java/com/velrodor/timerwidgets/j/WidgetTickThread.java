/*
 * Ticks a set of widgets on one thread. Widgets are added by id, and the thread starts on the
 * first add. Every interval, each widget's secondaryTime is recomputed and passed to the listener.
 * Removing the last widget, or halting, interrupts the loop, which then calls onFinished and
 * clears the set.
 */
package com.velrodor.timerwidgets.j;

import android.util.SparseArray;

import com.velrodor.timerwidgets.WidgetParcelableObject;

import java.util.concurrent.atomic.AtomicBoolean;

public class WidgetTickThread extends Thread implements Runnable{

	private SparseArray pending;
	private long intervalMillis;
	private TickListener listener;
	private AtomicBoolean started = new AtomicBoolean(false);
	private int stopFlag = 0;
	
	public WidgetTickThread(final TickListener listener, final long intervalMillis){
		this.listener = listener;
		this.intervalMillis = intervalMillis;
		pending = new SparseArray();
	}
	
	public void addWidget(WidgetParcelableObject widget) {
		synchronized (pending) {
			pending.put(widget.widgetId, widget);
			// compareAndSet makes start run at most once, because a Thread cannot be started
			// twice. Adding an existing id replaces its widget.
			if(started.compareAndSet(false, true))
				start();
		}
	}
	
	public long removeWidget(final int widgetId){
		synchronized (pending) {
			pending.remove(widgetId);
			if(pending.size() == 0)
				interrupt();
		}
		return System.currentTimeMillis();
	}
	
	public void tick(){
		synchronized (pending) {
			final int arraySize = pending.size();
			for(int i = 0; i < arraySize; i++){
				final WidgetParcelableObject widget = (WidgetParcelableObject)pending.get(pending.keyAt(i));
				// Kind 2 counts up from primaryTime. Other kinds count down to it, so a
				// primaryTime already past gives a negative value.
				if(widget.kind == 2)
					widget.timerObject.secondaryTime = System.currentTimeMillis() - widget.timerObject.primaryTime;
				else
					widget.timerObject.secondaryTime = widget.timerObject.primaryTime - System.currentTimeMillis();
				listener.onTick(widget.widgetId, widget.timerObject.secondaryTime);
			}
		}
	}
	
	@Override
	public void run() {
		try{
			while(true){
				tick();
				Thread.sleep(intervalMillis);
			}
		}catch(Exception ex){
			finish();
		}
	}
	
	public void halt(){
		stopFlag = 1;
		interrupt();
	}
	
	private void finish(){
		listener.onFinished();
		synchronized(pending){
			pending.clear();
		}
	}
	
}
