/*
 * Two plural constants, 2131689472 and 2131689473, whose values are copied into callers at compile
 * time.
 */
package com.velrodor.timerwidgets;

public final class PluralResources {
	public static final int minutes_tick = 2131689472;
	public static final int timer_set_minutes_count = 2131689473;
}
