/*
 * Produces a short vibration through a lazily created shared instance. The constructor takes the
 * vibrator from VibratorManager on API 31 and up, and from the older vibrator service below that,
 * using the context DevOps supplies. All failures are swallowed, leaving the vibrator null or
 * skipping the vibration.
 */
package com.ys7.sdk.devops.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

import androidx.core.content.ContextCompat;

import com.ys7.sdk.devops.DevOps;

public class VibratorUtil {
    public static VibratorUtil instance;
    public Vibrator vibrator;

    /**
     * Created on the first call; later calls return the same instance.
     */
    public static VibratorUtil getInstance() {
        if (instance == null) {
            instance = new VibratorUtil();
        }
        return instance;
    }

    public VibratorUtil() {
        try {
        if (Build.VERSION.SDK_INT >= 31) {
            VibratorManager vibratorManager = (VibratorManager) DevOps.getContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            vibrator = vibratorManager.getDefaultVibrator();
        } else {
            vibrator = (Vibrator) DevOps.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        } catch(Throwable ignore) {

        }
    }

    @SuppressLint("MissingPermission")
    public void vibrate() {
        try {
            // Vibrates only when the VIBRATE permission is granted and the device has a vibrator.
            // A null vibrator throws here, and the catch below skips the vibration.
            if (ContextCompat.checkSelfPermission(DevOps.getContext(), Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // API 26 and up: a single 150 ms pulse at the default strength.
                    vibrator.vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    // Older releases: wait 10 ms, then vibrate for 60 ms; -1 means no repeat.
                    long[] pattern = {10, 60};
                    vibrator.vibrate(pattern, -1);
                }
            }
        }  catch(Throwable ignore) {

        }
    }
}
