/*
 * Drawer toggle that hands all its settings to ActionBarDrawerToggle and overrides nothing, so
 * opening and closing behave as the base class defines.
 */
package com.velrodor.timerwidgets.activities;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;

/**
 * The drawer toggle of the timers screen.
 */
class DrawerToggleListener extends ActionBarDrawerToggle {

	DrawerToggleListener(TimerWatchActivityBase owner, Activity activity, DrawerLayout drawerLayout,
			int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
		// The drawer image and the open and close description strings go to the base class
		// unchanged.
		super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
	}
}
