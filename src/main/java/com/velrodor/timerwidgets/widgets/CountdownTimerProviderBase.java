/*
 * Widget provider that sends each update request to the service, naming the free
 * CountdownTimerProvider class as the provider whose widgets need refreshing.
 */
package com.velrodor.timerwidgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

public abstract class CountdownTimerProviderBase extends WidgetProviderBase {
	
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		super.requestUpdate(context, appWidgetManager, appWidgetIds, "com.velrodor.timerwidgetsfree.providers.CountdownTimerProvider");
	}		
	
}
