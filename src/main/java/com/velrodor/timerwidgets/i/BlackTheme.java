/*
 * Supplies the concrete layout and drawable resource ids for one theme by filling the fields that
 * WidgetTheme declares. The base constructor calls the three init hooks, so every field is set
 * before this constructor returns.
 */
package com.velrodor.timerwidgets.i;

import android.content.Context;

import com.velrodor.timerwidgets.DrawableIds;
import com.velrodor.timerwidgets.LayoutResources;

/**
 * Theme built by ThemeManager for theme index 0, with style id 0.
 */
public class BlackTheme extends WidgetTheme {

    public BlackTheme(final Context context){
        super(context, 0);
    }

    @Override
    protected void initFrames(){
        // Each timer type gets a frame layout and a widget layout, and getStyleResource chooses
        // between the two by its forWidget argument.
        countdownFrame = LayoutResources.master_countdown_frame_default;
        alarmFrame = LayoutResources.master_alarm_frame_default;
        countdownWidget = LayoutResources.master_countdown_widget_1x4_default;
        alarmWidget = LayoutResources.master_alarm_widget_2x4_default;
        chronometerFrame = LayoutResources.master_chronometer_frame_default;
        chronometerWidget = LayoutResources.master_chronometer_widget_1x4_default ;
    }

    @Override
    protected void initPreviews(){
        previewOn = DrawableIds.preview_on_black;
        previewOff = DrawableIds.preview_off_black;
        countdownOn = DrawableIds.countdown_on_black;
        countdownOff = DrawableIds.countdown_off_black;
        alarmOn = DrawableIds.alarm_on_black;
        alarmOff = DrawableIds.alarm_off_black;
        chronometerOff = DrawableIds.chronometer_off_black;
        chronometerOn = DrawableIds.chronometer_on_black ;
    }

    /**
     * Left empty, so this theme sets nothing beyond frames and previews.
     */
    @Override
    protected void initExtras(){

    }
}
