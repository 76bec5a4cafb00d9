/*
 * Shows the platform's 24-hour time picker for one widget and reports the outcome to the attached
 * TimerSelectionListener. Set, the cancel button, the back key and a cancel by outside tap each go
 * through a listener that checks and sets the shared finished flag. As a result, only the first of
 * them reports and dismisses.
 */
package com.velrodor.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.Calendar;

public class TimePickerDialogFragment extends DialogFragment {
	
	private String title;
	TimerSelectionListener callback;
	int widgetId;
	private TimePickerDialog timePickerDialog;
	private int hour = 0;
	private int minute = 0;
	boolean finished = false;
	private TimePickerDialog.OnTimeSetListener timeSetListener =
			new TimePickerSetListener(this);
	private DialogInterface.OnKeyListener keyListener = new TimePickerKeyListener(this);
	private DialogInterface.OnClickListener cancelListener = 
			new TimePickerCancelListener(this);
			
	public static TimePickerDialogFragment newInstance(String title, int widgetId,
													   int startHour, int startMinute) {
		TimePickerDialogFragment fragment = new TimePickerDialogFragment();
		Bundle args = new Bundle();
		args.putInt("start_hour", startHour);
		args.putInt("start_minute", startMinute);
		args.putInt("widget_id", widgetId);
		args.putString("dialog_title", title);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Bundle arguments = getArguments();
		if(arguments != null) {
			this.title = arguments.getString("dialog_title");
			this.widgetId = arguments.getInt("widget_id");
			// A missing start value reads as -1, and either one being -1 replaces both with the
			// current time; for example, newInstance(title, id, -1, 30) opens at the current hour
			// and minute.
			this.hour = arguments.getInt("start_hour", -1);
			this.minute = arguments.getInt("start_minute", -1);
		}
		// Without any arguments, hour and minute keep their initial 0, so the picker opens at
		// 00:00.
		if(this.hour == -1 || this.minute == -1) {
			final Calendar clnd = Calendar.getInstance();
			clnd.setTimeInMillis(System.currentTimeMillis());
			this.hour = clnd.get(Calendar.HOUR_OF_DAY);
			this.minute = clnd.get(Calendar.MINUTE);
		}
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		this.timePickerDialog = new TimePickerDialog(
				this.getActivity(), this.timeSetListener, this.hour, this.minute,
				true);
		this.timePickerDialog.setCancelable(true);
		this.timePickerDialog.setCanceledOnTouchOutside(true);
		// The negative button goes to cancelListener, so it reports like the other cancel paths.
		this.timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
				this.getActivity().getText(android.R.string.cancel), 
				this.cancelListener);
		this.timePickerDialog.setOnKeyListener(this.keyListener);
		// A null or empty title leaves the dialog's default title.
		if(this.title != null && !this.title.equals("")) {
			this.timePickerDialog.setTitle(this.title);
		}
		return this.timePickerDialog;
	}
	
	/** A tap outside cancels the dialog, which reports it as the cancel button does. */
	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		this.cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Attaching fails with a ClassCastException unless the activity implements
			// TimerSelectionListener.
			this.callback = (TimerSelectionListener)activity;
		} catch(final ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement TimePickerCallbackInterface");
		}
	}
}
