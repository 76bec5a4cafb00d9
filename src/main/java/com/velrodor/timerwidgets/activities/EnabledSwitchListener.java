package com.velrodor.timerwidgets.activities;

import android.widget.CompoundButton;

/**
 * Keeps the running flag in step with the switch and updates its text.
 */
class EnabledSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final CustomizeTimerActivityBase activity;
    EnabledSwitchListener(CustomizeTimerActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.widgetObject.running = isChecked;
        activity.refreshEnabledSwitch();
    }
}
