package com.quarorel.alert.channel;

import android.content.Context;
import android.os.Vibrator;

public class VibrationAlert
{
	private Vibrator vibrator;
	private long shortMs;
	private long longMs;

	// Delay 0 ms, vibrate 600 ms, pause 600 ms
	private static final long[] PATTERN = {0, 600, 600};

	/**
	 * Creates a vibration alert.
	 *
	 * @param context Context in which this alert resides.
	 */
	public VibrationAlert (Context context)
	{
		// Short vibration 200 ms, long 500 ms.
		configure (context, 200, 500);
	}

	/**
	 * Configures this vibration alert.
	 *
	 * @param context Context in which this alert resides.
	 *
	 * @param shortMs Duration of short vibration.
	 *
	 * @param longMs Duration of long vibration.
	 */
	private void configure (Context context, long shortMs, long longMs)
	{
		// The vibrator service requires the VIBRATE permission for any of the calls below.
		vibrator = (Vibrator)(context.getSystemService (Context.VIBRATOR_SERVICE));
		this.shortMs = shortMs;
		this.longMs = longMs;
	}

	/**
	 * Play short vibration.
	 *
	 * @param arg Ignored.
	 */
	public void vibrateShort (int arg)
	{
		// The count is ignored, so the length is fixed.
		vibrator.vibrate (shortMs);
	}

	/** Play long vibration. */
	public void vibrateLong (int arg)
	{
		vibrator.vibrate (longMs);
	}

	/**
	 * Play pattern alert, repeating until cancelled.
	 */
	public void vibratePattern ()
	{
		// Repeat index 0 restarts the pattern from its start, so this never ends by itself.
		vibrator.vibrate (PATTERN, 0);
	}

	/** Cancel vibration alert. */
	public void cancelVibration ()
	{
		vibrator.cancel ();
	}

	/** Stop vibration alert. */
	public void stopVibration ()
	{
		vibrator.cancel ();
	}

	/**
	 * No-op; vibration has no cue.
	 *
	 *	@param arg Ignored.
	 */
	public void noop (int arg)
	{
		// no-op
	}

}
