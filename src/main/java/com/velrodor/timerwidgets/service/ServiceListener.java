package com.velrodor.timerwidgets.service;

import com.velrodor.timerwidgets.activities.NotificationCallbacks;

/**
 * Lets a notification client attach to the service and detach from it.
 */
public interface ServiceListener {

	public void attachNotificationClient(NotificationCallbacks callback);
	public void detachNotificationClient();
	public void releaseNotificationClient();

}
