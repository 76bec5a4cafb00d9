/*
 * Gives the notification screen its service intent, built only for request id 0 and aimed at
 * TWService.
 */
package com.velrodor.timerwidgetsfree.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velrodor.timerwidgets.activities.NotificationActivityBase;
import com.velrodor.timerwidgetsfree.services.TWService;

public class NotificationActivity extends NotificationActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected Intent buildServiceIntent(Context appContext, int requestId) {
        Intent result = null;

        switch (requestId) {
        case 0:
            result = new Intent(appContext, TWService.class);
            break;

        }

        // Every other request id returns null.
        return result;
    }

}
