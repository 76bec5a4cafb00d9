/*
 * Button listener that dismisses whichever dialog delivered the click, whatever button was
 * pressed.
 */
package com.velrodor.dialogs;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

  final AboutDialogFragment dialog;

  DismissClickListener(AboutDialogFragment dlg) {
    this.dialog = dlg;
  }

  @Override
  public void onClick(DialogInterface dlgIf, int whichButton) {
    dlgIf.dismiss();
  }
}
