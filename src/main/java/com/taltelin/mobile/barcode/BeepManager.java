package com.taltelin.mobile.barcode;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinPreferencesManager;

/**
 * Confirms a scan with a short beep and a vibration. Each can be turned off in the preferences; the
 * beep also stays silent while the phone's ringer is silent or on vibrate.
 */
public final class BeepManager {

    /** Preference: beep on a scan (on by default). */
    public static final String PREF_PLAY_BEEP = "preferences_scan_play_beep";
    /** Preference: vibrate on a scan (on by default). */
    public static final String PREF_VIBRATE = "preferences_scan_vibrate";

    private static final int BEEP_VOLUME = 50;
    private static final int BEEP_DURATION_MS = 150;
    private static final long VIBRATE_DURATION_MS = 200L;

    private final Activity activity;
    private final TaltelinPreferencesManager preferencesManager;
    private boolean playBeep;
    private boolean vibrate;

    public BeepManager(Activity activity, TaltelinContext taltelinContext) {
        this.activity = activity;
        this.preferencesManager = taltelinContext.getPreferencesManager();
        updatePrefs();
    }

    /** Reads the preferences again and checks whether the ringer allows a beep. */
    public synchronized void updatePrefs() {
        playBeep = shouldBeep();
        vibrate = preferencesManager.getBoolean(PREF_VIBRATE, true);
    }

    /** Beeps and vibrates as the preferences allow. */
    public synchronized void playBeepSoundAndVibrate() {
        if (playBeep) {
            ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, BEEP_VOLUME);
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_DURATION_MS);
            // Released once the tone has played.
            activity.getWindow().getDecorView().postDelayed(toneGenerator::release, BEEP_DURATION_MS * 2L);
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(VIBRATE_DURATION_MS, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(VIBRATE_DURATION_MS);
                }
            }
        }
    }

    private boolean shouldBeep() {
        if (!preferencesManager.getBoolean(PREF_PLAY_BEEP, true)) {
            return false;
        }
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        return audioManager == null || audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }
}
