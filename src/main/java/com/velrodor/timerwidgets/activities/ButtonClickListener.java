/*
 * Handles clicks on the customize screen's buttons. bindViews in CustomizeTimerActivityBase tags
 * each view with an Integer and registers this one listener, and onClick switches on that tag.
 * Each branch does one of three things: it edits the activity's shared widgetObject and calls the
 * matching refresh method, it opens a picker dialog or the system ringtone picker, or it ends the
 * screen by saving or cancelling. The activity implements the dialog callbacks, and it takes the
 * ringtone pick in onActivityResult under request code 1.
 */
package com.velrodor.timerwidgets.activities;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.velrodor.dialogs.ColorPickerDialogFragment;
import com.velrodor.dialogs.CountdownTimeDialogFragment;
import com.velrodor.dialogs.RecurrenceDialogFragment;
import com.velrodor.dialogs.TimePickerDialogFragment;
import com.velrodor.timerwidgets.ColorResIds;
import com.velrodor.timerwidgets.StringResourceIds;
import com.velrodor.timerwidgets.TimerObject;
import com.velrodor.timerwidgets.TimerWidgetsApplication;

class ButtonClickListener implements View.OnClickListener {
    final CustomizeTimerActivityBase activity;
    ButtonClickListener(CustomizeTimerActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Every bound view carries the Integer tag that bindButton gave it. Tag 12 sits on both
        // the volume-increase checkbox and its text, so tapping either one toggles the setting.
        switch ((Integer) view.getTag()) {
            case 0:
                // Resets the frame color to the default for the timer kind. Kind 1 takes the alarm
                // color, kind 0 the countdown color, and any other kind the chronometer color.
                switch (activity.widgetObject.kind) {
                    case 1:
                        activity.widgetObject.color = activity.resources.getColor(ColorResIds.alarm_timer_frame_default_color);
                        break;
                    case 0:
                        activity.widgetObject.color = activity.resources.getColor(ColorResIds.countdown_timer_frame_default_color);
                        break;
                    default:
                        activity.widgetObject.color = activity.resources.getColor(ColorResIds.chronometer_timer_frame_default_color);
                }
                activity.colorBarView.setBackgroundColor(activity.widgetObject.color);
                break;
            case 1:
                // Skips opening a second color dialog when one with this tag is already attached,
                // for example after a quick double tap.
                if (activity.getSupportFragmentManager().findFragmentByTag("choose_color_fragment_tag") == null) {
                    // The activity's onColorSelected stores a picked color and repaints the bar.
                    ColorPickerDialogFragment dialog = ColorPickerDialogFragment.newInstance(activity.widgetObject);
                    FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                    dialog.show(ft, "choose_color_fragment_tag");
                }
                break;//set color frame
            case 2: 
                // The string holds seven flags, one per entry of dayNamesShort. This value marks
                // only the first and last entries, and refreshRecurrence redraws them.
                activity.widgetObject.repeatDays = "1000001";
                activity.refreshRecurrence();
                break;//weekend
            case 3:
                // Marks entries 1 to 5 of the seven and clears the first and the last.
                activity.widgetObject.repeatDays = "0111110";
                activity.refreshRecurrence();
                break;//week days
            case 4:
                // The same guard as for the color dialog applies here. The activity's
                // onValuesChanged stores the string the dialog produces and redraws the days.
                if (activity.getSupportFragmentManager().findFragmentByTag("choose_recurrence_day_fragment_tag") == null) {
                    RecurrenceDialogFragment dialog = RecurrenceDialogFragment.newInstance(activity.widgetObject);
                    FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                    dialog.show(ft, "choose_recurrence_day_fragment_tag");
                }
                break;//custom
            case 5:
                // Clearing the group fires the group listener with no checked button, which leaves
                // the type unchanged. The type is then set to a non-numeric value, so
                // refreshNotificationType shows the preference's type followed by the default
                // label.
                activity.notificationTypeGroup.clearCheck();
                activity.widgetObject.notificationType = "default_notification_type";
                activity.refreshNotificationType();
                break;//default notification type
            case 6: // default_ringtone_button:
                // With "default_ringtone", refreshRingtone shows the title of the default ringtone
                // URI that onCreate loaded.
                activity.widgetObject.ringtone = "default_ringtone";
                activity.refreshRingtone();
                break;
            case 8: // ringtone button
                // Opens the system ringtone picker for all ringtone types, without the silent and
                // default entries.
                Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                           intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALL);
                           intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, activity.getString(StringResourceIds.action_choose_ringtone));
                           intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
                           intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false);
                // A custom choice is passed as the existing URI so the picker starts on it. A
                // parse failure is only logged, and the picker then opens with no preselection.
                if (!activity.widgetObject.ringtone.equals("default_ringtone")) {
                    try {
                        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(activity.widgetObject.ringtone));
                    }
                    catch (Exception e) {
                        TimerWidgetsApplication.logger.log("CustomizeTimerActivity", "unable to create uri from: " + activity.widgetObject.ringtone);
                    }
                }
                // Request code 1 is the case that onActivityResult handles by storing the picked
                // URI.
                activity.startActivityForResult(intent, 1);
                break; // choose_ringtone_button
                case 9 : 
                    // -1 means "use the volume from preferences". refreshVolume then shows that
                    // value marked "(Default)".
                    activity.widgetObject.volume = -1;
                    activity.refreshVolume();
                    break;//default volume
                case 10 : 
                    // The label is copied from the field here because typed text otherwise reaches
                    // widgetObject only on submit or on focus loss.
                    activity.widgetObject.label = activity.titleEdit.getText().toString();
        
                    // In modes other than 2, the edited object goes back to the caller as the
                    // activity result. In mode 2, it goes to the service whose intent the subclass
                    // builds, with operation code 0. Both paths then finish the screen.
                    if (activity.operationMode != 2) {
                        Intent resultIntent = new Intent();
                               resultIntent.setAction("customized_timer");
                               resultIntent.putExtra("widget_object", activity.widgetObject);
                        activity.setResult(Activity.RESULT_OK, resultIntent);
                    }
                    else {
                        Intent serviceIntent = activity.buildServiceIntent(activity, 0);
                        serviceIntent.setAction("customized_timer_from_widget");
                        serviceIntent.putExtra("widget_object", activity.widgetObject);
                        activity.startService(serviceIntent);
                    }
                    activity.finish();//save
                break;
                case 11 : 
                    // Finishes without setting a result, so the caller receives the default
                    // canceled result.
                    activity.finish();
                    break;//cancel
                case 12: 
                    activity.toggleVolumeIncrease();
                    break;
                case 13:
                    // Countdowns (kind 0) get a duration picker seeded with a new TimerObject.
                    // Other kinds get a clock picker preset to the current hour and minutes. The
                    // activity's onTimerSelected stores the choice and redraws the time.
                    if (activity.widgetObject.kind == 0) {
                        if (activity.getSupportFragmentManager().findFragmentByTag("CountdownTimePicker_fragment") == null) {
                            CountdownTimeDialogFragment dialog = CountdownTimeDialogFragment.newInstance(new TimerObject(), activity.widgetObject.widgetId);
                            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                            dialog.show(ft, "CountdownTimePicker_fragment");
                        }            
                    }
                    else {
                        if (activity.getSupportFragmentManager().findFragmentByTag("AlarmTimePicker_fragment") == null) {
                            TimePickerDialogFragment dialog = TimePickerDialogFragment.newInstance(activity.getString(StringResourceIds.set_time_dialog_title), activity.widgetObject.widgetId, activity.widgetObject.timerObject.getHourOfDay(), activity.widgetObject.timerObject.minutes);
                            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                            dialog.show(ft, "AlarmTimePicker_fragment");
                        }
                    }
                    break;
        }
    }
}
