package com.quarorel.alert.channel;

import android.content.Context;
import android.content.res.Resources;
import android.speech.tts.TextToSpeech;

/**
 * Speaks alert prompts with the text-to-speech engine.
 */
public class SpeechAlert
{
    private Context context;
    private SpeechResources resources;
    TextToSpeech tts = null;
    boolean ready = false;

    /**
     * Constructor to create alert.
     *
     * @param context Context in which this alert will be created.
     *
     */
    public SpeechAlert (Context context)
    {
        this.context = context;
        // Engine initialization is asynchronous. ready is set by the listener, and until then
        // speak calls are silently dropped.
        tts = new TextToSpeech (context, new SpeechInitListener (this));
    }

    /**
     * Speak the start prompt for the given count, replacing any queued speech.
     *
     * 	@param arg Number of events composing start alert.
     */
    public void speakStart (int arg)
    {
        if (ready)
        {
            Resources rs = context.getResources ();
            // The count picks the plural form and also fills the format argument. setResources
            // must have been called before speech becomes ready.
            String txt = rs.getQuantityString (resources.startRes, arg, arg);
            // QUEUE_FLUSH discards pending speech, so a start prompt interrupts; speakEnd and
            // speakChoice queue behind instead.
            tts.speak (txt, TextToSpeech.QUEUE_FLUSH, null);

        }

    }

    /**
     * Speak the end prompt for the given count, after any queued speech.
     *
     * 	@param arg Number of events composing end alert.
     */
    public void speakEnd (int arg)
    {
        if (ready)
        {
            Resources rs = context.getResources ();
            String txt = rs.getQuantityString (resources.endRes, arg, arg);
            tts.speak (txt, TextToSpeech.QUEUE_ADD, null);

        }

    }

    /** Stop speech alerting. */
    public void stop ()
    {
        if (tts != null)
            tts.stop ();
    }

    /** Shutdown speech engine. */
    public void shutdown ()
    {
        // After shutdown this object cannot speak again; AlertManager drops it and builds a new
        // one when speech is enabled again.
        if (tts != null)
        {
            tts.stop ();
            tts.shutdown ();
        }

    }

    /**
     * Speak the first or second choice prompt depending on arg.
     *
     * 	@param arg Index of the choice to speak.
     */
    public void speakChoice (int arg)
    {
        if (ready)
        {
            // Only 0 and 1 are spoken; any other value is ignored.
            switch (arg)
            {
            case 0:
                tts.speak (context.getResources ().getString (resources.firstChoiceRes),
                        TextToSpeech.QUEUE_ADD, null);
                break;
            case 1:
                tts.speak (context.getResources ().getString (resources.secondChoiceRes),
                        TextToSpeech.QUEUE_ADD, null);
                break;
            }

        }

    }

    /**
     * Set resources for this alert.
     *
     *	@param res Resource ids of the spoken prompts.
     */
    public void setResources (SpeechResources res)
    {
        resources = res;
    }

}
