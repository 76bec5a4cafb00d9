/*
 * Holds a fixed table of named int constants that other code reads as ids for drawables. There is
 * one static field per name, and the class has no methods or instance state. Each value equals
 * 2130837504 plus the field's zero-based position in the declaration list, so the 233 fields cover
 * 2130837504 through 2130837736 with no gaps and no repeats. Most fields get their number in the
 * declaration. The other 25 are declared blank and are set by the static block at the end, which
 * runs once when the class is first initialized.
 */
package com.velrodor.timerwidgets;

/**
 * Being final, the class cannot be subclassed, so no other type can add entries under this name.
 * Every member is static, so callers read values as DrawableIds.name and never need an instance.
 */
public final class DrawableIds {
    /**
     * Fields with an initializer like this one are compile-time constants. The Java compiler
     * copies their numbers into any class that references them, so a changed value here reaches
     * those classes only after they are recompiled. Such constants may also serve as switch case
     * labels. Position 0 gives 2130837504 + 0.
     */
    public static final int ab_background_textured_darktimerwidgets = 2130837504;
    public static final int ab_bottom_solid_darktimerwidgets = 2130837505;
    public static final int ab_solid_darktimerwidgets = 2130837506;
    public static final int ab_stacked_solid_darktimerwidgets = 2130837507;
    public static final int ab_texture_tile_darktimerwidgets = 2130837508;
    public static final int ab_transparent_darktimerwidgets = 2130837509;
    /**
     * The position rule carries through this block. This seventh declaration (position 6) is
     * 2130837510, and abs__toast_frame at position 117 is 2130837621.
     */
    public static final int abs__ab_bottom_solid_dark_holo = 2130837510;
    public static final int abs__ab_bottom_solid_inverse_holo = 2130837511;
    public static final int abs__ab_bottom_solid_light_holo = 2130837512;
    public static final int abs__ab_bottom_transparent_dark_holo = 2130837513;
    public static final int abs__ab_bottom_transparent_light_holo = 2130837514;
    public static final int abs__ab_share_pack_holo_dark = 2130837515;
    public static final int abs__ab_share_pack_holo_light = 2130837516;
    public static final int abs__ab_solid_dark_holo = 2130837517;
    public static final int abs__ab_solid_light_holo = 2130837518;
    public static final int abs__ab_solid_shadow_holo = 2130837519;
    public static final int abs__ab_stacked_solid_dark_holo = 2130837520;
    public static final int abs__ab_stacked_solid_light_holo = 2130837521;
    public static final int abs__ab_stacked_transparent_dark_holo = 2130837522;
    public static final int abs__ab_stacked_transparent_light_holo = 2130837523;
    public static final int abs__ab_transparent_dark_holo = 2130837524;
    public static final int abs__ab_transparent_light_holo = 2130837525;
    public static final int abs__activated_background_holo_dark = 2130837526;
    public static final int abs__activated_background_holo_light = 2130837527;
    public static final int abs__btn_cab_done_default_holo_dark = 2130837528;
    public static final int abs__btn_cab_done_default_holo_light = 2130837529;
    public static final int abs__btn_cab_done_focused_holo_dark = 2130837530;
    public static final int abs__btn_cab_done_focused_holo_light = 2130837531;
    public static final int abs__btn_cab_done_holo_dark = 2130837532;
    public static final int abs__btn_cab_done_holo_light = 2130837533;
    public static final int abs__btn_cab_done_pressed_holo_dark = 2130837534;
    public static final int abs__btn_cab_done_pressed_holo_light = 2130837535;
    public static final int abs__cab_background_bottom_holo_dark = 2130837536;
    public static final int abs__cab_background_bottom_holo_light = 2130837537;
    public static final int abs__cab_background_top_holo_dark = 2130837538;
    public static final int abs__cab_background_top_holo_light = 2130837539;
    public static final int abs__ic_ab_back_holo_dark = 2130837540;
    public static final int abs__ic_ab_back_holo_light = 2130837541;
    public static final int abs__ic_cab_done_holo_dark = 2130837542;
    public static final int abs__ic_cab_done_holo_light = 2130837543;
    public static final int abs__ic_clear = 2130837544;
    public static final int abs__ic_clear_disabled = 2130837545;
    public static final int abs__ic_clear_holo_light = 2130837546;
    public static final int abs__ic_clear_normal = 2130837547;
    public static final int abs__ic_clear_search_api_disabled_holo_light = 2130837548;
    public static final int abs__ic_clear_search_api_holo_light = 2130837549;
    public static final int abs__ic_commit_search_api_holo_dark = 2130837550;
    public static final int abs__ic_commit_search_api_holo_light = 2130837551;
    public static final int abs__ic_go = 2130837552;
    public static final int abs__ic_go_search_api_holo_light = 2130837553;
    public static final int abs__ic_menu_moreoverflow_holo_dark = 2130837554;
    public static final int abs__ic_menu_moreoverflow_holo_light = 2130837555;
    public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837556;
    public static final int abs__ic_menu_moreoverflow_normal_holo_light = 2130837557;
    public static final int abs__ic_menu_share_holo_dark = 2130837558;
    public static final int abs__ic_menu_share_holo_light = 2130837559;
    public static final int abs__ic_search = 2130837560;
    public static final int abs__ic_search_api_holo_light = 2130837561;
    public static final int abs__ic_voice_search = 2130837562;
    public static final int abs__ic_voice_search_api_holo_light = 2130837563;
    public static final int abs__item_background_holo_dark = 2130837564;
    public static final int abs__item_background_holo_light = 2130837565;
    public static final int abs__list_activated_holo = 2130837566;
    public static final int abs__list_divider_holo_dark = 2130837567;
    public static final int abs__list_divider_holo_light = 2130837568;
    public static final int abs__list_focused_holo = 2130837569;
    public static final int abs__list_longpressed_holo = 2130837570;
    public static final int abs__list_pressed_holo_dark = 2130837571;
    public static final int abs__list_pressed_holo_light = 2130837572;
    public static final int abs__list_selector_background_transition_holo_dark = 2130837573;
    public static final int abs__list_selector_background_transition_holo_light = 2130837574;
    public static final int abs__list_selector_disabled_holo_dark = 2130837575;
    public static final int abs__list_selector_disabled_holo_light = 2130837576;
    public static final int abs__list_selector_holo_dark = 2130837577;
    public static final int abs__list_selector_holo_light = 2130837578;
    public static final int abs__menu_dropdown_panel_holo_dark = 2130837579;
    public static final int abs__menu_dropdown_panel_holo_light = 2130837580;
    public static final int abs__progress_bg_holo_dark = 2130837581;
    public static final int abs__progress_bg_holo_light = 2130837582;
    public static final int abs__progress_horizontal_holo_dark = 2130837583;
    public static final int abs__progress_horizontal_holo_light = 2130837584;
    public static final int abs__progress_medium_holo = 2130837585;
    public static final int abs__progress_primary_holo_dark = 2130837586;
    public static final int abs__progress_primary_holo_light = 2130837587;
    public static final int abs__progress_secondary_holo_dark = 2130837588;
    public static final int abs__progress_secondary_holo_light = 2130837589;
    public static final int abs__search_dropdown_dark = 2130837590;
    public static final int abs__search_dropdown_light = 2130837591;
    public static final int abs__spinner_48_inner_holo = 2130837592;
    public static final int abs__spinner_48_outer_holo = 2130837593;
    public static final int abs__spinner_ab_default_holo_dark = 2130837594;
    public static final int abs__spinner_ab_default_holo_light = 2130837595;
    public static final int abs__spinner_ab_disabled_holo_dark = 2130837596;
    public static final int abs__spinner_ab_disabled_holo_light = 2130837597;
    public static final int abs__spinner_ab_focused_holo_dark = 2130837598;
    public static final int abs__spinner_ab_focused_holo_light = 2130837599;
    public static final int abs__spinner_ab_holo_dark = 2130837600;
    public static final int abs__spinner_ab_holo_light = 2130837601;
    public static final int abs__spinner_ab_pressed_holo_dark = 2130837602;
    public static final int abs__spinner_ab_pressed_holo_light = 2130837603;
    public static final int abs__tab_indicator_ab_holo = 2130837604;
    public static final int abs__tab_selected_focused_holo = 2130837605;
    public static final int abs__tab_selected_holo = 2130837606;
    public static final int abs__tab_selected_pressed_holo = 2130837607;
    public static final int abs__tab_unselected_pressed_holo = 2130837608;
    public static final int abs__textfield_search_default_holo_dark = 2130837609;
    public static final int abs__textfield_search_default_holo_light = 2130837610;
    public static final int abs__textfield_search_right_default_holo_dark = 2130837611;
    public static final int abs__textfield_search_right_default_holo_light = 2130837612;
    public static final int abs__textfield_search_right_selected_holo_dark = 2130837613;
    public static final int abs__textfield_search_right_selected_holo_light = 2130837614;
    public static final int abs__textfield_search_selected_holo_dark = 2130837615;
    public static final int abs__textfield_search_selected_holo_light = 2130837616;
    public static final int abs__textfield_searchview_holo_dark = 2130837617;
    public static final int abs__textfield_searchview_holo_light = 2130837618;
    public static final int abs__textfield_searchview_right_holo_dark = 2130837619;
    public static final int abs__textfield_searchview_right_holo_light = 2130837620;
    public static final int abs__toast_frame = 2130837621;
    public static final int action_cancel = 2130837622;
    public static final int add_timer_white = 2130837623;
    public static final int alarm_icon_full_resol_off = 2130837624;
    public static final int alarm_icon_full_resol_on = 2130837625;
    public static final int alarm_main_icon = 2130837626;
    /**
     * This field has no initializer, so it is a static blank final. Java requires the static block
     * below to assign it exactly once. It is not a constant expression, so readers load it at run
     * time rather than copying it, and it cannot be a switch case label. The neighbours fix its
     * number: alarm_main_icon is 2130837626 and ambilwarna_arrow_down is 2130837629, so this field
     * and the next take 2130837627 and 2130837628.
     */
    public static final int alarm_off_black;
    public static final int alarm_on_black;
    /**
     * After the two blank fields the initialized run resumes at position 125, giving 2130837504 +
     * 125 = 2130837629. The sequence stays unbroken because the block supplies the two skipped
     * numbers.
     */
    public static final int ambilwarna_arrow_down = 2130837629;
    public static final int ambilwarna_arrow_right = 2130837630;
    public static final int ambilwarna_cursor = 2130837631;
    public static final int ambilwarna_hue = 2130837632;
    public static final int ambilwarna_target = 2130837633;
    public static final int backgound_snooze_pressed = 2130837634;
    public static final int background_dark_color_gradient = 2130837635;
    public static final int background_dark_with_opacity = 2130837636;
    public static final int background_frame = 2130837637;
    public static final int background_snooze = 2130837638;
    public static final int background_texture_white = 2130837639;
    public static final int backspace = 2130837640;
    public static final int btn_cab_done_darktimerwidgets = 2130837641;
    public static final int btn_cab_done_default_darktimerwidgets = 2130837642;
    public static final int btn_cab_done_focused_darktimerwidgets = 2130837643;
    public static final int btn_cab_done_pressed_darktimerwidgets = 2130837644;
    public static final int button_container_dark = 2130837645;
    public static final int button_container_default = 2130837646;
    public static final int cab_background_bottom_darktimerwidgets = 2130837647;
    public static final int cab_background_top_darktimerwidgets = 2130837648;
    public static final int chronometer_icon_full_resol_off = 2130837649;
    public static final int chronometer_icon_full_resol_on = 2130837650;
    public static final int chronometer_main_icon = 2130837651;
    /**
     * The block supplies 2130837652 and 2130837653 for this pair. These are the numbers between
     * chronometer_main_icon at 2130837651 and countdown_icon_full_resol_off at 2130837654.
     */
    public static final int chronometer_off_black;
    public static final int chronometer_on_black;
    public static final int countdown_icon_full_resol_off = 2130837654;
    public static final int countdown_icon_full_resol_on = 2130837655;
    public static final int countdown_main_icon = 2130837656;
    /**
     * This pair gets 2130837657 and 2130837658 from the block. That places them right after
     * countdown_main_icon at 2130837656 and before drawer_list_divider at 2130837659.
     */
    public static final int countdown_off_black;
    public static final int countdown_on_black;
    public static final int drawer_list_divider = 2130837659;
    /**
     * Both drawer fields are blank and receive 2130837660 and 2130837661. That fills the space
     * between drawer_list_divider (2130837659) and frame_widget (2130837662).
     */
    public static final int drawer_selected_voice;
    public static final int drawer_shadow;
    public static final int frame_widget = 2130837662;
    public static final int ic_action_bell = 2130837663;
    public static final int ic_action_brush_white = 2130837664;
    public static final int ic_action_clock = 2130837665;
    public static final int ic_action_edit_white = 2130837666;
    public static final int ic_action_filter_grey = 2130837667;
    public static final int ic_action_filter_white = 2130837668;
    public static final int ic_action_google_play = 2130837669;
    public static final int ic_action_help_white = 2130837670;
    public static final int ic_action_info_white = 2130837671;
    public static final int ic_action_list = 2130837672;
    /**
     * Blank and initialized fields interleave here. Pause and play take 2130837673 and 2130837674
     * from the block, repeat keeps its own 2130837675, and stop takes 2130837676 from the block.
     * The block must supply exactly the skipped numbers, or two names would share a value or one
     * would be missed.
     */
    public static final int ic_action_playback_pause_white;
    public static final int ic_action_playback_play_white;
    public static final int ic_action_playback_repeat_white = 2130837675;
    public static final int ic_action_playback_stop_white;
    public static final int ic_action_reload = 2130837677;
    /**
     * This field, the trash field and ic_drawer are consecutive blank fields set to 2130837678,
     * 2130837679 and 2130837680. That closes the run just before ic_launcher at 2130837681.
     */
    public static final int ic_action_settings_white;
    public static final int ic_action_trash_white;
    public static final int ic_drawer;
    public static final int ic_launcher = 2130837681;
    public static final int launcher = 2130837682;
    public static final int layout_divider = 2130837683;
    public static final int list_divider = 2130837684;
    public static final int list_focused_darktimerwidgets = 2130837685;
    public static final int menu_dropdown_panel_darktimerwidgets = 2130837686;
    /**
     * The three notification fields sit at positions 183 to 185, so the block gives them
     * 2130837687, 2130837688 and 2130837689 in declaration order.
     */
    public static final int notification_icon_alarm;
    public static final int notification_icon_chronometer;
    public static final int notification_icon_countdown;
    public static final int pressed_background_darktimerwidgets = 2130837690;
    /**
     * The preview pair lies between pressed_background_darktimerwidgets (2130837690) and
     * progress_bg_darktimerwidgets (2130837693), so it receives 2130837691 and 2130837692.
     */
    public static final int preview_off_black;
    public static final int preview_on_black;
    public static final int progress_bg_darktimerwidgets = 2130837693;
    public static final int progress_horizontal_darktimerwidgets = 2130837694;
    public static final int progress_primary_darktimerwidgets = 2130837695;
    public static final int progress_secondary_darktimerwidgets = 2130837696;
    public static final int row_bottom_view = 2130837697;
    public static final int selectable_background_darktimerwidgets = 2130837698;
    /**
     * This is the only blank field among the selector names. Position 195 gives 2130837699, which
     * falls between selectable_background_darktimerwidgets at 2130837698 and
     * selector_button_snooze at 2130837700.
     */
    public static final int selector_button_container;
    public static final int selector_button_snooze = 2130837700;
    public static final int selector_list_row = 2130837701;
    public static final int selector_listview = 2130837702;
    public static final int selector_toggle_button_sound = 2130837703;
    public static final int selector_toggle_button_sound_vibrate = 2130837704;
    public static final int selector_toggle_button_vibrate = 2130837705;
    public static final int set_for_next_day_off = 2130837706;
    public static final int set_for_next_day_on = 2130837707;
    public static final int sound_off = 2130837708;
    public static final int sound_on = 2130837709;
    public static final int sound_vibrate_off = 2130837710;
    public static final int sound_vibrate_on = 2130837711;
    public static final int spinner_ab_default_darktimerwidgets = 2130837712;
    public static final int spinner_ab_disabled_darktimerwidgets = 2130837713;
    public static final int spinner_ab_focused_darktimerwidgets = 2130837714;
    public static final int spinner_ab_pressed_darktimerwidgets = 2130837715;
    public static final int spinner_background_ab_darktimerwidgets = 2130837716;
    public static final int tab_indicator_ab_darktimerwidgets = 2130837717;
    public static final int tab_selected_darktimerwidgets = 2130837718;
    public static final int tab_selected_focused_darktimerwidgets = 2130837719;
    public static final int tab_selected_pressed_darktimerwidgets = 2130837720;
    public static final int tab_unselected_darktimerwidgets = 2130837721;
    public static final int tab_unselected_focused_darktimerwidgets = 2130837722;
    public static final int tab_unselected_pressed_darktimerwidgets = 2130837723;
    public static final int test_opacita = 2130837724;
    /**
     * This field takes 2130837725 from the block. The next field, timers_all, keeps its declared
     * 2130837726. The three after it are blank again and take 2130837727 to 2130837729.
     */
    public static final int timer_without_widget;
    public static final int timers_all = 2130837726;
    public static final int timers_all_v2;
    public static final int timers_running;
    public static final int timers_with_widgets;
    public static final int toolbar_button_background = 2130837730;
    public static final int update_time_white = 2130837731;
    public static final int vertical_list_divider = 2130837732;
    public static final int vibrate_off = 2130837733;
    public static final int vibrate_on = 2130837734;
    public static final int widget_app_icon = 2130837735;
    /**
     * This is the last field, at position 232. It receives the highest value in the table,
     * 2130837736, so the next unused number after the table is 2130837737.
     */
    public static final int widget_app_icon_v2;

    static {
        // The static block runs once, during class initialization, after the field initializers
        // above it. Reading any blank field from another class first triggers that initialization,
        // so such a reader sees the assigned number rather than the default 0. Each blank final
        // must be assigned here exactly once. A missing or repeated assignment is a compile error.
        alarm_off_black = 2130837627;
        alarm_on_black = 2130837628;
        chronometer_off_black = 2130837652;
        chronometer_on_black = 2130837653;
        countdown_off_black = 2130837657;
        countdown_on_black = 2130837658;
        // The assignments follow declaration order, so the numbers only rise through the block,
        // from 2130837627 to 2130837736. Each skipped number belongs to a field that was
        // initialized in its declaration.
        drawer_selected_voice = 2130837660;
        drawer_shadow = 2130837661;
        ic_action_playback_pause_white = 2130837673;
        ic_action_playback_play_white = 2130837674;
        ic_action_playback_stop_white = 2130837676;
        ic_action_settings_white = 2130837678;
        ic_action_trash_white = 2130837679;
        ic_drawer = 2130837680;
        // These three numbers are consecutive because their declarations are adjacent. The gap
        // before them, from 2130837681 to 2130837686, belongs to the initialized fields from
        // ic_launcher through menu_dropdown_panel_darktimerwidgets.
        notification_icon_alarm = 2130837687;
        notification_icon_chronometer = 2130837688;
        notification_icon_countdown = 2130837689;
        preview_off_black = 2130837691;
        preview_on_black = 2130837692;
        selector_button_container = 2130837699;
        // The block jumps from 2130837725 to 2130837727 here. The skipped 2130837726 is
        // timers_all, which keeps the number set in its declaration.
        timer_without_widget = 2130837725;
        timers_all_v2 = 2130837727;
        timers_running = 2130837728;
        timers_with_widgets = 2130837729;
        // After this last assignment all 25 blank fields hold their numbers. Together with the
        // initialized fields, every number from 2130837504 to 2130837736 is used exactly once.
        widget_app_icon_v2 = 2130837736;
    }
}
