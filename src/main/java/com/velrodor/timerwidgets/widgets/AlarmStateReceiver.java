/*
 * Handles a broadcast about alarm state. When the alarmSet extra is false or missing, and the from
 * extra is missing or names another package, it asks the service built by the subclass to cancel
 * the alarm notification.
 */
package com.velrodor.timerwidgets.widgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class AlarmStateReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, Intent intent) {
    	boolean alarmSet = intent.getBooleanExtra("alarmSet", false);
    	String alarmClockCaller = intent.getStringExtra("from");
		if (false == alarmSet && 
				(
				alarmClockCaller == null  
					|| 
				false == alarmClockCaller.equals("com.velrodor.timerwidgets")
				)
			) {	
			
			Intent _intent = buildServiceIntent(context);						
    		_intent.setAction("alarm_notification_cancel");
    		context.startService(_intent); 
    	}
    }
	
	protected abstract Intent buildServiceIntent(Context context);

}
