/*
 * On release of the back key, tells the color picker's callback about the cancel when one is set,
 * and dismisses the fragment.
 */
package com.velrodor.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ColorPickerKeyListener implements DialogInterface.OnKeyListener {
	
	final ColorPickerDialogFragment fragment;
	
	ColorPickerKeyListener(ColorPickerDialogFragment frag) {
		this.fragment = frag;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent e) {
		if(keyCode == KeyEvent.KEYCODE_BACK && e.getAction() == KeyEvent.ACTION_UP) {
			if(this.fragment.callback != null) {
				this.fragment.callback.onCancel();
			}
			this.fragment.dismiss();
		}
		
		// Returning false leaves the event to the dialog's default handling.
		return false;
	}
}
