/*
 * Maps Calendar day-of-week numbers to weekday constants and reads or writes a seven-character
 * repeat schedule, where index dayNumber - 1 holds each day's '0' or '1', with Sunday at 0.
 * Localized names come from string arrays indexed the same way.
 */
package com.velrodor.timerwidgets.timing;

import android.content.Context;

import com.velrodor.timerwidgets.ArrayResIds;

import java.util.Calendar;

public enum Weekday {
	DOMENICA(1),
	LUNEDI(2),
	MARTEDI(3),
	MERCOLEDI(4),
	GIOVEDI(5),
	VENERDI(6),
	SABATO(7);
	
	public final int dayNumber;
	private String shortName;
	private String longName;
	
	Weekday(int dayNumber) {
		shortName = null;
		longName = null;
		this.dayNumber = dayNumber;
	}
	
	
	public static Weekday today() {
		return Weekday.fromCalendarDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
	}

	public static Weekday fromMillis(long timeToInspect) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(timeToInspect);
		return Weekday.fromCalendarDay(c.get(Calendar.DAY_OF_WEEK));
	}
	
	/**
	 * Values outside Calendar.SUNDAY to Calendar.SATURDAY return null.
	 */
	public static Weekday fromCalendarDay(int day) {
		Weekday day2ret = null;
		switch (day) {
		case Calendar.SUNDAY:
			day2ret = DOMENICA;
			break;
		case Calendar.MONDAY:
			day2ret =  LUNEDI;
			break;
		case Calendar.TUESDAY:
			day2ret =  MARTEDI;
			break;
		case Calendar.WEDNESDAY:
			day2ret = MERCOLEDI;
			break;
		case Calendar.THURSDAY:
			day2ret = GIOVEDI;
			break;
		case Calendar.FRIDAY:
			day2ret = VENERDI;
			break;
		case Calendar.SATURDAY:
			day2ret = SABATO;
			break;
		}
		
		return day2ret;
	}
	
	public static int daysUntilNextEnabled(Weekday startingFrom, char[] repeat) {
		// Starts at index dayNumber, which is the next day, and wraps after Saturday; e.g. Friday
		// with only Monday enabled checks Saturday and Sunday, then returns 3. With only today
		// enabled it returns 7.
		int daysUntilNextEnabled = 1;
		int dayToCheck = startingFrom.dayNumber;
		do {
			if (dayToCheck == 7)
				dayToCheck = 0;
			
			if (repeat[dayToCheck] == '1')
				break;
			
			dayToCheck++;
			daysUntilNextEnabled++;
		} while (true);
		
		return daysUntilNextEnabled;
	}

	public boolean isEnabled(char[] repeat) {
		return repeat[dayNumber - 1] == '1';
	}
	
	public char[] enable(char[] repeat) {
		// Changes the given array in place and returns that same array.
		repeat[dayNumber - 1] = '1';
		return repeat;
	}
	
	public char[] disable(char[] repeat) {
		repeat[dayNumber - 1] = '0';
		return repeat;
	}
	
	private String loadLabel(Context context, int size) {
		// size 0 loads the long name and any other value the short one, reading the resources on
		// every call.
		if (size == 0) {
			longName = context.getResources().getStringArray(ArrayResIds.days_long)[dayNumber - 1];
			return longName;
		} else {
			shortName = context.getResources().getStringArray(ArrayResIds.days_short)[dayNumber - 1];
			return shortName;
		}
	}
	
	public String getLabel(Context context) {
		return loadLabel(context, 0);
	}
}
