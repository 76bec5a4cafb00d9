/*
 * Twenty-seven int constants, declared in name order rather than value order, whose values fill
 * 2131623936 through 2131623962 with no value repeated. Each is a static final int with a constant
 * initializer, so it is inlined into every class that reads it, and a changed value reaches only
 * callers that are recompiled.
 */
package com.velrodor.timerwidgets;

/**
 * Array resource ids.
 */
public final class ArrayResIds {
	/**
	 * The four action_related_to_proximity_sensor constants occupy 2131623953 to 2131623956, with
	 * the two preview_activity ids at 2131623953 and 2131623954, below the plain _values and
	 * _entries_values at 2131623955 and 2131623956.
	 */
	public static final int action_related_to_proximity_sensor_entries_values = 2131623956;
	public static final int action_related_to_proximity_sensor_preview_activity_entries_values = 2131623954;
	public static final int action_related_to_proximity_sensor_preview_activity_values = 2131623953;
	public static final int action_related_to_proximity_sensor_values = 2131623955;
	/**
	 * The three days_ constants run opposite to their listing: days_veryshort is 2131623936,
	 * days_short one more and days_long two more, the smallest values in the class.
	 */
	public static final int days_long = 2131623938;
	public static final int days_short = 2131623937;
	public static final int days_veryshort = 2131623936;
	public static final int drawer_icons = 2131623948;
	public static final int drawer_subtitles = 2131623947;
	public static final int drawer_titles = 2131623946;
	public static final int free_hands_max_minutes_values = 2131623950;
	public static final int incremental_volume_duration_real_values = 2131623943;
	public static final int incremental_volume_duration_values_displayed = 2131623944;
	public static final int minute_increment_values = 2131623949;
	public static final int minutes_increment_rate_entries = 2131623959;
	public static final int minutes_increment_rate_values = 2131623960;
	public static final int notification_entries = 2131623957;
	public static final int notification_entries_values = 2131623958;
	public static final int notification_type_real_values = 2131623939;
	public static final int notification_type_values_displayed = 2131623940;
	public static final int plus_values = 2131623945;
	public static final int refresh_chronometer_real_values = 2131623951;
	public static final int refresh_chronometer_values_displayed = 2131623952;
	public static final int refresh_notification_real_values = 2131623941;
	public static final int refresh_notification_values_displayed = 2131623942;
	public static final int start_up_speed_entries = 2131623961;
	public static final int start_up_speed_values = 2131623962;
}
