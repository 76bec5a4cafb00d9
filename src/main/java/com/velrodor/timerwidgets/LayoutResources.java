/*
 * Names 62 int constants that, unlike those in IdResources, rise by exactly one per line in name
 * order, from 2130903040 to 2130903101. As literal static finals they are copied into each class
 * that uses them when that class is compiled.
 */
package com.velrodor.timerwidgets;

/**
 * Holds only static fields, so instances would carry no data, and final, so it cannot be
 * subclassed.
 */
public final class LayoutResources {
	/**
	 * The 21 abs__ names take 2130903040 to 2130903060. Keeping the one-step sequence while adding
	 * a name in the middle would change every later value, and classes built against the old
	 * numbers keep them until rebuilt.
	 */
	public static final int abs__action_bar_home = 2130903040;
	public static final int abs__action_bar_tab = 2130903041;
	public static final int abs__action_bar_tab_bar_view = 2130903042;
	public static final int abs__action_bar_title_item = 2130903043;
	public static final int abs__action_menu_item_layout = 2130903044;
	public static final int abs__action_menu_layout = 2130903045;
	public static final int abs__action_mode_bar = 2130903046;
	public static final int abs__action_mode_close_item = 2130903047;
	public static final int abs__activity_chooser_view = 2130903048;
	public static final int abs__activity_chooser_view_list_item = 2130903049;
	public static final int abs__list_menu_item_checkbox = 2130903050;
	public static final int abs__list_menu_item_icon = 2130903051;
	public static final int abs__list_menu_item_radio = 2130903052;
	public static final int abs__popup_menu_item_layout = 2130903053;
	public static final int abs__screen_action_bar = 2130903054;
	public static final int abs__screen_action_bar_overlay = 2130903055;
	public static final int abs__screen_simple = 2130903056;
	public static final int abs__screen_simple_overlay_action_mode = 2130903057;
	public static final int abs__search_dropdown_item_icons_2line = 2130903058;
	public static final int abs__search_view = 2130903059;
	public static final int abs__simple_dropdown_hint = 2130903060;
	/**
	 * The activity_ names take 2130903061 to 2130903068, with activity_chronometer_laps first.
	 */
	public static final int activity_chronometer_laps = 2130903061;
	public static final int activity_customize_timer = 2130903062;
	public static final int activity_notification = 2130903063;
	public static final int activity_show_list = 2130903064;
	public static final int activity_theme_picker = 2130903065;
	public static final int activity_timer_watch_drawer = 2130903066;
	public static final int activity_tutorial = 2130903067;
	public static final int activity_tutorial_detail = 2130903068;
	public static final int ambilwarna_dialog = 2130903069;
	public static final int ambilwarna_pref_widget = 2130903070;
	public static final int changelogrow_layout = 2130903071;
	public static final int changelogrowheader_layout = 2130903072;
	public static final int dialog_about = 2130903073;
	public static final int dialog_alarm_recurrence_set = 2130903074;
	public static final int dialog_changelog = 2130903075;
	public static final int dialog_countdown_time_picker = 2130903076;
	public static final int dialog_laps = 2130903077;
	public static final int dialog_message = 2130903078;
	public static final int dialog_set_from_chronology = 2130903079;
	public static final int dialog_timer_picker = 2130903080;
	public static final int dialog_title_set = 2130903081;
	public static final int fragment_notification = 2130903082;
	public static final int fragment_timer_list = 2130903083;
	public static final int list_row_alarm_history = 2130903084;
	public static final int list_row_chronometer_history = 2130903085;
	public static final int list_row_chronometer_lap = 2130903086;
	public static final int list_row_countdown_history = 2130903087;
	public static final int list_row_day_checkbox = 2130903088;
	public static final int list_row_drawer_item = 2130903089;
	public static final int list_row_drawer_topic = 2130903090;
	public static final int list_row_timer_picker = 2130903091;
	/**
	 * main sits at 2130903092 between list_row_timer_picker and the master_ group.
	 */
	public static final int main = 2130903092;
	/**
	 * The six master_ names take 2130903093 to 2130903098, alternating frame and widget entries
	 * for alarm, chronometer and countdown.
	 */
	public static final int master_alarm_frame_default = 2130903093;
	public static final int master_alarm_widget_2x4_default = 2130903094;
	public static final int master_chronometer_frame_default = 2130903095;
	public static final int master_chronometer_widget_1x4_default = 2130903096;
	public static final int master_countdown_frame_default = 2130903097;
	public static final int master_countdown_widget_1x4_default = 2130903098;
	public static final int seek_bar_preference = 2130903099;
	public static final int sherlock_spinner_dropdown_item = 2130903100;
	/**
	 * sherlock_spinner_item holds the highest value here, 2130903101.
	 */
	public static final int sherlock_spinner_item = 2130903101;
}
