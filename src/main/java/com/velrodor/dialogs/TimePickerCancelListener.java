/*
 * Cancel path of the time picker: the first call sets finished, reports a cancelled pick when a
 * callback is set, and dismisses; later calls do nothing.
 */
package com.velrodor.dialogs;

import android.content.DialogInterface;

class TimePickerCancelListener implements DialogInterface.OnClickListener {
	
	final TimePickerDialogFragment fragment;
	
	TimePickerCancelListener(TimePickerDialogFragment frag) {
		this.fragment = frag;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(!this.fragment.finished) {
			this.fragment.finished = true;
			if(this.fragment.callback != null) {
				this.fragment.callback.onTimerPickCancelled();
			}
			this.fragment.dismiss();
		}
	}
}
