/*
 * Keeps one lazily created instance per process that maps each preference key to a PreferenceEntry
 * holding its default value and value type. The keys are read from the context's default
 * SharedPreferences. The constructor creates the entries map first, then binds the
 * SharedPreferences, then registers keys, so registerKeys always has a map to fill. Keys
 * registered by BasePreferences come first and may be replaced by entries added here under the
 * same key.
 */
package com.velrodor.timerwidgets.preferences;

import android.content.Context;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.quarorel.preferences.BasePreferences;
import com.quarorel.preferences.PreferenceEntry;

import java.util.HashMap;

public class DefaultPreferences extends BasePreferences {

	public static final Boolean DEFAULT_SHOW_CHANGELOG = false;
	public static final Boolean DEFAULT_ON_UPDATE_APP_VERSION = false;
	public static final Boolean DEFAULT_KEEP_SCREEN_ON_PREVIEW = true;
	/**
	 * The ringtone default is the system default alarm alert URI in string form.
	 */
	public static final String DEFAULT_NOTIFICATION_RINGTONE_URI = Settings.System.DEFAULT_ALARM_ALERT_URI.toString();
	public static final Boolean DEFAULT_ENABLE_PREVIEW_FOR_NEW_WIDGET = false;
	public static final Boolean DEFAULT_ENABLE_FREE_HANDS_TIMER_SET = false;
	public static final Boolean DEFAULT_ENABLE_MULTIPLE_SNOOZE = true;
	public static final Boolean DEFAULT_ENABLE_SNOOZE_ONLY_FOR_ALARM = true;	
		
	private static DefaultPreferences instance = null;
	
	/**
	 * Only the first call's context is used, to bind the SharedPreferences; later calls return the
	 * same instance and ignore their argument. Callers such as the settings screen pass the
	 * application context.
	 */
	public static DefaultPreferences getInstance(Context context) {
		if (null == instance) {
			instance = new DefaultPreferences(context);
		}
		return instance;
	}
	
	private DefaultPreferences(Context context) {
		entries = new HashMap<String, PreferenceEntry>();
		loadSharedPreferences(context);
		registerKeys();
	}

	
	@Override
	public void registerKeys() {
		// The parent's keys are registered before this class's own, so an entry here with the same
		// key overwrites the parent's.
		super.registerKeys();
		entries.put("show_changelog", new PreferenceEntry("show_changelog", DEFAULT_SHOW_CHANGELOG, Boolean.class));
		entries.put("on_update_app_version", new PreferenceEntry("on_update_app_version", DEFAULT_ON_UPDATE_APP_VERSION, Boolean.class));		
		entries.put("keep_screen_on_during_preview", new PreferenceEntry("keep_screen_on_during_preview", DEFAULT_KEEP_SCREEN_ON_PREVIEW, Boolean.class));
		// Numeric settings such as this 60 are stored with String type, so readers must parse
		// them; among the keys here, only volume is stored as an Integer.
		entries.put("refresh_notification", new PreferenceEntry("refresh_notification", "60", String.class));
		entries.put("notification_type", new PreferenceEntry("notification_type", "1", String.class));
		entries.put("notification_ringtone", new PreferenceEntry("notification_ringtone", DEFAULT_NOTIFICATION_RINGTONE_URI, String.class));
		// The volume default is the integer 100.
		entries.put("volume", new PreferenceEntry("volume", 100, Integer.class));
		entries.put("incremental_volume_duration", new PreferenceEntry("incremental_volume_duration", "10", String.class));
		entries.put("enable_preview_for_new_widget", new PreferenceEntry("enable_preview_for_new_widget", DEFAULT_ENABLE_PREVIEW_FOR_NEW_WIDGET, Boolean.class));
		entries.put("action_related_to_proximity_sensor", new PreferenceEntry("action_related_to_proximity_sensor", "0", String.class));
		entries.put("action_related_to_proximity_sensor_preview_activity", new PreferenceEntry("action_related_to_proximity_sensor_preview_activity", "0", String.class));
		entries.put("enable_free_hands_timer_set", new PreferenceEntry("enable_free_hands_timer_set", DEFAULT_ENABLE_FREE_HANDS_TIMER_SET, Boolean.class));
		entries.put("free_hands_max_minutes", new PreferenceEntry("free_hands_max_minutes", "15", String.class));
		entries.put("free_hands_start_up_delay", new PreferenceEntry("free_hands_start_up_delay", "1", String.class));
		entries.put("free_hands_minutes_increment_rate", new PreferenceEntry("free_hands_minutes_increment_rate", "1", String.class));
		entries.put("free_hands_minutes_increment", new PreferenceEntry("free_hands_minutes_increment", "1", String.class));
		entries.put("free_hands_notification", new PreferenceEntry("free_hands_notification", "0", String.class));
		entries.put("refresh_chronometer", new PreferenceEntry("refresh_chronometer", "30", String.class));
		entries.put("refresh_countdown", new PreferenceEntry("refresh_countdown", "30", String.class));
		entries.put("enable_multiple_snooze", new PreferenceEntry("enable_multiple_snooze", DEFAULT_ENABLE_MULTIPLE_SNOOZE, Boolean.class));
		entries.put("enable_snooze_only_for_alarm", new PreferenceEntry("enable_snooze_only_for_alarm", DEFAULT_ENABLE_SNOOZE_ONLY_FOR_ALARM, Boolean.class));
		
	}
	
	
	
	/**
	 * Sets the inherited prefs field to the default SharedPreferences of the given context.
	 */
	protected void loadSharedPreferences(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);

	}		
	
}
