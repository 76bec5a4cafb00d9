package com.velrodor.timerwidgetsfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

/**
 * Plays the part of Android (the host) for the start and the tests: it runs the services that the
 * app starts, as Android would, places widgets as a home screen does, and reads what a screen shows.
 */
public final class Host {
	private static Application application;
	private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
	/** The app's singletons (field instance unless #named), which a new process starts without; Robolectric keeps statics from test to test. */
	private static final String[] SINGLETONS = {"com.velrodor.timerwidgets.database.DatabaseManager",
			"com.velrodor.timerwidgets.i.ThemeManager", "com.velrodor.timerwidgets.preferences.DefaultPreferences",
			"com.velrodor.timerwidgets.service.BaseTimerService", "com.quarorel.wakelock.WakeLockManager",
			"com.quarorel.alert.AlertManager", "com.velrodor.timerwidgets.base.TimerWidgetBase#mPref",
			"com.velrodor.timerwidgets.base.TimerWidgetBase#mEditor",
			"com.velrodor.timerwidgets.base.TimerWidgetBase#mAppWidgetManager",
			"android.support.v4.content.LocalBroadcastManager#mInstance"};

	public static Application app() {
		Application current = RuntimeEnvironment.getApplication();
		if (current != application) {
			application = current;
			services.clear();
		}
		return current;
	}

	static void resetSingletons() {
		for (String singleton : SINGLETONS) {
			try {
				String[] name = (singleton + "#instance").split("#");
				java.lang.reflect.Field field = Class.forName(name[0]).getDeclaredField(name[1]);
				field.setAccessible(true);
				field.set(null, null);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Delivers every service start that the app asked for, in order, to one instance per service. */
	@SuppressWarnings("unchecked")
	public static void runServices() {
		ShadowApplication shadow = shadowOf(app());
		ShadowLooper.idleMainLooper();
		Intent intent;
		while ((intent = shadow.getNextStartedService()) != null) {
			intent = parcelled(intent);
			String name = intent.getComponent().getClassName();
			ServiceController<? extends Service> controller = services.get(name);
			try {
				if (controller == null) {
					controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
					services.put(name, controller);
				}
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
			controller.withIntent(intent).startCommand(0, 1);
			ShadowLooper.idleMainLooper();
		}
	}

	/** The copy that a process on the other side of Android's binder gets. */
	private static Intent parcelled(Intent intent) {
		Parcel parcel = Parcel.obtain();
		try {
			intent.writeToParcel(parcel, 0);
			parcel.setDataPosition(0);
			return Intent.CREATOR.createFromParcel(parcel);
		} finally {
			parcel.recycle();
		}
	}

	public static Service service(Class<? extends Service> type) {
		return services.get(type.getName()).get();
	}

	/** Places a widget of the provider as a home screen does, then runs what it started. */
	public static int placeWidget(Class<? extends AppWidgetProvider> provider, int layout) {
		int id = shadowOf(AppWidgetManager.getInstance(app())).createWidget(provider, layout);
		runServices();
		return id;
	}

	public static View widgetView(int widgetId) {
		return shadowOf(AppWidgetManager.getInstance(app())).getViewFor(widgetId);
	}

	/** The texts that the view shows, in drawing order. */
	public static List<String> texts(View view) {
		List<String> result = new ArrayList<>();
		collect(view, result);
		return result;
	}

	private static void collect(View view, List<String> out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/** Draws the view into target/NAME.png, laying it out at the given size first when it has none. */
	public static void savePng(View view, String name, int width, int height) throws Exception {
		if (view.getWidth() == 0) {
			view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
			view.layout(0, 0, width, height);
		}
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
