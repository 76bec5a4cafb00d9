package com.velrodor.dialogs;

import android.view.inputmethod.InputMethodManager;

class ShowKeyboardTask implements Runnable {
	
	final TitleEditDialogFragment dialog;
	
	ShowKeyboardTask(TitleEditDialogFragment dlg) {
		this.dialog = dlg;
	}
	
	@Override
	public void run() {
		// The field takes focus first, since the keyboard is shown only for a focused view.
		// SHOW_FORCED keeps the keyboard up until something hides it explicitly.
		this.dialog.titleEditText.requestFocus();
		this.dialog.inputMethodManager.showSoftInput(this.dialog.titleEditText, InputMethodManager.SHOW_FORCED);
	}
}
