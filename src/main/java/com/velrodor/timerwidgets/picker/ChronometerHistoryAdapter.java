/*
 * List adapter that renders saved chronometer runs as rows with a title, the elapsed time and when
 * the run started. Rows are inflated once and reused through a holder kept in the view tag. One
 * TimerObject is reset for each row to format both the duration and the start time. Each bound row
 * is handed to the superclass's refreshItem, and the selected style starts a shared breathing
 * animation that the unselected style clears.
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

public class ChronometerHistoryAdapter extends SelectableListAdapter {
    private Context context;
    private String defaultTitle;
    private TimerObject timer = new TimerObject();
    /**
     * A single animation instance is shared by every selected row.
     */
    private BreathingAnimation rowAnimation = new BreathingAnimation();

    public ChronometerHistoryAdapter(Context c_, ArrayList items_) {
        super(c_, items_);
        context = c_;
        defaultTitle = context.getString(StringResourceIds.default_database_row_title_when_not_set);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View v = view;
        ChronometerRowHolder holder;

        if (v == null) {
            v = inflater.inflate(LayoutResources.list_row_chronometer_history, parent, false);

            holder = new ChronometerRowHolder();
            holder.countersView = (TimerCountersView) v.findViewById(IdResources.countersView);
            holder.titleView = (TextViewCustom) v.findViewById(IdResources.title_textview);
            holder.whenView = (TextViewCustom) v.findViewById(IdResources.when_textview);

            v.setTag(holder);
        } else {
            holder = (ChronometerRowHolder) v.getTag();
        }

        // Items must be TWDatabase.ChronometerObj; any other type makes this cast throw.
        TWDatabase.ChronometerObj item = (TWDatabase.ChronometerObj) _array.get(position);

        // A blank title falls back to the default string, and both branches set text so a recycled
        // row shows no stale title.
        if (TimerUtils.isBlank(item.title)) {
            holder.titleView.setText(defaultTitle);
        } else
            holder.titleView.setText(item.title);

        // An elapsed time of zero or less marks a run still going. In that branch the counters
        // are zeroed, as a recycled row may show another run's time, and the when text is set to
        // the ongoing label.
        if (item.elapsedTime > 0) {
            timer.setDuration(item.elapsedTime);
            holder.countersView.setText(timer);
            // The same scratch timer is then loaded with the start time, so that its
            // dateTimeString can fill the when text.
            timer.setAlarmTime(item.startTime, context);
            holder.whenView.setText(timer.dateTimeString);
        } else {
            timer.setDuration(0);
            holder.countersView.setText(timer);
            holder.whenView.setText(context.getString(StringResourceIds.on_going_chronometer));
        }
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
