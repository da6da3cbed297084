// Stand-in for android-startup (com.rousetime.android_startup), which no registry here serves: runs its startups in dependency order and waits for them.
package com.rousetime.android_startup;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StartupManager {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Context context;
    private final List<AndroidStartup<?>> startups = new ArrayList<>();
    private final Map<Class<?>, CountDownLatch> done = new HashMap<>();

    private StartupManager(Context context, List<AndroidStartup<?>> added) {
        this.context = context;
        for (AndroidStartup<?> startup : added) done.put(startup.getClass(), new CountDownLatch(1));
        for (AndroidStartup<?> startup : added) sort(startup, added);
    }

    /** Puts each startup after its dependencies. */
    private void sort(AndroidStartup<?> startup, List<AndroidStartup<?>> added) {
        if (startups.contains(startup)) return;
        List<Class<? extends AndroidStartup<?>>> dependencies = startup.dependencies();
        if (dependencies != null) {
            for (Class<?> type : dependencies) {
                // A dependency class that was never added to the builder is skipped here, and run
                // then does not wait for it; android-startup instead throws when a dependency is
                // missing or circular.
                for (AndroidStartup<?> other : added) if (other.getClass() == type) sort(other, added);
            }
        }
        startups.add(startup);
    }

    public StartupManager start() {
        for (AndroidStartup<?> startup : startups) {
            if (startup.callCreateOnMainThread()) run(startup);
            else EXECUTOR.execute(() -> run(startup));
        }
        return this;
    }

    private void run(AndroidStartup<?> startup) {
        try {
            List<Class<? extends AndroidStartup<?>>> dependencies = startup.dependencies();
            if (dependencies != null) {
                for (Class<?> type : dependencies) {
                    CountDownLatch latch = done.get(type);
                    if (latch != null) latch.await();
                }
            }
            startup.create(context);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            done.get(startup.getClass()).countDown();
        }
    }

    /** Blocks until every startup whose waitOnMainThread() is true has been created. */
    public void await() {
        // This waits with no time limit, unlike android-startup, whose await is bounded by a
        // configurable timeout.
        try {
            for (AndroidStartup<?> startup : startups) {
                if (startup.waitOnMainThread()) done.get(startup.getClass()).await();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static final class Builder {
        private final List<AndroidStartup<?>> startups = new ArrayList<>();

        public Builder addStartup(AndroidStartup<?> startup) {
            startups.add(startup);
            return this;
        }

        public StartupManager build(Context context) {
            return new StartupManager(context, startups);
        }
    }
}
