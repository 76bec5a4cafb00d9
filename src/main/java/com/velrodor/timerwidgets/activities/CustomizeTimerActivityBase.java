/*
 * Lets the user edit one timer widget's settings. It reads a WidgetParcelableObject and an
 * operation mode from its intent, and configureVisibility picks which sections to show from them.
 * bindViews then wires or hides those sections on every start, and refreshViews redraws them from
 * the object on every resume. The helper listeners and the dialog callbacks write into the shared
 * widgetObject and call the refresh methods, so the views always show what the object holds.
 * Subclasses supply only buildServiceIntent, which a save in mode 2 uses.
 */
package com.velrodor.timerwidgets.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.velrodor.dialogs.ColorPickerCallback;
import com.velrodor.dialogs.RecurrenceCallback;
import com.velrodor.dialogs.TimerSelectionListener;
import com.velrodor.timerwidgets.ArrayResIds;
import com.velrodor.timerwidgets.ColorResIds;
import com.velrodor.timerwidgets.IdResources;
import com.velrodor.timerwidgets.LayoutResources;
import com.velrodor.timerwidgets.StringResourceIds;
import com.velrodor.timerwidgets.TimerObject;
import com.velrodor.timerwidgets.TimerWidgetsApplication;
import com.velrodor.timerwidgets.WidgetParcelableObject;
import com.velrodor.timerwidgets.customviews.EditTextCustom;
import com.velrodor.timerwidgets.customviews.TextViewCustom;
import com.velrodor.timerwidgets.preferences.DefaultPreferences;
import com.velrodor.timerwidgets.timing.TimerUtils;
import com.quarorel.widget.EndEditingListener;

public abstract class CustomizeTimerActivityBase extends FragmentActivity implements TimerSelectionListener, RecurrenceCallback,
                                                                                   ColorPickerCallback {
    private TextView               enabledText,
                                   volumeIncreaseText;
    private CheckBox               volumeIncreaseCheckBox;
    private InputMethodManager     inputMethodManager;
    private DefaultPreferences     preferences;
    /**
     * Holds the default ringtone from preferences, or the system default alarm URI when that value
     * cannot be parsed. It is shown whenever the widget's ringtone is "default_ringtone".
     */
    private Uri                    ringtoneUri;
    private String                 notificationTypeLabel;
    private CompoundButton.OnCheckedChangeListener switchListener = new EnabledSwitchListener(this);
    private RadioGroup.OnCheckedChangeListener     notificationTypeListener = new NotificationTypeChangeListener(this);
    private SeekBar.OnSeekBarChangeListener        volumeListener = new VolumeSeekListener(this);
    private View.OnClickListener                   buttonListener = new ButtonClickListener(this);
    protected EndEditingListener                   endEditingListener = new TitleEndEditingListener(this);
    
    /**
     * configureVisibility sets these once, from the mode and the timer kind. bindViews and
     * refreshViews touch only sections whose flag is true, so the view fields of hidden sections
     * stay null.
     */
    private boolean showRecurrence,
                    showColorBar,
                    showTitle,
                    showTime,
                    showNotificationType,
                    showRingtone,
                    showVolume,
                    showVolumeIncrease,
                    fromWidget;
    
    LinearLayout     rootLayout;
    RadioGroup       notificationTypeGroup;
    /**
     * Taken from the intent, defaulting to 0. Mode 2 sets fromWidget and makes Save start a
     * service instead of returning a result.
     */
    int              operationMode;
    View             colorBarView;
    EditTextCustom   titleEdit;
    TextView         volumeText;
    Resources        resources;
    /**
     * The object that every listener and callback edits. onRestoreInstanceState replaces it with
     * the saved copy.
     */
    WidgetParcelableObject widgetObject;
    /**
     * The title listener sets this while the title field has focus and clears it once the field's
     * text is saved.
     */
    EditTextCustom         activeTitleEdit;
    
    private SeekBar volumeSeekBar;
    private String[] dayNamesShort;
    private TextView recurrenceText,
                     notificationTypeText,
                     ringtoneText,
                     timeText;
    
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        Intent intent = getIntent();
        // When opened from a preview, the window goes full screen, shows over the lock screen and
        // turns the screen on.
        if (intent.getBooleanExtra("is_from_preview", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | 
                                 WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | 
                                 WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        resources = getResources();
        // Suppresses the transition animation for this activity's entry.
        overridePendingTransition(0, 0);
        setContentView(LayoutResources.activity_customize_timer);
        // The widget_object extra is required; the screen works on the object that copy() returns.
        widgetObject = ((WidgetParcelableObject) intent.getParcelableExtra("widget_object")).copy();
        operationMode = intent.getIntExtra("operation_mode", 0);
        // This call must follow the two assignments above, because the visibility flags depend on
        // both the mode and widgetObject.kind.
        configureVisibility();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        preferences = DefaultPreferences.getInstance(this);
        notificationTypeLabel = getString(StringResourceIds.default_notification_type_label);
        // An unparseable preference value falls back to the system default alarm sound.
        String ringtoneStr = (String) preferences.getValue("notification_ringtone");
        try { 
            ringtoneUri = Uri.parse(ringtoneStr);
        } 
        catch (Exception e) {
            TimerWidgetsApplication.logger.log("CustomizeTimerActivity", " parsing default ringtone", e);
            ringtoneUri = Settings.System.DEFAULT_ALARM_ALERT_URI;
        }
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pulls the typed title in first, because the field's text otherwise reaches widgetObject
        // only on submit or on focus loss.
        widgetObject.label = titleEdit.getText().toString();
        outState.putParcelable("widget_object", widgetObject);
    }
      
    @Override   
    protected void onRestoreInstanceState(Bundle bundle) {
        // This runs after onStart and before onResume, so refreshViews shows the restored object.
        // The visibility flags were already chosen in onCreate from the intent's object.
        super.onRestoreInstanceState(bundle);
        if (bundle != null) {
            widgetObject = bundle.getParcelable("widget_object");
        }
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a restart after onStop, so each step in bindViews must
        // tolerate running again.
        bindViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws every shown section from widgetObject. It then moves focus to the root layout so
        // the title field is not left focused.
        refreshViews();
        rootLayout.requestFocus();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean proceed;
        // Back finishes the screen with no exit animation and consumes the event. As with Cancel,
        // no result is set.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0, 0);
            proceed = true;
        }
        else {
            proceed = super.onKeyDown(keyCode, event);
        }
        return proceed;
    }
    
    // timer kinds: 0 countdown, 1 alarm, 2 chronometer
    private void configureVisibility() {
        // Mode 0 shows every section except time. Mode 1 shows only title, time and recurrence.
        // Mode 2 shows all sections plus the enabled switch. Recurrence appears only for alarms,
        // and the sound sections (notification type, ringtone, volume, volume increase) never
        // appear for chronometers. For example, mode 1 with a countdown shows just the title and
        // time.
        switch (operationMode) {
            case 0:
                fromWidget = false;
                showColorBar = true;
                showTitle = true;
                showTime = false;
                showRecurrence = widgetObject.kind == 1;
                showNotificationType = widgetObject.kind != 2;
                showRingtone = widgetObject.kind != 2;
                showVolume = widgetObject.kind != 2;
                showVolumeIncrease = widgetObject.kind == 2 ? false : true;
                break;
                
            case 1:
                fromWidget = false;
                showColorBar = false;
                showTitle = true;
                showTime = widgetObject.kind != 2;
                showRecurrence = widgetObject.kind == 1;
                showNotificationType = false;
                showRingtone = false;
                showVolume = false;
                showVolumeIncrease = false;
                break;
                
            case 2:
                fromWidget = true;
                showColorBar = true;
                showTitle = true;
                showTime = true;
                showRecurrence = widgetObject.kind == 1;
                showNotificationType = widgetObject.kind != 2;
                showRingtone = widgetObject.kind != 2;
                showVolume = widgetObject.kind != 2;
                showVolumeIncrease = widgetObject.kind == 2 ? false : true;
                break;
        }
    }
    
    /**
     * Each section either finds its views and tags its buttons for ButtonClickListener, or hides
     * its whole container with GONE. Save and Cancel are bound in every mode.
     */
    private void bindViews() {
        rootLayout = (LinearLayout) findViewById(IdResources.linearLayoutId);
        
        if (fromWidget) {
            enabledText = (TextView) findViewById(IdResources.enabled_textview);
            RelativeLayout switchContainer = (RelativeLayout) findViewById(IdResources.enabled_switch_container);
            // Places the created switch at the right edge of its container.
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // onStart runs again after a stop, and the switch built the first time stays.
            if (switchContainer.findViewById(IdResources.switch_button) == null)
                switchContainer.addView(createEnabledSwitch(p));
        }
        else {
            hideView(IdResources.enabled_container);
        }
        
        if (showTitle) {
            titleEdit = (EditTextCustom) findViewById(IdResources.title_editextview);
            titleEdit.setOnEndEditingListener(endEditingListener);
        }
        else {
            hideView(IdResources.title_container);
        }
        
        if (showColorBar) {
            bindButton(IdResources.set_default_color_button, 0);
            bindButton(IdResources.choose_color_button, 1);
            colorBarView = findViewById(IdResources.barcolor_view);
            // In mode 2, the color section's heading names it a background color.
            if (operationMode == 2) {
                ((TextViewCustom) findViewById(IdResources.title_barcolor_marker)).setText(getString(StringResourceIds.marker_backgroung_color));
            }
        }
        else {
            hideView(IdResources.color_bar_container);
        }
        
        if (showRecurrence) {
            recurrenceText = (TextView) findViewById(IdResources.recurrence_textview);
            dayNamesShort = resources.getStringArray(ArrayResIds.days_short);
            bindButton(IdResources.set_weekend_days_button, 2);
            bindButton(IdResources.set_week_days_button, 3);
            bindButton(IdResources.set_custom_days_button, 4);
        }
        else {
            hideView(IdResources.recurrence_container);
        }
        
        if (showTime) {
            timeText = (TextView) findViewById(IdResources.time_textview);
            bindButton(IdResources.choose_time_button, 13);
        }
        else {
            hideView(IdResources.time_container);
        }
        
        if (showNotificationType) {
            notificationTypeGroup = (RadioGroup) findViewById(IdResources.notification_type_action_buttons_container);
            notificationTypeText = (TextView) findViewById(IdResources.notification_type_textview);
            bindButton(IdResources.default_notification_type_button, 5);
            // This is called before the listener is attached, so on the first bind its setChecked
            // call does not run onNotificationTypeChanged.
            refreshNotificationType();
            notificationTypeGroup.setOnCheckedChangeListener(notificationTypeListener);
        }
        else {
            hideView(IdResources.notification_type_container);
        }
        
        if (showRingtone) {
            ringtoneText = (TextView) findViewById(IdResources.ringtone_name_textview);
            bindButton(IdResources.default_ringtone_button, 6);
            bindButton(IdResources.choose_ringtone_button, 8);
        }
        else {
            hideView(IdResources.choose_ringtone_container);
        }
        
        if (showVolume) {
            bindButton(IdResources.default_volume_button, 9);
            volumeText = (TextView) findViewById(IdResources.volume_textview);
            volumeSeekBar = (SeekBar) findViewById(IdResources.volume_seekbar);
            volumeSeekBar.setOnSeekBarChangeListener(volumeListener);
        }
        else {
            hideView(IdResources.volume_container);
        }
        
        if (showVolumeIncrease) {
            volumeIncreaseCheckBox = (CheckBox) findViewById(IdResources.volume_increase_checkbox);
            volumeIncreaseText = (TextView) findViewById(IdResources.volume_increase_textview);
            // Both the checkbox and its text carry tag 12, so a tap on either toggles the flag.
            bindButton(IdResources.volume_increase_checkbox, 12);
            bindButton(IdResources.volume_increase_textview, 12);
        }
        else {
            hideView(IdResources.volume_increment_container);
        }

        bindButton(IdResources.save_button, 10);
        bindButton(IdResources.cancel_button, 11);
    }
    
    private View createEnabledSwitch(RelativeLayout.LayoutParams p) {
        // Builds a Switch from API 14 on and a CheckBox before that. Both get the same id, and
        // refreshEnabledSwitch finds that id and casts it using the same version test.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            Switch s = new Switch(this);
            s.setId(IdResources.switch_button);
            s.setLayoutParams(p);
            s.setOnCheckedChangeListener(switchListener);
            return s;
        }
        else {
            CheckBox cb = new CheckBox(this);
            cb.setId(IdResources.switch_button);
            cb.setLayoutParams(p);
            cb.setOnCheckedChangeListener(switchListener);
            return cb;
        }
    }
    
    /**
     * Boxes the tag as an Integer, which ButtonClickListener casts back and switches on. The id
     * must exist in the layout, otherwise setTag is called on null.
     */
    private void bindButton(int viewId, int viewTag) {
        View b = findViewById(viewId);
        b.setTag(Integer.valueOf(viewTag));
        b.setOnClickListener(buttonListener);
    }
    private void hideView(int viewId) {
        findViewById(viewId).setVisibility(View.GONE);
    }
    
    /**
     * Notification type is not redrawn here, because bindViews already refreshes it on every
     * start.
     */
    private void refreshViews() {
        if (fromWidget) {
            refreshEnabledSwitch();
        }
        // A label equal to the stored placeholder for an unset title leaves the field untouched.
        // Any other label is written into the field, with the cursor placed at its end.
        if (showTitle && !widgetObject.label.equals(getString(StringResourceIds.default_database_row_title_when_not_set))) { 
            titleEdit.setText(widgetObject.label);
            titleEdit.setSelection(titleEdit.getText().length());
        }
        if (showColorBar) {
            colorBarView.setBackgroundColor(widgetObject.color);
        }
        if (showRecurrence) {
            refreshRecurrence();
        }
        if (showRingtone) {
            refreshRingtone();
        }
        if (showVolume) {
            refreshVolume();
        }
        if (showVolumeIncrease) {
            refreshVolumeIncreaseText();
        }
        if (showTime) {
            refreshTime();
        }
    }
    
    @Override
    public void onCancel() {
    }

    @Override
    public void onColorSelected(int viewId, int color) {
        // Stores the picked color and repaints the bar at once.
        widgetObject.color = color;
        colorBarView.setBackgroundColor(widgetObject.color);
    }
    
    @Override
    public void onRecurrenceCancelled() {
    }

    @Override
    public void onValuesChanged(int id, String newValue) {
        // The value is stored as given. refreshRecurrence reads its first seven characters as '1'
        // or '0' flags, so it must have at least seven.
        widgetObject.repeatDays = newValue;
        refreshRecurrence();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick is taken, so a cancelled picker leaves the ringtone unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                // Request 1 is the ringtone picker. refreshRingtone, called from onResume after
                // this callback, shows the stored URI's title.
                Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                widgetObject.ringtone = uri.toString();
                break;
        }
    }
    
    /**
     * Builds the intent for the service that receives a save made in mode 2. ButtonClickListener
     * passes operation code 0.
     */
    protected abstract Intent buildServiceIntent(Context applicationContext, int operationCode);

    @Override
    public void onTimerPickCancelled() {
    }

    @Override
    public void onTimerSelected(TimerObject timer, int viewId) {
        // Replaces the timer with the picked one, then redraws the time text.
        widgetObject.timerObject = timer;
        refreshTime();
    }

    /**
     * Sets the control and its text from widgetObject.running. When the switch listener calls
     * this, setChecked receives the state the control already has, so the listener does not fire
     * again.
     */
    final void refreshEnabledSwitch() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ((Switch) findViewById(IdResources.switch_button)).setChecked(widgetObject.running);
        }
        else {
            ((CheckBox) findViewById(IdResources.switch_button)).setChecked(widgetObject.running);
        }
        if (widgetObject.running) {
            enabledText.setText(getString(StringResourceIds.label_alarm_enabled));
        }
        else {
            enabledText.setText(getString(StringResourceIds.label_alarm_disabled));
        }
    }
    
    private void refreshTime() {
        // Alarms (kind 1) show the string the timer builds from its fields. Other kinds show
        // hours, minutes and seconds as two-digit values with unit labels, and show days only when
        // above 0. For example, 0 days, 1 hour, 5 minutes and 9 seconds shows 01, 05 and 09 with
        // their labels and no day part.
        if (widgetObject.kind == 1) {
            TimerObject timer = widgetObject.timerObject;
            timer.setTimeFromFields(this);
            timeText.setText(timer.timeString);
        }
        else {
            TimerObject timer = widgetObject.timerObject;
            // Passes the timer's total milliseconds back through setDuration before the day, hour,
            // minute and second fields are read.
            timer.setDuration(timer.getTotalMillis());
            timeText.setText("");
            if (timer.days > 0) {
                timeText.append(timeLabel(TimerUtils.twoDigits(timer.days), getString(StringResourceIds.day_placeholder)));
            }
            timeText.append(timeLabel(TimerUtils.twoDigits(timer.hours), getString(StringResourceIds.hour_placeholder)));
            timeText.append(timeLabel(TimerUtils.twoDigits(timer.minutes), getString(StringResourceIds.minute_placeholder)));
            timeText.append(timeLabel(TimerUtils.twoDigits(timer.seconds), getString(StringResourceIds.second_placeholder)));
        }
    }
    
    final void toggleVolumeIncrease() {
        // Flips the flag, then syncs both the checkbox state and the summary text with it.
        widgetObject.volumeIncreasing = !widgetObject.volumeIncreasing;
        refreshVolumeIncreaseText();
    }
    
    private void refreshVolumeIncreaseText() {
        if (widgetObject.volumeIncreasing) {
            volumeIncreaseCheckBox.setChecked(true);
            volumeIncreaseText.setText(StringResourceIds.enable_volume_increase_summary_on);
        }
        else {
            volumeIncreaseCheckBox.setChecked(false);
            volumeIncreaseText.setText(StringResourceIds.enable_volume_increase_summary_off);
        }
    }
    
    final void refreshRingtone() {
        // The default marker shows the title of ringtoneUri loaded in onCreate.
        if (widgetObject.ringtone.equals("default_ringtone")) {
            ringtoneText.setText(TimerUtils.ringtoneTitle(ringtoneUri, this));
        }
        else {
            try {
                Uri uri = Uri.parse(widgetObject.ringtone);
                ringtoneText.setText(TimerUtils.ringtoneTitle(uri, this));
            }
            catch (Exception e) {
                TimerWidgetsApplication.logger.log("CustomizeTimerActivity", "uri parse", e);
                widgetObject.ringtone = "default_ringtone";
                ringtoneText.setText(TimerUtils.ringtoneTitle(ringtoneUri, this));
            }
        }
    }
    
    final void refreshVolume() {
        // -1 means "use the preference value". With a preference of 80, the bar moves to 80 and
        // the text reads "80% (Default)". The text is set after setProgress, so it replaces the
        // plain percentage the seek listener writes when progress changes.
        if (widgetObject.volume == -1) {
            int volume = (Integer) preferences.getValue("volume");
            volumeSeekBar.setProgress(volume);
            volumeText.setText(volume + "% (Default)");
        }
        else {
            int volume = widgetObject.volume;
            volumeSeekBar.setProgress(volume);
            volumeText.setText(volume + "%");
        }
    }
    
    final void refreshNotificationType() {
        // "0", "1" and "2" each show their name and check the matching radio button. Any other
        // value, such as the default marker set by ButtonClickListener, shows the preference's
        // type followed by the default label and checks no button.
        if (widgetObject.notificationType.equals("0")) {
            notificationTypeText.setText(StringResourceIds.notification_type_value_0);
            ((RadioButton) findViewById(IdResources.sound_vibrate_button)).setChecked(true);
        }
        else if (widgetObject.notificationType.equals("1")) {
            notificationTypeText.setText(StringResourceIds.notification_type_value_1);
            ((RadioButton) findViewById(IdResources.sound_only_button)).setChecked(true);
        }
        else if (widgetObject.notificationType.equals("2")) {
            notificationTypeText.setText(StringResourceIds.notification_type_value_2);
            ((RadioButton) findViewById(IdResources.vibrate_only_button)).setChecked(true);
        }
        else {
            String value = (String) preferences.getValue("notification_type");
            StringBuilder builder = new StringBuilder();
            // A preference value other than "0" or "1" is shown as type 2.
            if (value.equals("0")) {
                builder.append(getString(StringResourceIds.notification_type_value_0));
            }
            else if (value.equals("1")) {
                builder.append(getString(StringResourceIds.notification_type_value_1));
            }
            else {
                builder.append(getString(StringResourceIds.notification_type_value_2));
            }
            builder.append(" ").append(notificationTypeLabel);
            notificationTypeText.setText(builder.toString());
        }
    }
    
    final void onNotificationTypeChanged(int checkedId) {
        // An id that matches no button, such as -1 after clearCheck, changes nothing.
        if (checkedId == IdResources.sound_vibrate_button) {
            widgetObject.notificationType = "0";
            notificationTypeText.setText(StringResourceIds.notification_type_value_0);
        }
        else if (checkedId == IdResources.sound_only_button) {
            widgetObject.notificationType = "1";
            notificationTypeText.setText(StringResourceIds.notification_type_value_1);
        }
        else if (checkedId == IdResources.vibrate_only_button) {
            widgetObject.notificationType = "2";
            notificationTypeText.setText(StringResourceIds.notification_type_value_2);
        }
    }
    
    final void refreshRecurrence() {
        // Appends one styled label per flag, in dayNamesShort order. For example, "0111110" draws
        // entries 1 to 5 as selected and entries 0 and 6 as not selected.
        char[] repeatChars = widgetObject.repeatDays.toCharArray();
        recurrenceText.setText("");
        for (int dayNumber = 0; dayNumber < 7; dayNumber++) {
            recurrenceText.append(dayLabel(dayNumber, repeatChars[dayNumber] == '1') );  
        } 
    }
    
    private SpannableString dayLabel(int dayNumber, boolean selected) {
        // The spans cover the leading space and the next three characters, so each short day name
        // needs at least three characters. Selected days also get bold italic.
        SpannableString dayLabel = new SpannableString(" " + dayNamesShort[dayNumber]);
        if (selected) {
            dayLabel.setSpan(new ForegroundColorSpan(resources.getColor(ColorResIds.selected_day)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            dayLabel.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        else {
            dayLabel.setSpan(new ForegroundColorSpan((resources.getColor(ColorResIds.deselected_day))), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return dayLabel;
    }
    
    private SpannableString timeLabel(String timeStr, String timeUnitStr) {
        // Gives the two-digit value (characters 0 and 1) the selected color in bold italic, and
        // character 3 the deselected color. The value must have two characters and the unit at
        // least one, otherwise the span runs past the end.
        SpannableString timeLabel = new SpannableString(timeStr + timeUnitStr + " ");
        timeLabel.setSpan(new ForegroundColorSpan(resources.getColor(ColorResIds.selected_day)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        timeLabel.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        timeLabel.setSpan(new ForegroundColorSpan(resources.getColor(ColorResIds.deselected_day)), 3, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return timeLabel;
    }
}
