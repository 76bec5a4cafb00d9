/*
 * Runs once at process start. It records the screen density, creates the shared logger and fills
 * preference defaults without overwriting saved values. It then raises the changelog flags after
 * an install or upgrade and obtains the DatabaseManager.
 */
package com.velrodor.timerwidgets;

import android.app.Application;
import android.preference.PreferenceManager;

import com.velrodor.timerwidgets.database.DatabaseManager;
import com.velrodor.timerwidgets.preferences.DefaultPreferences;
import com.quarorel.typefaces.Utils;
import it.core.logging.AndroidLogWriter;
import it.core.logging.LogWriter;

public class TimerWidgetsApplication extends Application {
	public static int densityDpi;
	public static LogWriter logger = null;

	@Override
	public void onCreate() {
		super.onCreate();
		densityDpi = getResources().getDisplayMetrics().densityDpi;
		logger = new AndroidLogWriter();
		DefaultPreferences preferences = DefaultPreferences.getInstance(this);
		PreferenceManager.setDefaultValues(this, XmlIds.preferences, false);
		int version = Utils.getVersionCode(this);
		int storedVersion = (Integer)preferences.getValue("app_version");
		// Only a version code above the stored one sets the flags. on_update_app_version is false
		// when the stored value equals DefaultPreferences.DEFAULT_VALUE and true otherwise.
		if (storedVersion < version)
		{
			preferences.setValue("app_version", version);
			if (storedVersion == DefaultPreferences.DEFAULT_VALUE)
			{
				preferences.setValue("show_changelog", true);
				preferences.setValue("on_update_app_version", false);
			}
			else
			{
				preferences.setValue("show_changelog", true);
				preferences.setValue("on_update_app_version", true);
			}
		}
		
		DatabaseManager.getInstance(this);
	}
}
