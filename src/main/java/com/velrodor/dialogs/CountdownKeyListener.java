/*
 * On release of the back key, reports a cancelled timer pick to the callback when one is set, and
 * dismisses the countdown dialog.
 */
package com.velrodor.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

class CountdownKeyListener implements DialogInterface.OnKeyListener {
	
	final CountdownTimeDialogFragment fragment;
	
	CountdownKeyListener(CountdownTimeDialogFragment frag) {
		this.fragment = frag;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent e) {
		if(keyCode == KeyEvent.KEYCODE_BACK && e.getAction() == KeyEvent.ACTION_UP) {
			if(this.fragment.callback != null) {
				this.fragment.callback.onTimerPickCancelled();
			}
			this.fragment.dismiss();
		}
		
		// The key is not consumed.
		return false;
	}
}
