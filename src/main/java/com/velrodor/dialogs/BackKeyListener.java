/*
 * On release of the back key, reports a title edit cancel when a callback is set, then calls
 * hideKeyboardAndDismiss.
 */
package com.velrodor.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {

  final TitleEditDialogFragment dialog;

  BackKeyListener(TitleEditDialogFragment dlg) {
    this.dialog = dlg;
  }

  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent e) {
    // Only the release counts, so one press reports once rather than on both down and up.
    if(keyCode == KeyEvent.KEYCODE_BACK && e.getAction() == KeyEvent.ACTION_UP) {
      if(this.dialog.callback != null) {
        this.dialog.callback.onTitleEditCancelled();
      }
      this.dialog.hideKeyboardAndDismiss();
    }
    return false;
  }
}
