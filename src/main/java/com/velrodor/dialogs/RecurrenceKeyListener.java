/*
 * On release of the back key, reports the recurrence as cancelled when a callback is set, and
 * dismisses the fragment; the key is not consumed.
 */
package com.velrodor.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

class RecurrenceKeyListener implements DialogInterface.OnKeyListener {
	final RecurrenceDialogFragment fragment;

	RecurrenceKeyListener(RecurrenceDialogFragment frag) {
		this.fragment = frag;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent e) {
		if(keyCode == KeyEvent.KEYCODE_BACK && e.getAction() == KeyEvent.ACTION_UP) {
			if(this.fragment.callback != null) {
				this.fragment.callback.onRecurrenceCancelled();
			}
			fragment.dismiss();
		}

		return false;
	}
}
