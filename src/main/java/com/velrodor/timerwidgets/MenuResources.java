/*
 * Names seven menu constants, 2131755008 to 2131755014, rising by one per line in name order.
 * Their literal values are copied into callers at compile time.
 */
package com.velrodor.timerwidgets;

public final class MenuResources {
	public static final int activity_with_swipable_list_menu = 2131755008;
	public static final int chronology_activity_not_in_set_mode = 2131755009;
	public static final int tutorial_activity_menu = 2131755010;
	public static final int watch_activity_menu = 2131755011;
	public static final int watch_activity_menu_filter_disabled = 2131755012;
	public static final int watch_activity_menu_with_add_option = 2131755013;
	public static final int watch_activity_menu_with_add_option_and_filter_disabled = 2131755014;
}
