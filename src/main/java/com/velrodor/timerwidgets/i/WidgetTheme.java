/*
 * Base class for widget themes. It holds resource ids for each timer type's frame, widget layout
 * and on/off preview images, and maps a timer type to one of them. The constructor reads Resources
 * from the context and stores the style id. It then runs initFrames, initExtras and initPreviews
 * in that order, so subclasses fill the fields during super construction.
 */
package com.velrodor.timerwidgets.i;

import android.content.Context;
import android.content.res.Resources;

public abstract class WidgetTheme {

    public int countdownFrame;
    public int alarmFrame;
    public int countdownWidget;
    public int alarmWidget;
    public int chronometerWidget;
    public int chronometerFrame;
    public int previewOn;
    public int previewOff;
    public int countdownOn;
    public int countdownOff;
    public int alarmOn;
    public int alarmOff;
    public int chronometerOn;
    public int chronometerOff;
    protected Resources resources;
    public int styleId;

    public WidgetTheme(final Context context, final int styleId) {
        resources = context.getResources();
        this.styleId = styleId;
        // These hooks run before a subclass constructor body, so subclass fields set in their
        // declarations or constructor are not yet assigned inside them.
        initFrames();
        initExtras();
        initPreviews();
    }

    /**
     * A nonzero forWidget picks the widget layout and zero picks the frame. An unknown timerType
     * returns 0.
     */
    public int getStyleResource(final int forWidget, final int timerType, final int rowCount, final int columnCount) {
        int resId = 0;
        // Types 0, 1 and 2 select the countdown, alarm and chronometer fields. rowCount and
        // columnCount are not read.
        switch (timerType) {
            case 0:
                resId = forWidget != 0 ? countdownWidget : countdownFrame;
                break;

            case 1:
                resId = forWidget != 0 ? alarmWidget : alarmFrame;
                break;

            case 2:
                resId = forWidget != 0 ? chronometerWidget : chronometerFrame;
                break;
        }
        return resId;
    }

    protected abstract void initFrames();
    protected abstract void initPreviews();
    protected abstract void initExtras();
}
