/*
 * Handles the neutral button. With exit on close, it finishes the hosting activity, adding the
 * left-to-right transition when that flag is on. Otherwise it passes the click and tag to the
 * callback. Each branch does nothing when the activity or the callback is null.
 */
package com.velrodor.dialogs;

import android.content.DialogInterface;

import com.velrodor.timerwidgets.timing.TimerUtils;

class NeutralClickListener implements DialogInterface.OnClickListener {

    private final SimpleMessageDialogFragment fragment;

    NeutralClickListener(SimpleMessageDialogFragment dialogFragment) {
        fragment = dialogFragment;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        if (fragment.exitOnClose) {
            if (fragment.getActivity()!=null) {
                fragment.getActivity().finish();
                if (fragment.transitionOnClose) TimerUtils.transitionLeftToRight(fragment.getActivity());
            }
        } else {
            if (fragment.callback!=null) {
                fragment.callback.onNeutralClicked(fragment.tag);
            }
        }
    }
}
