/*
 * Lists timer filters whose numeric values follow the kind codes in TimerUtils.buildNotification
 * (0 countdown, 1 alarm, 2 chronometer), with -1 for no filter, and maps each to a localized label
 * string.
 */
package com.velrodor.timerwidgets.timing;

import android.content.Context;

import com.velrodor.timerwidgets.StringResourceIds;

public enum TimerFilter {
	COUNTDOWN(0),
	ALARM(1),
	CHRONOMETER(2),	
	ALL_TIMERS(-1);
	
	public int value;

	TimerFilter(int value) {
		this.value = value;
	}
	
	public String getLabel(Context ctx) {
		switch (this) {
		case COUNTDOWN:
			return ctx.getString(StringResourceIds.timer_filter_countdown);
		case ALARM:
			return ctx.getString(StringResourceIds.timer_filter_alarm);
		case CHRONOMETER:
			return ctx.getString(StringResourceIds.timer_filter_chronometer);
		case ALL_TIMERS:
			return ctx.getString(StringResourceIds.timer_filter_all_timers);
		}
		
		return "";
	}

}
