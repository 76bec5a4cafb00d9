/*
 * Holds a flat table of named int constants with no methods and no other state, which other code
 * reads by name, as in IdResources.ok_button. Every field is a public static final int with a
 * literal value, so javac copies the number into each class that uses it, and a value changed here
 * reaches those classes only once they are recompiled. The fields are sorted by name, not by
 * value, and all values lie between 2131296256 and 2131296469.
 */
package com.velrodor.timerwidgets;

/**
 * All members are static, so an instance would carry no data. Being final, the class cannot be
 * subclassed.
 */
public final class IdResources {
	/**
	 * The abs__ values lie between 2131296266 and 2131296308 but do not fill that stretch.
	 * 2131296272 to 2131296274 belong to chronometer, clock and alarm_clock, and 2131296297
	 * belongs to edit_query.
	 */
	public static final int abs__action_bar = 2131296291;
	public static final int abs__action_bar_container = 2131296290;
	public static final int abs__action_bar_subtitle = 2131296276;
	public static final int abs__action_bar_title = 2131296275;
	public static final int abs__action_context_bar = 2131296292;
	public static final int abs__action_menu_divider = 2131296268;
	public static final int abs__action_menu_presenter = 2131296269;
	public static final int abs__action_mode_bar = 2131296296;
	public static final int abs__action_mode_bar_stub = 2131296295;
	public static final int abs__action_mode_close_button = 2131296279;
	public static final int abs__activity_chooser_view_content = 2131296280;
	public static final int abs__checkbox = 2131296287;
	public static final int abs__content = 2131296293;
	public static final int abs__default_activity_button = 2131296283;
	public static final int abs__expand_activities_button = 2131296281;
	public static final int abs__home = 2131296266;
	public static final int abs__icon = 2131296285;
	public static final int abs__image = 2131296282;
	public static final int abs__imageButton = 2131296277;
	public static final int abs__list_item = 2131296284;
	public static final int abs__progress_circular = 2131296270;
	public static final int abs__progress_horizontal = 2131296271;
	public static final int abs__radio = 2131296288;
	public static final int abs__search_badge = 2131296299;
	public static final int abs__search_bar = 2131296298;
	public static final int abs__search_button = 2131296300;
	public static final int abs__search_close_btn = 2131296305;
	public static final int abs__search_edit_frame = 2131296301;
	public static final int abs__search_go_btn = 2131296307;
	public static final int abs__search_mag_icon = 2131296302;
	public static final int abs__search_plate = 2131296303;
	public static final int abs__search_src_text = 2131296304;
	public static final int abs__search_voice_btn = 2131296308;
	public static final int abs__shortcut = 2131296289;
	public static final int abs__split_action_bar = 2131296294;
	public static final int abs__submit_area = 2131296306;
	public static final int abs__textButton = 2131296278;
	public static final int abs__title = 2131296286;
	public static final int abs__up = 2131296267;
	/**
	 * action_add holds the largest value in the table, 2131296469. The action_filter_ fields take
	 * 2131296465 to 2131296468, and filter_action and action_show_help sit just below them at
	 * 2131296464 and 2131296463.
	 */
	public static final int action_add = 2131296469;
	public static final int action_buttons_container = 2131296438;
	public static final int action_filter_alarm = 2131296465;
	public static final int action_filter_all = 2131296468;
	public static final int action_filter_chronometer = 2131296467;
	public static final int action_filter_countdown = 2131296466;
	public static final int action_show_help = 2131296463;
	public static final int alarm_clock = 2131296274;
	public static final int alarm_image_view = 2131296444;
	/**
	 * The ten ambilwarna_ fields take the values 2131296376 to 2131296385. In value order they are
	 * dialogView, viewContainer, viewSatBri, viewHue, cursor, target, state, warnaLama, warnaBaru
	 * and pref_widget_kotak.
	 */
	public static final int ambilwarna_cursor = 2131296380;
	public static final int ambilwarna_dialogView = 2131296376;
	public static final int ambilwarna_pref_widget_kotak = 2131296385;
	public static final int ambilwarna_state = 2131296382;
	public static final int ambilwarna_target = 2131296381;
	public static final int ambilwarna_viewContainer = 2131296377;
	public static final int ambilwarna_viewHue = 2131296379;
	public static final int ambilwarna_viewSatBri = 2131296378;
	public static final int ambilwarna_warnaBaru = 2131296384;
	public static final int ambilwarna_warnaLama = 2131296383;
	public static final int barcolor_view = 2131296336;
	public static final int bottom_button_container = 2131296423;
	public static final int buttons_container = 2131296312;
	public static final int cancel_button = 2131296365;
	/**
	 * The six chg_ values run from 2131296386 for chg_row to 2131296391 for chg_headerDate,
	 * directly after the ambilwarna_ values.
	 */
	public static final int chg_headerDate = 2131296391;
	public static final int chg_headerVersion = 2131296390;
	public static final int chg_row = 2131296386;
	public static final int chg_rowheader = 2131296389;
	public static final int chg_text = 2131296388;
	public static final int chg_textbullet = 2131296387;
	public static final int choose_color_button = 2131296339;
	public static final int choose_ringtone_button = 2131296353;
	public static final int choose_ringtone_container = 2131296348;
	public static final int choose_time_button = 2131296326;
	public static final int chronometer = 2131296272;
	public static final int chronometer_on_off_icon = 2131296451;
	public static final int chronometer_reference = 2131296417;
	public static final int clock = 2131296273;
	public static final int color_bar_action_buttons_container = 2131296337;
	public static final int color_bar_container = 2131296334;
	public static final int content_frame = 2131296310;
	public static final int countdown_on_off_icon = 2131296458;
	public static final int counter_container = 2131296437;
	public static final int countersView = 2131296397;
	public static final int counters_view_container = 2131296396;
	public static final int currentTimeView = 2131296422;
	public static final int current_time_image_view = 2131296443;
	public static final int date_textview = 2131296453;
	public static final int day_checkbox = 2131296430;
	public static final int day_name_textview = 2131296429;
	public static final int default_notification_type_button = 2131296343;
	public static final int default_ringtone_button = 2131296352;
	public static final int default_volume_button = 2131296358;
	public static final int disableHome = 2131296265;
	public static final int disable_alarm_button_container = 2131296442;
	public static final int drawer_layout = 2131296368;
	public static final int edit_query = 2131296297;
	public static final int enable_alarm_button_container = 2131296441;
	/**
	 * linearLayoutId at 2131296313 comes just before enabled_container at 2131296314. The marker,
	 * switch container, text view and switch_button follow at 2131296315 to 2131296318, an order
	 * that differs from the name order.
	 */
	public static final int enabled_container = 2131296314;
	public static final int enabled_switch_container = 2131296316;
	public static final int enabled_textview = 2131296317;
	public static final int enabled_textview_marker = 2131296315;
	public static final int filter_action = 2131296464;
	public static final int frame_inner_container = 2131296434;
	public static final int homeAsUp = 2131296262;
	public static final int icon = 2131296431;
	public static final int icon_container = 2131296449;
	public static final int inactive_timer_icon = 2131296454;
	public static final int lap_number_textview = 2131296427;
	public static final int launcher_button = 2131296452;
	public static final int left_drawer = 2131296369;
	public static final int linearLayoutId = 2131296313;
	public static final int listMode = 2131296258;
	public static final int listview = 2131296309;
	public static final int message_about = 2131296393;
	public static final int move_next_button_container = 2131296439;
	public static final int no_item_textview = 2131296419;
	public static final int normal = 2131296257;
	/**
	 * By value, notification_type_container, its marker and its text view take 2131296340 to
	 * 2131296342. default_notification_type_button and the action-buttons container follow at
	 * 2131296343 and 2131296344, then vibrate_only_button, sound_vibrate_button and
	 * sound_only_button at 2131296345 to 2131296347.
	 */
	public static final int notification_type_action_buttons_container = 2131296344;
	public static final int notification_type_container = 2131296340;
	public static final int notification_type_marker = 2131296341;
	public static final int notification_type_textview = 2131296342;
	public static final int ok_button = 2131296394;
	public static final int page_content = 2131296371;
	public static final int pause_button = 2131296448;
	public static final int preview_button = 2131296450;
	public static final int preview_on_off_icon = 2131296445;
	public static final int progress_bar = 2131296418;
	public static final int recurrence_container = 2131296327;
	public static final int recurrence_days_action_buttons_container = 2131296330;
	public static final int recurrence_textview = 2131296329;
	public static final int recurrence_textview_marker = 2131296328;
	public static final int refresh_rate_container = 2131296455;
	public static final int refresh_rate_icon = 2131296456;
	public static final int refresh_rate_textview = 2131296457;
	/**
	 * The ringtone fields run by value from choose_ringtone_container at 2131296348 through the
	 * marker, name text view, action-buttons container and default_ringtone_button, ending at
	 * choose_ringtone_button, 2131296353.
	 */
	public static final int ringtone_action_buttons_container = 2131296351;
	public static final int ringtone_name_textview = 2131296350;
	public static final int ringtone_textview_marker = 2131296349;
	/**
	 * Each row_ value sits one below the keys named in it. row_123 is 2131296400 with keys 1 to 3
	 * at 2131296401 to 2131296403, and row_456 at 2131296404 precedes keys 4 to 6. row_789 at
	 * 2131296408 precedes keys 7 to 9, and row_reset0 at 2131296412 precedes key_reset at
	 * 2131296413 and key_0 at 2131296414.
	 */
	public static final int row_123 = 2131296400;
	public static final int row_456 = 2131296404;
	public static final int row_789 = 2131296408;
	public static final int row_reset0 = 2131296412;
	public static final int save_button = 2131296366;
	public static final int scroll_view = 2131296311;
	public static final int scrollview_about = 2131296392;
	/**
	 * The seekBarPref fields take 2131296459 to 2131296462 in the order UnitsRight, Value,
	 * UnitsLeft, BarContainer.
	 */
	public static final int seekBarPrefBarContainer = 2131296462;
	public static final int seekBarPrefUnitsLeft = 2131296461;
	public static final int seekBarPrefUnitsRight = 2131296459;
	public static final int seekBarPrefValue = 2131296460;
	/**
	 * key_del at 2131296398 and the text view at 2131296399 come just before row_123. The cancel
	 * and ok buttons follow key_0 at 2131296415 and 2131296416, so the set_countdown_time_ and
	 * row_ fields together span 2131296398 to 2131296416.
	 */
	public static final int set_countdown_time_cancel_button = 2131296415;
	public static final int set_countdown_time_key_0 = 2131296414;
	public static final int set_countdown_time_key_1 = 2131296401;
	public static final int set_countdown_time_key_2 = 2131296402;
	public static final int set_countdown_time_key_3 = 2131296403;
	public static final int set_countdown_time_key_4 = 2131296405;
	public static final int set_countdown_time_key_5 = 2131296406;
	public static final int set_countdown_time_key_6 = 2131296407;
	public static final int set_countdown_time_key_7 = 2131296409;
	public static final int set_countdown_time_key_8 = 2131296410;
	public static final int set_countdown_time_key_9 = 2131296411;
	public static final int set_countdown_time_key_del = 2131296398;
	public static final int set_countdown_time_key_reset = 2131296413;
	public static final int set_countdown_time_ok_button = 2131296416;
	public static final int set_countdown_time_textview = 2131296399;
	public static final int set_custom_days_button = 2131296333;
	public static final int set_default_color_button = 2131296338;
	public static final int set_from_historical = 2131296440;
	public static final int set_week_days_button = 2131296332;
	public static final int set_weekend_days_button = 2131296331;
	public static final int showCustom = 2131296264;
	public static final int showHome = 2131296261;
	public static final int showTitle = 2131296263;
	public static final int silent_notification_button = 2131296424;
	public static final int snooze_button = 2131296421;
	public static final int sound_only_button = 2131296347;
	public static final int sound_vibrate_button = 2131296346;
	/**
	 * stop_button, start_button and pause_button take the consecutive values 2131296446,
	 * 2131296447 and 2131296448, in that order.
	 */
	public static final int start_button = 2131296447;
	public static final int stop_button = 2131296446;
	public static final int stop_notification_button = 2131296425;
	public static final int subtitle = 2131296433;
	public static final int switch_button = 2131296318;
	public static final int tabMode = 2131296259;
	public static final int theme_gridview = 2131296367;
	/**
	 * time_container, its marker, time_textview, this container and choose_time_button take
	 * 2131296322 to 2131296326 in that order.
	 */
	public static final int time_action_buttons_container = 2131296325;
	public static final int time_container = 2131296322;
	public static final int time_difference_textview = 2131296428;
	public static final int time_textview = 2131296324;
	public static final int time_textview_marker = 2131296323;
	public static final int timer_type_on_off_icon = 2131296436;
	/**
	 * title, icon and subtitle hold 2131296432, 2131296431 and 2131296433. These differ from
	 * title_textview at 2131296420 and from abs__title and abs__icon, so the same word under
	 * another prefix does not mean the same number.
	 */
	public static final int title = 2131296432;
	public static final int title_barcolor_marker = 2131296335;
	public static final int title_container = 2131296319;
	public static final int title_editextview = 2131296321;
	public static final int title_textview = 2131296420;
	public static final int title_textview_marker = 2131296320;
	public static final int tutorial_detail_description = 2131296375;
	public static final int tutorial_detail_icon = 2131296373;
	public static final int tutorial_detail_title = 2131296374;
	public static final int tutorial_detail_title_container = 2131296372;
	public static final int useLogo = 2131296260;
	public static final int vibrate_only_button = 2131296345;
	public static final int view = 2131296395;
	/**
	 * The volume fields run from volume_container at 2131296354 through the marker, text view,
	 * this container and default_volume_button to volume_seekbar at 2131296359. The increment and
	 * increase fields then take 2131296360 to 2131296364.
	 */
	public static final int volume_action_buttons_container = 2131296357;
	public static final int volume_container = 2131296354;
	public static final int volume_increase_checkbox = 2131296364;
	public static final int volume_increase_textview = 2131296363;
	public static final int volume_increment_checkbox_container = 2131296362;
	public static final int volume_increment_container = 2131296360;
	public static final int volume_increment_textview_marker = 2131296361;
	public static final int volume_marker = 2131296355;
	public static final int volume_seekbar = 2131296359;
	public static final int volume_textview = 2131296356;
	public static final int watch_activity_scroll_view = 2131296370;
	public static final int when_textview = 2131296426;
	public static final int widget_app_related_icon = 2131296435;
	/**
	 * wrap_content holds the lowest value, 2131296256, yet sorts last by name. The values up to
	 * 2131296265 go to normal, listMode, tabMode, useLogo, showHome, homeAsUp, showTitle,
	 * showCustom and disableHome, in that order, scattered through the list.
	 */
	public static final int wrap_content = 2131296256;
}
