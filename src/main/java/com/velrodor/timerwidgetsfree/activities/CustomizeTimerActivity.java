/*
 * Supplies the concrete intent the shared customize screen asks for by request id. Id 0 targets
 * TWService, 1 the time picker, 5 the preferences screen and 6 the history screen.
 */
package com.velrodor.timerwidgetsfree.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velrodor.timerwidgets.activities.CustomizeTimerActivityBase;
import com.velrodor.timerwidgetsfree.preferences.TimerWidgetPreferences;
import com.velrodor.timerwidgetsfree.services.TWService;

public class CustomizeTimerActivity extends CustomizeTimerActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Each call builds a new Intent, so extras added by one caller never reach another.
     */
    @Override
    protected Intent buildServiceIntent(Context appContext, int requestId) {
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

        }

        // Any id other than 0, 1, 5 or 6 returns null, and the caller must handle that.
        return result;
    }

}
