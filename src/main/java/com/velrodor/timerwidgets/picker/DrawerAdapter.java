/*
 * Adapter for a navigation drawer built from parallel arrays of titles, subtitles and icons, all
 * indexed by position. Positions 0, 5 and 9 are disabled section headers that show only a title;
 * every other position shows a title, subtitle and icon. setSelectedPosition marks one row whose
 * icon gets a highlight background, which appears only when that row is next built by getView.
 */
package com.velrodor.timerwidgets.picker;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrodor.timerwidgets.DrawableIds;
import com.velrodor.timerwidgets.IdResources;
import com.velrodor.timerwidgets.LayoutResources;

public class DrawerAdapter extends BaseAdapter {
    Context context;
    String[] titles;
    /**
     * subtitles and icons must cover every index that titles has, because getCount relies on
     * titles alone.
     */
    String[] subtitles;
    TypedArray icons;
    Drawable selectedDrawable;
    /**
     * -1 means that no row is selected.
     */
    protected int selectedPosition = -1;

    LayoutInflater inflater;


    public DrawerAdapter(Context context_, String[] titles_, String[] subtitles_, TypedArray icons_) {
        context = context_;
        titles = titles_;
        subtitles = subtitles_;
        icons = icons_;

        selectedDrawable = context.getResources().getDrawable(DrawableIds.drawer_selected_voice);
    }


    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int index) {
        return titles[index];
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    // section headers of the drawer
    private boolean isTopic(int position) {
        // Header positions are fixed, so these numbers must change whenever the title array is
        // reordered.
        return position == 0 || position == 5 || position == 9;
    }

    @Override
    public boolean isEnabled(int position) {
        // Headers report themselves disabled, so the list does not treat them as clickable.
        return ! isTopic(position);
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View view, ViewGroup parent) {

        View rowView;
        // A new view is inflated on every call and the passed view is never reused, so header and
        // item layouts cannot be mixed up across rows.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (isTopic(position)) {
            rowView = inflater.inflate(LayoutResources.list_row_drawer_topic, parent, false);
            TextView title = (TextView) rowView.findViewById(IdResources.title);
            title.setText(titles[position]);
        } else {
            rowView = inflater.inflate(LayoutResources.list_row_drawer_item, parent, false);
            TextView title = (TextView) rowView.findViewById(IdResources.title);
            TextView subtitle = (TextView) rowView.findViewById(IdResources.subtitle);
            ImageView icon = (ImageView) rowView.findViewById(IdResources.icon);

            title.setText(titles[position]);
            subtitle.setText(subtitles[position]);
            icon.setImageDrawable (icons.getDrawable(position));

            // Only the selected row's icon gets a background; other rows are freshly inflated and
            // keep the layout default.
            if (selectedPosition == position) {
                // setBackground exists from API 16 onward, and older devices use
                // setBackgroundDrawable instead.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    icon.setBackground(selectedDrawable);
                } else {
                    icon.setBackgroundDrawable(selectedDrawable);
                }
            }
        }

        return rowView;
    }
}
