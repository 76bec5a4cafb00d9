/*
 * Keeps one lazily built AlarmFaceRenderer per integer type key, shared by all callers through a
 * static map guarded by its own lock.
 */
package com.velrodor.timerwidgets.timing;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

public class DrawPropertiesCache {
	private static final SparseArray cache = new SparseArray();
	
	public static com.velrodor.timerwidgets.customviews.AlarmFaceRenderer getDrawProperties(Context ctx, int forType) {
		synchronized (cache) {
			// A failed build stores nothing and returns null, so the next call for that key tries
			// again.
			if (cache.get(forType) == null) {
				try {
					cache.put(forType, new com.velrodor.timerwidgets.customviews.AlarmFaceRenderer(ctx));
				} catch (Exception e) {
					Log.e("DrawCache", "building draw properties for timer type " + forType, e);
					return null;
				}
			}
			
			return (com.velrodor.timerwidgets.customviews.AlarmFaceRenderer) cache.get(forType);
		}
	}
	
}
