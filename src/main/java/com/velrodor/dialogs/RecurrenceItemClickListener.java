/*
 * Toggles a weekday when its row is tapped, keeping the adapter item and the fragment's
 * checkedValues in step.
 */
package com.velrodor.dialogs;

import android.view.View;
import android.widget.AdapterView;

import com.velrodor.timerwidgets.timing.WeekdaySelection;

class RecurrenceItemClickListener implements AdapterView.OnItemClickListener {

  final RecurrenceDialogFragment fragment;

  RecurrenceItemClickListener(RecurrenceDialogFragment frag) {
    this.fragment = frag;
  }

  @Override
  public void onItemClick(AdapterView adptView, View v, int idx, long id) {
    WeekdaySelection wday = (WeekdaySelection) this.fragment.adapter.getItem(idx);
    wday.enabled = !wday.enabled;


    // The array that enable or disable returns replaces checkedValues, and notifyDataSetChanged
    // then redraws the checkboxes.
    if (wday.enabled)
      this.fragment.checkedValues = wday.day.enable(this.fragment.checkedValues);
    else
      this.fragment.checkedValues = wday.day.disable(this.fragment.checkedValues);

    this.fragment.adapter.notifyDataSetChanged();
  }

}
