/*
 * Runs once per process. It creates the map manager kept in the public field, and installs
 * UEHandler as the default handler for uncaught exceptions on threads without their own.
 */
package com.galbenia.activity;

import android.app.Application;

import com.baidu.mapapi.BMapManager;
import com.galbenia.activity.exception.UEHandler;

/**
 * The old app's Application: holds the Baidu map manager the location search is set up with,
 * and restarts the app after a crash.
 */
public class SelfApplication extends Application {

    public BMapManager mBMapManager;

    @Override
    public void onCreate() {
        super.onCreate();
        mBMapManager = new BMapManager(this);
        Thread.setDefaultUncaughtExceptionHandler(new UEHandler(this));
    }
}
