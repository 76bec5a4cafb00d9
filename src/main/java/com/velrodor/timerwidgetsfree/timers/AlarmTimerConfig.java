/*
 * Alarm timer widget for this package. It names its provider class, takes the shared ThemeManager
 * instance for styling, and turns a button id into the intent that button sends.
 */
package com.velrodor.timerwidgetsfree.timers;

import android.content.Context;
import android.content.Intent;

import com.velrodor.timerwidgets.base.AlarmTimerWidget;
import com.velrodor.timerwidgets.i.ThemeManager;
import com.velrodor.timerwidgetsfree.activities.TimePickerActivity;
import com.velrodor.timerwidgetsfree.activities.TimerWatchActivity;
import com.velrodor.timerwidgetsfree.services.TWService;

public class AlarmTimerConfig extends AlarmTimerWidget {
	public AlarmTimerConfig(Context context, int appWidgetId) {
		super(context, appWidgetId);
	}

	@Override
	protected ThemeManager createStyleFactory() {
		return ThemeManager.getInstance();
	}

	@Override
	public String getWidgetName() {
		// Equals the string TWService.createEntry matches to build an AlarmTimerConfig, so the two
		// must change together.
		return "com.velrodor.timerwidgetsfree.providers.AlarmTimerProvider";
	}
	
	@Override
	protected Intent getIntent(Context context, int buttonId) {
		// Only ids 0, 1 and 10 are handled here; any other id, such as 13, which TWService maps to
		// TitleSetActivity, returns null.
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
