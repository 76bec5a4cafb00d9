/*
 * Full-screen activity that shows timer notifications over the lock screen, hosting one
 * NotificationFragment under the tag notification_fragment. In onResume it registers receivers,
 * then attaches itself to the running BaseTimerService instance or starts the service. It then
 * passes the launching intent's timer item to showNotification. onPause detaches and unregisters,
 * and onStop releases the service. NotificationCallbacks calls are forwarded to the fragment when
 * it exists, and TickReceiver refreshes its clock each minute.
 */
package com.velrodor.timerwidgets.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.WindowManager;

import com.velrodor.timerwidgets.AnimationResIds;
import com.velrodor.timerwidgets.IdResources;
import com.velrodor.timerwidgets.LayoutResources;
import com.velrodor.timerwidgets.TimerWidgetsApplication;
import com.velrodor.timerwidgets.WidgetParcelableObject;
import com.velrodor.timerwidgets.fragments.ActivityCallback;
import com.velrodor.timerwidgets.fragments.NotificationFragment;
import com.velrodor.timerwidgets.preferences.DefaultPreferences;
import com.velrodor.timerwidgets.service.BaseTimerService;
import com.velrodor.timerwidgets.service.ServiceListener;

public abstract class NotificationActivityBase extends FragmentActivity implements NotificationCallbacks, ActivityCallback {

	protected ServiceListener service;
	protected FragmentManager fragmentManager;
	protected boolean fromScreenOff = false;
	protected Context appContext;
	
	protected TickReceiver tickReceiver = new TickReceiver(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext = getApplicationContext();
		fragmentManager = getSupportFragmentManager();
		fromScreenOff = getIntent().getBooleanExtra("from_screen_off", false);
		
		// These flags let the activity appear over the keyguard, wake the screen and keep it on
		// while the notification is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(LayoutResources.activity_notification);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// The instance-created listener is registered before the service is looked up or started.
		LocalBroadcastManager.getInstance(this).registerReceiver(instanceReceiver, new IntentFilter("service-instance-created"));
		
		service = BaseTimerService.getInstance();
		if (service != null) {
			service.attachNotificationClient(this);
		} else {
			// With no running instance, the service is started with request id 0, and the activity
			// is not attached at this point.
			appContext.startService(buildServiceIntent(appContext, 0));
		}
		WidgetParcelableObject timerItem = getIntent().getParcelableExtra("widget_object");
		showNotification(timerItem);
		// The extra is removed once shown, so a later resume with the same intent finds no item
		// and only logs.
		getIntent().removeExtra("widget_object");
		
		// ACTION_TIME_TICK is sent once a minute and drives TickReceiver.
		registerReceiver(tickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// This detach pairs with the attach in onResume; the full release happens in onStop.
		if (service != null) {
			service.detachNotificationClient();
		}
		unregisterReceiver(tickReceiver);
		// Paired with the registration in onResume, so a pause without a stop does not leave a
		// second registration behind.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(instanceReceiver);
	}

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		// Leaving the task, for example with Home, closes the notification screen rather than
		// leaving it in the background.
		if (!this.isFinishing()) {
			// user leaving task
			finish();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// releaseNotificationClient is called on the service before the reference is cleared.
		releaseService();
	}
	

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Because the reference is cleared, a second call does nothing.
	 */
	public void releaseService() {
		if (service != null) {
			service.releaseNotificationClient();
			service = null;
		}
	}
	
    private BroadcastReceiver instanceReceiver = new InstanceCreatedReceiver(this);
	protected abstract Intent buildServiceIntent(Context context, int requestId);
	
	@Override
	public void snooze(int minutes, boolean enableMultipleSnooze, boolean enableSnoozeOnlyForAlarm) {
		// If no fragment is showing, the snooze request is dropped.
		NotificationFragment notificationFragment = (NotificationFragment) fragmentManager.findFragmentByTag("notification_fragment");
		if (notificationFragment != null) {
			notificationFragment.snooze(minutes, enableMultipleSnooze, enableSnoozeOnlyForAlarm);
		}
	}

	@Override
	public void stopUpdating() {
		NotificationFragment notificationFragment = (NotificationFragment) fragmentManager.findFragmentByTag("notification_fragment");
		if (notificationFragment != null) {
			notificationFragment.hideViews();
		}
	}

	@Override
	public void showNotification(WidgetParcelableObject timerItem) {
		if (timerItem == null) {
			TimerWidgetsApplication.logger.error("NotificationActivity", "OnNotification received but widegt object is null. Returning");
			return;
		}
		NotificationFragment prev = null;
		FragmentTransaction ft = fragmentManager.beginTransaction();
		prev = (NotificationFragment) fragmentManager.findFragmentByTag("notification_fragment");
		
		// With rising volume the fragment fades in, and the incremental_volume_duration preference
		// picks the animation. For example, "30" gives fade_in_30, while any value outside 20 to
		// 60, including none, keeps fade_in_10.
		if (timerItem.volumeIncreasing) {
			String duration = (String)DefaultPreferences.getInstance(this).getValue("incremental_volume_duration");
			int animationResId = AnimationResIds.fade_in_10;
			if ("20".equals(duration)) {
				animationResId = AnimationResIds.fade_in_20;
			} else if ("30".equals(duration)) {
				animationResId = AnimationResIds.fade_in_30;
			} else if ("40".equals(duration)) {
				animationResId = AnimationResIds.fade_in_40;
			} else if ("50".equals(duration)) {
				animationResId = AnimationResIds.fade_in_50;
			} else if ("60".equals(duration)) {
				animationResId = AnimationResIds.fade_in_60;
			}
			ft.setCustomAnimations(animationResId, 0);
		}
		
		// Only a new fragment is committed with this transaction; an existing one receives the
		// item through addItem.
		if (prev == null) {
			NotificationFragment notificationFragment = NotificationFragment.newInstance(timerItem);
			ft.replace(IdResources.content_frame, notificationFragment, "notification_fragment");
			ft.commit();
		} else {
			prev.addItem(timerItem);
		}
	}

	@Override
	public void close() {
		finish();
	}

	/**
	 * Lets hosted fragments build service intents through the subclass.
	 */
	@Override
	public Intent createIntent(int requestId) {
		return buildServiceIntent(this, requestId);
	}
}
