/*
 * Gives the time picker a fresh Intent aimed at TWService on every call.
 */
package com.velrodor.timerwidgetsfree.activities;

import android.content.Context;
import android.content.Intent;

import com.velrodor.timerwidgets.activities.TimerPickerActivity;
import com.velrodor.timerwidgetsfree.services.TWService;

public class TimePickerActivity extends TimerPickerActivity {

    @Override
    protected Intent buildIntent(Context context) {
        return new Intent(context, TWService.class);
    }

}
