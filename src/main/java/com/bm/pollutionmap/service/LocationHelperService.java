/*
 * A started, unbound service that starts LocationService again on each start command.
 */
package com.bm.pollutionmap.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Keeps {@link LocationService} running while a track is recorded: starts it again each time it is started. */
public class LocationHelperService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startService(new Intent(this, LocationService.class));
        // START_STICKY asks the system to recreate this service after killing it, which runs
        // onStartCommand and starts LocationService again.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind.
        return null;
    }
}
