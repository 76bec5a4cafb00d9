/*
 * Points the recurrence screen at TWService, building a fresh Intent on each call.
 */
package com.velrodor.timerwidgetsfree.activities;

import android.content.Context;
import android.content.Intent;

import com.velrodor.timerwidgets.activities.RecurrenceActivity;
import com.velrodor.timerwidgetsfree.services.TWService;

public class RecurrenceSetActivity extends RecurrenceActivity {

    @Override
    protected Intent buildServiceIntent(Context appContext) {
        return new Intent(appContext, TWService.class);

    }

}
