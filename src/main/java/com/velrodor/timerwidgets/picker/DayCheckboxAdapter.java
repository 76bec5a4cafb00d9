/*
 * List adapter that shows one row per weekday, with its label and a checkbox showing whether that
 * day is enabled; selection styling does nothing.
 */
package com.velrodor.timerwidgets.picker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velrodor.timerwidgets.IdResources;
import com.velrodor.timerwidgets.LayoutResources;
import com.velrodor.timerwidgets.timing.WeekdaySelection;
import com.quarorel.adapters.SelectableListAdapter;

import java.util.ArrayList;

public class DayCheckboxAdapter extends SelectableListAdapter {
    private Context context;

    public DayCheckboxAdapter(Context c_, ArrayList items_) {
        super(c_, items_);
        context = c_;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View v = view;
        TextView dayName;
        CheckBox dayCheckbox;

        if (v == null) {
            v = inflater.inflate(LayoutResources.list_row_day_checkbox, parent, false);
        }

        // Views are looked up on every call, recycled or not, because no holder is kept.
        dayName = (TextView) v.findViewById(IdResources.day_name_textview);
        dayCheckbox = (CheckBox) v.findViewById(IdResources.day_checkbox);

        // Items must be WeekdaySelection, and the label comes from the day's getLabel using this
        // adapter's context.
        WeekdaySelection ws = (WeekdaySelection) _array.get(position);
        dayName.setText(ws.day.getLabel(context));
        // The checked state is always reset from the item, so a recycled row never carries another
        // day's tick.
        dayCheckbox.setChecked(ws.enabled);

        return v;
    }


    @Override
    public void applySelectedStyle(View view, int position) {

    }


    @Override
    public void applyUnselectedStyle(View view, int position) {

    }
}
