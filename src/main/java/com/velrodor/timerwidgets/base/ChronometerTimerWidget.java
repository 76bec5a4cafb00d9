/*
 * Runs a stopwatch widget whose state exists only as stored longs: a start time while running, an
 * elapsed time under a per-widget pause key while paused, and neither while stopped.
 * readTimerState rebuilds timerObject and the state from those keys, and updateWidget turns the
 * state into button visibility before fillViews writes the text. Start, pause, stop and reset
 * update the keys and keep a history table in step, adding a row on a fresh start and writing the
 * title or final elapsed time into the newest row for this widget. Each button is wired to a
 * service intent that names its action and this widget.
 */
package com.velrodor.timerwidgets.base;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.velrodor.timerwidgets.ColorResIds;
import com.velrodor.timerwidgets.IdResources;
import com.velrodor.timerwidgets.StringResourceIds;
import com.velrodor.timerwidgets.database.TWDatabase;
import com.velrodor.timerwidgets.i.ThemeManager;
import com.velrodor.timerwidgets.preferences.DefaultPreferences;
import com.velrodor.timerwidgets.timing.TimerUtils;

/**
 * Stopwatch widget. While running, primaryTime is the start time in epoch millis and secondaryTime
 * the elapsed millis. While paused, the elapsed millis are stored under pausedTimeKey.
 */
public abstract class ChronometerTimerWidget extends TimerWidgetBase {

	/**
	 * Fallback and label texts read from resources; they are reloaded on every onWidgetUpdate
	 * through loadDefaults.
	 */
	protected String	countdownDateWithDay		= null;
	protected String	countdownDateNoDay			= null;
	protected String	chronometerDateDefault		= null;
	protected String	countdownTimeDefault		= null;
	/**
	 * Set in initKeys rather than at declaration, because it needs widgetId.
	 */
	protected String	pausedTimeKey;

	@Override
	public void updateWidget() {
		RemoteViews updateViews = createRemoteViews();
		// fill in basic state buttons according to timer state
		switch (timerState) {
		case PAUSE:
			updateViews.setImageViewResource(IdResources.chronometer_on_off_icon, mStyle.chronometerOff);
			updateViews.setViewVisibility(IdResources.pause_button, View.GONE);
			updateViews.setViewVisibility(IdResources.start_button, View.VISIBLE);
			updateViews.setViewVisibility(IdResources.stop_button, View.VISIBLE);
			updateViews.setViewVisibility(IdResources.refresh_rate_container, View.VISIBLE);
			updateViews.setViewVisibility(IdResources.inactive_timer_icon, View.GONE);
			updateViews.setViewVisibility(IdResources.time_textview, View.VISIBLE);
			updateViews.setViewVisibility(IdResources.chronometer_on_off_icon, View.VISIBLE);
			break;
		case RUNNING:
			updateViews.setViewVisibility(IdResources.start_button, View.GONE);
			updateViews.setImageViewResource(IdResources.chronometer_on_off_icon, mStyle.chronometerOn);
			updateViews.setViewVisibility(IdResources.stop_button, View.VISIBLE);
			updateViews.setViewVisibility(IdResources.pause_button, View.VISIBLE);
			updateViews.setViewVisibility(IdResources.refresh_rate_container, View.VISIBLE);
			updateViews.setViewVisibility(IdResources.inactive_timer_icon, View.GONE);
			updateViews.setViewVisibility(IdResources.time_textview, View.VISIBLE);
			updateViews.setViewVisibility(IdResources.chronometer_on_off_icon, View.VISIBLE);
			break;
		case STOP:
			updateViews.setImageViewResource(IdResources.chronometer_on_off_icon, mStyle.chronometerOff);
			updateViews.setViewVisibility(IdResources.stop_button, View.GONE);
			updateViews.setViewVisibility(IdResources.pause_button, View.GONE);
			updateViews.setViewVisibility(IdResources.start_button, View.GONE);
			updateViews.setViewVisibility(IdResources.refresh_rate_container, View.GONE);
			updateViews.setViewVisibility(IdResources.inactive_timer_icon, View.VISIBLE);
			updateViews.setViewVisibility(IdResources.time_textview, View.GONE);
			updateViews.setViewVisibility(IdResources.chronometer_on_off_icon, View.GONE);
			break;
		}
		// Texts are filled after the visibility switch; in STOP the time view gets the default
		// text even though it is hidden.
		fillViews(updateViews); // fill display views
		setTitleView(updateViews);
		setPreviewButton(updateViews);
		setColorBar(updateViews);
		pushRemoteViews(updateViews);
	}

	// member functions =====================================================================================
	public ChronometerTimerWidget(Context _context, int _widgetId) {
		super(_context, _widgetId);
		loadDefaults(_context);
	}

	private void loadDefaults(Context _context) {
		countdownDateWithDay = _context.getString(StringResourceIds.default_countdown_date_with_day_text_view_value);
		countdownDateNoDay = _context.getString(StringResourceIds.default_countdown_date_no_day_text_view_value);
		chronometerDateDefault = _context.getString(StringResourceIds.default_chronometer_date_text_view_value);
		countdownTimeDefault = _context.getString(StringResourceIds.default_countdown_time_text_view_value);
		DefaultPreferences dPrefs = DefaultPreferences.getInstance(_context);
		// The refresh preference is stored as a String; Integer.parseInt throws if it is not a
		// decimal integer.
		mRefreshRateText = TimerUtils.refreshRateLabel(context, Integer.parseInt((String) dPrefs.getValue("refresh_chronometer")));
	}

	@Override
	public void onWidgetUpdate() {
		loadDefaults(context);
	}

	@Override
	protected int getDefaultRows() {
		return 1;
	}

	@Override
	protected int getDefaultColumns() {
		return 4;
	}

	@Override
	public int getColor() {
		return getInt(mBackgroundColorKey, context.getResources().getColor(ColorResIds.chronometer_timer_frame_default_color));
	}

	@Override
	protected void initKeys() {
		super.initKeys();
		// The prefix plus widget id gives each widget on the home screen its own pause slot.
		pausedTimeKey = "spt_" + widgetId;
	}

	@Override
	protected WidgetState readTimerState() {
		WidgetState resultState;
		long primaryTime = getPrimaryTime();
		long currentTime = System.currentTimeMillis();
		// Elapsed time is derived rather than stored while running: a start at 10:00:00 read at
		// 10:01:30 gives 90,000 ms.
		if (primaryTime > 0) { // timer is running
			timerObject.secondaryTime = currentTime - primaryTime;
			timerObject.setDuration(timerObject.secondaryTime);
			timerObject.primaryTime = primaryTime;
			resultState = WidgetState.RUNNING;
		} else if (primaryTime == 0 && getLong(pausedTimeKey, 0L) > 0) { // paused, elapsed time is stored
			timerObject.secondaryTime = getLong(pausedTimeKey, 0L);
			timerObject.setDuration(timerObject.secondaryTime);
			resultState = WidgetState.PAUSE;
		} else {
			timerObject.reset();
			resultState = WidgetState.STOP;
		}
		return resultState;
	}

	@Override
	public long getTimerDuration() {
		// Elapsed millis, not the start time held in primaryTime.
		return timerObject.secondaryTime;
	}

	// virtual functions ==================================================================================

	@Override
	public int getWidgetType() {
		return 2;
	}

	// override specific default intent handlers

	@Override
	protected void configureViews(RemoteViews views) {
		// All these intents reuse the request code widgetId; their distinct actions are what keep
		// the PendingIntents separate under FLAG_UPDATE_CURRENT.
		Intent serviceIntent = getIntent(context, 0);
		serviceIntent.setAction("switch_preview_button");
		serviceIntent.putExtra("widget_id", widgetId);
		serviceIntent.putExtra("provider_class", "com.velrodor.timerwidgetsfree.providers.ChronometerTimerProvider");
		PendingIntent serviceActionProvider = PendingIntent.getService(context, widgetId, serviceIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		views.setOnClickPendingIntent(IdResources.preview_button, serviceActionProvider);

		Intent startIntent = getIntent(context, 0);
		startIntent.setAction("start_timer");
		startIntent.putExtra("widget_id", widgetId);
		startIntent.putExtra("provider_class", "com.velrodor.timerwidgetsfree.providers.ChronometerTimerProvider");
		PendingIntent startActionProvider = PendingIntent.getService(context, widgetId, startIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		views.setOnClickPendingIntent(IdResources.start_button, startActionProvider);

		Intent stopIntent = getIntent(context, 0);
		stopIntent.setAction("stop_timer");
		stopIntent.putExtra("widget_id", widgetId);
		stopIntent.putExtra("provider_class", "com.velrodor.timerwidgetsfree.providers.ChronometerTimerProvider");
		PendingIntent stopActionProvider = PendingIntent.getService(context, widgetId, stopIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		views.setOnClickPendingIntent(IdResources.stop_button, stopActionProvider);

		Intent counterIntent = getIntent(context, 0);
		counterIntent.setAction("counter_containers");
		counterIntent.putExtra("widget_id", widgetId);
		counterIntent.putExtra("provider_class", "com.velrodor.timerwidgetsfree.providers.ChronometerTimerProvider");
		PendingIntent counterActionProvider = PendingIntent.getService(context, widgetId, counterIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		views.setOnClickPendingIntent(IdResources.counter_container, counterActionProvider);
		// The counter area and the inactive icon share one intent, so tapping either sends the
		// same action.
		views.setOnClickPendingIntent(IdResources.inactive_timer_icon, counterActionProvider);

		Intent pauseIntent = getIntent(context, 0);
		pauseIntent.setAction("pause_timer");
		pauseIntent.putExtra("widget_id", widgetId);
		pauseIntent.putExtra("provider_class", "com.velrodor.timerwidgetsfree.providers.ChronometerTimerProvider");
		PendingIntent pauseActionProvider = PendingIntent.getService(context, widgetId, pauseIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		views.setOnClickPendingIntent(IdResources.pause_button, pauseActionProvider);

		Intent launchIntent = getIntent(context, 0);
		launchIntent.setAction("open_watch_activity");
		launchIntent.putExtra("widget_id", widgetId);
		launchIntent.putExtra("provider_class", getWidgetName());
		PendingIntent launchActionProvider = PendingIntent.getService(context, widgetId, launchIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		views.setOnClickPendingIntent(IdResources.launcher_button, launchActionProvider);

		Intent serviceTitleIntent = getIntent(context, 0);
		serviceTitleIntent.setAction("get_title");
		serviceTitleIntent.putExtra("widget_id", widgetId);
		serviceTitleIntent.putExtra("provider_class", getWidgetName());
		PendingIntent serviceTitleProvider = PendingIntent.getService(context, widgetId, serviceTitleIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		views.setOnClickPendingIntent(IdResources.title_textview, serviceTitleProvider);
	}

	@Override
	protected void fillViews(RemoteViews views) {
		if (timerState != WidgetState.STOP) { // display running state
			views.setTextViewText(IdResources.refresh_rate_textview, mRefreshRateText);
			views.setTextViewText(IdResources.time_textview, timerObject.getTimeStringNoMillis());
			// The date label has a variant without a day for runs shorter than one whole day.
			if (timerObject.days == 0)
				views.setTextViewText(IdResources.date_textview, countdownDateNoDay);
			else
				views.setTextViewText(IdResources.date_textview, countdownDateWithDay);
		} else { // display stopped state
			views.setTextViewText(IdResources.time_textview, countdownTimeDefault);
			views.setTextViewText(IdResources.date_textview, chronometerDateDefault);
		}
	}

	@Override
	protected void onTimerTick() {
		// nothing to do
	}

	@Override
	protected void onStop(boolean updateNow) {
		// clear stored pause time from preferences if there is one
		removeKey(pausedTimeKey);

		// Only a running stopwatch has a live start time to measure from; a paused one keeps the
		// elapsed time read from pausedTimeKey.
		if (timerObject.primaryTime > 0)
			timerObject.setDuration(System.currentTimeMillis() - timerObject.primaryTime);
		// The final elapsed millis are written into the newest history row for this widget,
		// matched by rowid against cObj.version. Nothing is written when the widget has no row.
		TWDatabase.ChronometerObj cObj = TWDatabase.ChronometerObj.findLatestForWidget(timerDatabase, widgetId);
		if (cObj != null) {
			timerDatabase.update("tbl_chronometer_history",
					TWDatabase.ChronometerObj.buildValues(null, null, null, Long.valueOf(timerObject.secondaryTime)),
					"rowid = ? ", new String[] { Integer.toString(cObj.version) });
		}
		// The reset comes after the database write, because the write reads secondaryTime.
		timerObject.reset(); // reset time
		saveTimerObject(); // save timer object state
	}

	@Override
	protected void setPauseTime(long pauseTime) {
		// -1 means "pause now". Pausing at 10:05:00 a run started at 10:00:00 stores 300,000 ms
		// under pausedTimeKey.
		if (pauseTime == -1L)
			pauseTime = System.currentTimeMillis();
		timerObject.setDuration(pauseTime - timerObject.primaryTime);
		putLong(pausedTimeKey, timerObject.secondaryTime);
	}

	@Override
	protected void onStart(boolean saveTime) {
		// A history row is added only when starting from STOP, so resuming after a pause continues
		// the same row.
		if (saveTime && timerState == WidgetState.STOP)
			timerDatabase.insertIgnore("tbl_chronometer_history",
					TWDatabase.ChronometerObj.buildValues(trimString(getTitle()), widgetId, timerObject.primaryTime, null));
	}

	@Override
	protected void saveTitleExtra(String newTitle) {
		// Only a started run has a history row to rename; the newest row for this widget gets the
		// trimmed new title.
		if (timerState == WidgetState.RUNNING || timerState == WidgetState.PAUSE) {
			TWDatabase.ChronometerObj cObj = TWDatabase.ChronometerObj.findLatestForWidget(timerDatabase, widgetId);
			if (cObj != null) {
				timerDatabase.update("tbl_chronometer_history", TWDatabase.ChronometerObj.buildValues(
						trimString(newTitle), null, null, null), "rowid = ? ", new String[] { Integer
								.toString(cObj.version) });
			}
		}
	}

	@Override
	protected void resetStateHook() {
		timerState = WidgetState.STOP;
		timerObject.reset();
		saveTimerObject();
		// Both stored times are removed so that readTimerState sees neither a running nor a paused
		// stopwatch.
		removeKey(mPrimaryTimeKey);
		removeKey(mSecondaryTimeKey);
		// A paused run's stored time goes too, or readTimerState would read PAUSE again.
		removeKey(pausedTimeKey);
	}

	@Override
	protected void refreshState() {
		
	}

	@Override
	public void clearPreferences() {
		// pausedTimeKey belongs to this class, so it is removed here in addition to the keys cleared
		// by the base.
		removeKey(pausedTimeKey);
		super.clearPreferences();
	}

	@Override
	protected ThemeManager createStyleFactory() {
		// Returns the shared ThemeManager instance rather than a new one per widget.
		return ThemeManager.getInstance();
	}
	
	@Override
	protected void saveSubtitle(String newSubtitle) {
		// not needed in chronometers
	}

}
