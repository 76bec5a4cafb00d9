/*
 * List adapter that renders saved countdowns as rows with a title and the countdown length. Row
 * views are inflated once and reused through a holder kept in the view tag. Each bound row is
 * handed to the superclass's refreshItem. The selected style starts a breathing animation shared
 * by all rows, and the unselected style clears it.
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

public class CountdownHistoryAdapter extends SelectableListAdapter {
    private String defaultTitle;
    private BreathingAnimation rowAnimation = new BreathingAnimation();
    /**
     * One scratch TimerObject is reset from each item before it is formatted.
     */
    private TimerObject timer = new TimerObject();

    public CountdownHistoryAdapter(Context c_, ArrayList items_) {
        super(c_, items_);
        defaultTitle = c_.getString(StringResourceIds.default_database_row_title_when_not_set);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View v = view;
        CountdownRowHolder holder;

        if (v == null) {
            v = inflater.inflate(LayoutResources.list_row_countdown_history, parent, false);

            holder = new CountdownRowHolder();
            holder.countersView = (TimerCountersView) v.findViewById(IdResources.countersView);
            holder.titleView = (TextViewCustom) v.findViewById(IdResources.title_textview);

            v.setTag(holder);
        } else {
            holder = (CountdownRowHolder) v.getTag();
        }

        // Items must be TWDatabase.CountdownObj, or this cast throws.
        TWDatabase.CountdownObj item = (TWDatabase.CountdownObj) _array.get(position);

        // Both branches set text, so a recycled row never keeps the title it showed before.
        if (TimerUtils.isBlank(item.title)) {
            holder.titleView.setText(defaultTitle);
        } else
            holder.titleView.setText(item.title);

        timer.setDuration(item.timeout);
        holder.countersView.setText(timer);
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
