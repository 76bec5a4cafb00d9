/*
 * Drives the three home-screen widget providers as a home screen and the system would: it places
 * widgets, taps their PendingIntent views, fires scheduled alarms, and sends resize, delete and
 * boot broadcasts. Commands that come from screens are sent to TWService directly through send,
 * with the extras those screens add. After each step the services are run and the test inspects
 * the resulting state. That state covers AlarmManager alarms aimed at AlarmNotificationReceiver,
 * notifications keyed by widget id, rows in the history tables, the widget_pref SharedPreferences
 * and the rendered widget views. Several tests wait on real time with Thread.sleep, because
 * countdown and chronometer updates depend on the wall clock.
 */
package com.velrodor.timerwidgetsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrodor.timerwidgets.ColorResIds;
import com.velrodor.timerwidgets.DrawableIds;
import com.velrodor.timerwidgets.IdResources;
import com.velrodor.timerwidgets.LayoutResources;
import com.velrodor.timerwidgets.StringResourceIds;
import com.velrodor.timerwidgets.TimerObject;
import com.velrodor.timerwidgets.WidgetParcelableObject;
import com.velrodor.timerwidgets.database.DatabaseManager;
import com.velrodor.timerwidgets.timing.TimerUtils;
import com.velrodor.timerwidgetsfree.activities.NotificationActivity;
import com.velrodor.timerwidgetsfree.activities.TimePickerActivity;
import com.velrodor.timerwidgetsfree.activities.TimerWatchActivity;
import com.velrodor.timerwidgetsfree.activities.TitleSetActivity;
import com.velrodor.timerwidgetsfree.broadcastreceiver.AlarmNotificationReceiver;
import com.velrodor.timerwidgetsfree.providers.AlarmTimerProvider;
import com.velrodor.timerwidgetsfree.providers.ChronometerTimerProvider;
import com.velrodor.timerwidgetsfree.providers.CountdownTimerProvider;
import com.velrodor.timerwidgetsfree.services.TWService;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The three home-screen widgets, driven as a home screen and Android drive them (issue 4). */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
	private static final String COUNTDOWN = CountdownTimerProvider.class.getName();
	private static final String ALARM = AlarmTimerProvider.class.getName();

	private static int placeCountdown() {
		return Host.placeWidget(CountdownTimerProvider.class, LayoutResources.master_countdown_widget_1x4_default);
	}

	private static int placeAlarm() {
		return Host.placeWidget(AlarmTimerProvider.class, LayoutResources.master_alarm_widget_2x4_default);
	}

	/** Taps a view of the placed widget (its RemoteViews PendingIntent) and runs what it started. */
	private static void click(int widgetId, int viewId) {
		Host.widgetView(widgetId).findViewById(viewId).performClick();
		// Running the services after the tap makes the PendingIntent's work take effect before the
		// test looks at the widget.
		Host.runServices();
	}

	private static View view(int widgetId, int viewId) {
		return Host.widgetView(widgetId).findViewById(viewId);
	}

	private static String text(int widgetId, int viewId) {
		return ((TextView) view(widgetId, viewId)).getText().toString();
	}

	private static Bitmap bitmap(int widgetId, int viewId) {
		return ((BitmapDrawable) ((ImageView) view(widgetId, viewId)).getDrawable()).getBitmap();
	}

	/** What a screen sends to the service for a timer, as the picker and list screens build it. */
	private static void send(String action, int widgetId, String provider, TimerObject timer, String days) {
		Application app = Host.app();
		// Extras that are null, such as a missing timer or days string, are still put under their
		// names.
		Intent intent = new Intent(app, TWService.class).setAction(action).putExtra("widget_id", widgetId)
				.putExtra("provider_class", provider).putExtra("timer_object", timer).putExtra("repeating_days_string", days);
		app.startService(intent);
		Host.runServices();
	}

	private static AlarmManager alarmManager() {
		return (AlarmManager) Host.app().getSystemService(Context.ALARM_SERVICE);
	}

	/** The timer's alarm for AlarmNotificationReceiver, or null. */
	private static ScheduledAlarm alarmOf(int widgetId) {
		for (ScheduledAlarm alarm : shadowOf(alarmManager()).getScheduledAlarms()) {
			Intent intent = shadowOf(alarm.operation).getSavedIntent();
			// A match needs both the fire_notification action and a request code equal to the
			// widget id, so each widget's alarm is told apart from the others.
			if ("com.velrodor.timerwidgets.fire_notification".equals(intent.getAction())
					&& shadowOf(alarm.operation).getRequestCode() == widgetId) {
				assertEquals(AlarmNotificationReceiver.class.getName(), intent.getComponent().getClassName());
				return alarm;
			}
		}
		return null;
	}

	private static Notification notification(int widgetId) {
		// Notifications are looked up by the widget id, so each widget has at most one.
		return shadowOf((NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(widgetId);
	}

	private static long count(String sql, String... args) {
		// longForQuery returns the first column of the first row, here the COUNT(*) result.
		return DatabaseUtils.longForQuery(DatabaseManager.getInstance(Host.app()).getReadableDatabase(), sql, args);
	}

	private static boolean sentAlarmChanged(boolean set) {
		for (Intent intent : shadowOf(Host.app()).getBroadcastIntents()) {
			// The default is !set, so an intent that lacks alarmSet never counts as a match.
			if ("android.intent.action.ALARM_CHANGED".equals(intent.getAction()) && intent.getBooleanExtra("alarmSet", !set) == set) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void placedWidgetsShowTheirTextsAndColours() {
		Application app = Host.app();
		int countdown = placeCountdown();
		int chronometer = Host.placeWidget(ChronometerTimerProvider.class, LayoutResources.master_chronometer_widget_1x4_default);

		assertEquals(Arrays.asList(app.getString(StringResourceIds.default_countdown_date_text_view_value)),
				Host.texts(Host.widgetView(countdown)));
		assertEquals(Arrays.asList(app.getString(StringResourceIds.default_chronometer_date_text_view_value)),
				Host.texts(Host.widgetView(chronometer)));
		assertEquals(app.getResources().getColor(ColorResIds.countdown_timer_frame_default_color),
				((ColorDrawable) view(countdown, IdResources.color_bar_container).getBackground()).getColor());
	}

	@Test
	public void countdownButtonsSetStartTickPauseStopPreviewAndOpenScreens() throws Exception {
		Application app = Host.app();
		// the settings' refresh of every second, so that the widget's time ticks within the test
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("refresh_countdown", "1").commit();
		int id = placeCountdown();

		click(id, IdResources.counter_container);
		Intent picker = shadowOf(app).getNextStartedActivity();
		assertEquals(TimePickerActivity.class.getName(), picker.getComponent().getClassName());
		assertEquals(0, picker.getIntExtra("timer_type", -1));
		send("start_timer", id, COUNTDOWN, new TimerObject(90000), null);
		// A 90000 ms countdown fires more than 80000 ms from now, so the check allows for the time
		// the test has taken.
		assertTrue(alarmOf(id).triggerAtTime > System.currentTimeMillis() + 80000);
		assertNotNull(notification(id));
		assertEquals(1, count("SELECT COUNT(*) FROM tbl_countdown_history WHERE timeout = ?", "90000"));
		// Polls every 100 ms for at most 5 s until the widget stops showing 00:01:30.
		for (int i = 0; i < 50 && text(id, IdResources.time_textview).equals("00:01:30"); i++) {
			Thread.sleep(100);
		}
		String ticked = text(id, IdResources.time_textview);
		assertTrue(ticked, ticked.startsWith("00:01:") && !ticked.equals("00:01:30"));

		click(id, IdResources.pause_button);
		assertNull(alarmOf(id));
		assertEquals(View.VISIBLE, view(id, IdResources.start_button).getVisibility());
		String[] paused = text(id, IdResources.time_textview).split(":");
		// For example, "00:01:12" gives (1 * 60 + 12) * 1000 = 72000 ms left.
		long left = (Integer.parseInt(paused[1]) * 60 + Integer.parseInt(paused[2])) * 1000L;
		click(id, IdResources.start_button);
		// Restarting schedules the alarm for the time that was left when paused, within 2000 ms.
		assertEquals(System.currentTimeMillis() + left, alarmOf(id).triggerAtTime, 2000);
		click(id, IdResources.stop_button);
		assertNull(alarmOf(id));
		assertNull(notification(id));
		// A stopped countdown hides its time text entirely.
		assertEquals(View.GONE, view(id, IdResources.time_textview).getVisibility());

		click(id, IdResources.preview_button);
		assertEquals(app.getString(StringResourceIds.preview_on_message), ShadowToast.getTextOfLatestToast());
		assertEquals(DrawableIds.preview_on_black, shadowOf(((ImageView) view(id, IdResources.preview_button)).getDrawable()).getCreatedFromResId());
		click(id, IdResources.launcher_button);
		assertEquals(TimerWatchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		view(id, IdResources.title_textview).performClick();
		// A title tap goes through the service first, so the service is run before the
		// TitleSetActivity start is read.
		assertEquals(COUNTDOWN, shadowOf(app).peekNextStartedService().getStringExtra("provider_class"));
		Host.runServices();
		Intent title = shadowOf(app).getNextStartedActivity();
		assertEquals(TitleSetActivity.class.getName(), title.getComponent().getClassName());
		assertEquals(id, ((WidgetParcelableObject) title.getParcelableExtra("widget_object")).widgetId);
	}

	@Test
	public void zeroCountdownIsNotStarted() {
		int id = placeCountdown();
		// The countdown's time was never set, so the start is refused with a toast and nothing is
		// scheduled.
		click(id, IdResources.start_button);
		assertEquals(Host.app().getString(StringResourceIds.start_time_not_valid), ShadowToast.getTextOfLatestToast());
		assertNull(alarmOf(id));
		assertNull(notification(id));
	}

	@Test
	public void chronometerButtonsStartSaveLapPauseAndStop() throws Exception {
		Application app = Host.app();
		int id = Host.placeWidget(ChronometerTimerProvider.class, LayoutResources.master_chronometer_widget_1x4_default);
		String rows = "SELECT COUNT(*) FROM tbl_chronometer_history WHERE widget_id = ?";

		click(id, IdResources.counter_container);
		// The first tap on the chronometer's counter starts it and adds one history row for the
		// widget.
		assertEquals(1, count(rows, Integer.toString(id)));
		assertEquals("00:00:00", text(id, IdResources.time_textview));
		assertNotNull(notification(id));
		// The wait makes the lap taken next at least one second long.
		Thread.sleep(1100);
		click(id, IdResources.counter_container);
		// The lap row is written without blocking the tap, so the count is polled for at most 5 s.
		for (int i = 0; i < 50 && count("SELECT COUNT(*) FROM tbl_chronometer_laps") == 0; i++) {
			Thread.sleep(100);
		}
		assertEquals(1, count("SELECT COUNT(*) FROM tbl_chronometer_laps"));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(
				String.format(app.getString(StringResourceIds.lap_time_inserted), "00:00:0")));

		click(id, IdResources.pause_button);
		// The paused time shows between 1 and 9 seconds.
		assertTrue(text(id, IdResources.time_textview).matches("00:00:0[1-9]"));
		assertEquals(View.VISIBLE, view(id, IdResources.start_button).getVisibility());
		click(id, IdResources.stop_button);
		// The stop writes the run's elapsed time, at least 1000 ms, into the same history row.
		assertEquals(1, count(rows + " AND elapsed_time >= 1000", Integer.toString(id)));
		assertEquals(View.GONE, view(id, IdResources.time_textview).getVisibility());
		assertNull(notification(id));
	}

	@Test
	public void alarmSetFromScreenIsArmedAndFiredAlarmRingsAndEndsCountdown() {
		Application app = Host.app();
		int alarm = placeAlarm();
		int countdown = placeCountdown();
		// A copy keeps the idle face as it was, to compare after the alarm is set.
		Bitmap idleFace = bitmap(alarm, IdResources.alarm_image_view).copy(Bitmap.Config.ARGB_8888, false);
		Calendar at = Calendar.getInstance();
		at.add(Calendar.HOUR_OF_DAY, 2);
		TimerObject time = new TimerObject();
		time.hours = at.get(Calendar.HOUR_OF_DAY);
		time.minutes = at.get(Calendar.MINUTE);

		// The repeat days are sent before the time, so the time is armed with all seven days set.
		send("set_repeating_days", alarm, ALARM, null, "1111111");
		send("set_alarm", alarm, ALARM, time, null);
		long next = TimerUtils.nextAlarmTime(time.hours, time.minutes, "1111111");
		ScheduledAlarm armed = alarmOf(alarm);
		assertEquals(next, armed.triggerAtTime);
		// The alarm is armed for its next time on the given days and repeats every day.
		assertEquals(AlarmManager.INTERVAL_DAY, armed.interval);
		assertEquals(1, count("SELECT COUNT(*) FROM tbl_alarm_history WHERE hour = ? AND minute = ? AND repeating_days = ?",
				Integer.toString(time.hours), Integer.toString(time.minutes), "1111111"));
		assertTrue(sentAlarmChanged(true));
		assertFalse(idleFace.sameAs(bitmap(alarm, IdResources.alarm_image_view)));

		shadowOf(alarmManager()).fireAlarm(armed);
		Host.runServices();
		Intent ringing = shadowOf(app).getNextStartedActivity();
		assertEquals(NotificationActivity.class.getName(), ringing.getComponent().getClassName());
		assertEquals(alarm, ((WidgetParcelableObject) ringing.getParcelableExtra("widget_object")).widgetId);
		// Firing stores the alarm's next fire time under "mt_" plus the widget id.
		assertEquals(next, app.getSharedPreferences("widget_pref", Context.MODE_PRIVATE).getLong("mt_" + alarm, 0));

		send("start_timer", countdown, COUNTDOWN, new TimerObject(60000), null);
		shadowOf(alarmManager()).fireAlarm(alarmOf(countdown));
		Host.runServices();
		// Firing a countdown's alarm ends it: its notification goes and its time text is hidden.
		assertNull(notification(countdown));
		assertEquals(View.GONE, view(countdown, IdResources.time_textview).getVisibility());
	}

	@Test
	public void resizedAndDeletedWidgetsAreStoredCancelledAndTheIdleServiceStops() {
		Application app = Host.app();
		int kept = placeCountdown();
		int deleted = placeCountdown();
		// The widget to be deleted is started first, so that there is an alarm and a notification
		// to cancel.
		send("start_timer", deleted, COUNTDOWN, new TimerObject(60000), null);
		AppWidgetManager manager = AppWidgetManager.getInstance(app);
		AppWidgetProviderInfo info = new AppWidgetProviderInfo();
		info.provider = new ComponentName(app, CountdownTimerProvider.class);
		shadowOf(manager).addBoundWidget(kept, info);

		Bundle size = new Bundle();
		// With a minimum width of 300 and a minimum height of 120 the widget is stored as 2 rows
		// by 4 columns.
		size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 300);
		size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 120);
		new CountdownTimerProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, kept).putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, size));
		Host.runServices();
		assertEquals(2, app.getSharedPreferences("widget_pref", Context.MODE_PRIVATE).getInt("row_" + kept, 0));
		assertEquals(4, app.getSharedPreferences("widget_pref", Context.MODE_PRIVATE).getInt("col_" + kept, 0));
		assertEquals(Arrays.asList(app.getString(StringResourceIds.default_countdown_date_text_view_value)),
				Host.texts(Host.widgetView(kept)));

		new CountdownTimerProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, deleted));
		Host.runServices();
		assertNull(alarmOf(deleted));
		assertNull(notification(deleted));
		// The deleted widget's alarm, notification and "pc_" entry are all gone.
		assertFalse(app.getSharedPreferences("widget_pref", Context.MODE_PRIVATE).contains("pc_" + deleted));

		new CountdownTimerProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, kept));
		// With both widgets deleted and the provider disabled, the idle service stops itself.
		new CountdownTimerProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
		Host.runServices();
		assertTrue(shadowOf(Host.service(TWService.class)).isStoppedBySelf());
	}

	/**
	 * A new process after a reboot or an upgrade: the system dropped the app's alarms, the app starts again and the
	 * broadcast's receiver starts a new service, which gets every start asked for.
	 */
	private static ServiceController<TWService> newProcess(Intent broadcast) {
		Application app = Host.app();
		for (ScheduledAlarm alarm : shadowOf(alarmManager()).getScheduledAlarms()) {
			// Cancelling every scheduled alarm stands for the system dropping them on reboot or
			// upgrade.
			alarmManager().cancel(alarm.operation);
		}
		// onCreate runs the application's start-up again, as in a new process.
		app.onCreate();
		app.sendBroadcast(broadcast);
		ShadowLooper.idleMainLooper();
		Intent start = shadowOf(app).getNextStartedService();
		assertNotNull(start);
		// create() only builds the service; every start, the first one included, is delivered by
		// the loop below.
		ServiceController<TWService> service = Robolectric.buildService(TWService.class, start).create();
		for (; start != null; start = shadowOf(app).getNextStartedService()) {
			// Each start is delivered in turn, and the main looper is idled so that any start it
			// queues is found by the next getNextStartedService.
			service.withIntent(start).startCommand(0, 1);
			ShadowLooper.idleMainLooper();
		}
		return service;
	}

	@Test
	public void bootAndUpgradeRescheduleRunningTimersAndOtherAppsAlarmChangeIsAnswered() {
		Application app = Host.app();
		int alarm = placeAlarm();
		int countdown = placeCountdown();
		Calendar at = Calendar.getInstance();
		at.add(Calendar.HOUR_OF_DAY, 3);
		TimerObject time = new TimerObject();
		time.hours = at.get(Calendar.HOUR_OF_DAY);
		time.minutes = at.get(Calendar.MINUTE);
		send("set_alarm", alarm, ALARM, time, null);
		send("start_timer", countdown, COUNTDOWN, new TimerObject(600000), null);
		long alarmTime = alarmOf(alarm).triggerAtTime;
		long countdownTime = alarmOf(countdown).triggerAtTime;

		// Clearing the list leaves only broadcasts sent after this point, so an earlier alarmSet
		// true cannot match.
		shadowOf(app).clearBroadcastIntents();
		app.sendBroadcast(new Intent("android.intent.action.ALARM_CHANGED").putExtra("alarmSet", false));
		Host.runServices();
		// An ALARM_CHANGED from elsewhere with alarmSet false is answered with one that has
		// alarmSet true.
		assertTrue(sentAlarmChanged(true));

		ServiceController<TWService> booted = newProcess(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// After the boot both timers are scheduled for the same times as before.
		assertEquals(alarmTime, alarmOf(alarm).triggerAtTime);
		assertEquals(countdownTime, alarmOf(countdown).triggerAtTime);

		PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("app_version", 0).commit();
		ServiceController<TWService> upgraded = newProcess(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
		assertEquals(alarmTime, alarmOf(alarm).triggerAtTime);
		assertEquals(countdownTime, alarmOf(countdown).triggerAtTime);

		// the old processes' countdown threads would outlive the test: each service stops its own
		Intent stop = new Intent(app, TWService.class).setAction("stop_timer").putExtra("widget_id", countdown)
				.putExtra("provider_class", COUNTDOWN);
		booted.withIntent(stop).startCommand(0, 1);
		upgraded.withIntent(stop).startCommand(0, 1);
		// The test's own service is stopped through send.
		send("stop_timer", countdown, COUNTDOWN, null, null);
	}

	@Test
	public void ongoingNotificationActionsReachTheService() throws Exception {
		Application app = Host.app();
		int id = placeCountdown();
		send("start_timer", id, COUNTDOWN, new TimerObject(120000), null);
		Notification running = notification(id);
		// The running countdown's notification is ongoing, and its text starts with the remaining
		// time under 10 minutes.
		assertTrue((running.flags & Notification.FLAG_ONGOING_EVENT) != 0);
		assertTrue(running.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith(
				String.format(app.getString(StringResourceIds.notification_bar_countdown_content), "00:0")));
		assertEquals("Pause", running.actions[0].title);
		assertEquals("Stop", running.actions[1].title);

		// The first action pauses the countdown, which removes its alarm.
		running.actions[0].actionIntent.send();
		Host.runServices();
		assertNull(alarmOf(id));
		Notification paused = notification(id);
		// While paused, the first action is Start in place of Pause.
		assertEquals("Start", paused.actions[0].title);
		paused.actions[0].actionIntent.send();
		Host.runServices();
		assertNotNull(alarmOf(id));
		// The paused notification's second action still stops the countdown, which removes its
		// notification.
		paused.actions[1].actionIntent.send();
		Host.runServices();
		assertNull(notification(id));
		assertEquals(View.GONE, view(id, IdResources.time_textview).getVisibility());
	}
}
