/*
 * Drives the timer-editing screens end to end under Robolectric. Widgets are placed through Host,
 * and taps on widget views or intents sent to the service lead to an editing activity, which
 * open() builds from the queued intent. Dialog fragments are found by tag after idling the main
 * looper, and their buttons are clicked by id. The resulting service intents are either peeked and
 * then delivered by Host.runServices, or the outcome is read back from the activity's result.
 * Checks use the entry from TWService.createEntry, the widget's rendered texts, the history table
 * or the returned WidgetParcelableObject.
 */
package com.velrodor.timerwidgetsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.quarorel.widget.EndEditingListener;
import com.quarorel.widget.ImeEditText;
import com.velrodor.timerwidgets.IdResources;
import com.velrodor.timerwidgets.LayoutResources;
import com.velrodor.timerwidgets.StringResourceIds;
import com.velrodor.timerwidgets.TimerObject;
import com.velrodor.timerwidgets.WidgetParcelableObject;
import com.velrodor.timerwidgets.base.WidgetEntry;
import com.velrodor.timerwidgets.base.WidgetState;
import com.velrodor.timerwidgets.customviews.EditTextCustom;
import com.velrodor.timerwidgets.database.DatabaseManager;
import com.velrodor.timerwidgets.timing.TimerUtils;
import com.velrodor.timerwidgetsfree.activities.CustomizeTimerActivity;
import com.velrodor.timerwidgetsfree.activities.RecurrenceSetActivity;
import com.velrodor.timerwidgetsfree.activities.TimePickerActivity;
import com.velrodor.timerwidgetsfree.activities.TitleSetActivity;
import com.velrodor.timerwidgetsfree.providers.AlarmTimerProvider;
import com.velrodor.timerwidgetsfree.providers.CountdownTimerProvider;
import com.velrodor.timerwidgetsfree.services.TWService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CustomizeTest {

	/**
	 * Pops the oldest activity intent the shadow application recorded and checks that it targets
	 * the expected class. It then builds that activity through its whole setup lifecycle with the
	 * same extras. Because the intent is consumed, each call must match one started activity, in
	 * start order.
	 */
	private static <T extends Activity> T open(Class<T> type) {
		Intent intent = shadowOf(Host.app()).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Idles the main looper first because DialogFragment.show commits its transaction
	 * asynchronously, so without it the fragment would not be attached yet. Returns null when no
	 * fragment has the tag, which the colour test relies on after a dismissal.
	 */
	private static DialogFragment dialog(FragmentActivity activity, String tag) {
		ShadowLooper.idleMainLooper();
		return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
	}

	/**
	 * Clicks the views in the given order, as a user types keys. Only then does it idle the
	 * looper, so work posted by the clicks, such as finishing the activity, runs before the caller
	 * asserts.
	 */
	private static void click(DialogFragment dialog, int... ids) {
		for (int id : ids) {
			dialog.getDialog().findViewById(id).performClick();
		}
		ShadowLooper.idleMainLooper();
	}

	/** Places a countdown widget and starts it for 13 minutes through its counter and the time picker. */
	private static int startCountdownFromCounter() {
		int widgetId = Host.placeWidget(CountdownTimerProvider.class, LayoutResources.master_countdown_widget_1x4_default);
		// The tap on the counter area must be what starts the time picker, since open() asserts on
		// the next started activity.
		Host.widgetView(widgetId).findViewById(IdResources.counter_container).performClick();
		TimePickerActivity activity = open(TimePickerActivity.class);
		// Keys 1, 3, 0, 0, then OK; the start intent checked by the caller must then carry 13
		// minutes.
		click(dialog(activity, "CountdownTimePicker"), IdResources.set_countdown_time_key_1, IdResources.set_countdown_time_key_3,
				IdResources.set_countdown_time_key_0, IdResources.set_countdown_time_key_0, IdResources.set_countdown_time_ok_button);
		// OK closes the picker screen itself; the start request stays queued and has not run yet.
		assertTrue(activity.isFinishing());
		return widgetId;
	}

	@Test
	public void countdownCounterSetsDurationAndStartsTimer() {
		int widgetId = startCountdownFromCounter();
		// Peek rather than get leaves the intent queued, so runServices below still delivers it to
		// the service.
		Intent sent = shadowOf(Host.app()).peekNextStartedService();
		assertEquals("start_timer", sent.getAction());
		assertEquals(widgetId, sent.getIntExtra("widget_id", -1));
		assertEquals(13, ((TimerObject) sent.getParcelableExtra("timer_object")).minutes);
		Host.runServices();
		// The state is read from a fresh entry made after the service has handled start_timer.
		assertEquals(WidgetState.RUNNING, TWService.createEntry(Host.app(), widgetId, CountdownTimerProvider.class.getName()).getState());
	}

	@Test
	public void countdownPickerOkWithNothingTypedOnlyCloses() {
		int widgetId = Host.placeWidget(CountdownTimerProvider.class, LayoutResources.master_countdown_widget_1x4_default);
		Host.widgetView(widgetId).findViewById(IdResources.counter_container).performClick();
		TimePickerActivity activity = open(TimePickerActivity.class);
		// A lone 0 counts as nothing typed, so OK must finish the screen without queueing any
		// service intent; a null from getNextStartedService shows the queue is empty.
		click(dialog(activity, "CountdownTimePicker"), IdResources.set_countdown_time_key_0, IdResources.set_countdown_time_ok_button);
		assertTrue(activity.isFinishing());
		assertNull(shadowOf(Host.app()).getNextStartedService());
	}

	@Test
	public void alarmFaceOpensCustomizeAndSaveStartsTheAlarmAtAPmTimeOnA12HourPhone() {
		// Switches the system clock format to 12-hour before the widget is placed, so the alarm's
		// times are formatted for 12-hour display.
		Settings.System.putString(Host.app().getContentResolver(), Settings.System.TIME_12_24, "12");
		int widgetId = Host.placeWidget(AlarmTimerProvider.class, LayoutResources.master_alarm_widget_2x4_default);
		Host.widgetView(widgetId).findViewById(IdResources.alarm_image_view).performClick();
		// The service runs between the tap and open(), so any request the tap queued is handled
		// first.
		Host.runServices();
		CustomizeTimerActivity activity = open(CustomizeTimerActivity.class);
		TextView enabled = activity.findViewById(IdResources.enabled_textview);
		// A newly placed alarm starts disabled; the switch click must flip the label to enabled.
		assertEquals(activity.getString(StringResourceIds.label_alarm_disabled), enabled.getText().toString());
		activity.findViewById(IdResources.switch_button).performClick();
		assertEquals(activity.getString(StringResourceIds.label_alarm_enabled), enabled.getText().toString());
		((TextView) activity.findViewById(IdResources.title_editextview)).setText("Gym");
		activity.findViewById(IdResources.set_week_days_button).performClick();
		activity.findViewById(IdResources.sound_only_button).performClick();
		activity.findViewById(IdResources.choose_time_button).performClick();
		TimePickerDialog picker = (TimePickerDialog) dialog(activity, "AlarmTimePicker_fragment").getDialog();
		// 19:30 on a 12-hour phone: the saved timer must hold hours 7, PM and the text 07:30,
		// while primaryTime keeps hour 19.
		picker.updateTime(19, 30);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets work posted by the positive button run, so the chosen time reaches the screen
		// before Save.
		ShadowLooper.idleMainLooper();
		activity.findViewById(IdResources.save_button).performClick();
		assertTrue(activity.isFinishing());
		// Save finishes the screen; running the service then makes the stored entry reflect the
		// saved alarm.
		Host.runServices();
		WidgetEntry saved = TWService.createEntry(Host.app(), widgetId, AlarmTimerProvider.class.getName());
		assertEquals(WidgetState.RUNNING, saved.getState());
		assertEquals("Gym", saved.getWidget().getTitle());
		// The week-days button yields a seven-character mask with its five middle positions set,
		// and sound-only maps to notification type 1.
		assertEquals("0111110", saved.getWidget().getCheckedDays());
		assertEquals("1", saved.getWidget().getNotificationType());
		assertEquals(19, TimerUtils.hourOf(saved.getTimer().primaryTime));
		assertEquals(30, TimerUtils.minuteOf(saved.getTimer().primaryTime));
		assertEquals(7, saved.getTimer().hours);
		assertEquals("PM", saved.getTimer().amPmString);
		assertEquals("07:30", saved.getTimer().timeNoAmPmString);
	}

	@Test
	public void aWidgetCustomizeScreenBackFromAnotherScreenKeepsOneEnabledSwitch() {
		int widgetId = Host.placeWidget(AlarmTimerProvider.class, LayoutResources.master_alarm_widget_2x4_default);
		Host.widgetView(widgetId).findViewById(IdResources.alarm_image_view).performClick();
		Host.runServices();
		ActivityController<CustomizeTimerActivity> controller = Robolectric.buildActivity(CustomizeTimerActivity.class,
				shadowOf(Host.app()).getNextStartedActivity()).setup();
		// Pausing, stopping and restarting the screen mirrors coming back from another screen.
		// Running start and resume again must not add a second switch to the container.
		controller.pause().stop().restart().start().resume();
		ViewGroup container = controller.get().findViewById(IdResources.enabled_switch_container);
		int switches = 0;
		// Counts only direct children with the switch id, so a duplicate added on restart would
		// make the count 2.
		for (int i = 0; i < container.getChildCount(); i++) {
			switches += container.getChildAt(i).getId() == IdResources.switch_button ? 1 : 0;
		}
		assertEquals(1, switches);
	}

	@Test
	public void aHardwareEnterOnTheTitleSubmitsItOnce() {
		EditTextCustom title = customizeFromTimersScreen().findViewById(IdResources.title_editextview);
		List<String> submitted = new ArrayList<>();
		title.setOnEndEditingListener(new EndEditingListener() {
			public void onTextSubmitted(ImeEditText view, String text) { submitted.add(text); }
			public void onEditingFinished() { }
			public void onFocusGained(ImeEditText view) { }
			public void onFocusLost(ImeEditText view) { }
		});
		title.setText("Pasta");
		// Both the down and up events of one Enter press are sent, and the list must hold a single
		// entry, so only one of the two may submit the text.
		title.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		title.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		assertEquals(Arrays.asList("Pasta"), submitted);
	}

	@Test
	public void aTapOutsideTheAlarmPickerClosesItsScreen() {
		int widgetId = Host.placeWidget(AlarmTimerProvider.class, LayoutResources.master_alarm_widget_2x4_default);
		// Asks the service directly for the alarm time picker, without a widget tap.
		Host.app().startService(new Intent(Host.app(), TWService.class).setAction("get_time_activity")
				.putExtra("widget_id", widgetId).putExtra("provider_class", AlarmTimerProvider.class.getName()));
		Host.runServices();
		TimePickerActivity activity = open(TimePickerActivity.class);
		// cancel() takes the same path as a tap outside a cancelable dialog; idling the looper
		// lets the host activity finish.
		dialog(activity, "AlarmTimePicker").getDialog().cancel();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void widgetTitleTapRenamesWidgetAndItsHistoryRow() {
		int widgetId = startCountdownFromCounter();
		// Runs the start_timer request the helper left queued, so the widget is running before its
		// title is tapped.
		Host.runServices();
		Host.widgetView(widgetId).findViewById(IdResources.title_textview).performClick();
		Host.runServices();
		TitleSetActivity activity = open(TitleSetActivity.class);
		DialogFragment dialog = dialog(activity, "title_set_dialog_fragment");
		((TextView) dialog.getDialog().findViewById(IdResources.title_textview)).setText("Tea");
		click(dialog, IdResources.ok_button);
		assertTrue(activity.isFinishing());
		// Applies the rename request sent by OK, then checks both the widget's texts and the
		// countdown history table.
		Host.runServices();
		assertTrue(Host.texts(Host.widgetView(widgetId)).contains("Tea"));
		Cursor rows = DatabaseManager.getInstance(Host.app()).getDatabase().getReadableDatabase()
				.rawQuery("SELECT title FROM tbl_countdown_history", null);
		assertTrue(rows.moveToFirst());
		assertEquals("Tea", rows.getString(0));
		rows.close();
	}

	@Test
	public void titleOkWithTextUnchangedSendsNothing() {
		int widgetId = Host.placeWidget(CountdownTimerProvider.class, LayoutResources.master_countdown_widget_1x4_default);
		Host.widgetView(widgetId).findViewById(IdResources.title_textview).performClick();
		Host.runServices();
		TitleSetActivity activity = open(TitleSetActivity.class);
		// OK is pressed with the title unedited, so no service intent may follow.
		click(dialog(activity, "title_set_dialog_fragment"), IdResources.ok_button);
		assertTrue(activity.isFinishing());
		assertNull(shadowOf(Host.app()).getNextStartedService());
	}

	@Test
	public void repeatDaysScreenSendsTheCheckedDays() {
		int widgetId = Host.placeWidget(AlarmTimerProvider.class, LayoutResources.master_alarm_widget_2x4_default);
		Host.app().startService(new Intent(Host.app(), TWService.class).setAction("get_repeating_days")
				.putExtra("widget_id", widgetId).putExtra("provider_class", AlarmTimerProvider.class.getName()));
		Host.runServices();
		RecurrenceSetActivity activity = open(RecurrenceSetActivity.class);
		DialogFragment dialog = dialog(activity, "recurrence_set_dialog_fragment");
		ListView days = (ListView) dialog.getDialog().findViewById(IdResources.listview);
		// Robolectric does not create list rows by itself, so populateItems makes them before item
		// clicks can be performed.
		shadowOf(days).populateItems();
		shadowOf(days).performItemClick(0);
		// Checking positions 0 and 6 must give the mask 1000001: the first and last characters set
		// and the five between them clear.
		shadowOf(days).performItemClick(6);
		click(dialog, IdResources.ok_button);
		assertTrue(activity.isFinishing());
		// Peeked, not taken, so runServices below still delivers set_repeating_days.
		Intent sent = shadowOf(Host.app()).peekNextStartedService();
		assertEquals("set_repeating_days", sent.getAction());
		Host.runServices();
		assertEquals("1000001", TWService.createEntry(Host.app(), widgetId, AlarmTimerProvider.class.getName())
				.getWidget().getCheckedDays());
	}

	/** Opens the customize screen as the timers screen's action mode does (operation_mode 0) for a countdown widget. */
	private static CustomizeTimerActivity customizeFromTimersScreen() {
		int widgetId = Host.placeWidget(CountdownTimerProvider.class, LayoutResources.master_countdown_widget_1x4_default);
		WidgetParcelableObject wo = new WidgetParcelableObject(
				TWService.createEntry(Host.app(), widgetId, CountdownTimerProvider.class.getName()).getWidget());
		Intent intent = new Intent(Host.app(), CustomizeTimerActivity.class).putExtra("widget_object", wo)
				.putExtra("operation_mode", 0).putExtra("is_from_preview", false);
		return Robolectric.buildActivity(CustomizeTimerActivity.class, intent).setup().get();
	}

	@Test
	public void saveFromTimersScreenReturnsTheEditedTimer() {
		CustomizeTimerActivity activity = customizeFromTimersScreen();
		((TextView) activity.findViewById(IdResources.title_editextview)).setText("Pasta");
		// Vibrate-only must set notification type 2, and one click on the checkbox flips
		// volumeIncreasing from its starting value.
		activity.findViewById(IdResources.vibrate_only_button).performClick();
		activity.findViewById(IdResources.volume_increase_checkbox).performClick();
		activity.findViewById(IdResources.choose_ringtone_button).performClick();
		// The ringtone button starts the platform picker for a result; receiveResult then delivers
		// a chosen tone URI as a user's pick would.
		Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
		Uri tone = Uri.parse("content://media/internal/audio/media/7");
		shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
				new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone));
		activity.findViewById(IdResources.save_button).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		Intent result = shadowOf(activity).getResultIntent();
		assertEquals("customized_timer", result.getAction());
		WidgetParcelableObject edited = result.getParcelableExtra("widget_object");
		assertEquals("Pasta", edited.label);
		assertEquals("2", edited.notificationType);
		assertEquals(tone.toString(), edited.ringtone);
		// Compared with the value in the launch intent rather than a fixed one, because only the
		// toggle is checked.
		assertTrue(edited.volumeIncreasing != ((WidgetParcelableObject) activity.getIntent().getParcelableExtra("widget_object")).volumeIncreasing);
	}

	@Test
	public void cancelAndBackDropTheEdits() {
		CustomizeTimerActivity cancelled = customizeFromTimersScreen();
		((TextView) cancelled.findViewById(IdResources.title_editextview)).setText("Pasta");
		// Cancel must finish with RESULT_CANCELED, which drops the typed title.
		cancelled.findViewById(IdResources.cancel_button).performClick();
		assertTrue(cancelled.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
		CustomizeTimerActivity backed = customizeFromTimersScreen();
		((TextView) backed.findViewById(IdResources.title_editextview)).setText("Pasta");
		// A single back key-down finishes the screen, and no result intent may be set, so the
		// edits are not returned.
		backed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(backed.isFinishing());
		assertNull(shadowOf(backed).getResultIntent());
	}

	@Test
	public void colourPickerOkColoursTheBarAndBackKeepsIt() {
		CustomizeTimerActivity activity = customizeFromTimersScreen();
		View bar = activity.findViewById(IdResources.barcolor_view);
		int before = ((ColorDrawable) bar.getBackground()).getColor();
		activity.findViewById(IdResources.choose_color_button).performClick();
		Dialog picker = dialog(activity, "choose_color_fragment_tag").getDialog();
		// Back on the colour dialog, down then up, dismisses it; the fragment must be gone and the
		// bar colour unchanged.
		picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertNull(dialog(activity, "choose_color_fragment_tag"));
		assertEquals(before, ((ColorDrawable) bar.getBackground()).getColor());
		activity.findViewById(IdResources.choose_color_button).performClick();
		AlertDialog picker2 = (AlertDialog) dialog(activity, "choose_color_fragment_tag").getDialog();
		View hue = picker2.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
		// A touch a third of the way down the hue strip picks a new hue, and OK applies it, so the
		// bar colour must change.
		hue.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, hue.getHeight() / 3f, 0));
		picker2.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		int after = ((ColorDrawable) bar.getBackground()).getColor();
		assertTrue(after != before);
		activity.findViewById(IdResources.save_button).performClick();
		// Save returns the colour shown on the bar in the edited object's color field.
		assertEquals(after, ((WidgetParcelableObject) shadowOf(activity).getResultIntent().getParcelableExtra("widget_object")).color);
	}
}
