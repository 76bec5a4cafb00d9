/*
 * Ties the shared timer service base to this package's widgets. A provider class name, or a
 * numeric timer type turned into one, becomes a new WidgetEntry wrapping the matching timer
 * config. A numeric button id becomes the intent for the activity, receiver or service that button
 * opens. Types 0, 1 and 2 map to the countdown, alarm and chronometer providers in that order, and
 * getProviderClass and createEntry must use the same strings.
 */
package com.velrodor.timerwidgetsfree.services;

import android.content.Context;
import android.content.Intent;

import com.velrodor.timerwidgets.base.WidgetEntry;
import com.velrodor.timerwidgets.service.BaseTimerService;
import com.velrodor.timerwidgetsfree.activities.CustomizeTimerActivity;
import com.velrodor.timerwidgetsfree.activities.NotificationActivity;
import com.velrodor.timerwidgetsfree.activities.RecurrenceSetActivity;
import com.velrodor.timerwidgetsfree.activities.TimePickerActivity;
import com.velrodor.timerwidgetsfree.activities.TimerWatchActivity;
import com.velrodor.timerwidgetsfree.activities.TitleSetActivity;
import com.velrodor.timerwidgetsfree.broadcastreceiver.AlarmNotificationReceiver;
import com.velrodor.timerwidgetsfree.constants.ProviderNames;
import com.velrodor.timerwidgetsfree.timers.AlarmTimerConfig;
import com.velrodor.timerwidgetsfree.timers.ChronometerTimerConfig;
import com.velrodor.timerwidgetsfree.timers.CountdownTimerConfig;

public class TWService extends BaseTimerService {	
	@Override
	protected WidgetEntry newTimerForProvider(int appWidgetId, String providerClass) {
		return createEntry(this, appWidgetId, providerClass); 
	}
	
	/**
	 * Matches the full provider class name exactly and returns null for any other name;
	 * providerClass must not be null, since equals is called on it.
	 */
	static public WidgetEntry createEntry(Context context, int appWidgetId, String providerClass) {
		if (providerClass.equals("com.velrodor.timerwidgetsfree.providers.CountdownTimerProvider")) {
			return new WidgetEntry(new CountdownTimerConfig(context, appWidgetId));
		}
		
		if (providerClass.equals("com.velrodor.timerwidgetsfree.providers.AlarmTimerProvider")) {
			return new WidgetEntry(new AlarmTimerConfig(context, appWidgetId));
		}

		if (providerClass.equals("com.velrodor.timerwidgetsfree.providers.ChronometerTimerProvider")) {
			return new WidgetEntry(new ChronometerTimerConfig(context, appWidgetId));
		}
		
		return null;
	}

	@Override
	protected WidgetEntry newTimer(int timerType) {
		// -1 stands in for an app widget id here. Example: timerType 1 gives the alarm provider
		// name, which createEntry turns into an entry wrapping a new AlarmTimerConfig.
		return createEntry(this, -1, getProviderClass(timerType));
	}
	
	@Override
	protected String[] getProviderClasses() {
		return ProviderNames.providerClasses;
	}
	
	@Override
	protected String getProviderClass(int timerType) {
		// Any type other than 0, 1 or 2 leaves this null.
		String providerClass = null;
		switch (timerType) {
			case 0:
				providerClass = "com.velrodor.timerwidgetsfree.providers.CountdownTimerProvider";
				break;
			case 1:
				providerClass = "com.velrodor.timerwidgetsfree.providers.AlarmTimerProvider";
				break;
			case 2:
				providerClass = "com.velrodor.timerwidgetsfree.providers.ChronometerTimerProvider";
				break;	
		}
		return providerClass;
	}
	



	@Override
	protected Intent buildActivityIntent(Context context, int buttonId) {
		// Ids 3 and 10 both open TimerWatchActivity, id 11 targets the alarm broadcast receiver
		// rather than an activity, and any id not listed returns null.
		Intent intent = null;
	    switch (buttonId) {
		    case 1:
		        intent = new Intent(context, TimePickerActivity.class);
		        break;
		    case 11:
		        intent = new Intent(context, AlarmNotificationReceiver.class);
		        break;
		    case 10:
		        intent = new Intent(context, TimerWatchActivity.class);
		        break;
		    case 2:
		    	intent = new Intent(context, NotificationActivity.class);
		        break;
		    case 3:
		        intent = new Intent(context, TimerWatchActivity.class);
		        break;
		    case 13:
		    	intent = new Intent(context, TitleSetActivity.class);
		        break;
		    case 12:
		    	intent = new Intent(context, RecurrenceSetActivity.class);
		        break;
		    case 14:
		    	intent = new Intent(context, CustomizeTimerActivity.class);
		        break;
		    case 0:
		        intent = new Intent(context, TWService.class);
		        break;
		}
	    return intent;
	}
}
