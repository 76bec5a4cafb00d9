/*
 * Chronometer widget provider on the shared base, which gets from here an intent aimed at this
 * package's TWService timer service.
 */
package com.velrodor.timerwidgetsfree.providers;

import android.content.Context;
import android.content.Intent;

import com.velrodor.timerwidgets.widgets.ChronometerTimerProviderBase;
import com.velrodor.timerwidgetsfree.services.TWService;

public class ChronometerTimerProvider extends ChronometerTimerProviderBase{
	@Override
	protected Intent buildServiceIntent(Context context) {
		return new Intent(context, TWService.class);
	}
}
