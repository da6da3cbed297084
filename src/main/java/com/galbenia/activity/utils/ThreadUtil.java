package com.galbenia.activity.utils;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread; work still pending can be dropped all at once. */
public class ThreadUtil {
    private static final ThreadUtil INSTANCE = new ThreadUtil();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ThreadUtil() {
    }

    public static ThreadUtil getInstance() {
        return INSTANCE;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void cancelAll() {
        handler.removeCallbacksAndMessages(null);
    }
}
