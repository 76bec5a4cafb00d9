/*
 * Holds one time value in two forms: a duration split into days, hours, minutes, seconds and
 * milliseconds, and a clock moment with ready-made display strings. setDuration fills the split
 * fields and secondaryTime. setAlarmTime, reached also through setTimeFromFields and setTime,
 * fills the clock fields, the strings and primaryTime. Both uses share hours, minutes and seconds,
 * so each call overwrites what the other wrote there. getTotalMillis rebuilds milliseconds from
 * the split fields, and isZero tracks whether any of them is positive. copy and the parcel methods
 * carry all sixteen fields unchanged.
 */
package com.velrodor.timerwidgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.velrodor.timerwidgets.timing.TimerUtils;
import com.velrodor.timerwidgets.timing.Weekday;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimerObject implements Parcelable {
	/**
	 * The clock moment in epoch milliseconds from setAlarmTime; 0 when cleared.
	 */
	public long primaryTime;
	/**
	 * Total duration in milliseconds, set by setDuration or updateMillisTimerObject.
	 */
	public long secondaryTime;
	public int days;
	public int hours;
	public int minutes;
	public int seconds;
	public int milliseconds;
	public String dayString;
	public String dateTimeString;
	public String timeString;
	public String timeNoAmPmString;
	public String amPmString;
	/**
	 * -1 for 24-hour mode, otherwise 0 or 1, passed straight to Calendar.AM_PM by
	 * setTimeFromFields.
	 */
	public int amPmIndex;
	public String weekdayName; //Friday
	public String mediumDateString; // medium date format
	public boolean isZero = true;

	/**
	 * Parcelable requires this static CREATOR to rebuild instances from a parcel.
	 */
	public static final Parcelable.Creator CREATOR = new TimerObjectCreator();

	@Override
	public Object clone(){
		return copy();
	}	
	
	public TimerObject(){
		setDuration(0);
	}

	public TimerObject(long time) {
		setDuration(time);
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; the two must change together.
	 */
	public TimerObject(Parcel in) {
		primaryTime = in.readLong();
		secondaryTime = in.readLong();
		days = in.readInt();
		hours = in.readInt();
		minutes = in.readInt();
		seconds = in.readInt();
		milliseconds = in.readInt();
		isZero = (in.readByte() == (byte) 1) ? true : false;
		dayString = in.readString();
		dateTimeString = in.readString();
		timeString = in.readString();
		amPmString = in.readString();
		timeNoAmPmString = in.readString();
		amPmIndex = in.readInt();
		weekdayName = in.readString();
		mediumDateString = in.readString();
	}

	/**
	 * Overwrites every field of a fresh instance. Strings are shared, which is harmless because
	 * they are immutable.
	 */
	public TimerObject copy(){
		TimerObject timerObject = new TimerObject();
		timerObject.primaryTime = primaryTime;
		timerObject.secondaryTime = secondaryTime;
		timerObject.days = days;
		timerObject.hours = hours;
		timerObject.minutes = minutes;
		timerObject.seconds = seconds;
		timerObject.milliseconds = milliseconds;
		timerObject.isZero = isZero;
		timerObject.dayString = dayString;
		timerObject.dateTimeString = dateTimeString;
		timerObject.timeString = timeString;
		timerObject.amPmString = amPmString;
		timerObject.timeNoAmPmString = timeNoAmPmString;
		timerObject.amPmIndex = amPmIndex;
		timerObject.weekdayName = weekdayName;
		timerObject.mediumDateString = mediumDateString;
		return timerObject;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(primaryTime);
		dest.writeLong(secondaryTime);
		dest.writeInt(days);
		dest.writeInt(hours);
		dest.writeInt(minutes);
		dest.writeInt(seconds);
		dest.writeInt(milliseconds);
		dest.writeByte((byte) (isZero ? 1 : 0));
		dest.writeString(dayString);
		dest.writeString(dateTimeString);
		dest.writeString(timeString);
		dest.writeString(amPmString);
		dest.writeString(timeNoAmPmString);
		dest.writeInt(amPmIndex);
		dest.writeString(weekdayName);
		dest.writeString(mediumDateString);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Example: 90,061,001 ms gives days 1, hours 1, minutes 1, seconds 1, milliseconds 1. A
	 * positive value leaves primaryTime untouched, while zero or a negative value clears it with
	 * everything else.
	 */
	public void setDuration(long milliseconds) {
		if (milliseconds > 0) {
			this.seconds = (int) (milliseconds / 1000) % 60;
			this.minutes = (int) ((milliseconds / (1000 * 60)) % 60);
			this.hours = (int) ((milliseconds / (1000 * 60 * 60)) % 24);
			this.days = (int) (milliseconds / (1000 * 60 * 60 * 24));
			this.milliseconds = (int) (milliseconds % 1000);
			this.secondaryTime = milliseconds;
			isZero = false;
		} else {
			this.seconds = 0;
			this.minutes = 0;
			this.hours = 0;
			this.days = 0;
			this.milliseconds = 0;
			this.primaryTime = 0;
			this.secondaryTime = 0;
			isZero = true;
		}

	}

	/**
	 * Strips the year from the locale's medium date pattern. If the cast or the new pattern fails,
	 * it falls back to day and short month in the configured locale.
	 */
	public static DateFormat getDateFormatWithoutYear(Context context) {
		SimpleDateFormat dateFormat = (SimpleDateFormat) android.text.format.DateFormat.getMediumDateFormat(context);
		try {	
			String pattern = dateFormat.toPattern();
			// Removes each run of y together with the neighbouring non-letter characters and
			// quoted words, so "MMM d, y" becomes "MMM d".
			dateFormat.applyPattern(pattern.replaceAll("([^\\p{Alpha}']|('[\\p{Alpha}]+'))*y+([^\\p{Alpha}']|('[\\p{Alpha}]+'))*", ""));
		} catch (Exception e) {
			dateFormat = new SimpleDateFormat("dd MMM", context.getResources().getConfiguration().locale);
		}
		return dateFormat;
	}

	/**
	 * Days and milliseconds are not touched here, so a duration's values there survive a clock
	 * time being set.
	 */
	public void setAlarmTime(long time, Context context) {
		if (time > 0) {
			Calendar C = Calendar.getInstance();
			C.setTimeInMillis(time);
			minutes = C.get(Calendar.MINUTE);
			seconds = C.get(Calendar.SECOND);
			weekdayName = Weekday.fromCalendarDay(C.get(Calendar.DAY_OF_WEEK)).getLabel(context);
			boolean is24HourMode = android.text.format.DateFormat
					.is24HourFormat(context);
			if (is24HourMode) {
				hours = C.get(Calendar.HOUR_OF_DAY);
				amPmIndex = -1;
				amPmString = "";
			} else {
				// Calendar.HOUR runs 0 to 11, so midnight and noon arrive as 0 and are shown as
				// 12. For example, 00:30 becomes 12:30 with amPmIndex 0.
				hours = C.get(Calendar.HOUR);
				if (C.get(Calendar.AM_PM) == Calendar.AM) {
					amPmIndex = 0;
					amPmString = "AM";
				} else {
					amPmIndex = 1;
					amPmString = "PM";
				}
				if (hours == 0)
					hours = 12;
			}

			timeString = TimerUtils.twoDigits(hours) + ":" + TimerUtils.twoDigits(minutes) + " " + amPmString;
			timeNoAmPmString = TimerUtils.twoDigits(hours) + ":" + TimerUtils.twoDigits(minutes);
			// Re-derives amPmString from amPmIndex, giving the value set just above.
			updateAmPm();
			Date date = C.getTime();
			mediumDateString = android.text.format.DateFormat.getMediumDateFormat(context).format(date);
			
			// Only the results -1, 0 and 1 set dayString; any other value leaves its previous
			// text.
			switch (TimerUtils.relativeDayOf(time)) {
			case -1:
				dayString = weekdayName + ", "+getDateFormatWithoutYear(context).format(date);
				break;
			case 0:
				dayString = context.getString(StringResourceIds.days_today);
				break;
			case 1:
				dayString = context.getString(StringResourceIds.days_tomorrow);
				break;
			}
			dateTimeString = timeString + "  " + weekdayName + ", " + mediumDateString;
			primaryTime = time;
			isZero = false;
		} else {
			timeString = context.getResources().getString(StringResourceIds.default_alarm_time_text_view_value);
			dayString = context.getResources().getString(StringResourceIds.default_alarm_date_text_view_value);
			dateTimeString = "";
			amPmString = "";
			timeNoAmPmString = "";
			// reset zeroes the numbers and primaryTime, while the placeholder strings set above
			// remain.
			reset();
		}
	}

	/**
	 * Builds today's date with the given hour and minute. Seconds and milliseconds come from the
	 * current time.
	 */
	public void setTimeFromFields(Context context) {
		boolean is24HourMode = android.text.format.DateFormat
				.is24HourFormat(context);
		if (is24HourMode)
			amPmIndex = -1;
		Calendar C = Calendar.getInstance();
		if (amPmIndex == -1) {
			C.set(Calendar.HOUR_OF_DAY, hours);
			C.set(Calendar.MINUTE, minutes);
		} else {
			// Calendar.HOUR expects 0 to 11, so 12 becomes 0. For example, 12 with amPmIndex 1
			// gives noon, and 12 with amPmIndex 0 gives midnight.
			if (hours == 12)
				hours = 0;
			C.set(Calendar.HOUR, hours);
			C.set(Calendar.MINUTE, minutes);
			C.set(Calendar.AM_PM, amPmIndex);
		}
		setAlarmTime(C.getTimeInMillis(), context);
	}

	/**
	 * hours as an hour of day, 0 to 23: a 12-hour clock hour is read with amPmIndex, as
	 * setTimeFromFields reads it.
	 */
	public int getHourOfDay() {
		return amPmIndex == -1 ? hours : hours % 12 + 12 * amPmIndex;
	}

	public void updateAmPm() {
		switch (amPmIndex) {
		case 0:
			amPmString = "AM";
			break;
		case 1:
			amPmString = "PM";
			break;
		default:
			amPmString = "";
			break;
		}
	}

	/**
	 * hours is read as 0 to 23 on today's date, whatever the display mode.
	 */
	public void setTime(int hours, int minutes, Context context) {
		Calendar C = Calendar.getInstance();
		C.set(Calendar.HOUR_OF_DAY, hours);
		C.set(Calendar.MINUTE, minutes);
		setAlarmTime(C.getTimeInMillis(), context);
	}

	/**
	 * setDuration keeps primaryTime for positive values, so it is cleared here to leave only a
	 * duration.
	 */
	public void resetToDuration(long milliseconds) {
		setDuration(milliseconds);
		primaryTime = 0;
	}

	/**
	 * Example: 1 day, 1 hour, 1 minute, 1 second and 1 ms gives 86,400,000 + 3,600,000 + 60,000 +
	 * 1,000 + 1 = 90,061,001. The long casts keep large day counts from overflowing int.
	 */
	public long getTotalMillis() {
		updateZeroFlag();
		if (isZero)
			return 0;
		else
			return milliseconds + (long) seconds * 1000 + (long) minutes * 60
					* 1000 + (long) hours * 3600 * 1000 + (long) days * 3600
					* 24 * 1000;
	}

	public void updateMillisTimerObject() {
		secondaryTime = getTotalMillis();
	}

	/**
	 * Only positive fields clear the flag; all-zero or negative fields leave it true.
	 */
	public void updateZeroFlag() {
		isZero = true;

		if (milliseconds > 0)
			isZero = false;
		else if (seconds > 0)
			isZero = false;
		else if (minutes > 0)
			isZero = false;
		else if (hours > 0)
			isZero = false;
		else if (days > 0)
			isZero = false;
	}

	public void reset() {
		setDuration(0);
	}

	/**
	 * Leaves the duration fields and the other strings as they were.
	 */
	public void clearPrimary() {
		primaryTime = 0;
		dayString = "";
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("primaryTime: ");
		sb.append(primaryTime);
		sb.append(", ");
		Timestamp ts = new Timestamp(primaryTime);
		sb.append(ts);

		sb.append(", ");

		sb.append("secondaryTime: ");
		sb.append(secondaryTime);
		sb.append(", ");

		if (timeString != null) {
			sb.append("timeString: ");
			sb.append(timeString);
			sb.append(", ");
		}

		if (dayString != null) {
			// The label reads dateString, but the value printed is dayString.
			sb.append("dateString: ");
			sb.append(dayString);
			sb.append(", ");
		}

		if (dateTimeString != null) {
			sb.append("dateTimeString: ");
			sb.append(dateTimeString);
			sb.append(", ");
		}

		if (amPmString != null) {
			sb.append("amPmString: ");
			sb.append(amPmString);
			sb.append(", ");
		}

		if (timeNoAmPmString != null) {
			sb.append("timeNoAmPmString: ");
			sb.append(timeNoAmPmString);
			sb.append(", ");
		}
		sb.append("d: ");
		sb.append(days);
		sb.append(", ");
		sb.append("h: ");
		sb.append(hours);
		sb.append(", ");
		sb.append("m: ");
		sb.append(minutes);
		sb.append(", ");
		sb.append("s: ");
		sb.append(seconds);
		sb.append(", ");
		sb.append("ms: ");
		sb.append(milliseconds);
		return sb.toString();
	}

	/**
	 * The days part appears only when days is positive. Hours, minutes and seconds follow,
	 * separated by colons, then milliseconds after a dot.
	 */
	public String getFullTimeString() {

		StringBuilder d = new StringBuilder();
		
		if (days > 0) {
			d.append(TimerUtils.twoDigits(days));
			d.append(":");
		}
		
        d.append(TimerUtils.twoDigits(hours));
        d.append(":");
        d.append(TimerUtils.twoDigits(minutes));
        d.append(":");
        d.append(TimerUtils.twoDigits(seconds));
        d.append(".");
        d.append(TimerUtils.threeDigits(milliseconds));
		
        return d.toString();
	}
	
	public String getTimeStringNoMillis() {

		StringBuilder d = new StringBuilder();		
		
		if (days > 0) {
			d.append(TimerUtils.twoDigits(days));
			d.append(":");
		}
		
        d.append(TimerUtils.twoDigits(hours));
        d.append(":");
        d.append(TimerUtils.twoDigits(minutes));
        d.append(":");
        d.append(TimerUtils.twoDigits(seconds));
		
        return d.toString();
	}	
	
	/**
	 * Builds the same string as getTimeStringNoMillis.
	 */
	public String getShortTimeString() {
		
		StringBuilder d = new StringBuilder();		
				
		if (days > 0) {
			d.append(TimerUtils.twoDigits(days));
			d.append(":");
		}
		
        d.append(TimerUtils.twoDigits(hours));
        d.append(":");
        d.append(TimerUtils.twoDigits(minutes));
        d.append(":");
        d.append(TimerUtils.twoDigits(seconds));
		
        return d.toString();
	}
}
