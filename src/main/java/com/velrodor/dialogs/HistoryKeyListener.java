/*
 * Treats a back-key release in the history dialog as a cancel. It notifies the selection callback
 * if one is set and dismisses the dialog.
 */
package com.velrodor.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

class HistoryKeyListener implements DialogInterface.OnKeyListener {

    private final SetFromHistoryDialogFragment dialogFragment;

    HistoryKeyListener(SetFromHistoryDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Checking for ACTION_UP makes one press act once, not on both the down and up events.
            if ((keyEvent.getAction()==KeyEvent.ACTION_UP)) {
                if (dialogFragment.callback!=null) {
                    dialogFragment.callback.onSelectionCancelled();
                }
                dialogFragment.dismissDialog();
            }
        }
        return false;
    }
}
