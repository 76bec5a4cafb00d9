/*
 * Adapter for the widget picker list, seeded with the three entries from
 * WidgetType.createWidgetTypes. getView fills one row with the entry's icon and title. Selection
 * leaves row styling unchanged.
 */
package com.velrodor.timerwidgets.picker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrodor.timerwidgets.IdResources;
import com.velrodor.timerwidgets.LayoutResources;
import com.quarorel.adapters.SelectableListAdapter;

public class WidgetTypeAdapter extends SelectableListAdapter {

    public WidgetTypeAdapter(Context c) {
        super(c, WidgetType.createWidgetTypes(c));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // Recycled rows are reused, and a new row is inflated only when none is offered.
        if (v == null) {
            v = inflater.inflate(LayoutResources.list_row_timer_picker, parent, false);
        }

        ImageView icon = (ImageView) v.findViewById(IdResources.icon);
        TextView title = (TextView) v.findViewById(IdResources.title);
        // The cast expects each item to be a WidgetType, as produced by createWidgetTypes in the
        // constructor.
        WidgetType item = (WidgetType) _array.get(position);

        title.setText(item.title);
        icon.setImageResource(item.iconRes);

        return v;
    }

    @Override
    public void applySelectedStyle(View v, int position) {

    }

    @Override
    public void applyUnselectedStyle(View v, int position) {

    }
}
