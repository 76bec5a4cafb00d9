package com.velrodor.dialogs;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	
	final TitleEditDialogFragment dialog;
	
	ConfirmClickListener(TitleEditDialogFragment dlg) {
		this.dialog = dlg;
	}
	
	@Override
	public void onClick(View v) {
		// The action runs before the keyboard is hidden and the dialog dismissed.
		dialog.callback.onTitleEditCancelled();
		dialog.hideKeyboardAndDismiss();
	}
	
}
