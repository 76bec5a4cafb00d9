/*
 * On release of the back key, the first finishing action sets finished, reports a cancelled pick
 * when a callback is set, and dismisses the fragment.
 */
package com.velrodor.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

class TimePickerKeyListener implements DialogInterface.OnKeyListener {
	
	final TimePickerDialogFragment fragment;
	
	TimePickerKeyListener(TimePickerDialogFragment frag) {
		this.fragment = frag;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent e) {
		if(keyCode == KeyEvent.KEYCODE_BACK && e.getAction() == KeyEvent.ACTION_UP) {
			if(!this.fragment.finished) {
				this.fragment.finished = true;
				if(this.fragment.callback != null) {
					this.fragment.callback.onTimerPickCancelled();
				}
				this.fragment.dismiss();
			}
		}
		
		// The key is left unconsumed.
		return false;
	}

}
