/*
 * Shows a dialog listing earlier countdowns or alarms so a widget can be set from one of them.
 * newInstance stores the widget in the arguments, and onCreate reads it back and takes the timer
 * type from its kind. onResume starts a HistoryLoadTask, which fills the adapter field and calls
 * showResults to show either the list or a no-items message. The package-private fields are shared
 * with the history listeners, which read the widget, type and adapter and report through the
 * callback before calling dismissDialog.
 */
package com.velrodor.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.velrodor.timerwidgets.IdResources;
import com.velrodor.timerwidgets.LayoutResources;
import com.velrodor.timerwidgets.StringResourceIds;
import com.velrodor.timerwidgets.TimerWidgetsApplication;
import com.velrodor.timerwidgets.WidgetParcelableObject;
import com.velrodor.timerwidgets.customviews.TextViewCustom;
import com.velrodor.timerwidgets.database.DatabaseManager;
import com.quarorel.adapters.SelectableListAdapter;

public class SetFromHistoryDialogFragment extends SherlockDialogFragment {

    WidgetParcelableObject widget;
    WidgetSelectionListener callback;

    DatabaseManager database;
    int timerType;

    private ListView historyList;
    SelectableListAdapter adapter;
    private TextViewCustom noItemText;
    private ProgressBar progressBar;

    private Bundle arguments;
    private HistoryLoadTask loadTask;

    public static SetFromHistoryDialogFragment newInstance(WidgetParcelableObject widget) {
        SetFromHistoryDialogFragment fragment = new SetFromHistoryDialogFragment();

        Bundle args = new Bundle();
        args.putParcelable("widget_object", widget);
        fragment.setArguments(args);
        return fragment;
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The hosting activity must implement WidgetSelectionListener. Otherwise the cast
            // fails at attach time, before any dialog is shown.
            callback = (WidgetSelectionListener)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement AlarmRecurrenceCallbackInterface");
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        arguments = getArguments();
        // The value -1 marks a missing widget argument; onResume dismisses the dialog instead of
        // loading when it sees it.
        timerType = -1;
        if (arguments!=null) {
            widget = arguments.getParcelable("widget_object");
            timerType = widget.kind;
        }
        database = DatabaseManager.getInstance(getActivity());
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutResources.dialog_set_from_chronology, container, false);
        historyList = (ListView)view.findViewById(IdResources.listview);
        noItemText = (TextViewCustom)view.findViewById(IdResources.no_item_textview);
        progressBar = (ProgressBar)view.findViewById(IdResources.progress_bar);

        //button
        Button cancelButton = (Button)view.findViewById(IdResources.cancel_button);
        cancelButton.setOnClickListener(cancelClickListener);
        return view;
    }

    /**
     * The listeners are created in field initialisers with this, so they exist from construction,
     * before any view is built.
     */
    private AdapterView.OnItemClickListener itemClickListener = new HistoryItemClickListener(this);

    private View.OnClickListener cancelClickListener = new HistoryCancelClickListener(this);

    private DialogInterface.OnKeyListener keyListener = new HistoryKeyListener(this);

    final void dismissDialog() {
        getDialog().dismiss();
    }

    public void onResume() {
        super.onResume();
        getDialog().setOnKeyListener(keyListener);
        // Touches outside the dialog do not close it, so leaving goes through the cancel button,
        // the back key or an item, each of which notifies the callback.
        getDialog().setCanceledOnTouchOutside(false);
        if (timerType==-1) {
            TimerWidgetsApplication.logger.log("SetFromHistoricalDialogFragment", "timertype not valid");
            dismissDialog();
        } else {
            // The null check keeps a later resume of the same fragment from starting a second
            // load.
            if (loadTask==null) {
                loadTask = new HistoryLoadTask(this);
                loadTask.execute();
            }
        }
    }

    final void showResults() {
        // Both branches end by hiding the progress bar. The list and its click listener are
        // attached only when the adapter has items; otherwise the message matching the widget kind
        // is shown, countdown for 0 and alarm for any other kind.
        if (adapter.getCount()==0) {
            if (widget.kind==0) {
                noItemText.setText(getActivity().getString(StringResourceIds.set_from_history_no_countdown));
            } else {
                noItemText.setText(getActivity().getString(StringResourceIds.set_from_history_no_alarm));
            }
            noItemText.setVisibility(View.VISIBLE);
        } else {
            historyList.setAdapter(adapter);
            historyList.setOnItemClickListener(itemClickListener);
            historyList.setVisibility(View.VISIBLE);
        }
        progressBar.setVisibility(View.GONE);
    }
}
