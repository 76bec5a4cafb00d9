package com.velrodor.dialogs;

import android.view.inputmethod.InputMethodManager;

class ShowKeyboardTask implements Runnable {
	
	final TitleEditDialogFragment dialog;
	
	ShowKeyboardTask(TitleEditDialogFragment dlg) {
		this.dialog = dlg;
	}
	
	@Override
	public void run() {
		// SHOW_FORCED keeps the keyboard up until something hides it explicitly.
		this.dialog.inputMethodManager.showSoftInput(this.dialog.titleEditText, InputMethodManager.SHOW_FORCED);
		this.dialog.titleEditText.requestFocus();
	}
}
