/*
 * Cancel button of the title edit dialog: reports the cancel to its callback, then calls
 * hideKeyboardAndDismiss.
 */
package com.velrodor.dialogs;

import android.view.View;

class TitleCancelClickListener implements View.OnClickListener {
	
	final TitleEditDialogFragment dialog;
	
	TitleCancelClickListener(TitleEditDialogFragment dlg) {
		this.dialog = dlg;
	}
	
	@Override
	public void onClick(View v) {
		dialog.callback.onTitleEditCancelled();
		dialog.hideKeyboardAndDismiss();
	}
	
}
