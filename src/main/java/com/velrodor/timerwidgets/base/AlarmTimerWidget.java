/*
 * Renders an alarm widget as two bitmaps, one with the current clock and one with the alarm time,
 * title and weekday row, and pushes both in a single RemoteViews update. The stored primary time
 * is the alarm's epoch millis, and readTimerState turns it into RUNNING or STOP, rolling a past
 * alarm forward when weekdays are checked. The start, stop and reset hooks keep a rescue time
 * alongside the primary time, so an alarm moved by a snooze can be put back to its set time.
 * advanceAlarm moves a fired alarm to its next day, saves it, and refreshes the notification and
 * widget.
 */
package com.velrodor.timerwidgets.base;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.velrodor.timerwidgets.ArrayResIds;
import com.velrodor.timerwidgets.ColorResIds;
import com.velrodor.timerwidgets.IdResources;
import com.velrodor.timerwidgets.TimerObject;
import com.velrodor.timerwidgets.customviews.AlarmFaceRenderer;
import com.velrodor.timerwidgets.database.TWDatabase;
import com.velrodor.timerwidgets.timing.DrawPropertiesCache;
import com.velrodor.timerwidgets.timing.TimerUtils;
import com.velrodor.timerwidgets.timing.Weekday;

import java.util.Calendar;

public abstract class AlarmTimerWidget extends TimerWidgetBase {

	/**
	 * Shared draw properties (sizes, positions, paints, icon) for this widget type; set only when
	 * the widget is attached.
	 */
	private AlarmFaceRenderer		layout;
	private Canvas					timeCanvas;
	/**
	 * Each canvas draws into its bitmap, which is reused and erased before every frame rather than
	 * reallocated.
	 */
	private Canvas					alarmCanvas;
	private Bitmap					timeBitmap;
	private Bitmap					alarmBitmap;
	/**
	 * Short weekday names, indexed the same way as the seven-character checked-days string and
	 * layout.rowXs/rowYs.
	 */
	private String[]				dayNames;
	/**
	 * Separate from timerObject so that formatting the current clock never overwrites the alarm's
	 * hour, minute and day fields.
	 */
	private TimerObject				clockObject	= new TimerObject();

	// member functions =====================================================================================
	public AlarmTimerWidget(Context _context, int _widgetId) {
		super(_context, _widgetId);
		// Bitmaps and canvases exist only when mIsRelatedToWidget is true; the draw methods use them
		// without checks, so only call them in that case.
		loadResources(_context);
	}

	private void loadResources(Context _context) {
		dayNames = _context.getResources().getStringArray(ArrayResIds.days_veryshort);
		if (mIsRelatedToWidget) {
			layout = DrawPropertiesCache.getDrawProperties(context, getWidgetType());
			timeCanvas = new Canvas();
			alarmCanvas = new Canvas();
			// The alarm image uses the inner size and the clock image uses the full size.
			alarmBitmap = Bitmap.createBitmap(layout.innerWidth, layout.innerHeight, Bitmap.Config.ARGB_8888);
			timeBitmap = Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888);
			// Associate canvas with bitmaps
			timeCanvas.setBitmap(timeBitmap);
			alarmCanvas.setBitmap(alarmBitmap);
		}
	}

	@Override
	protected int getDefaultRows() {
		return 2;
	}

	@Override
	protected int getDefaultColumns() {
		return 4;
	}

	@Override
	public int getColor() {
		return getInt(mBackgroundColorKey, context.getResources().getColor(ColorResIds.alarm_timer_frame_default_color));
	}

	@Override
	protected WidgetState readTimerState() {
		WidgetState resultState;
		long timeInMillis = getPrimaryTime();
		long currentTime = System.currentTimeMillis();
		// Three cases: a future alarm is shown as is; a past alarm with at least one checked day
		// is rolled forward; anything else (no time, or a past one-shot alarm) stops the widget.
		if (timeInMillis > 0 && timeInMillis >= currentTime) { // already in the future, widget is RUNNING	
			timerObject.setAlarmTime(timeInMillis, context);
			resultState = WidgetState.RUNNING;
		} else if (timeInMillis > 0 && timeInMillis < currentTime && !getCheckedDays().equals("0000000")) {
			timerObject.primaryTime = timeInMillis;
			// Rebuilds the alarm from the old hour and minute on the next checked day and persists
			// it, so a repeating alarm that fired while the process was gone still reads as
			// RUNNING.
			syncAlarmTime(); // update alarm time to match check boxes
			resultState = WidgetState.RUNNING;
		} else {
			timerObject.setTimeFromFields(context);
			timerObject.clearPrimary();
			resultState = WidgetState.STOP;
		}
		return resultState;
	}

	@Override
	public int getWidgetType() {
		return 1;
	}

	@Override
	public long getTimerDuration() {
		// Returns the alarm's epoch millis rather than a length of time, because the alarm's
		// primary time is an absolute moment.
		return timerObject.primaryTime;
	}

	@Override
	public boolean hasMultipleRows() {
		return true;
	}

	public Bitmap drawTimeBitmap() {
		clockObject.setAlarmTime(System.currentTimeMillis(), context);
		// Clearing to transparent first keeps the translucent white wash at alpha 100 from
		// building up over earlier frames.
		timeBitmap.eraseColor(Color.TRANSPARENT);
		timeCanvas.drawARGB(100, 255, 255, 255);
		timeCanvas.drawText(TimerUtils.twoDigits(clockObject.hours), layout.hourX, layout.baselineY, layout.bigDigitPaint);
		timeCanvas.drawText(TimerUtils.twoDigits(clockObject.minutes), layout.hourDigitsEnd, layout.dateY, layout.thinDigitPaint);
		timeCanvas.drawText(clockObject.weekdayName, layout.hourLabelX, layout.hourLabelY, layout.condensedItalicPaint);
		timeCanvas.drawText(clockObject.mediumDateString, layout.dateX, layout.dateBaseline, layout.condensedPaint);
		timeCanvas.drawText(clockObject.amPmString, layout.minuteStartX, layout.minuteY, layout.regularPaint);
		return timeBitmap;
	}

	public Bitmap drawAlarmBitmap() {
		String tempTitle;

		alarmBitmap.eraseColor(Color.TRANSPARENT);
		alarmCanvas.drawColor(getColor());
		alarmCanvas.drawText(TimerUtils.twoDigits(timerObject.hours), layout.minuteX, layout.minuteBaseline, layout.smallBoldPaint);
		alarmCanvas.drawText(TimerUtils.twoDigits(timerObject.minutes), layout.minuteDigitsEnd, layout.dayRowY, layout.smallThinPaint);
		tempTitle = getTitle();
		// Long titles are cut to exactly digitCount characters, the ellipsis included: with a
		// digitCount of 12, a 15-character title keeps its first 9 characters and gets "...".
		if (tempTitle.length() > layout.digitCount)
			tempTitle = tempTitle.substring(0, layout.digitCount - 3) + "...";
		alarmCanvas.drawText(tempTitle, layout.secondsX, layout.secondsY, layout.mediumPaint);
		alarmCanvas.drawText(timerObject.dayString, layout.weekdayX, layout.weekdayY, layout.smallCondensedPaint);
		alarmCanvas.drawText(timerObject.amPmString, layout.dayNumberX, layout.dayNumberY, layout.smallRegularPaint);

		// checked days are highlighted, the others greyed out
		char[] checkedDays = getString(mCheckedDaysKey, "0000000").toCharArray();
		for (int i = 0; i < 7; ++i) {
			if (checkedDays[i] == '1')
				alarmCanvas.drawText(dayNames[i], layout.rowXs[i], layout.rowYs[i], layout.dayItalicPaint);
			else
				alarmCanvas.drawText(dayNames[i], layout.rowXs[i], layout.rowYs[i], layout.greyItalicPaint);
		}

		// alarm icon
		alarmCanvas.drawBitmap(layout.alarmIcon, layout.amPmX, layout.amPmY, layout.smallCondensedPaint);

		// A stopped alarm is dimmed with a black overlay at alpha 75, drawn after all other
		// content so it covers the whole face.
		if (timerState != WidgetState.RUNNING)
			alarmCanvas.drawARGB(75, 0, 0, 0);
		return alarmBitmap;
	}

	@Override
	public void updateWidget() {
		if (mIsRelatedToWidget) {
			RemoteViews updateViews = createRemoteViews();
			updateViews.setImageViewBitmap(IdResources.current_time_image_view, drawTimeBitmap());
			updateViews.setImageViewBitmap(IdResources.alarm_image_view, drawAlarmBitmap());
			// Both images go out in one push, so the clock and the alarm face never show different
			// update moments.
			pushRemoteViews(updateViews);
		}
	}

	@Override
	protected void fillViews(RemoteViews views) {

	}

	public void updateExtraViews(RemoteViews views) {
		
	}
	
	
	@Override
	protected void configureViews(RemoteViews views) {
		// Both click intents share the request code widgetId, and only their different actions
		// keep PendingIntent from treating them as one and overwriting extras under
		// FLAG_UPDATE_CURRENT.
		Intent serviceIntent = getIntent(context, 0);
		serviceIntent.setAction("customize_activity");
		serviceIntent.putExtra("widget_id", widgetId);
		serviceIntent.putExtra("provider_class", "com.velrodor.timerwidgetsfree.providers.AlarmTimerProvider");
		PendingIntent serviceActionProvider = PendingIntent.getService(context, widgetId, serviceIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		views.setOnClickPendingIntent(IdResources.alarm_image_view, serviceActionProvider);

		Intent openWatchIntent = getIntent(context, 0);
		openWatchIntent.setAction("open_watch_activity");
		openWatchIntent.putExtra("widget_id", widgetId);
		openWatchIntent.putExtra("provider_class", "com.velrodor.timerwidgetsfree.providers.AlarmTimerProvider");
		PendingIntent openWatchActionProvider = PendingIntent.getService(context, widgetId, openWatchIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		views.setOnClickPendingIntent(IdResources.current_time_image_view, openWatchActionProvider);

	}

	@Override
	public void onWidgetUpdate() {
		dayNames = context.getResources().getStringArray(ArrayResIds.days_veryshort);
		// Recomputes the displayed hour, minute and day strings from the stored alarm, or from the
		// edit fields when no alarm is set.
		if (timerObject.primaryTime > 0) {
			timerObject.setAlarmTime(timerObject.primaryTime, context);
		} else {
			timerObject.setTimeFromFields(context);
			timerObject.clearPrimary();
		}
	}

	@Override
	protected void onTimerTick() {

	}

	protected void syncAlarmTime() {
		// Only the hour and minute of the current alarm are kept; the date comes from
		// TimerUtils.nextAlarmTime and the checked days. The result is saved under mPrimaryTimeKey
		// so readTimerState finds it.
		int hour = TimerUtils.hourOf(timerObject.primaryTime);
		int minute = TimerUtils.minuteOf(timerObject.primaryTime);
		timerObject.setAlarmTime(TimerUtils.nextAlarmTime(hour, minute, getCheckedDays()), context);
		putLong(mPrimaryTimeKey, timerObject.primaryTime);
	}

	@Override
	protected void refreshState() {

	}

	@Override
	protected void onStop(boolean updateNow) {
		// The rescue time holds the set alarm time, so restoring it makes the stopped widget show
		// the original time rather than a snoozed one. The key is dropped once used.
		if (updateNow) { // restore rescue time if necessary
			long rescueTime = getLong(rescueFromSnoozeKey, 0L);
			if (rescueTime > 0) {
				timerObject.setAlarmTime(rescueTime, context);
				removeKey(rescueFromSnoozeKey);
			}
		}
		timerObject.clearPrimary();
		saveTimerObject();
	}

	@Override
	protected void setPauseTime(long pauseTime) {

	}

	@Override
	protected void onStart(boolean saveTime) {
		putLong(mNotificationInfoTimeKey, timerObject.primaryTime);
		if (saveTime) {
			// While snoozed the primary time is the snooze target, so it must not replace the
			// rescue copy of the set time.
			if (!isSnoozed())
				putLong(rescueFromSnoozeKey, timerObject.primaryTime);
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(timerObject.primaryTime);
			// Records the started alarm (title, hour, minute, checked days) in history;
			// insertIgnore leaves an existing matching row in place.
			timerDatabase.insertIgnore(
					"tbl_alarm_history",
					TWDatabase.AlarmObj.buildValues(trimString(getTitle()), cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE),
							getCheckedDays()));
		}
	}

	@Override
	protected void saveTitleExtra(String newTitle) {
		// The history row is found by the title returned by getTitle() at call time plus the
		// alarm's hour and minute, so this has to run while the old title is still stored.
		if (timerState == WidgetState.RUNNING) {
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(timerObject.primaryTime);
			timerDatabase.update(
					"tbl_alarm_history",
					TWDatabase.AlarmObj.buildValues(trimString(newTitle), null, null, null),
					"title = ? AND hour = ? AND minute = ? ",
					new String[] { trimString(getTitle()), Integer.toString(cal.get(Calendar.HOUR_OF_DAY)),
							Integer.toString(cal.get(Calendar.MINUTE)) });
		}
	}

	@Override
	protected void saveSubtitle(String newSubtitle) {
		if (timerState == WidgetState.RUNNING) {
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(timerObject.primaryTime);
			timerDatabase.update(
					"tbl_alarm_history",
					TWDatabase.AlarmObj.buildValues(null, null, null, newSubtitle),
					"title = ? AND hour = ? AND minute = ? ",
					new String[] { trimString(getTitle()), Integer.toString(cal.get(Calendar.HOUR_OF_DAY)),
							Integer.toString(cal.get(Calendar.MINUTE)) });
		}
		// The widget is redrawn even when no history row was touched.
		RemoteViews updateViews = createRemoteViews();
		updateExtraViews(updateViews);
		pushRemoteViews(updateViews);
	}

	@Override
	protected void resetStateHook() {
		String chkDays = getCheckedDays();
		long rescueTime = getLong(rescueFromSnoozeKey, 0L);

		// With no checked days the alarm is one-shot, so a reset stops it, shows the rescued set
		// time, deletes the stored primary time and cancels the notification.
		if (chkDays.equals("0000000")) { // no checked days
			timerState = WidgetState.STOP;
			if (rescueTime > 0)
				timerObject.setAlarmTime(rescueTime, context);
			timerObject.clearPrimary();
			saveTimerObject();
			removeKey(mPrimaryTimeKey);
			cancelNotification();
		} else {
			timerState = WidgetState.RUNNING;
			// A snooze shifts primaryTime, so the rescued set time is used as the base before
			// rolling to the next checked day. The result then becomes the new rescue time.
			if (isSnoozed() && rescueTime > 0)
				timerObject.primaryTime = rescueTime;
			syncAlarmTime();
			putLong(rescueFromSnoozeKey, timerObject.primaryTime);
			showNotification();
		}
	}

	public long advanceAlarm() {
		// Returns the new alarm millis, or -1 when the widget is not running and nothing changes.
		if (timerState == WidgetState.RUNNING) {
			// scan weekdays for the first one checked
			long resultInMillis;

			if (hasCheckedDays()) {
				long rescueTime = getLong(rescueFromSnoozeKey, 0L);
				// make sure to use rescue time if there is one
				if (isSnoozed() && rescueTime > 0) {
					int hour = TimerUtils.hourOf(rescueTime);
					int minute = TimerUtils.minuteOf(rescueTime);
					Calendar cal = Calendar.getInstance();
					// Only hour and minute are replaced, so seconds and millis stay those of the
					// current moment. The date is today, and daysUntilNextEnabled then chooses the
					// day.
					cal.setTimeInMillis(System.currentTimeMillis());
					cal.set(Calendar.HOUR_OF_DAY, hour);
					cal.set(Calendar.MINUTE, minute);
					timerObject.primaryTime = cal.getTimeInMillis();
				}

				// min days to next
				int diff = Weekday.daysUntilNextEnabled(Weekday.fromMillis(timerObject.primaryTime), getCheckedDays()
						.toCharArray());

				// Adding the day offset keeps the hour and minute; the result is stored under
				// mPrimaryTimeKey before the notification and the widget are refreshed from it.
				timerObject.setAlarmTime(TimerUtils.addDaysToMillis(timerObject.primaryTime, diff), context);
				resultInMillis = timerObject.primaryTime;

				putLong(mPrimaryTimeKey, timerObject.primaryTime);
				showNotification();
				updateWidget();

			} else {

				if (isSnoozed() && getLong(rescueFromSnoozeKey, 0L) > 0) {
					timerObject.primaryTime = getLong(rescueFromSnoozeKey, 0L);
				}
				Weekday.fromMillis(timerObject.primaryTime);

				// no checked days: move on by one day
				timerObject.setAlarmTime(TimerUtils.addDaysToMillis(timerObject.primaryTime, 1), context);
				resultInMillis = timerObject.primaryTime;

				putLong(mPrimaryTimeKey, timerObject.primaryTime);
				showNotification();
				updateWidget();
			}
			return resultInMillis;
		} else {
			return -1L;
		}
	}

}
