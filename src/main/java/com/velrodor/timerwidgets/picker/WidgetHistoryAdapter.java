/*
 * List adapter that renders widget records as countdown or alarm rows, choosing the row layout
 * from each record's kind. Unlike the other history adapters it inflates a new view on every call
 * and applies the selected style itself. The row at the position given to the constructor pulses
 * with a shared breathing animation, but only when the list has more than one row.
 */
package com.velrodor.timerwidgets.picker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velrodor.timerwidgets.IdResources;
import com.velrodor.timerwidgets.LayoutResources;
import com.velrodor.timerwidgets.StringResourceIds;
import com.velrodor.timerwidgets.TimerObject;
import com.velrodor.timerwidgets.WidgetParcelableObject;
import com.velrodor.timerwidgets.activities.BreathingAnimation;
import com.velrodor.timerwidgets.customviews.TextViewCustom;
import com.velrodor.timerwidgets.customviews.TimerCountersView;
import com.velrodor.timerwidgets.timing.TimerUtils;
import com.quarorel.adapters.SelectableListAdapter;

import java.util.ArrayList;

public class WidgetHistoryAdapter extends SelectableListAdapter {
    private Context context;
    private BreathingAnimation rowAnimation = new BreathingAnimation();
    private TimerObject timer = new TimerObject();

    public WidgetHistoryAdapter(Context c_, ArrayList items_, int selectedPosition_) {
        super(c_, items_);
        context = c_;
        // Seeds the superclass's selectedPosition, so the given row is highlighted from the start.
        selectedPosition = selectedPosition_;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        WidgetParcelableObject obj = (WidgetParcelableObject) _array.get(position);
        View v = view;

        // kind 0 is a countdown widget, kind 1 an alarm widget
        switch (obj.kind) {
            case 0:
                v = inflater.inflate(LayoutResources.list_row_countdown_history, parent, false);
                break;
            case 1:
                v = inflater.inflate(LayoutResources.list_row_alarm_history, parent, false);
                break;
        }

        TextViewCustom title = (TextViewCustom) v.findViewById(IdResources.title_textview);
        TimerCountersView countersSmall = (TimerCountersView) v.findViewById(IdResources.countersView);

        // A blank label shows the default title string.
        if (TimerUtils.isBlank(obj.label))
            title.setText(context.getString(StringResourceIds.default_database_row_title_when_not_set));
        else
            title.setText(obj.label);

        // obj.time is read as a duration for countdowns and as an alarm time otherwise, and only
        // alarm rows show repeat days.
        if (obj.kind == 0) {
            timer.setDuration(obj.time);
        } else {
            timer.setAlarmTime(obj.time, context);
            countersSmall.setSelectedDeselectedDays(obj.repeatDays.toCharArray());
        }
        countersSmall.setText(timer);

        // With a single row nothing is highlighted; other rows need no clearing here because each
        // row is freshly inflated.
        if (selectedPosition == position && getCount() > 1) {
            applySelectedStyle(v, position);
        }

        return v;
    }


    @Override
    public void applySelectedStyle(View view, int position) {
        view.startAnimation(rowAnimation);
    }

    @Override
    public void applyUnselectedStyle(View view, int position) {
        view.clearAnimation();
    }
}
