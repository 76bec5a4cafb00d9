package com.quarorel.preferences;

import android.content.SharedPreferences;

/**
 * Class that describes a preference option: its key, default value and type.
 *
 *	1. The key is a String.
 *	2. The value is one of the supported types.
 *	3. The default value must match the base type of the preference.
 *
 * A preference cannot be an array and is limited to the following short list of supported types.
 *
 *	1.String
 *	2.Integer
 *	3.Boolean
 *	4.Long
 *	5.Float
 */
public class PreferenceEntry
{
	private final String key;
	private final Object defaultValue;
	/**
	 * Matched with equals, so only the five boxed classes work; int.class or any other class is
	 * not recognized.
	 */
	private final Class type;

	/**
	 * Construct a preference.
	 *
	 * @param key A unique identifier for this preference.
	 *
	 * @param defaultValue Generic type can be String, Integer, Boolean, Long or Float.  Use setter
	 * to change the value. This value only applies when no value is stored.
	 *
	 * @param type Types are String, Integer, Boolean, Long or Float.
	 */
	public PreferenceEntry (String key, Object defaultValue, Class type)
	{
		this.key = key;
		this.defaultValue = defaultValue;
		this.type = type;
	}

	/**
	 * Return current value for this preference from persistent storage.
	 */
	public Object read (SharedPreferences prefs)
	{
		// The default must be an instance of type, or the cast throws ClassCastException. A null
		// Integer, Boolean, Long or Float default throws on unboxing. An unsupported type reads as
		// null.
		return type.equals (String.class) ? prefs.getString (key, (String)defaultValue)
		: type.equals (Integer.class) ? Integer.valueOf (prefs.getInt (key, (Integer)defaultValue))
		: type.equals (Boolean.class) ? Boolean.valueOf (prefs.getBoolean (key, (Boolean)defaultValue))
		: type.equals (Long.class) ? Long.valueOf (prefs.getLong (key, (Long)defaultValue))
		: type.equals (Float.class) ? Float.valueOf (prefs.getFloat (key, (Float)defaultValue))
		: null;
	}

	/**
	 * Write new value for this preference to persistent storage.	  *
	 */
	public void write (SharedPreferences prefs, Object newValue)
	{
		// Each write commits synchronously to disk. For an unsupported type, nothing is stored.
		SharedPreferences.Editor editor = prefs.edit ();
		if (type.equals (String.class))
		{
			// Android treats a null string as removing the key, so a later read returns the
			// default.
			editor.putString (key, (String)newValue);
			editor.commit ();

		}
		else if (type.equals (Integer.class))
		{
			// A null Integer, Boolean, Long or Float here throws NullPointerException on unboxing.
			editor.putInt (key, (Integer)newValue);
			editor.commit ();

		}
		else if (type.equals (Boolean.class))
		{
			editor.putBoolean (key, (Boolean)newValue);
			editor.commit ();

		}
		else if (type.equals (Long.class))
		{
			editor.putLong (key, (Long)newValue);
			editor.commit ();

		}
		else if (type.equals (Float.class))
		{
			editor.putFloat (key, (Float)newValue);
			editor.commit ();

		}
	}
}
