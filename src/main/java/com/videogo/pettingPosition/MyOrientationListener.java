/*
 * Turns orientation-sensor events into heading callbacks. star() registers this object with the
 * system sensor manager. Each later event is passed on, as its first value, to whichever listener
 * is set at that moment, so events that arrive before setmOnOrientationListener are dropped.
 */
package com.videogo.pettingPosition;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports the phone's heading (degrees from north, the orientation sensor's first value) while
 * started.
 */
public class MyOrientationListener implements SensorEventListener {
    public final SensorManager mSensorManager;
    public OnOrientationListener mOnOrientationListener;

    public MyOrientationListener(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void star() {
        // The null check also covers a context that gives no sensor service, so star() then
        // registers nothing.
        Sensor sensor = mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // a phone without the sensor reports no heading
        if (sensor != null) {
            mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void setmOnOrientationListener(OnOrientationListener listener) {
        mOnOrientationListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION && mOnOrientationListener != null) {
            // Only the first value is passed on; values[1] and values[2] of the same event are
            // ignored.
            mOnOrientationListener.onOrientationChanged(event.values[0]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OnOrientationListener {
        void onOrientationChanged(float x);
    }
}
