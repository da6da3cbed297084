/*
 * Runs an AMap location client from onCreate to onDestroy; each callback with a good fix goes to
 * the default EventBus as the AMapLocation object itself.
 */
package com.bm.pollutionmap.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.greenrobot.eventbus.EventBus;

/** Locates the device continuously while started and posts every good fix on the EventBus. */
public class LocationService extends Service implements AMapLocationListener {

    /**
     * Milliseconds between fixes, passed to setInterval.
     */
    private static final long INTERVAL = 2000;

    private AMapLocationClient client;

    @Override
    public void onCreate() {
        super.onCreate();
        // If the client cannot be built the service stops itself and client stays null.
        try {
            client = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            stopSelf();
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Hight_Accuracy is the library's own spelling.
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(INTERVAL);
        // Fixes carry address data.
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(this);
        client.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Only fixes with error code 0 are posted; null or failed ones are dropped silently.
        if (location != null && location.getErrorCode() == 0) {
            EventBus.getDefault().post(location);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // client is null when construction failed in onCreate, hence the check.
        if (client != null) {
            // Stopping first ends updates before the client is released.
            client.stopLocation();
            client.onDestroy();
        }
        super.onDestroy();
    }
}
