/*
 * Gives the title screen a fresh Intent aimed at TWService on every call.
 */
package com.velrodor.timerwidgetsfree.activities;

import android.content.Context;
import android.content.Intent;

import com.velrodor.timerwidgets.activities.TitleActivity;
import com.velrodor.timerwidgetsfree.services.TWService;

public class TitleSetActivity extends TitleActivity {
    @Override
    protected Intent buildIntent(Context context) {
        return new Intent(context, TWService.class);
    }
}
