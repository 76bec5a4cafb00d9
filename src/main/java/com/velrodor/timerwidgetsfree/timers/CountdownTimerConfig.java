/*
 * Countdown widget for this package. It names its provider class and turns a button id into the
 * intent that button sends.
 */
package com.velrodor.timerwidgetsfree.timers;

import android.content.Context;
import android.content.Intent;

import com.velrodor.timerwidgets.base.CountdownWidget;
import com.velrodor.timerwidgetsfree.activities.TimePickerActivity;
import com.velrodor.timerwidgetsfree.activities.TimerWatchActivity;
import com.velrodor.timerwidgetsfree.services.TWService;

public class CountdownTimerConfig extends CountdownWidget {
	
	public CountdownTimerConfig(Context context, int appWidgetId) {
		super(context, appWidgetId);
	}

	@Override
	public String getWidgetName() {
		// Equals the string TWService.createEntry matches to build a CountdownTimerConfig, so the
		// two must change together.
		return "com.velrodor.timerwidgetsfree.providers.CountdownTimerProvider";
	}

	@Override
	protected Intent getIntent(Context context, int buttonId) {
		// Handles only ids 0, 1 and 10, the same set as the alarm and chronometer configs; any
		// other id returns null.
		Intent intent = null;
	    switch (buttonId) {
		    case 1:
		        intent = new Intent(context, TimePickerActivity.class);
		        break;
		    case 0:
		        intent = new Intent(context, TWService.class);
		        break;
		    case 10:
		        intent = new Intent(context, TimerWatchActivity.class);
		        break;
		}
	    return intent;
	}
}
