/*
 * Selects a tapped row in NotificationFragment's list. A newly chosen position is saved in the
 * arguments bundle, highlighted in the adapter and made the fragment's current widget, so the
 * snooze label follows its kind. Tapping any row, even the selected one, silences the alert.
 */
package com.velrodor.timerwidgets.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.velrodor.timerwidgets.WidgetParcelableObject;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final NotificationFragment owner;

    ItemClickListener(NotificationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        if (owner.selected != position) {
            // Stored in the arguments as well, because onCreate reads item_selected from there
            // when the fragment is recreated.
            owner.arguments.putInt("item_selected", position);
            owner.selected = position;
            owner.adapter.setSelectedPosition(position);
            owner.adapter.notifyDataSetChanged();

            owner.widget = (WidgetParcelableObject) owner.adapter.getItem(position);
            owner.updateSnoozeLabel();
        }
        owner.hideViews();
    }
}
