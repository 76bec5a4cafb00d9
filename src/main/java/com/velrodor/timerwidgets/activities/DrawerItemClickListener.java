/*
 * Forwards each drawer list click to the activity's selectDrawerItem with only the position. The
 * clicked view, the parent and the row id are not passed on.
 */
package com.velrodor.timerwidgets.activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * Selects the clicked drawer position in the activity.
 */
class DrawerItemClickListener implements AdapterView.OnItemClickListener {


    final TimerWatchActivityBase activity;

    DrawerItemClickListener(TimerWatchActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.selectDrawerItem(position);
    }
}
