/*
 * Turns a time set on the picker into a TimerObject and reports it with the widget id, unless
 * another path has already finished the dialog.
 */
package com.velrodor.dialogs;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.velrodor.timerwidgets.TimerObject;

class TimePickerSetListener implements TimePickerDialog.OnTimeSetListener {
	
	final TimePickerDialogFragment fragment;
	
	TimePickerSetListener(TimePickerDialogFragment frag) {
		this.fragment = frag;
	}
	
	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		if(!this.fragment.finished) {
			// Marking finished before reporting stops a cancel that arrives later from reporting a
			// second result.
			this.fragment.finished = true;
			if(this.fragment.callback != null) {
				// Only hours, as an hour of day, and minutes are filled; seconds are left as constructed.
				final TimerObject timer = new TimerObject();
				timer.hours = hourOfDay;
				timer.minutes = minute;
				timer.amPmIndex = -1;
				this.fragment.callback.onTimerSelected(timer, 
						this.fragment.widgetId);
			}
			this.fragment.dismiss();
		}
	}	
}
