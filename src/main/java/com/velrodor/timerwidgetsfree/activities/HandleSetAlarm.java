/*
 * Resolves the alarm-setting screen's request ids to intents. Id 0 targets TWService and 10 the
 * timer watch screen.
 */
package com.velrodor.timerwidgetsfree.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velrodor.timerwidgets.activities.SetAlarmActivity;
import com.velrodor.timerwidgetsfree.services.TWService;

public class HandleSetAlarm extends SetAlarmActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected Intent buildServiceIntent(Context appContext, int requestId) {
        Intent result = null;

        switch (requestId) {

            case 0:
                result = new Intent(appContext,
                        TWService.class);
                break;

            case 10:
                result  = new Intent(appContext,
                        TimerWatchActivity.class);
                break;

        }
        // Any other request id yields null.
        return result;
    }

}
