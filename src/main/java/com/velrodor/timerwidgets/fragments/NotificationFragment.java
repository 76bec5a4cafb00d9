/*
 * Shows the alert screen for fired timers: a list of widgets, the current time, and stop, silence
 * and snooze buttons. Sound is handled by a retained PhoneStateFragment found or added under a
 * fixed tag, so it carries on through activity recreation; hideViews pauses it. Widgets that fire
 * while the screen is open arrive through addItem and are queued on NotificationHandler. They are
 * inserted at the top and also kept in addedItems, which onSaveInstanceState saves and
 * onActivityCreated restores. The selected row index is mirrored in the arguments bundle so it
 * survives recreation.
 */
package com.velrodor.timerwidgets.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.velrodor.timerwidgets.IdResources;
import com.velrodor.timerwidgets.LayoutResources;
import com.velrodor.timerwidgets.StringResourceIds;
import com.velrodor.timerwidgets.TimerObject;
import com.velrodor.timerwidgets.WidgetParcelableObject;
import com.velrodor.timerwidgets.customviews.ButtonCustom;
import com.velrodor.timerwidgets.customviews.TimerCountersView;
import com.velrodor.timerwidgets.picker.WidgetHistoryAdapter;
import com.quarorel.typefaces.Utils;

import java.util.ArrayList;

public class NotificationFragment extends Fragment {

    /**
     * Rows shown in the list, newest first; onCreate seeds it with the widget from the arguments.
     */
    protected ArrayList items;
    /**
     * Widgets added while the screen was open, newest first; it stays null until the first add or
     * a restore.
     */
    protected ArrayList addedItems;
    protected Bundle arguments;
    protected ListView list;
    protected TimerCountersView counters;
    protected ActivityCallback activityCallback;
    protected Context context;

    protected WidgetParcelableObject widget;
    protected WidgetHistoryAdapter adapter;
    protected NotificationHandler handler;
    /**
     * Index of the highlighted row in items.
     */
    protected int selected;
    private ButtonCustom snoozeButton;
    private PhoneStateFragment phoneStateFragment;

    public static NotificationFragment newInstance(WidgetParcelableObject widget) {
        NotificationFragment fragment = new NotificationFragment();
        Bundle args = new Bundle();
        args.putParcelable("widget_object", widget);
        args.putInt("item_selected", 0);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            context = activity;
            activityCallback = (ActivityCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement TimerActivityInterface");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        items = new ArrayList();
        arguments = getArguments();
        selected = 0;
        if (arguments != null) {
            // Read from the arguments, which newInstance sets to 0 and ItemClickListener and
            // NotificationHandler update.
            selected = arguments.getInt("item_selected");

            widget = arguments.getParcelable("widget_object");
            items.add(widget);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            addedItems = savedInstanceState.getParcelableArrayList("live_added");
        }

        FragmentManager fm = getFragmentManager();
        // Reuses the retained PhoneStateFragment after recreation, so a second player is not
        // created and the alert is not restarted from scratch.
        phoneStateFragment =  (PhoneStateFragment) fm.findFragmentByTag("notification_manager_fragment");
        if (phoneStateFragment == null) {
            phoneStateFragment = PhoneStateFragment.newInstance(widget);
            // The target link ties the sound fragment back to this screen.
            phoneStateFragment.setTargetFragment(this, 0);
            fm.beginTransaction().add(phoneStateFragment, "notification_manager_fragment").commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View result = inflater.inflate(LayoutResources.fragment_notification, container, false);

        list = (ListView) result.findViewById(IdResources.listview);
        // The listener field is set at construction, before the view is created, so it is never
        // null here.
        list.setOnItemClickListener(itemClickListener);

        snoozeButton = (ButtonCustom) result.findViewById(IdResources.snooze_button);
        // The action codes match ButtonClickListener's switch: 4 stops, 6 snoozes and 5 silences.
        setupButton(result, IdResources.stop_notification_button, 4);
        setupButton(result, IdResources.snooze_button,            6);
        setupButton(result, IdResources.silent_notification_button, 5);

        counters = (TimerCountersView) result.findViewById(IdResources.currentTimeView);

        return result;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The handler exists only between onStart and onStop, so addItem needs the fragment to be
        // started.
        handler = new NotificationHandler(this);

        if (addedItems != null) {
            for (WidgetParcelableObject o : (ArrayList<WidgetParcelableObject>)addedItems) {
                items.add(0, o);
            }
        }

        // The adapter is rebuilt on each start with the current items and selection.
        adapter = new WidgetHistoryAdapter(context, items, selected);
        list.setAdapter(adapter);

        updateSnoozeLabel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The clock shows the time at each resume only.
        updateClock();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (handler != null) {
            handler.cancelPending();
            handler = null;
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

    public void dismiss() {
        hideViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // addedItems may be null here, and onActivityCreated then reads back null.
        outState.putParcelableArrayList("live_added", addedItems);
    }

    public void updateSnoozeLabel() {
        if (widget.kind == 0) {
            snoozeButton.setText(getActivity().getString(StringResourceIds.snooze_countdown));
        } else {
            snoozeButton.setText(getActivity().getString(StringResourceIds.snooze_alarm));
        }
    }

    public void updateClock() {
        TimerObject timerObject = new TimerObject();
        timerObject.setAlarmTime(System.currentTimeMillis(), getActivity());
        counters.setText(timerObject);
    }

    private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

    private View.OnClickListener buttonClickListener = new ButtonClickListener(this);

    private void setupButton(View view, int id, int action) {
        Button button = (Button) view.findViewById(id);
        button.setTag(new ViewTag(action));
        button.setOnClickListener(buttonClickListener);
    }

    /**
     * When nothing is selected and the widget vibrates, this only dismisses. When the proximity
     * sensor snoozes a countdown (kind 0), it shows a toast and dismisses. Otherwise it
     * reschedules the widget through the service and closes the screen.
     */
    public void snooze(int minutes, boolean itemSelected, boolean proximitySensorMode) {
        if (!itemSelected && widget.vibrate) {
            hideViews();
            finishActivity();
        } else if (proximitySensorMode && widget.kind == 0) {
            Utils.showToast(StringResourceIds.proximity_sensor_enabled_only_for_alarms, context);
            hideViews();
            finishActivity();
        } else {
            Intent intent = activityCallback.createIntent(0);
            intent.setAction("start_timer");
            intent.putExtra("widget_id", widget.widgetId);
            intent.putExtra("is_from_snooze", true);
            intent.putExtra("provider_class", widget.providerClass);
            // One minute is 60000 ms. For example, 5 minutes gives 300000 ms, and the timer is due
            // at now plus 300000.
            long ms = 60000 * minutes;
            long timeSnooze = System.currentTimeMillis() + ms;
            switch (widget.kind){
                case 0:
                    // A countdown gets both its new end time and its new duration; an alarm gets
                    // only the new time; other kinds keep their timer values.
                    widget.timerObject.primaryTime = timeSnooze;
                    widget.timerObject.secondaryTime = ms;
                    break;
                case 1:
                    widget.timerObject.primaryTime = timeSnooze;
                    break;
                default:
            }
            intent.putExtra("timer_object", widget.timerObject);
            context.startService(intent);
            hideViews();
            finishActivity();
        }
    }

    public void hideViews() {
        list.clearAnimation();
        list.invalidate();
        // Needs phoneStateFragment, which onActivityCreated sets.
        phoneStateFragment.pauseAlert();
    }

    public void finishActivity() {
        getActivity().finish();
    }

    public void addItem(WidgetParcelableObject item) {
        // The row is inserted later, when the handler runs the message, but the sound switches to
        // the new widget at once.
        handler.postAdd(item);
        phoneStateFragment.setWidget(item);
    }
}
