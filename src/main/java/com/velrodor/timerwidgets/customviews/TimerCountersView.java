/*
 * Builds a countdown or clock display as a tree of child views and then pushes time values into
 * it. The constructors call initialize, which reads XML attributes (or a preset alone when there
 * are none), then calls buildLayout to create and position the child views. RelativeLayout rules
 * tie the children together through fixed integer ids, so each rule depends on the id given to its
 * target. Callers then feed values through setText, can highlight week days with
 * setSelectedDeselectedDays, and can dim or restore the whole view with setAsEnabled and
 * setAsDisabled.
 */
package com.velrodor.timerwidgets.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.velrodor.timerwidgets.ArrayResIds;
import com.velrodor.timerwidgets.ColorResIds;
import com.velrodor.timerwidgets.DimenResIds;
import com.velrodor.timerwidgets.StringResourceIds;
import com.velrodor.timerwidgets.StyleableIds;
import com.velrodor.timerwidgets.TimerObject;
import com.velrodor.timerwidgets.TimerWidgetsApplication;
import com.velrodor.timerwidgets.timing.TimerUtils;
import com.quarorel.typefaces.TypefaceCache;

/**
 * RelativeLayout that owns every child it creates. The show flags decide which children exist at
 * all, while the showX counter flags decide whether a built child starts visible and whether
 * setText updates it.
 */
public class TimerCountersView extends RelativeLayout {

    /**
     * Package-visible, like the font paths, sizes and colors below. The view factories built in
     * buildLayout are each handed this instance.
     */
    Context context;
    /**
     * Display density factor, set in initialize before buildLayout runs; measureTextWidth
     * multiplies text sizes by it.
     */
    private float density;

    /**
     * Preset read from XML index 11, or 0 when there are no attributes. applyPresetMode turns it
     * into the show flags below.
     */
    private int presetMode;

    /**
     * The block flags decide whether whole groups of views are created at all. useGroupLayout
     * wraps the counters in an inner container.
     */
    private boolean useGroupLayout;
    private boolean showDayBlock;
    private boolean showSecondsBlock;
    private boolean showMillisecondBlock;
    private boolean showAmPm;
    private boolean showDate;
    private boolean showWeekDays;

    /**
     * Visibility flags for views that exist. A view whose block flag is false is never created, so
     * its flag has no effect.
     */
    private boolean showWeekDayLabels;
    private boolean showDateText;
    private boolean showDayCounters;
    private boolean showDayPlaceholder;
    private boolean showDayHourSeparator;
    private boolean showHourPlaceholder;
    private boolean showHourMinuteSeparator;
    private boolean showMinutePlaceholder;
    private boolean showMinuteSecondSeparator;
    private boolean showSecondCounters;
    private boolean showSecondPlaceholder;
    private boolean showSecondMillisecondSeparator;
    private boolean showMillisecondCounters;
    private boolean showMillisecondPlaceholder;
    private boolean showAmPmPlaceholder;

    /**
     * When true, the day switcher gets fade animations at build time, and the hour and minute
     * switchers get them on the first setText call.
     */
    private boolean animate;

    private float dateTextSize;

    float dayTextSize;
    private float dayPlaceholderTextSize;

    float hourTextSize;
    private float hourPlaceholderTextSize;

    float minuteTextSize;
    private float minutePlaceholderTextSize;

    float secondTextSize;
    private float secondPlaceholderTextSize;

    private float millisecondTextSize;
    private float millisecondPlaceholderTextSize;

    private float dayHourSeparatorTextSize;
    private float hourMinuteSeparatorTextSize;
    private float minuteSecondSeparatorTextSize;
    private float secondMillisecondSeparatorTextSize;

    private float amPmTextSize;
    private float weekDayTextSize;

    /**
     * Layout dimensions. Each is read with getDimension and rounded to whole pixels where
     * buildLayout applies it.
     */
    private float lineSeparatorHeight;
    private float lineSeparatorWidth;
    private float weekDayMarginLeft;
    private float millisecondPlaceholderMarginTop;
    private float hourMarginTopWithDate;
    private float dayMarginTop;
    private float lineSeparatorMarginTop;

    /**
     * Week-day label colors: one pair for selected days and one for deselected days, each a text
     * color plus its shadow color.
     */
    private int selectedDayColor;
    private int deselectedDayColor;
    private int selectedDayShadowColor;
    private int deselectedDayShadowColor;
    /**
     * The hour colors and shadow values style every text view except the week-day labels.
     */
    int hourColor;
    int hourShadowColor;
    int shadowRadius;
    int shadowDx;
    int shadowDy;

    /**
     * Labels and separators always come from string resources. No XML attribute overrides them.
     */
    private String dayPlaceholder;
    private String hourPlaceholder;
    private String minutePlaceholder;
    private String secondPlaceholder;
    private String millisecondPlaceholder;

    private String dayHourSeparator;
    private String hourMinuteSeparator;
    private String minuteSecondSeparator;
    private String secondMillisecondSeparator;

    /**
     * Short day names from a resource array. They are loaded only when week days are shown, and
     * createWeekDayView indexes them from 0 to 6.
     */
    private String[] shortDayNames;

    /**
     * Asset paths handed to TypefaceCache.loadTypeface. Each falls back to a bundled font path
     * when its XML attribute is absent.
     */
    private String dateFontPath;
    String dayFontPath;
    String hourFontPath;
    String minuteFontPath;
    String secondFontPath;
    private String millisecondFontPath;
    private String amPmFontPath;
    private String placeholderFontPath;
    private String separatorFontPath;
    private String selectedWeekDayFontPath;
    private String deselectedWeekDayFontPath;

    /**
     * Child views. Each stays null unless its block or show flag caused buildLayout to create it;
     * hourView and minuteView are always created.
     */
    private TextView dateView;
    private TextSwitcher dayView;
    private TextView dayPlaceholderView;
    private TextView dayHourSeparatorView;
    private TextSwitcher hourView;
    private TextView hourPlaceholderView;
    private TextView hourMinuteSeparatorView;
    private TextSwitcher minuteView;
    private TextView minutePlaceholderView;
    private TextView minuteSecondSeparatorView;
    private TextSwitcher secondView;
    private TextView secondPlaceholderView;
    private TextView secondMillisecondSeparatorView;
    private TextView millisecondView;
    private TextView millisecondPlaceholderView;
    private TextView amPmView;

    /**
     * Inner group for the counters, created only when useGroupLayout is true. It has id 19 and is
     * centered horizontally inside this view.
     */
    private RelativeLayout container;

    /**
     * Static slot that createGradientDrawable returns when it is non-null.
     */
    private static GradientDrawable gradientDrawableCache = null;

    /**
     * Last values pushed into the switchers. They start at 0 to match the initial "00" text, so
     * setText only switches when a value changes.
     */
    private int currentDay;
    private int currentHour;
    private int currentMinute;
    private int currentSecond;

    /**
     * Platform fade-in and fade-out animations, loaded once and shared by every instance's
     * switchers.
     */
    private static Animation fadeInAnimation = null;
    private static Animation fadeOutAnimation = null;

    // For days of week
    private View lineSeparator;
    /**
     * Seven labels with ids 100 to 106. They exist only when showWeekDays was true during
     * buildLayout.
     */
    private TextView[] weekDayViews;

    /**
     * Without attributes, initialize applies preset 0 and leaves every size, color and font path
     * at its field default.
     */
    public TimerCountersView(Context context) {
        super(context);
        initialize(context, null);
    }

    public TimerCountersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    /**
     * Passes only attrs to super, then runs the same initialization as the two-argument
     * constructor.
     */
    public TimerCountersView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        initialize(context, attrs);
    }

    /**
     * Reads the configuration, prepares the animations and builds the child views. The preset must
     * be applied before the XML booleans are read, because those booleans use the preset's values
     * as their defaults.
     */
    private void initialize(Context context, AttributeSet attrs) {
        this.context = context;
        Resources resources = this.context.getResources();

        // XML path. Every attribute is read by its position in the StyleableIds.TimerCountersView
        // array, so reordering that array changes which value lands in which field.
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs, StyleableIds.TimerCountersView, 0, 0);

            // The try/finally makes sure the TypedArray is recycled even if a lookup throws.
            try {
                // The preset is read first. For example, preset 1 sets showDate to true, so the
                // read of index 17 keeps true unless the XML gives false.
                presetMode = a.getInteger(11, 0);
                applyPresetMode();
                // useGroupLayout and animate default to true here, whatever the preset is. In the
                // no-attribute path they stay false.
                useGroupLayout = a.getBoolean(12, true);
                // Each flag falls back to the value the preset just set. This lets XML switch off
                // single parts of a preset.
                showDayBlock = a.getBoolean(13, showDayBlock);
                showSecondsBlock = a.getBoolean(14, showSecondsBlock);
                showMillisecondBlock = a.getBoolean(15, showMillisecondBlock);
                showAmPm = a.getBoolean(16, showAmPm);
                showDate = a.getBoolean(17, showDate);
                showDateText = a.getBoolean(20, showDateText);
                showDayCounters = a.getBoolean(21, showDayCounters);
                showDayPlaceholder = a.getBoolean(22, showDayPlaceholder);
                showDayHourSeparator = a.getBoolean(23, showDayHourSeparator);
                showHourPlaceholder = a.getBoolean(24, showHourPlaceholder);
                showHourMinuteSeparator = a.getBoolean(25, showHourMinuteSeparator);
                showMinutePlaceholder = a.getBoolean(26, showMinutePlaceholder);
                showMinuteSecondSeparator = a.getBoolean(27, showMinuteSecondSeparator);
                showSecondCounters = a.getBoolean(28, showSecondCounters);
                showSecondPlaceholder = a.getBoolean(29, showSecondPlaceholder);
                showSecondMillisecondSeparator = a.getBoolean(30, showSecondMillisecondSeparator);
                showMillisecondCounters = a.getBoolean(31, showMillisecondCounters);
                showMillisecondPlaceholder = a.getBoolean(32, showMillisecondPlaceholder);
                showAmPmPlaceholder = a.getBoolean(33, showAmPmPlaceholder);
                showWeekDays = a.getBoolean(18, showWeekDays);
                showWeekDayLabels = a.getBoolean(19, showWeekDayLabels);
                // Index 34 is the animate attribute, which defaults to true.
                animate = a.getBoolean(34, true);

                // Dimensions come from XML, or from the matching dimen resource when absent.
                // getDimension returns pixel values.
                dateTextSize = a.getDimension(35, resources.getDimension(DimenResIds.timercountersview_text_size_value_date));
                dayTextSize = a.getDimension(36, resources.getDimension(DimenResIds.timercountersview_text_size_value_day));
                dayPlaceholderTextSize = a.getDimension(37, resources.getDimension(DimenResIds.timercountersview_text_size_placeholder_day));
                hourTextSize = a.getDimension(39, resources.getDimension(DimenResIds.timercountersview_text_size_value_hour));
                hourPlaceholderTextSize = a.getDimension(40, resources.getDimension(DimenResIds.timercountersview_text_size_placeholder_hour));
                minuteTextSize = a.getDimension(42, resources.getDimension(DimenResIds.timercountersview_text_size_value_minute));
                minutePlaceholderTextSize = a.getDimension(43, resources.getDimension(DimenResIds.timercountersview_text_size_placeholder_minute));
                secondTextSize = a.getDimension(45, resources.getDimension(DimenResIds.timercountersview_text_size_value_second));
                secondPlaceholderTextSize = a.getDimension(46, resources.getDimension(DimenResIds.timercountersview_text_size_placeholder_second));
                millisecondTextSize = a.getDimension(48, resources.getDimension(DimenResIds.timercountersview_text_size_value_millisecond));
                millisecondPlaceholderTextSize = a.getDimension(49, resources.getDimension(DimenResIds.timercountersview_text_size_placeholder_millisecond));

                dayHourSeparatorTextSize = a.getDimension(38, resources.getDimension(DimenResIds.timercountersview_text_size_separator_day_hour));

                hourMinuteSeparatorTextSize = a.getDimension(41, resources.getDimension(DimenResIds.timercountersview_text_size_separator_hour_minute));

                minuteSecondSeparatorTextSize = a.getDimension(44, resources.getDimension(DimenResIds.timercountersview_text_size_separator_minute_second));

                secondMillisecondSeparatorTextSize = a.getDimension(47, resources.getDimension(DimenResIds.timercountersview_text_size_separator_second_millisecond));

                amPmTextSize = a.getDimension(50, resources.getDimension(DimenResIds.timercountersview_text_size_placeholder_ampm));
                weekDayTextSize = a.getDimension(51, resources.getDimension(DimenResIds.timercountersview_text_size_week_day));

                lineSeparatorHeight = a.getDimension(53, resources.getDimension(DimenResIds.timercountersview_height_line_separator));
                lineSeparatorWidth = a.getDimension(52, resources.getDimension(DimenResIds.timercountersview_width_line_separator));
                weekDayMarginLeft = a.getDimension(54, resources.getDimension(DimenResIds.timercountersview_margin_left_week_day));
                millisecondPlaceholderMarginTop = a.getDimension(55, resources.getDimension(DimenResIds.timercountersview_margin_top_millisecond_placeholder));
                hourMarginTopWithDate = a.getDimension(56, resources.getDimension(DimenResIds.timercountersview_margin_top_margin_hour_value_if_date_is_added));
                dayMarginTop = a.getDimension(57, resources.getDimension(DimenResIds.timercountersview_margin_top_day_value));
                lineSeparatorMarginTop = a.getDimension(58, resources.getDimension(DimenResIds.timercountersview_margin_top_line_separator));

                // Placeholder and separator texts. Only the views whose flags are on in
                // buildLayout show them.
                dayPlaceholder = resources.getString(StringResourceIds.day_placeholder);
                hourPlaceholder = resources.getString(StringResourceIds.hour_placeholder);
                minutePlaceholder = resources.getString(StringResourceIds.minute_placeholder);
                secondPlaceholder = resources.getString(StringResourceIds.second_placeholder);
                millisecondPlaceholder = resources.getString(StringResourceIds.millisecond_placeholder);

                dayHourSeparator = resources.getString(StringResourceIds.day_hour_separator);
                hourMinuteSeparator = resources.getString(StringResourceIds.hour_minute_separator);
                minuteSecondSeparator = resources.getString(StringResourceIds.minute_second_separator);
                secondMillisecondSeparator = resources.getString(StringResourceIds.second_millisecond_separator);

                // A null string means the attribute was not set, and the bundled asset path is
                // used instead. The attribute is read a second time when it is present.
                dateFontPath = a.getString(0) == null ? "fonts/Roboto-ThinItalic.ttf" : a.getString(0);
                dayFontPath = a.getString(1) == null ? "fonts/RobotoCondensed-Light.ttf" : a.getString(1);
                hourFontPath = a.getString(2) == null ? "fonts/Roboto-Bold.ttf" : a.getString(2);
                minuteFontPath = a.getString(3) == null ? "fonts/Roboto-Thin.ttf" : a.getString(3);
                secondFontPath = a.getString(4) == null ? "fonts/Roboto-Light.ttf" : a.getString(4);
                millisecondFontPath = a.getString(5) == null ? "fonts/Roboto-Thin.ttf" : a.getString(5);
                amPmFontPath = a.getString(6) == null ? "fonts/Roboto-Thin.ttf" : a.getString(6);
                placeholderFontPath = a.getString(7) == null ? "fonts/Roboto-Regular.ttf" : a.getString(7);
                separatorFontPath = a.getString(8) == null ? "fonts/Roboto-Medium.ttf" : a.getString(8);
                selectedWeekDayFontPath = a.getString(9) == null ? "fonts/RobotoCondensed-Bold.ttf" : a.getString(9);
                deselectedWeekDayFontPath = a.getString(10) == null ? "fonts/RobotoCondensed-Light.ttf" : a.getString(10);

                // Colors fall back to color resources. Shadow radius and offsets are plain ints
                // and default to 2, 1 and 1.
                selectedDayColor = a.getColor(61, resources.getColor(ColorResIds.selected_day));
                deselectedDayColor = a.getColor(62, resources.getColor(ColorResIds.deselected_day));
                selectedDayShadowColor = a.getColor(63, resources.getColor(ColorResIds.selected_day_shadow));
                deselectedDayShadowColor = a.getColor(64, resources.getColor(ColorResIds.deselected_day_shadow));

                hourColor = a.getColor(59, resources.getColor(ColorResIds.hour_font));
                hourShadowColor = a.getColor(60, resources.getColor(ColorResIds.hour_shadow_font));
                shadowRadius = a.getInt(65, 2);
                shadowDx = a.getInt(66, 1);
                shadowDy = a.getInt(67, 1);

            } finally {
                // Returns the TypedArray to the framework pool. It must not be read after this.
                a.recycle();
            }
        } else {
            // Without attributes only the preset flags are set. useGroupLayout stays false, so
            // counters are added straight to this view.
            presetMode = 0;
            applyPresetMode();
        }

        // Stored before buildLayout, because measureTextWidth uses it to size the hour, minute,
        // second and millisecond boxes.
        density = resources.getDisplayMetrics().density;

        // These four are instance fields that start null, so each new view creates its own set.
        // Alpha 0.2 is the dimmed level and 1.0 is fully opaque.
        if (enabledAnimation == null || disabledAnimation == null || disabledInstantAnimation == null || enabledInstantAnimation == null) {
            enabledAnimation = new AlphaAnimation(0.2f, 1.0f);
            enabledAnimation.setDuration(700);
            enabledAnimation.setFillAfter(true);

            disabledAnimation = new AlphaAnimation(1.0f, 0.2f);
            disabledAnimation.setDuration(700);
            disabledAnimation.setFillAfter(true);

            enabledInstantAnimation = new AlphaAnimation(1.0f, 1.0f);
            enabledInstantAnimation.setDuration(0);
            enabledInstantAnimation.setFillAfter(true);

            disabledInstantAnimation = new AlphaAnimation(0.2f, 0.2f);
            disabledInstantAnimation.setDuration(0);
            disabledInstantAnimation.setFillAfter(true);
        }


        // The fade pair is static, so only the first instance loads it. Later instances reuse the
        // same Animation objects.
        if (fadeInAnimation == null || fadeOutAnimation == null) {
            fadeInAnimation = AnimationUtils.loadAnimation(this.context, android.R.anim.fade_in);
            fadeOutAnimation = AnimationUtils.loadAnimation(this.context, android.R.anim.fade_out);

        }

        // Runs last because it reads every flag, size, font and color set above.
        buildLayout();
    }

    /**
     * One Paint shared by all instances. measureTextWidth overwrites its size and typeface on
     * every call.
     */
    private static final Paint measurePaint = new Paint();

    /**
     * Returns a fixed pixel width for a counter box: the text width at density-scaled size,
     * rounded, plus a 3 px margin. For example, density 2 and textSize 20 give a paint size of 40;
     * a measured 43.6 rounds to 44 and returns 47.
     */
    private int measureTextWidth(float textSize, String value, Typeface typeface) {
        // A few extra pixels so the measured text is not clipped at the box edge.
        int widthOffset = 3;

        // textSize is multiplied by the display density before measuring.
        float scaledTextSize = density * textSize;
        measurePaint.setTextSize(scaledTextSize);
        measurePaint.setTypeface(typeface);
        return Math.round(measurePaint.measureText(value)) + widthOffset;
    }


    /**
     * Sets every show flag from presetMode. Preset 0 shows days through milliseconds. Presets 1
     * and 2 show hour, minute, date and AM/PM, and 2 also shows the week-day row. Any other value
     * leaves the flags as they are.
     */
    private void applyPresetMode() {
        // Presets 1 and 2 differ only in showWeekDays and showWeekDayLabels.
        switch (presetMode) {
            // Full counter: days down to milliseconds
            case 0:
                showDayBlock = true;
                showSecondsBlock = true;
                showMillisecondBlock = true;
                showAmPm = false;
                showDate = false;
                showDateText = false;
                showDayCounters = true;
                showDayPlaceholder = true;
                showDayHourSeparator = false;
                showHourPlaceholder = true;
                showHourMinuteSeparator = true;
                showMinutePlaceholder = true;
                showMinuteSecondSeparator = true;
                showSecondCounters = true;
                showSecondPlaceholder = true;
                showSecondMillisecondSeparator = true;
                showMillisecondCounters = true;
                showMillisecondPlaceholder = true;
                showAmPmPlaceholder = false;
                showWeekDays = false;
                showWeekDayLabels = false;
                break;
            // Digital watch.
            case 1:
                showDayBlock = false;
                showSecondsBlock = false;
                showMillisecondBlock = false;
                showAmPm = true;
                showDate = true;
                showDateText = true;
                showDayCounters = false;
                showDayPlaceholder = false;
                showDayHourSeparator = false;
                showHourPlaceholder = false;
                showHourMinuteSeparator = true;
                showMinutePlaceholder = false;
                showMinuteSecondSeparator = false;
                showSecondCounters = false;
                showSecondPlaceholder = false;
                showSecondMillisecondSeparator = false;
                showMillisecondCounters = false;
                showMillisecondPlaceholder = false;
                showAmPmPlaceholder = true;
                showWeekDays = false;
                showWeekDayLabels = false;
                break;
            // Digital watch. Show days of the week
            case 2:
                showDayBlock = false;
                showSecondsBlock = false;
                showMillisecondBlock = false;
                showAmPm = true;
                showDate = true;
                showDateText = true;
                showDayCounters = false;
                showDayPlaceholder = false;
                showDayHourSeparator = false;
                showHourPlaceholder = false;
                showHourMinuteSeparator = true;
                showMinutePlaceholder = false;
                showMinuteSecondSeparator = false;
                showSecondCounters = false;
                showSecondPlaceholder = false;
                showSecondMillisecondSeparator = false;
                showMillisecondCounters = false;
                showMillisecondPlaceholder = false;
                showAmPmPlaceholder = true;
                showWeekDays = true;
                showWeekDayLabels = true;
                break;
        }
    }

    /**
     * Creates and places the children. The fixed ids are: 1 to 5 for day, hour, minute, second and
     * millisecond values; 6 to 10 for their placeholders; 11 for AM/PM; 12 to 15 for separators;
     * 16 for the date; 17 for the line; 19 for the container; 100 to 106 for week days. initialize
     * calls it once every field is set.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void buildLayout() {

        // With the container, the counters live in it while the date, line and week days stay in
        // this view. Rules that name ids therefore resolve only among siblings in the same parent.
        if (useGroupLayout) {
            container = new RelativeLayout(this.context);
            container.setId(19);
        }

        // The date view sits at the top of this view, and the container is later placed below it.
        if (showDate) {
            dateView = new TextView(this.context);
            dateView.setId(16);
            dateView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            dateView.setTextSize(dateTextSize);
            dateView.setMaxLines(1);
            dateView.setLines(1);
            dateView.setTypeface(TypefaceCache.loadTypeface(this.context, dateFontPath));
            dateView.setTextColor(hourColor);
            dateView.setShadowLayer(shadowRadius, shadowDx, shadowDy, hourShadowColor);
            // The date view still exists when hidden, because the container's BELOW rule refers to
            // id 16.
            if (!showDateText) {
                dateView.setVisibility(View.GONE);
            }
            RelativeLayout.LayoutParams dateParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            dateParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            dateView.setLayoutParams(dateParams);

            addView(dateView);
        } else {
            // Without a date view, showDateText is forced off so setText never writes to a null
            // dateView.
            showDateText = false;
        }

        // The day block is optional. When it is present, the hour view is placed right of it.
        if (showDayBlock) {
            dayView = new TextSwitcher(this.context);
            dayView.setId(1);
            // The factory supplies the TextViews that the switcher swaps between. It must be set
            // before setText.
            dayView.setFactory(new DayViewFactory(this));
            // Starts at "00", matching currentDay being 0.
            dayView.setText("00");
            // Day switcher animations are attached at build time, unlike the hour and minute
            // switchers.
            if (animate) {
                dayView.setInAnimation(fadeInAnimation);
                dayView.setOutAnimation(fadeOutAnimation);
            }
            if (!showDayCounters) {
                dayView.setVisibility(View.GONE);
            }
            // Day value is top-aligned with the hour view, pushed down by dayMarginTop, and kept
            // 10 px from the right.
            RelativeLayout.LayoutParams dayParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Refers to the hour view's id 2 before that view is added. RelativeLayout resolves
            // the rule during layout.
            dayParams.addRule(RelativeLayout.ALIGN_TOP, 2);
            // setMargins takes pixels, so the dimension is only rounded here, not scaled.
            dayParams.setMargins(0, Math.round(dayMarginTop), 10, 0);
            dayView.setLayoutParams(dayParams);
            // Adds the view to the container when one exists, otherwise to this view. The same
            // choice is made for every counter view.
            if (container == null) {
                addView(dayView);
            } else {
                container.addView(dayView);
            }


            // Each placeholder is right-aligned with its value's id. The day one uses id 1.
            if (showDayPlaceholder) {
                dayPlaceholderView = new TextView(this.context);
                dayPlaceholderView.setText(dayPlaceholder);
                dayPlaceholderView.setId(6);
                dayPlaceholderView.setTextSize(dayPlaceholderTextSize);
                dayPlaceholderView.setTypeface(TypefaceCache.loadTypeface(this.context, placeholderFontPath));
                dayPlaceholderView.setTextColor(hourColor);
                dayPlaceholderView.setShadowLayer(shadowRadius, shadowDx, shadowDy, hourShadowColor);
                RelativeLayout.LayoutParams dayPlaceholderParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // With no vertical rule, the placeholder's vertical position is the parent's top.
                dayPlaceholderParams.addRule(RelativeLayout.ALIGN_RIGHT, 1);
                dayPlaceholderView.setLayoutParams(dayPlaceholderParams);
                if (!showDayCounters) {
                    dayPlaceholderView.setVisibility(View.GONE);
                }
                if (container == null) {
                    addView(dayPlaceholderView);
                } else {
                    container.addView(dayPlaceholderView);
                }
            }
            // The day-hour separator sits right of the day value and spans its height through the
            // top and bottom alignment rules.
            if (showDayHourSeparator) {
                dayHourSeparatorView = new TextView(this.context);
                dayHourSeparatorView.setTextSize(dayHourSeparatorTextSize);
                dayHourSeparatorView.setTypeface(TypefaceCache.loadTypeface(this.context, separatorFontPath));
                dayHourSeparatorView.setText(dayHourSeparator);
                dayHourSeparatorView.setTextColor(hourColor);
                dayHourSeparatorView.setShadowLayer(shadowRadius, shadowDx, shadowDy, hourShadowColor);
                dayHourSeparatorView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                dayHourSeparatorView.setId(12);
                RelativeLayout.LayoutParams dayHourParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Id 1 is the day value.
                dayHourParams.addRule(RelativeLayout.RIGHT_OF, 1);
                dayHourParams.addRule(RelativeLayout.ALIGN_TOP, 1);
                dayHourParams.addRule(RelativeLayout.ALIGN_BOTTOM, 1);
                dayHourSeparatorView.setLayoutParams(dayHourParams);
                if (!showDayCounters) {
                    dayHourSeparatorView.setVisibility(View.GONE);
                }
                if (container == null) {
                    addView(dayHourSeparatorView);
                } else {
                    container.addView(dayHourSeparatorView);
                }
            }
        }

        // The hour view is always built. setText updates it without checking for null.
        hourView = new TextSwitcher(this.context);
        hourView.setId(2);
        hourView.setFactory(new HourViewFactory(this));
        // Starts at "00" to match currentHour being 0.
        hourView.setText("00");
        // Width is fixed to the measured "00" width, so the box keeps its size whatever digits it
        // shows.
        RelativeLayout.LayoutParams hourParams = new RelativeLayout.LayoutParams(this.measureTextWidth(hourTextSize, "00", TypefaceCache.loadTypeface(this.context, hourFontPath)), LayoutParams.WRAP_CONTENT);
        hourParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Placed after the day-hour separator (id 12) when that exists, otherwise directly after
        // the day value (id 1).
        if (showDayBlock) {
            hourParams.addRule(RelativeLayout.RIGHT_OF, this.showDayHourSeparator ? 12 : 1);
        }
        hourView.setLayoutParams(hourParams);
        if (container == null) {
            addView(hourView);
        } else {
            container.addView(hourView);
        }


        // The hour label is right-aligned with the hour value, id 2.
        if (showHourPlaceholder) {
            hourPlaceholderView = new TextView(this.context);
            hourPlaceholderView.setText(hourPlaceholder);
            hourPlaceholderView.setId(7);
            hourPlaceholderView.setTextSize(hourPlaceholderTextSize);
            hourPlaceholderView.setTypeface(TypefaceCache.loadTypeface(this.context, placeholderFontPath));
            hourPlaceholderView.setTextColor(hourColor);
            hourPlaceholderView.setShadowLayer(shadowRadius, shadowDx, shadowDy, hourShadowColor);
            RelativeLayout.LayoutParams hourPlaceholderParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Id 2 is the hour value.
            hourPlaceholderParams.addRule(RelativeLayout.ALIGN_RIGHT, 2);
            hourPlaceholderView.setLayoutParams(hourPlaceholderParams);
            if (container == null) {
                addView(hourPlaceholderView);
            } else {
                container.addView(hourPlaceholderView);
            }
        }

        // The hour-minute separator takes id 13, which the minute view's RIGHT_OF rule looks for.
        if (showHourMinuteSeparator) {
            hourMinuteSeparatorView = new TextView(this.context);
            hourMinuteSeparatorView.setTextSize(hourMinuteSeparatorTextSize);
            hourMinuteSeparatorView.setText(hourMinuteSeparator);
            hourMinuteSeparatorView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            hourMinuteSeparatorView.setId(13);
            hourMinuteSeparatorView.setTypeface(TypefaceCache.loadTypeface(this.context, separatorFontPath));
            hourMinuteSeparatorView.setTextColor(hourColor);
            hourMinuteSeparatorView.setShadowLayer(shadowRadius, shadowDx, shadowDy, hourShadowColor);
            RelativeLayout.LayoutParams hourMinuteParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            hourMinuteParams.addRule(RelativeLayout.RIGHT_OF, 2); // Hour value
            hourMinuteParams.addRule(RelativeLayout.ALIGN_TOP, 2); // Hour value
            hourMinuteParams.addRule(RelativeLayout.ALIGN_BOTTOM, 2); // Hour value
            hourMinuteSeparatorView.setLayoutParams(hourMinuteParams);
            if (container == null) {
                addView(hourMinuteSeparatorView);
            } else {
                container.addView(hourMinuteSeparatorView);
            }
        }

        // The minute view is always built, like the hour view.
        minuteView = new TextSwitcher(this.context);
        minuteView.setId(3);
        RelativeLayout.LayoutParams minuteParams = new RelativeLayout.LayoutParams(this.measureTextWidth(minuteTextSize, "00", TypefaceCache.loadTypeface(this.context, minuteFontPath)), LayoutParams.WRAP_CONTENT);
        // For example, with the separator shown the minute goes right of id 13; without it,
        // directly right of hour id 2.
        minuteParams.addRule(RelativeLayout.RIGHT_OF, showHourMinuteSeparator ? 13 : 2);
        // Shares the hour's text baseline, so digits line up even when text sizes differ.
        minuteParams.addRule(RelativeLayout.ALIGN_BASELINE, 2);
        minuteView.setLayoutParams(minuteParams);
        // The factory must be set before setText creates the first child view.
        minuteView.setFactory(new MinuteViewFactory(this));
        minuteView.setText("00");
        if (container == null) {
            addView(minuteView);
        } else {
            container.addView(minuteView);
        }

        // The minute label is right-aligned with the minute value, id 3.
        if (showMinutePlaceholder) {
            minutePlaceholderView = new TextView(this.context);
            minutePlaceholderView.setText(minutePlaceholder);
            minutePlaceholderView.setId(8);
            minutePlaceholderView.setTextSize(minutePlaceholderTextSize);
            minutePlaceholderView.setTypeface(TypefaceCache.loadTypeface(this.context, placeholderFontPath));
            minutePlaceholderView.setTextColor(hourColor);
            minutePlaceholderView.setShadowLayer(shadowRadius, shadowDx, shadowDy, hourShadowColor);
            RelativeLayout.LayoutParams minutePlaceholderParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            minutePlaceholderParams.addRule(RelativeLayout.ALIGN_RIGHT, 3);
            minutePlaceholderView.setLayoutParams(minutePlaceholderParams);
            if (container == null) {
                addView(minutePlaceholderView);
            } else {
                container.addView(minutePlaceholderView);
            }
        }

        // The minute-second separator takes id 14, which the second view's RIGHT_OF rule looks
        // for.
        if (showMinuteSecondSeparator) {
            minuteSecondSeparatorView = new TextView(this.context);
            minuteSecondSeparatorView.setTextSize(minuteSecondSeparatorTextSize);
            minuteSecondSeparatorView.setText(minuteSecondSeparator);
            minuteSecondSeparatorView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            minuteSecondSeparatorView.setId(14);
            minuteSecondSeparatorView.setTypeface(TypefaceCache.loadTypeface(this.context, separatorFontPath));
            minuteSecondSeparatorView.setTextColor(hourColor);
            minuteSecondSeparatorView.setShadowLayer(shadowRadius, shadowDx, shadowDy, hourShadowColor);
            RelativeLayout.LayoutParams minuteSecondParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            minuteSecondParams.addRule(RelativeLayout.RIGHT_OF, 3); // Minute value
            minuteSecondParams.addRule(RelativeLayout.ALIGN_TOP, 3); // Minute value
            minuteSecondParams.addRule(RelativeLayout.ALIGN_BOTTOM, 3); // Minute value
            minuteSecondSeparatorView.setLayoutParams(minuteSecondParams);
            if (container == null) {
                addView(minuteSecondSeparatorView);
            } else {
                container.addView(minuteSecondSeparatorView);
            }
        }

        // Seconds, their separator and the whole millisecond block exist only inside this block.
        if (showSecondsBlock) {
            secondView = new TextSwitcher(this.context);
            secondView.setId(4);
            secondView.setFactory(new SecondViewFactory(this));
            secondView.setText("00");
            // The switcher is still created when hidden, so later rules that refer to id 4 keep
            // resolving.
            if (!showSecondCounters) {
                secondView.setVisibility(View.GONE);
            }
            // Fixed width from the measured "00", as with hour and minute.
            RelativeLayout.LayoutParams secondParams = new RelativeLayout.LayoutParams(this.measureTextWidth(secondTextSize, "00", TypefaceCache.loadTypeface(this.context, secondFontPath)), LayoutParams.WRAP_CONTENT);
            // Placed right of separator 14 when shown, otherwise right of minute id 3. It aligns
            // to the hour baseline.
            secondParams.addRule(RelativeLayout.RIGHT_OF, showMinuteSecondSeparator ? 14 : 3);
            secondParams.addRule(RelativeLayout.ALIGN_BASELINE, 2);
            secondView.setLayoutParams(secondParams);
            if (container == null) {
                addView(secondView);
            } else {
                container.addView(secondView);
            }

            // The second label is right-aligned with the second value, id 4, and hidden together
            // with the second counter.
            if (showSecondPlaceholder) {
                secondPlaceholderView = new TextView(this.context);
                secondPlaceholderView.setText(secondPlaceholder);
                secondPlaceholderView.setId(9);
                secondPlaceholderView.setTextSize(secondPlaceholderTextSize);
                secondPlaceholderView.setTypeface(TypefaceCache.loadTypeface(this.context, placeholderFontPath));
                secondPlaceholderView.setTextColor(hourColor);
                secondPlaceholderView.setShadowLayer(shadowRadius, shadowDx, shadowDy, hourShadowColor);
                RelativeLayout.LayoutParams secondPlaceholderParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                secondPlaceholderParams.addRule(RelativeLayout.ALIGN_RIGHT, 4);
                secondPlaceholderView.setLayoutParams(secondPlaceholderParams);
                if (!showSecondCounters) {
                    secondPlaceholderView.setVisibility(View.GONE);
                }
                if (container == null) {
                    addView(secondPlaceholderView);
                } else {
                    container.addView(secondPlaceholderView);
                }
            }

            // Sits right of the second value on its baseline, and is hidden together with the
            // second counter.
            if (showSecondMillisecondSeparator) {
                secondMillisecondSeparatorView = new TextView(this.context);
                secondMillisecondSeparatorView.setTextSize(secondMillisecondSeparatorTextSize);
                secondMillisecondSeparatorView.setText(secondMillisecondSeparator);
                secondMillisecondSeparatorView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                secondMillisecondSeparatorView.setId(15);
                secondMillisecondSeparatorView.setTypeface(TypefaceCache.loadTypeface(this.context, separatorFontPath));
                secondMillisecondSeparatorView.setTextColor(hourColor);
                secondMillisecondSeparatorView.setShadowLayer(shadowRadius, shadowDx, shadowDy, hourShadowColor);
                RelativeLayout.LayoutParams secondMillisecondParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                secondMillisecondParams.addRule(RelativeLayout.RIGHT_OF, 4);        // Second value
                secondMillisecondParams.addRule(RelativeLayout.ALIGN_BASELINE, 4);  // Second value
                secondMillisecondSeparatorView.setLayoutParams(secondMillisecondParams);
                if (!showSecondCounters) {
                    secondMillisecondSeparatorView.setVisibility(View.GONE);
                }
                if (container == null) {
                    addView(secondMillisecondSeparatorView);
                } else {
                    container.addView(secondMillisecondSeparatorView);
                }
            }

            // Milliseconds use a plain TextView rather than a switcher, so each update replaces
            // the text without animation.
            if (showMillisecondBlock) {
                millisecondView = new TextView(this.context);
                millisecondView.setId(5);
                millisecondView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                millisecondView.setTextSize(millisecondTextSize);
                millisecondView.setTypeface(TypefaceCache.loadTypeface(this.context, millisecondFontPath));
                millisecondView.setTextColor(hourColor);
                millisecondView.setShadowLayer(shadowRadius, shadowDx, shadowDy, hourShadowColor);
                // Three digits, matching TimerUtils.threeDigits in setText.
                millisecondView.setText("000");
                if (!showMillisecondCounters) {
                    millisecondView.setVisibility(View.GONE);
                }
                // Width is measured from "000" in the millisecond font.
                RelativeLayout.LayoutParams millisecondParams = new RelativeLayout.LayoutParams(this.measureTextWidth(millisecondTextSize, "000", TypefaceCache.loadTypeface(this.context, millisecondFontPath)), LayoutParams.WRAP_CONTENT);
                // Placed right of separator 15 when it exists, otherwise right of second id 4, on
                // the second's baseline.
                millisecondParams.addRule(RelativeLayout.RIGHT_OF, showSecondMillisecondSeparator ? 15 : 4);
                millisecondParams.addRule(RelativeLayout.ALIGN_BASELINE, 4);
                millisecondView.setLayoutParams(millisecondParams);
                if (container == null) {
                    addView(millisecondView);
                } else {
                    container.addView(millisecondView);
                }

                // The millisecond label is right-aligned with value id 5 and pushed down by its
                // own top margin.
                if (showMillisecondPlaceholder) {
                    millisecondPlaceholderView = new TextView(this.context);
                    millisecondPlaceholderView.setText(millisecondPlaceholder);
                    millisecondPlaceholderView.setId(10);
                    millisecondPlaceholderView.setTextSize(millisecondPlaceholderTextSize);
                    millisecondPlaceholderView.setTypeface(TypefaceCache.loadTypeface(this.context, placeholderFontPath));
                    millisecondPlaceholderView.setTextColor(hourColor);
                    millisecondPlaceholderView.setShadowLayer(shadowRadius, shadowDx, shadowDy, hourShadowColor);
                    RelativeLayout.LayoutParams millisecondPlaceholderParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    millisecondPlaceholderParams.addRule(RelativeLayout.ALIGN_RIGHT, 5); // Millisecond value
                    // Pixel margin, rounded from the dimension.
                    millisecondPlaceholderParams.setMargins(0, Math.round(millisecondPlaceholderMarginTop), 0, 0);
                    millisecondPlaceholderView.setLayoutParams(millisecondPlaceholderParams);
                    if (!showMillisecondCounters) {
                        millisecondPlaceholderView.setVisibility(View.GONE);
                    }
                    if (container == null) {
                        addView(millisecondPlaceholderView);
                    } else {
                        container.addView(millisecondPlaceholderView);
                    }
                }
            }
        }
        // AM/PM sits right of the minute value on its baseline, inside the container when one
        // exists.
        if (showAmPm) {
            amPmView = new TextView(this.context);
            amPmView.setId(11);
            amPmView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            amPmView.setTextSize(amPmTextSize);
            amPmView.setTypeface(TypefaceCache.loadTypeface(this.context, amPmFontPath));
            amPmView.setTextColor(hourColor);
            amPmView.setShadowLayer(shadowRadius, shadowDx, shadowDy, hourShadowColor);
            // showAmPmPlaceholder only controls whether this view starts hidden. setText still
            // writes its text whenever showAmPm is true.
            if (!showAmPmPlaceholder) {
                amPmView.setVisibility(View.GONE);
            }
            RelativeLayout.LayoutParams amPmParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Id 3 is the minute value.
            amPmParams.addRule(RelativeLayout.ALIGN_BASELINE, 3);
            amPmParams.addRule(RelativeLayout.RIGHT_OF, 3);
            amPmView.setLayoutParams(amPmParams);
            if (container == null) {
                addView(amPmView);
            } else {
                container.addView(amPmView);
            }
        }

        // The container is added last, after all its children are in place.
        if (container != null) {
            RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            containerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // When the date exists, the container goes below it (id 16) with a pixel top margin.
            if (showDate) {
                containerParams.addRule(RelativeLayout.BELOW, 16);
                containerParams.setMargins(0, Math.round(hourMarginTopWithDate), 0, 0);
            }
            container.setLayoutParams(containerParams);
            addView(container);
        }

        // The week-day row is a thin line followed by seven labels, all added directly to this
        // view.
        if (showWeekDays) {
            // The array needs at least seven entries, because createWeekDayView reads indexes 0 to
            // 6.
            shortDayNames = this.context.getResources().getStringArray(ArrayResIds.days_short);

            lineSeparator = new View(this.context);
            lineSeparator.setId(17);
            // setBackgroundDrawable is used below API 16 and setBackground from API 16 on. Both
            // receive a white-to-transparent gradient.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                lineSeparator.setBackgroundDrawable(createGradientDrawable(this.context.getResources().getColor(android.R.color.white)));
            } else {
                lineSeparator.setBackground(createGradientDrawable(this.context.getResources().getColor(android.R.color.white)));
            }
            // Width and height come from the dimension fields, rounded to pixels.
            RelativeLayout.LayoutParams lineSeparatorParams = new RelativeLayout.LayoutParams(Math.round(lineSeparatorWidth), Math.round(lineSeparatorHeight));
            // Placed below the container (19) when it exists, otherwise below the hour view (2),
            // since that view is then a sibling.
            lineSeparatorParams.addRule(RelativeLayout.BELOW, container == null ? 2 : 19);
            lineSeparatorParams.setMargins(0, Math.round(lineSeparatorMarginTop), 0, 0);
            lineSeparator.setLayoutParams(lineSeparatorParams);
            addView(lineSeparator);

            // The week-day row is allocated whenever it is shown, by preset 2 or by the XML flag.
            // setSelectedDeselectedDays reads these seven slots.
            weekDayViews = new TextView[7];
            // Labels are created in index order. Each one except the first is placed right of the
            // label created just before it.
            for (int x = 0; x < 7; x++) {
                weekDayViews[x] = createWeekDayView(x);
                addView(weekDayViews[x]);
            }
        }
    }

    /**
     * Builds one week-day label. It starts in the deselected style and sits below the line
     * separator (id 17).
     */
    private TextView createWeekDayView(int dayIndex) {
        TextView textView = new TextView(this.context);
        // Ids 100 to 106 stay clear of the 1 to 19 range used by the other children.
        textView.setId(dayIndex + 100);
        textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        textView.setTextSize(weekDayTextSize);
        // dayIndex selects the name, so label 0 shows the first entry of the resource array.
        textView.setText(shortDayNames[dayIndex]);
        // Every label starts deselected until setSelectedDeselectedDays styles it.
        styleWeekDayView(textView, false);
        RelativeLayout.LayoutParams weekDayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        weekDayParams.addRule(RelativeLayout.BELOW, 17);
        // For example, index 3 gets id 103 and is placed right of 102. Index 0 has no horizontal
        // rule and sits at the parent's left.
        if (dayIndex > 0) {
            weekDayParams.addRule(RelativeLayout.RIGHT_OF, dayIndex + 100 - 1);
            // The rounded margin passes through TimerUtils.toPixels before use.
            weekDayParams.setMargins(TimerUtils.toPixels(context, Math.round(weekDayMarginLeft)), 0, 0, 0);
        }
        textView.setLayoutParams(weekDayParams);
        // With labels off, the views are still built and added but hidden.
        if (!showWeekDayLabels) {
            textView.setVisibility(View.GONE);
        }
        return textView;
    }

    /**
     * Pushes one time value into the built views. Day, hour, minute and second switch only when
     * their value differs from the last one shown, so fades run only on a real change.
     * Milliseconds, date and AM/PM text are rewritten on every call.
     */
    public void setText(TimerObject timerObject) {
        // The day switcher is skipped when its flag is off or when the view was never built.
        if (this.showDayCounters && dayView != null && timerObject.days != currentDay) {
            currentDay = timerObject.days;
            dayView.setText(TimerUtils.twoDigits(currentDay));
        }
        // No null check is needed because buildLayout always creates hourView.
        if (timerObject.hours != currentHour) {
            currentHour = timerObject.hours;
            hourView.setText(TimerUtils.twoDigits(currentHour));
        }
        if (timerObject.minutes != currentMinute) {
            currentMinute = timerObject.minutes;
            minuteView.setText(TimerUtils.twoDigits(currentMinute));
        }
        // Seconds need both the flag and a built view. The flag can be switched on later through
        // setShowSecondCounters even though the view was never built.
        if (showSecondCounters && secondView != null && timerObject.seconds != currentSecond) {
            currentSecond = timerObject.seconds;
            secondView.setText(TimerUtils.twoDigits(currentSecond));
        }
        // Milliseconds are not compared with a stored value, so each call updates them.
        if (showMillisecondCounters && millisecondView != null) {
            millisecondView.setText(TimerUtils.threeDigits(timerObject.milliseconds));
        }
        // Safe only because buildLayout cleared showDateText when no date view was built.
        if (showDateText) {
            dateView.setText(timerObject.dayString);
        }
        // amPmView exists whenever showAmPm is true, because both are decided by that one flag in
        // buildLayout.
        if (showAmPm) {
            amPmView.setText(timerObject.amPmString);
        }
        // Hour and minute animations are attached only after the first update has run. The first
        // values therefore appear at once, and only later changes fade.
        if(!animationsStarted) {
            animationsStarted = true;
            // hour text switcher
            if (animate) {
                hourView.setInAnimation(fadeInAnimation);
                hourView.setOutAnimation(fadeOutAnimation);
            }

            // minute text switcher
            if (animate) {
                minuteView.setInAnimation(fadeInAnimation);
                minuteView.setOutAnimation(fadeOutAnimation);
            }
        }
    }

    /**
     * Expects at least seven chars, one per label in resource order. A '1' marks the day selected
     * and any other char marks it deselected. Does nothing unless both week-day flags are on.
     */
    public void setSelectedDeselectedDays(char[] selectedDays) {
        if (showWeekDays && showWeekDayLabels) {
            // Each label is restyled on every call, so days deselected since the last call revert
            // too.
            for (int x = 0; x < 7; x++) {
                this.styleWeekDayView(weekDayViews[x], selectedDays[x] == '1');
            }
        }
    }

    /**
     * Per-instance alpha animations created in initialize. Their fillAfter keeps the final alpha
     * after they end.
     */
    private AlphaAnimation enabledAnimation = null;
    private AlphaAnimation disabledAnimation = null;
    private AlphaAnimation enabledInstantAnimation = null;
    private AlphaAnimation disabledInstantAnimation = null;
    /**
     * Set by the first setText call and never cleared, so hour and minute animations are attached
     * only once.
     */
    private boolean animationsStarted = false;

    /**
     * Restores full opacity. When animated, it fades from 0.2 to 1.0 over 700 ms.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setAsEnabled(boolean animate) {
        // View alpha is reset to 1.0 first. An earlier non-animated setAsDisabled on API 11 or
        // later set it to 0.2, and the animation would otherwise scale that value.
        if (animate) {
            // setAlpha exists only from API 11.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                setAlpha(1.0f);
            }
            startAnimation(this.enabledAnimation);
        } else {
            // Below API 11 there is no setAlpha, so a zero-length animation with fillAfter stands
            // in to hold full opacity. From API 11 a dim animation held by fillAfter is cleared.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                clearAnimation();
                setAlpha(1.0f);
            } else {
                startAnimation(this.enabledInstantAnimation);
            }
        }
    }

    /**
     * Dims the view to 0.2 alpha. It fades over 700 ms when animated; otherwise it sets alpha at
     * once, or uses a zero-length held animation below API 11.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setAsDisabled(boolean animate) {
        // The fade is held at 0.2 by fillAfter until another animation starts or clearAnimation is
        // called.
        if (animate) {
            startAnimation(this.disabledAnimation);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Direct alpha on API 11 and later. setAsEnabled resets it to 1.0.
            setAlpha(0.2f);
        } else {
            startAnimation(this.disabledInstantAnimation);
        }
    }

    /**
     * Returns gradientDrawableCache when it is set. Otherwise it builds a new left-to-right
     * gradient from baseColor to fully transparent.
     */
    private GradientDrawable createGradientDrawable(int baseColor) {
        GradientDrawable drawable;
        // The second color, 0, is transparent black, so the line fades out toward its right end.
        if (gradientDrawableCache == null) {
            // Fades from the given color to transparent
            drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{baseColor, 0});
        } else {
            drawable = gradientDrawableCache;
        }
        return drawable;
    }

    /**
     * Applies the selected or deselected font and color to one week-day label.
     */
    private void styleWeekDayView(TextView textView, boolean isSelected) {
        if (isSelected) {
            textView.setTypeface(TypefaceCache.loadTypeface(this.context, this.selectedWeekDayFontPath));
            textView.setTextColor(selectedDayColor);
            // Shadows are added only on screens above 160 dpi. The selected style uses radius 2
            // and the deselected style radius 1, both offset by 1 px.
            if (TimerWidgetsApplication.densityDpi > 160) {
                textView.setShadowLayer(2, 1, 1, selectedDayShadowColor);
            }
        } else {
            textView.setTypeface(TypefaceCache.loadTypeface(this.context, this.deselectedWeekDayFontPath));
            textView.setTextColor(deselectedDayColor);
            if (TimerWidgetsApplication.densityDpi > 160) {
                textView.setShadowLayer(1, 1, 1, deselectedDayShadowColor);
            }
        }
    }

    /**
     * These setters only change the flags read by setText. They neither build missing views nor
     * change the visibility of views already built; setText skips a counter whose view was never
     * built.
     */
    public void setShowDayCounters(boolean showDayCounters) {
        this.showDayCounters = showDayCounters;
    }

    public void setShowSecondCounters(boolean showSecondCounters) {
        this.showSecondCounters = showSecondCounters;
    }

    public void setShowMillisecondCounters(boolean showMillisecondCounters) {
        this.showMillisecondCounters = showMillisecondCounters;
    }

    /**
     * setText never reads this flag. Only buildLayout used it, to decide whether the AM/PM view
     * starts hidden.
     */
    public void setShowAmPmPlaceholder(boolean showAmPmPlaceholder) {
        this.showAmPmPlaceholder = showAmPmPlaceholder;
    }
}
