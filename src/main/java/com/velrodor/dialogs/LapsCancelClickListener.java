/*
 * Closes the laps dialog through dismissDialog when the cancel button is clicked.
 */
package com.velrodor.dialogs;

import android.view.View;

class LapsCancelClickListener implements View.OnClickListener {
	final LapsDialogFragment dialog;

	LapsCancelClickListener(LapsDialogFragment dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismissDialog();
	}
}
