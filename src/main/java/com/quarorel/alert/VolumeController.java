/*
 * Raises one audio stream to its maximum and later restores the level saved just before. It also
 * maps a 0 to 100 volume scale onto a 0 to 1 logarithmic gain.
 */
package com.quarorel.alert;

import android.content.Context;
import android.media.AudioManager;

public class VolumeController
{
    private int savedVolume;
    private int maxVolume;
    private int streamType;
    private AudioManager audioManager;

    private Context context;

    private static final double LOG_100 = Math.log (100);

    public VolumeController (Context context, int stream_type)
    {
        streamType = stream_type;
        this.context = context.getApplicationContext ();
        audioManager = (AudioManager)this.context.getSystemService (Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume (stream_type);
    }

    public void raiseToMax ()
    {
        // restoreVolume reuses this saved level, so call raiseToMax first; until then the saved
        // level is 0.
        savedVolume = audioManager.getStreamVolume (streamType);
        audioManager.setStreamVolume (streamType, maxVolume, 0);
    }

    public void restoreVolume ()
    {
        audioManager.setStreamVolume (streamType, savedVolume, 0);
    }

    public float toLinearVolume (int scaleVolume)
    {
        if (scaleVolume == 100)
            return 1;
        if (scaleVolume == 0)
            return 0;
        // Example: 50 gives 1 - log 50 / log 100, which is about 0.15.
        return (float)(1 - (Math.log (100 - scaleVolume) / LOG_100));
    }
}
