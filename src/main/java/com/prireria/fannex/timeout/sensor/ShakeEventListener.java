/*
 * Detects shakes from sensor readings and passes each one to an optional OnShakeListener. The only
 * state kept between readings is the earliest time at which the next shake may fire.
 */
package com.prireria.fannex.timeout.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.concurrent.TimeUnit;

/**
 * Accelerometer listener: one reading whose acceleration exceeds gravity by more than
 * SHAKE_THRESHOLD counts as a shake, and further readings within SHAKE_DEBOUNCE_MS are ignored.
 */
public class ShakeEventListener implements SensorEventListener {

    private static final float SHAKE_THRESHOLD = 12f;
    private static final long SHAKE_DEBOUNCE_MS = 500;

    private OnShakeListener onShakeListener;
    private long nextShakeTime;

    public void setOnShakeListener(OnShakeListener onShakeListener) {
        this.onShakeListener = onShakeListener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Magnitude of the x, y, z vector minus standard gravity. A device at rest reads about
        // 9.81, which gives roughly 0; a reading of 25 gives about 15.19, which is above 12.
        double acceleration = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
        // Event timestamps are in nanoseconds; converting them to milliseconds lets
        // SHAKE_DEBOUNCE_MS be added directly.
        long time = TimeUnit.NANOSECONDS.toMillis(event.timestamp);

        if (acceleration > SHAKE_THRESHOLD && time >= nextShakeTime) {
            // The window is set before the listener check, so a shake with no listener still
            // starts the pause. For example, a shake at 1000 ms blocks further shakes until 1500
            // ms.
            nextShakeTime = time + SHAKE_DEBOUNCE_MS;
            if (onShakeListener != null) {
                onShakeListener.onShake();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OnShakeListener {
        void onShake();
    }
}
