/*
 * Repeats a callback on the main looper with a Runnable that re-posts itself and is held in tick.
 * startInterval always kills any earlier timer first, so each instance drives at most one chain.
 * killTimer removes the pending post and clears tick.
 */
package com.bm.pollutionmap.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Calls back on the main thread every interval until it is killed.
 */
public class BaseTimer {

    public interface TimerCallBack {
        void callback();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;

    public boolean isRunning() {
        return tick != null;
    }

    public void startInterval(long interval, TimerCallBack callBack) {
        killTimer();
        tick = new Runnable() {
            @Override
            public void run() {
                callBack.callback();
                // The runnable re-posts only while it is still the current tick, so a callback
                // that calls killTimer or startInterval ends this chain.
                if (tick == this) {
                    handler.postDelayed(this, interval);
                }
            }
        };
        // The first callback comes one interval after the start, not at once.
        handler.postDelayed(tick, interval);
    }

    public void killTimer() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
    }
}
