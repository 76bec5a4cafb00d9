package com.velrodor.timerwidgetsfree;

import android.view.View;

import com.velrodor.timerwidgets.LayoutResources;
import com.velrodor.timerwidgetsfree.activities.TimerWatchActivity;
import com.velrodor.timerwidgetsfree.providers.AlarmTimerProvider;
import com.velrodor.timerwidgetsfree.providers.ChronometerTimerProvider;
import com.velrodor.timerwidgetsfree.providers.CountdownTimerProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, as Android makes it: the Application starts, the launcher screen goes through its
 * whole lifecycle, and a home screen places the three widgets. Prints what each shows and saves a
 * picture of each under target/. Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		TimerWatchActivity activity = Robolectric.buildActivity(TimerWatchActivity.class).setup().get();
		Host.runServices();
		View screen = activity.getWindow().getDecorView();
		System.out.println("Launcher screen (TimerWatchActivity): " + Host.texts(screen));
		Host.savePng(screen, "start_timer_watch", 480, 800);

		show("countdown", Host.placeWidget(CountdownTimerProvider.class, LayoutResources.master_countdown_widget_1x4_default), 320, 80);
		show("chronometer", Host.placeWidget(ChronometerTimerProvider.class, LayoutResources.master_chronometer_widget_1x4_default), 320, 80);
		show("alarm", Host.placeWidget(AlarmTimerProvider.class, LayoutResources.master_alarm_widget_2x4_default), 320, 160);
	}

	private static void show(String name, int widgetId, int width, int height) throws Exception {
		View view = Host.widgetView(widgetId);
		System.out.println("Widget " + name + " (id " + widgetId + "): " + Host.texts(view));
		Host.savePng(view, "start_widget_" + name, width, height);
	}
}
