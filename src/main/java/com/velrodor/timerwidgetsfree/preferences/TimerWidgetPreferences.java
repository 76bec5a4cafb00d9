/*
 * Settings screen built on the shared preference activity, which gets from here an intent aimed at
 * this package's TWService.
 */
package com.velrodor.timerwidgetsfree.preferences;

import android.content.Context;
import android.content.Intent;

import com.velrodor.timerwidgets.preferences.SettingsPreferenceActivity;
import com.velrodor.timerwidgetsfree.services.TWService;

public class TimerWidgetPreferences extends SettingsPreferenceActivity {
	@Override
	protected Intent buildServiceIntent(Context context) {
		return new Intent(context, TWService.class);
	}
}
