/*
 * Describes one entry of the widget picker list, with a numeric widget type, an icon resource and
 * a localized title. createWidgetTypes builds the fixed list that WidgetTypeAdapter shows.
 */
package com.velrodor.timerwidgets.picker;

import android.content.Context;

import com.velrodor.timerwidgets.DrawableIds;
import com.velrodor.timerwidgets.StringResourceIds;

import java.util.ArrayList;

public class WidgetType {
    public int type;
    public int iconRes;
    public String title;

    public WidgetType(int type, int iconRes, String title) {
        this.type = type;
        this.iconRes = iconRes;
        this.title = title;
    }

    /**
     * Creates widget type items to be used in selection list.
     */
    public static ArrayList createWidgetTypes(Context c) {
        ArrayList<WidgetType> types = new ArrayList<WidgetType>();
        // The list order is alarm, countdown, chronometer, while the type codes are 1, 0 and 2, so
        // a row's position is not its type code.
        types.add(new WidgetType(1, DrawableIds.alarm_on_black, c.getString(StringResourceIds.alarm_widget_name)));
        types.add(new WidgetType(0, DrawableIds.countdown_on_black, c.getString(StringResourceIds.countdown_widget_name)));
        types.add(new WidgetType(2, DrawableIds.chronometer_on_black, c.getString(StringResourceIds.chronometer_widget_name)));

        return types;
    }
}
