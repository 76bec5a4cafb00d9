/*
 * Receives the platform's set-alarm intent, forwards it to a service and finishes without showing
 * anything; any other intent just finishes.
 */
package com.velrodor.timerwidgets.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.AlarmClock;

import java.util.Calendar;

public abstract class SetAlarmActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null && AlarmClock.ACTION_SET_ALARM.equals(intent.getAction())) {
			// Without an hour, the service gets set_alarm_in_activity and no time values.
			if (!intent.hasExtra(AlarmClock.EXTRA_HOUR)) {
				Intent in = buildServiceIntent(this, 0);
				in.setAction("set_alarm_in_activity");
				startService(in);
				finish();
			} else {
				final Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(System.currentTimeMillis());
				
				// missing extras default to the current time
				int hour = intent.getIntExtra(AlarmClock.EXTRA_HOUR, cal.get(Calendar.HOUR_OF_DAY));
				// For example, hour 7 with no minutes at 14:25 gives 7:25.
				int minute = intent.getIntExtra(AlarmClock.EXTRA_MINUTES, cal.get(Calendar.MINUTE));
				
				String message = intent.getStringExtra(AlarmClock.EXTRA_MESSAGE); 
				// A missing message is sent as an empty string, so the service always gets the
				// extra.
				if (message == null) {
					message = "";
				}
				
				Intent in = buildServiceIntent(this, 0);
				in.setAction("set_alarm_from_outside");
				in.putExtra(AlarmClock.EXTRA_HOUR, hour);
				in.putExtra(AlarmClock.EXTRA_MINUTES, minute);
				in.putExtra(AlarmClock.EXTRA_MESSAGE, message);
				
				startService(in);
				finish();
			}
		}  else {
			finish();
		}
	}

	protected abstract Intent buildServiceIntent(Context context, int requestId);
}
