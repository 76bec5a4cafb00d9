/*
 * Shows a set of timers supplied by the host as a scrolling list of themed rows, and turns taps on
 * their controls into dialogs or service intents. The host activity, cast to TimerFragmentHost in
 * onAttach, supplies the SparseArray of WidgetParcelableObject keyed by widget id, the list mode,
 * the kind filter and the service intents. rebuildList inflates one row per object and records its
 * id in widgetOrder at the same index as the row in pageContent, and every later lookup by id
 * depends on that match. Each control carries a ViewTag, so the shared click listeners can route
 * it through handleViewAction to performAction, which opens a dialog or starts the service with an
 * action string, widget id and provider class. Running countdowns and chronometers are redrawn by
 * one WidgetTickThread, created on demand and halted in onPause, while WidgetMessageHandler is
 * registered with the host between onStart and onStop.
 */
package com.velrodor.timerwidgets.fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.ActionMode;
import com.velrodor.dialogs.CountdownTimeDialogFragment;
import com.velrodor.dialogs.MessageDialogCallback;
import com.velrodor.dialogs.SetFromHistoryDialogFragment;
import com.velrodor.dialogs.SimpleMessageDialogFragment;
import com.velrodor.dialogs.TimePickerDialogFragment;
import com.velrodor.timerwidgets.ColorResIds;
import com.velrodor.timerwidgets.DrawableIds;
import com.velrodor.timerwidgets.IdResources;
import com.velrodor.timerwidgets.LayoutResources;
import com.velrodor.timerwidgets.StringResourceIds;
import com.velrodor.timerwidgets.TimerObject;
import com.velrodor.timerwidgets.TimerWidgetsApplication;
import com.velrodor.timerwidgets.WidgetParcelableObject;
import com.velrodor.timerwidgets.customviews.ButtonContainer;
import com.velrodor.timerwidgets.customviews.TimerCountersView;
import com.velrodor.timerwidgets.i.ThemeManager;
import com.velrodor.timerwidgets.i.WidgetTheme;
import com.velrodor.timerwidgets.j.TickListener;
import com.velrodor.timerwidgets.j.WidgetTickThread;
import com.velrodor.timerwidgets.timing.TimerListMode;
import com.velrodor.timerwidgets.timing.TimerUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Kind codes used throughout: 0 is a countdown, 1 an alarm and 2 a chronometer, as the icon choice
 * in updateTypeIcon and the filter checks in addWidgetToList show. Lifecycle order matters:
 * onAttach sets host before onCreateView uses it, onStart creates widgetUpdater before onResume
 * uses it, and onResume rebuilds the rows before anything looks them up by id.
 */
public class TimersListFragment extends SherlockFragment {
    /**
     * The same object as host, cast to the Sherlock activity type; it is used to start services
     * and action modes and to read resources.
     */
    protected SherlockFragmentActivity activity;
    /**
     * One tick thread shared by every running countdown and chronometer row. It is null until
     * startCounting needs it, and onPause halts it and resets it to null, so the next
     * startCounting builds a fresh one.
     */
    protected WidgetTickThread ticker;
    protected LayoutInflater layoutInflater;
    protected LinearLayout pageContent;
    protected ThemeManager themeManager;
    /**
     * The host's timer map, keyed by widget id with WidgetParcelableObject values. refreshList
     * replaces it, and the update methods put the object back after each change.
     */
    protected SparseArray widgets;
    protected ScrollView scrollView;
    /**
     * Set from widgets.size() in rebuildList; addWidgetToList and removeWidget do not adjust it.
     */
    protected int widgetCount;
    protected ActionModeCallback actionModeCallback;
    protected TimerFragmentHost host;
    /**
     * The customized object returned by the editor activity in onActivityResult. It is held until
     * onResume, when the rows exist again, and is then passed to customizeWidget.
     */
    protected WidgetParcelableObject pendingWidget;
    protected TextView noItemTextView;
    /**
     * The widget whose contextual action mode is open, or -1. It is kept through onPause and saved
     * in onSaveInstanceState, so onResume can reopen the mode.
     */
    protected int actionModeWidgetId;
    /**
     * Both listeners are shared by every tagged view, and both get this fragment as their target.
     */
    protected View.OnClickListener clickListener = new WidgetClickListener(this);
    protected View.OnLongClickListener longClickListener = new WidgetLongClickListener(this);
    /**
     * These static colors are shared by all instances; onAttach reloads them whenever it loads
     * this instance's default strings.
     */
    protected static int checkedDayColor;
    protected static int checkedDayShadowColor;
    protected static int uncheckedDayColor;
    protected static int blackColor;
    protected static int hintColor;
    protected static int whiteColor;
    protected static int defaultWidgetId = -1;
    /**
     * Also serves as the load flag in onAttach: while it is null, every color and default string
     * below is read from resources.
     */
    protected String defaultCountdownDateWithDay = null;
    protected String defaultCountdownDateNoDay = null;
    protected String defaultCountdownDate = null;
    protected String defaultCountdownTime = null;
    protected String defaultChronometerDate = null;
    protected String defaultChronometerDateWithDay = null;
    protected String defaultChronometerDateNoDay = null;
    /**
     * The widget id to bring into view after the next rebuild, or -1. onResume passes it to
     * widgetUpdater only when that widget is in the map, then clears it either way.
     */
    public int pendingScrollWidgetId = -1;
    /**
     * Widget ids in row order: the entry at index i belongs to child i of pageContent.
     * addWidgetView and removeWidget change both together, and findWidgetChildView and
     * findWidgetView rely on that match.
     */
    protected ArrayList widgetOrder = null;
    private TimerCountersView currentTimeView;
    /**
     * Exists only between onStart and onStop, and is registered with the host as its callback.
     */
    protected WidgetMessageHandler widgetUpdater;
    /**
     * Receives ticks from the WidgetTickThread built in startCounting.
     */
    protected TickListener tickListener = new CallbackAdapter(this);
    /**
     * Handed out to dialogs through getTimerDialogListener.
     */
    private MessageDialogCallback timerDialogListener = new DialogCallback(this);

    /**
     * Hides the list and picks the empty message from the list mode (getListMode) and
     * the kind filter (getTimerFilter). A combination not listed keeps the previous text.
     */
    private void updateEmptyText() {
        // Called by rebuildList when the map is null or empty, and by removeWidget when the last
        // row goes. The list is hidden before the text is chosen.
        scrollView.setVisibility(View.GONE);
        noItemTextView.setVisibility(View.VISIBLE);
        // The outer case is the list mode and the inner case the kind filter, so sixteen
        // combinations map to sixteen strings.
        switch (host.getListMode()) {
            case APP_TIMERS:
                switch (host.getTimerFilter()) {
                    case ALL_TIMERS:
                        noItemTextView.setText(StringResourceIds.item_not_found_app_no_filter);
                        break;
                    case ALARM:
                        noItemTextView.setText(StringResourceIds.item_not_found_app_alarm);
                        break;
                    case CHRONOMETER:
                        noItemTextView.setText(StringResourceIds.item_not_found_app_chronometer);
                        break;

                    case COUNTDOWN:
                        noItemTextView.setText(StringResourceIds.item_not_found_app_countdown);
                        break;
                }
                break;

            case WIDGET_TIMERS:
                switch (host.getTimerFilter()) {
                    case ALL_TIMERS:
                        noItemTextView.setText(StringResourceIds.item_not_found_widget_no_filter);
                        break;
                    case ALARM:
                        noItemTextView.setText(StringResourceIds.item_not_found_widget_alarm);
                        break;
                    case CHRONOMETER:
                        noItemTextView.setText(StringResourceIds.item_not_found_widget_chronometer);
                        break;

                    case COUNTDOWN:
                        noItemTextView.setText(StringResourceIds.item_not_found_widget_countdown);
                        break;
                }
                break;
            case RUNNING_TIMERS:
                switch (host.getTimerFilter()) {
                    case ALL_TIMERS:
                        noItemTextView.setText(StringResourceIds.item_not_found_running_no_filter);
                        break;
                    case ALARM:
                        noItemTextView.setText(StringResourceIds.item_not_found_running_alarm);
                        break;
                    case CHRONOMETER:
                        noItemTextView.setText(StringResourceIds.item_not_found_running_chronometer);
                        break;

                    case COUNTDOWN:
                        noItemTextView.setText(StringResourceIds.item_not_found_running_countdwon);
                        break;
                }
                break;
            case ALL_TIMERS:
                switch (host.getTimerFilter()) {
                    case ALL_TIMERS:
                        noItemTextView.setText(StringResourceIds.item_not_found_all_no_filter);
                        break;
                    case ALARM:
                        noItemTextView.setText(StringResourceIds.item_not_found_all_alarm);
                        break;
                    case CHRONOMETER:
                        noItemTextView.setText(StringResourceIds.item_not_found_all_chronometer);
                        break;

                    case COUNTDOWN:
                        noItemTextView.setText(StringResourceIds.item_not_found_all_countdown);
                        break;
                }
                break;
        }
    }

    /**
     * Takes no arguments; all state arrives from the host after attach.
     */
    public static TimersListFragment newInstance() {
        return new TimersListFragment();
    }

    /**
     * -1 in actionModeWidgetId means no action mode is open. widgets stays null until refreshList
     * reads the host map.
     */
    public TimersListFragment() {
        widgets = null;
        widgetCount = 0;
        pendingWidget = null;
        actionModeWidgetId = -1;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both casts must succeed: the activity has to be a SherlockFragmentActivity and also
        // implement TimerFragmentHost. Otherwise attaching fails with a ClassCastException that
        // carries the activity's string.
        try {
            this.activity = (SherlockFragmentActivity) activity;
            host = (TimerFragmentHost) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement CommandListener");
        }
        // The guard field belongs to the instance, so this runs for every new fragment; the static
        // colors are simply overwritten with the same resource values.
        if (defaultCountdownDateWithDay == null) {
            checkedDayColor = activity.getResources().getColor(ColorResIds.checked_day);
            checkedDayShadowColor = activity.getResources().getColor(ColorResIds.checked_day_shadow);
            uncheckedDayColor = activity.getResources().getColor(ColorResIds.unchecked_day);
            blackColor = activity.getResources().getColor(ColorResIds.black);
            defaultCountdownDateWithDay = activity.getString(StringResourceIds.default_countdown_date_with_day_text_view_value);
            defaultCountdownDateNoDay = activity.getString(StringResourceIds.default_countdown_date_no_day_text_view_value);
            defaultCountdownDate = activity.getString(StringResourceIds.default_countdown_date_text_view_value);
            defaultCountdownTime = activity.getString(StringResourceIds.default_countdown_time_text_view_value);
            defaultChronometerDate = activity.getString(StringResourceIds.default_chronometer_date_text_view_value);
            whiteColor = activity.getResources().getColor(ColorResIds.white);
            hintColor = activity.getResources().getColor(ColorResIds.textview_color_hint);
            defaultChronometerDateWithDay = activity.getString(StringResourceIds.default_chronometer_date_with_day_text_view_value);
            defaultChronometerDateNoDay = activity.getString(StringResourceIds.default_chronometer_date_no_day_text_view_value);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Maps each object's type to a WidgetTheme, which addWidgetView and the icon updates use
        // for layouts and images.
        themeManager = ThemeManager.getInstance();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) { // Restore the widget whose action mode was open
            // getInt falls back to -1, the same "none" value the constructor sets.
            actionModeWidgetId = savedInstanceState.getInt("action_mode_widget_id", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View layout = inflater.inflate(LayoutResources.fragment_timer_list, container, false);
        pageContent = (LinearLayout) layout.findViewById(IdResources.page_content);
        noItemTextView = (TextView) layout.findViewById(IdResources.no_item_textview);
        scrollView = (ScrollView) layout.findViewById(IdResources.watch_activity_scroll_view);
        currentTimeView = (TimerCountersView) layout.findViewById(IdResources.currentTimeView);
        // host is set in onAttach, which comes before onCreateView. The clock view is
        // shown and filled only in customizable mode.
        if (host.isCustomizable()) {
            currentTimeView.setVisibility(View.VISIBLE);
            updateCurrentTime();
        }
        // Kept for addWidgetView, which inflates rows later, from onResume and from
        // addWidgetToList.
        layoutInflater = inflater;
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new handler on each start; releaseWidgetUpdater in onStop cancels its queued messages
        // and drops it.
        widgetUpdater = new WidgetMessageHandler(this);
        host.setCallback(widgetUpdater);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The order matters: the rows must exist before the action mode, the scroll and the
        // pending customization below look them up by widget id through widgetOrder.
        refreshList();
        if (actionModeWidgetId != -1) {
            // Reopens the mode kept from before the pause, or the one restored in
            // onActivityCreated.
            showActionMode(actionModeWidgetId);
        }
        if (pendingScrollWidgetId != -1) {
            if (getWidgetObject(pendingScrollWidgetId) != null) {
                // widgetUpdater is non-null here because onStart runs before onResume.
                widgetUpdater.scheduleUpdate(pendingScrollWidgetId);
            }
            pendingScrollWidgetId = -1;
        }
        if (pendingWidget != null) {
            // Applies the result stored by onActivityResult, which runs before onResume, once the
            // rows have been rebuilt.
            customizeWidget(pendingWidget);
            pendingWidget = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Reads the host's current map, rebuilds every row, then restarts ticking for running
     * countdowns and chronometers. Focus then moves to the row container.
     */
    private void refreshList() {
        widgets = host.getTimerMap();
        rebuildList();
        resumeActiveCounters();
        pageContent.requestFocus();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (actionModeWidgetId != -1) {
            outState.putInt("action_mode_widget_id", actionModeWidgetId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // suppressReset is raised before finish, and actionModeWidgetId is left as it is, so the
        // id survives for onSaveInstanceState and for the reopen in onResume. Dropping
        // actionModeCallback makes showActionMode build a new one.
        if (actionMode != null && actionModeCallback != null && actionModeWidgetId != -1) {
            actionModeCallback.suppressReset = true;
            actionMode.finish();
            actionModeCallback = null;
        }
        if (ticker != null) {
            // halt stops ticking for every row at once; resumeActiveCounters adds the running rows
            // back on the next resume.
            ticker.halt();
            ticker = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels any messages still queued, so none are handled after stop.
        releaseWidgetUpdater();
    }

    protected void resumeActiveCounters() {
        // Alarms (kind 1) are skipped here, and startCounting does not add them to the ticker
        // either. Each other running object goes through startCounting, which also redraws its row
        // as enabled with animation.
        for (int i = 0; i < widgets.size(); i++) {
            WidgetParcelableObject wo = (WidgetParcelableObject) widgets.get(widgets.keyAt(i));
            if (wo.kind != 1 && wo.running) {
                startCounting(wo);
            }
        }
    }

    protected void releaseWidgetUpdater() {
        if (widgetUpdater != null) {
            widgetUpdater.cancelPendingMessages();
            widgetUpdater = null;
        }
    }

    /**
     * getX and getY need API 11, so on older releases this does nothing. The scroll target is the
     * row's position inside pageContent, rounded to whole pixels. An unknown id leaves the scroll
     * unchanged.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void scrollToWidget(int widgetId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            View view = findWidgetView(widgetId);
            if (view != null) {
                scrollView.scrollTo(Math.round(view.getX()), Math.round(view.getY()));
            }
        }
    }

    private void rebuildList() {
        // widgetOrder is emptied together with removeAllViews, so both start empty and stay
        // index-aligned as rows are added at positions 0, 1, 2 and so on.
        if (widgetOrder == null) {
            widgetOrder = new ArrayList();
        } else {
            widgetOrder.clear();
        }
        pageContent.removeAllViews();
        if (widgets != null && widgets.size() > 0) {
            scrollView.setVisibility(View.VISIBLE);
            noItemTextView.setVisibility(View.GONE);
            widgetCount = widgets.size();
            // Customizable mode sorts by the natural order of WidgetParcelableObject. Otherwise
            // rows follow SparseArray order, which is ascending widget id: ids 7, 3 and 12 show as
            // 3, 7, 12.
            if (host.isCustomizable()) {
                ArrayList list = new ArrayList();
                for (int i = 0; i < widgetCount; i++) {
                    list.add(widgets.valueAt(i));
                }
                Collections.sort(list);
                for (int i = 0; i < widgetCount; i++) {
                    addWidgetView((WidgetParcelableObject) list.get(i), i);
                }
            } else {
                for (int i = 0; i < widgetCount; i++) {
                    addWidgetView((WidgetParcelableObject) widgets.valueAt(i), i);
                }
            }
        } else {
            updateEmptyText();
        }
    }

    /**
     * Inflates a row from the theme for the object's type and inserts it at position, or appends
     * it when position is -1. The id goes into widgetOrder at the same index as the view, and only
     * after both are in place are the buttons wired and the state drawn, because those steps find
     * child views by widget id.
     */
    protected View addWidgetView(WidgetParcelableObject widgetParcelableData, int position) {
        WidgetTheme theme = themeManager.getStyle(widgetParcelableData.type, activity);
        // The object's kind is the second argument, so each kind inflates its own row layout; the
        // other arguments are fixed at 0.
        View view = layoutInflater.inflate(theme.getStyleResource(0, widgetParcelableData.kind,0,0), pageContent, false);
        if (position != -1) {
            widgetOrder.add(position, widgetParcelableData.widgetId);
            pageContent.addView(view, position);
        } else {
            widgetOrder.add(pageContent.getChildCount(), widgetParcelableData.widgetId);
            pageContent.addView(view);
        }
        initializeButtons(widgetParcelableData, view);
        // immediate is true, so a freshly inflated row is never switched to enabled; only the
        // disabled look is drawn.
        updateWidgetState(widgetParcelableData, false, true);
        return view;
    }

    // Each view is tagged with its widget and the action code that performAction handles
    protected void initializeButtons(WidgetParcelableObject wo, View view) {
        // The whole row is tagged with code 15, and each inner control gets its own code below.
        try {
            view.setTag(new ViewTag(wo.widgetId, 15, wo.kind));
            view.setOnClickListener(clickListener);
            view.setOnLongClickListener(longClickListener);
            // Chronometers (kind 2) get no set-from-history button; countdowns and alarms tag
            // theirs with code 22.
            if (wo.kind != 2) {
                ButtonContainer button = (ButtonContainer) view.findViewById(IdResources.set_from_historical);
                button.setTag(new ViewTag(wo.widgetId, 22, wo.kind));
                button.setOnClickListener(clickListener);
                button.setOnLongClickListener(longClickListener);
            }
            switch (wo.kind) {
                case 1:
                    ButtonContainer enableAlarmButtonContainer = (ButtonContainer) view.findViewById(IdResources.enable_alarm_button_container);
                    enableAlarmButtonContainer.setTag(new ViewTag(wo.widgetId, 6, wo.kind));
                    enableAlarmButtonContainer.setOnClickListener(clickListener);
                    enableAlarmButtonContainer.setOnLongClickListener(longClickListener);
                    ButtonContainer disableAlarmButtonContainer = (ButtonContainer) view.findViewById(IdResources.disable_alarm_button_container);
                    disableAlarmButtonContainer.setTag(new ViewTag(wo.widgetId, 0, wo.kind));
                    disableAlarmButtonContainer.setOnClickListener(clickListener);
                    disableAlarmButtonContainer.setOnLongClickListener(longClickListener);
                    // Found through findWidgetChildView by widget id rather than
                    // view.findViewById. This works because addWidgetView has already put the id
                    // and the view in place.
                    ButtonContainer moveToButtonContainer = (ButtonContainer) findWidgetChildView(wo.widgetId, IdResources.move_next_button_container);
                    moveToButtonContainer.setTag(new ViewTag(wo.widgetId, 5, wo.kind));
                    moveToButtonContainer.setOnClickListener(clickListener);
                    moveToButtonContainer.setOnLongClickListener(longClickListener);
                    View alarmCounterContainer = view.findViewById(IdResources.counter_container);
                    // For alarms, tapping the counter carries code 8, which opens the time picker.
                    alarmCounterContainer.setTag(new ViewTag(wo.widgetId, 8, wo.kind));
                    alarmCounterContainer.setOnClickListener(clickListener);
                    alarmCounterContainer.setOnLongClickListener(longClickListener);
                    break;
                case 0:
                case 2:
                    ButtonContainer stopButton = (ButtonContainer) view.findViewById(IdResources.stop_button);
                    stopButton.setTag(new ViewTag(wo.widgetId, 0, wo.kind));
                    stopButton.setOnClickListener(clickListener);
                    stopButton.setOnLongClickListener(longClickListener);
                    ButtonContainer startButton = (ButtonContainer) view.findViewById(IdResources.start_button);
                    startButton.setTag(new ViewTag(wo.widgetId, 2, wo.kind));
                    startButton.setOnClickListener(clickListener);
                    startButton.setOnLongClickListener(longClickListener);
                    ButtonContainer pauseButton = (ButtonContainer) view.findViewById(IdResources.pause_button);
                    pauseButton.setTag(new ViewTag(wo.widgetId, 4, wo.kind));
                    pauseButton.setOnClickListener(clickListener);
                    pauseButton.setOnLongClickListener(longClickListener);
                    View counterContainer = view.findViewById(IdResources.counter_container);
                    // For countdowns and chronometers the counter carries code 1. A countdown then
                    // opens its duration picker; a chronometer saves a lap while running and
                    // starts otherwise.
                    counterContainer.setTag(new ViewTag(wo.widgetId, 1, wo.kind));
                    counterContainer.setOnClickListener(clickListener);
                    counterContainer.setOnLongClickListener(longClickListener);
                    break;
                default:
                    //do nothing
            }
        } catch (Exception x) {
            // Any failure, such as a child view not found in the layout, is logged, and the
            // remaining controls of that row stay unwired.
            TimerWidgetsApplication.logger.logException("TimersListFragment", "initializeWatchGraphicalObjects ", x);
        }
    }

    /**
     * Redraws one row from its object, then stores the object in widgets. For countdowns and
     * chronometers, idle means neither running nor active. An idle row has its counters greyed out
     * and shows start. Its stop button is hidden: INVISIBLE for a chronometer, so the space stays,
     * and GONE for a countdown. animate is passed through to the counter view, and immediate skips
     * switching the counters to enabled.
     */
    public void updateWidgetState(WidgetParcelableObject wo, boolean animate, boolean immediate) {
        switch (wo.kind) {
            case 0:
            case 2:
                if (!wo.running && !wo.isActive()) {
                    TimerCountersView tcv = ((TimerCountersView) findWidgetChildView(wo.widgetId, IdResources.countersView));
                    tcv.setAsDisabled(animate);
                } else {
                    if (!immediate) {
                        ((TimerCountersView) findWidgetChildView(wo.widgetId, IdResources.countersView)).setAsEnabled(animate);
                    }
                }
                if (wo.kind == 0) {
                    if (!wo.running && !wo.isActive()) {
                        findWidgetChildView(wo.widgetId, IdResources.set_from_historical).setVisibility(View.VISIBLE);
                    } else {
                        findWidgetChildView(wo.widgetId, IdResources.set_from_historical).setVisibility(View.GONE);
                    }
                }

                ButtonContainer pauseButtonContainer = (ButtonContainer) findWidgetChildView(wo.widgetId, IdResources.pause_button);
                if (wo.running) {
                    pauseButtonContainer.setVisibility(View.VISIBLE);
                } else {
                    pauseButtonContainer.setVisibility(View.GONE);
                }
                ButtonContainer startButtonContainer = (ButtonContainer) findWidgetChildView(wo.widgetId, IdResources.start_button);
                // Start stays visible while the object is active, even if it is running. For
                // example, running=true and active=true shows start, pause and stop together.
                if (wo.running && !wo.isActive()) {
                    startButtonContainer.setVisibility(View.GONE);
                } else {
                    startButtonContainer.setVisibility(View.VISIBLE);
                }
                ButtonContainer stopButtonContainer = (ButtonContainer) findWidgetChildView(wo.widgetId, IdResources.stop_button);
                if (wo.running || wo.isActive()) {
                    stopButtonContainer.setVisibility(View.VISIBLE);
                } else {
                    if (wo.kind == 2) {
                        stopButtonContainer.setVisibility(View.INVISIBLE);
                    } else {
                        stopButtonContainer.setVisibility(View.GONE);
                    }
                }
                break;
            case 1:
                // An enabled alarm shows move-to-next-day and disable, and hides enable and
                // set-from-history. A stopped alarm is the reverse, and its counters are always
                // greyed out.
                if (wo.running) {
                    View moveNextButtonContainer = findWidgetChildView(wo.widgetId, IdResources.move_next_button_container);
                    moveNextButtonContainer.setVisibility(View.VISIBLE);
                    View disableButtonContainer = findWidgetChildView(wo.widgetId, IdResources.disable_alarm_button_container);
                    disableButtonContainer.setVisibility(View.VISIBLE);
                    View enableButtonContainer = findWidgetChildView(wo.widgetId, IdResources.enable_alarm_button_container);
                    enableButtonContainer.setVisibility(View.GONE);
                    View setFromHistorical = findWidgetChildView(wo.widgetId, IdResources.set_from_historical);
                    setFromHistorical.setVisibility(View.GONE);
                    if (!immediate) {
                        ((TimerCountersView) findWidgetChildView(wo.widgetId, IdResources.countersView)).setAsEnabled(animate);
                    }
                } else {
                    View setFromHistorical = findWidgetChildView(wo.widgetId, IdResources.set_from_historical);
                    setFromHistorical.setVisibility(View.VISIBLE);
                    View moveNextButtonContainer = findWidgetChildView(wo.widgetId, IdResources.move_next_button_container);
                    moveNextButtonContainer.setVisibility(View.GONE);
                    View disableButtonContainer = findWidgetChildView(wo.widgetId, IdResources.disable_alarm_button_container);
                    disableButtonContainer.setVisibility(View.GONE);
                    View enableButtonContainer = findWidgetChildView(wo.widgetId, IdResources.enable_alarm_button_container);
                    enableButtonContainer.setVisibility(View.VISIBLE);
                    ((TimerCountersView) findWidgetChildView(wo.widgetId, IdResources.countersView)).setAsDisabled(animate);
                }
                // Alarms also redraw their repeat-day markers from repeatDays.
                updateRepeatingDays(wo);
                break;
        }
        // This only switches the icon to the widget one; nothing in this method switches it back.
        if (wo.widgetRelated) {
            ImageView relatedIcon = (ImageView) findWidgetChildView(wo.widgetId, IdResources.widget_app_related_icon);
            relatedIcon.setImageResource(DrawableIds.timers_with_widgets);
        }
        // These steps apply to every kind, and each looks up child views by widget id, so the row
        // must already be in widgetOrder.
        updateTitle(wo);
        updateTypeIcon(wo);
        updateCounters(wo);
        updatePreviewIcon(wo);
        updateColorBar(wo);
        widgets.put(wo.widgetId, wo);
    }

    public void updateColorBar(WidgetParcelableObject wo) {
        View colorBar = findWidgetChildView(wo.widgetId, IdResources.color_bar_container);
        // color is read here. setStatusBarColor and customizeWidget write the
        // color into it.
        colorBar.setBackgroundColor(wo.color);
    }

    public void updateTitle(WidgetParcelableObject wo) {
        TextView title = (TextView) findWidgetChildView(wo.widgetId, IdResources.title_textview);
        title.setText(wo.label);
    }

    /**
     * Picks the on or off icon from the object's theme by kind and running state. A missing icon
     * view is logged and the map is left as it was.
     */
    public void updateTypeIcon(WidgetParcelableObject wo) {
        ImageView typeIcon = (ImageView) findWidgetChildView(wo.widgetId, IdResources.timer_type_on_off_icon);
        if (typeIcon == null) {
            TimerWidgetsApplication.logger.log("TimersListFragment", "timer type icon not found for widgetid " + wo.widgetId);
        } else {
            WidgetTheme theme = themeManager.getStyle(wo.type, activity);
            switch (wo.kind) {
                case 1:
                    if (wo.running) {
                        typeIcon.setImageResource(theme.alarmOn);
                    } else {
                        typeIcon.setImageResource(theme.alarmOff);
                    }
                    break;
                case 2:
                    if (wo.running) {
                        typeIcon.setImageResource(theme.chronometerOn);
                    } else {
                        typeIcon.setImageResource(theme.chronometerOff);
                    }
                    break;
                case 0:
                    if (wo.running) {
                        typeIcon.setImageResource(theme.countdownOn);
                    } else {
                        typeIcon.setImageResource(theme.countdownOff);
                    }
                    break;
            }
            widgets.put(wo.widgetId, wo);
        }
    }

    public void updateCounters(WidgetParcelableObject wo) {
        TimerCountersView tcv = (TimerCountersView) findWidgetChildView(wo.widgetId, IdResources.countersView);
        tcv.setText(wo.timerObject);
        widgets.put(wo.widgetId, wo);
    }

    public void updatePreviewIcon(WidgetParcelableObject wo) {
        // Alarm rows have no preview icon, so kind 1 is skipped entirely.
        if (wo.kind != 1) {
            ImageView previewButton = (ImageView) findWidgetChildView(wo.widgetId, IdResources.preview_on_off_icon);
            if (previewButton == null) {
                TimerWidgetsApplication.logger.log("TimersListFragment", "previewButton not found for widgetid " + wo.widgetId);
            } else {
                WidgetTheme theme = themeManager.getStyle(wo.type, activity);
                if (wo.previewEnabled) {
                    previewButton.setImageResource(theme.previewOn);
                } else {
                    previewButton.setImageResource(theme.previewOff);
                }
                widgets.put(wo.widgetId, wo);
            }
        }
    }

    /**
     * repeatDays is handed to the counters view as a character array, one entry per character of
     * the string.
     */
    public void updateRepeatingDays(WidgetParcelableObject wo) {
        ((TimerCountersView) findWidgetChildView(wo.widgetId, IdResources.countersView)).setSelectedDeselectedDays(wo.repeatDays.toCharArray());
        widgets.put(wo.widgetId, wo);
    }

    /**
     * Returns null instead of throwing. An id missing from widgetOrder is logged. Any exception
     * during the lookup is logged with index, which still holds -2 if indexOf itself failed; that
     * value tells this case apart from -1, not found.
     */
    protected View findWidgetChildView(int widgetId, int resId) {
        View rv = null;
        int index = -2;
        try {
            // indexOf boxes the int and compares with equals, so ids match by value.
            index = widgetOrder.indexOf(widgetId);
            if (index == -1) {
                TimerWidgetsApplication.logger.log("TimersListFragment", "widgetId " + widgetId + " not found!");
            } else {
                rv = pageContent.getChildAt(index).findViewById(resId);
            }
        } catch (Exception x) {
            TimerWidgetsApplication.logger.logException("TimersListFragment", "trying to retrieve layout at index " + index + " for widgetID " + widgetId, x);
        }
        return rv;
    }

    /**
     * Looks up by key in widgets. A missing id is logged and yields null, which handleViewAction
     * and customizeWidget treat as a reason to do nothing.
     */
    protected WidgetParcelableObject getWidgetObject(int widgetId) {
        WidgetParcelableObject wo = (WidgetParcelableObject) widgets.get(widgetId);
        if (wo == null) {
            TimerWidgetsApplication.logger.log("TimersListFragment", "wo is null for widgetId " + widgetId);
            return null;
        }
        return wo;
    }

    /**
     * The same lookup as findWidgetChildView, but it returns the whole row and does not catch
     * exceptions.
     */
    protected View findWidgetView(int widgetId) {
        int index = widgetOrder.indexOf(widgetId);
        if (index == -1) {
            TimerWidgetsApplication.logger.log("TimersListFragment", "widgetId " + widgetId + " not found!");
            return null;
        }
        return pageContent.getChildAt(index);
    }

    /**
     * Removes the object, the row and its widgetOrder entry together, which keeps the index match.
     * An id without a row is still removed from the map. When the map becomes empty, the empty
     * message is shown.
     */
    protected void removeWidget(int widgetId) {
        widgets.remove(widgetId);
        int index = widgetOrder.indexOf(widgetId);
        if (index != -1) {
            pageContent.removeViewAt(index);
            // index is a primitive int, so this removes by position, not by Integer value.
            widgetOrder.remove(index);
        }
        if (widgets.size() == 0) {
            updateEmptyText();
        }
    }

    /**
     * The widget is looked up from the tag's action field, and the tag's operation field is used
     * as the action code.
     */
    protected void handleViewAction(View v, ViewTag vt) {
        WidgetParcelableObject wo = getWidgetObject(vt.action);
        if (wo != null) {
            performAction(wo, vt.operation);
        }
    }

    /**
     * The open contextual mode, if any; set by showActionMode and finished in onPause.
     */
    ActionMode actionMode;

    /**
     * There are three cases. With no callback yet, one is made for the widget and the mode is
     * started. With a callback but no open widget, the callback is pointed at the widget and the
     * mode is started again. While another widget's mode is open, that widget's item animation is
     * finished, the callback is retargeted and the open mode is invalidated instead of restarted.
     */
    void showActionMode(int widgetId) {
        if (actionModeCallback == null) {
            actionModeCallback = new ActionModeCallback(this, (WidgetParcelableObject) widgets.get(widgetId));
            actionMode = activity.startActionMode(actionModeCallback);
        } else {
            if (actionModeWidgetId == -1) {
                actionModeCallback.setWidget((WidgetParcelableObject) widgets.get(widgetId));
                actionMode = activity.startActionMode(actionModeCallback);
            } else {
                actionModeCallback.finishItemAnimation(actionModeWidgetId);
                actionModeCallback.setWidget((WidgetParcelableObject) widgets.get(widgetId));
                actionMode.invalidate();
            }
        }
    }

    /**
     * Redraws the row as running with animation. Countdowns and chronometers are then added to the
     * shared ticker, which is built the first time one is needed.
     */
    public void startCounting(WidgetParcelableObject wo) {
        updateWidgetState(wo, true,false);
        if (wo.kind != 1) {
            if (ticker == null) {
                ticker = new WidgetTickThread(tickListener, 43L);
            }
            ticker.addWidget(wo);
        }
    }

    @SuppressLint("NewApi")
    public void refreshWidget(WidgetParcelableObject wo) {
        // In the running-timers list any refresh removes the row instead of redrawing it, and the
        // options menu is rebuilt; other modes redraw the row with animation.
        if (host.getListMode() == TimerListMode.RUNNING_TIMERS) {
            removeWidget(wo.widgetId);
            activity.invalidateOptionsMenu();
        } else {
            updateWidgetState(wo, true,false);
        }
    }

    /**
     * Copies the editable settings from the returned object onto the stored one, redraws the color
     * and title, and sends the returned object to the service as customized_timer. Repeat days are
     * taken only for an alarm that is not running; otherwise the stored days stay.
     */
    public void customizeWidget(WidgetParcelableObject widgetDataObject) {
        WidgetParcelableObject wo = getWidgetObject(widgetDataObject.widgetId);
        if (wo == null) {
            TimerWidgetsApplication.logger.log("TimersListFragment", " wo is null unable to customize");
            return;
        }
        wo.color = widgetDataObject.color;
        wo.label = widgetDataObject.label;
        wo.notificationType = widgetDataObject.notificationType;
        wo.volume = widgetDataObject.volume;
        wo.volumeIncreasing = widgetDataObject.volumeIncreasing;
        wo.ringtone= widgetDataObject.ringtone;
        if (wo.kind == 1 && !wo.running) {
            wo.repeatDays = widgetDataObject.repeatDays;
            updateRepeatingDays(wo);
        }
        updateColorBar(wo);
        updateTitle(wo);
        Intent intent = host.createStartIntent(0);
        intent.setAction("customized_timer");
        intent.putExtra("widget_id", wo.widgetId);
        intent.putExtra("provider_class", wo.providerClass);
        intent.putExtra("widget_object", widgetDataObject);
        activity.startService(intent);
    }

    /**
     * Adds a row only when the object matches the current kind filter; the list mode is not
     * checked. A filtered-out object is neither drawn nor stored, and a toast is shown instead.
     * For example, with the ALARM filter a countdown (kind 0) is not added.
     */
    public void addWidgetToList(WidgetParcelableObject wo) {
        boolean added = true;
        switch (host.getTimerFilter()) {
            case ALL_TIMERS:
                addWidgetView(wo, -1);
                widgets.put(wo.widgetId, wo);
                break;
            case COUNTDOWN:
                if (wo.kind == 0) {
                    addWidgetView(wo, -1);
                    widgets.put(wo.widgetId, wo);
                } else {
                    added = false;
                }

                break;
            case ALARM:
                if (wo.kind == 1) {
                    addWidgetView(wo, -1);
                    widgets.put(wo.widgetId, wo);
                } else {
                    added = false;
                }
                break;
            case CHRONOMETER:
                if (wo.kind == 2) {
                    addWidgetView(wo, -1);
                    widgets.put(wo.widgetId, wo);
                } else {
                    added = false;
                }
                break;
            default:
                added = false;
                break;
        }
        // Covers the first row added to an empty list, where the empty message was showing.
        if (widgets.size() > 0 && scrollView.getVisibility() == View.GONE) {
            scrollView.setVisibility(View.VISIBLE);
            noItemTextView.setVisibility(View.GONE);
        }
        if (!added) {
            TimerUtils.showToast(StringResourceIds.timer_added_not_in_user_view, activity);
        }
    }

    /**
     * Dispatches an action code. The codes are: 0 stop, 2 start, 4 pause, 1 counter tap, 3 preview
     * toggle, 5 set for next day, 6 reapply the stored time, 8 alarm time picker, 22 set from
     * history, 23 customize, 20 cancellation dialog. Other codes do nothing here. Pause is the
     * only case that changes the row and the stored object before its intent is sent.
     */
    public void performAction(WidgetParcelableObject wo, int action) {
        Intent intent;
        switch (action) {
            case 0:
                intent = host.createStartIntent(0);
                intent.setAction("stop_timer");
                if (wo.kind != 1) {
                    // Only countdowns and chronometers are on the ticker, so local ticking stops
                    // for them before the service is asked to stop.
                    if (ticker != null) {
                        ticker.removeWidget(wo.widgetId);
                    }
                }
                intent.putExtra("widget_id", wo.widgetId);
                intent.putExtra("provider_class", wo.providerClass);
                activity.startService(intent);
                break;
            case 2:
                // A countdown that is neither running nor active opens the duration picker with a
                // fresh TimerObject instead of sending start_timer.
                if (wo.kind == 0) {
                    if (wo.running || wo.isActive()) {
                        intent = host.createStartIntent(0);
                        intent.setAction("start_timer");
                        intent.putExtra("widget_id", wo.widgetId);
                        intent.putExtra("provider_class", wo.providerClass);
                        activity.startService(intent);
                    } else {
                       // Checking the fragment tag first keeps repeated taps from stacking a
                       // second picker.
                       if (host.getHostFragmentManager().findFragmentByTag("CountdownTimePicker_fragment") == null) {
                           CountdownTimeDialogFragment ctdf = CountdownTimeDialogFragment.newInstance(new TimerObject(),wo.widgetId);
                           ctdf.show(host.getHostFragmentManager().beginTransaction(), "CountdownTimePicker_fragment");
                       }
                    }
                } else {
                    intent = host.createStartIntent(0);
                    intent.setAction("start_timer");
                    intent.putExtra("widget_id", wo.widgetId);
                    intent.putExtra("provider_class", wo.providerClass);
                    activity.startService(intent);
                }
                break;
            case 4:
                // Nothing happens if the object is not running or no ticker exists.
                if (wo.running) {
                    if (ticker != null) {
                        // removeWidget returns the stop moment. A chronometer stores elapsed time:
                        // primaryTime 10000 and pausedAt 25000 give 15000. A countdown stores the
                        // time left: primaryTime 100000 and pausedAt 40000 give 60000. primaryTime
                        // is then cleared and the row redrawn as paused before the service gets
                        // the same timestamp.
                        long pausedAt = ticker.removeWidget(wo.widgetId);
                        if (wo.kind == 2) {
                            wo.timerObject.setDuration(pausedAt - wo.timerObject.primaryTime);
                        } else {
                            wo.timerObject.setDuration(wo.timerObject.primaryTime - pausedAt);
                        }
                        wo.timerObject.primaryTime =0;
                        wo.running = false;
                        updateWidgetState(wo, true,false);
                        intent = host.createStartIntent(0);
                        intent.setAction("pause_timer");
                        intent.putExtra("widget_id", wo.widgetId);
                        intent.putExtra("provider_class", wo.providerClass);
                        intent.putExtra("time_stamp", pausedAt);
                        intent.putExtra("is_from_activity", true);
                        activity.startService(intent);
                    }
                }
                break;
            case 1:
                if (wo.kind == 0) {
                    if (host.getHostFragmentManager().findFragmentByTag("CountdownTimePicker_fragment") == null) {
                        CountdownTimeDialogFragment ctdf = CountdownTimeDialogFragment.newInstance(new TimerObject(),wo.widgetId);
                        ctdf.show(host.getHostFragmentManager().beginTransaction(), "CountdownTimePicker_fragment");
                    }
                } else if (wo.kind == 2) {
                    // A running chronometer sends save_lap with its current timer object. A
                    // stopped one is treated as a start tap by calling this method again with code
                    // 2.
                    if (wo.running) {
                        intent = host.createStartIntent(0);
                        intent.setAction("save_lap");
                        intent.putExtra("widget_id", wo.widgetId);
                        intent.putExtra("timer_object", wo.timerObject);
                        intent.putExtra("provider_class", wo.providerClass);
                        activity.startService(intent);
                    } else {
                        performAction(wo, 2);
                    }
                }
                break;
            case 3:
                intent = host.createStartIntent(0);
                intent.setAction("switch_preview_button");
                intent.putExtra("widget_id", wo.widgetId);
                intent.putExtra("provider_class", wo.providerClass);
                activity.startService(intent);
                break;
            case 5:
                intent = host.createStartIntent(0);
                intent.setAction("set_for_next_day");
                intent.putExtra("widget_id", wo.widgetId);
                intent.putExtra("provider_class", wo.providerClass);
                activity.startService(intent);
                break;
            case 6:
                // Passes the object's own timer object back in; for an alarm this recomputes the
                // next fire time from its stored hours and minutes.
                applyTimerObject(wo.timerObject, wo.widgetId);
                break;
            case 8:
               if (host.getHostFragmentManager().findFragmentByTag("AlarmTimePicker_fragment") == null) {
                   // The picker opens with the stored hour of day and minutes as its starting
                   // time.
                   TimePickerDialogFragment tpdf = TimePickerDialogFragment.newInstance(getString(StringResourceIds.set_time_dialog_title), wo.widgetId, wo.timerObject.getHourOfDay(), wo.timerObject.minutes);
                   tpdf.show(host.getHostFragmentManager().beginTransaction(), "AlarmTimePicker_fragment");
               }
               break;
            case 22:
              if (host.getHostFragmentManager().findFragmentByTag("set_from_chronology_fragment") == null) {
                  SetFromHistoryDialogFragment sfhdf = SetFromHistoryDialogFragment.newInstance(wo);
                  sfhdf.show(host.getHostFragmentManager().beginTransaction(), "set_from_chronology_fragment");
              }
              break;
            case 23:
                // Clearing the id keeps onResume from reopening the action mode when the editor
                // returns.
                actionModeWidgetId = -1;
                intent = host.createStartIntent(14);
                intent.putExtra("widget_object", wo);
                intent.putExtra("operation_mode", 0);
                intent.putExtra("is_from_preview",host.isCustomizable());
                // The request code RESULT_FIRST_USER is the one onActivityResult checks.
                startActivityForResult(intent, Activity.RESULT_FIRST_USER);
                break;
            case 20:
                // The dialog tag includes the code, giving TimersListFragment20. The dialog's Tag
                // carries the widget id and the code.
                if (host.getHostFragmentManager().findFragmentByTag("TimersListFragment"+action) == null) {
                    String title=activity.getString(StringResourceIds.confirm_timer_cancellation_title);
                    title= TimerUtils.formatWidgetName(activity, title, wo.kind);
                    String message=activity.getString(StringResourceIds.confirm_timer_cancellation_message);
                    String yes=activity.getString(StringResourceIds.confirm_timer_cancellation_positive_button);
                    String no=activity.getString(StringResourceIds.confirm_timer_cancellation_negative_button);
                    SimpleMessageDialogFragment smdf = SimpleMessageDialogFragment.newInstance( title,  message,   yes,   no, new SimpleMessageDialogFragment.Tag(wo.widgetId, action));
                    smdf.show(host.getHostFragmentManager().beginTransaction(), "TimersListFragment"+action);
                }

                break;
        }
    }

    @SuppressLint("NewApi")
    public void refreshAll() {
        // The same rebuild that onResume does, followed by a menu refresh.
        refreshList();
        activity.invalidateOptionsMenu();
    }

    public MessageDialogCallback getTimerDialogListener() {
        return timerDialogListener;
    }

    /**
     * Fills the top clock with the current time, set as an alarm-style TimerObject. onCreateView
     * calls it in customizable mode.
     */
    public void updateCurrentTime() {
        TimerObject timerObject=new TimerObject();
        timerObject.setAlarmTime(System.currentTimeMillis(), getActivity());
        currentTimeView.setText(timerObject);
    }

      /**
       * For a countdown, the given object replaces the stored one with primaryTime cleared and is
       * sent with start_timer. For an alarm, the next fire time is computed from the given hours
       * and minutes and the stored repeatDays, written into the stored timer object, and sent with
       * set_alarm. For a chronometer the kind is logged and nothing is sent.
       */
      public void applyTimerObject(TimerObject timerObject, int widgetId) {
          Intent intent;
        WidgetParcelableObject wo = (WidgetParcelableObject) widgets.get(widgetId);
        if (wo == null) {
            TimerWidgetsApplication.logger.log("TimersListFragment", "unable to find widgetId " + widgetId);
        } else {
            intent = host.createStartIntent(0);

            switch (wo.kind) {
                case 0:
                    timerObject.primaryTime = 0;
                    wo.timerObject = timerObject;
                    intent.setAction("start_timer");
                    intent.putExtra("timer_object", timerObject);
                    break;
                case 1:
                    long firetime = TimerUtils.nextAlarmTime(timerObject.hours, timerObject.minutes, wo.repeatDays);
                    wo.timerObject.primaryTime = firetime;
                    intent.setAction("set_alarm");
                    intent.putExtra("firetime", firetime);
                    break;
                default:
                    TimerWidgetsApplication.logger.log("TimersListFragment", "invalid timer type: " + wo.kind);
                    return;
            }
            intent.putExtra("widget_id", widgetId);
            intent.putExtra("provider_class", wo.providerClass);
            activity.startService(intent);
        }
    }

    /**
     * Expects widgetId to be present in widgets. Redraws the day markers first, then sends the
     * same string to the service.
     */
    public void setRepeatingDays(int widgetId, String repeatingDays) {
        Intent intent;
        WidgetParcelableObject wo = (WidgetParcelableObject) widgets.get(widgetId);
        wo.repeatDays=repeatingDays;
        updateRepeatingDays(wo);
        intent = host.createStartIntent(0);
        intent.setAction("set_repeating_days");
        intent.putExtra("widget_id", widgetId);
        intent.putExtra("provider_class", wo.providerClass);
        intent.putExtra("repeating_days_string", repeatingDays);
        activity.startService(intent);
    }

    public void setStatusBarColor(int widgetId, int color) {
        Intent intent;
        WidgetParcelableObject wo = (WidgetParcelableObject) widgets.get(widgetId);
        // The color is stored in wo.color, which updateColorBar reads.
        wo.color=color;
        updateColorBar(wo);
        // After the bar is redrawn locally, the same color goes to the service as new_color.
        intent = host.createStartIntent(0);
        intent.setAction("set_status_bar_color");
        intent.putExtra("widget_id", widgetId);
        intent.putExtra("provider_class", wo.providerClass);
        intent.putExtra("new_color", color);
        activity.startService(intent);
    }

    /**
     * Only a RESULT_OK answer to the customize request is kept. It is applied in onResume, after
     * the rows are rebuilt, rather than here; any other request or result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case Activity.RESULT_FIRST_USER:
                if (resultCode == Activity.RESULT_OK) {
                    pendingWidget=data.getParcelableExtra("widget_object");
                }
                break;
            default:
        }
    }

}
