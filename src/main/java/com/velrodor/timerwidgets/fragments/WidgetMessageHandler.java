/*
 * Relays timer-widget events to a TimersListFragment through an Android Handler, holding the
 * fragment only weakly so queued messages do not keep it alive. Each send method packs a widget id
 * into a Bundle under a fixed what code, plus a parcelable widget, an elapsed time or a preview
 * flag. handleMessage later runs on the handler's looper, looks the widget up by id in the
 * fragment's widgets collection and calls the matching fragment method. cancelPendingMessages
 * clears queued messages for codes 0 to 4 and 19.
 */
package com.velrodor.timerwidgets.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.velrodor.timerwidgets.TimerWidgetsApplication;
import com.velrodor.timerwidgets.WidgetParcelableObject;

import java.lang.ref.WeakReference;

public class WidgetMessageHandler extends Handler {

	private WeakReference parentRef;

	/**
	 * The no-argument Handler constructor binds to the looper of the calling thread, so this must
	 * be built on a thread that has one, normally the UI thread that owns the fragment.
	 */
	WidgetMessageHandler(TimersListFragment parent) {
		super();
		this.parentRef = new WeakReference(parent);
	}

	@Override
	public synchronized void handleMessage(Message message) {
		// The fragment may already be garbage collected while messages are still queued; such
		// messages are logged and dropped.
		TimersListFragment parent = (TimersListFragment) parentRef.get();
		if (parent == null) {
			TimerWidgetsApplication.logger.log("TimersListFragment", "parent is null");
			return;
		}
		// A bundle without widget_id reads as 0, so the lookup then uses id 0.
		int widgetId = message.getData().getInt("widget_id", 0);
		
		switch (message.what) {
			case 0: // set widget
				// Only widgets the fragment already tracks are refreshed; an unknown id is logged
				// with the collection size and ignored.
				if (parent.widgets.get(widgetId) == null) {
					TimerWidgetsApplication.logger.log("TimersListFragment", "widgetid is null in set: "+ widgetId+", set size: "+parent.widgets.size());
					break;
				}
				parent.refreshWidget(message.getData().getParcelable("widget_object"));
				break;
			case 1: // time elapsed
				if (parent.widgets.get(widgetId) != null) {	
					WidgetParcelableObject widget = (WidgetParcelableObject)parent.widgets.get(widgetId);
					// A running widget takes the elapsed time and redraws its counters. A stopped
					// widget of kind 1 is scrolled into view and gets action 8, its time picker.
					if (widget.running) {											
						// scheduleUpdate sends code 1 without time_elapsed_spent, so for those
						// messages getLong yields 0 and the duration is set to 0.
						widget.timerObject.setDuration(message.getData().getLong("time_elapsed_spent"));		
						parent.updateCounters(widget);		
					} else {
						// kind 1: alarm widget
						if (widget.kind == 1) {
							parent.scrollToWidget(widget.widgetId);
							parent.performAction(widget, 8);
						}
					}		
				}
				break;
			case 2: // refresh widget
				if (parent.widgets.get(widgetId) == null) {
					TimerWidgetsApplication.logger.log("TimersListFragment", "widgetid is null in set: "+ widgetId+", set size: "+parent.widgets.size());
					break;
				}
				// Unlike code 0, this path calls startCounting with the unpacked widget rather
				// than refreshWidget.
				parent.startCounting(message.getData().getParcelable("widget_object"));
				break;
			case 3: // update preview state
				if (parent.widgets.get(widgetId) != null) {
					WidgetParcelableObject widget = (WidgetParcelableObject) parent.widgets.get(widgetId);
					// A missing preview_state_key reads as false.
					widget.previewEnabled = message.getData().getBoolean("preview_state_key");
					parent.updatePreviewIcon(widget);					
				}
				break;
			case 19: // add widget
				// No lookup here, since the widget being added is not yet expected in the
				// collection.
				parent.addWidgetToList(message.getData().getParcelable("widget_object"));
				break;
			case 4: // start widget
				if (parent.widgets.get(widgetId) != null) {
					// The flags passed are true and false; the widget comes from the bundle, not
					// from the collection entry that was checked.
					parent.updateWidgetState(message.getData().getParcelable("widget_object"), true, false);
				}
				break;
			case 23: // customize widget
				parent.customizeWidget(message.getData().getParcelable("widget_object"));
				break;
			default:
				break;
		}
	}
	
	public void cancelPendingMessages() {
		removeMessages(1); 
		removeMessages(0); 
		removeMessages(2);
		removeMessages(3);
		removeMessages(4);
		removeMessages(19);
	}
	
	
	
	/**
	 * Posts a code-1 message one second (1000 ms) later, carrying only the widget id.
	 */
	public void scheduleUpdate(int widgetId) {
		Message message = obtainMessage(1);		
		Bundle bundle = new Bundle();
		bundle.putInt("widget_id", widgetId);
		message.setData(bundle);		
		sendMessageDelayed(message, 1000);
	}
	
	/**
	 * Delivers code 1 at once, with the elapsed time that a running widget applies as its
	 * duration.
	 */
	public void sendTimeElapsed(int widgetId, long timeSpent) {
		Message message = obtainMessage(1);

		Bundle bundle = new Bundle();
		bundle.putInt("widget_id", widgetId);
		bundle.putLong("time_elapsed_spent", timeSpent);
		message.setData(bundle);

		sendMessage(message);
	}

	/**
	 * The widget id is copied into its own bundle entry so handleMessage can check the collection
	 * before it unpacks the parcelable.
	 */
	public void sendSetWidget(WidgetParcelableObject widgetCopy) {

		Message message = obtainMessage(0);

		Bundle bundle = new Bundle();
		bundle.putInt("widget_id", widgetCopy.widgetId);
		bundle.putParcelable("widget_object", widgetCopy);
		message.setData(bundle);

		sendMessage(message);
	}

	public void sendRefreshWidget(WidgetParcelableObject widget) {

		Message message = obtainMessage(2);

		Bundle bundle = new Bundle();
		bundle.putInt("widget_id", widget.widgetId);
		bundle.putParcelable("widget_object", widget);
		message.setData(bundle);

		sendMessage(message);
	}

	/**
	 * previewEnabled is unboxed by putBoolean, so passing null throws NullPointerException.
	 */
	public void sendPreviewState(int widgetId, Boolean previewEnabled) {

		Message message = obtainMessage(3);

		Bundle bundle = new Bundle();
		bundle.putInt("widget_id", widgetId);
		bundle.putBoolean("preview_state_key", previewEnabled);
		message.setData(bundle);

		sendMessage(message);
	}

	public void sendStartWidget(WidgetParcelableObject widget) {

		Message message = obtainMessage(4);

		Bundle bundle = new Bundle();
		bundle.putInt("widget_id", widget.widgetId);
		bundle.putParcelable("widget_object", widget);
		message.setData(bundle);

		sendMessage(message);
	}
	
	public void sendAddWidget(WidgetParcelableObject widget) {

		Message message = obtainMessage(19);

		Bundle bundle = new Bundle();
		bundle.putInt("widget_id", widget.widgetId);
		bundle.putParcelable("widget_object", widget);
		message.setData(bundle);

		sendMessage(message);
	}
			
	
}
