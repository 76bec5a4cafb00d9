/*
 * Handler run on a DatabaseThread's looper that adds lap rows and deletes history rows in that
 * thread's database. Callers build messages with obtainInsertMessage or obtainDeleteMessage and
 * send them, and handleMessage reads the bundle back by the same keys. The thread is held weakly,
 * so once it has been collected, messages are only logged.
 */
package com.velrodor.timerwidgets.j;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.velrodor.timerwidgets.TimerObject;
import com.velrodor.timerwidgets.TimerWidgetsApplication;
import com.velrodor.timerwidgets.database.TWDatabase.ChronoLapObj;
import com.velrodor.timerwidgets.database.TWDatabase.ChronometerObj;
import com.velrodor.timerwidgets.StringResourceIds;
import com.quarorel.typefaces.Utils;

import java.lang.ref.WeakReference;

public class DatabaseHandler extends Handler {

	private WeakReference threadRef;
	private Toast toast;
	
	public DatabaseHandler(Looper looper, DatabaseThread parent){
		super(looper);
		threadRef = new WeakReference(parent);
	}
	
	/**
	 * Without a looper argument, the handler binds to the calling thread's looper. DatabaseThread
	 * uses this from onLooperPrepared, which runs on the database thread itself.
	 */
	public DatabaseHandler(DatabaseThread parent){
		threadRef = new WeakReference(parent);
	}

	public Message obtainInsertMessage(final int widgetId, final TimerObject timerObject){
		final Message message = obtainMessage(0);
		final Bundle bundle = new Bundle();
		bundle.putInt("widget_id", widgetId);
		bundle.putParcelable("timer_object", timerObject);
		message.setData(bundle);
		return message;
	}
	
	public Message obtainDeleteMessage(final int historyType, final int rowId){
		final Message message = obtainMessage(1);
		final Bundle bundle = new Bundle();
		bundle.putInt("rowid", rowId);
		bundle.putInt("timer_type", historyType);
		message.setData(bundle);
		return message;
	}
	
	@Override
	public synchronized void handleMessage(final Message message) {
		final DatabaseThread parent = (DatabaseThread)threadRef.get();
		if(parent == null){
			TimerWidgetsApplication.logger.log("DatabaseHandlerThread", "parent is null");
		}else{
			
			switch(message.what){
				case 0:{
					final TimerObject timerObject = message.getData().getParcelable("timer_object");
					// A lap is stored only if the widget has a chronometer record. The lap row is
					// keyed by that record's version and carries the timer's secondaryTime.
					final ChronometerObj obj = ChronometerObj.findLatestForWidget(parent.database, message.getData().getInt("widget_id"));
					if(obj != null){
						final long rowId = parent.database.insertIgnore("tbl_chronometer_laps", ChronoLapObj.buildValues(Integer.valueOf(obj.version), Long.valueOf(timerObject.secondaryTime)));
						// A rowId of -1 means no row was added, and then no toast is shown.
						if(rowId != -1){
							toast = Utils.makeToast(String.format(parent.context.getString(StringResourceIds.lap_time_inserted), timerObject.getFullTimeString()), parent.context);
						}
					}
				}
				break;
					
				case 1:
					final int id = message.getData().getInt("rowid");
					final int timerType = message.getData().getInt("timer_type");
					// Type 2 removes the chronometer's laps by chrono_id before its history row,
					// and type 4 removes a single lap row. Any other type deletes nothing.
					switch(timerType){
					
						case 1:
							parent.database.deleteById("tbl_alarm_history", id);
							break;
							
						case 0:
							parent.database.deleteById("tbl_countdown_history", id);
							break;
						
						case 2:
							parent.database.delete("tbl_chronometer_laps", "chrono_id = ? ", new String[]{Integer.toString(id)});
							parent.database.deleteById("tbl_chronometer_history", id);
							break;
						
						case 4:
							parent.database.deleteById("tbl_chronometer_laps", id);
							break;
					}
				break;
			}
		}
	}
	
	/**
	 * Only the most recent toast can be cancelled, since each successful insert overwrites the
	 * field.
	 */
	public void cancelToast(){
		if(toast != null)
			toast.cancel();
	}
}
