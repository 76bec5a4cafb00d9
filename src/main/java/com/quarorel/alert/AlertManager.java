package com.quarorel.alert;

import android.content.Context;

import com.quarorel.alert.channel.SpeechAlert;
import com.quarorel.alert.channel.SpeechResources;
import com.quarorel.alert.channel.ToneAlert;
import com.quarorel.alert.channel.VibrationAlert;

/**
 * Provides a sound, vibration, or speech alert for mobile phone events.
 *
 * This class consolidates control of tone, vibration, and text-to-speech alerting into a single
 * type.  When speech is enabled it is used alone; otherwise tone and vibration may both be played.
 *
 * Hardware Requirements
 * The tone alert option requires a speaker.
 * The vibration alert option requires a vibrator motor.
 * The speech alert option requires additional time to initialize.
 */
public class AlertManager
{
    private static AlertManager instance;

    private static final Boolean DEFAULT_VIBRATE_ENABLED = false;
    private static final Boolean DEFAULT_TONE_ENABLED = false;
    private static final Boolean DEFAULT_SPEECH_ENABLED = true;

    /** Flag that indicates whether the vibrate option is enabled or not. */
    private boolean vibrateEnabled;

    /** Flag that indicates whether the tone option is enabled or not. */
    private boolean toneEnabled;

    /** Flag that indicates whether the speech option is enabled or not. */
    private boolean speechEnabled;

    private final String tag = "UserAlertManager";

    private SpeechAlert speechAlert = null;
    private Context context;
    private ToneAlert toneAlert;
    private VibrationAlert vibrationAlert;

    /**
     * Constructor for an AlertManager.
     *
     * @param context The context for this alert.
     *
     */
    public AlertManager (Context context)
    {
        // Flags are reset before the channels exist, so a new manager starts with speech on and
        // tone and vibration off.
        resetFlags ();

        // The speech alert is created by setSpeechEnabled; the tone and vibration alerts
        // are always created so that they are available.
        this.context = context;
        toneAlert = new ToneAlert ();
        vibrationAlert = new VibrationAlert (context);

    }

    /**
     * Play the start alert reflecting the number of pending events.
     *
     * @param eventCount Number of events composing start alert.
     */
    public void playStart (int eventCount)
    {
        // Speech takes precedence: while it is enabled and its channel exists, tone and vibration
        // are not played even if their flags are set. A new manager has speech on but no channel
        // until setSpeechEnabled (true) builds one.
        if (speechEnabled && speechAlert != null)
            speechAlert.speakStart (eventCount);
        else
        {
            // With both channels on, vibration is started first and the tone right after; both run
            // at the same time.
            if (toneEnabled && vibrateEnabled)
            {
                vibrationAlert.vibrateShort (eventCount);
                toneAlert.playShort (eventCount);
            }
            else if (toneEnabled)
                toneAlert.playShort (eventCount);
            else if (vibrateEnabled)
                vibrationAlert.vibrateShort (eventCount);
        }

    }

    /**
     * Play the end alert reflecting the number of pending events.
     *
     * @param eventCount Number of events composing end alert.
     */
    public void playEnd (int eventCount)
    {
        if (speechEnabled && speechAlert != null)
            speechAlert.speakEnd (eventCount);
        else
        {
            // Same precedence as playStart, but uses the long tone and long vibration.
            if (toneEnabled && vibrateEnabled)
            {
                vibrationAlert.vibrateLong (eventCount);
                toneAlert.playLong (eventCount);
            }
            else if (toneEnabled)
                toneAlert.playLong (eventCount);
            else if (vibrateEnabled)
                vibrationAlert.vibrateLong (eventCount);
        }

    }

    /**
     * Play pattern alert for the specified mode.
     *
     * @param mode Mode for which pattern alert will be played.
     */
    public void playPattern (int mode)
    {
        // Only mode 0 has a pattern; every other mode does nothing. The pattern repeats until
        // stopOne (0), stopAll or release cancels it.
        switch (mode)
        {
        case 0:
            vibrationAlert.vibratePattern ();
            break;
        default:
            break;
        }

    }

    /**
     * Stop one alert channel.
     *
     * @param mode Channel to stop: 0 vibration, 1 tone, 2 speech, any other value stops all.
     */
    public void stopOne (int mode)
    {
        switch (mode)
        {
        case 0:
            vibrationAlert.stopVibration ();
            break;
        case 1:
            toneAlert.stopTone ();
            break;
        case 2:
            // The speech channel exists only while speech is enabled, so it may be null here.
            if (speechAlert != null)
                speechAlert.stop ();
            break;
        default:
            stopAll ();
            break;
        }
    }

    /**
     * Stop all tone, vibration, and speech alerts.
     */
    public void stopAll ()
    {
        // Each channel is stopped but kept, so alerts can be played again afterwards.
        toneAlert.stopTone ();
        vibrationAlert.stopVibration ();
        if (speechAlert != null)
            speechAlert.stop ();
    }

    /**
     * Prompt user to make a choice based on an input event.
     *
     * @param event Event for which an alert will be spoken.
     */
    public void playCue (int event)
    {
        // With speech off, the cue reaches only the no-op methods, so no tone or vibration is
        // produced.
        if (speechEnabled && speechAlert != null)
            speechAlert.speakChoice (event);
        else
        {
            if (toneEnabled && vibrateEnabled)
            {
                vibrationAlert.noop (event);
                toneAlert.noop (event);
            }
            else if (toneEnabled)
                toneAlert.noop (event);
            else if (vibrateEnabled)
                vibrationAlert.noop (event);
        }

    }

    /** Release this instance of this alert object. */
    public void release ()
    {
        // Frees the tone generator, cancels vibration and shuts down the speech engine.
        toneAlert.release ();
        vibrationAlert.cancelVibration ();
        if (speechAlert != null)
            speechAlert.shutdown ();
        instance = null;
    }

    /** Turn off the vibrate and tone, but leave the speech alerts on. */
    public void resetFlags ()
    {
        // Defaults: speech on, tone and vibration off.
        vibrateEnabled = DEFAULT_VIBRATE_ENABLED;
        toneEnabled = DEFAULT_TONE_ENABLED;
        speechEnabled = DEFAULT_SPEECH_ENABLED;
    }

    /**
     * Set the flag for the vibrate option.
     *
     * @param flag Boolean indicating status of vibrate mode.
     */
    public void setVibrateEnabled (boolean flag)
    {
        this.vibrateEnabled = flag;
    }

    /**
     * Set the flag for the tone option.
     *
     * @param flag Booleans indicating status of tone mode.
     */
    public void setToneEnabled (boolean flag)
    {
        this.toneEnabled = flag;
    }

    /**
     * Set a flag indicating if this class will use speech synthesis to announce device status
     * changes.
     *
     * @param enabled Boolean indicating if this class will use speech synthesis or not.
     */
    public void setSpeechEnabled (boolean enabled)
    {
        // Enabling while a speech channel exists keeps it; disabling shuts it down and drops it,
        // so a later enable builds a new engine that must initialize again.
        this.speechEnabled = enabled;
        if (speechEnabled)
        {
            if (speechAlert == null)
                speechAlert = new SpeechAlert (context);
        }
        else
        {
            if (speechAlert != null)
            {
                speechAlert.shutdown ();
                speechAlert = null;
            }
        }

    }

    /**
     * Set speech resources for this alert.	*/
    public void setSpeechResources (SpeechResources res)
    {
        // Resources reach only an existing speech channel. If this is called before
        // setSpeechEnabled (true), or the channel is later rebuilt, the resources must be set
        // again.
        if (speechAlert != null)
            speechAlert.setResources (res);
    }

    /**
     * Start playing a short alert on one channel.
     *
     * @param alert The alert to start: 0 vibration, 1 tone.
     * @param duration The duration of this alert.  This value is ignored.
     */
    public void startOne (int alert, int duration)
    {
        // The duration is passed through as the ignored argument, so the fixed short length is
        // always used.
        switch (alert)
        {
        case 0:
            vibrationAlert.vibrateShort (duration);
            break;
        case 1:
            toneAlert.playShort (duration);
            break;
        default:
            break;
        }

    }

}
