/*
 * The constructor calls updatePrefs, which reads the two preferences and the ringer mode and
 * creates the tone generator only when a beep will play. updatePrefs can be called again to
 * refresh those settings. playBeepSoundAndVibrate acts on the cached flags, and close releases the
 * generator. All methods synchronize on the instance.
 */
package com.videogo.scan.main;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;
import android.preference.PreferenceManager;

/**
 * Tells the user that a code was read: a short beep (unless the phone is silent or the
 * "preferences_play_beep" setting is off) and a short vibration when "preferences_vibrate" is on.
 */
public final class BeepManager {

    private static final long VIBRATE_DURATION_MS = 200L;

    private final Activity activity;
    private ToneGenerator toneGenerator;
    private boolean playBeep;
    private boolean vibrate;

    public BeepManager(Activity activity) {
        this.activity = activity;
        updatePrefs();
    }

    public synchronized void updatePrefs() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Settings never saved default to beep on and vibrate off.
        playBeep = prefs.getBoolean("preferences_play_beep", true);
        vibrate = prefs.getBoolean("preferences_vibrate", false);
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // A silent or vibrate ringer turns the beep off even when the preference is on. Without an
        // AudioManager the preference stands.
        if (audioManager != null && audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // The generator is created once. If a later call turns playBeep off, the generator is kept
        // until close.
        if (playBeep && toneGenerator == null) {
            try {
                // A tone on the music stream at volume 80 out of 100.
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
            } catch (RuntimeException e) {
                toneGenerator = null;
            }
        }
    }

    public synchronized void playBeepSoundAndVibrate() {
        if (playBeep && toneGenerator != null) {
            // 150 ms tone; the vibration lasts VIBRATE_DURATION_MS, 200 ms.
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(VIBRATE_DURATION_MS);
            }
        }
    }

    public synchronized void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            // After close, a later updatePrefs can create a new generator.
            toneGenerator = null;
        }
    }
}
