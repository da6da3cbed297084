/*
 * Listens to GPS fixes through LocationManager and passes each fix's altitude to one listener.
 * Callers set the listener, call registerLocation or start, and later call unregisterLocation or
 * release. Fixes arrive on the main thread, and fixes without an altitude are dropped.
 */
package com.bm.pollutionmap.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

/**
 * Reports the altitude, in whole metres, of each GPS fix.
 */
public class LocationManagerUtils implements LocationListener {

    public interface OnUpdateAltitudeListener {
        void onUpdateAltitude(int altitude);
    }

    private final Context context;
    private final LocationManager manager;
    /**
     * Null until set and after release; while it is null, fixes are ignored.
     */
    private OnUpdateAltitudeListener listener;

    public LocationManagerUtils(Context context) {
        this.context = context;
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setOnUpdateAltitudelistener(OnUpdateAltitudeListener listener) {
        this.listener = listener;
    }

    public void setLocationListener(OnUpdateAltitudeListener listener) {
        setOnUpdateAltitudelistener(listener);
    }

    /** Starts GPS updates; false without the location permission or a GPS provider. */
    public boolean registerLocation() {
        // The checks run in order: a missing location service, no fine-location permission, or GPS
        // switched off each return false without registering.
        if (manager == null || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED || !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return false;
        }
        // Asks for a fix at most every 2000 ms with no minimum distance, delivered on the main
        // looper.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 0, this, Looper.getMainLooper());
        return true;
    }

    public boolean start() {
        return registerLocation();
    }

    public void unregisterLocation() {
        if (manager != null) {
            manager.removeUpdates(this);
        }
    }

    public void release() {
        unregisterLocation();
        listener = null;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (listener != null && location.hasAltitude()) {
            // Rounds to the nearest metre: 12.5 becomes 13 and 12.4 becomes 12.
            listener.onUpdateAltitude((int) Math.round(location.getAltitude()));
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
