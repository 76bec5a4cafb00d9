/*
 * Loads one history list from the database off the main thread and hands the adapter to
 * HistoryFragment's listener. doInBackground chooses the table by owner.timerType, reads its rows
 * and wraps them in the matching adapter. The other callbacks run on the main thread and reach
 * owner.listener only while it is attached. The running flag starts true and is cleared only in
 * onPostExecute; HistoryFragment.reload reads it to decide whether to start a new loader.
 */
package com.velrodor.timerwidgets.fragments;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.velrodor.timerwidgets.database.DatabaseManager;
import com.velrodor.timerwidgets.database.TWDatabase;
import com.velrodor.timerwidgets.picker.AlarmHistoryAdapter;
import com.velrodor.timerwidgets.picker.ChronoLapAdapter;
import com.velrodor.timerwidgets.picker.ChronometerHistoryAdapter;
import com.velrodor.timerwidgets.picker.CountdownHistoryAdapter;
import com.quarorel.adapters.SelectableListAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Asynchronously loads database history.
 */
class HistoryLoader extends AsyncTask<Void, Void, Void> {

    public AtomicBoolean running = new AtomicBoolean(true);
    private DatabaseManager database;
    private SelectableListAdapter result;
    final HistoryFragment owner;

    public HistoryLoader(HistoryFragment owner, Context context) {
        this.owner = owner;
        database = DatabaseManager.getInstance(context);
    }

    @Override
    protected void onPreExecute() {
        if (owner.listener != null) {
            owner.listener.onLoadStarted();
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        Cursor cursor;
        // Type 3 or any unknown type matches no case. Then result stays null, and onResultLoaded
        // receives null.
        switch (owner.timerType) {
            case 0:
                cursor = database.queryAll("tbl_countdown_history");
                result = new CountdownHistoryAdapter(owner.getActivity(), TWDatabase.CountdownObj.listFromCursor(cursor));
                break;
            case 1:
                cursor = database.queryAll("tbl_alarm_history");
                result = new AlarmHistoryAdapter(owner.getActivity(), TWDatabase.AlarmObj.listFromCursor(cursor));
                break;
            case 2:
                // Chronometer sessions are listed newest first by start time.
                cursor = database.queryOrdered("tbl_chronometer_history", "start_time DESC");
                result = new ChronometerHistoryAdapter(owner.getActivity(), TWDatabase.ChronometerObj.listFromCursor(cursor));
                break;
            case 4:
                // Type 4 lists only the laps of the chronometer at owner.chronoRowId, in lap
                // order.
                cursor = database.queryWhereOrdered(
                        "tbl_chronometer_laps",
                        "chrono_id = ? ",
                        new String[]{Integer.toString(owner.chronoRowId)},
                        "lap ASC"
                );
                result = new ChronoLapAdapter(owner.getActivity(), TWDatabase.ChronoLapObj.listFromCursor(cursor));
                break;
            default:
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        if (owner.listener != null) {
            owner.listener.onProgress();
        }
    }

    @Override
    protected void onCancelled() {
        if (owner.listener != null) {
            owner.listener.onLoadCancelled();
        }
    }

    @Override
    protected void onPostExecute(Void data) {
        // Cleared before notifying the listener, so a reload started from onResultLoaded creates a
        // new loader instead of being ignored.
        running.set(false);
        if (owner.listener != null) {
            owner.listener.onResultLoaded(result);
        }
    }
}
