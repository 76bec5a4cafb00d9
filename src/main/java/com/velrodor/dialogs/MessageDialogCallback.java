/*
 * Receives the outcome of a message dialog; each method gets the dialog's tag so one receiver can
 * tell several dialogs apart.
 */
package com.velrodor.dialogs;

public interface MessageDialogCallback {

    public void onPositiveClicked(SimpleMessageDialogFragment.Tag tag);

    public void onNegativeClicked(SimpleMessageDialogFragment.Tag tag);

    public void onNeutralClicked(SimpleMessageDialogFragment.Tag tag);

    public void onDismissedByKey(SimpleMessageDialogFragment.Tag tag);
}
