/*
 * Forwards a negative-button click to the message dialog's callback with its tag. Nothing happens
 * while the callback is unset, which is the case before the fragment's first onResume.
 */
package com.velrodor.dialogs;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {

    private final SimpleMessageDialogFragment fragment;

    NegativeClickListener(SimpleMessageDialogFragment dialogFragment) {
        fragment = dialogFragment;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        if (fragment.callback!=null) {
            fragment.callback.onNegativeClicked(fragment.tag);
        }
    }
}
