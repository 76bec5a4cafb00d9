/*
 * Background HandlerThread that owns the DatabaseManager instance and a single DatabaseHandler. It
 * starts itself in its constructor.
 */
package com.velrodor.timerwidgets.j;

import android.content.Context;
import android.os.HandlerThread;

import com.velrodor.timerwidgets.database.DatabaseManager;

public class DatabaseThread extends HandlerThread{

	Context context;
	private DatabaseHandler handler;
	DatabaseManager database;
	
	public DatabaseThread(Context context) {
		super("DatabaseHandlerThread", 1);
		this.context = context;
		database = DatabaseManager.getInstance(this.context);
		this.start();
	}
	
	@Override
	public void run() {
		super.run();
		handler = null;
	}
	
	@Override
	protected void onLooperPrepared() {
		synchronized (this) {
			if(handler == null)
				handler = new DatabaseHandler(this);
		}
	}

	/**
	 * The handler is created either here or in onLooperPrepared, whichever comes first. getLooper
	 * blocks until the looper exists, and the lock keeps the handler to one instance.
	 */
	public DatabaseHandler getHandler(){
		synchronized (this) {
			if(handler == null)
				handler = new DatabaseHandler(this.getLooper(), this);
			return handler;
		}
	}
	
	public void shutdown(){
		if(handler != null)
			handler.cancelToast();
		this.quitSafely();
	}
}
