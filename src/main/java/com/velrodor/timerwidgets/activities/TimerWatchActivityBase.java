/*
 * Shows a navigation-drawer screen that lists timers from two sources: the home-screen widget
 * instances found for each provider class, and the rows of the timers table. It relays user
 * actions between a list fragment, dialogs and a timer service. Launch extras read in onCreate
 * choose the first drawer position, the list mode and the filter. After that, mode and filter live
 * in two fields that getTimerMap, the menu and the action bar all read, and they are saved across
 * recreation. onResume attaches to the service instance or starts the service, onPause detaches,
 * and onStop releases it.
 */
package com.velrodor.timerwidgets.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.velrodor.dialogs.AboutDialogFragment;
import com.velrodor.dialogs.ColorPickerCallback;
import com.velrodor.dialogs.DialogHost;
import com.velrodor.dialogs.MessageDialogCallback;
import com.velrodor.dialogs.RecurrenceCallback;
import com.velrodor.dialogs.SimpleMessageDialogFragment;
import com.velrodor.dialogs.TimerPickerDialogFragment;
import com.velrodor.dialogs.TimerSelectionListener;
import com.velrodor.dialogs.TimerTypeListener;
import com.velrodor.dialogs.WidgetSelectionListener;
import com.velrodor.timerwidgets.ArrayResIds;
import com.velrodor.timerwidgets.DrawableIds;
import com.velrodor.timerwidgets.IdResources;
import com.velrodor.timerwidgets.LayoutResources;
import com.velrodor.timerwidgets.MenuResources;
import com.velrodor.timerwidgets.StringResourceIds;
import com.velrodor.timerwidgets.TimerObject;
import com.velrodor.timerwidgets.TimerWidgetsApplication;
import com.velrodor.timerwidgets.WidgetParcelableObject;
import com.velrodor.timerwidgets.base.TimerWidgetBase;
import com.velrodor.timerwidgets.base.WidgetEntry;
import com.velrodor.timerwidgets.base.WidgetState;
import com.velrodor.timerwidgets.database.DatabaseManager;
import com.velrodor.timerwidgets.database.TWDatabase;
import com.velrodor.timerwidgets.fragments.NotificationFragment;
import com.velrodor.timerwidgets.fragments.TimerFragmentHost;
import com.velrodor.timerwidgets.fragments.TimersListFragment;
import com.velrodor.timerwidgets.fragments.WidgetMessageHandler;
import com.velrodor.timerwidgets.service.BaseTimerService;
import com.velrodor.timerwidgets.service.ControlListener;
import com.velrodor.timerwidgets.i.ThemeManager;
import com.velrodor.timerwidgets.picker.DrawerAdapter;
import com.velrodor.timerwidgets.timing.TimerFilter;
import com.velrodor.timerwidgets.timing.TimerListMode;

import java.util.ArrayList;

/**
 * Subclasses supply the widget lookup, the provider class names, the intent factory and the theme
 * manager. Most interface callbacks below forward either to the list fragment found by its tag, to
 * the handler set through setCallback, or to the service through an intent.
 */
public abstract class TimerWatchActivityBase extends SherlockFragmentActivity
		implements WidgetSelectionListener, DialogHost, TimerSelectionListener, TimerTypeListener,
		RecurrenceCallback, ColorPickerCallback, TimerWatchCallbacks, TimerFragmentHost {
	/**
	 * Fallback used when a restored bundle has no filter; together with defaultListMode it also
	 * seeds the fields of a fresh instance.
	 */
	private static final TimerFilter defaultFilter = TimerFilter.ALL_TIMERS;
	protected Context appContext;
	protected ControlListener timerService;
	protected DatabaseManager database;
	/**
	 * Read once from the launch extra; when true, onCreateOptionsMenu inflates nothing, and
	 * isFromScreenOff reports the flag.
	 */
	protected boolean fromScreenOff = false;
	protected DrawerLayout drawerLayout;
	protected ActionBarDrawerToggle drawerToggle;
	protected FragmentManager fragmentManager;
	/**
	 * Holds only the most recent transaction begun to show a dialog; showTimersList uses its own
	 * local transaction instead.
	 */
	protected FragmentTransaction fragmentTransaction;
	/**
	 * Null until setCallback runs, so the onTimer relays below do nothing before a handler
	 * registers.
	 */
	protected WidgetMessageHandler listener;
	protected ListView drawerList;
	protected DrawerAdapter drawerAdapter;
	/**
	 * Chooses the source getTimerMap and hasAnyTimers read: widgets, table rows, or both (either
	 * running only or all).
	 */
	protected TimerListMode timerListMode = defaultListMode;
	protected ThemeManager themeManager;
	/**
	 * Keeps only entries whose type equals the filter's value, except ALL_TIMERS, which passes
	 * every entry.
	 */
	private TimerFilter timerFilter = defaultFilter;
	/**
	 * Registered in onResume for the system minute tick and unregistered in onPause, so the two
	 * calls stay paired over each foreground period.
	 */
	protected RefreshReceiver timeTickReceiver = new RefreshReceiver(this);
	/**
	 * A preview launch hides the action bar, locks the drawer, opens running timers and makes
	 * isCustomizable true; the collectors then drop entries whose preview is disabled.
	 */
	protected boolean fromPreview = false;
	/**
	 * Set in onCreate for the set-alarm action and consumed in onResume; deferring the work lets
	 * the fragment committed by selectDrawerItem be found by its tag.
	 */
	private boolean setAlarmPending = false;

	/**
	 * Listens on the local broadcast manager for the service-instance-created action between
	 * onResume and onStop.
	 */
	private BroadcastReceiver serviceCreatedReceiver = new ServiceCreatedReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext = getApplicationContext();
		fragmentManager = getSupportFragmentManager();
		// Both flags come from launch extras and default to false when absent.
		fromScreenOff = getIntent().getBooleanExtra("from_screen_off", false);
		fromPreview = getIntent().getBooleanExtra("is_from_preview", false);
		// drawer position selected when the activity starts
		int defaultPosition;
		// Show the running timers always for customizable
		if (fromPreview) {
			// Preview mode turns the screen on, shows over the lock screen and goes fullscreen;
			// keeping the screen on is a separate opt-in extra.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
					| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
					| WindowManager.LayoutParams.FLAG_FULLSCREEN);
			if (getIntent().getBooleanExtra("keep_screen_on", false)) {
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
			// Position 3 is the running-timers case in selectDrawerItem, which also resets the
			// filter.
			defaultPosition = 3;
			timerFilter = TimerFilter.ALL_TIMERS;
		} else {
			// A widget launch opens position 1 (widget timers). The set-alarm action narrows the
			// filter to alarms and picks position 2 for app-related objects, 1 otherwise. Any
			// other launch opens position 2 (app timers).
			if (getIntent().getBooleanExtra("is_from_widget", false)) {
				timerFilter = TimerFilter.ALL_TIMERS;
				prepareWidgetLaunch();
				defaultPosition = 1;
			} else if (getIntent().getAction() != null && getIntent().getAction().equals("set_alarm_in_activity")) {
				setAlarmPending = true;
				timerFilter = TimerFilter.ALARM;
				WidgetParcelableObject wObj = getIntent().getParcelableExtra("widget_object");
				defaultPosition = wObj.appRelated ? 2 : 1;
			} else {
				timerFilter = TimerFilter.ALL_TIMERS;
				prepareWidgetLaunch();
				defaultPosition = 2;
			}
		}

		themeManager = createThemeManager();

		setContentView(LayoutResources.activity_timer_watch_drawer);
		drawerLayout = (DrawerLayout) findViewById(IdResources.drawer_layout);
		drawerList = (ListView) findViewById(IdResources.left_drawer);
		drawerLayout.setDrawerShadow(DrawableIds.drawer_shadow, GravityCompat.START);

		// Titles, subtitles and icons are three parallel arrays read from resources.
		drawerAdapter = new DrawerAdapter(this, getResources().getStringArray(ArrayResIds.drawer_titles),
				getResources().getStringArray(ArrayResIds.drawer_subtitles),
				getResources().obtainTypedArray(ArrayResIds.drawer_icons));
		drawerList.setAdapter(drawerAdapter);
		drawerList.setOnItemClickListener(new DrawerItemClickListener(this));

		// Ties the home button to the drawer; onPostCreate syncs its indicator, and
		// onConfigurationChanged forwards to it.
		drawerToggle = new DrawerToggleListener(this, this, drawerLayout, DrawableIds.ic_drawer,
				StringResourceIds.drawer_open, StringResourceIds.drawer_close);
		drawerLayout.setDrawerListener(drawerToggle);

		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// A fresh start navigates to the chosen position. A recreation leaves the restored
		// fragments in place and only reads back mode and filter, falling back to the defaults
		// when the bundle lacks them.
		if (savedInstanceState == null) {
			selectDrawerItem(defaultPosition);
		} else {
			// restore list mode and filter
			timerListMode = (TimerListMode) savedInstanceState.getSerializable("timer_list_mode");
			timerFilter = (TimerFilter) savedInstanceState.getSerializable("timer_filter");
			if (timerListMode == null) {
				timerListMode = defaultListMode;
			}
			if (timerFilter == null) {
				timerFilter = defaultFilter;
			}
			// Refreshes the action bar from the restored fields without rebuilding the list.
			updateActionBar();
		}
	}

	private void prepareWidgetLaunch() {
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Preview mode also keeps the drawer closed, so neither the home button nor a swipe opens
		// it.
		if (fromPreview) {
			getSupportActionBar().hide();
			drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Fetched again on every resume; hasAppTimers fetches it itself if it is still null.
		database = DatabaseManager.getInstance(appContext);

		// Registering before the instance lookup means a service that finishes creating after the
		// lookup still has a receiver to notify.
		LocalBroadcastManager.getInstance(this).registerReceiver(
				serviceCreatedReceiver,
				new IntentFilter("service-instance-created"));
		// When an instance exists the activity attaches directly; otherwise the service is started
		// with the intent for action code 0.
		timerService = BaseTimerService.getInstance();
		if (timerService != null) {
			timerService.attachActivity(this);
		} else {
			appContext.startService(createTimerIntent(appContext, 0));
		}
		// The pending set-alarm request runs once: clearing the flag and removing the extra keep
		// later resumes of the same intent from repeating it.
		if (setAlarmPending) {
			setAlarmPending = false;
			WidgetParcelableObject wObj = getIntent().getParcelableExtra("widget_object");
			setAlarmFromOutside(wObj);
			getIntent().removeExtra("widget_object");
		}
		registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The activity detaches from the service while it is not in the foreground. onStop
		// then lets the service go through releaseTimerService.
		if (timerService != null) {
			timerService.detachActivity();
		}
		// Must stay paired with the registration in onResume, because unregistering a receiver
		// that is not registered throws.
		unregisterReceiver(timeTickReceiver);
	}

	@Override
	protected void onStop() {
		super.onStop();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(serviceCreatedReceiver);
		// releaseTimerService clears the field, so the next onResume looks the instance up again.
		releaseTimerService();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only mode and filter are saved; the checked drawer position is not.
		outState.putSerializable("timer_list_mode", timerListMode);
		outState.putSerializable("timer_filter", timerFilter);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes an open drawer and consumes the key. Otherwise it dismisses any
		// notification fragment and still falls through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (drawerLayout.isDrawerOpen(drawerList)) {
				drawerLayout.closeDrawer(drawerList);
				return true;
			} else {
				// if a notification fragment is open close it
				NotificationFragment fragment = (NotificationFragment) fragmentManager
						.findFragmentByTag("notification_fragment");
				if (fragment != null) {
					fragment.dismiss();
				}
			}
		} else if (keyCode == KeyEvent.KEYCODE_MENU && !fromPreview) {
			// The hardware menu key toggles the drawer instead of the options menu, except in
			// preview mode, where the drawer is locked.
			toggleDrawer();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Matches the detachActivity call in onPause. Clearing the field keeps a second call from
	 * resuming ticking twice.
	 */
	public void releaseTimerService() {
		if (timerService != null) {
			timerService.releaseActivity();
			timerService = null;
		}
	}

	/**
	 * Positions 1 to 4 switch the list mode in place, and 3 and 4 also reset the filter to all.
	 * Positions 6 to 8 start action code 6 with timer types 1, 0 and 2; 10 starts action code 5;
	 * 11 to 13 show help, the store page or the about dialog. Any position but -1, including
	 * unhandled ones such as 5 or 9, is still checked in the list and closes the drawer.
	 */
	void selectDrawerItem(int position) {
		if (position != -1) {
			switch (position) {

			// Positions 1 and 2 keep the current filter, so a narrowed filter carries over between
			// the widget and app views.
			case 1:
				timerListMode = TimerListMode.WIDGET_TIMERS;
				showTimersList();
				drawerAdapter.setSelectedPosition(position);
				drawerAdapter.notifyDataSetChanged();
				break;
			case 2:
				timerListMode = TimerListMode.APP_TIMERS;
				showTimersList();
				drawerAdapter.setSelectedPosition(position);
				drawerAdapter.notifyDataSetChanged();
				break;
			case 3:
				timerListMode = TimerListMode.RUNNING_TIMERS;
				timerFilter = TimerFilter.ALL_TIMERS;
				showTimersList();
				drawerAdapter.setSelectedPosition(position);
				drawerAdapter.notifyDataSetChanged();
				break;
			case 4:
				timerListMode = TimerListMode.ALL_TIMERS;
				timerFilter = TimerFilter.ALL_TIMERS;
				showTimersList();
				drawerAdapter.setSelectedPosition(position);
				drawerAdapter.notifyDataSetChanged();
				break;
			case 6:
				// new timer of type 1
				Intent alarmIntent = createTimerIntent(appContext, 6);
				alarmIntent.putExtra("timer_type", 1);
				startActivity(alarmIntent);
				break;
			case 7:
				// new timer of type 0
				Intent countdownIntent = createTimerIntent(appContext, 6);
				countdownIntent.putExtra("timer_type", 0);
				startActivity(countdownIntent);
				break;
			case 8:
				// new timer of type 2
				Intent chronoIntent = createTimerIntent(appContext, 6);
				chronoIntent.putExtra("timer_type", 2);
				startActivity(chronoIntent);
				break;
			case 10:
				startActivity(createTimerIntent(appContext, 5));
				break;
			case 11:
				// help dialog
				if (fragmentManager.findFragmentByTag("help_dialog_fragment") == null) {
					SimpleMessageDialogFragment dialogFragment = SimpleMessageDialogFragment.newInstance(
							getResources().getString(StringResourceIds.timer_watch_help_title),
							getResources().getString(StringResourceIds.timer_watch_help_message), getResources()
									.getString(StringResourceIds.timer_watch_help_neutral_button_text));
					fragmentTransaction = fragmentManager.beginTransaction();
					dialogFragment.show(fragmentTransaction, "help_dialog_fragment");
				}
				break;
			case 12:
				// launch market intent
				try {
					// Starting the store view can throw when nothing handles the intent; the error
					// is logged, and the drawer still closes afterwards.
					Intent marketIntent = new Intent(Intent.ACTION_VIEW);
					marketIntent.setData(Uri.parse("market://details?id=com.example.timerapp"));
					startActivity(marketIntent);
				} catch (Exception ex) {
					// error launching market activity
					TimerWidgetsApplication.logger.error("TimerWatchActivity", "launching market intent", ex);
				}
				break;
			case 13:
				// about dialog
				if (fragmentManager.findFragmentByTag("info_dialog_fragment") == null) {
					AboutDialogFragment dialogFragment = new AboutDialogFragment();
					fragmentTransaction = fragmentManager.beginTransaction();
					dialogFragment.show(fragmentTransaction, "info_dialog_fragment");
				}
				break;
			default:
				break;
			}
			drawerList.setItemChecked(position, true);
			drawerLayout.closeDrawer(drawerList);
		}
	}

	/**
	 * Adds the list fragment under its tag the first time; later calls only ask the existing
	 * fragment to refresh. The action bar is updated either way, so it follows the new mode and
	 * filter.
	 */
	protected void showTimersList() {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		TimersListFragment fragment = (TimersListFragment) fragmentManager
				.findFragmentByTag("timers_list_fragment");
		if (fragment == null) {
			TimersListFragment newFragment = TimersListFragment.newInstance();
			transaction.replace(IdResources.content_frame, newFragment, "timers_list_fragment");
			transaction.commit();
		} else {
			fragment.refreshAll();
		}
		updateActionBar();
	}

	protected void updateActionBar() {
		// Title and icon follow the list mode and the subtitle follows the filter; both fields
		// must be non-null, which onCreate ensures after restoring.
		getSupportActionBar().setTitle(timerListMode.getTitle(appContext));
		getSupportActionBar().setIcon(timerListMode.getIcon(appContext));
		getSupportActionBar().setSubtitle(timerFilter.getLabel(appContext));
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		drawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		drawerToggle.onConfigurationChanged(newConfig);
	}

	/**
	 * Shared by the home button and the menu key.
	 */
	private void toggleDrawer() {
		if (drawerLayout.isDrawerOpen(drawerList)) {
			drawerLayout.closeDrawer(drawerList);
		} else {
			drawerLayout.openDrawer(drawerList);
		}
	}

	/**
	 * Returns the stored state of one widget instance by provider class name and id; the
	 * collectors and the has checks call it for every candidate.
	 */
	protected abstract WidgetEntry getWidgetTimerInfo(String provider, int widgetId);

	/**
	 * Maps a table row's timer type to the provider class name used for its lookup.
	 */
	protected abstract String getWidgetProviderClass(int timerType);

	/**
	 * Each name is loaded with Class.forName; a failure ends the widget scan and is only logged.
	 */
	protected abstract String[] getWidgetProviderClasses();

	protected abstract ThemeManager createThemeManager();

	/**
	 * Adds each widget instance that passes three tests: its type matches the filter, it is
	 * running when onlyRunning is set, and its preview is enabled when the screen is customizable.
	 * Example: with onlyRunning true, a paused entry makes the second test false and is skipped.
	 * Keys are widget ids, so an id already present is overwritten.
	 */
	private SparseArray collectWidgetTimers(SparseArray sparseArray, boolean onlyRunning) {
		try {
			// check for new widget timers
			String[] providerClasses = getWidgetProviderClasses();
			for (String provider : providerClasses) {
				int[] wids = TimerWidgetBase.getWidgetIds(appContext, Class.forName(provider));
				for (int i = 0; i < wids.length; i++) {
					WidgetEntry entry = getWidgetTimerInfo(provider, wids[i]);
					if ((timerFilter == TimerFilter.ALL_TIMERS || timerFilter.value == entry.getTimerType())
							&& !(onlyRunning && entry.getState() != WidgetState.RUNNING)
							&& !(isCustomizable() && !entry.isPreviewEnabled())) {
						sparseArray.put(wids[i], new WidgetParcelableObject(entry));
					}
				}
			}
		} catch (Exception e) {
			// An exception stops the scan where it happens; entries added before it stay in the
			// array.
			TimerWidgetsApplication.logger.error("TimerWatchActivity", "checking for widget timers", e);
		}
		return sparseArray;
	}

	/**
	 * Applies the same three tests to each row of the timers table, looking the entry up through
	 * the provider class for the row's type. A null cursor leaves the array unchanged. Rows share
	 * the widget-id key space, so in the combined modes a row with a widget's id replaces that
	 * widget's entry.
	 */
	private SparseArray collectAppTimers(SparseArray sparseArray, boolean onlyRunning) {
		Cursor c = database.queryAll("tbl_timers");
		if (c != null) {
			ArrayList<TWDatabase.TimerObj> objList = TWDatabase.TimerObj.listFromCursor(c);
			for (TWDatabase.TimerObj t : objList) {
				WidgetEntry entry = getWidgetTimerInfo(getWidgetProviderClass(t.timerType), t.widgetId);
				if ((timerFilter == TimerFilter.ALL_TIMERS || timerFilter.value == entry.getTimerType())
						&& !(onlyRunning && entry.getState() != WidgetState.RUNNING)
						&& !(isCustomizable() && !entry.isPreviewEnabled())) {
					sparseArray.put(t.widgetId, new WidgetParcelableObject(entry));
				}
			}
		}
		return sparseArray;
	}

	@Override
	public SparseArray getTimerMap() {
		SparseArray<WidgetParcelableObject> sp = new SparseArray<WidgetParcelableObject>();
		switch (timerListMode) {
		case WIDGET_TIMERS:
			sp = collectWidgetTimers(sp, false);
			break;
		case APP_TIMERS:
			sp = collectAppTimers(sp, false);
			break;
		case RUNNING_TIMERS:
			sp = collectWidgetTimers(sp, true);
			sp = collectAppTimers(sp, true);
			break;
		case ALL_TIMERS:
			sp = collectWidgetTimers(sp, false);
			sp = collectAppTimers(sp, false);
			break;
		}
		return sp;
	}

	@Override
	public void setCallback(WidgetMessageHandler listener) {
		// Passing null turns the onTimer relays back off.
		this.listener = listener;
	}

	/**
	 * Static, so it is initialized before any instance field that reads it, even though it appears
	 * after them.
	 */
	private static final TimerListMode defaultListMode = TimerListMode.APP_TIMERS;

	@Override
	public TimerListMode getListMode() {
		return timerListMode;
	}

	@Override
	public TimerFilter getTimerFilter() {
		return timerFilter;
	}

	@Override
	public boolean isCustomizable() {
		// True only for preview launches; the collectors then skip entries with preview disabled.
		return fromPreview;
	}

	@Override
	public Intent createStartIntent(int action) {
		// Exposes the subclass intent factory, bound to the application context, to callers of the
		// host interface.
		return createTimerIntent(appContext, action);
	}

	@Override
	public FragmentManager getHostFragmentManager() {
		return fragmentManager;
	}

	protected abstract Intent createTimerIntent(Context context, int action);

	@Override
	public void onTypeSelected(int type) {
		// Asks the service, through an add_app_timer intent, to create a table timer of the picked
		// type; no list refresh happens here.
		Intent addIntent = createTimerIntent(appContext, 0);
		addIntent.setAction("add_app_timer");
		addIntent.putExtra("timer_type", type);
		appContext.startService(addIntent);
	}

	@Override
	public MessageDialogCallback getDialogCallback() {
		TimersListFragment fragment = (TimersListFragment) fragmentManager
				.findFragmentByTag("timers_list_fragment");
		// Null when no list fragment is attached under its tag.
		return fragment != null ? fragment.getTimerDialogListener() : null;
	}

	@Override
	public void onTimerPickCancelled() {
	}

	@Override
	public void onTimerSelected(TimerObject obj, int requestCode) {
		// Dialog results go to the list fragment found by its tag, and are dropped if it is gone.
		TimersListFragment fragment = (TimersListFragment) fragmentManager
				.findFragmentByTag("timers_list_fragment");
		if (fragment != null) {
			fragment.applyTimerObject(obj, requestCode);
		}
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onColorSelected(int which, int color) {
		// The color for the status bar is passed on with its which index, under the same rule.
		TimersListFragment fragment = (TimersListFragment) fragmentManager
				.findFragmentByTag("timers_list_fragment");
		if (fragment != null) {
			fragment.setStatusBarColor(which, color);
		}
	}

	@Override
	public void onRecurrenceCancelled() {
	}

	@Override
	public void onValuesChanged(int which, String text) {
		// The recurrence text is handed over unchanged, keyed by which.
		TimersListFragment fragment = (TimersListFragment) fragmentManager
				.findFragmentByTag("timers_list_fragment");
		if (fragment != null) {
			fragment.setRepeatingDays(which, text);
		}
	}

	@Override
	public void onSelectionCancelled() {
	}

	@Override
	public void onWidgetSelected(WidgetParcelableObject wObj) {
		// Sends the chosen widget to the service as a set_from_chronology request carrying the id,
		// the provider class and the whole object; nothing on screen changes here.
		int wid = wObj.widgetId;
		String provider = wObj.providerClass;
		Intent intent = createStartIntent(0);
		intent.setAction("set_from_chronology");
		intent.putExtra("widget_id", wid);
		intent.putExtra("widget_object", wObj);
		intent.putExtra("provider_class", provider);
		startService(intent);
	}

	@Override
	public void onTimerStopped(WidgetParcelableObject wObj) {
		// The relays map service events to handler messages: a stop sends a set message, a start
		// sends a refresh, and a pause sends a start message. Each is skipped while no handler is
		// registered.
		if (listener != null) {
			listener.sendSetWidget(wObj);
		}
	}

	@Override
	public void onTimerStarted(WidgetParcelableObject wObj) {
		if (listener != null) {
			listener.sendRefreshWidget(wObj);
		}
	}

	@Override
	public void onPreviewStateChanged(int wid, Boolean enabled) {
		if (listener != null) {
			listener.sendPreviewState(wid, enabled);
		}
	}

	@Override
	public void onTimerPaused(WidgetParcelableObject wObj) {
		if (listener != null) {
			listener.sendStartWidget(wObj);
		}
	}

	@Override
	public void onTimerAdded(WidgetParcelableObject wObj) {
		if (listener != null) {
			// On API 11 and later the menu is rebuilt after the relay, so onCreateOptionsMenu can
			// leave the filter-disabled variant; this only happens while a handler is registered.
			listener.sendAddWidget(wObj);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				invalidateOptionsMenu();
			}
		}
	}

	@Override
	public void onTimerRemoved(int wid) {
		// Only the menu is rebuilt here; the list fragment is not told.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			invalidateOptionsMenu();
		}
	}

	@Override
	public boolean isFromScreenOff() {
		return fromScreenOff;
	}

	@Override
	public void close() {
		// Finishing runs onPause and onStop, which detach from and release the service.
		finish();
	}

	@Override
	public void handleAction(String intentAction, boolean fromWidget, WidgetParcelableObject info) {
		// A widget launch switches to widget timers unless widgets or running timers are already
		// shown; in that case it only widens a narrowed filter to all. A non-widget launch does
		// the same with app timers. Example: mode APP_TIMERS and fromWidget true gives
		// WIDGET_TIMERS with ALL_TIMERS and a refreshed list.
		if ("open_watch_activity".equals(intentAction)) {
			if (fromWidget && timerListMode != TimerListMode.WIDGET_TIMERS
					&& timerListMode != TimerListMode.RUNNING_TIMERS) {
				// from widget and list mode is something else than WIDGET_TIMERS or RUNNING_TIMERS
				timerListMode = TimerListMode.WIDGET_TIMERS;
				timerFilter = TimerFilter.ALL_TIMERS;
				showTimersList();
			} else if (fromWidget && (timerListMode == TimerListMode.WIDGET_TIMERS
					|| timerListMode == TimerListMode.RUNNING_TIMERS)
					&& timerFilter != TimerFilter.ALL_TIMERS) {
				// from widget and list mode is WIDGET_TIMERS or RUNNING_TIMERS
				setTimerFilter(TimerFilter.ALL_TIMERS);
			} else if (!fromWidget && timerListMode != TimerListMode.APP_TIMERS
					&& timerListMode != TimerListMode.RUNNING_TIMERS) {
				// not from widget and list mode is something else than APP_TIMERS or RUNNING_TIMERS
				timerListMode = TimerListMode.APP_TIMERS;
				timerFilter = TimerFilter.ALL_TIMERS;
				showTimersList();
			} else if (!fromWidget && (timerListMode == TimerListMode.APP_TIMERS
					|| timerListMode == TimerListMode.RUNNING_TIMERS)
					&& timerFilter != TimerFilter.ALL_TIMERS) {
				// not from widget and list mode is APP_TIMERS or RUNNING_TIMERS
				setTimerFilter(TimerFilter.ALL_TIMERS);
			}
		} else if ("stop_timer".equals(intentAction)) {
			TimersListFragment fragment = (TimersListFragment) fragmentManager
					.findFragmentByTag("timers_list_fragment");
			if (fragment != null) {
				// Stop and pause pass the object to the list fragment with action codes 0 and 4.
				fragment.performAction(info, 0);
			}
		} else if ("pause_timer".equals(intentAction)) {
			TimersListFragment fragment = (TimersListFragment) fragmentManager
					.findFragmentByTag("timers_list_fragment");
			if (fragment != null) {
				fragment.performAction(info, 4);
			}
		}
	}

	public void setAlarmFromOutside(WidgetParcelableObject wObj) {
		// Stores the widget id in the list fragment's pendingScrollWidgetId; a null object or a
		// missing fragment is only logged.
		if (wObj == null) {
			TimerWidgetsApplication.logger
					.warn("TimerWatchActivity",
							"onSetAlarmFromOutside received but widegt object is null. Returning");
		} else {
			TimersListFragment fragment = (TimersListFragment) fragmentManager
					.findFragmentByTag("timers_list_fragment");
			if (fragment != null) {
				fragment.pendingScrollWidgetId = wObj.widgetId;
			} else {
				TimerWidgetsApplication.logger.warn("TimerWatchActivity", "onSetAlarmFromOutside timer list is null!");
			}
		}
	}

	/**
	 * Returns on the first qualifying widget instance. Unlike the collectors it ignores the filter
	 * and the preview setting, so it asks whether the mode has any timer at all; with onlyRunning
	 * false, any instance counts.
	 */
	private boolean hasWidgetTimers(boolean onlyRunning) {
		try {
			// check for new widget timers
			String[] providerClasses = getWidgetProviderClasses();
			for (String provider : providerClasses) {
				int[] wids = TimerWidgetBase.getWidgetIds(appContext, Class.forName(provider));
				for (int i = 0; i < wids.length; i++) {
					WidgetEntry entry = getWidgetTimerInfo(provider, wids[i]);
					if (!onlyRunning || onlyRunning && entry.getState() == WidgetState.RUNNING) {
						return true;
					}
				}
			}
		} catch (Exception e) {
			TimerWidgetsApplication.logger.error("TimerWatchActivity", "isThereAtLeastOneWidgetTimer checking for widget timers", e);
		}
		return false;
	}

	/**
	 * Same check over table rows, fetching the database handle first if it is still null.
	 */
	private boolean hasAppTimers(boolean onlyRunning) {
		if (database == null) {
			database = DatabaseManager.getInstance(appContext);
		}
		Cursor c = database.queryAll("tbl_timers");
		if (c != null) {
			ArrayList<TWDatabase.TimerObj> objList = TWDatabase.TimerObj.listFromCursor(c);
			for (TWDatabase.TimerObj t : objList) {
				WidgetEntry entry = getWidgetTimerInfo(getWidgetProviderClass(t.timerType), t.widgetId);
				if (!onlyRunning || onlyRunning && entry.getState() == WidgetState.RUNNING) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Chooses sources per mode the same way as getTimerMap but short-circuits: in the combined
	 * modes the table is queried only when no widget qualifies.
	 */
	private boolean hasAnyTimers() {
		switch (timerListMode) {
		case WIDGET_TIMERS:
			return hasWidgetTimers(false);
		case APP_TIMERS:
			return hasAppTimers(false);
		case RUNNING_TIMERS:
			return hasWidgetTimers(true) || hasAppTimers(true);
		case ALL_TIMERS:
			return hasWidgetTimers(false) || hasAppTimers(false);
		default:
			return false;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// A screen-off launch gets no menu items, though true is still returned.
		if (!fromScreenOff) {
			MenuInflater inflater = getSupportMenuInflater();
			// With no timers in the current mode, the filter-disabled menu variant is used.
			// onTimerAdded and onTimerRemoved invalidate the menu so this is evaluated again.
			boolean hasAny = hasAnyTimers();
			// Widget and app modes get the variants with an add option; running and all timers get
			// the variants without one.
			switch (timerListMode) {
			case WIDGET_TIMERS:
			case APP_TIMERS:
				if (hasAny) {
					inflater.inflate(MenuResources.watch_activity_menu_with_add_option, menu);
				} else {
					inflater.inflate(MenuResources.watch_activity_menu_with_add_option_and_filter_disabled, menu);
				}
				break;
			case RUNNING_TIMERS:
			case ALL_TIMERS:
				if (hasAny) {
					inflater.inflate(MenuResources.watch_activity_menu, menu);
				} else {
					inflater.inflate(MenuResources.watch_activity_menu_filter_disabled, menu);
				}
				break;
			}
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		// The home button toggles the drawer instead of navigating up.
		if (item.getItemId() == android.R.id.home) {
			toggleDrawer();
		} else if (itemId == IdResources.action_add) {
			// A picker is offered only in app-timers mode. Other modes show an explanatory message
			// under the same tag, so only one of the two can be open.
			if (timerListMode == TimerListMode.APP_TIMERS) {
				if (fragmentManager.findFragmentByTag("add_timer_fragment") == null) {
					TimerPickerDialogFragment dialogFragment = TimerPickerDialogFragment.newInstance();
					fragmentTransaction = fragmentManager.beginTransaction();
					dialogFragment.show(fragmentTransaction, "add_timer_fragment");
				}
			} else {
				if (fragmentManager.findFragmentByTag("add_timer_fragment") == null) {
					SimpleMessageDialogFragment dialogFragment = SimpleMessageDialogFragment.newInstance(
							getString(StringResourceIds.add_timer_from_widget_view_title),
							getString(StringResourceIds.add_timer_from_widget_view_message),
							getString(StringResourceIds.add_timer_from_widget_view_neutral_button_text));
					fragmentTransaction = fragmentManager.beginTransaction();
					dialogFragment.show(fragmentTransaction, "add_timer_fragment");
				}
			}
		} else if (itemId == IdResources.action_filter_chronometer) {
			// Each filter item goes through setTimerFilter, which reloads only on a real change.
			setTimerFilter(TimerFilter.CHRONOMETER);
		} else if (itemId == IdResources.action_filter_countdown) {
			setTimerFilter(TimerFilter.COUNTDOWN);
		} else if (itemId == IdResources.action_filter_alarm) {
			setTimerFilter(TimerFilter.ALARM);
		} else if (itemId == IdResources.action_filter_all) {
			setTimerFilter(TimerFilter.ALL_TIMERS);
		}
		// The default handling still runs for every item, including those handled above.
		return super.onOptionsItemSelected(item);
	}

	protected void setTimerFilter(TimerFilter filter) {
		// An equal filter is ignored, so choosing the current one causes no reload; a change
		// reloads the list and updates the subtitle through showTimersList.
		if (filter != timerFilter) {
			timerFilter = filter;
			showTimersList();
		}
	}

}
