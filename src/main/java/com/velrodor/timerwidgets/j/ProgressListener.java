/*
 * Receives ProgressThread's progress steps and its final stop or cancel.
 */
package com.velrodor.timerwidgets.j;

public interface ProgressListener {

    public void onProgress(int progress);

    public void onStopped(int state);
    public void onCancelled(int percentage);
}
