/*
 * OK button of the recurrence dialog: reports a change only when the picked days differ from the
 * widget's current repeatDays.
 */
package com.velrodor.dialogs;

import android.view.View;

class RecurrenceOkClickListener implements View.OnClickListener {

    final RecurrenceDialogFragment fragment;

    RecurrenceOkClickListener(RecurrenceDialogFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onClick(View btn) {
        String newValue = new String(this.fragment.checkedValues);

        // Toggling a day on and off again leaves the string equal, so that case reports a cancel.
        if(!newValue.equals(this.fragment.widgetObject.repeatDays)) {
            this.fragment.widgetObject.repeatDays = newValue;
            this.fragment.callback.onValuesChanged(this.fragment.widgetObject.widgetId,
                    new String(this.fragment.checkedValues));
        } else {
            this.fragment.callback.onRecurrenceCancelled();
        }
        this.fragment.getDialog().dismiss();
    }
}
