/*
 * Two hundred thirteen int constants for named sizes, margins, paddings and text sizes, with
 * values between 2131165184 at listPreferredItemHeightSmall and 2131165396 at
 * set_from_history_alarm_padding. The listing is alphabetical, so related names that sit in short
 * runs of nearby values appear scattered here. As constant ints they are inlined into every
 * referencing class at compile time, so changing one needs those classes rebuilt.
 */
package com.velrodor.timerwidgets;

/**
 * Dimension resource ids.
 */
public final class DimenResIds {
	/**
	 * The abs__ constants take 2131165185 to 2131165199, just above listPreferredItemHeightSmall.
	 * By value abs__config_prefDialogWidth comes first and the two abs__dialog_min_width_ entries
	 * come last.
	 */
	public static final int abs__action_bar_default_height = 2131165186;
	public static final int abs__action_bar_icon_vertical_padding = 2131165187;
	public static final int abs__action_bar_subtitle_bottom_margin = 2131165191;
	public static final int abs__action_bar_subtitle_text_size = 2131165189;
	public static final int abs__action_bar_subtitle_top_margin = 2131165190;
	public static final int abs__action_bar_title_text_size = 2131165188;
	public static final int abs__action_button_min_width = 2131165192;
	public static final int abs__config_prefDialogWidth = 2131165185;
	public static final int abs__dialog_min_width_major = 2131165198;
	public static final int abs__dialog_min_width_minor = 2131165199;
	public static final int abs__dropdownitem_icon_width = 2131165195;
	public static final int abs__dropdownitem_text_padding_left = 2131165193;
	public static final int abs__dropdownitem_text_padding_right = 2131165194;
	public static final int abs__search_view_preferred_width = 2131165197;
	public static final int abs__search_view_text_min_width = 2131165196;
	public static final int activity_horizontal_margin = 2131165204;
	public static final int activity_vertical_margin = 2131165205;
	/**
	 * The four ambilwarna_ constants are consecutive, 2131165200 to 2131165203, directly after the
	 * abs__ run and before activity_horizontal_margin and activity_vertical_margin at 2131165204
	 * and 2131165205.
	 */
	public static final int ambilwarna_hsvHeight = 2131165200;
	public static final int ambilwarna_hsvWidth = 2131165201;
	public static final int ambilwarna_hueWidth = 2131165202;
	public static final int ambilwarna_spacer = 2131165203;
	/**
	 * The three background_placeholder_ paddings (2131165208 to 2131165210) sit just above the two
	 * counter_placeholder_ paddings at 2131165206 and 2131165207.
	 */
	public static final int background_placeholder_bottom_padding = 2131165208;
	public static final int background_placeholder_left_padding = 2131165209;
	public static final int background_placeholder_right_padding = 2131165210;
	public static final int buttoncontainer_text_size = 2131165330;
	public static final int buttoncontainer_width_height_icon = 2131165331;
	/**
	 * counter_chronometer_width_height_era_45 is one below counter_chronometer_width_height
	 * (2131165253 versus 2131165254), and the chronometer separator, marker and milliseconds sizes
	 * follow up to 2131165260.
	 */
	public static final int counter_chronometer_text_size = 2131165252;
	public static final int counter_chronometer_width_height = 2131165254;
	public static final int counter_chronometer_width_height_era_45 = 2131165253;
	public static final int counter_date_text_size_big = 2131165251;
	public static final int counter_date_text_size_small = 2131165264;
	public static final int counter_marker_chronometer_text_size = 2131165257;
	public static final int counter_marker_text_size_big = 2131165250;
	public static final int counter_marker_text_size_small = 2131165265;
	public static final int counter_milliseconds_height = 2131165259;
	public static final int counter_milliseconds_text_size = 2131165260;
	public static final int counter_milliseconds_width = 2131165258;
	public static final int counter_placeholder_bottom_padding = 2131165206;
	public static final int counter_placeholder_left_padding = 2131165207;
	public static final int counter_separator_chronometer_text_size = 2131165255;
	public static final int counter_separator_chronometer_width = 2131165256;
	public static final int counter_separator_width_big = 2131165249;
	public static final int counter_separator_width_small = 2131165263;
	/**
	 * The _big counter sizes run 2131165247 to 2131165251 in the order text size, width/height,
	 * separator width, marker, date. The _small set at 2131165261 to 2131165265 swaps text size
	 * with width/height and marker with date, so no single offset maps one set onto the other.
	 */
	public static final int counter_text_size_big = 2131165247;
	public static final int counter_text_size_small = 2131165262;
	public static final int counter_width_height_big = 2131165248;
	public static final int counter_width_height_small = 2131165261;
	public static final int counters_container_height = 2131165214;
	public static final int date_textview_app_margin_bottom = 2131165308;
	public static final int date_time_frame_text_size = 2131165239;
	public static final int frame_height = 2131165246;
	public static final int height_bar_color = 2131165317;
	/**
	 * height_button_countdown_keyboard, textsize_button_countdown_keyboard and
	 * margin_button_countdown_keyboard take 2131165323 to 2131165325 in that order. They come
	 * right after the notification-type button and button-container margins at 2131165319 to
	 * 2131165322.
	 */
	public static final int height_button_countdown_keyboard = 2131165323;
	public static final int height_notification_type_button = 2131165319;
	public static final int helper_icon_width_height = 2131165266;
	/**
	 * The hours, minutes and seconds _time_frame_text_size values are consecutive at 2131165236 to
	 * 2131165238, with date_time_frame_text_size next at 2131165239. The _watch_frame_ minutes and
	 * seconds sizes sit just before them at 2131165234 and 2131165235.
	 */
	public static final int hours_counter_time_frame_text_size = 2131165236;
	/**
	 * By value the image_button sizes run width_small, height_small, width_big, height_big
	 * (2131165230 to 2131165233).
	 */
	public static final int image_button_height_big = 2131165233;
	public static final int image_button_height_small = 2131165231;
	public static final int image_button_width_big = 2131165232;
	public static final int image_button_width_small = 2131165230;
	public static final int imageview_app_icon_1r = 2131165303;
	public static final int imageview_status_bar_width_height_1r2c = 2131165284;
	public static final int imageview_status_bar_width_height_2r = 2131165285;
	public static final int listPreferredItemHeightSmall = 2131165184;
	/**
	 * list_row_height is 2131165272, and its countdown, chronometer and alarm variants follow at
	 * 2131165273, 2131165274 and 2131165275, right after the toolbar run.
	 */
	public static final int list_row_height = 2131165272;
	public static final int list_row_height_alarm = 2131165275;
	public static final int list_row_height_chronometer = 2131165274;
	public static final int list_row_height_countdown = 2131165273;
	public static final int margin_button_countdown_keyboard = 2131165325;
	public static final int margin_left_alarm_frame = 2131165358;
	public static final int margin_left_right_button_container_2_per_row = 2131165322;
	public static final int margin_left_right_button_container_3_per_row = 2131165321;
	public static final int margin_left_right_notification_type_button = 2131165320;
	public static final int margin_top_hour_value_if_date_is_added_clock = 2131165361;
	public static final int minutes_counter_alarm_view_text_size = 2131165217;
	public static final int minutes_counter_countdown_view_text_size = 2131165215;
	public static final int minutes_counter_time_frame_text_size = 2131165237;
	public static final int minutes_counter_watch_frame_text_size = 2131165234;
	public static final int padding_main_frame = 2131165314;
	/**
	 * By value width precedes height in both the plus_pause_icon_ pair (2131165219, 2131165220)
	 * and the preview_button_ pair (2131165221, 2131165222), the reverse of the listing.
	 */
	public static final int plus_pause_icon_height = 2131165220;
	public static final int plus_pause_icon_width = 2131165219;
	public static final int preview_button_height = 2131165222;
	public static final int preview_button_width = 2131165221;
	public static final int refresh_rate_icon_width_height = 2131165305;
	public static final int seconds_counter_alarm_view_text_size = 2131165218;
	public static final int seconds_counter_countdown_view_text_size = 2131165216;
	public static final int seconds_counter_time_frame_text_size = 2131165238;
	public static final int seconds_counter_watch_frame_text_size = 2131165235;
	public static final int set_alarm_app_icon_width_height = 2131165309;
	public static final int set_alarm_widget_icon_width_height = 2131165306;
	/**
	 * The set_from_history_ countdown, chronometer and alarm views each have a margin_top and
	 * padding pair: countdown at 2131165388 and 2131165389, chronometer at 2131165390 and
	 * 2131165391, and alarm at 2131165395 and 2131165396, the largest values here. The alarm hour,
	 * minute and second text sizes precede the alarm pair at 2131165392 to 2131165394.
	 */
	public static final int set_from_history_alarm_margin_top = 2131165395;
	public static final int set_from_history_alarm_padding = 2131165396;
	public static final int set_from_history_alarm_text_size_value_hour = 2131165392;
	public static final int set_from_history_alarm_text_size_value_minute = 2131165393;
	public static final int set_from_history_alarm_text_size_value_second = 2131165394;
	public static final int set_from_history_chronometer_margin_top = 2131165390;
	public static final int set_from_history_chronometer_padding = 2131165391;
	public static final int set_from_history_countdown_height_line_separator = 2131165375;
	public static final int set_from_history_countdown_margin_left_week_day = 2131165376;
	public static final int set_from_history_countdown_margin_top = 2131165388;
	public static final int set_from_history_countdown_margin_top_day_value = 2131165379;
	public static final int set_from_history_countdown_margin_top_margin_hour_value_if_date_is_added = 2131165378;
	public static final int set_from_history_countdown_margin_top_millisecond_placeholder = 2131165377;
	public static final int set_from_history_countdown_padding = 2131165389;
	public static final int set_from_history_countdown_text_size_placeholder_ampm = 2131165369;
	public static final int set_from_history_countdown_text_size_placeholder_day = 2131165364;
	public static final int set_from_history_countdown_text_size_placeholder_hour = 2131165365;
	public static final int set_from_history_countdown_text_size_placeholder_millisecond = 2131165368;
	public static final int set_from_history_countdown_text_size_placeholder_minute = 2131165366;
	public static final int set_from_history_countdown_text_size_placeholder_second = 2131165367;
	public static final int set_from_history_countdown_text_size_separator_day_hour = 2131165370;
	public static final int set_from_history_countdown_text_size_separator_hour_minute = 2131165371;
	public static final int set_from_history_countdown_text_size_separator_minute_second = 2131165372;
	public static final int set_from_history_countdown_text_size_separator_second_millisecond = 2131165373;
	public static final int set_from_history_countdown_text_size_value_date = 2131165381;
	public static final int set_from_history_countdown_text_size_value_day = 2131165382;
	public static final int set_from_history_countdown_text_size_value_hour = 2131165383;
	public static final int set_from_history_countdown_text_size_value_millisecond = 2131165386;
	public static final int set_from_history_countdown_text_size_value_minute = 2131165384;
	public static final int set_from_history_countdown_text_size_value_second = 2131165385;
	public static final int set_from_history_countdown_text_size_week_day = 2131165387;
	public static final int set_from_history_countdown_width_line_separator = 2131165374;
	public static final int set_from_history_margin_top_line_separator = 2131165380;
	public static final int set_timer_widget_icon_width_height = 2131165307;
	/**
	 * The start_stop_button_ values run width, height, margin_left (2131165211 to 2131165213),
	 * with counters_container_height next at 2131165214. The countdown and alarm minutes and
	 * seconds counter view sizes follow at 2131165215 to 2131165218.
	 */
	public static final int start_stop_button_height = 2131165212;
	public static final int start_stop_button_margin_left = 2131165213;
	public static final int start_stop_button_width = 2131165211;
	public static final int status_bar_height_small = 2131165277;
	public static final int status_bar_width_small = 2131165276;
	/**
	 * The _alarm_frame_ and _clock_frame_ sizes form one run from 2131165356 to 2131165363. Its
	 * order is alarm hour, alarm minute, margin_left_alarm_frame, then clock hour, clock minute,
	 * margin_top_hour_value_if_date_is_added_clock, text_size_value_date_clock and
	 * text_size_placeholder_ampm_clock.
	 */
	public static final int text_size_hour_value_alarm_frame = 2131165356;
	public static final int text_size_hour_value_clock_frame = 2131165359;
	public static final int text_size_minute_value_alarm_frame = 2131165357;
	public static final int text_size_minute_value_clock_frame = 2131165360;
	public static final int text_size_placeholder_ampm_clock = 2131165363;
	public static final int text_size_value_date_clock = 2131165362;
	public static final int textsize_button_countdown_keyboard = 2131165324;
	/**
	 * The laps text sizes run number, time, difftime at 2131165327 to 2131165329, so
	 * textsize_laps_difftime is last by value although it is listed first. The two
	 * buttoncontainer_ sizes follow at 2131165330 and 2131165331.
	 */
	public static final int textsize_laps_difftime = 2131165329;
	public static final int textsize_laps_number = 2131165327;
	public static final int textsize_laps_time = 2131165328;
	public static final int textsize_marker = 2131165315;
	public static final int textsize_no_timer_label = 2131165313;
	public static final int textsize_recurrence_days_textview = 2131165316;
	public static final int textsize_title_app_timer_frame = 2131165312;
	public static final int textview_margin_top_date_alarm_frame = 2131165291;
	public static final int textview_margin_top_time_2r = 2131165288;
	public static final int textview_margin_top_time_2r3c = 2131165286;
	public static final int textview_margin_top_time_2r4c = 2131165287;
	public static final int textview_margin_top_time_alarm_frame = 2131165290;
	public static final int textview_refresh_rate_size = 2131165304;
	public static final int textview_size_current_date_2r = 2131165298;
	public static final int textview_size_current_time_2r = 2131165295;
	public static final int textview_size_current_time_am_pm_2r = 2131165296;
	public static final int textview_size_date = 2131165282;
	public static final int textview_size_date_1r4c = 2131165280;
	public static final int textview_size_date_2r = 2131165281;
	/**
	 * textview_size_day_1r2c is 2131165326, outside the 2131165278 to 2131165300 span that holds
	 * the other textview_size_ and textview_margin_ values.
	 */
	public static final int textview_size_day_1r2c = 2131165326;
	public static final int textview_size_day_2r = 2131165283;
	public static final int textview_size_list_row_value = 2131165289;
	public static final int textview_size_time_1r4c = 2131165278;
	public static final int textview_size_time_2r4c = 2131165279;
	public static final int textview_size_time_am_pm_2r = 2131165297;
	public static final int textview_size_title_1r = 2131165300;
	public static final int textview_title_height_2r = 2131165294;
	/**
	 * The theme_frame_ constants span 2131165240 to 2131165245, beginning with theme_frame_height
	 * and ending with theme_frame_button_width_height, and frame_height follows at 2131165246.
	 */
	public static final int theme_frame_button_width_height = 2131165245;
	public static final int theme_frame_counter_text_size = 2131165242;
	public static final int theme_frame_counter_width_height = 2131165244;
	public static final int theme_frame_height = 2131165240;
	public static final int theme_frame_title_text_size = 2131165243;
	public static final int theme_frame_width = 2131165241;
	public static final int timer_title_size_big = 2131165224;
	public static final int timer_title_size_small = 2131165223;
	/**
	 * The timer_type_ constants fill 2131165225 to 2131165229 in the order width, height for the
	 * small size, then width, height for the big size, with timer_type_text_size_big last.
	 */
	public static final int timer_type_height_big = 2131165228;
	public static final int timer_type_height_small = 2131165226;
	public static final int timer_type_text_size_big = 2131165229;
	public static final int timer_type_width_big = 2131165227;
	public static final int timer_type_width_small = 2131165225;
	/**
	 * Each timercountersview_ constant has a set_from_history_countdown_ counterpart exactly 32
	 * higher. For example, placeholder_day is 2131165332 against 2131165364, and week_day is
	 * 2131165355 against 2131165387. The counterpart of
	 * timercountersview_margin_top_line_separator is named
	 * set_from_history_margin_top_line_separator, without countdown.
	 */
	public static final int timercountersview_height_line_separator = 2131165343;
	public static final int timercountersview_margin_left_week_day = 2131165344;
	public static final int timercountersview_margin_top_day_value = 2131165347;
	public static final int timercountersview_margin_top_line_separator = 2131165348;
	public static final int timercountersview_margin_top_margin_hour_value_if_date_is_added = 2131165346;
	public static final int timercountersview_margin_top_millisecond_placeholder = 2131165345;
	/**
	 * By value the placeholder sizes run day, hour, minute, second, millisecond, ampm (2131165332
	 * to 2131165337). The four separators follow in day-to-millisecond order at 2131165338 to
	 * 2131165341, so value order differs from the alphabetical listing.
	 */
	public static final int timercountersview_text_size_placeholder_ampm = 2131165337;
	public static final int timercountersview_text_size_placeholder_day = 2131165332;
	public static final int timercountersview_text_size_placeholder_hour = 2131165333;
	public static final int timercountersview_text_size_placeholder_millisecond = 2131165336;
	public static final int timercountersview_text_size_placeholder_minute = 2131165334;
	public static final int timercountersview_text_size_placeholder_second = 2131165335;
	public static final int timercountersview_text_size_separator_day_hour = 2131165338;
	public static final int timercountersview_text_size_separator_hour_minute = 2131165339;
	public static final int timercountersview_text_size_separator_minute_second = 2131165340;
	public static final int timercountersview_text_size_separator_second_millisecond = 2131165341;
	/**
	 * The value_ sizes run date, day, hour, minute, second, millisecond from 2131165349 to
	 * 2131165354, putting millisecond after minute by value although it is listed before it, with
	 * week_day last at 2131165355.
	 */
	public static final int timercountersview_text_size_value_date = 2131165349;
	public static final int timercountersview_text_size_value_day = 2131165350;
	public static final int timercountersview_text_size_value_hour = 2131165351;
	public static final int timercountersview_text_size_value_millisecond = 2131165354;
	public static final int timercountersview_text_size_value_minute = 2131165352;
	public static final int timercountersview_text_size_value_second = 2131165353;
	public static final int timercountersview_text_size_week_day = 2131165355;
	public static final int timercountersview_width_line_separator = 2131165342;
	public static final int title_text_size = 2131165301;
	public static final int title_text_size_1r = 2131165302;
	/**
	 * The toolbar_ constants are consecutive: toolbar_height at 2131165267, then element width,
	 * element padding and separator margin, ending with toolbar_separator_width at 2131165271.
	 */
	public static final int toolbar_element_padding = 2131165269;
	public static final int toolbar_element_width = 2131165268;
	public static final int toolbar_height = 2131165267;
	public static final int toolbar_separator_margin = 2131165270;
	public static final int toolbar_separator_width = 2131165271;
	public static final int widget_color_bar_height = 2131165292;
	public static final int widget_color_bar_height_1r = 2131165293;
	/**
	 * widget_launcher_icon_margin_left (2131165311) is one above widget_timer_icon_margin_top
	 * (2131165310). Both are near set_alarm_widget_icon_width_height and
	 * set_timer_widget_icon_width_height at 2131165306 and 2131165307, while
	 * widget_color_bar_height and its _1r variant are 2131165292 and 2131165293.
	 */
	public static final int widget_launcher_icon_margin_left = 2131165311;
	public static final int widget_margin = 2131165299;
	public static final int widget_timer_icon_margin_top = 2131165310;
	/**
	 * width_bar_color (2131165318) is one above height_bar_color. Both sit between
	 * textsize_recurrence_days_textview at 2131165316 and height_notification_type_button at
	 * 2131165319.
	 */
	public static final int width_bar_color = 2131165318;
}
