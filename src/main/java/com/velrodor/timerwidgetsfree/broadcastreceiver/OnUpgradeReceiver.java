/*
 * Gives the shared upgrade receiver base the intent it asks for, one aimed at this package's
 * TWService, the timer service.
 */
package com.velrodor.timerwidgetsfree.broadcastreceiver;

import android.content.Context;
import android.content.Intent;

import com.velrodor.timerwidgets.receivers.AbstractUpgradeReceiver;
import com.velrodor.timerwidgetsfree.services.TWService;

public class OnUpgradeReceiver extends AbstractUpgradeReceiver {
	@Override
	protected Intent createIntent(Context context) {
		return new Intent(context, TWService.class);
	}
}
