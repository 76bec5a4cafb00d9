/*
 * Pairs a weekday with whether a repeat schedule enables it; buildWeek returns seven entries,
 * Sunday through Saturday, each read from the same array at the time of the call.
 */
package com.velrodor.timerwidgets.timing;

import java.util.ArrayList;

public class WeekdaySelection {
	public Weekday day;
	public boolean enabled = false;
	
	public WeekdaySelection(Weekday day, char[] enableMap) {
		this.day = day;
		enabled = day.isEnabled(enableMap);
	}
	
	public static ArrayList buildWeek(char[] repeat) {
		ArrayList week = new ArrayList();
		week.add(new WeekdaySelection(Weekday.DOMENICA, repeat));
		week.add(new WeekdaySelection(Weekday.LUNEDI, repeat));
		week.add(new WeekdaySelection(Weekday.MARTEDI, repeat));
		week.add(new WeekdaySelection(Weekday.MERCOLEDI, repeat));
		week.add(new WeekdaySelection(Weekday.GIOVEDI, repeat));
		week.add(new WeekdaySelection(Weekday.VENERDI, repeat));
		week.add(new WeekdaySelection(Weekday.SABATO, repeat));
		return week;
	}
}
