/*
 * Between start and stop, listens to the device's default light sensor and passes torch changes to
 * the CameraManager given to start. Readings between the two thresholds leave the torch as it is.
 */
package com.videogo.scan.main;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.videogo.scan.camera.CameraManager;

/**
 * Switches the torch by the light sensor while scanning: on below TOO_DARK_LUX, off again above
 * BRIGHT_ENOUGH_LUX (the gap keeps it from flickering).
 */
public final class AmbientLightManager implements SensorEventListener {

    static final float TOO_DARK_LUX = 45.0f;
    static final float BRIGHT_ENOUGH_LUX = 450.0f;

    private final Context context;
    private CameraManager cameraManager;
    private Sensor lightSensor;

    public AmbientLightManager(Context context) {
        this.context = context;
    }

    /**
     * The CameraManager is kept even when no sensor service or light sensor exists; then nothing
     * registers and the torch is never switched automatically.
     */
    public void start(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (lightSensor != null) {
            sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        if (lightSensor != null) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
            }
            lightSensor = null;
        }
        // With the manager cleared, an event delivered after stop does nothing.
        cameraManager = null;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (cameraManager == null) {
            return;
        }
        // For a light sensor, values[0] is the illuminance in lux.
        float lux = sensorEvent.values[0];
        // Both bounds are inclusive: 45 lux or below turns the torch on, 450 or above turns it
        // off, and 200 changes nothing. CameraManager.setTorch ignores these calls while the
        // camera is closed.
        if (lux <= TOO_DARK_LUX) {
            cameraManager.setTorch(true);
        } else if (lux >= BRIGHT_ENOUGH_LUX) {
            cameraManager.setTorch(false);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
