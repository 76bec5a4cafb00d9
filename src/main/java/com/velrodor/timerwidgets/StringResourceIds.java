/*
 * Gives each string entry a named int so that other code can refer to it by name instead of by
 * number. Most fields take their value in the declaration, which makes them compile-time constants
 * that the Java compiler copies into every class that uses them. The rest are blank finals that
 * the static block at the end fills in once, so callers read them at run time after this class has
 * been initialized. The class holds no mutable state and has no methods, and the declaration order
 * by name says nothing about the numeric order of the values.
 */
package com.velrodor.timerwidgets;

/**
 * Declared final so it cannot be subclassed; with no constructor written, Java supplies a public
 * no-argument one, but an instance would carry nothing because every field is static.
 */
public final class StringResourceIds
{
	/**
	 * The abs__ entries hold a contiguous run from 2131230726 to 2131230738, but their order by
	 * name differs from their order by value: the searchview_description group runs search
	 * 2131230734, query 2131230735, clear 2131230736, submit 2131230737, voice 2131230738.
	 */
	public static final int abs__action_bar_home_description = 2131230726;
	public static final int abs__action_bar_up_description = 2131230727;
	public static final int abs__action_menu_overflow_description = 2131230728;
	public static final int abs__action_mode_done = 2131230729;
	public static final int abs__activity_chooser_view_see_all = 2131230730;
	public static final int abs__activitychooserview_choose_application = 2131230731;
	public static final int abs__searchview_description_clear = 2131230736;
	public static final int abs__searchview_description_query = 2131230735;
	public static final int abs__searchview_description_search = 2131230734;
	public static final int abs__searchview_description_submit = 2131230737;
	public static final int abs__searchview_description_voice = 2131230738;
	public static final int abs__shareactionprovider_share_with = 2131230732;
	public static final int abs__shareactionprovider_share_with_application = 2131230733;
	/**
	 * A field with its value in the declaration is a constant expression. It can be a switch case
	 * label, and the compiler copies its number into callers, so a changed value here reaches a
	 * caller only when that caller is recompiled.
	 */
	public static final int action_add_timer = 2131230887;
	/**
	 * Has no value here, so it is a blank final that the static block must assign exactly once, or
	 * the class fails to compile. It is not a constant expression, so it cannot be a case label,
	 * and callers read it from this class at run time. Its value 2131230898 sits between
	 * action_set_from_chronology (2131230897) and action_set_repeating (2131230899), so a number's
	 * position does not decide which form a field takes.
	 */
	public static final int action_choose_ringtone;
	public static final int action_chronometer_chronology = 2131230892;
	public static final int action_customize_timer;
	public static final int action_delete_timer;
	public static final int action_filter = 2131230888;
	public static final int action_filter_all = 2131230889;
	public static final int action_help = 2131230891;
	public static final int action_pick_theme = 2131230896;
	public static final int action_preview_off = 2131230894;
	public static final int action_preview_on;
	/**
	 * The proximity sensor entries form an ordered block: close_app 2131231027, do_nothing
	 * 2131231028 and stop_notification 2131231029 come before key 2131231030, title 2131231031,
	 * summary 2131231032, dialog_title 2131231033 and default_value 2131231034. The
	 * preview_activity set just below them runs key, title, summary, dialog_title, default_value
	 * from 2131231022 to 2131231026.
	 */
	public static final int action_related_to_proximity_sensor_close_app = 2131231027;
	public static final int action_related_to_proximity_sensor_default_value = 2131231034;
	public static final int action_related_to_proximity_sensor_dialog_title = 2131231033;
	public static final int action_related_to_proximity_sensor_do_nothing = 2131231028;
	public static final int action_related_to_proximity_sensor_key = 2131231030;
	public static final int action_related_to_proximity_sensor_preview_activity_default_value = 2131231026;
	public static final int action_related_to_proximity_sensor_preview_activity_dialog_title = 2131231025;
	public static final int action_related_to_proximity_sensor_preview_activity_key = 2131231022;
	public static final int action_related_to_proximity_sensor_preview_activity_summary = 2131231024;
	public static final int action_related_to_proximity_sensor_preview_activity_title = 2131231023;
	public static final int action_related_to_proximity_sensor_stop_notification = 2131231029;
	public static final int action_related_to_proximity_sensor_summary = 2131231032;
	public static final int action_related_to_proximity_sensor_title = 2131231031;
	public static final int action_set_from_chronology = 2131230897;
	public static final int action_set_repeating = 2131230899;
	public static final int action_settings = 2131230886;
	public static final int action_tutorial = 2131230890;
	public static final int action_update_repeating = 2131230901;
	public static final int action_update_time = 2131230902;
	public static final int action_update_title = 2131230900;
	/**
	 * The activity_chronology and activity_chronometer values form one consecutive run split
	 * across both forms: set_subtitle 2131230868 and show_subtitle 2131230869 are inline, subtitle
	 * 2131230870 through chronometer_chronology 2131230873 are set in the static block, and laps
	 * 2131230874 is inline again.
	 */
	public static final int activity_chronology_alarm_timer_type_title;
	public static final int activity_chronology_countdown_timer_type_title;
	public static final int activity_chronology_set_subtitle = 2131230868;
	public static final int activity_chronology_show_subtitle = 2131230869;
	public static final int activity_chronology_subtitle;
	public static final int activity_chronometer_chronology;
	public static final int activity_chronometer_laps = 2131230874;
	public static final int activity_settings = 2131230866;
	public static final int activity_tutorial = 2131230867;
	public static final int add_timer_from_widget_view_message;
	public static final int add_timer_from_widget_view_neutral_button_text;
	public static final int add_timer_from_widget_view_title;
	public static final int alarm_moved;
	public static final int alarm_recurrence_set_dialog_title;
	public static final int alarm_set;
	/**
	 * The two timer description entries sit just after the counter constants:
	 * countdown_timer_description is 2131231107 and alarm_timer_description is 2131231108, the
	 * reverse of their order by name.
	 */
	public static final int alarm_timer_description = 2131231108;
	public static final int alarm_widget_name;
	public static final int alarm_with_recurrence = 2131230758;
	public static final int alarm_without_recurrence = 2131230759;
	public static final int app_name = 2131230725;
	/**
	 * The dialog buttons are adjacent: button_ok 2131230904, button_cancel 2131230905, button_save
	 * 2131230906, followed by start_time_not_valid at 2131230907.
	 */
	public static final int button_cancel = 2131230905;
	public static final int button_choose_color = 2131230771;
	public static final int button_choose_day = 2131230775;
	public static final int button_choose_ringtone = 2131230779;
	public static final int button_choose_time = 2131230772;
	/**
	 * The customization buttons run from button_default_color 2131230770 to button_default_volume
	 * 2131230780 in screen-like order: color, time, week end, week day, day, notification type,
	 * ringtone, listen, choose ringtone, volume.
	 */
	public static final int button_default_color = 2131230770;
	public static final int button_default_notification_type = 2131230776;
	public static final int button_default_ringtone = 2131230777;
	public static final int button_default_volume = 2131230780;
	/**
	 * The alarm and timer action buttons share the run 2131230747 to 2131230755: enable, disable,
	 * move, set, start, pause, stop, set from history, reset. snooze_countdown (2131230756) and
	 * snooze_alarm (2131230757) follow directly.
	 */
	public static final int button_disable_alarm = 2131230748;
	public static final int button_enable_alarm = 2131230747;
	public static final int button_listen_ringtone = 2131230778;
	public static final int button_move_alarm = 2131230749;
	public static final int button_ok = 2131230904;
	public static final int button_pause_timer = 2131230752;
	public static final int button_reset = 2131230755;
	public static final int button_save = 2131230906;
	public static final int button_set_from_history = 2131230754;
	public static final int button_set_timer = 2131230750;
	public static final int button_start_timer = 2131230751;
	public static final int button_stop_timer = 2131230753;
	public static final int button_week_day = 2131230774;
	public static final int button_week_end = 2131230773;
	/**
	 * The changelog entries hold the lowest values in the class, 2131230720 through 2131230723,
	 * with internal_error_parsing first and row_bulletpoint last.
	 */
	public static final int changelog_header_version = 2131230722;
	public static final int changelog_internal_error_internet_connection = 2131230721;
	public static final int changelog_internal_error_parsing = 2131230720;
	public static final int changelog_row_bulletpoint = 2131230723;
	/**
	 * The chronology entries pair up across two runs. Titles go countdown 2131230843, chronometer
	 * 2131230844, alarm 2131230845, and subtitles repeat that order from 2131230854. The
	 * other_settings, other_help, info and play_store titles and subtitles continue each run in
	 * the same order.
	 */
	public static final int chronology_alarm_subtitle = 2131230856;
	public static final int chronology_alarm_title = 2131230845;
	public static final int chronology_chronometer_subtitle = 2131230855;
	public static final int chronology_chronometer_title = 2131230844;
	public static final int chronology_countdown_subtitle = 2131230854;
	public static final int chronology_countdown_title = 2131230843;
	public static final int chronometer_running_cannot_be_deleted;
	public static final int chronometer_widget_name;
	public static final int confirm_timer_cancellation_message;
	public static final int confirm_timer_cancellation_negative_button;
	public static final int confirm_timer_cancellation_positive_button;
	public static final int confirm_timer_cancellation_title;
	public static final int countdown_timer_description = 2131231107;
	public static final int countdown_widget_name;
	/**
	 * The counter formatting entries form one block: counter_separator 2131231100,
	 * counter_milliseconds_separator 2131231101, then hour, minute and second markers at
	 * 2131231102 to 2131231104.
	 */
	public static final int counter_milliseconds_separator = 2131231101;
	public static final int counter_separator = 2131231100;
	/**
	 * The placeholders (day 2131231109 through millisecond 2131231113) and separators (day_hour
	 * 2131231114 through second_millisecond 2131231117) are all blank finals, and each set follows
	 * unit order, not name order.
	 */
	public static final int day_hour_separator;
	public static final int day_placeholder;
	/**
	 * Each weekday form is a run of seven: veryshort 2131230783 to 2131230789, short 2131230790 to
	 * 2131230796, long 2131230797 to 2131230803. For N from 1 to 7 the shown values give
	 * days_N_short = 2131230790 + (N - 1); for example, days_3_short = 2131230790 + 2 =
	 * 2131230792. Nothing here enforces that spacing, so code that names each field stays right if
	 * a value moves, and offset arithmetic does not.
	 */
	public static final int days_1_long = 2131230797;
	public static final int days_1_short = 2131230790;
	public static final int days_1_veryshort = 2131230783;
	public static final int days_2_long = 2131230798;
	public static final int days_2_short = 2131230791;
	public static final int days_2_veryshort = 2131230784;
	public static final int days_3_long = 2131230799;
	public static final int days_3_short = 2131230792;
	public static final int days_3_veryshort = 2131230785;
	public static final int days_4_long = 2131230800;
	public static final int days_4_short = 2131230793;
	public static final int days_4_veryshort = 2131230786;
	public static final int days_5_long = 2131230801;
	public static final int days_5_short = 2131230794;
	public static final int days_5_veryshort = 2131230787;
	public static final int days_6_long = 2131230802;
	public static final int days_6_short = 2131230795;
	public static final int days_6_veryshort = 2131230788;
	public static final int days_7_long = 2131230803;
	public static final int days_7_short = 2131230796;
	public static final int days_7_veryshort = 2131230789;
	/**
	 * days_today (2131230804) and days_tomorrow (2131230805) continue straight after days_7_long
	 * (2131230803), though both are set in the static block.
	 */
	public static final int days_today;
	public static final int days_tomorrow;
	/**
	 * The default text view values run from alarm_date 2131231090 to countdown_time 2131231098.
	 * Within that range the date entries follow the timer types, with chronometer 2131231091 and
	 * countdown 2131231092, and then the countdown no_day and with_day variants (2131231093,
	 * 2131231094) come before the chronometer ones (2131231095, 2131231096).
	 */
	public static final int default_alarm_date_text_view_value;
	public static final int default_alarm_time_text_view_value;
	public static final int default_chronometer_date_no_day_text_view_value;
	public static final int default_chronometer_date_text_view_value;
	public static final int default_chronometer_date_with_day_text_view_value;
	public static final int default_countdown_date_no_day_text_view_value;
	public static final int default_countdown_date_text_view_value;
	public static final int default_countdown_date_with_day_text_view_value;
	public static final int default_countdown_time_text_view_value;
	public static final int default_database_row_title_when_not_set;
	/**
	 * The default counter values follow unit order, day 2131231085, hour 2131231086, minute
	 * 2131231087, second 2131231088, milliseconds 2131231089, even though milliseconds is declared
	 * before minute by name.
	 */
	public static final int default_day_counter_value = 2131231085;
	public static final int default_hour_counter_value = 2131231086;
	public static final int default_milliseconds_counter_value = 2131231089;
	public static final int default_minute_counter_value = 2131231087;
	public static final int default_notification_type_label;
	public static final int default_second_counter_value = 2131231088;
	public static final int default_timer_title_value_big = 2131231106;
	public static final int default_timer_title_value_small = 2131231105;
	public static final int default_value_next_notification = 2131231099;
	public static final int dialog_add_new_timer;
	public static final int dialog_changelog_message = 2131230946;
	public static final int dialog_changelog_neutral_button = 2131230947;
	public static final int dialog_changelog_title = 2131230945;
	public static final int dialog_info_message;
	public static final int dialog_info_neutral_button;
	public static final int dialog_info_title;
	public static final int drawer_close;
	public static final int drawer_open;
	/**
	 * Each on/off preference block here runs key, title, summary_on, summary_off.
	 * enable_free_hands_timer_set adds its category just before them (2131231043 to 2131231047),
	 * and enable_preview_for_new_widget adds default_value after them (2131230989 to 2131230993).
	 */
	public static final int enable_free_hands_timer_category = 2131231043;
	public static final int enable_free_hands_timer_set_key = 2131231044;
	public static final int enable_free_hands_timer_set_summary_off = 2131231047;
	public static final int enable_free_hands_timer_set_summary_on = 2131231046;
	public static final int enable_free_hands_timer_set_title = 2131231045;
	public static final int enable_multiple_snooze_key = 2131231035;
	public static final int enable_multiple_snooze_summary_off = 2131231038;
	public static final int enable_multiple_snooze_summary_on = 2131231037;
	public static final int enable_multiple_snooze_title = 2131231036;
	public static final int enable_preview_for_new_widget_default_value = 2131230993;
	public static final int enable_preview_for_new_widget_key = 2131230989;
	public static final int enable_preview_for_new_widget_summary_off = 2131230992;
	public static final int enable_preview_for_new_widget_summary_on = 2131230991;
	public static final int enable_preview_for_new_widget_title = 2131230990;
	public static final int enable_snooze_only_for_alarm_key = 2131231039;
	public static final int enable_snooze_only_for_alarm_summary_off = 2131231042;
	public static final int enable_snooze_only_for_alarm_summary_on = 2131231041;
	public static final int enable_snooze_only_for_alarm_title = 2131231040;
	public static final int enable_volume_increase_key = 2131230984;
	/**
	 * Unlike the key (2131230984) and title (2131230985) around them, the two summaries are blank
	 * finals; they take 2131230986 for on and 2131230987 for off.
	 */
	public static final int enable_volume_increase_summary_off;
	public static final int enable_volume_increase_summary_on;
	public static final int enable_volume_increase_title = 2131230985;
	/**
	 * The notification panel entries run plus_1 to plus_4 at 2131230877 to 2131230880, then
	 * stop_notification 2131230881, silent 2131230882, and the notification and snooze markers at
	 * 2131230883 and 2131230884.
	 */
	public static final int frag_notification_button_plus_1 = 2131230877;
	public static final int frag_notification_button_plus_2 = 2131230878;
	public static final int frag_notification_button_plus_3 = 2131230879;
	public static final int frag_notification_button_plus_4 = 2131230880;
	public static final int frag_notification_button_silent = 2131230882;
	public static final int frag_notification_button_stop_notification = 2131230881;
	public static final int frag_notification_notification_marker = 2131230883;
	public static final int frag_notification_snooze_marker = 2131230884;
	/**
	 * These names are spelled free_fands, unlike the free_hands entries that follow; code must
	 * reference them exactly as written. Their values run speech_synthesis 2131231058, vibration
	 * 2131231059, beep 2131231060, beep_vibration 2131231061.
	 */
	public static final int free_fands_feedback_beep = 2131231060;
	public static final int free_fands_feedback_beep_vibration = 2131231061;
	public static final int free_fands_feedback_speech_synthesis = 2131231058;
	public static final int free_fands_feedback_vibration = 2131231059;
	/**
	 * The free_hands groups do not share one layout. max_minutes runs key, title, summary,
	 * dialog_title, default_value (2131231048 to 2131231052), while notification and
	 * start_up_delay put default_value before dialog_title. minutes_increment lists its fast,
	 * normal and slow choices (2131231067 to 2131231069) ahead of its key at 2131231070.
	 */
	public static final int free_hands_max_minutes_default_value = 2131231052;
	public static final int free_hands_max_minutes_dialog_title = 2131231051;
	public static final int free_hands_max_minutes_key = 2131231048;
	public static final int free_hands_max_minutes_summary = 2131231050;
	public static final int free_hands_max_minutes_title = 2131231049;
	public static final int free_hands_minutes_increment_default_value = 2131231074;
	public static final int free_hands_minutes_increment_dialog_title = 2131231073;
	public static final int free_hands_minutes_increment_fast = 2131231067;
	public static final int free_hands_minutes_increment_key = 2131231070;
	public static final int free_hands_minutes_increment_normal = 2131231068;
	public static final int free_hands_minutes_increment_rate_default_value = 2131231065;
	public static final int free_hands_minutes_increment_rate_dialog_title = 2131231066;
	public static final int free_hands_minutes_increment_rate_key = 2131231062;
	public static final int free_hands_minutes_increment_rate_summary = 2131231064;
	public static final int free_hands_minutes_increment_rate_title = 2131231063;
	public static final int free_hands_minutes_increment_slow = 2131231069;
	public static final int free_hands_minutes_increment_summary = 2131231072;
	public static final int free_hands_minutes_increment_title = 2131231071;
	public static final int free_hands_notification_default_value = 2131231056;
	public static final int free_hands_notification_dialog_title = 2131231057;
	public static final int free_hands_notification_key = 2131231053;
	public static final int free_hands_notification_summary = 2131231055;
	public static final int free_hands_notification_title = 2131231054;
	public static final int free_hands_start_up_delay_default_value = 2131231078;
	public static final int free_hands_start_up_delay_dialog_title = 2131231079;
	public static final int free_hands_start_up_delay_key = 2131231075;
	public static final int free_hands_start_up_delay_long = 2131231082;
	public static final int free_hands_start_up_delay_medium = 2131231081;
	public static final int free_hands_start_up_delay_short = 2131231080;
	public static final int free_hands_start_up_delay_summary = 2131231077;
	public static final int free_hands_start_up_delay_title = 2131231076;
	/**
	 * free_package_name (2131230739) and pro_package_name (2131230740) are neighbours, directly
	 * after the abs__ run ends at 2131230738.
	 */
	public static final int free_package_name = 2131230739;
	public static final int from_service_chronometer_start;
	/**
	 * The category entries are spread out: general 2131230952, notification 2131230957, widgets
	 * 2131230988, proximity_sensor 2131231021, enable_free_hands_timer 2131231043. Each one sits
	 * just before the keys of the settings that follow it in value.
	 */
	public static final int general_category = 2131230952;
	public static final int hello = 2131230724;
	public static final int hour_marker = 2131231102;
	public static final int hour_minute_separator;
	public static final int hour_placeholder;
	public static final int hours_minutes_seconds_marker = 2131230816;
	/**
	 * The icd entries fill 2131230910 to 2131230919 in the order timer_status, timer_type,
	 * preview, switch type, start, stop, chronology, pick, cancel, app; only the first two follow
	 * name order.
	 */
	public static final int icd_app_icon = 2131230919;
	public static final int icd_cancel_icon = 2131230918;
	public static final int icd_chronology_button = 2131230916;
	public static final int icd_pick_icon = 2131230917;
	public static final int icd_preview_button = 2131230912;
	public static final int icd_start_timer_button = 2131230914;
	public static final int icd_stop_timer_button = 2131230915;
	public static final int icd_switch_timer_type_button = 2131230913;
	public static final int icd_timer_status = 2131230910;
	public static final int icd_timer_type = 2131230911;
	/**
	 * incremental_volume_duration runs key 2131231010, title, summary, dialog_title, then six
	 * choices value_1 to value_6 at 2131231014 to 2131231019, and default_value last at
	 * 2131231020.
	 */
	public static final int incremental_volume_duration_default_value = 2131231020;
	public static final int incremental_volume_duration_dialog_title = 2131231013;
	public static final int incremental_volume_duration_key = 2131231010;
	public static final int incremental_volume_duration_summary = 2131231012;
	public static final int incremental_volume_duration_title = 2131231011;
	public static final int incremental_volume_duration_value_1 = 2131231014;
	public static final int incremental_volume_duration_value_2 = 2131231015;
	public static final int incremental_volume_duration_value_3 = 2131231016;
	public static final int incremental_volume_duration_value_4 = 2131231017;
	public static final int incremental_volume_duration_value_5 = 2131231018;
	public static final int incremental_volume_duration_value_6 = 2131231019;
	public static final int info_subtitle = 2131230859;
	public static final int info_title = 2131230848;
	/**
	 * The sixteen item_not_found entries, all set in the static block, cover 2131230817 to
	 * 2131230832. They are grouped by filter (no_filter, countdown, chronometer, alarm) and,
	 * inside each group, by mode (widget, app, running, all). For example, the countdown group
	 * starts at 2131230817 + 4 = 2131230821 for widget and ends at 2131230824 for all. The running
	 * countdown entry is named item_not_found_running_countdwon.
	 */
	public static final int item_not_found_all_alarm;
	public static final int item_not_found_all_chronometer;
	public static final int item_not_found_all_countdown;
	public static final int item_not_found_all_no_filter;
	public static final int item_not_found_app_alarm;
	public static final int item_not_found_app_chronometer;
	public static final int item_not_found_app_countdown;
	public static final int item_not_found_app_no_filter;
	public static final int item_not_found_running_alarm;
	public static final int item_not_found_running_chronometer;
	public static final int item_not_found_running_countdwon;
	public static final int item_not_found_running_no_filter;
	public static final int item_not_found_widget_alarm;
	public static final int item_not_found_widget_chronometer;
	public static final int item_not_found_widget_countdown;
	public static final int item_not_found_widget_no_filter;
	/**
	 * keep_screen_on_during_preview holds 2131230953 to 2131230956 in the order key, title,
	 * summary_on, summary_off, directly after general_category at 2131230952.
	 */
	public static final int keep_screen_on_during_preview_key = 2131230953;
	public static final int keep_screen_on_during_preview_summary_off = 2131230956;
	public static final int keep_screen_on_during_preview_summary_on = 2131230955;
	public static final int keep_screen_on_during_preview_title = 2131230954;
	/**
	 * label_alarm_enabled is 2131230781 and label_alarm_disabled is 2131230782; enabled comes
	 * first in value though disabled comes first by name.
	 */
	public static final int label_alarm_disabled;
	public static final int label_alarm_enabled;
	public static final int lap_time_inserted;
	public static final int marker_backgroung_color;
	/**
	 * The marker entries run title 2131230761, time, enabled, bar_color, backgroung_color,
	 * recurrence, notification_type, ringtone, volume 2131230769. backgroung_color alone is set in
	 * the static block, so it cannot be a case label while its neighbours can.
	 */
	public static final int marker_bar_color = 2131230764;
	public static final int marker_enabled = 2131230763;
	public static final int marker_notification_type = 2131230767;
	public static final int marker_recurrence = 2131230766;
	public static final int marker_ringtone = 2131230768;
	public static final int marker_time = 2131230762;
	public static final int marker_title = 2131230761;
	public static final int marker_volume = 2131230769;
	public static final int max_minutes_limit;
	public static final int millisecond_placeholder;
	public static final int minute_marker = 2131231103;
	public static final int minute_placeholder;
	public static final int minute_second_separator;
	/**
	 * The voice message entries span 2131230924 (title) to 2131230929 (neutral_button_text). Only
	 * no_chronology_voice_message_old, at 2131230925, is inline; the other five are blank finals.
	 */
	public static final int no_chronology_voice_message_old = 2131230925;
	public static final int no_chronology_voice_neutral_button_text;
	public static final int no_chronology_voice_no_set_mode_message;
	public static final int no_chronology_voice_title;
	public static final int no_chronometer_chronology_voice_message;
	public static final int no_chronometer_laps_voice_message;
	public static final int notification_bar_alarm_on;
	public static final int notification_bar_chronometer_content;
	public static final int notification_bar_chronometer_on;
	public static final int notification_bar_countdown_content;
	public static final int notification_bar_countdown_on;
	/**
	 * notification_type runs key 2131230969, title, summary, dialog_title, default_value
	 * 2131230973, with its three choices value_0 to value_2 at 2131230974 to 2131230976.
	 * notification_ringtone puts its key, 2131230977, before its title 2131230978 and summary
	 * 2131230979.
	 */
	public static final int notification_category = 2131230957;
	public static final int notification_ringtone_default_value;
	public static final int notification_ringtone_key;
	public static final int notification_ringtone_summary = 2131230979;
	public static final int notification_ringtone_title = 2131230978;
	public static final int notification_type_default_value = 2131230973;
	public static final int notification_type_dialog_title = 2131230972;
	public static final int notification_type_key = 2131230969;
	public static final int notification_type_summary = 2131230971;
	public static final int notification_type_title = 2131230970;
	public static final int notification_type_value_0;
	public static final int notification_type_value_1;
	public static final int notification_type_value_2;
	public static final int on_going_chronometer;
	public static final int other_help_subtitle = 2131230858;
	public static final int other_help_title = 2131230847;
	public static final int other_settings_subtitle = 2131230857;
	public static final int other_settings_title = 2131230846;
	public static final int play_store_subtitle = 2131230860;
	public static final int play_store_title = 2131230849;
	public static final int preview_off_message;
	public static final int preview_on_message;
	public static final int pro_package_name = 2131230740;
	public static final int proximity_sensor_category = 2131231021;
	public static final int proximity_sensor_enabled_only_for_alarms;
	/**
	 * refresh_chronometer runs key 2131230999, title, summary, dialog_title, six entry values at
	 * 2131231003 to 2131231008, and default_value 2131231009.
	 */
	public static final int refresh_chronometer_default_value = 2131231009;
	public static final int refresh_chronometer_dialog_title = 2131231002;
	/**
	 * entry_value_1 to entry_value_5 are blank finals but entry_value_6 is inline, so a switch
	 * over these six can use only value_6 as a case label. The others must be compared with if
	 * statements.
	 */
	public static final int refresh_chronometer_entry_value_1;
	public static final int refresh_chronometer_entry_value_2;
	public static final int refresh_chronometer_entry_value_3;
	public static final int refresh_chronometer_entry_value_4;
	public static final int refresh_chronometer_entry_value_5;
	public static final int refresh_chronometer_entry_value_6 = 2131231008;
	public static final int refresh_chronometer_key = 2131230999;
	public static final int refresh_chronometer_summary = 2131231001;
	public static final int refresh_chronometer_title = 2131231000;
	public static final int refresh_countdown_default_value = 2131230998;
	public static final int refresh_countdown_dialog_title = 2131230997;
	public static final int refresh_countdown_key = 2131230994;
	public static final int refresh_countdown_summary = 2131230996;
	public static final int refresh_countdown_title = 2131230995;
	public static final int refresh_notification_default_value = 2131230968;
	public static final int refresh_notification_dialog_title = 2131230961;
	/**
	 * In contrast to refresh_chronometer, every refresh_notification entry here is inline, with
	 * its six entry values at 2131230962 to 2131230967 between dialog_title and default_value.
	 */
	public static final int refresh_notification_entry_value_1 = 2131230962;
	public static final int refresh_notification_entry_value_2 = 2131230963;
	public static final int refresh_notification_entry_value_3 = 2131230964;
	public static final int refresh_notification_entry_value_4 = 2131230965;
	public static final int refresh_notification_entry_value_5 = 2131230966;
	public static final int refresh_notification_entry_value_6 = 2131230967;
	public static final int refresh_notification_key = 2131230958;
	public static final int refresh_notification_summary = 2131230960;
	public static final int refresh_notification_title = 2131230959;
	/**
	 * second_marker (2131231104) closes the hour, minute, second marker run that starts at
	 * hour_marker 2131231102.
	 */
	public static final int second_marker = 2131231104;
	public static final int second_millisecond_separator;
	public static final int second_placeholder;
	/**
	 * set_from_history_no_countdown is 2131230833 and set_from_history_no_alarm is 2131230834,
	 * placing them just after the item_not_found block that ends at 2131230832.
	 */
	public static final int set_from_history_no_alarm;
	public static final int set_from_history_no_countdown;
	public static final int set_time_dialog_title;
	public static final int snooze_alarm;
	public static final int snooze_countdown;
	public static final int start_time_not_valid;
	/**
	 * Several help and confirmation dialogs use back-to-back runs. swipe_list fills 2131230936 to
	 * 2131230941, starting with its title. dialog_info, dialog_changelog and
	 * confirm_timer_cancellation each take four or three values in title, message, button order
	 * from 2131230942 to 2131230951.
	 */
	public static final int swipe_list_chronometer_chronology_help_message;
	public static final int swipe_list_chronometer_lap_help_message = 2131230940;
	public static final int swipe_list_help_message;
	public static final int swipe_list_help_message_set_from_chronology = 2131230937;
	public static final int swipe_list_help_neutral_button_text;
	public static final int swipe_list_help_title;
	/**
	 * theme_picker_activity (2131230875) and theme_picker_frame_title (2131231124) share a prefix
	 * but lie far apart in value.
	 */
	public static final int theme_picker_activity = 2131230875;
	public static final int theme_picker_frame_title = 2131231124;
	public static final int timer_added_not_in_user_view;
	public static final int timer_cancelled;
	/**
	 * The filter entries order their types differently from item_not_found: all_timers 2131230835,
	 * chronometer 2131230836, countdown 2131230837, alarm 2131230838. Code that maps one family
	 * onto the other must match names, not positions.
	 */
	public static final int timer_filter_alarm;
	public static final int timer_filter_all_timers;
	public static final int timer_filter_chronometer;
	public static final int timer_filter_countdown;
	public static final int timer_list_mode_all_timers;
	public static final int timer_list_mode_app;
	public static final int timer_list_mode_running;
	/**
	 * The sub entries follow the same mode order as timer_list_mode_widgets (2131230839) through
	 * all_timers (2131230842): widgets 2131230850, app 2131230851, running 2131230852, all
	 * 2131230853.
	 */
	public static final int timer_list_mode_sub_all = 2131230853;
	public static final int timer_list_mode_sub_app = 2131230851;
	public static final int timer_list_mode_sub_running = 2131230852;
	public static final int timer_list_mode_sub_widgets = 2131230850;
	public static final int timer_list_mode_topic_chronology = 2131230862;
	public static final int timer_list_mode_topic_other = 2131230863;
	public static final int timer_list_mode_topic_timer = 2131230861;
	public static final int timer_list_mode_widgets;
	public static final int timer_watch_help_message;
	public static final int timer_watch_help_neutral_button_text;
	public static final int timer_watch_help_title;
	/**
	 * title_for_proximity_sensor_timer (2131230815) falls inside a run of short messages from
	 * lap_time_inserted 2131230809 to proximity_sensor_enabled_only_for_alarms 2131230814.
	 */
	public static final int title_for_proximity_sensor_timer;
	public static final int title_set_dialog_title;
	public static final int unable_to_move_on_an_alarm_due_to_alarm_not_running;
	public static final int unable_to_move_on_an_alarm_due_to_no_repeating_day = 2131230813;
	/**
	 * The volume entries run key 2131230981, title 2131230982, summary 2131230983, with no
	 * default_value field of their own.
	 */
	public static final int volume_key = 2131230981;
	public static final int volume_summary = 2131230983;
	public static final int volume_title = 2131230982;
	/**
	 * These three widget_name entries (alarm 2131230741, countdown 2131230742, chronometer
	 * 2131230743) are separate from alarm_widget_name, countdown_widget_name and
	 * chronometer_widget_name, which hold other values; the two sets are not interchangeable.
	 */
	public static final int widget_name_alarm = 2131230741;
	public static final int widget_name_chronometer = 2131230743;
	public static final int widget_name_countdown = 2131230742;
	/**
	 * All six refresh rate entries are blank finals, so none can be a case label. Their values run
	 * widget_refresh_rate_1 2131231118 to widget_refresh_rate_6 2131231123.
	 */
	public static final int widget_refresh_rate_1;
	public static final int widget_refresh_rate_2;
	public static final int widget_refresh_rate_3;
	public static final int widget_refresh_rate_4;
	public static final int widget_refresh_rate_5;
	public static final int widget_refresh_rate_6;
	/**
	 * widgets_category (2131230988) directly precedes the enable_preview_for_new_widget key at
	 * 2131230989.
	 */
	public static final int widgets_category = 2131230988;

	/**
	 * Java runs this block once, when the class is initialized. Reading an inline constant from
	 * another class does not start that, because its value is already copied into the caller;
	 * reading any field assigned below does. Each blank final must be assigned exactly once here;
	 * a missing or repeated assignment is a compile error.
	 */
	static
	{
		// The assignments are listed by name, not by value. Their order has no effect, because
		// none reads another field.
		action_choose_ringtone = 2131230898;
		action_customize_timer = 2131230903;
		action_delete_timer = 2131230893;
		action_preview_on = 2131230895;
		activity_chronology_alarm_timer_type_title = 2131230872;
		activity_chronology_countdown_timer_type_title = 2131230871;
		activity_chronology_subtitle = 2131230870;
		activity_chronometer_chronology = 2131230873;
		add_timer_from_widget_view_message = 2131230934;
		add_timer_from_widget_view_neutral_button_text = 2131230935;
		add_timer_from_widget_view_title = 2131230933;
		alarm_moved = 2131230745;
		alarm_recurrence_set_dialog_title = 2131230921;
		alarm_set = 2131230744;
		alarm_widget_name = 2131230865;
		chronometer_running_cannot_be_deleted = 2131230746;
		chronometer_widget_name = 2131230876;
		confirm_timer_cancellation_message = 2131230949;
		confirm_timer_cancellation_negative_button = 2131230951;
		confirm_timer_cancellation_positive_button = 2131230950;
		confirm_timer_cancellation_title = 2131230948;
		countdown_widget_name = 2131230864;
		// The separators and placeholders assigned here pair up by unit: day_placeholder
		// 2131231109 matches day_hour_separator 2131231114, five apart, and hour_placeholder
		// 2131231110 matches hour_minute_separator 2131231115.
		day_hour_separator = 2131231114;
		day_placeholder = 2131231109;
		days_today = 2131230804;
		days_tomorrow = 2131230805;
		default_alarm_date_text_view_value = 2131231090;
		default_alarm_time_text_view_value = 2131231097;
		default_chronometer_date_no_day_text_view_value = 2131231095;
		default_chronometer_date_text_view_value = 2131231091;
		default_chronometer_date_with_day_text_view_value = 2131231096;
		default_countdown_date_no_day_text_view_value = 2131231093;
		default_countdown_date_text_view_value = 2131231092;
		default_countdown_date_with_day_text_view_value = 2131231094;
		default_countdown_time_text_view_value = 2131231098;
		default_database_row_title_when_not_set = 2131230808;
		default_notification_type_label = 2131230760;
		dialog_add_new_timer = 2131230922;
		dialog_info_message = 2131230943;
		dialog_info_neutral_button = 2131230944;
		dialog_info_title = 2131230942;
		drawer_close = 2131230807;
		drawer_open = 2131230806;
		enable_volume_increase_summary_off = 2131230987;
		enable_volume_increase_summary_on = 2131230986;
		from_service_chronometer_start = 2131230810;
		hour_minute_separator = 2131231115;
		hour_placeholder = 2131231110;
		// These sixteen assignments give item_not_found its values. Four apart means the same mode
		// under the next filter: item_not_found_widget_countdown 2131230821 plus 4 gives
		// item_not_found_widget_chronometer 2131230825.
		item_not_found_all_alarm = 2131230832;
		item_not_found_all_chronometer = 2131230828;
		item_not_found_all_countdown = 2131230824;
		item_not_found_all_no_filter = 2131230820;
		item_not_found_app_alarm = 2131230830;
		item_not_found_app_chronometer = 2131230826;
		item_not_found_app_countdown = 2131230822;
		item_not_found_app_no_filter = 2131230818;
		item_not_found_running_alarm = 2131230831;
		item_not_found_running_chronometer = 2131230827;
		item_not_found_running_countdwon = 2131230823;
		item_not_found_running_no_filter = 2131230819;
		item_not_found_widget_alarm = 2131230829;
		item_not_found_widget_chronometer = 2131230825;
		item_not_found_widget_countdown = 2131230821;
		item_not_found_widget_no_filter = 2131230817;
		label_alarm_disabled = 2131230782;
		label_alarm_enabled = 2131230781;
		lap_time_inserted = 2131230809;
		marker_backgroung_color = 2131230765;
		max_minutes_limit = 2131231084;
		millisecond_placeholder = 2131231113;
		minute_placeholder = 2131231111;
		minute_second_separator = 2131231116;
		no_chronology_voice_neutral_button_text = 2131230929;
		no_chronology_voice_no_set_mode_message = 2131230926;
		no_chronology_voice_title = 2131230924;
		no_chronometer_chronology_voice_message = 2131230927;
		no_chronometer_laps_voice_message = 2131230928;
		// The notification bar entries take the highest values in the class, 2131231125 to
		// 2131231129: the three on entries (alarm, chronometer, countdown) come first, then the
		// chronometer and countdown content entries.
		notification_bar_alarm_on = 2131231125;
		notification_bar_chronometer_content = 2131231128;
		notification_bar_chronometer_on = 2131231126;
		notification_bar_countdown_content = 2131231129;
		notification_bar_countdown_on = 2131231127;
		notification_ringtone_default_value = 2131230980;
		notification_ringtone_key = 2131230977;
		notification_type_value_0 = 2131230974;
		notification_type_value_1 = 2131230975;
		notification_type_value_2 = 2131230976;
		on_going_chronometer = 2131230885;
		preview_off_message = 2131230909;
		preview_on_message = 2131230908;
		proximity_sensor_enabled_only_for_alarms = 2131230814;
		// These five fill the gap between refresh_chronometer_dialog_title (2131231002) and the
		// inline refresh_chronometer_entry_value_6 (2131231008).
		refresh_chronometer_entry_value_1 = 2131231003;
		refresh_chronometer_entry_value_2 = 2131231004;
		refresh_chronometer_entry_value_3 = 2131231005;
		refresh_chronometer_entry_value_4 = 2131231006;
		refresh_chronometer_entry_value_5 = 2131231007;
		second_millisecond_separator = 2131231117;
		second_placeholder = 2131231112;
		set_from_history_no_alarm = 2131230834;
		set_from_history_no_countdown = 2131230833;
		set_time_dialog_title = 2131230923;
		snooze_alarm = 2131230757;
		snooze_countdown = 2131230756;
		start_time_not_valid = 2131230907;
		swipe_list_chronometer_chronology_help_message = 2131230939;
		swipe_list_help_message = 2131230938;
		swipe_list_help_neutral_button_text = 2131230941;
		swipe_list_help_title = 2131230936;
		timer_added_not_in_user_view = 2131230811;
		timer_cancelled = 2131231083;
		timer_filter_alarm = 2131230838;
		timer_filter_all_timers = 2131230835;
		timer_filter_chronometer = 2131230836;
		timer_filter_countdown = 2131230837;
		timer_list_mode_all_timers = 2131230842;
		timer_list_mode_app = 2131230840;
		timer_list_mode_running = 2131230841;
		timer_list_mode_widgets = 2131230839;
		timer_watch_help_message = 2131230931;
		timer_watch_help_neutral_button_text = 2131230932;
		timer_watch_help_title = 2131230930;
		title_for_proximity_sensor_timer = 2131230815;
		title_set_dialog_title = 2131230920;
		unable_to_move_on_an_alarm_due_to_alarm_not_running = 2131230812;
		// The six refresh rates take consecutive values, so widget_refresh_rate_N = 2131231117 + N
		// for N from 1 to 6; for example, N = 4 gives 2131231121.
		widget_refresh_rate_1 = 2131231118;
		widget_refresh_rate_2 = 2131231119;
		widget_refresh_rate_3 = 2131231120;
		widget_refresh_rate_4 = 2131231121;
		widget_refresh_rate_5 = 2131231122;
		widget_refresh_rate_6 = 2131231123;
	}
}
