package com.quarorel.preferences;

import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Superclass for shared preferences.
 * Subclasses fill the entries map with the preferences they use.
 */
public abstract class BasePreferences
{
	/** Default value used when the key does not exist. */
	public static final Integer DEFAULT_VALUE = -1;

	/** Shared preferences holding the stored values. */
	protected SharedPreferences prefs;

	/** Hash table mapping keys to objects defining each shared preference. */
	protected HashMap entries = null;

	/**
	 * All preference key-value pairs are entered into a hashmap during initialization.	 *
	 */
	public void registerKeys ()
	{
		// Stored as an Integer; reads return -1 when no value is saved. Subclasses must create
		// entries before this runs.
		entries.put ("app_version", new PreferenceEntry ("app_version", BasePreferences.DEFAULT_VALUE, java.lang.Integer.class));
	}

	/**
	 * Set the value for a preference with the specified key.	 *
	 *
	 * @param key Key that identifies the preference to set.
	 *
	 * @param newValue New value for the preference to set.
	 */
	public void setValue (String key, Object newValue)
	{
		((PreferenceEntry)entries.get (key)).write (prefs, newValue);
	}

	/**
	 * Return the value for a preference with the specified key.
	 *
	 * @param key Key that identifies the preference to get.
	 */
	public Object getValue (String key)
	{
		// The key must be registered; otherwise the entry is null and the call throws
		// NullPointerException. setValue has the same rule.
		return ((PreferenceEntry)entries.get (key)).read (prefs);
	}

}
