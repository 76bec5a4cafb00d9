/*
 * Turns a long press on a history entry into an edit request. It wraps the entry in a
 * WidgetParcelableObject and starts the screen given by buildServiceIntent for result, and
 * ChronologyActivity.onActivityResult applies what comes back.
 */
package com.velrodor.timerwidgets.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velrodor.timerwidgets.WidgetParcelableObject;
import com.velrodor.timerwidgets.database.TWDatabase.AlarmObj;
import com.velrodor.timerwidgets.database.TWDatabase.ChronometerObj;
import com.velrodor.timerwidgets.database.TWDatabase.CountdownObj;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final ChronologyActivity activity;
	
	ItemLongClickListener(ChronologyActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		WidgetParcelableObject wpo = null;
		// The cast follows the activity's current type; a type other than 0, 1 or 2 leaves wpo
		// null.
		switch (activity.timerType) {
		case 0:
			wpo = new WidgetParcelableObject((CountdownObj)activity.adapter.getItem(position), position);
			break;
		case 1:
			wpo = new WidgetParcelableObject((AlarmObj)activity.adapter.getItem(position),position);
			break;
		case 2:
			wpo = new WidgetParcelableObject((ChronometerObj)activity.adapter.getItem(position), position);
			break;
		}
			
		Intent customizeIntent = activity.buildServiceIntent(activity, 14);
		customizeIntent.putExtra("widget_object", wpo);
		customizeIntent.putExtra("operation_mode", 1);
		// Request code 0 is the one onActivityResult handles.
		activity.startActivityForResult(customizeIntent, 0);
		
		// Returning true consumes the press, so no tap is reported for it.
		return true;
	}
}
