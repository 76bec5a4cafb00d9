package com.velrodor.timerwidgets.activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * Selects the clicked drawer position in the activity.
 */
class DrawerItemClickListener implements AdapterView.OnItemClickListener {


    final TimerWatchActivityBase outer;

    DrawerItemClickListener(TimerWatchActivityBase outer_) {
        outer = outer_;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        outer.selectDrawerItem(position);
    }
}
