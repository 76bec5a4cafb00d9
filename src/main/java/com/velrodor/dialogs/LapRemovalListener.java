/*
 * Handles rows swiped out of the laps list. Each removed lap's version is sent for deletion, and
 * the dialog closes once no laps remain.
 */
package com.velrodor.dialogs;

import android.widget.AbsListView;

import com.quarorel.database.VersionedRecord;

class LapRemovalListener implements com.nhaarman.listviewanimations.itemmanipulation.OnDismissCallback {
	final LapsDialogFragment dialog;

	@Override
	public void onDismiss(AbsListView sender, int[] positions) {
		for (final int position : positions) {
			VersionedRecord record = (VersionedRecord) dialog.lapAdapter.getItem(position);
			// A null item is skipped and sends no delete request.
			if (record != null) {
				dialog.lapAdapter.removeItem(position);
				dialog.sendLapMessage(record.version);
			}
		}
		
		if (dialog.lapAdapter.getCount() == 0)
			dialog.dismissDialog();
		else 
			dialog.lapAdapter.notifyDataSetChanged();
	}

	LapRemovalListener(LapsDialogFragment dialog) {
		this.dialog = dialog;
	}

}
