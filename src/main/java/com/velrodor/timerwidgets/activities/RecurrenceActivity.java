/*
 * Shows a recurrence dialog for one timer. When the days are confirmed it sends them to a service
 * through the subclass's buildServiceIntent and closes; cancelling just closes.
 */
package com.velrodor.timerwidgets.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.velrodor.dialogs.RecurrenceCallback;
import com.velrodor.dialogs.RecurrenceDialogFragment;
import com.velrodor.timerwidgets.WidgetParcelableObject;

public abstract class RecurrenceActivity extends FragmentActivity implements RecurrenceCallback {

	private int timerId;
	private String providerClass;
	private FragmentManager fragmentManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		WidgetParcelableObject wpo = getIntent().getParcelableExtra("widget_object");
		// The widget id and provider class are kept from the launching object, because
		// onValuesChanged sends these rather than its own widgetId argument.
		timerId = wpo.widgetId;
		providerClass = wpo.providerClass;
		
		fragmentManager = getSupportFragmentManager();
		
		Fragment prev = fragmentManager.findFragmentByTag("recurrence_set_dialog_fragment");
		
		// After a recreation the existing dialog is kept, so a second one is not shown.
		if (prev == null) {
			RecurrenceDialogFragment newFragment = RecurrenceDialogFragment.newInstance(wpo);
			FragmentTransaction ft = fragmentManager.beginTransaction();
			newFragment.show(ft, "recurrence_set_dialog_fragment");
		}
	}
	
	@Override
	public void onRecurrenceCancelled() {
		finish();
	}

	@Override
	public void onValuesChanged(int widgetId, String daysString) {
		
		Intent in = buildServiceIntent(getApplicationContext());
		// The days arrive as a single string and are passed on unchanged under
		// repeating_days_string.
		in.setAction("set_repeating_days");
		in.putExtra("widget_id", timerId);
		in.putExtra("provider_class", providerClass);
		in.putExtra("repeating_days_string", daysString);
		
		startService(in);
		finish();
	}

	protected abstract Intent buildServiceIntent(Context c);
}
