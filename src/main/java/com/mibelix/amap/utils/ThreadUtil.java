/*
 * Keeps one lazily created single-thread executor behind a shared instance, so tasks run in the
 * order they reach execute. destroy discards the executor and the next execute makes a fresh one;
 * both methods are synchronized so two callers never create two executors.
 */
package com.mibelix.amap.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs map work (marker building and the like) off the main thread, one task after another.
 */
public class ThreadUtil {

    private static final ThreadUtil INSTANCE = new ThreadUtil();

    private ExecutorService executor;

    public static ThreadUtil getInstance() {
        return INSTANCE;
    }

    public synchronized void execute(Runnable task) {
        if (executor == null || executor.isShutdown()) executor = Executors.newSingleThreadExecutor();
        executor.execute(task);
    }

    /** Drops the queued tasks; a later execute starts a new worker. */
    public synchronized void destroy() {
        // shutdownNow also interrupts the task that is running at that moment.
        if (executor != null) executor.shutdownNow();
        executor = null;
    }
}
