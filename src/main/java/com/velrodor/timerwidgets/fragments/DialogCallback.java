/*
 * Handles answers to TimersListFragment's message dialogs, and only a positive answer with action
 * id 20 (delete) does anything. It finds the widget by the tag's id and sends a delete_timer
 * request with its id and provider class to the service. It then drops a kind-2 widget from the
 * running ticker and removes the widget from the fragment's list.
 */
package com.velrodor.timerwidgets.fragments;

import android.content.Intent;

import com.velrodor.dialogs.MessageDialogCallback;
import com.velrodor.dialogs.SimpleMessageDialogFragment;
import com.velrodor.timerwidgets.WidgetParcelableObject;

class DialogCallback implements MessageDialogCallback {

    final TimersListFragment owner;

    DialogCallback(TimersListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPositiveClicked(SimpleMessageDialogFragment.Tag tag) {
        WidgetParcelableObject widget = (WidgetParcelableObject) owner.widgets.get(tag.id);
        switch (tag.actionId) {
            case 20:
                // Type code 0 asks the host for the intent that is then started as a service.
                Intent intent = owner.host.createStartIntent(0);
                intent.setAction("delete_timer");
                intent.putExtra("widget_id", widget.widgetId);
                intent.putExtra("provider_class", widget.providerClass);
                owner.activity.startService(intent);
                // ticker is null once CallbackAdapter.onFinished has run, and then only the list
                // removal below happens.
                if (widget.kind == 2 && owner.ticker != null) {
                    owner.ticker.removeWidget(widget.widgetId);
                }
                owner.removeWidget(widget.widgetId);
                break;
            default:
        }
    }

    @Override
    public void onNeutralClicked(SimpleMessageDialogFragment.Tag tag) {
        // Nothing
    }

    @Override
    public void onNegativeClicked(SimpleMessageDialogFragment.Tag tag) {
        // Nothing
    }

    @Override
    public void onDismissedByKey(SimpleMessageDialogFragment.Tag tag) {
        // Nothing
    }
}
