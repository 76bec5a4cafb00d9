/*
 * Lets the user type a countdown on a keypad in a dialog and reports it to the attached
 * TimerSelectionListener. The entry lives in timeChars as six places laid out HHMMSS, with '-'
 * marking an empty place, and digits enter from the right as on a calculator.
 * CountdownKeyClickListener passes each key to handleKey and then updateDisplay; on confirm it
 * parses timeChars and reports the result with widgetId. The entry is saved as "time_string" and
 * restored in onActivityCreated, after which onResume recomputes the cursor.
 */
package com.velrodor.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrodor.timerwidgets.IdResources;
import com.velrodor.timerwidgets.LayoutResources;
import com.velrodor.timerwidgets.TimerObject;
import com.velrodor.timerwidgets.customviews.TimerCountersView;

public class CountdownTimeDialogFragment extends DialogFragment {
	private static final int DIGIT_COUNT = "------".length();
	private TimerCountersView countersView;
	/**
	 * Index of the place just left of the typed digits, which fill cursor+1 to the end; 5 means
	 * nothing typed and -1 means all six places are full.
	 */
	private int cursor = DIGIT_COUNT - 1;
	TimerSelectionListener callback;
	int widgetId;
	char[] timeChars = new char[DIGIT_COUNT];
	private Bundle arguments;
	private DialogInterface.OnKeyListener keyListener = new CountdownKeyListener(this);
	private View.OnClickListener keyClickListener = new CountdownKeyClickListener(this);
	
	public static CountdownTimeDialogFragment newInstance(TimerObject obj, int widgetId) {
		final CountdownTimeDialogFragment fragment = new CountdownTimeDialogFragment();
		final Bundle arguments = new Bundle();
		arguments.putParcelable("timer_object", obj);
		arguments.putInt("widget_id", widgetId);
		fragment.setArguments(arguments);
		
		return fragment;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			this.callback = (TimerSelectionListener)activity;
		} catch(final ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement TimePickerCallbackInterface");
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
		
		this.arguments = this.getArguments();
		// widgetId is read only when a timer object was passed; otherwise it stays 0.
		if(this.arguments != null && this.arguments.getParcelable("timer_object") != null) {
			this.widgetId = this.arguments.getInt("widget_id");
		}
	}
		
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		final View view = inflater.inflate(LayoutResources.dialog_countdown_time_picker, container, false);
		
		int i = 0;
		this.bindKey(view, IdResources.set_countdown_time_key_0, i++);
		this.bindKey(view, IdResources.set_countdown_time_key_1, i++);
		this.bindKey(view, IdResources.set_countdown_time_key_2, i++);
		this.bindKey(view, IdResources.set_countdown_time_key_3, i++);
		this.bindKey(view, IdResources.set_countdown_time_key_4, i++);
		this.bindKey(view, IdResources.set_countdown_time_key_5, i++);
		this.bindKey(view, IdResources.set_countdown_time_key_6, i++);
		this.bindKey(view, IdResources.set_countdown_time_key_7, i++);
		this.bindKey(view, IdResources.set_countdown_time_key_8, i++);
		this.bindKey(view, IdResources.set_countdown_time_key_9, i++);
		// Digit keys are tagged with their own value 0 to 9 through i; control keys get the
		// negative codes that CountdownKeyClickListener branches on.
		this.bindKey(view, IdResources.set_countdown_time_key_del, -1);
		this.bindKey(view, IdResources.set_countdown_time_key_reset, -2);
		this.bindKey(view, IdResources.set_countdown_time_ok_button, -3);
		this.bindKey(view, IdResources.set_countdown_time_cancel_button, -4);
		
		this.countersView = (TimerCountersView)view.findViewById(IdResources.countersView);
		return view;
	}
	private void bindKey(View view, int viewId, int keyCode) {
		// Each id must exist in the inflated layout, or setting the tag throws.
		final View key = view.findViewById(viewId);
		key.setTag(keyCode);
		key.setOnClickListener(this.keyClickListener);
	}
	@Override
	public void onActivityCreated(Bundle state) {
		super.onActivityCreated(state);
		if(state != null && state.getString("time_string") != null) {
			this.timeChars = state.getString("time_string").toCharArray();
		} else {
			this.timeChars = "------".toCharArray();
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		this.getDialog().setOnKeyListener(this.keyListener);
	}
	@Override
	public void onResume() {
		super.onResume();
		
		// Outside taps are ignored, so the dialog closes only through its keys or the back key.
		this.getDialog().setCanceledOnTouchOutside(false);
		// Puts the cursor just left of the first typed digit; for example, a restored "--1234"
		// gives cursor 1, and an all-blank entry leaves the cursor unchanged.
		for(int i = 0; i < DIGIT_COUNT; ++i) {
			if(this.timeChars[i] != '-') {
				this.cursor = i - 1;
				break;
			}
		}
		this.updateDisplay();
	}
	
	@Override
	public void onSaveInstanceState(Bundle state) {
		super.onSaveInstanceState(state);
		state.putString("time_string", new String(this.timeChars));
	}
	
	final void updateDisplay() {
		this.countersView.setText(this.parseTime(new String(this.timeChars)));
	}
	
	TimerObject parseTime(String timeString) {
		final TimerObject timer = new TimerObject();
		// Example: "---123" becomes "000123", giving 0 hours, 1 minute and 23 seconds; no range is
		// applied, so "009999" gives 99 minutes and 99 seconds.
		timeString = timeString.replace('-', '0');
		timer.hours = Integer.parseInt(timeString.substring(0, 2));
		timer.minutes = Integer.parseInt(timeString.substring(2, 4));
		timer.seconds = Integer.parseInt(timeString.substring(4, DIGIT_COUNT));
		return timer;
	}
	
	private void shiftLeft() {
		for(int i = this.cursor; i < DIGIT_COUNT - 1; ++i) {
			this.timeChars[i] = this.timeChars[i + 1];
		}
	}
	
	private void shiftRight() {
		// Drops the last digit by moving each place from the cursor one step right; for example,
		// "---123" with cursor 2 becomes "----12".
		for(int i = DIGIT_COUNT - 1; i > 0 && i > this.cursor; --i) {
			this.timeChars[i] = this.timeChars[i - 1];
		}
	}
	
	void handleKey(int code) {
		if(code >= 0) {
			
			//-- handle leading zero case
			if(code == 0 && this.cursor == DIGIT_COUNT - 1) {
				return;
			} else if(code > 0 && this.cursor == DIGIT_COUNT - 1) {
				this.timeChars[this.cursor] = Character.forDigit(code, 10);
				--this.cursor;
				return;
			}
			
			// Once all six places are filled, further digits are ignored.
			if(this.cursor < 0) return;
			if(this.cursor >= 0) {
				// Shifts the digits left and appends the new one: "-----1" with cursor 4 and key 2
				// gives "----12" and cursor 3.
				this.shiftLeft();
				this.timeChars[DIGIT_COUNT - 1] = Character.forDigit(code, 10);
				--this.cursor;
				return;
			}		
		}
		
		if(code == -2) {
			this.timeChars = "------".toCharArray();
			this.cursor = DIGIT_COUNT - 1;
			return;
		}
		
		if(code == -1) {
			if(this.cursor == DIGIT_COUNT - 1) {
				return;
			}
			
			this.shiftRight();
			++this.cursor;
			this.timeChars[this.cursor] = '-';
		}
	}
}
