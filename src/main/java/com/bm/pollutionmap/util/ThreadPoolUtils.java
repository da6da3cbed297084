/*
 * Two shared executors and a main-thread Handler. executeByIo runs a SimpleTask's doInBackground
 * on the IO pool and posts its result to onSuccess on the main thread.
 */
package com.bm.pollutionmap.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared thread pools for background work whose result goes back to the main thread.
 */
public class ThreadPoolUtils {

    /** Work run in the background; onSuccess gets its result on the main thread. */
    public interface SimpleTask<T> {
        T doInBackground() throws Throwable;

        void onSuccess(T result);
    }

    private static final ExecutorService IO_POOL = Executors.newCachedThreadPool();
    /**
     * The fixed pool has at least two threads: a one-core device gets 2, an eight-core one gets 8.
     */
    private static final ExecutorService EXECUTOR =
            Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadPoolUtils() {
    }

    public static ExecutorService getIoPool() {
        return IO_POOL;
    }

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }

    /** Runs the task on the IO pool; a task that throws gets no onSuccess. */
    public static <T> void executeByIo(SimpleTask<T> task) {
        IO_POOL.execute(() -> {
            try {
                T result = task.doInBackground();
                // onSuccess runs later on the main thread, outside this try, so its exceptions are
                // not caught here; a null result is still delivered.
                MAIN.post(() -> task.onSuccess(result));
            } catch (Throwable t) {
                Log.w("ThreadPoolUtils", t);
            }
        });
    }
}
