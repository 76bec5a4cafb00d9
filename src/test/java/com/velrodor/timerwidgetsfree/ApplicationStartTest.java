/*
 * Under Robolectric, reads the default preferences of the application returned by Host.app(). It
 * checks the values stored at a first install: app_version 1, show_changelog true and
 * on_update_app_version false.
 */
package com.velrodor.timerwidgetsfree;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.velrodor.timerwidgets.preferences.DefaultPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

	@Test
	public void applicationStartStoresVersionAndMarksAFirstInstall() {
		Application app = Host.app();
		DefaultPreferences preferences = DefaultPreferences.getInstance(app);
		assertEquals(1, preferences.getValue("app_version"));
		assertEquals(true, preferences.getValue("show_changelog"));
		assertEquals(false, preferences.getValue("on_update_app_version"));
	}
}
