/*
 * Cancel button of the recurrence dialog: reports that the days stayed unchanged, then dismisses
 * the fragment's dialog.
 */
package com.velrodor.dialogs;

import android.view.View;

class RecurrenceCancelClickListener implements View.OnClickListener {
	
	final RecurrenceDialogFragment fragment;
	
	RecurrenceCancelClickListener(RecurrenceDialogFragment frag) {
		this.fragment = frag;
	}

	@Override
	public void onClick(View btn) {
		
		this.fragment.callback.onRecurrenceCancelled();
		this.fragment.getDialog().dismiss();
	}

}
