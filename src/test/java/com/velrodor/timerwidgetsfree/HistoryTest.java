/*
 * Robolectric tests of the history screen, ShowHistoricalActivity, against a database seeded
 * before each test with two alarms, two countdowns and two chronometers, the first of which has
 * two laps. Each test opens the screen with a timer_type extra, then acts as the user does: menu
 * items through a hand-built MenuBuilder, swipes made of synthetic touch events, long presses,
 * item clicks and activity results. Loads and deletes run on worker loopers, so every action is
 * followed by idle. It drains the main looper, then each other looper, then the main looper again,
 * before any list or table is checked.
 */
package com.velrodor.timerwidgetsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.velrodor.timerwidgets.IdResources;
import com.velrodor.timerwidgets.StringResourceIds;
import com.velrodor.timerwidgets.WidgetParcelableObject;
import com.velrodor.timerwidgets.database.DatabaseManager;
import com.velrodor.timerwidgets.database.TWDatabase;
import com.velrodor.timerwidgetsfree.activities.CustomizeTimerActivity;
import com.velrodor.timerwidgetsfree.activities.ShowHistoricalActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
	private DatabaseManager db;

	@Before
	public void writeHistory() {
		// With an inline executor an AsyncTask's background work runs on the thread that executes
		// it, so no pool thread is still busy when idle returns.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		// Taken from the test's current application, so the rows written below are there when the
		// screen opens afterwards.
		db = DatabaseManager.getInstance(Host.app());
		db.insertIgnore("tbl_alarm_history", TWDatabase.AlarmObj.buildValues("Wake", 7, 30, "0111110"));
		db.insertIgnore("tbl_alarm_history", TWDatabase.AlarmObj.buildValues("Gym", 18, 0, "0000000"));
		db.insertIgnore("tbl_countdown_history", TWDatabase.CountdownObj.buildValues("Tea", 180000L));
		db.insertIgnore("tbl_countdown_history", TWDatabase.CountdownObj.buildValues("Eggs", 420000L));
		// The row id is kept so both laps below belong to "Run"; "Swim" gets none. The cast is
		// there because buildValues takes an int.
		long chronoWithLaps = db.insertIgnore("tbl_chronometer_history", TWDatabase.ChronometerObj.buildValues("Run", 1, 2000L, 90000L));
		db.insertIgnore("tbl_chronometer_history", TWDatabase.ChronometerObj.buildValues("Swim", 1, 1000L, 50000L));
		// The laps dialog test shows these as 00:01:05.000 and 00:01:30.000, with 90000 − 65000 =
		// 25000 shown as the second lap's split.
		db.insertIgnore("tbl_chronometer_laps", TWDatabase.ChronoLapObj.buildValues((int) chronoWithLaps, 65000L));
		db.insertIgnore("tbl_chronometer_laps", TWDatabase.ChronoLapObj.buildValues((int) chronoWithLaps, 90000L));
	}

	/** Drawer items 6, 7 and 8 of the timers screen start the history with timer_type 1, 0 and 2. */
	private ShowHistoricalActivity open(int timerType) throws InterruptedException {
		Intent intent = new Intent(Host.app(), ShowHistoricalActivity.class);
		// The tests bear out 1 for alarms, 0 for countdowns and 2 for chronometers.
		intent.putExtra("timer_type", timerType);
		// setup() takes the activity through create, start and resume; idle then lets its first
		// load finish so the list is filled.
		ShowHistoricalActivity activity = Robolectric.buildActivity(ShowHistoricalActivity.class, intent).setup().get();
		idle();
		return activity;
	}

	/** Runs the main looper and the database worker threads until all are idle or, once told to quit, ended. */
	private static void idle() throws InterruptedException {
		ShadowLooper.idleMainLooper();
		for (Looper looper : ShadowLooper.getAllLoopers()) {
			if (looper == Looper.getMainLooper()) {
				continue;
			}
			// A looper told to quit takes no more messages: its thread ends once it has run what it was sent.
			if (new Handler(looper).post(() -> { })) {
				// Runs what is queued on that looper; the post above also shows whether the looper
				// still accepts work.
				shadowOf(looper).idle();
			} else {
				// Joining waits for the quitting thread to run its last messages, so their effects
				// are in place before the checks.
				looper.getThread().join();
			}
		}
		// Drained again because worker threads post their results back to the main thread.
		ShadowLooper.idleMainLooper();
	}

	private static void menu(ShowHistoricalActivity activity, int itemId) throws InterruptedException {
		// A bare ActionBarSherlock menu stands in for the action bar: the activity fills it and
		// then gets the item as if tapped. findItem returns null for an id the activity did not
		// add.
		MenuBuilder menu = new MenuBuilder(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onOptionsItemSelected(menu.findItem(itemId));
		idle();
	}

	/** Swipes the row across the list as a finger does, then lets the dismiss animations run. */
	private static void swipe(ListView list, int position) throws Exception {
		// Lays the list out first, since a ListView has no child rows before layout and getChildAt
		// would return null.
		rows(list);
		View row = list.getChildAt(position);
		int[] at = new int[2];
		list.getLocationOnScreen(at);
		// The row's vertical centre in screen coordinates, so the drag stays within that row.
		float y = at[1] + row.getTop() + row.getHeight() / 2f;
		long time = SystemClock.uptimeMillis();
		// Each pair is an action and an x offset: press at 10, drag through 200 to 400 and lift
		// there, a 390-pixel swipe to the right.
		int[][] steps = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}};
		for (int i = 0; i < steps.length; i++) {
			// Events are 20 ms apart, so the whole gesture lasts 60 ms.
			MotionEvent event = MotionEvent.obtain(time, time + 20 * i, steps[i][0], at[0] + steps[i][1], y, 0);
			// Offsetting puts getX and getY in the list's own coordinates while getRawX and
			// getRawY keep the screen position, as with a real touch.
			event.offsetLocation(-at[0], -at[1]);
			list.dispatchTouchEvent(event);
		}
		// Moves the main looper's clock a second on so the dismiss animation runs to its end; idle
		// then finishes the delete it starts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		idle();
	}

	private static ListView list(Activity activity) {
		return (ListView) activity.findViewById(IdResources.listview);
	}

	private static List<String> rows(ListView list) {
		// A spec of 0 is UNSPECIFIED; the fixed 480×800 layout that follows decides which rows get
		// views.
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		// Only visible, non-empty texts are returned, so hidden parts of a row are left out.
		return Host.texts(list);
	}

	private int count(String table) {
		Cursor c = db.queryAll(table);
		int n = c.getCount();
		c.close();
		return n;
	}

	private static String message(ShowHistoricalActivity activity, String tag) {
		// The screen shows its messages in the fragment with this tag; the cast throws if no such
		// fragment exists.
		Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
		return shadowOf((AlertDialog) dialog).getMessage().toString();
	}

	@Test
	public void historyListsEachKindAndTheMenuSwitchesKinds() throws Exception {
		ShowHistoricalActivity activity = open(1);
		assertEquals(activity.getString(StringResourceIds.activity_chronology_alarm_timer_type_title), activity.getTitle());
		List<String> alarms = rows(list(activity));
		assertTrue(alarms.toString(), alarms.contains("Wake") && alarms.contains("Gym"));

		menu(activity, IdResources.action_filter_countdown);
		List<String> countdowns = rows(list(activity));
		// Checking that "Wake" is gone shows the filter replaced the rows rather than adding to
		// them.
		assertTrue(countdowns.toString(), countdowns.contains("Tea") && countdowns.contains("Eggs") && !countdowns.contains("Wake"));

		// Emptying the table before switching makes the chronometer kind load no rows, so the
		// screen shows its empty-list message.
		db.delete("tbl_chronometer_history", null, null);
		menu(activity, IdResources.action_filter_chronometer);
		assertEquals(0, list(activity).getAdapter().getCount());
		assertEquals(activity.getString(StringResourceIds.no_chronometer_chronology_voice_message), message(activity, "ChronologyActivity"));
	}

	@Test
	public void helpFromTheMenuShowsTheSwipeHelp() throws Exception {
		ShowHistoricalActivity activity = open(0);
		menu(activity, IdResources.action_show_help);
		assertEquals(activity.getString(StringResourceIds.swipe_list_help_message), message(activity, "ChronologyActivity"));
	}

	@Test
	public void swipingAChronometerRowDeletesItAndItsLaps() throws Exception {
		ShowHistoricalActivity activity = open(2);
		// Row 0 is "Run", the chronometer with laps.
		swipe(list(activity), 0);
		assertEquals(1, list(activity).getAdapter().getCount());
		assertEquals(1, count("tbl_chronometer_history"));
		// Both laps went with their chronometer, while "Swim" stays.
		assertEquals(0, count("tbl_chronometer_laps"));
		assertTrue(rows(list(activity)).contains("Swim"));
	}

	@Test
	public void aRunningChronometerCannotBeSwipedAwayAndTheOtherRowsStaySwipeable() throws Exception {
		// A chronometer stored with 0 as its last value; the screen treats it as running, and it
		// comes first in the list.
		db.insertIgnore("tbl_chronometer_history", TWDatabase.ChronometerObj.buildValues("Now", 1, 3000L, 0L));
		ShowHistoricalActivity activity = open(2);
		swipe(list(activity), 0);
		assertEquals(activity.getString(StringResourceIds.chronometer_running_cannot_be_deleted), ShadowToast.getTextOfLatestToast());
		assertEquals(3, list(activity).getAdapter().getCount());
		assertEquals(3, count("tbl_chronometer_history"));
		// Row 2 is "Swim": a refused swipe does not block later ones.
		swipe(list(activity), 2);
		assertEquals(2, list(activity).getAdapter().getCount());
		// Checks by title, so it is "Swim" and not some other row that went.
		assertEquals(0, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "tbl_chronometer_history", "title = ?", new String[] {"Swim"}));
		List<String> left = rows(list(activity));
		assertTrue(left.toString(), left.contains("Now") && !left.contains("Swim"));
	}

	@Test
	public void longPressEditsTheRowInItsTable() throws Exception {
		ShowHistoricalActivity activity = open(0);
		ListView list = list(activity);
		rows(list);
		// Row 1 of the countdown list is "Eggs", as the 420000 timeout kept below shows.
		list.getChildAt(1).performLongClick();
		Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(CustomizeTimerActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals(1, edit.getIntExtra("operation_mode", 0));

		// The captured intent runs a real customize screen; its save sets the result that
		// receiveResult then hands back as Android would.
		Activity customize = Robolectric.buildActivity(CustomizeTimerActivity.class, edit).setup().get();
		((EditText) customize.findViewById(IdResources.title_editextview)).setText("Soft eggs");
		customize.findViewById(IdResources.save_button).performClick();
		shadowOf(activity).receiveResult(edit, shadowOf(customize).getResultCode(), shadowOf(customize).getResultIntent());

		Cursor c = db.queryWhereOrdered("tbl_countdown_history", "title = ?", new String[] {"Soft eggs"}, null);
		assertTrue(c.moveToFirst());
		// The timeout is unchanged, so the edit updated the existing countdown row instead of
		// adding one.
		assertEquals(420000L, c.getLong(c.getColumnIndex("timeout")));
		c.close();
		assertTrue(rows(list).contains("Soft eggs"));
	}

	@Test
	public void anEditReturnedAfterARestartBeforeTheHistoryLoadedIsSavedOnceItHas() throws Exception {
		Intent intent = new Intent(Host.app(), ShowHistoricalActivity.class).putExtra("timer_type", 0);
		// A non-null saved Bundle makes create behave as after a restart; the activity is started
		// but not resumed, so its history has not loaded yet.
		ActivityController<ShowHistoricalActivity> restarted = Robolectric.buildActivity(ShowHistoricalActivity.class, intent)
				.create(new Bundle()).start();
		Cursor c = db.queryAll("tbl_countdown_history");
		// The first countdown row the cursor returns becomes the edited object, under a new label.
		WidgetParcelableObject tea = new WidgetParcelableObject((TWDatabase.CountdownObj) TWDatabase.CountdownObj.listFromCursor(c).get(0), 0);
		tea.label = "Green tea";
		restarted.get().onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("widget_object", tea));
		restarted.resume();
		idle();
		// Exactly one "Green tea" row: the edit was neither lost nor saved twice.
		assertEquals(1, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "tbl_countdown_history", "title = ?", new String[] {"Green tea"}));
		assertTrue(rows(list(restarted.get())).contains("Green tea"));
	}

	/** Every text the view holds, shown or not: Robolectric's TextSwitcher keeps its newest text in a child it hides. */
	private static String allTexts(View view) {
		// Each text gets a trailing space, so a match on " 30 " finds "30" as a whole text that
		// follows another text.
		if (!(view instanceof ViewGroup)) {
			return view instanceof TextView ? ((TextView) view).getText() + " " : "";
		}
		StringBuilder texts = new StringBuilder();
		for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
			texts.append(allTexts(((ViewGroup) view).getChildAt(i)));
		}
		return texts.toString();
	}

	@Test
	public void aRunningChronometerInARecycledRowShowsNoElapsedTime() throws Exception {
		// The running chronometer "Now" takes position 0, which leaves "Run" at position 1.
		db.insertIgnore("tbl_chronometer_history", TWDatabase.ChronometerObj.buildValues("Now", 1, 3000L, 0L));
		ListView list = list(open(2));
		// A fresh view for position 1 holds a "30" among its texts.
		View recycled = list.getAdapter().getView(1, null, list);
		assertTrue(allTexts(recycled), allTexts(recycled).contains(" 30 "));
		// Rebinding that same view to the running row must clear the old value, even from a hidden
		// child.
		assertFalse(allTexts(list.getAdapter().getView(0, recycled, list)).contains(" 30 "));
	}

	@Test
	public void tappingAChronometerShowsItsLapsAndSwipingTheLastClosesTheDialog() throws Exception {
		ShowHistoricalActivity activity = open(2);
		ListView list = list(activity);
		rows(list);
		// Clicking row 0, "Run", opens its laps in a dialog fragment tagged "show_laps_fragment".
		list.performItemClick(list.getChildAt(0), 0, 0);
		idle();
		DialogFragment laps = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("show_laps_fragment");
		ListView lapList = (ListView) laps.getDialog().findViewById(IdResources.listview);
		// Each lap shows its number, the total time and the time since the previous lap; the first
		// lap's split equals its total.
		assertEquals(Arrays.asList("1", "00:01:05.000", "00:01:05.000", "2", "00:01:30.000", "00:00:25.000"), rows(lapList));

		swipe(lapList, 0);
		assertEquals(1, count("tbl_chronometer_laps"));
		swipe(lapList, 0);
		assertEquals(0, count("tbl_chronometer_laps"));
		// Removing the last lap also removes the dialog fragment.
		assertNull(activity.getSupportFragmentManager().findFragmentByTag("show_laps_fragment"));
	}
}
