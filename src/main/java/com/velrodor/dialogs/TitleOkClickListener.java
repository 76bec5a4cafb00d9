/*
 * Sends the edited text as the new title only when it differs from the widget's current label;
 * otherwise it reports a cancel. The comparison is case-sensitive: label "Tea" with text "Tea"
 * gives onTitleEditCancelled, while "tea" counts as a change. Either way the keyboard is hidden
 * and the dialog closed.
 */
package com.velrodor.dialogs;

import android.view.View;

class TitleOkClickListener implements View.OnClickListener {

    private final TitleEditDialogFragment fragment;

    TitleOkClickListener(TitleEditDialogFragment dialogFragment) {
        fragment = dialogFragment;
    }

    public void onClick(View v) {

        String newTitle = fragment.titleEditText.getText().toString();
        if (!newTitle.equals(fragment.widget.label)) {
            fragment.callback.onTitleChanged(fragment.widget.widgetId, newTitle);
        } else {
            fragment.callback.onTitleEditCancelled();
        }
        fragment.hideKeyboardAndDismiss();
    }
}
