/*
 * Handles a back-key release on a message dialog. If the dialog is set to exit on close, it
 * finishes the hosting activity, with a left-to-right transition when that flag is on. Otherwise
 * it reports the dismissal to the callback along with the dialog's tag.
 */
package com.velrodor.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.velrodor.timerwidgets.timing.TimerUtils;

class MessageKeyListener implements DialogInterface.OnKeyListener {

    private final SimpleMessageDialogFragment fragment;

    MessageKeyListener(SimpleMessageDialogFragment dialogFragment) {
        fragment = dialogFragment;
    }

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((keyEvent.getAction()==KeyEvent.ACTION_UP)) {
                if (fragment.exitOnClose) {
                    // getActivity returns null once the fragment is detached, so the finish call
                    // is skipped in that case.
                    if (fragment.getActivity()!=null) {
                        fragment.getActivity().finish();
                        if (fragment.transitionOnClose) TimerUtils.transitionLeftToRight(fragment.getActivity());
                    }
                } else {
                    if (fragment.callback!=null) {
                        fragment.callback.onDismissedByKey(fragment.tag);
                    }
                }
            }
        }
        return false;
    }
}
