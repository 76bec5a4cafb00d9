/*
 * Reads the alarm widget's layout dimensions from a styled attribute array, sets up the text
 * paints, and measures sample strings to pre-compute where each piece of text, the icon and the
 * day rows are placed. All of it happens once in the constructor, in an order that matters:
 * dimensions first, then paints, then measured bounds from those paints, with each derived
 * position building on ones set just before it. A zero anchor position is treated as unset and
 * replaced by a centered value computed from the bounds of "00". The results are left in public
 * fields for drawing code to read, and nothing in this class changes them after construction.
 */
package com.velrodor.timerwidgets.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import com.velrodor.timerwidgets.DrawableIds;
import com.velrodor.timerwidgets.StyleIds;
import com.velrodor.timerwidgets.StyleableIds;
import com.quarorel.typefaces.TypefaceCache;

/**
 * Layout of the alarm widget. All geometry (positions, paints, sizes, the
 * alarm-icon bitmap, the digit-fit count and the day-row positions) is loaded
 * from the {@code style_4_2_alarm} style and pre-computed once at construction time.
 */
public class AlarmFaceRenderer {

    // --- Paints ---
    public final Paint bigDigitPaint        = new Paint();
    public final Paint thinDigitPaint       = new Paint();
    public final Paint condensedPaint       = new Paint();
    public final Paint condensedItalicPaint = new Paint();
    public final Paint regularPaint         = new Paint();
    public final Paint smallBoldPaint       = new Paint();
    public final Paint smallThinPaint       = new Paint();
    public final Paint smallCondensedPaint  = new Paint();
    public final Paint smallRegularPaint    = new Paint();
    public final Paint dayItalicPaint       = new Paint();
    public final Paint greyItalicPaint      = new Paint();

    // --- Geometry (set from styleable attrs / measured text bounds). ---
    public float hourX;
    public float baselineY;
    public int   width, height;

    public float bigDigitSize;
    public float thinDigitSize;
    public float regularSize;

    public float digitSpacing;
    public float thinDigitSpacing;

    public float condensedSize;
    public float hourLabelOffset;
    public float condensedGap;
    public float condensedItalicSize;

    public float minuteX;
    public float minuteBaseline;
    /**
     * Rounded to whole pixels like width and height; the small-line centering below uses these as
     * its area.
     */
    public int   innerWidth, innerHeight;

    public float smallBoldSize;
    public float smallThinSize;
    public float smallRegularSize;
    public float smallBoldSpacing;
    public float smallThinSpacing;
    public float smallCondensedSize;
    public float smallLabelGap;

    public float dayItalicSize;
    public float rowSpacing;        // per-row Y advance
    public float dayGap;
    public float iconSize;

    public float iconX;
    public float dayOffset;
    public float smallBaselineOffset;
    public float mediumSize;
    public float rowOffset;

    // --- Pre-computed geometry (set after text measurement). ---
    public float hourDigitsEnd;
    public float dateY, dateX, dateBaseline;
    public float hourLabelX, hourLabelY;
    public float minuteStartX;
    public float minuteY, minuteDigitsEnd;
    public float dayRowY;
    public float weekdayX, weekdayY;
    public float dayNumberX, dayNumberY;
    public float amPmX, amPmY;
    public float secondsX, secondsY;

    public int   digitCount = 0;    // computed once in the constructor
    /**
     * One entry per day row, filled at the end of the constructor, each row derived from the one
     * before it.
     */
    public float[] rowYs = new float[7];
    public float[] rowXs = new float[7];

    // "Alarm on" icon, scaled to iconSize × iconSize.
    public final Bitmap alarmIcon;

    /**
     * @param context used for the style attributes, resources and typefaces
     */
    public AlarmFaceRenderer(Context context) {
        // getDimension takes the position of an attribute within the styleable array, not a
        // resource id, and returns the default 0 when the style does not set it.
        TypedArray a = context.obtainStyledAttributes(
                StyleIds.style_4_2_alarm, StyleableIds.DrawAlarmWidget);

        // A 0 here marks hourX as unset; the constructor later replaces it with a centered value,
        // and the same holds for baselineY.
        hourX    = a.getDimension(0, 0f);
        baselineY= a.getDimension(1, 0f);
        width    = Math.round(a.getDimension(2, 0f));
        height   = Math.round(a.getDimension(3, 0f));

        bigDigitSize    = a.getDimension(4, 0f);
        thinDigitSize   = a.getDimension(5, 0f);
        regularSize     = a.getDimension(7, 0f);

        digitSpacing        = a.getDimension(8, 0f);
        thinDigitSpacing    = a.getDimension(9, 0f);

        condensedSize       = a.getDimension(10, 0f);
        hourLabelOffset     = a.getDimension(11, 0f);
        condensedGap        = a.getDimension(12, 0f);
        condensedItalicSize = a.getDimension(13, 0f);

        minuteX         = a.getDimension(14, 0f);
        minuteBaseline  = a.getDimension(15, 0f);
        innerWidth      = Math.round(a.getDimension(16, 0f));
        innerHeight     = Math.round(a.getDimension(17, 0f));

        smallBoldSize     = a.getDimension(18, 0f);
        smallThinSize     = a.getDimension(19, 0f);
        smallRegularSize  = a.getDimension(21, 0f);
        smallBoldSpacing  = a.getDimension(22, 0f);
        smallThinSpacing  = a.getDimension(23, 0f);
        smallCondensedSize= a.getDimension(24, 0f);
        smallLabelGap     = a.getDimension(25, 0f);

        dayItalicSize   = a.getDimension(26, 0f);
        rowSpacing      = a.getDimension(27, 0f);
        dayGap          = a.getDimension(28, 0f);
        // iconSize must be read before the bitmap scaling that follows, which uses it for both
        // target sides.
        iconSize        = a.getDimension(29, 0f);
        // Pre-load and scale the "alarm on" bitmap to iconSize × iconSize.
        alarmIcon = scaleBitmap(
                BitmapFactory.decodeResource(context.getResources(),
                        DrawableIds.alarm_on_black),
                iconSize, iconSize);
        iconX   = a.getDimension(30, 0f);
        dayOffset = a.getDimension(31, 0f);
        smallBaselineOffset = a.getDimension(32, 0f);
        mediumSize  = a.getDimension(33, 0f);
        rowOffset  = a.getDimension(34, 0f);

        // Returns the array to the framework for reuse, so every read must come before this call.
        a.recycle();

        // --- Paints ---
        final int  shadowColor = 0xFF000000;
        // Only greyItalicPaint uses this lighter shadow; every other paint uses opaque black.
        final int  shadowColorBase = 0xFF444444;

        bigDigitPaint.setAntiAlias(true);
        bigDigitPaint.setSubpixelText(true);
        bigDigitPaint.setTypeface(TypefaceCache.loadTypeface(context, "fonts/Roboto-Bold.ttf"));
        bigDigitPaint.setStyle(Paint.Style.FILL);
        bigDigitPaint.setColor(0xFFFFFFFF);
        bigDigitPaint.setTextSize(bigDigitSize);
        bigDigitPaint.setTextAlign(Paint.Align.LEFT);
        // Digit paints cast an offset shadow at (1,1), while the label paints further down use a
        // centered one at (0,0).
        bigDigitPaint.setShadowLayer(2, 1, 1, shadowColor);

        thinDigitPaint.setAntiAlias(true);
        thinDigitPaint.setSubpixelText(true);
        thinDigitPaint.setTypeface(TypefaceCache.loadTypeface(context, "fonts/Roboto-Thin.ttf"));
        thinDigitPaint.setStyle(Paint.Style.FILL);
        thinDigitPaint.setColor(0xFFFFFFFF);
        thinDigitPaint.setTextSize(thinDigitSize);
        thinDigitPaint.setTextAlign(Paint.Align.LEFT);
        thinDigitPaint.setShadowLayer(2, 1, 1, shadowColor);

        condensedPaint.setAntiAlias(true);
        condensedPaint.setSubpixelText(true);
        condensedPaint.setTypeface(TypefaceCache.loadTypeface(context, "fonts/RobotoCondensed-Regular.ttf"));
        condensedPaint.setStyle(Paint.Style.FILL);
        condensedPaint.setColor(Color.WHITE);
        condensedPaint.setTextSize(condensedSize);
        condensedPaint.setTextAlign(Paint.Align.LEFT);
        condensedPaint.setShadowLayer(2, 0, 0, shadowColor);

        condensedItalicPaint.setAntiAlias(true);
        condensedItalicPaint.setSubpixelText(true);
        condensedItalicPaint.setTypeface(TypefaceCache.loadTypeface(context, "fonts/RobotoCondensed-BoldItalic.ttf"));
        condensedItalicPaint.setStyle(Paint.Style.FILL);
        condensedItalicPaint.setColor(0xffffffff);
        condensedItalicPaint.setTextSize(condensedItalicSize);
        condensedItalicPaint.setTextAlign(Paint.Align.LEFT);
        condensedItalicPaint.setShadowLayer(2, 0, 0, shadowColor);

        regularPaint.setAntiAlias(true);
        regularPaint.setSubpixelText(true);
        regularPaint.setTypeface(TypefaceCache.loadTypeface(context, "fonts/Roboto-Regular.ttf"));
        regularPaint.setStyle(Paint.Style.FILL);
        regularPaint.setColor(Color.WHITE);
        regularPaint.setTextSize(regularSize);
        regularPaint.setTextAlign(Paint.Align.LEFT);
        regularPaint.setShadowLayer(1.5f, 0, 0, shadowColor);

        // --- Pre-compute big-hour positions ---
        Rect bigBounds = new Rect();
        Rect thinBounds = new Rect();
        // Bounds are measured with the baseline at y = 0, so top is negative (the ink height above
        // the baseline) and right is about the ink width.
        bigDigitPaint.getTextBounds("00", 0, 2, bigBounds);
        thinDigitPaint.getTextBounds("00", 0, 2, thinBounds);

        // Integer math centers both digit pairs, e.g. width 400, big right 120, thin right 100
        // gives (400 - 220) / 2 = 90.
        if (hourX == 0)
            hourX = (width - (bigBounds.right + thinBounds.right)) / 2;
        // Subtracting the negative top centers the ink vertically, e.g. height 200, top -80 gives
        // (200 + 80) / 2 = 140.
        if (baselineY == 0)
            baselineY = (height - bigBounds.top) / 2;

        // Advance width, not ink bounds, sets where the thin digits start, e.g. 90 + 110 + 6 =
        // 206.
        hourDigitsEnd = hourX + bigDigitPaint.measureText("00") + digitSpacing;

        // --- Pre-compute date line ---
        final String sampleDate = "Nov 27, 2013";
        Rect dateBounds = new Rect();
        // Only this sample's bounds matter: its width centers dateX, and its height above the
        // baseline pushes dateBaseline down.
        condensedPaint.getTextBounds(sampleDate, 0, sampleDate.length(), dateBounds);

        dateY = baselineY;
        dateX = (width - dateBounds.right) / 2;
        // Sits one text height plus condensedGap below the digit baseline, e.g. 140 - (-24) + 8 =
        // 172.
        dateBaseline = baselineY - dateBounds.top + condensedGap;

        hourLabelX = hourX;
        // baselineY + bigBounds.top is the top edge of the big digits; the label sits
        // hourLabelOffset above it, e.g. 140 - 80 - 6 = 54.
        hourLabelY = baselineY + bigBounds.top - hourLabelOffset;

        // Continues the chain from hourDigitsEnd across the thin "00" plus its spacing.
        minuteStartX = hourDigitsEnd + thinDigitPaint.measureText("00") + thinDigitSpacing;
        minuteY = baselineY;

        // --- Small line paints ---
        smallBoldPaint.setAntiAlias(true);
        smallBoldPaint.setSubpixelText(true);
        smallBoldPaint.setTypeface(TypefaceCache.loadTypeface(context, "fonts/Roboto-Bold.ttf"));
        smallBoldPaint.setStyle(Paint.Style.FILL);
        smallBoldPaint.setColor(0xFFFFFFFF);
        smallBoldPaint.setTextSize(smallBoldSize);
        smallBoldPaint.setTextAlign(Paint.Align.LEFT);
        smallBoldPaint.setShadowLayer(2, 1, 1, shadowColor);

        smallThinPaint.setAntiAlias(true);
        smallThinPaint.setSubpixelText(true);
        smallThinPaint.setTypeface(TypefaceCache.loadTypeface(context, "fonts/Roboto-Thin.ttf"));
        smallThinPaint.setStyle(Paint.Style.FILL);
        smallThinPaint.setColor(0xFFFFFFFF);
        smallThinPaint.setTextSize(smallThinSize);
        smallThinPaint.setTextAlign(Paint.Align.LEFT);
        smallThinPaint.setShadowLayer(2, 1, 1, shadowColor);

        smallCondensedPaint.setAntiAlias(true);
        smallCondensedPaint.setSubpixelText(true);
        smallCondensedPaint.setTypeface(TypefaceCache.loadTypeface(context, "fonts/RobotoCondensed-Regular.ttf"));
        smallCondensedPaint.setStyle(Paint.Style.FILL);
        smallCondensedPaint.setColor(Color.WHITE);
        smallCondensedPaint.setTextSize(smallCondensedSize);
        smallCondensedPaint.setTextAlign(Paint.Align.LEFT);
        smallCondensedPaint.setShadowLayer(2, 0, 0, shadowColor);

        smallRegularPaint.setAntiAlias(true);
        smallRegularPaint.setSubpixelText(true);
        smallRegularPaint.setTypeface(TypefaceCache.loadTypeface(context, "fonts/Roboto-Regular.ttf"));
        smallRegularPaint.setStyle(Paint.Style.FILL);
        smallRegularPaint.setColor(Color.WHITE);
        smallRegularPaint.setTextSize(smallRegularSize);
        smallRegularPaint.setTextAlign(Paint.Align.LEFT);
        smallRegularPaint.setShadowLayer(1.5f, 0, 0, shadowColor);

        // mediumPaint is declared after the constructor, but field initializers run before the
        // constructor body, so it already exists here.
        mediumPaint.setAntiAlias(true);
        mediumPaint.setSubpixelText(true);
        mediumPaint.setTypeface(TypefaceCache.loadTypeface(context, "fonts/Roboto-Medium.ttf"));
        mediumPaint.setStyle(Paint.Style.FILL);
        mediumPaint.setColor(Color.WHITE);
        mediumPaint.setTextSize(mediumSize);
        mediumPaint.setTextAlign(Paint.Align.LEFT);
        mediumPaint.setShadowLayer(1.5f, 0, 0, shadowColor);

        dayItalicPaint.setAntiAlias(true);
        dayItalicPaint.setSubpixelText(true);
        dayItalicPaint.setTypeface(TypefaceCache.loadTypeface(context, "fonts/RobotoCondensed-BoldItalic.ttf"));
        dayItalicPaint.setStyle(Paint.Style.FILL);
        dayItalicPaint.setColor(0xffffffff);
        dayItalicPaint.setTextSize(dayItalicSize);
        dayItalicPaint.setTextAlign(Paint.Align.LEFT);
        dayItalicPaint.setShadowLayer(1.5f, 0, 0, shadowColor);

        greyItalicPaint.setAntiAlias(true);
        greyItalicPaint.setSubpixelText(true);
        greyItalicPaint.setTypeface(TypefaceCache.loadTypeface(context, "fonts/RobotoCondensed-Italic.ttf"));
        greyItalicPaint.setStyle(Paint.Style.FILL);
        greyItalicPaint.setColor(Color.GRAY);
        greyItalicPaint.setTextSize(dayItalicSize);
        greyItalicPaint.setTextAlign(Paint.Align.LEFT);
        greyItalicPaint.setShadowLayer(0.5f, 0, 0, shadowColorBase);

        // --- Pre-compute small line ---
        Rect secBold = new Rect();
        Rect secThin = new Rect();
        smallBoldPaint.getTextBounds("00", 0, 2, secBold);
        smallThinPaint.getTextBounds("00", 0, 2, secThin);

        // Same centering as the big digits, applied to the inner area with the small bold and thin
        // paints.
        if (minuteX == 0)
            minuteX = (innerWidth - (secBold.right + secThin.right)) / 2;
        if (minuteBaseline == 0)
            minuteBaseline = (innerHeight - secBold.top) / 2;

        // Mirrors hourDigitsEnd for the small line; dayNumberX below builds on it.
        minuteDigitsEnd = minuteX + smallBoldPaint.measureText("00") + smallBoldSpacing;

        // Weekday label sample, measured over its first 16 characters.
        final String sampleWed = "Wednesday, Nov 27";
        Rect wedBounds = new Rect();
        // Only the first 16 characters are measured, which the 17-character sample allows.
        smallCondensedPaint.getTextBounds(sampleWed, 0, 16, wedBounds);

        dayRowY = minuteBaseline;
        weekdayX = minuteX + iconX;
        // One text height plus dayGap below the small baseline, as dateBaseline does for the big
        // line.
        weekdayY = minuteBaseline - wedBounds.top + dayGap;

        // Runs across the small thin "00" plus smallThinSpacing; amPmX below is offset from this
        // point.
        dayNumberX = minuteDigitsEnd + smallThinPaint.measureText("00") + smallThinSpacing;
        dayNumberY = minuteBaseline;
        amPmX = dayNumberX + dayOffset;
        // Centers the icon height on the thin digits' top edge, then shifts by
        // smallBaselineOffset, e.g. 60 - 20 - 12 + 4 = 32.
        amPmY = minuteBaseline + secThin.top - iconSize/2 + smallBaselineOffset;

        secondsX = minuteX;
        // secondsY sits smallLabelGap above the small bold digits; secondsX and amPmX are the
        // start and limit handed to fitDigitCount next, so both must be set before that call.
        secondsY = minuteBaseline + secBold.top - smallLabelGap;

        // --- Pre-compute digit fit count ---
        digitCount = fitDigitCount(mediumPaint, secondsX, amPmX);

        // --- Pre-compute day row positions ---
        Rect dayBounds = new Rect();
        // The bounds of "DO" size every day row.
        dayItalicPaint.getTextBounds("DO", 0, 2, dayBounds);
        // Right-aligns the sample against innerWidth; every row reuses this x.
        rowXs[0] = innerWidth - dayBounds.right;
        // The first row's baseline drops by the ink height plus rowOffset, e.g. top -20 and
        // rowOffset 5 give 25.
        rowYs[0] =  - dayBounds.top + rowOffset;

        // Each row moves one ink height plus rowSpacing below the previous one, e.g. with
        // rowSpacing 4: 25, 49, 73.
        for(int r=1; r<7; r++) {
            rowXs[r] = rowXs[r - 1];
            rowYs[r] = rowYs[r - 1] - dayBounds.top + rowSpacing;
        }
    }

    /**
     * Configured with Roboto Medium in the constructor and used to fit the digit count.
     */
    public final Paint mediumPaint = new Paint();

    /**
     * Scales a bitmap by the given sizes in pixels. Used to
     * pre-scale the "alarm on" icon to {@code iconSize × iconSize}.
     */
    private static Bitmap scaleBitmap(Bitmap src, float w, float h) {
        // Each factor is the target size over the source size; iconSize 24 on a 48×48 source gives
        // 0.5 on both axes, and filtering is off.
        int sw = src.getWidth(), sh = src.getHeight();
        Matrix m = new Matrix();
        m.postScale(h / sw, w / sh);
        return Bitmap.createBitmap(src, 0, 0, sw, sh, m, false);
    }

    /**
     * Grows the digit count one at a time, starting at 8, until the text
     * drawn from {@code startX} reaches {@code widgetW}.
     */
    private static int fitDigitCount(Paint p, float startX, float widgetW) {
        // The count starts at the 8-character sample, so the result is never below 8.
        int digits = 8;
        Rect bounds = new Rect();
        StringBuilder s = new StringBuilder();
        s.append("12345678");
        p.getTextBounds(s.toString(), 0, digits, bounds);
        // Adds one character at a time until the ink's right edge, offset by startX, reaches
        // widgetW, e.g. startX 10 and widgetW 200 with rights of 150, 168, 186 and 194 stop at 11
        // digits.
        while (bounds.right + startX < widgetW) {
            s.append("1");
            digits++;
            p.getTextBounds(s.toString(), 0, digits, bounds);
        }
        // This is the first count whose right edge reaches the limit, not the last that stays
        // under it.
        return digits;
    }
}
