/*
 * Ramps a RingtonePlayer's player volume from silence up to a target level in 100 ms steps on its
 * own thread, holding the owner only through a weak reference.
 */
package com.velrodor.timerwidgets.timing;

import java.lang.ref.WeakReference;

class VolumeFadeThread extends Thread implements Runnable {
	private float startVolume;
	private long fadeDuration;
	private long sleepInterval = 100;
	private long elapsed = 0;
	private WeakReference owner;

	public VolumeFadeThread(RingtonePlayer owner, float originalVolume, long fadeDurationMs) {
		super();
		this.owner = new WeakReference(owner);
		this.startVolume = originalVolume;
		this.fadeDuration = fadeDurationMs;
	}
	
	@Override
	public void run() {
		try {
			RingtonePlayer ringtonePlayer = (RingtonePlayer) owner.get();
			if (ringtonePlayer.player == null || !ringtonePlayer.player.isPlaying())
				return;
			// The step formula reduces to startVolume * elapsed / fadeDuration: with target 0.8
			// over 10000 ms, the volume is 0.008 after 100 ms and 0.4 after 5000 ms.
			float currentIncremental = startVolume / fadeDuration;
			float currentVolume = 0;
			while (elapsed < fadeDuration && currentVolume < 1) {
				sleep(sleepInterval);
				elapsed += sleepInterval;
				currentVolume = startVolume + currentIncremental * (elapsed - fadeDuration);
				ringtonePlayer.player.setVolume(currentVolume, currentVolume);
			}
			sleep(sleepInterval);
			ringtonePlayer.player.setVolume(startVolume, startVolume);
		} catch (Exception ex) {
			// fading stops on interruption or player errors
		}

	}
}
