/*
 * Plays a timer's alert as a looping alarm-stream sound, a vibration pattern, or both, chosen from
 * the timer's notification type or the stored default. start picks the mode and runs the alerts
 * once until stop clears the running flag, and stop undoes the alerts that mode started. Sound
 * playback loads the ringtone with fallbacks, sets the stream through a VolumeController, and may
 * hand the player to a VolumeFadeThread that ramps its volume up. release stops any sound and
 * frees the vibration manager, which is not recreated afterwards.
 */
package com.velrodor.timerwidgets.timing;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.Settings;

import com.velrodor.timerwidgets.StringResourceIds;
import com.velrodor.timerwidgets.TimerWidgetsApplication;
import com.velrodor.timerwidgets.WidgetParcelableObject;
import com.velrodor.timerwidgets.preferences.DefaultPreferences;
import com.quarorel.alert.AlertManager;
import com.quarorel.alert.VolumeController;

import java.util.concurrent.atomic.AtomicBoolean;

public class RingtonePlayer {
	private static final String TAG = RingtonePlayer.class.getSimpleName(); 
	private Context context;
	private AtomicBoolean running = new AtomicBoolean(false);
	/**
	 * Package-visible so VolumeFadeThread can set the volume on it; null whenever no sound is
	 * loaded.
	 */
	MediaPlayer player = null;
	private WidgetParcelableObject timer;
	private int notificationType;
	private DefaultPreferences settings;
	private AlertManager vibrator;
	/**
	 * Static, so every new RingtonePlayer overwrites the fade length used by all instances.
	 */
	private static long fadeDurationMs;
	private VolumeController volumeController;
	private String defaultRingtoneValue;
	private VolumeFadeThread fadeThread;

	public RingtonePlayer(Context context) {
		this.context = context;
		this.vibrator = new AlertManager(this.context);
		this.settings = DefaultPreferences.getInstance(this.context);
		// A missing or unlisted value keeps 10000 ms; "20" to "60" map to that many seconds, e.g.
		// "30" gives 30000.
		final String fadeDuration = (String) settings.getValue("incremental_volume_duration");
		fadeDurationMs = 10000;
		if ("20".equals(fadeDuration))
			fadeDurationMs = 20000;
		else if ("30".equals(fadeDuration))
			fadeDurationMs = 30000;
		else if ("40".equals(fadeDuration))
			fadeDurationMs = 40000;
		else if ("50".equals(fadeDuration))
			fadeDurationMs = 50000;
		else if ("60".equals(fadeDuration))
			fadeDurationMs = 60000;
		defaultRingtoneValue = context.getString(StringResourceIds.notification_ringtone_default_value);
	}

	public void start(final WidgetParcelableObject timer) {
		// getAndSet makes a second start before stop a no-op, keeping the first timer's alerts.
		if (!running.getAndSet(true)) {
			this.timer = timer;
			this.notificationType = resolveType(timer.notificationType);
			startAlerts();
		}
	}

	private void startAlerts() {
		// Mode 0 plays sound and vibration, 1 sound only, 2 vibration only.
		switch (notificationType) {
			case 2:
				vibrator.playPattern(0);
				break;
			case 1:
				startPlayer();
				break;
			case 0:
				startPlayer();
				vibrator.playPattern(0);
				break;
		}
	}

	private int resolveType(final String alarmType) {
		// The default marker defers to the notification_type preference; any value other than "0"
		// or "1" means vibration only, e.g. "x" gives 2.
		if (alarmType.equals("default_notification_type")) {
			return resolveType((String) settings.getValue("notification_type"));
		} else {
			return alarmType.equals("0") ? 0 : alarmType.equals("1") ? 1 : 2;
		}
	}

	public void stop() {
		// Only a running player undoes its alerts, but the timer and mode are cleared on every
		// call; -1 matches no switch case.
		if (running.getAndSet(false)) {
			switch (notificationType) {
				case 2:
					vibrator.stopOne(0);
					break;
				case 1:
					stopPlayer();
					break;
				case 0:
					stopPlayer();
					vibrator.stopOne(0);
					break;
			}
		}
		
		this.timer = null;
		this.notificationType = -1;
	}

	public void release() {
		stopPlayer();

		if (vibrator != null) {
			vibrator.release();
			vibrator  = null;
		}
	}
	
	/**
	 * The timer's own ringtone wins unless it is one of the default markers. Next comes the stored
	 * preference, then the system alarm sound. A failure here, or in loading the sound in
	 * startPlayer, also falls back to the system alarm sound.
	 */
	private Uri getRingtoneUri() {
		Uri alarmSound;
		try {
			if (!timer.ringtone.equals("default_ringtone")
					&& !timer.ringtone.equals("no_custom_ringtone")
					&& !timer.ringtone.equals(defaultRingtoneValue)) {
				alarmSound = Uri.parse(timer.ringtone);
			} else {
				final String text = (String) settings.getValue("notification_ringtone");
				if (!text.equals("no_custom_ringtone") && !text.equals(defaultRingtoneValue)) {
					alarmSound = Uri.parse(text);
				} else {
					alarmSound = Settings.System.DEFAULT_ALARM_ALERT_URI;
				}
			}
		} catch (Exception e) {
			TimerWidgetsApplication.logger.log(TAG, "unable to create uri from: " + timer.ringtone);
			alarmSound = Settings.System.DEFAULT_ALARM_ALERT_URI;
		}
		
		return alarmSound;
	}

	/**
	 * timer.volume -1 means use the volume preference. When timer.volumeIncreasing is set, playback
	 * starts silent and a fade thread raises it to the target over fadeDurationMs.
	 */
	private void startPlayer() {
		try {
			float maxVolLinear;
			int volume;
			if (timer.volume == -1) {
				volume = (int) settings.getValue("volume");

			} else {
				volume = timer.volume;
			}
			
			// An existing player is reused as it is, skipping the load.
			if (this.player == null) {
				this.player = new MediaPlayer();
				try {
					player.setDataSource(context, this.getRingtoneUri());
					this.player.setAudioStreamType(AudioManager.STREAM_ALARM);
					this.player.prepare();
				} catch (Exception e) {
					// A ringtone that is gone or cannot be read falls back to the system alarm sound.
					TimerWidgetsApplication.logger.log(TAG, "loading ringtone", e);
					player.reset();
					player.setDataSource(context, Settings.System.DEFAULT_ALARM_ALERT_URI);
					this.player.setAudioStreamType(AudioManager.STREAM_ALARM);
					this.player.prepare();
				}
			}
			// Made once a sound is loaded, so a failed load leaves no volume for stop to restore.
			volumeController = new VolumeController(context, AudioManager.STREAM_ALARM);
			maxVolLinear = this.volumeController.toLinearVolume(volume);
			// A player already sounding is left untouched, so repeated calls do not restart the
			// sound or the fade.
			if (this.player == null || this.player.isPlaying()) {
				return;
			}

			// The stream volume is changed here through the controller; stopPlayer later calls
			// restoreVolume on the same controller.
			volumeController.raiseToMax();
			if (!timer.volumeIncreasing) {
				player.setVolume(maxVolLinear, maxVolLinear);
			} else {
				this.player.setVolume(0.0f, 0.0f);
			}
			this.player.start();
			this.player.setLooping(true);
			if (timer.volumeIncreasing) {
				// Any earlier fade is interrupted so only one thread adjusts this player.
				if (fadeThread != null)
					fadeThread.interrupt();
				fadeThread = new VolumeFadeThread(this, maxVolLinear, fadeDurationMs);
				fadeThread.start();
			}
		} catch (Exception ex) {
			TimerWidgetsApplication.logger.log(TAG, "starting media player", ex);
			// The failed player is released here, since stop would throw on one that never loaded.
			if (player != null) {
				player.release();
				player = null;
			}
		}
	}

	private void stopPlayer() {
		// Each step runs only if its object is present and nulls it afterwards, so a second call
		// does nothing.
		if (player != null) {
			player.stop();
			player.reset();
			player.release();
			player = null;
		}
		
		if (volumeController != null) {
			volumeController.restoreVolume();
			volumeController = null;
		}
		if (fadeThread != null) {
			fadeThread.interrupt();
			fadeThread = null;
		}
	}
}
