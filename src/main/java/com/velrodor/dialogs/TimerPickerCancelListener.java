/*
 * Dismisses the timer picker without calling its callback, so the host gets no event for a cancel.
 */
package com.velrodor.dialogs;

import android.view.View;

class TimerPickerCancelListener implements View.OnClickListener {

    private final TimerPickerDialogFragment fragment;

    TimerPickerCancelListener(TimerPickerDialogFragment dialogFragment) {
        fragment = dialogFragment;
    }

    public void onClick(View v) {
        fragment.dismiss();
    }
}
