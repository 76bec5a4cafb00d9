/*
 * Keeps one timer's settings and running state in a private preferences file, under keys that
 * embed its id, and pushes that state to a home-screen widget and to a notification. A subclass
 * supplies the widget type, theme factory, layout details and the start, stop, pause and
 * state-reading hooks. The base constructor calls several of these, so their overrides run before
 * the subclass's own field initializers. Callers drive the timer through startTimer, pauseTimer,
 * stopTimer, resetTimer and tick; each updates the stored keys and the in-memory state, and
 * widget-backed ids also get their RemoteViews redrawn. The preferences handle, editor, widget
 * manager and package name are static and shared by every instance.
 */
package com.velrodor.timerwidgets.base;

import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import com.velrodor.timerwidgets.IdResources;
import com.velrodor.timerwidgets.TimerObject;
import com.velrodor.timerwidgets.WidgetParcelableObject;
import com.velrodor.timerwidgets.database.DatabaseManager;
import com.velrodor.timerwidgets.preferences.DefaultPreferences;
import com.velrodor.timerwidgets.i.ThemeManager;
import com.velrodor.timerwidgets.i.WidgetTheme;
import com.velrodor.timerwidgets.timing.TimerUtils;

public abstract class TimerWidgetBase {

	/**
	 * Set once in the constructor from the id range: ids up to 1000000 count as widget ids, and
	 * every view push below is guarded by this flag.
	 */
	protected boolean mIsRelatedToWidget;
	/**
	 * Always the negation of mIsRelatedToWidget; toString prints it beside isAppRelated.
	 */
	protected boolean mIsInternalTimerId;
	protected int widgetId;
	/**
	 * Opened by the first instance constructed and reused by all later ones; the editor is also
	 * the lock that the write helpers synchronize on.
	 */
	private static SharedPreferences mPref = null;
	private static SharedPreferences.Editor mEditor = null;
	private static AppWidgetManager mAppWidgetManager = null;
	private static String mPackageName = null;
	protected NotificationManager mNotificationManager;
	protected Context context;
	private int mLayoutId;
	protected String mDaysKey;
	protected String mHourCounterKey;
	protected String mMinuteCounterKey;
	protected String mSecondCounterKey;
	protected String mMillisCounterKey;
	protected String mTickKey;
	protected String mPreviewKey;
	protected String mTimerWidgetKey;
	protected String mTitleKey;
	protected String mDisplayIntervalKey;
	protected String mPrimaryTimeKey;
	protected String mSecondaryTimeKey;
	protected String mBackgroundColorKey;
	protected String mIntervalKey;
	protected String mThemeIndexKey;
	protected String mCheckedDaysKey;
	protected String mAmPmKey;
	public String mNotificationInfoTimeKey;
	protected String mSnoozeKey;
	protected String rescueFromSnoozeKey;
	protected String mRowCountKey;
	protected String mColumnKey;
	protected String mRingtoneKey;
	protected String mNotificationTypeKey;
	protected String mSoundVolumeKey;
	protected String mVolumeIncreasingKey;
	protected String mAlreadyCheckPresenceOfWidgetKey;
	protected String mRefreshRateText;
	/**
	 * Unlike the per-id keys, this counter key has no id suffix, so it is shared by all
	 * app-created timers and clearPreferences leaves it in place.
	 */
	protected String mAppRelatedTimerCountKey = "app_related_timer_count";
	protected WidgetTheme mStyle;
	protected ThemeManager mStyleFactory;
	protected DatabaseManager timerDatabase;
	protected WidgetState timerState;
	protected TimerObject timerObject;
	/**
	 * Fallback for isPreviewEnabled when the per-id preview key has never been written; read once
	 * from the app-wide default preferences.
	 */
	private boolean mAutoPreview;

	/**
	 * Every key embeds the widget id, so it must run after widgetId is set and before anything
	 * reads preferences.
	 */
	protected void initKeys() {
		mDaysKey = "d_" + widgetId;
		mHourCounterKey = "h_" + widgetId;
		mMinuteCounterKey = "m_" + widgetId;
		mSecondCounterKey = "s_" + widgetId;
		mMillisCounterKey = "ms_" + widgetId;
		mTickKey = "t_" +  widgetId;
		mPreviewKey = "sp_" +  widgetId;
		mTimerWidgetKey = "tw_" +  widgetId;
		mTitleKey = "ti_" + widgetId;
		mDisplayIntervalKey = "din_" +  widgetId;
		mIntervalKey = "int_" +  widgetId;
		mThemeIndexKey = "tc_" +  widgetId;
		mCheckedDaysKey = "cd_" +  widgetId;
		mPrimaryTimeKey = "mt_" +  widgetId;
		mSecondaryTimeKey = "sec_t_" + widgetId;
		mNotificationInfoTimeKey = "n_" +  widgetId;
		mSnoozeKey = "sn_" +  widgetId;
		rescueFromSnoozeKey = "rfs_" +  widgetId;
		mBackgroundColorKey = "bc_" +  widgetId;
		mRowCountKey = "row_" +  widgetId;
		mColumnKey = "col_" +  widgetId;
		mRingtoneKey = "crin_" + widgetId;
		mAmPmKey = "ampm_" + widgetId;
		mNotificationTypeKey = "nottype_" + widgetId;
		mVolumeIncreasingKey = "volinc_" + widgetId;
		mSoundVolumeKey = "vol_" + widgetId;
		// clearPreferences removes this check key too, so a cleared id runs the one-time block in
		// the constructor again on its next construction.
		mAlreadyCheckPresenceOfWidgetKey = "chk_ex_" + widgetId;
	}

	/**
	 * Step order matters: the id must be fixed before initKeys, the keys before the theme index
	 * and timer reads, mStyle before onComputeLayoutId, and timerObject plus timerState before
	 * showNotification.
	 */
	public TimerWidgetBase(Context context, int widgetId) {
		mRefreshRateText = null;
		// Holding the application context rather than the caller's keeps this object from pinning
		// an activity or service context.
		this.context = context.getApplicationContext();
		mNotificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Only the first instance ever opens the file, so later contexts are ignored for these
		// static handles.
		if (mPref == null) {
			mPref = this.context.getSharedPreferences("widget_pref", Context.MODE_PRIVATE);
			mEditor = mPref.edit();
		}
		if (mAppWidgetManager == null)
			mAppWidgetManager = AppWidgetManager.getInstance(this.context);
		if (mPackageName == null)
			mPackageName = this.context.getPackageName();
		timerDatabase = DatabaseManager.getInstance(this.context);
		// -1 asks for a fresh app-created id; any other value is used as given.
		if (widgetId != -1) {
			this.widgetId = widgetId;
			mIsRelatedToWidget = isWidgetRelatedId(this.widgetId);
		} else {
			// timers created inside the app get ids above 1000000
			int count = getInt(mAppRelatedTimerCountKey, 0);
			// With the stored counter at 0, the new id becomes 1000001 and 1 is stored; the next
			// call yields 1000002. Nothing in this class lowers the counter.
			count++;
			this.widgetId = 1000000 + count;
			putInt(mAppRelatedTimerCountKey, count);
			mIsRelatedToWidget = false;
		}
		mIsInternalTimerId = !mIsRelatedToWidget;
		initKeys();
		// The cast assumes the default-preferences entry holds a Boolean.
		mAutoPreview = ((Boolean) DefaultPreferences.getInstance(context)
				.getValue("enable_preview_for_new_widget")).booleanValue();
		mStyleFactory = createStyleFactory();
		// getThemeIndex reads the per-id key, so initKeys must already have run.
		mStyle = mStyleFactory.getStyle(getThemeIndex(), this.context);
		mLayoutId = onComputeLayoutId();
		timerObject = loadTimerObject();
		// Runs after loadTimerObject, and any state other than STOP re-posts the notification, so
		// constructing a running or paused timer refreshes it.
		timerState = readTimerState();
		if (timerState != WidgetState.STOP) {
			showNotification();
		}

		// The flag is written first, so this block runs at most once per id until clearPreferences
		// removes the key.
		if (isExpiryUnchecked(widgetId)) {
			putBoolean(mAlreadyCheckPresenceOfWidgetKey, true);
			// widget type 1 is the alarm
			if (getWidgetType() == 1
					&& timerState != WidgetState.RUNNING) {
				// For an alarm that is not running, this stores the current time as the alarm time
				// through saveTimerObject, then clears the primary value only in memory, after the
				// save.
				timerObject.setAlarmTime(System.currentTimeMillis(), this.context);
				saveTimerObject();
				timerObject.clearPrimary();
			}
		}
	}
	
	
	/**
	 * Asks the system widget manager for every widget id bound to the given provider class; it
	 * uses the caller's context rather than the static handles, so it works before any instance
	 * exists.
	 */
	public static int[] getWidgetIds(Context context, Class widgetClass) {
		ComponentName appWidgetComponentName = new ComponentName(
				context, widgetClass);
		AppWidgetManager appWidgetManager = 
				AppWidgetManager.getInstance(context);
		return appWidgetManager.getAppWidgetIds(
				appWidgetComponentName);
	}
	
	/**
	 * The two range tests split on 1000000: that exact value counts as widget-related, while
	 * 1000001 and above count as app-created.
	 */
	public static boolean isWidgetRelatedId(int widgetId) {
		return widgetId <= 1000000;
	}

	public static boolean isAppRelatedId(int widgetId) {
		return widgetId > 1000000;
	}

	/**
	 * The result comes from this instance's check key, which embeds the id given to the
	 * constructor.
	 */
	public boolean isExpiryUnchecked(int widgetId) {
		return !getBoolean(mAlreadyCheckPresenceOfWidgetKey, false);
	}

	/**
	 * The preference code is stored under "pc_" plus the id in the same file and is reached
	 * statically, so it can be read or written without constructing a timer.
	 */
	public static String getPreferenceCode(Context context, int widgetId) {
		SharedPreferences preferences = context.getSharedPreferences(
				"widget_pref", Context.MODE_PRIVATE);
		return preferences.getString("pc_"
				+ widgetId, "");
	}

	public static void setPreferenceCode(Context context, int widgetId,
			String preferenceCode) {
		SharedPreferences preferences = context.getSharedPreferences(
				"widget_pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("pc_" + widgetId,
				preferenceCode);
		// commit writes synchronously, so the code is stored when this returns.
		editor.commit();
	}

	public abstract String getWidgetName();

	public abstract long getTimerDuration();

	public abstract int getWidgetType();

	protected abstract int getDefaultRows();

	protected abstract int getDefaultColumns();

	public abstract int getColor();

	protected abstract ThemeManager createStyleFactory();

	protected abstract void resetStateHook();
	
	/**
	 * Removes every per-id key plus the "pc_" preference code in one commit, then cancels the
	 * notification; the shared app timer counter is kept.
	 */
	public void clearPreferences() {
		synchronized (mEditor) {
			mEditor.remove(mDaysKey);
			mEditor.remove(mHourCounterKey);
			mEditor.remove(mMinuteCounterKey);
			mEditor.remove(mSecondCounterKey);
			mEditor.remove(mMillisCounterKey);
			mEditor.remove(mTickKey);
			mEditor.remove(mPreviewKey);
			mEditor.remove(mRowCountKey);
			mEditor.remove(mColumnKey);
			mEditor.remove(mTimerWidgetKey);
			mEditor.remove(mTitleKey);
			mEditor.remove(mDisplayIntervalKey);
			mEditor.remove(mBackgroundColorKey);
			mEditor.remove(mPrimaryTimeKey);
			mEditor.remove(mSecondaryTimeKey);
			mEditor.remove(mIntervalKey);
			mEditor.remove(mThemeIndexKey);
			mEditor.remove(mNotificationInfoTimeKey);
			mEditor.remove(mSnoozeKey);
			mEditor.remove(rescueFromSnoozeKey);
			mEditor.remove("pc_" + widgetId);
			mEditor.remove(mCheckedDaysKey);
			mEditor.remove(mRingtoneKey);
			mEditor.remove(mAmPmKey);
			mEditor.remove(mNotificationTypeKey);
			mEditor.remove(mSoundVolumeKey);
			mEditor.remove(mVolumeIncreasingKey);
			mEditor.remove(mAlreadyCheckPresenceOfWidgetKey);
			mEditor.commit();
		}
		cancelNotification();
	}

	/**
	 * Rebuilds the timer from the stored counters. A missing counter reads as 0 and a missing
	 * am/pm index as -1, before the object's own update methods run.
	 */
	protected TimerObject loadTimerObject() {
		TimerObject timerObject = new TimerObject();
		timerObject.days = getInt(mDaysKey, 0);
		timerObject.hours = getInt(mHourCounterKey, 0);
		timerObject.minutes = getInt(mMinuteCounterKey, 0);
		timerObject.seconds = getInt(mSecondCounterKey, 0);
		timerObject.milliseconds = getInt(mMillisCounterKey, 0);
		timerObject.amPmIndex = getInt(mAmPmKey, -1);
		timerObject.updateMillisTimerObject();
		timerObject.updateAmPm();
		return timerObject;
	}

	/**
	 * Called once from the constructor after loadTimerObject, so it may read timerObject; its
	 * result decides whether the notification is re-posted.
	 */
	protected abstract WidgetState readTimerState();

	public void setTimerObject(TimerObject timerObject) {
		this.timerObject = timerObject;
	}

	/**
	 * Writes the same six fields that loadTimerObject reads, so a save followed by a load
	 * round-trips them. primaryTime is not among them and is stored separately under
	 * mPrimaryTimeKey.
	 */
	public void saveTimerObject() {
		synchronized (mEditor) {
			mEditor.putInt(mDaysKey, timerObject.days);
			mEditor.putInt(mHourCounterKey, timerObject.hours);
			mEditor.putInt(mMinuteCounterKey, timerObject.minutes);
			mEditor.putInt(mSecondCounterKey, timerObject.seconds);
			mEditor.putInt(mMillisCounterKey, timerObject.milliseconds);
			mEditor.putInt(mAmPmKey, timerObject.amPmIndex);
			mEditor.commit();
		}
	}
	
	/**
	 * The layout depends on the current theme, the widget type and the stored grid size, so it
	 * must be recomputed whenever one of them changes, as setGridSize and setThemeIndex do.
	 */
	protected int onComputeLayoutId() {
		return mStyle.getStyleResource(1, getWidgetType(),
				getRowCount(), getColumnCount());
	}

	protected String trimString(String str) {
		return str.trim();
	}

	/**
	 * All reads go through the shared static preferences, so instances for the same id see each
	 * other's committed values.
	 */
	protected int getInt(String key, int defaultValue) {
		return mPref.getInt(key, defaultValue);
	}

	protected String getString(String key, String defaulValue) {
		return mPref.getString(key, defaulValue);
	}

	protected long getLong(String key, long defaultValue) {
		return mPref.getLong(key, defaultValue);
	}

	protected boolean getBoolean(String key, boolean defaultValue) {
		return mPref.getBoolean(key, defaultValue);
	}

	/**
	 * Each single-key helper commits on its own, so a run of put calls costs one write each; the
	 * multi-key methods below batch their changes under one commit instead.
	 */
	protected void putInt(String key, int value) {
		synchronized(mEditor) {
			mEditor.putInt(key, value);
		}
		mEditor.commit();
	}

	protected void putString(String key, String value) {
		synchronized(mEditor) {
			mEditor.putString(key, value);
		}
		mEditor.commit();
	}

	public void putLong(String key, long value) {
		synchronized(mEditor) {
			mEditor.putLong(key, value);
		}
		mEditor.commit();
	}

	protected void putBoolean(String key, boolean value) {
		synchronized(mEditor) {
			mEditor.putBoolean(key, value);
		}
		mEditor.commit();
	}

	protected void removeKey(String key) {
		synchronized(mEditor) {
			mEditor.remove(key);
		}
		mEditor.commit();
	}

	/**
	 * Types 0 and 2 post a notification under the widget id, marked running only in RUNNING state.
	 * Type 1 calls TimerUtils.sendAlarmChanged and starts the subclass intent with the set action.
	 * Other types do nothing.
	 */
	public void showNotification() {
		switch (getWidgetType()) {
		case 0:
		case 2:
			WidgetParcelableObject pObj = new WidgetParcelableObject(this);
			pObj.running = (timerState != WidgetState.RUNNING) ? false : true;
			Notification notification = TimerUtils.buildNotification(pObj, 
					context, getIntent(context, 0));
			mNotificationManager.notify(widgetId, notification);
			break;
		case 1:
			TimerUtils.sendAlarmChanged(context, true);
			Intent intent = getIntent(context, 0);
			intent.setAction("alarm_notification_set");
			context.startService(intent);
			break;
		}
	}

	/**
	 * Mirrors showNotification: types 0 and 2 cancel by widget id, and alarms send the cancel
	 * action on the same subclass intent.
	 */
	protected void cancelNotification() {
		switch (getWidgetType()) {
		case 0:
		case 2:
			mNotificationManager.cancel(widgetId);
			break;
		case 1:
			Intent intent = getIntent(context, 0);
			intent.setAction("alarm_notification_cancel");
			context.startService(intent);
			break;
		}
	}

	/**
	 * An unset grid size falls back to the subclass defaults.
	 */
	private int getRowCount() {
		return getInt(mRowCountKey, getDefaultRows());
	}

	private int getColumnCount() {
		return getInt(mColumnKey, getDefaultColumns());
	}

	protected void setPreviewButton(RemoteViews views) {
		if (isPreviewEnabled()) {
			views.setImageViewResource(IdResources.preview_button,
					mStyle.previewOn);
		} else {
			views.setImageViewResource(IdResources.preview_button,
					mStyle.previewOff);
		}
	}

	protected void setTitleView(RemoteViews views) {
		views.setTextViewText(IdResources.title_textview,
				getString(mTitleKey, ""));
	}

	/**
	 * Every partial update starts from a full layout built by configureViews, then overrides one
	 * part before pushing.
	 */
	protected RemoteViews createRemoteViews() {
		RemoteViews views = new RemoteViews(mPackageName,
				mLayoutId);
		configureViews(views);
		return views;
	}

	protected abstract void configureViews(RemoteViews views);

	protected void setColorBar(RemoteViews views) {
		views.setInt(IdResources.color_bar_container,
				"setBackgroundColor", getColor());
	}

	protected void pushRemoteViews(RemoteViews views) {
		mAppWidgetManager.updateAppWidget(
				widgetId, views);
	}
	
	public abstract void onWidgetUpdate();

	/**
	 * App-created ids always report false, whatever row count is stored.
	 */
	public boolean hasMultipleRows() {
		return (mIsRelatedToWidget && getRowCount() >= 2);
	}

	/**
	 * A zero count means the default for that axis. For example, setGridSize(0, 3) stores the
	 * default rows and 3 columns, then recomputes the layout and redraws.
	 */
	public void setGridSize(int rowCount, int columnCount) {
		putInt(mRowCountKey,
				(rowCount == 0) ? getDefaultRows() : rowCount);
		putInt(
				mColumnKey,
				(columnCount == 0) ? getDefaultColumns() : columnCount);
		mLayoutId = onComputeLayoutId();
		updateWidget();
	}

	public int getWidgetId() {
		return widgetId;
	}

	public boolean isRelatedToWidget() {
		return isWidgetRelatedId(widgetId);
	}

	public String getTitle() {
		return getString(mTitleKey, "");
	}

	public long getPrimaryTime() {
		return getLong(mPrimaryTimeKey, 0);
	}
	
	public String getNotificationType() {
		return getString(mNotificationTypeKey, "default_notification_type");
	}
	
	public int getVolume() {
		return getInt(mSoundVolumeKey, -1);
	}
	
	public boolean isVolumeIncreasing() {
		return getBoolean(mVolumeIncreasingKey, TimerUtils.getDefaultVolumeIncreasing(getWidgetType()));
	}

	public int getThemeIndex() {
		return getInt(mThemeIndexKey, 0);
	}

	public String getCheckedDays() {
		return getString(mCheckedDaysKey, "0000000");
	}

	public String getRingtone() {
		return getString(mRingtoneKey, "default_ringtone");
	}
	
	public boolean isAppRelated() {
		return !mIsRelatedToWidget;
	}

	/**
	 * getCheckedDays returns seven '0' characters when the key is unset, so an unset key counts as
	 * no days checked.
	 */
	public boolean hasCheckedDays() {
		return !getCheckedDays().equals("0000000");
	}

	public boolean isPreviewEnabled() {
		return getBoolean(mPreviewKey, mAutoPreview);
	}

	public TimerObject getTimerObject() {
		return timerObject;
	}

	public WidgetState getTimerState() {
		return timerState;
	}

	public long getNotificationInfoTime() {
		return getLong(mNotificationInfoTimeKey, 0);
	}

	/**
	 * STOP is set before onStop so the hook and any redraw see the stopped state; the secondary
	 * time is always cleared.
	 */
	public void stopTimer(TimerObject tObj, boolean updateNow) {
		timerState = WidgetState.STOP;
		onStop(updateNow);
		removeKey(mSecondaryTimeKey);
		// a snoozed alarm keeps its snooze state unless stopped immediately
		if (getWidgetType() != 1
				|| (updateNow == true || !isSnoozed())) {
			// For types other than 1, the snooze flag and primary time are always removed; for an
			// alarm they stay only when updateNow is false and isSnoozed is true.
			removeKey(mSnoozeKey);
			removeKey(mPrimaryTimeKey);
		}
		// Only an immediate stop cancels the notification, clears the title of non-alarm timers
		// and redraws a widget; a deferred stop leaves these unchanged.
		if (updateNow) {
			cancelNotification();
			if (getWidgetType() != 1) {
				saveTitle("");
			}
			if (mIsRelatedToWidget) {
				updateWidget();
			}
		}
	}

	protected abstract void onStop(boolean updateNow);

	/**
	 * Both notification paths use this intent; for alarms its action is overwritten with the set
	 * or cancel action.
	 */
	protected abstract Intent getIntent(Context context, int flags);

	/**
	 * The widget is redrawn and the notification shown with PAUSE state before primaryTime is
	 * zeroed, so both still see the value from before the pause. The counters are then saved and
	 * the stored primary time removed.
	 */
	public void pauseTimer(long pauseTime) {
		timerState = WidgetState.PAUSE;
		setPauseTime(pauseTime);
		if (mIsRelatedToWidget) {
			updateWidget();
		}
		showNotification();
		timerObject.primaryTime = 0L;
		saveTimerObject();
		removeKey(mPrimaryTimeKey);
	}

	protected abstract void setPauseTime(long pause);

	/**
	 * A null argument keeps the current timer object. onStart runs before the state becomes
	 * RUNNING and before primaryTime is stored, so the hook can still change primaryTime; the
	 * counters are saved last.
	 */
	public void startTimer(TimerObject timerObject, boolean saveTime) {
		if (timerObject != null) {
			this.timerObject = timerObject;
		}
		onStart(saveTime);
		timerState = WidgetState.RUNNING;
		putLong(mPrimaryTimeKey, this.timerObject.primaryTime);
		showNotification();
		if (mIsRelatedToWidget) {
			updateWidget();
		}
		saveTimerObject();
	}

	protected abstract void onStart(boolean saveTime);

	/**
	 * Copies only the two time values, stores both, then lets the subclass recompute its state
	 * through refreshState.
	 */
	public void syncTimerObject(TimerObject timerObject) {
		this.timerObject.primaryTime = timerObject.primaryTime;
		this.timerObject.secondaryTime = timerObject.secondaryTime;
		putLong(mPrimaryTimeKey, timerObject.primaryTime);
		putLong(mSecondaryTimeKey, timerObject.secondaryTime);
		refreshState();
	}

	/**
	 * Ignored unless RUNNING. For widget ids each tick rebuilds the whole layout, fills it and
	 * pushes it; the subclass hook then runs for widget and app timers alike.
	 */
	public void tick(long primaryTime) {
		if (timerState == WidgetState.RUNNING) {
			timerObject.setDuration(primaryTime);
			RemoteViews views = null;
			if (mIsRelatedToWidget) {
				views = createRemoteViews();
				fillViews(views);
				pushRemoteViews(views);
			}
			onTimerTick();
		}
	}

	protected abstract void onTimerTick();

	protected abstract void fillViews(RemoteViews views);

	/**
	 * Unlike stopTimer, this always removes the snooze flag, and it leaves an alarm's notification
	 * in place.
	 */
	public void resetTimer() {
		resetStateHook();
		removeKey(mSnoozeKey);
		if (mIsRelatedToWidget) {
			updateWidget();
		}
		if (getWidgetType() != 1) {
			cancelNotification();
		}
	}

	public void refreshViews() {
		updateWidget();
	}

	/**
	 * Widget-backed timers redraw only the title; app timers re-post the notification, and only
	 * while running.
	 */
	public void updateTitle(String label) {
		saveTitleExtra(label);
		saveTitle(label);
		if (mIsRelatedToWidget) {
			RemoteViews remoteViews = createRemoteViews();
			setTitleView(remoteViews);
			pushRemoteViews(remoteViews);
		} else if (timerState == WidgetState.RUNNING) {
			showNotification();
		}
	}

	protected abstract void saveTitleExtra(String title);

	/**
	 * An empty label removes the key, so getTitle returns its empty default again.
	 */
	public void saveTitle(String label) {
		synchronized(mEditor) {
			if (label.length() > 0) {
				mEditor.putString(mTitleKey, label);
			} else {
				mEditor.remove(mTitleKey);
			}
			mEditor.commit();
		}
	}

	public void saveRingtone(String ringtoneString) {
		synchronized(mEditor) {
			mEditor.putString(mRingtoneKey, ringtoneString);
			mEditor.commit();
		}
	}

	protected abstract void saveSubtitle(String title);

	public void saveColor(int color) {
		synchronized(mEditor) {
			mEditor.putInt(mBackgroundColorKey, color);
			mEditor.commit();
		}
	}

	/**
	 * Writes every setting the parcel carries in one commit. The title and saveTitleExtra are
	 * touched only when the label differs from the stored title, and nothing is redrawn here.
	 */
	public void applyParcel(WidgetParcelableObject pObj) {
		synchronized(mEditor) {
			mEditor.putInt(mBackgroundColorKey, pObj.color);
			if (!getTitle().equals(pObj.label)) {
				if (pObj.label.length() > 0) {
					mEditor.putString(mTitleKey, pObj.label);
				} else {
					mEditor.remove(mTitleKey);
				}
				saveTitleExtra(pObj.label);
			}
			mEditor.putString(mNotificationTypeKey, pObj.notificationType);
			mEditor.putInt(mSoundVolumeKey, pObj.volume);
			mEditor.putBoolean(mVolumeIncreasingKey, pObj.volumeIncreasing);
			mEditor.putString(mRingtoneKey, pObj.ringtone);
			mEditor.commit();
		}
	}

	public void applyColor(int color) {
		saveColor(color);
		if (mIsRelatedToWidget) {
			RemoteViews views = createRemoteViews();
			setColorBar(views);
			pushRemoteViews(views);
		}
	}

	/**
	 * Flips the stored preview flag. For example, with no key set and auto preview on, the first
	 * call stores and returns false. The button image is redrawn only for widget ids.
	 */
	public Boolean togglePreview() {
		Boolean isPreviewEnabled = (isPreviewEnabled() ? false : true);
		putBoolean(mPreviewKey,
				isPreviewEnabled);
		if (mIsRelatedToWidget) {
			RemoteViews views = createRemoteViews();
			setPreviewButton(views);
			pushRemoteViews(views);
		}
		return isPreviewEnabled;
	}

	/**
	 * An unchanged index does nothing. For app ids only the index is stored, and mStyle and the
	 * layout stay as they were.
	 */
	public void setThemeIndex(int themeIndex) {
		if (themeIndex != getThemeIndex()) {
			putInt(mThemeIndexKey, themeIndex);
			if (mIsRelatedToWidget) {
				mStyle = mStyleFactory.getStyle(themeIndex,
						context);
				mLayoutId = onComputeLayoutId();
				updateWidget();
			}
		}
	}

	/**
	 * Stores the day string, then hands the same string to the subclass subtitle hook.
	 */
	public void setRepeatingDays(String checkedDaysString) {
		saveCheckedDays(checkedDaysString);
		saveSubtitle(checkedDaysString);
	}

	public void saveCheckedDays(String checkedDaysString) {
		putString(mCheckedDaysKey, checkedDaysString);
	}

	public void enableSnooze() {
		putBoolean(mSnoozeKey, true);
	}

	public void saveRescueTimestamp(long alarmTime) {
		putLong(rescueFromSnoozeKey, alarmTime);
	}

	public boolean isSnoozed() {
		return getBoolean(mSnoozeKey, false);
	}

	/**
	 * The text is kept in memory only and is drawn at once only for a widget id that is not
	 * stopped.
	 */
	public void setRefreshRateText(String refreshText) {
		mRefreshRateText = refreshText;
		if (mIsRelatedToWidget && timerState != WidgetState.STOP) {
			RemoteViews views = createRemoteViews();
			views.setTextViewText(IdResources.refresh_rate_textview,
					mRefreshRateText);
			pushRemoteViews(views);
		}
	}

	public abstract void updateWidget();

	/**
	 * Debug dump of identity, state and the main stored keys; -115 and "NOT_FOUND" are the
	 * defaults printed when a key is absent.
	 */
	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();
		str.append("_____________________________________________________________\n");
		// Types outside 0 to 2 print no label before the id.
		switch (getWidgetType()) {
		case 0:
			str.append("Countdown. WidgetId: ");
			break;
		case 1:
			str.append("Allarme. WidgetId: ");
			break;
		case 2:
			str.append("Cronometro. WidgetId: ");
			break;
		}
		str.append(widgetId);
		str.append(". IsWidgetRelated? " + mIsRelatedToWidget + " o anche "
				+ isRelatedToWidget() + "\n");
		str.append("IsAppRelated? " + mIsInternalTimerId + " o anche " + isAppRelated());
		str.append("\ntimerState = " + timerState);
		str.append("\ntimerObject = " + timerObject);
		str.append("\n-------------------------------------------------------------\n");
		str.append("-_-_-_-_-_-_-_-_-_-_-_-_PREFERENCE SITUATION -_-_-_-_-_-_-_-_-_");
		str.append("\n-------------------------------------------------------------\n");
		str.append("mPrimaryTimeKey " + getLong(mPrimaryTimeKey, -115));
		str.append("\nmSecondaryTimeKey " + getLong(mSecondaryTimeKey, -115));
		str.append("\nmNotificationInfoTimeKey "
				+ getLong(mNotificationInfoTimeKey, -115));
		str.append("\nmHourCounterKey " + getInt(mHourCounterKey, -115));
		str.append("\nmMinuteCounterKey " + getInt(mMinuteCounterKey, -115));
		str.append("\nmSecondCounterKey " + getInt(mSecondCounterKey, -115));
		str.append("\nmCheckedDaysStringKey "
				+ getString(mCheckedDaysKey, "NOT_FOUND"));
		str.append("\nmRescueFromSnoozeTimestamp "
				+ getLong(rescueFromSnoozeKey, -115));
		str.append("\n-------------------------------------------------------------\n");
		str.append("_____________________________________________________________\n");
		str.append("-------------------------------------------------------------\n");
		return str.toString();
	}

	protected abstract void refreshState();

}
