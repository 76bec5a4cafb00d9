/*
 * Fills in the watch screen's hooks with this app's classes. It supplies the provider class names
 * to scan, turns request ids into intents for TWService or the other screens, and turns timer
 * types into provider names. It also builds a WidgetEntry for a provider and widget id through
 * TWService.createEntry.
 */
package com.velrodor.timerwidgetsfree.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velrodor.timerwidgets.activities.TimerWatchActivityBase;
import com.velrodor.timerwidgets.base.WidgetEntry;
import com.velrodor.timerwidgets.i.ThemeManager;
import com.velrodor.timerwidgetsfree.constants.ProviderNames;
import com.velrodor.timerwidgetsfree.preferences.TimerWidgetPreferences;
import com.velrodor.timerwidgetsfree.services.TWService;

public class TimerWatchActivity extends TimerWatchActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected String[] getWidgetProviderClasses() {

        // Returns the shared array itself rather than a copy.
        return ProviderNames.providerClasses;
    }

    @Override
    protected Intent createTimerIntent(Context appContext, int requestId) {
        Intent result = null;

        switch (requestId) {

            case 0:
                result = new Intent(appContext,
                        TWService.class);
                break;

            case 1:

                result = new Intent(appContext,
                        TimePickerActivity.class);

                break;

            case 5:

                result = new Intent(appContext,
                        TimerWidgetPreferences.class);
                break;

            case 6:

                result = new Intent(appContext,
                        ShowHistoricalActivity.class);
                break;

            case 14:

                result = new Intent(appContext,
                        CustomizeTimerActivity.class);

                break;

        }

        return result;
    }

    @Override
    protected String getWidgetProviderClass(int timerType) {
        String result = null;
        switch (timerType) {
            case 0:
                result = "com.velrodor.timerwidgetsfree.providers.CountdownTimerProvider";
                break;
            case 1:
                result = "com.velrodor.timerwidgetsfree.providers.AlarmTimerProvider";
                break;
            case 2:
                result = "com.velrodor.timerwidgetsfree.providers.ChronometerTimerProvider";
                break;
        }
        return result;
    }

    @Override
    protected ThemeManager createThemeManager() {
        return ThemeManager.getInstance();
    }

    @Override
    protected WidgetEntry getWidgetTimerInfo(String providerClass, int widgetId) {
        // Uses the activity's appContext rather than the activity itself when building the entry.
        return TWService.createEntry(appContext, widgetId, providerClass);
    }

}
