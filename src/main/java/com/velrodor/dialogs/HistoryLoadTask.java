/*
 * Loads the history list for the dialog off the UI thread. doInBackground queries the countdown or
 * alarm history table according to the fragment's timer type, turns the cursor into objects and
 * stores a matching adapter on the fragment. onPostExecute, which AsyncTask runs on the UI thread,
 * then calls showResults to display what was loaded.
 */
package com.velrodor.dialogs;

import android.database.Cursor;
import android.os.AsyncTask;

import java.util.ArrayList;

import com.velrodor.timerwidgets.picker.AlarmHistoryAdapter;
import com.velrodor.timerwidgets.picker.CountdownHistoryAdapter;
import com.velrodor.timerwidgets.database.TWDatabase.AlarmObj;
import com.velrodor.timerwidgets.database.TWDatabase.CountdownObj;

class HistoryLoadTask extends AsyncTask<Void, Void, Void> {

    private final SetFromHistoryDialogFragment dialogFragment;


    HistoryLoadTask(SetFromHistoryDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    protected Void doInBackground(Void... params) {
        // Timer types other than 0 and 1 leave the adapter unset. The fragment dismisses itself
        // instead of starting this task when the type is -1.
        switch (dialogFragment.timerType) {
            case 0: {
                Cursor cursor = dialogFragment.database.queryAll("tbl_countdown_history");
                ArrayList<CountdownObj> objects = CountdownObj.listFromCursor(cursor);
                dialogFragment.adapter = new CountdownHistoryAdapter(dialogFragment.getActivity(), objects);
                break;
            }
            case 1: {
                Cursor cursor = dialogFragment.database.queryAll("tbl_alarm_history");
                ArrayList<AlarmObj> objects = AlarmObj.listFromCursor(cursor);
                dialogFragment.adapter = new AlarmHistoryAdapter(dialogFragment.getActivity(), objects);
                break;
            }
        }
        return null;
    }

    protected void onProgressUpdate(Void... progress) {

    }

    protected void onCancelled() {

    }

    protected void onPostExecute(Void result) {
        dialogFragment.showResults();
    }
}
