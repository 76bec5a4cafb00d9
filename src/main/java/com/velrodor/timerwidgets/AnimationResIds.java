/*
 * Fourteen int constants, one for each named slide or fade animation, whose values run
 * consecutively from 2130968576 at down_to_up to 2130968589 at up_to_down in declaration order, so
 * no two share a value.
 */
package com.velrodor.timerwidgets;

/**
 * Animation resource ids.
 */
public final class AnimationResIds {
	public static final int down_to_up = 2130968576;
	public static final int fade_in = 2130968577;
	public static final int fade_in_10 = 2130968578;
	public static final int fade_in_20 = 2130968579;
	public static final int fade_in_30 = 2130968580;
	public static final int fade_in_40 = 2130968581;
	public static final int fade_in_50 = 2130968582;
	public static final int fade_in_60 = 2130968583;
	public static final int fade_out = 2130968584;
	public static final int left_to_right_in = 2130968585;
	public static final int left_to_right_out = 2130968586;
	public static final int right_to_left_in = 2130968587;
	public static final int right_to_left_out = 2130968588;
	public static final int up_to_down = 2130968589;
}
