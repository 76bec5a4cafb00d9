/*
 * Forwards radio changes to the activity using the group's currently checked id, which is -1 after
 * clearCheck, rather than the callback's argument.
 */
package com.velrodor.timerwidgets.activities;

import android.widget.RadioGroup;

class NotificationTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final CustomizeTimerActivityBase activity;
    NotificationTypeChangeListener(CustomizeTimerActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.onNotificationTypeChanged(group.getCheckedRadioButtonId());
    }
}
