/*
 * Loads one chronometer's laps for LapsDialogFragment. doInBackground queries them and builds the
 * fragment's lapAdapter off the main thread, then onPostExecute calls showLaps on the main thread.
 */
package com.velrodor.dialogs;

import android.database.Cursor;
import android.os.AsyncTask;

import com.velrodor.timerwidgets.database.TWDatabase;
import com.velrodor.timerwidgets.picker.ChronoLapAdapter;

class LoadLapsTask extends AsyncTask<Void, Void, Void> {
	final LapsDialogFragment dialog;

	protected Void loadLaps(Void... paramArgs) {
		// Selects rows whose chrono_id equals the chronometer's version, ordered by lap ascending.
		Cursor laps = dialog.database.queryWhereOrdered(
				"tbl_chronometer_laps",
				"chrono_id = ? ",
				new String[] { Integer.toString(dialog.chronometerObj.version) },
				"lap ASC");
		// Written on the background thread; showLaps reads it only from onPostExecute, after this
		// returns.
		dialog.lapAdapter = new ChronoLapAdapter(dialog.getActivity(),
				TWDatabase.ChronoLapObj.listFromCursor(laps));
		return null;
	}

	protected void updateProgress(Void... progress) {

	}

	protected void showLapsResult(Void result) {
		dialog.showLaps();
	}

	LoadLapsTask(LapsDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	protected void onCancelled() {
	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadLaps(params);
	}

	@Override
	protected void onProgressUpdate(Void... progresses) {
		updateProgress(progresses);
	}

	@Override
	protected void onPostExecute(Void result) {
		showLapsResult(result);
	}
}
