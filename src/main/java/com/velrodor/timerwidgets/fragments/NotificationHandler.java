/*
 * Main-thread queue for widgets that fire while NotificationFragment is showing. postAdd wraps a
 * widget in a what-0 message. handleMessage puts the widget at the top of both items and
 * addedItems and raises selected by one. It then refreshes the list, pulses it and updates the
 * snooze label. The fragment is held weakly, so a message that arrives after the fragment is gone
 * is logged and dropped.
 */
package com.velrodor.timerwidgets.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.velrodor.timerwidgets.TimerWidgetsApplication;
import com.velrodor.timerwidgets.WidgetParcelableObject;
import com.velrodor.timerwidgets.activities.ZoomPulseAnimation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

class NotificationHandler extends Handler {
    private WeakReference parentRef;

    NotificationHandler(NotificationFragment owner) {
        parentRef = new WeakReference(owner);
    }

    @Override
    public synchronized void handleMessage(Message msg) {
        NotificationFragment parent = (NotificationFragment) parentRef.get();
        if (parent == null) {
            TimerWidgetsApplication.logger.log("NotificationFragment", "parent is null");
            return;
        }

        switch (msg.what) {
            case 0: {
                WidgetParcelableObject obj = msg.getData().getParcelable("widget_object");
                if (parent.addedItems == null) {
                    parent.addedItems = new ArrayList();
                }
                parent.addedItems.add(0, obj);
                parent.items.add(0, obj);
                // The old selection moves down one row. For example, if selected was 0, the same
                // widget is now at index 1, and the highlight stays on it.
                parent.selected++;
                parent.arguments.putInt("item_selected", parent.selected);
                parent.adapter.setSelectedPosition(parent.selected);
                parent.adapter.notifyDataSetChanged();
                parent.list.startAnimation(new ZoomPulseAnimation());
                parent.updateSnoozeLabel();
                break;
            }
            default:
        }
    }

    public void cancelPending() {
        // Drops queued adds so none run against the fragment after onStop.
        removeMessages(0);
    }

    public void postAdd(WidgetParcelableObject item) {
        Message msg = obtainMessage(0);
        Bundle b = new Bundle();
        b.putParcelable("widget_object", item);
        msg.setData(b);
        sendMessage(msg);
    }
}
