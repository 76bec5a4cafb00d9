/*
 * Maps the history screen's request ids to intents. Id 0 targets TWService and 14 the
 * customize-timer screen.
 */
package com.velrodor.timerwidgetsfree.activities;

import android.content.Context;
import android.content.Intent;

import com.velrodor.timerwidgets.activities.ChronologyActivity;
import com.velrodor.timerwidgetsfree.services.TWService;

public class ShowHistoricalActivity extends ChronologyActivity {

    @Override
    protected Intent buildServiceIntent(Context appContext, int requestId) {
        Intent result = null;

        switch (requestId) {

            case 0:
                result = new Intent(appContext,
                        TWService.class);
                break;

            case 14:

                result = new Intent(appContext,
                        CustomizeTimerActivity.class);
                break;

        }

        // Ids other than 0 and 14 yield null.
        return result;
    }


}
