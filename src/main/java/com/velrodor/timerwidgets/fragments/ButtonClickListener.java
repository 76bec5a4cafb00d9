/*
 * Dispatches the notification buttons by the action code in each button's ViewTag. Code 4 silences
 * the alert and closes the activity, 5 only silences it, and 6 snoozes the current widget.
 */
package com.velrodor.timerwidgets.fragments;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {

    final NotificationFragment owner;

    ButtonClickListener(NotificationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ViewTag tag = (ViewTag) view.getTag();
        switch (tag.action) {
            case 4:
                owner.hideViews();
                owner.finishActivity();
                break;
            case 5:
                owner.hideViews();
                break;
            case 6:
                // Kind 0 snoozes for 1 minute; any other kind snoozes for 5 minutes.
                if (owner.widget.kind == 0) {
                    owner.snooze(1, true, false);
                } else {
                    owner.snooze(5, true, false);
                }
                break;
            default:
        }
    }
}
