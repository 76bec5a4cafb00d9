package com.velrodor.timerwidgets.j;

/**
 * Reports progress steps, a final state, or the progress reached when cancelled.
 */
public interface ProgressListener {

    public void onProgress(int progressStatus);

    public void onStopped(int progressStatus);
    public void onCancelled(int percentage);
}
