/*
 * Shows a list of timer types from a WidgetTypeAdapter and reports the chosen one to the hosting
 * activity, which must implement TimerTypeListener. The adapter is kept in a field because the
 * item listener reads items from it by position.
 */
package com.velrodor.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.velrodor.timerwidgets.IdResources;
import com.velrodor.timerwidgets.LayoutResources;
import com.velrodor.timerwidgets.StringResourceIds;
import com.velrodor.timerwidgets.picker.WidgetTypeAdapter;

public class TimerPickerDialogFragment extends SherlockDialogFragment {

    protected TimerTypeListener callback;
    protected BaseAdapter timerAdapter;

    public TimerPickerDialogFragment() {
    }

    public static TimerPickerDialogFragment newInstance() {
        return new TimerPickerDialogFragment();
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            callback = (TimerTypeListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement TimerDialogPickerInterface");
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // DialogFragment creates its dialog before onCreateView runs, so the title and
        // outside-touch behaviour can be set here.
        getDialog().setTitle(getActivity().getString(StringResourceIds.dialog_add_new_timer));

        getDialog().setCanceledOnTouchOutside(false);

        View view = inflater.inflate(LayoutResources.dialog_timer_picker, container, false);

        //listview
        ListView listView = (ListView)view.findViewById(IdResources.listview);
        // A new adapter is made for each created view, replacing the one the item listener reads.
        timerAdapter = new WidgetTypeAdapter(getActivity());
        listView.setAdapter(timerAdapter);
        listView.setOnItemClickListener(itemClickListener);

        //button
        view.findViewById(IdResources.cancel_button).setOnClickListener(new TimerPickerCancelListener(this));
        return view;
    }

    /**
     * Created at construction with this, so the listener already exists when onCreateView attaches
     * it to the list.
     */
    private AdapterView.OnItemClickListener itemClickListener = new TimerPickItemClickListener(this);
}
