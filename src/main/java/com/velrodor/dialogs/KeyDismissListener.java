/*
 * Dismisses the laps dialog through the fragment's dismissDialog when the back key is released.
 */
package com.velrodor.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

class KeyDismissListener implements DialogInterface.OnKeyListener {
	final LapsDialogFragment dialog;

	KeyDismissListener(LapsDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_UP))
			this.dialog.dismissDialog();
		// Returning false leaves the key unconsumed, so the dialog's own back handling still runs.
		return false;
	}
}
