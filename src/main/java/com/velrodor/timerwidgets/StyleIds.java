/*
 * Maps names to fixed int values through public static final fields only; there are no methods, no
 * instance state and no required call order, so other code just reads a field by name. Every field
 * is initialised from an int literal, which makes each one a compile-time constant. The compiler
 * copies the number into any class that uses it, so a changed value reaches only code recompiled
 * against this file. Names come in families built from shared prefixes and suffixes, yet
 * declaration order does not follow numeric order.
 */
package com.velrodor.timerwidgets;

/**
 * Final and holding only static members, so it is read through the class name; because the values
 * are compile-time constants they can also serve as case labels in a switch.
 */
public final class StyleIds {
	/**
	 * AppBaseTheme and AppTheme take consecutive values, 2131558489 and 2131558490, and the two
	 * AppTheme_ActionBar entries continue the run at 2131558491 and 2131558492.
	 */
	public static final int AppBaseTheme=2131558489;
	public static final int AppTheme=2131558490;
	public static final int AppTheme_ActionBar=2131558491;
	public static final int AppTheme_ActionBar_TextAppearance=2131558492;
	public static final int BackgroundTransparent=2131558495;
	/**
	 * The Buttons group is not declared in value order: Buttons_NotificationBigButton at
	 * 2131558579 appears before Buttons_NumericKeyboard at 2131558578, and the ActionButton pair
	 * follows at 2131558580 and 2131558581.
	 */
	public static final int Buttons=2131558577;
	public static final int Buttons_NotificationBigButton=2131558579;
	public static final int Buttons_NumericKeyboard=2131558578;
	public static final int Buttons_ActionButton = 2131558580;
	public static final int Buttons_ActionButton_Big = 2131558581;
	public static final int CustomizeActivity=2131558582;
	public static final int CustomizeActivity_Containers=2131558583;
	public static final int CustomizeActivity_EditTextView=2131558584;
	/**
	 * Declared subtitle first, but myTitleTextStyle holds the lower value, 2131558493, one below
	 * mySubtitleTextStyle.
	 */
	public static final int mySubtitleTextStyle=2131558494;
	public static final int myTitleTextStyle=2131558493;
	public static final int style_4_2_alarm=2131558595;
	public static final int text_style=2131558496;
	/**
	 * Each text_style family (counter, marker, separator, date, title) uses the same seven
	 * consecutive values in this order: base, small, big, small_black, big_black,
	 * small_black_white_shadow, big_black_white_shadow. For counter that is 2131558508 up to
	 * 2131558514, so text_style_counter_small_black is base plus 3. The blu_shadow variants sit
	 * outside that run, here 2131558557 for small and 2131558558 for big.
	 */
	public static final int text_style_counter=2131558508;
	public static final int text_style_counter_big=2131558510;
	public static final int text_style_counter_big_black=2131558512;
	public static final int text_style_counter_big_black_blu_shadow=2131558558;
	public static final int text_style_counter_big_black_white_shadow=2131558514;
	/**
	 * Marker follows the seven-value layout from 2131558522 to 2131558528, directly after
	 * separator ends at 2131558521; its blu_shadow pair is 2131558561 and 2131558562.
	 */
	public static final int text_style_counter_marker=2131558522;
	public static final int text_style_counter_marker_big=2131558524;
	public static final int text_style_counter_marker_big_black=2131558526;
	public static final int text_style_counter_marker_big_black_blu_shadow=2131558562;
	public static final int text_style_counter_marker_big_black_white_shadow=2131558528;
	public static final int text_style_counter_marker_small=2131558523;
	public static final int text_style_counter_marker_small_black=2131558525;
	public static final int text_style_counter_marker_small_black_blu_shadow=2131558561;
	public static final int text_style_counter_marker_small_black_white_shadow=2131558527;
	/**
	 * Separator occupies 2131558515 to 2131558521, one past counter's last value, though it is
	 * declared after marker.
	 */
	public static final int text_style_counter_separator=2131558515;
	public static final int text_style_counter_separator_big=2131558517;
	public static final int text_style_counter_separator_big_black=2131558519;
	public static final int text_style_counter_separator_big_black_blu_shadow=2131558560;
	public static final int text_style_counter_separator_big_black_white_shadow=2131558521;
	public static final int text_style_counter_separator_small=2131558516;
	public static final int text_style_counter_separator_small_black=2131558518;
	public static final int text_style_counter_separator_small_black_blu_shadow=2131558559;
	public static final int text_style_counter_separator_small_black_white_shadow=2131558520;
	public static final int text_style_counter_small=2131558509;
	public static final int text_style_counter_small_black=2131558511;
	public static final int text_style_counter_small_black_blu_shadow=2131558557;
	public static final int text_style_counter_small_black_white_shadow=2131558513;
	/**
	 * Date runs 2131558529 to 2131558535, directly after marker, with blu_shadow at 2131558563 and
	 * 2131558564.
	 */
	public static final int text_style_date=2131558529;
	public static final int text_style_date_big=2131558531;
	public static final int text_style_date_big_black=2131558533;
	public static final int text_style_date_big_black_blu_shadow=2131558564;
	public static final int text_style_date_big_black_white_shadow=2131558535;
	public static final int text_style_date_small=2131558530;
	public static final int text_style_date_small_black=2131558532;
	public static final int text_style_date_small_black_blu_shadow=2131558563;
	public static final int text_style_date_small_black_white_shadow=2131558534;
	/**
	 * These continue straight after date at 2131558536 to 2131558538; of the three, only the big
	 * variant has a with_shadow form.
	 */
	public static final int text_style_timer_type_description=2131558536;
	public static final int text_style_timer_type_description_big=2131558537;
	public static final int text_style_timer_type_description_big_with_shadow=2131558538;
	/**
	 * Title holds the lowest of the five seven-value runs, 2131558501 to 2131558507. The
	 * blu_shadow values of all five families form their own run from 2131558555: title, counter,
	 * separator, marker, then date, each small before big, ending at 2131558564.
	 */
	public static final int text_style_title=2131558501;
	public static final int text_style_title_big=2131558503;
	public static final int text_style_title_big_black=2131558505;
	public static final int text_style_title_big_black_blu_shadow=2131558556;
	public static final int text_style_title_big_black_white_shadow=2131558507;
	public static final int text_style_title_small=2131558502;
	public static final int text_style_title_small_black=2131558504;
	public static final int text_style_title_small_black_blu_shadow=2131558555;
	public static final int text_style_title_small_black_white_shadow=2131558506;
	/**
	 * The four toolbar entries are declared in value order, 2131558497 through 2131558500, filling
	 * the gap between text_style and the title family.
	 */
	public static final int toolbar_element_container=2131558497;
	public static final int toolbar_element_imageview=2131558498;
	public static final int toolbar_element_textview=2131558499;
	public static final int toolbar_separator=2131558500;
	/**
	 * This group is split: the plain and black entries are 2131558548 and 2131558549, the
	 * blu_shadow one is 2131558566, one past edittext_title_black_blu_shadow, and the white_shadow
	 * one at 2131558550 is declared at the very end of the class.
	 */
	public static final int widget_textview_title=2131558548;
	public static final int widget_textview_title_black=2131558549;
	public static final int widget_textview_title_black_blu_shadow=2131558566;
	/**
	 * Widget is 2131558400; the Sherlock-prefixed Widget entries start right after it, with
	 * Sherlock___Widget_ActionBar at 2131558401.
	 */
	public static final int Widget = 2131558400;
    /**
     * The Sherlock-prefixed names are spread over several places in the class rather than kept
     * together; the theme entries here run 2131558481 to 2131558488, ending one below
     * AppBaseTheme.
     */
    public static final int TextAppearance_Sherlock_Light_Small=2131558472;
    public static final int Sherlock___Theme=2131558481;
    public static final int Sherlock___Theme_Light=2131558482;
    public static final int Sherlock___Theme_DarkActionBar=2131558483;
    public static final int Theme_Sherlock=2131558484;
    public static final int Theme_Sherlock_Light=2131558485;
    public static final int Theme_Sherlock_Light_DarkActionBar=2131558486;
    public static final int Theme_Sherlock_NoActionBar=2131558487;
    public static final int Theme_Sherlock_Light_NoActionBar=2131558488;
    public static final int Widget_Sherlock_ActionBar=2131558402;
    public static final int Widget_Sherlock_ActionBar_Solid=2131558403;
	public static final int Sherlock___Widget_ActionBar=2131558401;
	public static final int Widget_Sherlock_Light_ActionBar=2131558404;
	public static final int Widget_Sherlock_Light_ActionBar_Solid=2131558405;
	public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse=2131558406;
	/**
	 * Tab entries interleave plain and Light names by value: TabView 2131558407, Light TabView
	 * 2131558408 and its Inverse 2131558409, then TabBar 2131558410 with Light forms at 2131558411
	 * and 2131558412, then TabText 2131558413 with Light forms at 2131558414 and 2131558415. The
	 * plain TabView, TabBar and TabText are declared near the end of the class.
	 */
	public static final int Widget_Sherlock_Light_ActionBar_TabView=2131558408;
	public static final int Widget_Sherlock_Light_ActionBar_TabBar=2131558411;
	public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse=2131558412;
	public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse=2131558409;
	public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse=2131558415;
	public static final int Widget_Sherlock_Light_ActionBar_TabText=2131558414;
	public static final int Sherlock___TextAppearance_Small=2131558470;
	/**
	 * Overflow for the Light and plain action buttons sits at 2131558421 and 2131558420, just
	 * after the CloseMode pair at 2131558418 and 2131558419.
	 */
	public static final int Widget_Sherlock_Light_ActionButton_Overflow=2131558421;
	public static final int Widget_Sherlock_ActionButton_Overflow=2131558420;
	public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131558419;
	/**
	 * The Darktimerwidgets entries use one unbroken run, 2131558585 to 2131558593, in declared
	 * order, except Theme_Darktimerwidgets_Widget, declared second but holding the next value
	 * after the run, 2131558594.
	 */
	public static final int Theme_Darktimerwidgets = 2131558585;
	public static final int Theme_Darktimerwidgets_Widget = 2131558594;
	public static final int ActionBar_Solid_Darktimerwidgets = 2131558586;
	public static final int ActionBar_Transparent_Darktimerwidgets = 2131558587;
	public static final int PopupMenu_Darktimerwidgets=2131558588;
	public static final int DropDownListView_Darktimerwidgets=2131558589;
	public static final int ActionBarTabStyle_Darktimerwidgets=2131558590;
	public static final int DropDownNav_Darktimerwidgets = 2131558591;
	public static final int ProgressBar_Darktimerwidgets = 2131558592;
	public static final int ActionButton_CloseMode_Darktimerwidgets = 2131558593;
	//edittext
	public static final int EditTextView = 2131558596;
	public static final int EditTextView_Big = 2131558597;
//textview
	public static final int TextView = 2131558598;
	/**
	 * The TextView values from 2131558598 to 2131558621 are declared in three separate places, so
	 * this block skips values defined further down, such as 2131558599 for
	 * TextView_MarkerTimerType and 2131558604 to 2131558606 for the alarm time entries.
	 */
	public static final int TextView_CurrentTime = 2131558600;
	public static final int TextView_CurrentTime_AmPm = 2131558601;
	public static final int TextView_CurrentDate = 2131558602;
	public static final int TextView_Time = 2131558603;

	public static final int TextView_RefreshRate = 2131558607;

	public static final int TextView_Date = 2131558610;
	
	public static final int TextView_Date_Countdown = 2131558613;
	public static final int TextView_Day = 2131558616;
	public static final int TextView_Day_Widget = 2131558617;
	public static final int TextView_Time_Countdown_Small = 2131558621;

	/**
	 * The Frame entries take 2131558622 to 2131558626; Frame itself holds the lowest value
	 * although Frame_Activity is declared first.
	 */
	public static final int Frame_Activity=2131558623;
	public static final int Frame_Activity_Countdown=2131558625;
	public static final int Frame = 2131558622;
	public static final int Frame_Activity_Alarm = 2131558624;
	public static final int Frame_Widget = 2131558626;
	/**
	 * Widget and countdown entries interleave by value: Date_Widget 2131558611, Time_Widget
	 * 2131558612, Date_Countdown 2131558613, Date_Widget_Countdown 2131558614,
	 * Time_Widget_Countdown 2131558615.
	 */
	public static final int TextView_Time_Widget = 2131558612;
	public static final int TextView_Time_Widget_Countdown = 2131558615;
	public static final int TextView_Date_Widget_Countdown = 2131558614;
	public static final int TextView_Time_Alarm_Widget = 2131558604;
	public static final int TextView_Time_Alarm_Widget_AmPm = 2131558605;
	public static final int TextView_Time_Alarm = 2131558606;
	public static final int TextView_Date_Widget = 2131558611;
	public static final int TextView_Time_Countdown = 2131558608;
	public static final int TextView_Time_Chronometer = 2131558609;
	public static final int TimersAndWidgetsTheme = 2131558627;
	public static final int TimersAndWidgetsTheme_Light=2131558628;
	public static final int TimersAndWidgetsTheme_Fullscreen = 2131558629;
	public static final int TimersAndWidgetsTheme_BackgroundTransparent = 2131558630;
	
	/**
	 * These Sherlock-prefixed entries fill gaps among the Widget_Sherlock values declared further
	 * down; for example Sherlock___Widget_ActivityChooserView at 2131558430 is followed by the
	 * plain and Light Widget_Sherlock_ActivityChooserView at 2131558431 and 2131558432.
	 */
	public static final int Sherlock___Widget_ActivityChooserView=2131558430;
	public static final int Sherlock___Widget_Holo_Spinner=2131558435;
	public static final int Sherlock___Widget_Holo_DropDownItem=2131558441;
	public static final int Sherlock___Widget_Holo_ListView=2131558438;
	public static final int Sherlock___Widget_SearchAutoCompleteTextView=2131558451;
	public static final int TextAppearance_Sherlock_Widget_DropDownHint=2131558473;
	public static final int TextAppearance_Sherlock_Widget_DropDownItem=2131558469;
	public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large=2131558464;
	public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small=2131558466;
	public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem=2131558468;
	/**
	 * The ActionBar text appearances run title, title inverse, subtitle, subtitle inverse from
	 * 2131558455 to 2131558458; for ActionMode the title pair, 2131558459 and 2131558460, comes
	 * before the subtitle pair in value though declared after it.
	 */
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu=2131558454;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Title=2131558455;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse=2131558456;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle=2131558457;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse=2131558458;
	public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle=2131558461;
	public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse=2131558462;
	public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse=2131558460;
	public static final int TextAppearance_Sherlock_Widget_ActionMode_Title=2131558459;
	public static final int TextAppearance_Sherlock_Widget_PopupMenu=2131558463;
	public static final int TextAppearance_Sherlock=2131558474;
	public static final int TextAppearance_Sherlock_Small=2131558471;
	public static final int Sherlock___Widget_ActionMode=2131558422;
	/**
	 * Plain SearchResult takes 2131558475 to 2131558477 with title before subtitle, and the Light
	 * forms repeat that order at 2131558478 to 2131558480.
	 */
	public static final int TextAppearance_Sherlock_Light_SearchResult=2131558478;
	public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle=2131558480;
	public static final int TextAppearance_Sherlock_Light_SearchResult_Title=2131558479;
	public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large=2131558465;
	public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small=2131558467;
	public static final int TextAppearance_Sherlock_SearchResult=2131558475;
	public static final int TextAppearance_Sherlock_SearchResult_Subtitle=2131558477;
	public static final int TextAppearance_Sherlock_SearchResult_Title=2131558476;
	/**
	 * These fill gaps left in the TextView run: TextView_MarkerTimerType at 2131558599, and
	 * WidgetTitle at 2131558618 to 2131558620, between TextView_Day_Widget and
	 * TextView_Time_Countdown_Small.
	 */
	public static final int TextView_MarkerTimerType=2131558599;
	public static final int TextView_WidgetTitle=2131558618;
	public static final int TextView_WidgetTitle_Inbar=2131558619;
	public static final int TextView_WidgetTitle_Small=2131558620;
	public static final int Widget_Sherlock_ActionBar_TabBar=2131558410;
	public static final int Widget_Sherlock_ActionBar_TabText=2131558413;
	public static final int Widget_Sherlock_ActionBar_TabView=2131558407;
	/**
	 * Plain and Light entries alternate by value, for example ActionButton 2131558416 then Light
	 * ActionButton 2131558417, and ListPopupWindow 2131558426 then its Light form 2131558427.
	 */
	public static final int Widget_Sherlock_ActionButton=2131558416;
	public static final int Widget_Sherlock_ActionButton_CloseMode=2131558418;
	public static final int Widget_Sherlock_ActionMode=2131558423;
	public static final int Widget_Sherlock_ActivityChooserView=2131558431;
	public static final int Widget_Sherlock_Button_Small=2131558433;
	public static final int Widget_Sherlock_DropDownItem_Spinner=2131558442;
	public static final int Widget_Sherlock_Light_ActionButton=2131558417;
	public static final int Widget_Sherlock_Light_ActionMode=2131558424;
	public static final int Widget_Sherlock_Light_ActionMode_Inverse=2131558425;
	public static final int Widget_Sherlock_Light_ActivityChooserView=2131558432;
	public static final int Widget_Sherlock_Light_Button_Small=2131558434;
	public static final int Widget_Sherlock_Light_DropDownItem_Spinner=2131558443;
	public static final int Widget_Sherlock_Light_ListPopupWindow=2131558427;
	public static final int Widget_Sherlock_Light_ListView_DropDown=2131558440;
	public static final int Widget_Sherlock_Light_PopupMenu=2131558429;
	public static final int Widget_Sherlock_Light_PopupWindow_ActionMode=2131558445;
	public static final int Widget_Sherlock_Light_ProgressBar=2131558447;
	public static final int Widget_Sherlock_Light_ProgressBar_Horizontal=2131558449;
	public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView=2131558453;
	public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar=2131558437;
	public static final int Widget_Sherlock_ListPopupWindow=2131558426;
	public static final int Widget_Sherlock_ListView_DropDown=2131558439;
	public static final int Widget_Sherlock_PopupMenu=2131558428;
	public static final int Widget_Sherlock_PopupWindow_ActionMode=2131558444;
	public static final int Widget_Sherlock_ProgressBar=2131558446;
	public static final int Widget_Sherlock_ProgressBar_Horizontal=2131558448;
	public static final int Widget_Sherlock_SearchAutoCompleteTextView=2131558452;
	public static final int Widget_Sherlock_Spinner_DropDown_ActionBar=2131558436;
	public static final int Widget_Sherlock_TextView_SpinnerItem=2131558450;
	/**
	 * The containers and image entries form a block from 2131558539 to 2131558544 declared out of
	 * value order: counters_container_frame is lowest, then activity_frame_inner_container,
	 * widget_frame_outer_container and widget_frame_inner_container.
	 */
	public static final int activity_frame_inner_container=2131558540;
	/**
	 * The chronometer entries run 2131558567 to 2131558574 with every white_shadow form first,
	 * ordered counter, milliseconds, separator, marker, then the blu_shadow forms in the same
	 * order.
	 */
	public static final int chronometer_counter_black_blu_shadow=2131558571;
	public static final int chronometer_counter_black_white_shadow=2131558567;
	public static final int chronometer_counter_marker_black_blu_shadow=2131558574;
	public static final int chronometer_counter_marker_black_white_shadow=2131558570;
	public static final int chronometer_counter_milliseconds_black_blu_shadow=2131558572;
	public static final int chronometer_counter_milliseconds_black_white_shadow=2131558568;
	public static final int chronometer_counter_separator_black_blu_shadow=2131558573;
	public static final int chronometer_counter_separator_black_white_shadow=2131558569;
	public static final int counters_container_frame=2131558539;
	/**
	 * edittext_title takes plain, black, black_white_shadow at 2131558545 to 2131558547, while its
	 * blu_shadow form, 2131558565, joins the shared blu_shadow run.
	 */
	public static final int edittext_title=2131558545;
	public static final int edittext_title_black=2131558546;
	public static final int edittext_title_black_blu_shadow=2131558565;
	public static final int edittext_title_black_white_shadow=2131558547;
	public static final int imagebutton_start_stop=2131558543;
	public static final int imageview_small=2131558544;
	public static final int list_row_marker_textview=2131558575;
	public static final int list_row_value_textview=2131558576;
	/**
	 * Unlike the text_style families, both shadow forms sit next to the base value 2131558552:
	 * white_shadow at 2131558553 and blu_shadow at 2131558554.
	 */
	public static final int marker_timer_type=2131558552;
	public static final int marker_timer_type_black_blu_shadow=2131558554;
	public static final int marker_timer_type_black_white_shadow=2131558553;
	public static final int widget_frame_inner_container=2131558542;
	public static final int widget_frame_outer_container=2131558541;
	public static final int widget_imagebutton=2131558551;
	/**
	 * Declared last but valued one above widget_textview_title_black and one below
	 * widget_imagebutton at 2131558551.
	 */
	public static final int widget_textview_title_black_white_shadow=2131558550;
	
}
