/*
 * Takes the speech engine's init result and, on success, marks the SpeechAlert ready so its speak
 * methods work, then sets language, pitch and rate.
 */
package com.quarorel.alert.channel;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

class SpeechInitListener implements TextToSpeech.OnInitListener
{
    final SpeechAlert speech;

    SpeechInitListener (SpeechAlert speech)
    {
        this.speech = speech;
    }

    @Override
    public void onInit (int status)
    {
        if (status == TextToSpeech.SUCCESS)
        {
            speech.ready = true;
            // A non-negative result means the default locale is supported.
            if (speech.tts.isLanguageAvailable (Locale.getDefault ()) >= 0)
            {
                speech.tts.setLanguage (Locale.getDefault ());
            }
            speech.tts.setPitch (1);
            speech.tts.setSpeechRate ((float)1.1);
        }
    }
}
