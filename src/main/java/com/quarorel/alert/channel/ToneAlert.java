package com.quarorel.alert.channel;

import android.media.AudioManager;
import android.media.ToneGenerator;

public class ToneAlert
{
	private int tone;
	private int shortMs;
	private int longMs;
	private ToneGenerator generator;

	public ToneAlert ()
	{
		// Tone type 93, volume 60 of 100, short 200 ms, long 700 ms.
		configure (93, 60, 200, 700);
	}

	/**
	 * Configure the tone generator and the tone durations.
	 *
	 * @param tone ToneGenerator tone type that will be generated.
     *
	 * @param volume Volume strength of tone as an integer.  0 is mute and 100 is max volume.
     *
	 * @param shortMs Duration of short tone in milliseconds.
     *
	 * @param longMs Duration of long tone in milliseconds.
	 */
	private void configure (int tone, int volume, int shortMs, int longMs)
	{
		// One generator on the media stream is reused for every tone; after release it must not be
		// used.
		generator = new ToneGenerator (AudioManager.STREAM_MUSIC, volume);
		this.tone = tone;
		this.shortMs = shortMs;
		this.longMs = longMs;
	}

	/** Release this object and any system resources assigned to it. */
	public void release ()
	{
		if (generator != null)
		{
			stopTone ();
			generator.release ();
		}

	}

	/**
	 * Play short tone.	*/
	public void playShort (int arg)
	{
		// The count is ignored, so every short tone lasts shortMs regardless of the event count.
		generator.startTone (tone, shortMs);
	}

	/**
	 * Play long tone.	*/
	public void playLong (int arg)
	{
		generator.startTone (tone, longMs);
	}

	/** Stop playing current tone. */
	public void stopTone ()
	{
		generator.stopTone ();
	}

	/**
	 * No-op; tones have no cue.
	 *
	 *	@param arg Ignored.
	 */
	public void noop (int arg)
	{
		// no-op
	}

}
