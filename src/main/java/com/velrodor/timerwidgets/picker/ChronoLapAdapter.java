/*
 * List adapter for chronometer laps, where each row shows the lap number, its cumulative time and
 * the time since the previous lap. Rows reuse a holder kept in the view tag, and one scratch
 * TimerObject is reset for every value shown. Selection has no visual effect, because both style
 * callbacks are empty.
 */
package com.velrodor.timerwidgets.picker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velrodor.timerwidgets.IdResources;
import com.velrodor.timerwidgets.LayoutResources;
import com.velrodor.timerwidgets.TimerObject;
import com.velrodor.timerwidgets.customviews.TextViewCustom;
import com.velrodor.timerwidgets.database.TWDatabase;
import com.quarorel.adapters.SelectableListAdapter;

import java.util.ArrayList;

public class ChronoLapAdapter extends SelectableListAdapter {
    private TimerObject timer = new TimerObject();

    public ChronoLapAdapter(Context c_, ArrayList items_) {
        super(c_, items_);
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View v = view;
        LapRowHolder holder;

        if (v == null) {
            v = inflater.inflate(LayoutResources.list_row_chronometer_lap, parent, false);

            holder = new LapRowHolder();
            holder.lapNumberView = (TextViewCustom) v.findViewById(IdResources.lap_number_textview);
            holder.timeView = (TextViewCustom) v.findViewById(IdResources.time_textview);
            holder.differenceView = (TextViewCustom) v.findViewById(IdResources.time_difference_textview);

            v.setTag(holder);
        } else {
            holder = (LapRowHolder) v.getTag();
        }

        TWDatabase.ChronoLapObj item = (TWDatabase.ChronoLapObj) _array.get(position);

        // Lap numbers count from 1, so position 0 shows 1.
        holder.lapNumberView.setText(Integer.toString(position + 1));
        timer.setDuration(item.lap);
        holder.timeView.setText(timer.getFullTimeString());

        // The first lap has no predecessor, so its split equals its total, which timer still holds
        // from the line above.
        if (position == 0)
            holder.differenceView.setText(timer.getFullTimeString());
        else {
            TWDatabase.ChronoLapObj previousItem = (TWDatabase.ChronoLapObj) _array.get(position - 1);
            // Stored laps are cumulative, so the split is a difference: stored values of 65000 and
            // 90000 give the second row a split of 25000.
            timer.setDuration(item.lap - previousItem.lap);
            holder.differenceView.setText(timer.getFullTimeString());
        }

        return v;
    }


    @Override
    public void applySelectedStyle(View view, int position) {

    }


    @Override
    public void applyUnselectedStyle(View view, int position) {

    }
}
