package com.velrodor.timerwidgets.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.velrodor.timerwidgets.j.DatabaseThread;

/**
 * History view Fragment.
 */
public class HistoryFragment extends Fragment {

    /** Timer type parameter. */
    int timerType;

    /** Chronometer rowId. */
    int chronoRowId;

    /** Parent activity. */
    HistoryListener listener;

    /**
     * DatabaseThread messenger for database sendCommand operations.
     */
    private DatabaseThread messenger;

    /** Asynchronous loader. */
    private HistoryLoader loader;

    /**
     * Use this factory method to create a new instance of this fragment using the provided parameters.
     *
     * @param timerType Timer type
     * @return A new instance of fragment HistoryFragment.
     */
    public static HistoryFragment newInstance(int timerType) {
        // Only "timer_type" is put in the arguments; onCreate also reads "chronometer_rowid",
        // which then falls back to 0.
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        args.putInt("timer_type", timerType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement HistoryListener; any other host throws
        // ClassCastException here.
        listener = (HistoryListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timerType = getArguments().getInt("timer_type", 0);
        chronoRowId = getArguments().getInt("chronometer_rowid", 0);
        // Retained across configuration changes, so onCreate and the load below do not run again
        // on rotation.
        setRetainInstance(true);

        loader = new HistoryLoader(this, getActivity());
        loader.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void reload(int timerType) {
        this.timerType = timerType;
        // Kept in the arguments too, so a fragment restored after a restart loads this type.
        getArguments().putInt("timer_type", timerType);
        // A new load starts only when none is running; a call made during a load just updates
        // timerType.
        if (loader == null || !loader.running.get()) {
            loader = new HistoryLoader(this, getActivity());
            loader.execute();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        if (messenger != null) {
            messenger.shutdown();
            messenger = null;
        }

        // running stays true until onPostExecute, so only an unfinished loader is cancelled and
        // dropped.
        if (loader != null && loader.running.get()) {
            loader.cancel(true);
            loader = null;
        }
    }

    /**
     * Sends database command.
     * @param command Command ID
     */
    public void sendCommand(int command) {
        // Created on the first command and released in onDetach.
        if (messenger == null) {
            messenger = new DatabaseThread(getActivity().getApplicationContext());
        }
        Message msg = messenger.getHandler().obtainDeleteMessage(timerType, command);
        messenger.getHandler().sendMessage(msg);
    }
}
