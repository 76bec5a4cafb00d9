/*
 * Applies a chosen history row to the widget held by the history dialog, then hands the widget to
 * the selection callback and closes the dialog.
 */
package com.velrodor.dialogs;

import android.view.View;
import android.widget.AdapterView;

import com.velrodor.timerwidgets.StringResourceIds;
import com.velrodor.timerwidgets.database.TWDatabase.AlarmObj;
import com.velrodor.timerwidgets.database.TWDatabase.CountdownObj;
import com.velrodor.timerwidgets.timing.TimerUtils;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    private final SetFromHistoryDialogFragment dialogFragment;

    HistoryItemClickListener(SetFromHistoryDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The timer type decides how the row is read. Type 0 treats it as a countdown and resets
        // the timer to its stored timeout. Type 1 treats it as an alarm and sets the timer to the
        // next occurrence of its hour, minute and repeat days.
        switch (dialogFragment.timerType) {
            case 0: {
                CountdownObj obj = (CountdownObj)dialogFragment.adapter.getItem(position);
                dialogFragment.widget.label = obj.title;
                dialogFragment.widget.timerObject.resetToDuration(obj.timeout);
                break;
            }
            case 1: {
                AlarmObj obj = (AlarmObj)dialogFragment.adapter.getItem(position);
                long time = TimerUtils.nextAlarmTime(obj.hour, obj.minute, obj.repeatingDays);
                dialogFragment.widget.repeatDays = obj.repeatingDays;
                dialogFragment.widget.label = obj.title;
                dialogFragment.widget.timerObject.setAlarmTime(time, dialogFragment.getActivity());
                break;
            }
        }
        // A row whose title equals the default placeholder string gets an empty label, so the
        // placeholder text is not copied onto the widget.
        if (dialogFragment.widget.label.equals(dialogFragment.getActivity().getString(StringResourceIds.default_database_row_title_when_not_set))) {
            dialogFragment.widget.label = "";
        }
        dialogFragment.callback.onWidgetSelected(dialogFragment.widget);
        dialogFragment.dismissDialog();
    }
}
