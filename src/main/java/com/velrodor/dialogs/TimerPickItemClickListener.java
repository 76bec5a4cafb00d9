/*
 * Takes the WidgetType at the clicked position from the picker's adapter, passes its type value to
 * the picker's callback and dismisses the picker. The adapter must hold WidgetType items or the
 * cast fails.
 */
package com.velrodor.dialogs;

import android.view.View;
import android.widget.AdapterView;

import com.velrodor.timerwidgets.picker.WidgetType;

class TimerPickItemClickListener implements AdapterView.OnItemClickListener {

    private final TimerPickerDialogFragment fragment;

    TimerPickItemClickListener(TimerPickerDialogFragment dialogFragment) {
        fragment = dialogFragment;
    }

    public void onItemClick(AdapterView parent, View v, int position, long id) {
        WidgetType type = (WidgetType)fragment.timerAdapter.getItem(position);
        fragment.callback.onTypeSelected(type.type);
        fragment.dismiss();
    }
}
