/*
 * Handles the history dialog's cancel button. It reports the cancellation to the fragment's
 * selection callback and then dismisses the dialog.
 */
package com.velrodor.dialogs;

import android.view.View;

class HistoryCancelClickListener implements View.OnClickListener {

    private final SetFromHistoryDialogFragment dialogFragment;

    HistoryCancelClickListener(SetFromHistoryDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onClick(View view) {
        dialogFragment.callback.onSelectionCancelled();
        dialogFragment.dismissDialog();
    }
}
