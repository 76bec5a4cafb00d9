/*
 * Fifty-eight int constants for named colors, shadows and states, whose values fill 2131427328 to
 * 2131427385 with none repeated. They are listed by name, so neighbours in the listing are often
 * far apart by value, and as compile-time constants they are inlined into each referencing class.
 */
package com.velrodor.timerwidgets;

/**
 * Color resource ids.
 */
public final class ColorResIds {
	/**
	 * The six abs__ background and bright-foreground constants take the lowest values, 2131427328
	 * to 2131427333, while the abs__primary_text_ entries sit near the top at 2131427381 to
	 * 2131427384.
	 */
	public static final int abs__background_holo_dark = 2131427328;
	public static final int abs__background_holo_light = 2131427329;
	public static final int abs__bright_foreground_disabled_holo_dark = 2131427332;
	public static final int abs__bright_foreground_disabled_holo_light = 2131427333;
	public static final int abs__bright_foreground_holo_dark = 2131427330;
	public static final int abs__bright_foreground_holo_light = 2131427331;
	public static final int abs__primary_text_disable_only_holo_dark = 2131427381;
	public static final int abs__primary_text_disable_only_holo_light = 2131427382;
	public static final int abs__primary_text_holo_dark = 2131427383;
	public static final int abs__primary_text_holo_light = 2131427384;
	public static final int alarm_timer_frame_default_color = 2131427352;
	public static final int android_text_secondary_color = 2131427355;
	public static final int black = 2131427344;
	public static final int blu = 2131427346;
	public static final int blu_theme_back_color = 2131427350;
	public static final int blu_transparent = 2131427345;
	/**
	 * checked_day and checked_day_shadow are consecutive values, as are selected_day and
	 * selected_day_shadow at 2131427369 and 2131427370.
	 */
	public static final int checked_day = 2131427364;
	public static final int checked_day_shadow = 2131427365;
	public static final int chronometer_timer_frame_default_color = 2131427354;
	public static final int countdown_timer_frame_default_color = 2131427353;
	public static final int counter = 2131427341;
	public static final int counter_shadow = 2131427342;
	public static final int customize_marker = 2131427378;
	public static final int customize_marker_shadow = 2131427379;
	/**
	 * By value the deselected_day group runs base, widget, shadow (2131427366, 2131427367,
	 * 2131427368), unlike the listing here, and unchecked_day repeats that order at 2131427361 to
	 * 2131427363.
	 */
	public static final int deselected_day = 2131427366;
	public static final int deselected_day_shadow = 2131427368;
	public static final int deselected_day_widget = 2131427367;
	public static final int fragment_background_color_dark = 2131427359;
	public static final int fragment_background_color_light = 2131427358;
	public static final int holo_blu = 2131427377;
	public static final int hour_font = 2131427371;
	public static final int hour_shadow_font = 2131427372;
	public static final int list_row_deselected = 2131427357;
	public static final int list_row_marker_color = 2131427351;
	public static final int list_row_selected = 2131427356;
	public static final int pressed_darktimerwidgets = 2131427380;
	public static final int pressed_row_feedback = 2131427376;
	public static final int red = 2131427343;
	public static final int selected_day = 2131427369;
	public static final int selected_day_shadow = 2131427370;
	/**
	 * selectors holds the largest value in the class, 2131427385.
	 */
	public static final int selectors = 2131427385;
	public static final int semi_transparent = 2131427348;
	public static final int textview_color_hint = 2131427360;
	public static final int textview_current_date_background = 2131427375;
	public static final int textview_current_time_background = 2131427374;
	public static final int textview_title_background = 2131427373;
	/**
	 * By value the timer status colors run border, on, off (2131427336 to 2131427338), with
	 * timer_title and its shadow next at 2131427339 and 2131427340.
	 */
	public static final int timer_status_border = 2131427336;
	public static final int timer_status_off = 2131427338;
	public static final int timer_status_on = 2131427337;
	public static final int timer_title = 2131427339;
	public static final int timer_title_shadow = 2131427340;
	public static final int transparent = 2131427347;
	public static final int unchecked_day = 2131427361;
	public static final int unchecked_day_shadow = 2131427363;
	public static final int unchecked_day_widget = 2131427362;
	public static final int watch_activity_background_color = 2131427335;
	public static final int white = 2131427334;
	public static final int yellow = 2131427349;
}
