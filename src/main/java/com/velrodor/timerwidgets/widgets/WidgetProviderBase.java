/*
 * Turns app widget framework callbacks into intents for a service that subclasses build, with the
 * action naming the event. Update, delete, disable, boot and resize events all reach the service
 * through startService. Widget ids, the provider class name and the cell size travel as extras.
 */
package com.velrodor.timerwidgets.widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class WidgetProviderBase extends AppWidgetProvider {

	public void requestUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, String providerClass) {
		Intent intent = buildServiceIntent(context);
		intent.setAction("on_update");
		intent.putExtra("provider_class", providerClass);
		intent.putExtra("appWidgetIds", appWidgetIds);			
		context.startService(intent);
	}

	@Override
	public void onReceive(Context context, Intent intent) {		
		// The boot broadcast is handled before AppWidgetProvider dispatch; every other action goes
		// to the superclass, which calls onUpdate, onDeleted and the other callbacks.
		if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
			Intent _intent = buildServiceIntent(context);
			_intent.setAction("on_boot");
			context.startService(_intent);			
		} else {
			super.onReceive(context, intent);
		}
	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
		Intent intent = buildServiceIntent(context);
		intent.setAction("widgets_deleted");
		intent.putExtra("appWidgetIds", appWidgetIds);
		context.startService(intent);	
	}

	@Override
	public void onDisabled(Context context) {
		Intent intent = buildServiceIntent(context);
		intent.setAction("widget_family_disabled");
		context.startService(intent);				
	}

	@Override	
	public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
		super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
		int cellMinWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
		int cellMinHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);		
		
		// Min sizes in dp map to cells at 110, 180 and 250. For example, a width of 200 is not
		// below 180 but is below 250, so it gives 3 columns. An absent option reads as 0, which
		// gives 1.
		int columns = 1;
		if (cellMinWidth < 110) {			
			columns = 1;
		} else if (cellMinWidth < 180) {
			columns = 2;
		} else if (cellMinWidth < 250) {
			columns = 3;
		} else {
			columns = 4;
		}
		
		int row = 1;
		if (cellMinHeight < 110) {
			row = 1;
		} else if (cellMinHeight < 180) {
			row = 2;
		} else if (cellMinHeight < 250) {
			row = 3;
		} else {
			row = 4;
		}

		Intent intent = buildServiceIntent(context);
		intent.setAction("new_size");		
		// The component class comes from the widget's registered info, so the service can tell
		// which provider family was resized.
		intent.putExtra("provider_class", appWidgetManager.getAppWidgetInfo(appWidgetId).provider.getClassName());
		intent.putExtra("widget_id", appWidgetId);
		intent.putExtra("widget_row", row);
		intent.putExtra("widget_columns", columns);
		context.startService(intent);					
	}

	protected abstract Intent buildServiceIntent(Context context);
	
}
