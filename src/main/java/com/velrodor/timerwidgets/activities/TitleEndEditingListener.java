/*
 * Keeps widgetObject.label in step with the title field. Gaining focus records the field as
 * activeTitleEdit, and submitting or losing focus stores the text and clears that record. When
 * editing finishes, focus moves to the root layout.
 */
package com.velrodor.timerwidgets.activities;

import com.velrodor.timerwidgets.customviews.EditTextCustom;
import com.quarorel.widget.EndEditingListener;
import com.quarorel.widget.ImeEditText;

class TitleEndEditingListener implements EndEditingListener {
    final CustomizeTimerActivityBase activity;
    TitleEndEditingListener(CustomizeTimerActivityBase activity) {
        this.activity = activity;
    }

    private void saveTitle(ImeEditText view, String text) {
        // Does nothing while the activity has no widget object.
        if (activity.widgetObject != null) {
            if (!activity.widgetObject.label.equals(text)) {
                activity.widgetObject.label = text;
            }
            activity.activeTitleEdit = null;
        }
    }
    @Override
    public void onTextSubmitted(ImeEditText view, String text) {
        saveTitle(view, text);
    }
    
    @Override
    public void onEditingFinished() {
        activity.rootLayout.requestFocus();
    }
    
    @Override
    public void onFocusGained(ImeEditText view) {
        activity.activeTitleEdit = (EditTextCustom) view;
    }
    
    @Override
    public void onFocusLost(ImeEditText view) {
        saveTitle(view, view.getText().toString());
    }
}
