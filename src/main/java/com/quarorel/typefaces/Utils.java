/*
 * Static helpers that show toasts, test strings for null or emptiness, read the app's own package
 * info and convert dp to pixels. Each method gets what it needs from the Context passed in, and
 * the class holds no state.
 */
package com.quarorel.typefaces;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

public class Utils {

	public static void showToast(int resId, Context context) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(String text, Context context) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showLongToast(int resId, Context context) {
		Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
	}

	public static void showLongToast(String text, Context context) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

	/**
	 * Shows the toast and returns it, so the caller can cancel it later.
	 */
	public static Toast makeToast(String text, Context context) {
		Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		toast.show();
		return toast;
	}

	public static boolean isEmpty(String s) {
		// Null counts as empty, and whitespace does not, so "  " is not empty.
		return s == null || s.length() == 0;
	}

	public static boolean isBlank(String s) {
		// Trimming first makes "  " blank as well as null and "".
		return s == null || s.trim().length() == 0;
	}

	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// If the app's own package cannot be found, the result is 0 instead of an exception.
			return 0;
		}
	}

	/**
	 * The application's name and version, as the package declares them.
	 */
	public static String getAppInfo(Context context) {
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
			// The label and versionName are joined by one space, and a null versionName appears as
			// "null".
			return info.applicationInfo.loadLabel(pm) + " " + info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// On lookup failure the result is an empty string, not null.
			return "";
		}
	}

	public static int toPixels(Context context, int dp) {
		// With density 1.5, 10 dp gives 15 px, and 3 dp gives 4.5, which Math.round turns into 5.
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}
}
