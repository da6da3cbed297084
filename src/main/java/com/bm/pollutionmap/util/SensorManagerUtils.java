/*
 * Turns readings of the device's default pressure sensor into text with one decimal and hands each
 * one to a single OnPressureListener. A caller sets the listener, calls registerSensor (or start),
 * and later calls unregisterSensor or release. The SensorManager is looked up once in the
 * constructor and may be null, and every method allows for that.
 */
package com.bm.pollutionmap.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Locale;

/**
 * Reads the air pressure sensor and reports each reading in hPa.
 */
public class SensorManagerUtils implements SensorEventListener {

    public interface OnPressureListener {
        void onPressure(String pressure);
    }

    private final SensorManager manager;
    private OnPressureListener listener;

    public SensorManagerUtils(Context context) {
        manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnPressureListener(OnPressureListener listener) {
        this.listener = listener;
    }

    public void setPressureListener(OnPressureListener listener) {
        setOnPressureListener(listener);
    }

    /** Starts listening; false when the device has no pressure sensor. */
    public boolean registerSensor() {
        Sensor sensor = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        // Returns false both when there is no sensor and when the system refuses the registration;
        // the && skips registerListener when sensor is null.
        return sensor != null && manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public boolean start() {
        return registerSensor();
    }

    public void unregisterSensor() {
        if (manager != null) {
            manager.unregisterListener(this);
        }
    }

    public void release() {
        unregisterSensor();
        listener = null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (listener != null) {
            // Locale.ROOT keeps a dot as the decimal separator, so a reading of 1008.46 hPa
            // becomes "1008.5".
            listener.onPressure(String.format(Locale.ROOT, "%.1f", event.values[0]));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
