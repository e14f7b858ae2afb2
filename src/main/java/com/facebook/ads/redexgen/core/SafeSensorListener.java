package com.facebook.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Safely delegates to the given sensor listener.  If the delegate throws an exception, the throwable
 * will be caught, logged and not propagated to the caller.
 */
public final class SafeSensorListener implements SensorEventListener {

    /**
     * Every callback is forwarded unchanged; only failures thrown by the delegate are intercepted.
     */
    private final SensorEventListener delegate;

    public SafeSensorListener(final SensorEventListener delegate) {
        this.delegate = delegate;
    }

    /**
     * Throwables, including Errors, are logged instead of being thrown back into the sensor
     * framework's callback.
     */
    @Override
    @SuppressLint("CatchGeneralException")
    public final void onAccuracyChanged(final Sensor sensor, final int accuracy) {
        try {
            delegate.onAccuracyChanged(sensor, accuracy);
        } catch (final Throwable t) {
            Logger.logThrowable(t);
        }
    }

    @Override
    @SuppressLint("CatchGeneralException")
    public final void onSensorChanged(final SensorEvent sensorEvent) {
        try {
            delegate.onSensorChanged(sensorEvent);
        } catch (final Throwable t) {
            Logger.logThrowable(t);
        }
    }
}
