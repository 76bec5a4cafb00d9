/*
 * Robolectric tests that drive TWService as Android would. Intents reach it through
 * app.startService and Host.runServices, a timer fires when the test sends the PendingIntent the
 * app scheduled in the AlarmManager, and the NotificationActivity the service then asks for is
 * built from Android's record of started activities. Sound, vibration, tones, speech, toasts and
 * wake locks are read back from Robolectric's shadows, and sensor readings are pushed to whichever
 * listeners the app registered. Helpers share state within a test: players collects every
 * MediaPlayer the app creates, and ringingScreen must be set by openRingingScreen before
 * closeRingingScreen runs. Waits mostly advance the paused main looper's clock; a few tests poll
 * with real sleeps instead.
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
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.widget.ListView;

import com.quarorel.alert.AlertManager;
import com.velrodor.timerwidgets.IdResources;
import com.velrodor.timerwidgets.LayoutResources;
import com.velrodor.timerwidgets.StringResourceIds;
import com.velrodor.timerwidgets.TimerObject;
import com.velrodor.timerwidgets.WidgetParcelableObject;
import com.velrodor.timerwidgetsfree.activities.HandleSetAlarm;
import com.velrodor.timerwidgetsfree.activities.NotificationActivity;
import com.velrodor.timerwidgetsfree.activities.TimerWatchActivity;
import com.velrodor.timerwidgetsfree.providers.CountdownTimerProvider;
import com.velrodor.timerwidgetsfree.services.TWService;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;

/**
 * A timer that fires rings on the ringing screen (stop, snooze, silence); the proximity gestures;
 * the free-hands timer; alarms set by other apps. Driven as Android drives the app: the
 * AlarmManager's broadcast, the services and activities the app starts, clicks and sensor events.
 */
@RunWith(RobolectricTestRunner.class)
public class RingingTest {
	/**
	 * The provider class name passed to the service in provider_class.
	 */
	private static final String COUNTDOWN = CountdownTimerProvider.class.getName();
	private Application app;
	private final List<MediaPlayer> players = new ArrayList<>();
	private Sensor proximitySensor;
	private Sensor accelerometer;
	private Sensor magnetometer;
	/**
	 * Set only by openRingingScreen; closeRingingScreen uses it.
	 */
	private ActivityController<NotificationActivity> ringingScreen;

	@Before
	public void setUp() {
		app = Host.app();
		// The shadow player accepts only a data source registered with it; the default alarm sound
		// is registered here as 1000 ms long with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_ALARM_ALERT_URI),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Records every player the app creates, in order; player() returns the most recent.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		// Every test gets a proximity sensor; the free-hands tests add an accelerometer and a
		// magnetometer.
		proximitySensor = addSensor(Sensor.TYPE_PROXIMITY);
	}

	// ---- the user, the other apps and Android ----

	private void setting(String key, Object value) {
		// commit writes synchronously, so the value is stored before the next step runs. The
		// value's class picks the put method, and anything that is neither a Boolean nor an
		// Integer is cast to String.
		if (value instanceof Boolean) {
			PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(key, (Boolean) value).commit();
		} else if (value instanceof Integer) {
			PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(key, (Integer) value).commit();
		} else {
			PreferenceManager.getDefaultSharedPreferences(app).edit().putString(key, (String) value).commit();
		}
	}

	private void toService(Intent intent) {
		// setClass makes the intent explicit for TWService and keeps its action and extras;
		// runServices then delivers it.
		app.startService(intent.setClass(app, TWService.class));
		Host.runServices();
	}

	/** A countdown widget on the home screen, started for a minute as the timers screen starts it. */
	private int startCountdown() {
		int id = Host.placeWidget(CountdownTimerProvider.class, LayoutResources.master_countdown_widget_1x4_default);
		// The widget id and provider class tie the timer to the widget just placed.
		toService(new Intent("start_timer").putExtra("widget_id", id).putExtra("provider_class", COUNTDOWN)
				.putExtra("timer_object", new TimerObject(60000)));
		return id;
	}

	private HandleSetAlarm setAlarm(Intent setAlarm) {
		HandleSetAlarm activity = Robolectric.buildActivity(HandleSetAlarm.class, setAlarm).setup().get();
		Host.runServices();
		return activity;
	}

	private void setAlarmAt730() {
		// The extras another app would send: hour 7, minute 30 and a message read back later on
		// the ringing screen.
		setAlarm(new Intent(AlarmClock.ACTION_SET_ALARM).putExtra(AlarmClock.EXTRA_HOUR, 7)
				.putExtra(AlarmClock.EXTRA_MINUTES, 30).putExtra(AlarmClock.EXTRA_MESSAGE, "Wake up"));
	}

	/** The next timer alarm in the AlarmManager (not the service's day-change alarm). */
	private ShadowAlarmManager.ScheduledAlarm nextTimerAlarm() {
		// Walks the alarms the AlarmManager shadow holds and matches the action of the intent
		// saved in each PendingIntent; null means no timer alarm is set.
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
			if ("com.velrodor.timerwidgets.fire_notification".equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
				return alarm;
			}
		}
		return null;
	}

	/** The alarm's time comes: its broadcast reaches the app's receiver, which starts the service. */
	private void fireNextAlarm() throws Exception {
		ShadowAlarmManager.ScheduledAlarm alarm = nextTimerAlarm();
		((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).cancel(alarm.operation);
		// Sending the PendingIntent delivers its broadcast; runServices then runs the service
		// start that the receiver asked for.
		alarm.operation.send();
		Host.runServices();
	}

	/** Android starts the activity that the service asked for. */
	private NotificationActivity openRingingScreen() {
		// Takes the oldest activity start not yet read; the assertion fails if the service started
		// something else or nothing.
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(NotificationActivity.class.getName(), intent.getComponent().getClassName());
		ringingScreen = Robolectric.buildActivity(NotificationActivity.class, intent).setup();
		ShadowLooper.idleMainLooper();
		return ringingScreen.get();
	}

	/** Android takes the finished screen down. */
	private void closeRingingScreen() {
		// Android's teardown of the screen, done before the same test rings again.
		ringingScreen.pause().stop().destroy();
	}

	private NotificationActivity ringCountdown() throws Exception {
		startCountdown();
		fireNextAlarm();
		return openRingingScreen();
	}

	private MediaPlayer player() {
		// Throws if no player was created.
		return players.get(players.size() - 1);
	}

	private ShadowVibrator vibrator() {
		return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
	}

	private static void click(NotificationActivity activity, int id) {
		activity.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	private static void waitMillis(long millis) {
		// Moves the main looper's clock forward and runs what comes due; no real time passes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private Sensor addSensor(int type) {
		Sensor sensor = ShadowSensor.newInstance(type);
		sensorManager().addSensor(sensor);
		return sensor;
	}

	private ShadowSensorManager sensorManager() {
		return shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
	}

	private void sensor(Sensor sensor, float... values) {
		// Timestamp and accuracy are fixed; the event goes only to listeners registered for this
		// sensor, and idle runs what they posted.
		sensorManager().sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values)
				.setTimestamp(1).setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH).build(), sensor);
		ShadowLooper.idleMainLooper();
	}

	private void handNear() {
		sensor(proximitySensor, 0f);
	}

	private void handAway() {
		sensor(proximitySensor, 5f);
	}

	private void assertTimerAlarmIn(int minutes) {
		// Allows 5000 ms either way; for 5 minutes the expected trigger is now + 300000 ms. The L
		// suffix keeps the product a long.
		assertEquals(System.currentTimeMillis() + minutes * 60000L, nextTimerAlarm().triggerAtTime, 5000);
	}

	// ---- 1. a timer that fires rings ----

	@Test
	public void twoTimersFiredTogetherRingOnOneScreen() throws Exception {
		setting("notification_type", "0");
		setting("volume", 90);
		// Two one-minute countdowns schedule two timer alarms, and each fireNextAlarm sends one.
		startCountdown();
		startCountdown();
		fireNextAlarm();
		fireNextAlarm();

		NotificationActivity activity = openRingingScreen();
		// The second firing joined the first screen instead of starting another.
		assertNull("one screen for both", shadowOf(app).getNextStartedActivity());
		waitMillis(500);
		assertEquals(2, ((ListView) activity.findViewById(IdResources.listview)).getCount());

		assertEquals(1, players.size());
		assertTrue(player().isPlaying());
		assertEquals(AudioManager.STREAM_ALARM, shadowOf(player()).getTheAudioStreamType());
		// With the volume setting at 90 the player's left volume is asserted as 0.5, within 0.01.
		assertEquals(0.5f, shadowOf(player()).getLeftVolume(), 0.01f);
		assertTrue(vibrator().isVibrating());
		// Repeat index 0 means the vibration pattern loops from its start.
		assertEquals(0, vibrator().getRepeat());
	}

	@Test
	public void aCallInProgressKeepsTheTimerSilent() throws Exception {
		setting("notification_type", "0");
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		ringCountdown();
		assertTrue(players.isEmpty());
		assertFalse(vibrator().isVibrating());
	}

	@Test
	public void theVolumeRampStartsLowAndRises() throws Exception {
		int id = startCountdown();
		WidgetParcelableObject custom = new WidgetParcelableObject();
		custom.label = "";
		// Customizing the running timer turns the rising volume on; the label is given as an empty
		// string.
		custom.volumeIncreasing = true;
		toService(new Intent("customized_timer").putExtra("widget_id", id).putExtra("provider_class", COUNTDOWN)
				.putExtra("widget_object", custom));
		fireNextAlarm();
		openRingingScreen();
		float first = shadowOf(player()).getLeftVolume();
		assertTrue(first < 0.5f);
		// A real sleep, not waitMillis, is what lets the ramp raise the volume here.
		Thread.sleep(300);
		assertTrue(shadowOf(player()).getLeftVolume() > first);
	}

	@Test
	public void aMissingRingtoneFallsBackToTheAlarmSoundAndAFailedLoadStopsCleanly() throws Exception {
		setting("notification_type", "1");
		ShadowMediaPlayer.setCreateListener((player, shadow) -> {
			players.add(player);
			// ASSERT makes any call in a state the real player rejects fail the test.
			shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
		});
		Uri gone = Uri.parse("file:///sdcard/Ringtones/gone.mp3");
		// Setting this file as the source throws IOException, as a missing file does.
		ShadowMediaPlayer.addException(DataSource.toDataSource(app, gone), new IOException("no such file"));
		WidgetParcelableObject custom = new WidgetParcelableObject();
		custom.label = "";
		custom.ringtone = gone.toString();
		toService(new Intent("customized_timer").putExtra("widget_id", startCountdown()).putExtra("provider_class", COUNTDOWN)
				.putExtra("widget_object", custom));
		fireNextAlarm();
		NotificationActivity activity = openRingingScreen();
		assertTrue(player().isPlaying());
		// After the failed ringtone the player holds the default alarm sound.
		assertEquals(DataSource.toDataSource(app, Settings.System.DEFAULT_ALARM_ALERT_URI), shadowOf(player()).getDataSource());
		click(activity, IdResources.stop_notification_button);
		closeRingingScreen();

		// Now the fallback sound fails too, and the second ring must still stop.
		ShadowMediaPlayer.addException(DataSource.toDataSource(app, Settings.System.DEFAULT_ALARM_ALERT_URI), new IOException("no sound"));
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		// The alarm stream is at 4 before ringing; the last assertion expects the same 4 after
		// stop.
		audio.setStreamVolume(AudioManager.STREAM_ALARM, 4, 0);
		activity = ringCountdown();
		// END means the player was released once its load failed.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player()).getState());
		click(activity, IdResources.stop_notification_button);
		assertTrue(activity.isFinishing());
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_ALARM));
	}

	// ---- 2. stop, snooze, silence ----

	@Test
	public void stopEndsSoundAndVibrationAndClosesTheScreen() throws Exception {
		setting("notification_type", "0");
		NotificationActivity activity = ringCountdown();
		click(activity, IdResources.stop_notification_button);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player()).getState());
		assertFalse(vibrator().isVibrating());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void silenceKeepsTheScreenAndSnoozeSetsTheTimerAgain() throws Exception {
		NotificationActivity activity = ringCountdown();
		click(activity, IdResources.silent_notification_button);
		// Silence releases the player but leaves the screen open for snooze.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player()).getState());
		assertFalse(activity.isFinishing());

		click(activity, IdResources.snooze_button);
		assertTrue(activity.isFinishing());
		// Delivers the service start that snooze asked for; one tone plays and the timer is set
		// again a minute ahead.
		Host.runServices();
		assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
		assertTimerAlarmIn(1);
	}

	@Test
	public void withoutMultipleSnoozeASnoozedAlarmIsNotSnoozedAgain() throws Exception {
		setting("enable_multiple_snooze", false);
		setting("action_related_to_proximity_sensor", "3");
		setAlarmAt730();
		fireNextAlarm();
		click(openRingingScreen(), IdResources.snooze_button);
		closeRingingScreen();
		Host.runServices();
		// The button snooze moved the alarm five minutes on.
		assertTimerAlarmIn(5);

		fireNextAlarm();
		NotificationActivity activity = openRingingScreen();
		handNear();
		// The wave closes the screen, but no timer alarm is left, so the alarm was not snoozed a
		// second time.
		assertTrue(activity.isFinishing());
		Host.runServices();
		assertNull(nextTimerAlarm());
	}

	// ---- 3. proximity gestures ----

	@Test
	public void aWaveWhileAnAlarmRingsSnoozesItByThePlusValue() throws Exception {
		setting("action_related_to_proximity_sensor", "4");
		setAlarmAt730();
		fireNextAlarm();
		NotificationActivity activity = openRingingScreen();
		handNear();
		assertTrue(activity.isFinishing());
		Host.runServices();
		// The wave snoozed the alarm by five minutes, as the button does.
		assertTimerAlarmIn(5);
	}

	@Test
	public void aWaveSnoozesNoCountdownWhenSnoozeIsOnlyForAlarms() throws Exception {
		setting("action_related_to_proximity_sensor", "3");
		NotificationActivity activity = ringCountdown();
		handNear();
		// With this setting a countdown is not snoozed: a toast says the gesture is for alarms
		// only, the screen still closes and nothing is rescheduled.
		assertEquals(app.getString(StringResourceIds.proximity_sensor_enabled_only_for_alarms), ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
		Host.runServices();
		assertNull(nextTimerAlarm());
	}

	@Test
	public void aWaveWithTheScreenOffOpensTheRunningTimersInPreview() throws Exception {
		setting("enable_preview_for_new_widget", true);
		startCountdown();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		ShadowLooper.idleMainLooper();
		// With the screen off, a wave opens the timers screen in preview, marked by
		// is_from_preview.
		handNear();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(TimerWatchActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(started.getBooleanExtra("is_from_preview", false));
	}

	// ---- 4. free-hands timer ----

	/** Free-hands on, the speech engine ready, the screen off; the service started as the app starts it. */
	private ShadowTextToSpeech freeHandsWithScreenOff() {
		// The sensors the orientation check reads must exist before the service starts.
		accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
		magnetometer = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
		setting("enable_free_hands_timer_set", true);
		// An intent without an action just starts the service, with the free-hands setting already
		// stored.
		toService(new Intent());
		ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
		// onInit is called here so the speech engine counts as ready.
		speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		ShadowLooper.idleMainLooper();
		return speech;
	}

	/** The hand stays over the sensor past the start-up delay; the phone lies with the given gravity. */
	private void holdHandOverPhone(float... gravity) throws Exception {
		handNear();
		// Moves the looper clock 2500 ms on with the hand still near, past the start-up delay.
		waitMillis(2500);
		// Waits in real time until the app has registered a listener besides the proximity one,
		// since orientation readings sent earlier would reach no one.
		while (sensorManager().getListeners().size() < 2) {
			Thread.sleep(10);
		}
		// A fixed magnetic field, then gravity: (0, 0, 9.81) lies flat, and (0, 6.9, 6.9) is
		// tilted about 45 degrees with nearly the same length.
		sensor(magnetometer, 5f, 22f, -40f);
		sensor(accelerometer, gravity);
	}

	private static void awaitSpoken(ShadowTextToSpeech speech, String text) throws Exception {
		// Polls up to 500 times 10 ms, about five seconds; the list is copied before each check
		// because speech may be added from another thread meanwhile.
		for (int i = 0; i < 500 && !new ArrayList<>(speech.getSpokenTextList()).contains(text); i++) {
			Thread.sleep(10);
		}
		assertTrue(text + " in " + speech.getSpokenTextList(), speech.getSpokenTextList().contains(text));
	}

	@Test
	public void freeHandsCountsMinutesUpAndLiftingTheHandSetsACountdown() throws Exception {
		ShadowTextToSpeech speech = freeHandsWithScreenOff();
		holdHandOverPhone(0f, 0f, 9.81f);
		awaitSpoken(speech, "1 minute");
		awaitSpoken(speech, "2 minutes");
		handAway();
		// 800 ms of looper time after the hand leaves, before the countdown is set and announced.
		waitMillis(800);
		awaitSpoken(speech, "Timer set for 2 minutes");
		// The counted minutes become a countdown alarm two minutes out.
		assertTimerAlarmIn(2);
	}

	@Test
	public void freeHandsIgnoresAShortWaveOrATiltedPhoneAndAbortsWhenTheHandComesBack() throws Exception {
		ShadowTextToSpeech speech = freeHandsWithScreenOff();
		handNear();
		waitMillis(1000);
		handAway();
		waitMillis(2500);
		// Only the proximity listener is registered, so the one-second wave never started the
		// orientation check.
		assertEquals("no orientation check", 1, sensorManager().getListeners().size());

		holdHandOverPhone(0f, 6.9f, 6.9f);
		// Waits until the app is back to one listener, the end of the tilted check, before lifting
		// the hand.
		while (sensorManager().getListeners().size() > 1) {
			Thread.sleep(10);
		}
		handAway();
		waitMillis(800);
		assertTrue(speech.getSpokenTextList().isEmpty());

		holdHandOverPhone(0f, 0f, 9.81f);
		awaitSpoken(speech, "1 minute");
		handAway();
		// The hand returns right after it left: the service speaks the cancel text and sets no
		// alarm.
		handNear();
		awaitSpoken(speech, app.getString(StringResourceIds.timer_cancelled));
		waitMillis(800);
		assertNull(nextTimerAlarm());
	}

	@Test
	public void freeHandsStopsCountingAtTheMaximum() throws Exception {
		setting("free_hands_max_minutes", "2");
		ShadowTextToSpeech speech = freeHandsWithScreenOff();
		holdHandOverPhone(0f, 0f, 9.81f);
		awaitSpoken(speech, app.getString(StringResourceIds.max_minutes_limit));
		// Three spoken texts in all show that counting stopped at the limit message.
		assertEquals(3, speech.getSpokenTextList().size());
	}

	@Test
	public void freeHandsLetsTheWakeLockGoWhenTheServiceEnds() throws Exception {
		freeHandsWithScreenOff();
		handNear();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		// onDestroy is called directly on the running instance that Host recorded.
		Host.service(TWService.class).onDestroy();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void aNewAlertManagerWithSpeechOnButNoEngineYetPlaysNothing() {
		// Built directly, with no speech engine set up; none of the play calls may produce speech,
		// vibration or a tone.
		AlertManager alerts = new AlertManager(app);
		alerts.playStart(1);
		alerts.playEnd(2);
		alerts.playCue(0);
		assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
		assertFalse(vibrator().isVibrating());
		assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());
	}

	// ---- 5. alarms set by other apps ----

	@Test
	public void anotherAppSetsAndArmsAnAlarm() throws Exception {
		setAlarmAt730();
		Calendar at = Calendar.getInstance();
		// Calendar reads the trigger time in the default time zone, where it must be 7:30.
		at.setTimeInMillis(nextTimerAlarm().triggerAtTime);
		assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(30, at.get(Calendar.MINUTE));
		fireNextAlarm();
		assertTrue(Host.texts(openRingingScreen().getWindow().getDecorView()).contains("Wake up"));
	}

	@Test
	public void setAlarmWithoutAnHourOpensTheTimePickerOfTheIdleAlarm() throws Exception {
		// Without an hour the handler activity finishes at once and starts TimerWatchActivity
		// instead.
		assertTrue(setAlarm(new Intent(AlarmClock.ACTION_SET_ALARM)).isFinishing());
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(TimerWatchActivity.class.getName(), started.getComponent().getClassName());
		TimerWatchActivity timers = Robolectric.buildActivity(TimerWatchActivity.class, started).setup().get();
		// Runs the services the timers screen started, then lets a second of looper time pass
		// before looking for the time-picker fragment.
		Host.runServices();
		waitMillis(1000);
		assertNotNull(timers.getSupportFragmentManager().findFragmentByTag("AlarmTimePicker_fragment"));
	}
}
