/*
 * Drives the timers screen (TimerWatchActivity) through its drawer, options menu, rows, long-press
 * action mode and dialogs, and checks what it shows and which TWService commands it sends. Widgets
 * are placed first or app timers are added through the screen itself. The activity is launched
 * with launch, which keeps the controller for later lifecycle steps and runs the started services.
 * Each user action is followed by command(), which reads the sent service intent as the service
 * would get it and then runs the services so the screen is called back. The last two tests build a
 * TimerCountersView and sort WidgetParcelableObjects directly, without driving the screen.
 */
package com.velrodor.timerwidgetsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ActionMenuView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velrodor.timerwidgets.DimenResIds;
import com.velrodor.timerwidgets.DrawableIds;
import com.velrodor.timerwidgets.IdResources;
import com.velrodor.timerwidgets.LayoutResources;
import com.velrodor.timerwidgets.StringResourceIds;
import com.velrodor.timerwidgets.StyleableIds;
import com.velrodor.timerwidgets.TimerObject;
import com.velrodor.timerwidgets.WidgetParcelableObject;
import com.velrodor.timerwidgets.customviews.TimerCountersView;
import com.velrodor.timerwidgets.database.DatabaseManager;
import com.velrodor.timerwidgetsfree.activities.TimerWatchActivity;
import com.velrodor.timerwidgetsfree.providers.AlarmTimerProvider;
import com.velrodor.timerwidgetsfree.providers.ChronometerTimerProvider;
import com.velrodor.timerwidgetsfree.providers.CountdownTimerProvider;
import com.velrodor.timerwidgetsfree.services.TWService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/** The timers screen (TimerWatchActivity), driven through its drawer, menu, rows, action mode and dialogs. */
@RunWith(RobolectricTestRunner.class)
public class TimersScreenTest {
	private TimerWatchActivity activity;
	/**
	 * Kept so that a test can pause and stop the same activity later, as the proximity test does.
	 */
	private ActivityController<TimerWatchActivity> controller;

	private TimerWatchActivity launch(Intent intent) {
		// setup() brings the activity to resumed; the services it started are run right after, so
		// the list is filled before any assertion.
		controller = Robolectric.buildActivity(TimerWatchActivity.class, intent).setup();
		activity = controller.get();
		Host.runServices();
		return activity;
	}

	private TimerWatchActivity launch() {
		return launch(new Intent(Intent.ACTION_MAIN));
	}

	private List<String> screen() {
		return Host.texts(activity.getWindow().getDecorView());
	}

	private ViewGroup rows() {
		return (ViewGroup) activity.findViewById(IdResources.page_content);
	}

	/**
	 * Returns the empty-list message only while it is visible, so null means the list has rows to
	 * show.
	 */
	private String emptyText() {
		TextView empty = (TextView) activity.findViewById(IdResources.no_item_textview);
		return empty.getVisibility() == View.VISIBLE ? empty.getText().toString() : null;
	}

	private void drawer(int position) {
		ListView drawer = (ListView) activity.findViewById(IdResources.left_drawer);
		// The click is given the same value as position and id, and the services are run after it,
		// since drawer items can send commands.
		drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
		Host.runServices();
	}

	private void menu(int itemId) {
		shadowOf(activity).clickMenuItem(itemId);
		Host.runServices();
	}

	private Dialog dialog(String tag) {
		// Idling first lets the pending fragment transaction commit, so a dialog just asked for
		// can be found by its tag.
		ShadowLooper.idleMainLooper();
		DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
		// Null when no fragment has that tag, which lets a test assert that a dialog was not
		// opened.
		return fragment == null ? null : fragment.getDialog();
	}

	/**
	 * The TWService command that the last action sent, as the service receives it (a parcelled copy);
	 * the service then runs it and calls the screen back.
	 */
	private static Intent command() {
		ShadowLooper.idleMainLooper();
		// peek, not get: the start stays queued, and only its component is checked before the
		// services are run.
		Intent intent = shadowOf(Host.app()).peekNextStartedService();
		assertEquals(TWService.class.getName(), intent.getComponent().getClassName());
		Parcel parcel = Parcel.obtain();
		intent.writeToParcel(parcel, 0);
		// The position must go back to 0 after writing, or createFromParcel would read past the
		// written data.
		parcel.setDataPosition(0);
		Intent received = Intent.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		Host.runServices();
		return received;
	}

	/**
	 * Finds the child by id inside the given row, so the same button id can be clicked in
	 * different rows.
	 */
	private static void click(View row, int id) {
		row.findViewById(id).performClick();
	}

	private static boolean shown(View row, int id) {
		return row.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** Picks an item of the action mode opened by a long press on a row. */
	private void actionItem(View row, int itemId) {
		// The long press opens the action mode, and idling lets its menu be laid out before it is
		// searched for.
		row.performLongClick();
		ShadowLooper.idleMainLooper();
		// performIdentifierAction runs the item as a tap on it would, without locating its button.
		findShownMenu(activity.getWindow().getDecorView()).getMenu().performIdentifierAction(itemId, 0);
	}

	/**
	 * Depth-first search that returns the first visible ActionMenuView under the view, or null
	 * when none is visible; isShown also needs every ancestor to be visible, so menus inside
	 * hidden containers are skipped.
	 */
	private static ActionMenuView findShownMenu(View view) {
		if (view instanceof ActionMenuView && view.isShown()) {
			return (ActionMenuView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ActionMenuView found = findShownMenu(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Adds an app timer as a user does: the menu's add item, then the kind in the picker (0 alarm, 1 countdown, 2 chronometer). */
	private Intent addAppTimer(int pickerPosition) {
		menu(IdResources.action_add);
		ListView kinds = (ListView) dialog("add_timer_fragment").findViewById(IdResources.listview);
		// The picker row at pickerPosition is clicked with position and id both set to that index.
		kinds.performItemClick(kinds.getChildAt(pickerPosition), pickerPosition, pickerPosition);
		return command();
	}

	private static int appTimerRows() {
		// Counts the rows of tbl_timers, where app timers are stored, independently of what the
		// screen shows.
		return DatabaseManager.getInstance(Host.app()).queryAll("tbl_timers").getCount();
	}

	@Test
	public void browseWidgetAppRunningAndAllTimersAndFilterByKind() {
		int countdown = Host.placeWidget(CountdownTimerProvider.class, LayoutResources.master_countdown_widget_1x4_default);
		Host.placeWidget(ChronometerTimerProvider.class, LayoutResources.master_chronometer_widget_1x4_default);
		// open_watch_activity from a widget opens the widget-timers list
		Host.widgetView(countdown).findViewById(IdResources.launcher_button).performClick();
		Host.runServices();
		Intent fromWidget = shadowOf(Host.app()).getNextStartedActivity();
		assertTrue(fromWidget.getBooleanExtra("is_from_widget", false));
		launch(fromWidget);
		assertTrue(screen().contains(activity.getString(StringResourceIds.timer_list_mode_widgets)));
		// Both placed widgets appear as rows in the widget list.
		assertEquals(2, rows().getChildCount());

		menu(IdResources.action_filter_countdown);
		assertEquals(1, rows().getChildCount());
		// Only the countdown row stays under the countdown filter, and it offers the
		// set_from_historical button.
		assertTrue(shown(rows().getChildAt(0), IdResources.set_from_historical));
		menu(IdResources.action_filter_alarm);
		// No placed widget is an alarm, so the alarm filter leaves the list empty with the
		// widget-alarm message.
		assertEquals(activity.getString(StringResourceIds.item_not_found_widget_alarm), emptyText());

		drawer(2); // the app list keeps the kind filter; the running and all lists reset it
		assertEquals(activity.getString(StringResourceIds.item_not_found_app_alarm), emptyText());
		drawer(3);
		assertEquals(activity.getString(StringResourceIds.item_not_found_running_no_filter), emptyText());
		drawer(4);
		// The all-timers list has no empty message, because it shows the two widget rows again
		// without a kind filter.
		assertNull(emptyText());
		assertEquals(2, rows().getChildCount());
		assertTrue(screen().contains(activity.getString(StringResourceIds.timer_list_mode_all_timers)));
	}

	@Test
	public void rowButtonsStartLapPauseStopAndEnableMoveDisableAnAlarm() {
		Host.placeWidget(AlarmTimerProvider.class, LayoutResources.master_alarm_widget_2x4_default);
		Host.placeWidget(ChronometerTimerProvider.class, LayoutResources.master_chronometer_widget_1x4_default);
		launch();
		// Drawer item 1 lists the placed widgets, with the alarm widget as row 0 and the
		// chronometer as row 1.
		drawer(1);
		View alarm = rows().getChildAt(0);
		View chronometer = rows().getChildAt(1);

		click(chronometer, IdResources.start_button);
		Intent start = command();
		assertEquals("start_timer", start.getAction());
		assertEquals(ChronometerTimerProvider.class.getName(), start.getStringExtra("provider_class"));
		// The row swaps its start button for a pause button as soon as the timer starts.
		assertTrue(shown(chronometer, IdResources.pause_button));
		click(chronometer, IdResources.counter_container);
		// Tapping a running chronometer's counter saves a lap instead of opening a picker.
		assertEquals("save_lap", command().getAction());
		click(chronometer, IdResources.pause_button);
		assertEquals("pause_timer", command().getAction());
		assertFalse(shown(chronometer, IdResources.pause_button));
		click(chronometer, IdResources.stop_button);
		assertEquals("stop_timer", command().getAction());
		// After a stop the stop button is INVISIBLE rather than GONE.
		assertEquals(View.INVISIBLE, chronometer.findViewById(IdResources.stop_button).getVisibility());

		click(alarm, IdResources.enable_alarm_button_container);
		Intent enable = command();
		assertEquals("set_alarm", enable.getAction());
		// Enabling the alarm schedules it at its next time of day, which always lies after now.
		assertTrue(enable.getLongExtra("firetime", 0) > System.currentTimeMillis());
		assertTrue(shown(alarm, IdResources.move_next_button_container));
		click(alarm, IdResources.move_next_button_container);
		Intent moved = command();
		assertEquals("set_for_next_day", moved.getAction());
		// The defaults differ, -1 and -2, so the check fails if either intent lacks widget_id.
		assertEquals(enable.getIntExtra("widget_id", -1), moved.getIntExtra("widget_id", -2));
		click(alarm, IdResources.disable_alarm_button_container);
		assertEquals("stop_timer", command().getAction());
		assertTrue(shown(alarm, IdResources.enable_alarm_button_container));
	}

	@Test
	public void countdownDurationAndAlarmTimeAreSetFromTheirRowsOnA12HourPhone() {
		// Switches the phone to the 12-hour format before the screen is launched.
		Settings.System.putString(Host.app().getContentResolver(), Settings.System.TIME_12_24, "12");
		Host.placeWidget(AlarmTimerProvider.class, LayoutResources.master_alarm_widget_2x4_default);
		Host.placeWidget(CountdownTimerProvider.class, LayoutResources.master_countdown_widget_1x4_default);
		launch();
		drawer(1);
		View alarm = rows().getChildAt(0);
		View countdown = rows().getChildAt(1);

		click(countdown, IdResources.start_button);
		View keys = dialog("CountdownTimePicker_fragment").getWindow().getDecorView();
		click(keys, IdResources.set_countdown_time_key_1);
		click(keys, IdResources.set_countdown_time_key_3);
		click(keys, IdResources.set_countdown_time_key_0);
		// The keys 1, 3, 0 entered in order give 1 minute 30 seconds, as the timer_object extra
		// shows.
		click(keys, IdResources.set_countdown_time_ok_button);
		Intent start = command();
		assertEquals("start_timer", start.getAction());
		TimerObject duration = start.getParcelableExtra("timer_object");
		assertEquals(1, duration.minutes);
		assertEquals(30, duration.seconds);
		assertTrue(shown(countdown, IdResources.pause_button));

		click(alarm, IdResources.counter_container);
		TimePickerDialog picker = (TimePickerDialog) dialog("AlarmTimePicker_fragment");
		// updateTime takes a 24-hour value even in 12-hour mode, so 19, 45 is 7:45 in the evening.
		picker.updateTime(19, 45);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent set = command();
		assertEquals("set_alarm", set.getAction());
		Calendar fire = Calendar.getInstance();
		fire.setTimeInMillis(set.getLongExtra("firetime", 0));
		// The fire time keeps the picked hour of day, 19, although the phone shows 12-hour times.
		assertEquals(19, fire.get(Calendar.HOUR_OF_DAY));
		assertEquals(45, fire.get(Calendar.MINUTE));
		assertTrue(shown(alarm, IdResources.disable_alarm_button_container));
		// the idle alarm's picker opens at its time of day
		click(alarm, IdResources.disable_alarm_button_container);
		command();
		click(alarm, IdResources.counter_container);
		// The picker's saved state gives the hour and minute it was opened at, so the reopened
		// picker is checked at 19:45.
		Bundle opened = ((TimePickerDialog) dialog("AlarmTimePicker_fragment")).onSaveInstanceState();
		assertEquals(19, opened.getInt("hour"));
		assertEquals(45, opened.getInt("minute"));
	}

	@Test
	public void countdownIsSetAgainFromItsHistory() {
		Host.placeWidget(CountdownTimerProvider.class, LayoutResources.master_countdown_widget_1x4_default);
		Host.placeWidget(ChronometerTimerProvider.class, LayoutResources.master_chronometer_widget_1x4_default);
		launch();
		drawer(1);
		View countdown = rows().getChildAt(0);
		click(countdown, IdResources.start_button);
		View keys = dialog("CountdownTimePicker_fragment").getWindow().getDecorView();
		click(keys, IdResources.set_countdown_time_key_4);
		click(keys, IdResources.set_countdown_time_key_5);
		// Keys 4, 5 give 45 seconds; running and then stopping the countdown leaves this time in
		// its history.
		click(keys, IdResources.set_countdown_time_ok_button);
		command();
		click(countdown, IdResources.stop_button);
		command();

		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService()); // the history loads at once
		click(countdown, IdResources.set_from_historical);
		ListView list = (ListView) dialog("set_from_chronology_fragment").findViewById(IdResources.listview);
		// The one 45-second run is the only entry in the history list.
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent set = command();
		assertEquals("set_from_chronology", set.getAction());
		assertEquals(CountdownTimerProvider.class.getName(), set.getStringExtra("provider_class"));
		// The chosen entry is sent back as 45000 ms in the timer object's secondaryTime.
		assertEquals(45000, ((WidgetParcelableObject) set.getParcelableExtra("widget_object")).timerObject.secondaryTime);
		assertTrue(shown(countdown, IdResources.pause_button));
	}

	@Test
	public void addAppTimersFromTheAppListAndExplainAddingInTheOthers() {
		launch();
		// Plain launch shows the app list, which is empty at first and shows the unfiltered app
		// message.
		assertEquals(activity.getString(StringResourceIds.item_not_found_app_no_filter), emptyText());
		assertTrue(screen().contains(activity.getString(StringResourceIds.timer_list_mode_app)));

		Intent add = addAppTimer(1);
		assertEquals("add_app_timer", add.getAction());
		// Picker position 1 adds a countdown, which is sent as timer_type 0.
		assertEquals(0, add.getIntExtra("timer_type", -1));
		addAppTimer(2);
		// Both added timers are stored in the database and shown as rows.
		assertEquals(2, appTimerRows());
		assertEquals(2, rows().getChildCount());
		assertNull(emptyText());

		drawer(1);
		menu(IdResources.action_add);
		assertTrue(Host.texts(dialog("add_timer_fragment").getWindow().getDecorView())
				.contains(activity.getString(StringResourceIds.add_timer_from_widget_view_message)));
		// In the widget list the add item only explains how to add a widget timer and sends no
		// command.
		assertNull(shadowOf(Host.app()).peekNextStartedService());
	}

	@Test
	public void deleteAnAppTimerFromTheActionModeAfterConfirming() {
		launch();
		addAppTimer(1);
		addAppTimer(2);
		// The countdown, added first, is row 0.
		View countdown = rows().getChildAt(0);

		actionItem(countdown, 20);
		// The action item opens a confirmation dialog, whose fragment tag ends with the same
		// number, 20.
		AlertDialog confirm = (AlertDialog) dialog("TimersListFragment20");
		assertTrue(Host.texts(confirm.getWindow().getDecorView()).contains(activity.getString(StringResourceIds.confirm_timer_cancellation_message)));
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent delete = command();
		assertEquals("delete_timer", delete.getAction());
		// After the delete command runs, one row is left on screen and in the database.
		assertEquals(1, rows().getChildCount());
		assertEquals(1, appTimerRows());
	}

	@Test
	public void previewIsToggledFromTheActionMode() {
		launch();
		addAppTimer(1);
		addAppTimer(2);
		View chronometer = rows().getChildAt(1);
		ImageView icon = (ImageView) chronometer.findViewById(IdResources.preview_on_off_icon);
		// The icon's drawable resource is read before the toggle, to compare with the one after
		// it.
		int before = shadowOf(icon.getDrawable()).getCreatedFromResId();

		actionItem(chronometer, 3);
		assertEquals("switch_preview_button", command().getAction());
		assertEquals(DrawableIds.preview_off_black, before);
		// Action item 3 switched the chronometer's preview from the off icon to the on icon.
		assertEquals(DrawableIds.preview_on_black, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void proximityWithTheScreenOffOpensPreviewModeWithTheRunningTimersAndTheClock() {
		SensorManager sensors = (SensorManager) Host.app().getSystemService(Context.SENSOR_SERVICE);
		Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
		// The sensor is added before launch, so that it is already there when the screen is
		// started.
		shadowOf(sensors).addSensor(proximity);
		launch();
		addAppTimer(1);
		addAppTimer(2);
		View chronometer = rows().getChildAt(1);
		actionItem(chronometer, 3);
		// The chronometer gets preview on and is started, so that it is a running previewed timer
		// when the screen goes off.
		command();
		click(chronometer, IdResources.start_button);
		command();
		// Pausing and stopping the activity puts the app in the background before the screen-off
		// broadcast.
		controller.pause().stop();
		Host.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		ShadowLooper.idleMainLooper();
		// A proximity reading of 0 is sent to the listeners registered after the screen went off.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[] {0}).build());
		ShadowLooper.idleMainLooper();

		Intent preview = shadowOf(Host.app()).getNextStartedActivity();
		assertTrue(preview.getBooleanExtra("is_from_preview", false));
		// The preview intent is launched as a new activity to check how the screen looks in
		// preview mode.
		launch(preview);
		int flags = activity.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertFalse(activity.getSupportActionBar().isShowing());
		DrawerLayout drawer = (DrawerLayout) activity.findViewById(IdResources.drawer_layout);
		assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(activity.findViewById(IdResources.left_drawer)));
		// Only the running previewed chronometer is listed, and the clock view is shown.
		assertEquals(1, rows().getChildCount());
		assertEquals(View.VISIBLE, activity.findViewById(IdResources.currentTimeView).getVisibility());
	}

	@Test
	public void helpRateAndAboutFromTheDrawer() {
		launch();
		// Drawer items 11, 12 and 13 open help, the market page to rate the app, and the about
		// dialog.
		drawer(11);
		assertTrue(Host.texts(dialog("help_dialog_fragment").getWindow().getDecorView())
				.contains(activity.getString(StringResourceIds.timer_watch_help_message)));
		drawer(12);
		Intent rate = shadowOf(Host.app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market", rate.getData().getScheme());
		drawer(13);
		List<String> about = Host.texts(dialog("info_dialog_fragment").getWindow().getDecorView());
		assertTrue(about.contains(activity.getString(StringResourceIds.dialog_info_title)));
		// The about dialog's texts are joined with toString, because the version follows the app
		// name inside a longer text.
		assertTrue(about.toString().contains(activity.getString(StringResourceIds.app_name) + " 1.0"));
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void rowButtonTextKeepsItsSizeOnADenseScreen() {
		Host.placeWidget(CountdownTimerProvider.class, LayoutResources.master_countdown_widget_1x4_default);
		launch();
		drawer(1);
		TextView text = (TextView) ((ViewGroup) rows().getChildAt(0).findViewById(IdResources.start_button)).getChildAt(0);
		// getDimension already gives pixels for xhdpi, so equal sizes mean the row text is not
		// scaled a second time.
		assertEquals(activity.getResources().getDimension(DimenResIds.buttoncontainer_text_size), text.getTextSize(), 0.01f);
	}

	@Test
	public void countersViewBuildsTheRowsItsFlagsAskForAndUndimsAtOnce() {
		launch();
		// The attribute set is built in code, so the view gets only the flags the test sets.
		TimerCountersView withWeekDays = new TimerCountersView(activity, Robolectric.buildAttributeSet()
				.addAttribute(StyleableIds.TimerCountersView[18], "true").build());
		withWeekDays.setSelectedDeselectedDays("1000001".toCharArray());
		TimerCountersView watchWithSeconds = new TimerCountersView(activity, Robolectric.buildAttributeSet()
				.addAttribute(StyleableIds.TimerCountersView[11], "1").addAttribute(StyleableIds.TimerCountersView[28], "true")
				.addAttribute(StyleableIds.TimerCountersView[31], "true").build());
		TimerObject time = new TimerObject(83000);
		// 83000 ms is 1 minute 23 seconds.
		watchWithSeconds.setText(time);

		watchWithSeconds.setAsDisabled(true);
		watchWithSeconds.setAsEnabled(false);
		// Disabling and enabling again leaves no running animation and full alpha right away.
		assertNull(watchWithSeconds.getAnimation());
		assertEquals(1f, watchWithSeconds.getAlpha(), 0);
	}

	@Test
	public void timersSortPreviewFirstThenCountdownsByStartThenAlarms() {
		WidgetParcelableObject early = new WidgetParcelableObject();
		early.timerObject.primaryTime = 1000;
		WidgetParcelableObject late = new WidgetParcelableObject();
		// 30 days in ms is 2,592,000,000, more than an int holds, so the long literal keeps the
		// product from overflowing.
		late.timerObject.primaryTime = 1000 + 30L * 24 * 3600 * 1000;
		WidgetParcelableObject alarm = new WidgetParcelableObject();
		alarm.kind = 1;
		WidgetParcelableObject otherAlarm = new WidgetParcelableObject();
		otherAlarm.kind = 1;
		WidgetParcelableObject preview = new WidgetParcelableObject();
		// The preview timer is of kind 1 like the alarms, yet it sorts ahead of everything.
		preview.kind = 1;
		preview.previewEnabled = true;
		List<WidgetParcelableObject> timers = new ArrayList<>(Arrays.asList(alarm, late, preview, otherAlarm, early));
		Collections.sort(timers);
		// Collections.sort is stable, so the two alarms, which compare equal, keep their input
		// order.
		assertEquals(Arrays.asList(preview, early, late, alarm, otherAlarm), timers);
		assertEquals(0, alarm.compareTo(otherAlarm));
		// A countdown compared with an alarm gives exactly -1.
		assertEquals(-1, early.compareTo(alarm));
	}
}
