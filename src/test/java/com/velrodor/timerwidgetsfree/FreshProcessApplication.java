package com.velrodor.timerwidgetsfree;

import com.velrodor.timerwidgets.TimerWidgetsApplication;

/** The app's Application in a fresh process: Robolectric keeps static fields between tests, Android does not. */
public class FreshProcessApplication extends TimerWidgetsApplication {
	@Override
	public void onCreate() {
		Host.resetSingletons();
		super.onCreate();
	}
}
