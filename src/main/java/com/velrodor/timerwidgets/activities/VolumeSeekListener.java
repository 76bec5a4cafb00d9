/*
 * Shows the seek bar's percentage whenever the progress changes, whether from a drag or from
 * setProgress. It stores the value in widgetObject.volume only when a touch ends, which also
 * replaces a -1 default with a fixed value.
 */
package com.velrodor.timerwidgets.activities;

import android.widget.SeekBar;

class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final CustomizeTimerActivityBase activity;
    VolumeSeekListener(CustomizeTimerActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.widgetObject.volume = seekBar.getProgress();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.volumeText.setText(String.valueOf(progress) + "%");
    }
}
