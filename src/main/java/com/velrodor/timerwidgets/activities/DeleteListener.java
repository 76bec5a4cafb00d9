package com.velrodor.timerwidgets.activities;

import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.itemmanipulation.OnDismissCallback;
import com.velrodor.timerwidgets.StringResourceIds;
import com.velrodor.timerwidgets.database.TWDatabase.ChronometerObj;
import com.velrodor.timerwidgets.timing.TimerUtils;
import com.quarorel.database.VersionedRecord;

/**
 * Removes swiped rows from the list and tells the worker fragment their versions.
 */
class DeleteListener implements OnDismissCallback {
	
	final ChronologyActivity activity;

	DeleteListener(ChronologyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDismiss(AbsListView listView, int[] positions) {
		// While a laps dialog is open, removals are ignored.
		if (!activity.selecting) {
			for (int position : positions) {
				if (activity.timerType ==  2) {
					// A chronometer entry whose elapsedTime is 0 is kept, and a toast is shown
					// instead. A null row goes on to the null check below.
					if (activity.adapter.getItem(position) != null && ((ChronometerObj)activity.adapter.getItem(position)).elapsedTime == 0) {
						TimerUtils.showToast(StringResourceIds.chronometer_running_cannot_be_deleted, activity);
						continue;
					}
				}
				activity.selectedItem = (VersionedRecord)activity.adapter.getItem(position);
				// Rows the adapter returns as null are skipped.
				if (activity.selectedItem != null) {
					activity.adapter.removeItem(position);
					activity.workerFragment.sendCommand(activity.selectedItem.version);
				}
			}
			// Refreshed once after the whole batch, not once per row, through the swipe adapter,
			// which then counts the rows again.
			((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
		}
	}

}
