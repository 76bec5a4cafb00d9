/*
 * Checks that changing a setting on the settings screen both stores the new value in the default
 * SharedPreferences and reaches TWService. Each test opens the screen through the timers screen's
 * drawer with openSettings, as a user would. It then changes a preference through clickPreference
 * or chooseInList, and reads what was stored and the next service start recorded on the
 * application. The refresh test also reads a private field of the running service by reflection,
 * to see that the new rate was applied.
 */
package com.velrodor.timerwidgetsfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.velrodor.timerwidgets.IdResources;
import com.velrodor.timerwidgets.service.BaseTimerService;
import com.velrodor.timerwidgetsfree.activities.TimerWatchActivity;
import com.velrodor.timerwidgetsfree.preferences.TimerWidgetPreferences;
import com.velrodor.timerwidgetsfree.services.TWService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The settings screen, opened from the timers screen's drawer; each change reaches the service. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/** Drawer item 10 of the timers screen opens the settings screen, as the user would. */
	private static TimerWidgetPreferences openSettings() {
		// setup() takes the activity through its lifecycle to resumed, and the services it started
		// are run before the drawer is used.
		TimerWatchActivity timers = Robolectric.buildActivity(TimerWatchActivity.class).setup().get();
		Host.runServices();
		ListView drawer = (ListView) timers.findViewById(IdResources.left_drawer);
		// Both the position and the row id are passed as 10, so the drawer's listener sees the
		// same value either way.
		drawer.performItemClick(drawer.getAdapter().getView(10, null, drawer), 10, 10);
		Intent intent = shadowOf(timers).getNextStartedActivity();
		// The settings activity is built from the very intent the drawer click started, so any
		// extras it carries reach the screen.
		return Robolectric.buildActivity(TimerWidgetPreferences.class, intent).setup().get();
	}

	/** Clicks the row of the preference with the key in the settings list. */
	private static void clickPreference(TimerWidgetPreferences settings, String key) {
		ListView list = settings.getListView();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Rows are matched by identity against the Preference object the screen holds for the
			// key, so the row found is that preference and not one with equal content.
			if (adapter.getItem(i) == settings.findPreference(key)) {
				list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
				return;
			}
		}
		// Failing here names the key, instead of leaving a later assertion to fail with no clue.
		throw new AssertionError("no row for " + key);
	}

	/**
	 * Picks the item at index in the list dialog that a list preference opens on click.
	 */
	private static void chooseInList(TimerWidgetPreferences settings, String key, int index) {
		clickPreference(settings, key);
		// Idling lets the click's dialog be shown before the latest AlertDialog is read; the
		// second idle delivers the choice's change before the test checks it.
		ShadowLooper.idleMainLooper();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void listChoiceIsStoredAndSentToTheService() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Host.app());
		// The stored value before any change is "1", so the later "2" can only come from the
		// choice made on screen.
		assertEquals("1", prefs.getString("notification_type", null));
		TimerWidgetPreferences settings = openSettings();

		// Index 2 of the list stores "2", as the next assertion reads back.
		chooseInList(settings, "notification_type", 2);

		assertEquals("2", prefs.getString("notification_type", null));
		// The change is reported to TWService with action preference_changed and the preference's
		// key as the extra of the same name.
		Intent sent = shadowOf(Host.app()).getNextStartedService();
		assertEquals(TWService.class.getName(), sent.getComponent().getClassName());
		assertEquals("preference_changed", sent.getAction());
		assertEquals("notification_type", sent.getStringExtra("preference_changed"));
	}

	@Test
	public void chosenRingtoneIsSentWithItsValue() {
		TimerWidgetPreferences settings = openSettings();
		clickPreference(settings, "notification_ringtone");
		// The ringtone preference opens the system ringtone picker for a result instead of a
		// dialog.
		Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;
		assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());

		Uri chosen = Uri.parse("content://media/internal/audio/media/7");
		// Hands the picker's result back to the screen as the picker would, with RESULT_OK and the
		// chosen Uri in EXTRA_RINGTONE_PICKED_URI.
		shadowOf(settings).receiveResult(picker, Activity.RESULT_OK,
				new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, chosen));

		Intent sent = shadowOf(Host.app()).getNextStartedService();
		assertEquals("notification_ringtone", sent.getStringExtra("preference_changed"));
		// For the ringtone the new value travels with the key, as the Uri's string in
		// new_preference_value.
		assertEquals(chosen.toString(), sent.getStringExtra("new_preference_value"));
		assertEquals(chosen.toString(), PreferenceManager.getDefaultSharedPreferences(Host.app())
				.getString("notification_ringtone", null));
	}

	@Test
	public void changedRefreshRateRetimesTheService() throws Exception {
		TimerWidgetPreferences settings = openSettings();
		// The rate lives in a private field of BaseTimerService, so it is read by reflection from
		// the running TWService instance.
		java.lang.reflect.Field countdownRefresh = BaseTimerService.class.getDeclaredField("countdownRefreshMillis");
		countdownRefresh.setAccessible(true);
		// Before any change the countdown refresh is 30000 ms.
		assertEquals(30000L, countdownRefresh.get(Host.service(TWService.class)));

		chooseInList(settings, "refresh_countdown", 2);
		// The service runs the preference_changed start it was sent, so the field is read only
		// after it has handled the change.
		Host.runServices();

		// Choosing index 2 of refresh_countdown makes the service refresh countdowns every 15000
		// ms instead of 30000 ms.
		assertEquals(15000L, countdownRefresh.get(Host.service(TWService.class)));
	}
}
