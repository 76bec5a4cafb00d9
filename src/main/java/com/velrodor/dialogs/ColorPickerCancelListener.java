/*
 * Button listener for the color picker that reports onCancel to the fragment's callback when one
 * is set, then dismisses the fragment.
 */
package com.velrodor.dialogs;

import android.content.DialogInterface;

class ColorPickerCancelListener implements DialogInterface.OnClickListener {
	
	final ColorPickerDialogFragment fragment;

	ColorPickerCancelListener(ColorPickerDialogFragment frag) {
		fragment = frag;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(fragment.callback != null) {
			fragment.callback.onCancel();
		}
		fragment.dismiss();
	}

}
