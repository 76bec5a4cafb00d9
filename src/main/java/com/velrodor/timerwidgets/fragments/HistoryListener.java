/*
 * HistoryLoader calls these on the main thread as a load starts, progresses, is cancelled or
 * delivers its adapter.
 */
package com.velrodor.timerwidgets.fragments;

import com.quarorel.adapters.SelectableListAdapter;

/**
 * HistoryFragment callback interface.
 */
public interface HistoryListener {
    void onResultLoaded(SelectableListAdapter result);

    void onLoadStarted();

    void onProgress();

    void onLoadCancelled();
}
