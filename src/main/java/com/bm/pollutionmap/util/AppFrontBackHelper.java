/*
 * Counts started screens through activity lifecycle callbacks and tells every observer when the
 * count drops to zero or rises from zero. The first addObserver call registers the callbacks once;
 * later observers just join a copy-on-write list that may change while notices are sent.
 */
package com.bm.pollutionmap.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.galbenia.activity.base.App;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells observers when the app goes to the background (its last screen stops) and comes back to
 * the foreground (a screen starts again).
 */
public class AppFrontBackHelper {

    /**
     * Called on the main thread. onForeground and onBackground hand on to onFront and onBack, so an
     * observer implements whichever pair it names.
     */
    public interface Observer {
        /**
         * An observer that overrides onForeground itself no longer reaches its onFront; the same
         * holds for onBackground and onBack.
         */
        default void onForeground(Activity activity) {
            onFront(activity);
        }

        default void onBackground(Activity activity) {
            onBack(activity);
        }

        default void onFront(Activity activity) {
        }

        default void onBack(Activity activity) {
        }
    }

    /**
     * Copy-on-write, so an observer may add another during a notice without a
     * ConcurrentModificationException.
     */
    private static final List<Observer> OBSERVERS = new CopyOnWriteArrayList<>();
    /**
     * Ensures the callbacks are registered only once.
     */
    private static boolean registered;
    /**
     * Number of started screens; 0 means the app is in the background.
     */
    private static int started;

    private AppFrontBackHelper() {
    }

    /**
     * Observers are never removed; the same observer added twice is told twice.
     */
    public static void addObserver(Observer observer) {
        OBSERVERS.add(observer);
        if (!registered) {
            registered = true;
            App.getInstance().registerActivityLifecycleCallbacks(new Callbacks());
        }
    }

    /**
     * Same as addObserver.
     */
    public static void register(Observer observer) {
        addObserver(observer);
    }

    private static class Callbacks implements Application.ActivityLifecycleCallbacks {

        /** The screen showing when the first observer came is counted as started. */
        Callbacks() {
            started = 1;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Post-increment: only the start that lifts the count from 0 to 1 fires onForeground;
            // e.g. a second screen starting over a first raises 1 to 2 silently.
            if (started++ == 0) {
                for (Observer observer : OBSERVERS) {
                    observer.onForeground(activity);
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The started > 0 guard keeps the count from going below zero: with count 1, one stop
            // gives 0 and onBackground, a further stop is ignored.
            if (started > 0 && --started == 0) {
                for (Observer observer : OBSERVERS) {
                    observer.onBackground(activity);
                }
            }
        }

        /**
         * Creation, resume, pause, save and destroy leave the count alone.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
