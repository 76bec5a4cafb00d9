package com.velrodor.timerwidgets.activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * Selects the clicked drawer position in the activity.
 */
class ItemClickListener2 implements AdapterView.OnItemClickListener {


    final TimerWatchActivity2 outer;

    ItemClickListener2(TimerWatchActivity2 outer_) {
        outer = outer_;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        outer.selectDrawerItem(position);
    }
}
