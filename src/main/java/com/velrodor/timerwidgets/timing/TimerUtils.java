/*
 * Static helpers for the timer screens: text formatting, ringtone titles, the ongoing notification
 * for a running timer, activity transitions, and wall-clock alarm scheduling. The scheduling
 * methods work on the device's default calendar: nextAlarmTime chooses between nextTriggerTime for
 * a one-off or today's slot and Weekday.daysUntilNextEnabled plus timeOnDayPlusDays for a
 * repeating schedule. buildNotification fills the caller's Intent with extras and reuses it for
 * every PendingIntent it makes, changing only the action. None of the methods keep state between
 * calls.
 */
package com.velrodor.timerwidgets.timing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.velrodor.timerwidgets.AnimationResIds;
import com.velrodor.timerwidgets.DrawableIds;
import com.velrodor.timerwidgets.StringResourceIds;
import com.velrodor.timerwidgets.WidgetParcelableObject;
import com.quarorel.typefaces.Utils;

import java.util.Calendar;

/**
 * isEmpty, used in buildNotification, is inherited from Utils.
 */
public class TimerUtils extends Utils {
	/**
	 * A repeat value of 1 counts as once; every other value does not.
	 */
	public static boolean isOnce(int repeat) {
		return repeat == 1;
	}

	public static String ringtoneTitle(Uri ringtone, Context ctx) {
		// Returns an empty string when no Ringtone can be obtained for the Uri.
		Ringtone rt = RingtoneManager.getRingtone(ctx, ringtone);
		return rt != null ? rt.getTitle(ctx) : "";
	}
	
	public static String refreshRateLabel(Context ctx, int refreshRate) {
		// Only 1, 5, 10, 15, 30 and 60 have labels, in falling label order (1 gives
		// refresh_rate_6, 60 gives refresh_rate_1); any other value gives an empty string.
		switch (refreshRate) {
			case 1:
				return ctx.getString(StringResourceIds.widget_refresh_rate_6);
			case 5:
				return ctx.getString(StringResourceIds.widget_refresh_rate_5);
			case 10:
				return ctx.getString(StringResourceIds.widget_refresh_rate_4);
			case 15:
				return ctx.getString(StringResourceIds.widget_refresh_rate_3);
			case 30:
				return ctx.getString(StringResourceIds.widget_refresh_rate_2);
			case 60:
				return ctx.getString(StringResourceIds.widget_refresh_rate_1);
		}
		
		return "";
	}
	
	/**
	 * Kinds are 0 countdown, 1 alarm and 2 chronometer. Any other kind leaves icon 0 and empty
	 * texts. Only the chronometer uses primaryTime as the shown time; the others use the current
	 * time.
	 */
	@SuppressLint("NewApi")
	public static Notification buildNotification(WidgetParcelableObject widgetObj, Context ctx, Intent eventToSend) {
		final int appIcon = DrawableIds.widget_app_icon_v2;
		int iconId = 0;
		String notificationTitle = "";
		String notificationContent = "";
		long whenToFire = System.currentTimeMillis();
					
		switch (widgetObj.kind) {
			case 1:
				iconId = DrawableIds.notification_icon_alarm;
				notificationTitle = ctx.getString(StringResourceIds.notification_bar_alarm_on);
				notificationContent = widgetObj.timerObject.dateTimeString;
			break;
			case 2:
				iconId = DrawableIds.notification_icon_chronometer;
				notificationTitle = ctx.getString(StringResourceIds.notification_bar_chronometer_on);
				notificationContent = String.format(ctx.getString(StringResourceIds.notification_bar_chronometer_content), widgetObj.timerObject.getShortTimeString());
				whenToFire = widgetObj.timerObject.primaryTime;
			break;
			case 0:
				iconId = DrawableIds.notification_icon_countdown;
				notificationTitle = ctx.getString(StringResourceIds.notification_bar_countdown_on);
				notificationContent = String.format(ctx.getString(StringResourceIds.notification_bar_countdown_content), widgetObj.timerObject.getShortTimeString());
			break;
		}

		// These extras go into the caller's Intent itself and stay on it after this returns.
		eventToSend.putExtra("from_notification", true);
		eventToSend.putExtra("widget_id", widgetObj.widgetId);
		eventToSend.putExtra("provider_class", widgetObj.providerClass);
		eventToSend.putExtra("is_from_widget", widgetObj.widgetRelated);
		eventToSend.setAction("open_watch_activity");
		// All PendingIntents share widgetId as request code; each gets a distinct action first, so
		// they are kept apart, and FLAG_UPDATE_CURRENT refreshes the extras of any earlier match
		// for the same widget and action.
		PendingIntent contentIntent = PendingIntent.getService(ctx, widgetObj.widgetId, eventToSend, PendingIntent.FLAG_UPDATE_CURRENT);

		Notification rVal;
		// An empty label falls back to the default untitled-row string for the title.
		final String timerLabel = isEmpty(widgetObj.label) ? ctx.getString(StringResourceIds.default_database_row_title_when_not_set) : widgetObj.label;
		// Before API 16 the notification has no action buttons and is marked ongoing through its
		// flags; from 16 on the builder adds two buttons, and from 17 on it also hides the
		// timestamp with setShowWhen(false).
		if (Build.VERSION.SDK_INT < 16) {
			rVal = new Notification(iconId, notificationTitle, whenToFire);
			rVal.setLatestEventInfo(ctx, timerLabel, notificationContent, contentIntent);
			rVal.flags = Notification.FLAG_ONGOING_EVENT;
		} else {
			final Resources res = ctx.getResources();
			
			// An active timer gets Start and Stop buttons; otherwise Pause and Stop.
			if (widgetObj.isActive()) {
				// The action is set right before each getService call, so the order of these lines
				// decides which action each PendingIntent carries.
				eventToSend.setAction("stop_timer");
				PendingIntent stopIntent = PendingIntent.getService(ctx, widgetObj.widgetId, eventToSend, PendingIntent.FLAG_UPDATE_CURRENT);
				eventToSend.setAction("start_timer");
				PendingIntent startIntent = PendingIntent.getService(ctx, widgetObj.widgetId, eventToSend, PendingIntent.FLAG_UPDATE_CURRENT);

				if (Build.VERSION.SDK_INT < 17) {
					rVal = new Notification.Builder(ctx)
					.setLargeIcon(BitmapFactory.decodeResource(res, appIcon))
					.setSmallIcon(iconId)
					.setWhen(whenToFire)
					.setTicker(notificationTitle)
					.setContentTitle(timerLabel)
					.setContentText(notificationContent)
					.setContentIntent(contentIntent)
					.addAction(DrawableIds.ic_action_playback_play_white, "Start", startIntent)
					.addAction(DrawableIds.ic_action_playback_stop_white, "Stop", stopIntent)
					.setAutoCancel(false)
					.setOngoing(true)
					.build();					
				} else {
					rVal = new Notification.Builder(ctx)
					.setLargeIcon(BitmapFactory.decodeResource(res, appIcon))
					.setSmallIcon(iconId)
					.setWhen(whenToFire)
					.setTicker(notificationTitle)
					.setContentTitle(timerLabel)
					.setContentText(notificationContent)
					.setContentIntent(contentIntent)
					.addAction(DrawableIds.ic_action_playback_play_white, "Start", startIntent)
					.addAction(DrawableIds.ic_action_playback_stop_white, "Stop", stopIntent)
					.setAutoCancel(false)
					.setOngoing(true)
					.setShowWhen(false)
					.build();					
				}
			} else {
				eventToSend.setAction("stop_timer");
				PendingIntent stopIntent = PendingIntent.getService(ctx, widgetObj.widgetId, eventToSend, PendingIntent.FLAG_UPDATE_CURRENT);
				eventToSend.setAction("pause_timer");
				PendingIntent pauseIntent = PendingIntent.getService(ctx, widgetObj.widgetId, eventToSend, PendingIntent.FLAG_UPDATE_CURRENT);

				if (Build.VERSION.SDK_INT < 17) {
					rVal = new Notification.Builder(ctx)
					.setLargeIcon(BitmapFactory.decodeResource(res, appIcon))
					.setSmallIcon(iconId)
					.setWhen(whenToFire)
					.setTicker(notificationTitle)
					.setContentTitle(timerLabel)
					.setContentText(notificationContent)
					.setContentIntent(contentIntent)
					.addAction(DrawableIds.ic_action_playback_pause_white, "Pause", pauseIntent)
					.addAction(DrawableIds.ic_action_playback_stop_white, "Stop", stopIntent)
					.setAutoCancel(false)
					.setOngoing(true)
					.build();
				} else {
					rVal = new Notification.Builder(ctx)
					.setLargeIcon(BitmapFactory.decodeResource(res, appIcon))
					.setSmallIcon(iconId)
					.setWhen(whenToFire)
					.setTicker(notificationTitle)
					.setContentTitle(timerLabel)
					.setContentText(notificationContent)
					.setContentIntent(contentIntent)
					.addAction(DrawableIds.ic_action_playback_pause_white, "Pause", pauseIntent)
					.addAction(DrawableIds.ic_action_playback_stop_white, "Stop", stopIntent)
					.setAutoCancel(false)
					.setOngoing(true)
					.setShowWhen(false)
					.build();
				}
			}
		}

		return rVal;
	}

	public static boolean getDefaultVolumeIncreasing(int widgetType) {
		// Every widget type gets false; widgetType is not read.
		return false;
	}

	public static void sendAlarmChanged(Context context, boolean set) {
		// Broadcasts the ALARM_CHANGED action with the alarmSet flag and this package name as the
		// sender.
		Intent intent = new Intent("android.intent.action.ALARM_CHANGED");
		intent.putExtra("alarmSet", set);
		intent.putExtra("from", "com.velrodor.timerwidgets");
		context.sendBroadcast(intent);
	}

	public static String twoDigits(int num) {
		// Pads below 10 with one zero, e.g. 7 gives "07" and 42 stays "42".
		if (num < 10)
			return "0" + num;
		
		return String.valueOf(num);
	}
	
	public static String threeDigits(int num) {
		// Pads to three places, e.g. 7 gives "007", 42 gives "042", 123 stays "123".
		if (num < 10)
			return "00" + num;
		
		if (num < 100)
			return "0" + num;
		
		return String.valueOf(num);
	}

	public static String formatWidgetName(Context ctx, String src, int widgetType) {
		// src must hold one format slot for the widget's kind name; a type other than 0, 1 or 2
		// returns an empty string.
		String widgetName = "";
		
		switch (widgetType) {
			case 1:
				widgetName = String.format(src, ctx.getString(StringResourceIds.alarm_widget_name));
			break;
			case 2:
				widgetName = String.format(src, ctx.getString(StringResourceIds.chronometer_widget_name));
			break;
			case 0:
				widgetName = String.format(src, ctx.getString(StringResourceIds.countdown_widget_name));
			break;
		}
		
		return widgetName;
	}
	
	// When the time has already passed today, returns 0 if todayOnly is set, else the same time tomorrow.
	public static long nextTriggerTime(int hour, int minute, boolean todayOnly) {
		// Compares only hour and minute, so at 14:30:05 a request for 14:30 already counts as
		// passed.
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		final int m = c.get(Calendar.MINUTE);
		final int h = c.get(Calendar.HOUR_OF_DAY);
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);

		boolean tomorrow = false;
		// Passed means an earlier hour, or the same hour with an equal or earlier minute; e.g. at
		// 14:30, 9:45 has passed while 14:31 and 15:00 have not.
		if ((h == hour) && (m == minute)) {
			tomorrow = true;
		} else if (hour < h) {
			tomorrow = true;
		} else if ((h == hour) && (minute < m)) {
			tomorrow = true;
		}

		long timeToSet;
		if (tomorrow) {
			if (!todayOnly) {
				// Adding one DAY_OF_WEEK moves to the next calendar day, crossing month and year
				// ends.
				c.add(Calendar.DAY_OF_WEEK, 1);
				timeToSet = c.getTimeInMillis();
			} else {
				timeToSet = 0;
			}
		} else {
			timeToSet = c.getTimeInMillis();
		}

		return timeToSet;
	}

	public static long addDaysToMillis(long millis, int numDays) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(millis);
		// Seconds and milliseconds are zeroed before the shift, e.g. 10:15:42.500 plus 2 days
		// gives 10:15:00.000 two days later.
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		c.add(Calendar.DAY_OF_WEEK, numDays);
		return c.getTimeInMillis();
	}

	public static long timeOnDayPlusDays(int hour, int minute, int numDays) {
		// Starts from today at hour:minute with zero seconds, then adds numDays whole days; 0
		// gives today's slot even if it has passed.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		c.add(Calendar.DAY_OF_WEEK, numDays);
		return c.getTimeInMillis();
	}

	public static void transitionRightToLeft(Activity a) {
		a.overridePendingTransition(AnimationResIds.right_to_left_in, AnimationResIds.right_to_left_out);
	}

	public static void transitionLeftToRight(Activity a) {
		a.overridePendingTransition(AnimationResIds.left_to_right_in, AnimationResIds.left_to_right_out);
	}
	
	
	public static long nextAlarmTime(int hour, int minute, String repeat) {
		long rval;
		// repeat holds one character per day, Sunday first, with '1' for an enabled day; all zeros
		// means no repetition, so the next occurrence today or tomorrow is used.
		if (repeat.equals("0000000")) {
			rval = nextTriggerTime(hour, minute, false);
		} else {
			Weekday today = Weekday.today();
			char[] alarmSchedule = repeat.toCharArray();
			boolean repeatsOnThisDay = today.isEnabled(alarmSchedule);
			// A repeat day whose time is still ahead returns today's slot; nextTriggerTime gives 0
			// once it has passed, and the search moves on.
			if (repeatsOnThisDay) {
				rval = nextTriggerTime(hour, minute, true);
				if (rval > 0) {
					return rval;
				}
			}
			
			// E.g. on a Monday with only Wednesday enabled this gives 2, so the alarm falls two
			// days ahead at hour:minute.
			int daysFromNow = Weekday.daysUntilNextEnabled(today, alarmSchedule);
			rval = TimerUtils.timeOnDayPlusDays(hour, minute, daysFromNow);
		}
		
		return rval;
	}
	
	/**
	 * Reads the hour of day, 0 to 23, in the default time zone.
	 */
	public static int hourOf(long when) {
		return getField(when, Calendar.HOUR_OF_DAY);
	}

	public static int minuteOf(long when) {
		return getField(when, Calendar.MINUTE);
	}	
	
	private static int getField(long when, int field) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(when);
		return c.get(field);
	}
	
	public static int relativeDayOf(long when) {
		// Returns 0 for a future time later today, 1 for tomorrow, and -1 for anything in the
		// past, now, or beyond tomorrow.
		int rval = -1;
		if (when > System.currentTimeMillis()) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(when);
			int whenY = c.get(Calendar.YEAR);
			int whenM = c.get(Calendar.MONTH);
			int whenD = c.get(Calendar.DAY_OF_MONTH);

			c.setTimeInMillis(System.currentTimeMillis());
			int nowY = c.get(Calendar.YEAR);
			int nowM = c.get(Calendar.MONTH);
			int nowD = c.get(Calendar.DAY_OF_MONTH);
			
			if ((nowY == whenY) && (nowM == whenM) && (nowD == whenD)) {
				rval = 0;
			} else {
				// Tomorrow's date is compared as year, month and day, so the check holds across
				// month and year ends.
				c.add(Calendar.DAY_OF_WEEK, 1);
				int tomorrowY = c.get(Calendar.YEAR);
				int tomorrowM = c.get(Calendar.MONTH);
				int tomorrowD = c.get(Calendar.DAY_OF_MONTH);
				if ((tomorrowY == whenY) && (tomorrowM == whenM) && (tomorrowD == whenD)) {
					rval = 1;
				}
			}
		}
		
		return rval;
	}

}
