package com.velrodor.timerwidgetsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velrodor.timerwidgets.LayoutResources;
import com.velrodor.timerwidgets.StringResourceIds;
import com.velrodor.timerwidgets.TimerWidgetsApplication;
import com.velrodor.timerwidgets.database.DatabaseManager;
import com.velrodor.timerwidgets.preferences.DefaultPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

	@Test
	public void applicationStartStoresVersionAndOpensDatabase() {
		Application app = Host.app();
		assertTrue(app instanceof TimerWidgetsApplication);
		assertEquals(1, DefaultPreferences.getInstance(app).getValue("app_version"));
		DatabaseManager.getInstance(app).getWritableDatabase2();
		assertTrue(app.getDatabasePath("twdb.sqlite").exists());
	}

	@Test
	public void pinnedResourcesResolveToTheirTableNumbers() {
		Application app = Host.app();
		assertEquals("activity_timer_watch_drawer", app.getResources().getResourceEntryName(LayoutResources.activity_timer_watch_drawer));
		assertEquals("Timer Widgets", app.getString(StringResourceIds.app_name));
	}
}
