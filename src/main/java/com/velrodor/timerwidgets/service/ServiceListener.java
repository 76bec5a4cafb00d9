package com.velrodor.timerwidgets.service;

import com.velrodor.timerwidgets.activities.NotificationCallbacks;

/**
 * Callbacks the service uses to hand out events and to start or stop ticking.
 */
public interface ServiceListener {

	public void handleEvent(NotificationCallbacks callback);
	public void startTicking();
	public void stopTicking();

}
