/*
 * Headless activity that opens a time-picking dialog for a widget and hands the picked timer back.
 * onCreate reads the widget id, provider class, service flag and timer type from the launching
 * intent, then shows either an alarm-time dialog or a countdown dialog, unless one with that tag
 * already exists. The dialog reports back through onTimerSelected or onTimerPickCancelled. In the
 * service case the timer is sent on a service intent built by the subclass, otherwise it is
 * returned to the caller through setResult, and both paths finish the activity.
 */
package com.velrodor.timerwidgets.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.velrodor.dialogs.CountdownTimeDialogFragment;
import com.velrodor.dialogs.TimePickerDialogFragment;
import com.velrodor.dialogs.TimerSelectionListener;
import com.velrodor.timerwidgets.StringResourceIds;
import com.velrodor.timerwidgets.TimerObject;

public abstract class TimerPickerActivity extends SherlockFragmentActivity implements TimerSelectionListener {
    private int widgetId;
    private String providerClass;
    private boolean fromService;
    private int timerType;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    /**
     * Subclasses supply the intent used when fromService is true; returnResult then fills in its
     * action and extras.
     */
    protected abstract Intent buildIntent(Context context);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing extras fall back to widget id 0, a null provider class, false, and timer type
        // -1, which takes the countdown branch below.
        widgetId = getIntent().getIntExtra("widget_id", 0);
        providerClass = getIntent().getStringExtra("provider_class");
        fromService = getIntent().getBooleanExtra("is_from_service", false);
        timerType = getIntent().getIntExtra("timer_type", -1);
        // no view layout available here

        fragmentManager = getSupportFragmentManager();

        // timer type 1 picks an alarm time, any other type a countdown
        if (timerType == 1) {
            // The tag lookup keeps a second dialog from being shown when the activity is
            // recreated, because the fragment manager restores the dialog that is already there.
            Fragment alarmFrag = fragmentManager.findFragmentByTag("AlarmTimePicker");
            if (alarmFrag == null) {
                fragmentTransaction = fragmentManager.beginTransaction();
                final String title = getString(StringResourceIds.set_time_dialog_title);
                // When the intent has no start hour or minute, -1 is passed to the dialog instead.
                final int hour = getIntent().getIntExtra("start_hour", -1);
                final int minute = getIntent().getIntExtra("start_minute", -1);
                TimePickerDialogFragment.newInstance (title, widgetId, hour, minute).show(fragmentTransaction, "AlarmTimePicker");
            }
        } else {
            Fragment countdownFrag = fragmentManager.findFragmentByTag("CountdownTimePicker");
            if (countdownFrag == null) {
                fragmentTransaction = fragmentManager.beginTransaction();
                // A fresh TimerObject is given to the countdown dialog as its starting value.
                CountdownTimeDialogFragment.newInstance(new TimerObject (), widgetId).show(fragmentTransaction, "CountdownTimePicker");
            }
        }
    }

    @Override
    public void onTimerPickCancelled() {
        cancel();
    }

    /**
     * The widgetId argument is not used; returnResult sends the id read in onCreate.
     */
    @Override
    public void onTimerSelected(TimerObject pickedTimerObject, int widgetId) {
        returnResult(pickedTimerObject);
    }

    /**
     * RESULT_CANCELED is set only when a caller started this activity for a result; in the service
     * case the activity just closes.
     */
    private void cancel() {
        if (fromService == false)
            setResult(RESULT_CANCELED);
        finish();
    }

    private void returnResult(TimerObject timerObject) {
        if (fromService) {
            Intent intent = buildIntent(getApplicationContext());

            // Timer type 1 becomes a set_alarm request, and any other type becomes a start_timer
            // request.
            if (timerType == 1)
                intent.setAction("set_alarm");
            else
                intent.setAction("start_timer");
            intent.putExtra("timer_object", timerObject);
            intent.putExtra("widget_id", widgetId);
            intent.putExtra("provider_class", providerClass);
            getApplicationContext().startService(intent);
        } else {
            Intent config = new Intent();
            config.putExtra("provider_class", providerClass);
            config.putExtra("widget_id", widgetId);
            config.putExtra("timer_object", timerObject);
            // The widget object extra from the launching intent is passed back, or null if the
            // intent had none.
            config.putExtra("widget_object", (Parcelable) getIntent().getParcelableExtra("widget_object"));
            setResult(RESULT_OK, config);
        }
        finish();
    }
}
