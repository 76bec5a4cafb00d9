/*
 * Loads font files from the app's assets by asset path and keeps each loaded Typeface in one
 * static table shared by all callers, so a path that loads is read only once.
 */
package com.quarorel.typefaces;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.Hashtable;

public class TypefaceCache {

	private static final Hashtable cache = new Hashtable();

	public static Typeface loadTypeface(Context context, String name) {
		// Locking the table joins the check and the put, so two threads cannot both load the same
		// name.
		synchronized (cache) {
			if (!cache.containsKey(name)) {
				try {
					Typeface t = Typeface.createFromAsset(
							context.getAssets(), name);
					cache.put(name, t);
				} catch (Exception e) {
					Log.e("TypeFaces", "Could not get typeface '" + name
							+ "' because " + e.getMessage());
					// A failure is not stored, so the next call for that name tries the asset
					// again.
					return null;
				}
			}
			return (Typeface) cache.get(name);
		}
	}
}
