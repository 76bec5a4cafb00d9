/*
 * List adapter that renders saved alarms, one row each, with a title and a time counter marked
 * with its repeat days. Rows are inflated once and reused through a holder kept in the view tag.
 * Each bound row is handed to the superclass's refreshItem. The selected style starts a breathing
 * animation shared by all rows, and the unselected style clears it.
 */
package com.velrodor.timerwidgets.picker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velrodor.timerwidgets.IdResources;
import com.velrodor.timerwidgets.LayoutResources;
import com.velrodor.timerwidgets.StringResourceIds;
import com.velrodor.timerwidgets.TimerObject;
import com.velrodor.timerwidgets.activities.BreathingAnimation;
import com.velrodor.timerwidgets.customviews.TextViewCustom;
import com.velrodor.timerwidgets.customviews.TimerCountersView;
import com.velrodor.timerwidgets.database.TWDatabase;
import com.velrodor.timerwidgets.timing.TimerUtils;
import com.quarorel.adapters.SelectableListAdapter;

import java.util.ArrayList;

public class AlarmHistoryAdapter extends SelectableListAdapter {
    private Context context;
    /**
     * A single animation instance is shared by every selected row.
     */
    private BreathingAnimation rowAnimation = new BreathingAnimation();
    /**
     * One scratch TimerObject serves every row and is reset from each item before use.
     */
    private TimerObject timer = new TimerObject();
    private String defaultTitle;

    public AlarmHistoryAdapter(Context c_, ArrayList items_) {
        super(c_, items_);
        context = c_;
        defaultTitle = context.getString(StringResourceIds.default_database_row_title_when_not_set);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View v = view;
        AlarmRowHolder holder;

        if (v == null) {
            v = inflater.inflate(LayoutResources.list_row_alarm_history, parent, false);

            holder = new AlarmRowHolder();
            holder.countersView = (TimerCountersView) v.findViewById(IdResources.countersView);
            holder.titleView = (TextViewCustom) v.findViewById(IdResources.title_textview);

            v.setTag(holder);
        } else {
            holder = (AlarmRowHolder) v.getTag();
        }
        // Items must be TWDatabase.AlarmObj; any other type makes this cast throw.
        TWDatabase.AlarmObj item = (TWDatabase.AlarmObj) _array.get(position);

        // Every branch sets text, so a recycled row never keeps the title of the item it showed
        // before.
        if (TimerUtils.isBlank(item.title)) {
            holder.titleView.setText(defaultTitle);
        } else
            holder.titleView.setText(item.title);

        timer.setTime(item.hour, item.minute, context);
        holder.countersView.setText(timer);
        // repeatingDays is turned into a char array for the day markers, so it must not be null.
        holder.countersView.setSelectedDeselectedDays(item.repeatingDays.toCharArray());

        refreshItem(v, position);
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
