/*
 * Dialog for picking the weekdays on which a widget repeats. The day string from the widget object
 * becomes checkedValues, a char array that the list is rebuilt from on each resume and that
 * RecurrenceItemClickListener rewrites on every toggle. The OK listener compares it with the
 * widget's repeatDays and reports either a change or a cancel. Cancel and back report a cancel,
 * and all reports go to the attached activity as a RecurrenceCallback.
 */
package com.velrodor.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.velrodor.timerwidgets.IdResources;
import com.velrodor.timerwidgets.LayoutResources;
import com.velrodor.timerwidgets.StringResourceIds;
import com.velrodor.timerwidgets.WidgetParcelableObject;
import com.velrodor.timerwidgets.picker.DayCheckboxAdapter;
import com.velrodor.timerwidgets.timing.WeekdaySelection;
import com.quarorel.adapters.SelectableListAdapter;

public class RecurrenceDialogFragment extends DialogFragment {
	
	private Bundle arguments;
	protected char[] checkedValues;
	SelectableListAdapter adapter;
	WidgetParcelableObject widgetObject;
	RecurrenceCallback callback;
	private ListView listView;
	private AdapterView.OnItemClickListener itemClickListener = new RecurrenceItemClickListener(this);
	private View.OnClickListener okClickListener = new RecurrenceOkClickListener(this);
	private View.OnClickListener cancelClickListener = new RecurrenceCancelClickListener(this);
	private DialogInterface.OnKeyListener keyListener = new RecurrenceKeyListener(this);
	
	public static RecurrenceDialogFragment newInstance(WidgetParcelableObject obj) {
		RecurrenceDialogFragment fragment = new RecurrenceDialogFragment();
		Bundle args = new Bundle();
		args.putParcelable("widget_object", obj);
		// Kept under its own key so that onSaveInstanceState can overwrite it with the in-progress
		// selection.
		args.putString("checkedValues", obj.repeatDays);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Attaching fails with a ClassCastException unless the activity implements
			// RecurrenceCallback.
			this.callback = (RecurrenceCallback)activity;
		} catch(final ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement AlarmRecurrenceCallbackInterface");
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.arguments = this.getArguments();
		if(this.arguments != null) {
			this.widgetObject = arguments.getParcelable("widget_object");
			// repeatDays must not be null, since the string is turned straight into a char array.
			this.checkedValues = arguments.getString("checkedValues").toCharArray();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		final View view = inflater.inflate(LayoutResources.dialog_alarm_recurrence_set, container, false);
		this.listView = (ListView) view.findViewById(IdResources.listview);
		this.listView.setOnItemClickListener(this.itemClickListener);
		((Button)view.findViewById(IdResources.ok_button)).setOnClickListener(this.okClickListener);
		((Button)view.findViewById(IdResources.cancel_button)).setOnClickListener(this.cancelClickListener);
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		this.getDialog().setTitle(StringResourceIds.alarm_recurrence_set_dialog_title);
		this.getDialog().setOnKeyListener(this.keyListener);
		
		// Rebuilt from checkedValues on each resume, so toggles made before a pause are shown
		// again.
		this.adapter = new DayCheckboxAdapter(this.getActivity(), WeekdaySelection.buildWeek(this.checkedValues));
		this.listView.setAdapter(this.adapter);
	}
	
	@Override
	public void onSaveInstanceState(Bundle state) {
		super.onSaveInstanceState(state);
		// Stores the current selection in the arguments bundle, the same bundle that onCreate
		// reads checkedValues from.
		this.arguments.putString("checkedValues", new String(this.checkedValues));
	}
}
