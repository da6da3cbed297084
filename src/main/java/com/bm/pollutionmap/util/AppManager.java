/*
 * Keeps one shared list of weak references to open activities, so one screen can close others by
 * class. Screens register through addActivity on the single instance, and finishActivity walks the
 * list, finishing screens of the matching class. While walking, it also drops entries whose
 * activity is gone or already finishing. Both methods lock the instance, so the list is never
 * changed by two threads at once.
 */
package com.bm.pollutionmap.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * The open screens, so a flow can close the screens that led to it.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    /**
     * Weak references let closed activities be garbage-collected even if they never unregister;
     * their empty entries are pruned during finishActivity.
     */
    private final List<WeakReference<Activity>> activities = new LinkedList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(WeakReference<Activity> activity) {
        activities.add(activity);
    }

    /** Finishes every open screen of the class and forgets it, along with screens already gone. */
    public synchronized void finishActivity(Class<?> cls) {
        for (Iterator<WeakReference<Activity>> it = activities.iterator(); it.hasNext(); ) {
            Activity activity = it.next().get();
            // Classes are compared by identity, so only screens of exactly cls match and
            // subclasses are left open.
            if (activity == null || activity.isFinishing() || activity.getClass() == cls) {
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
                // Removing through the iterator lets the list shrink during the walk without a
                // ConcurrentModificationException.
                it.remove();
            }
        }
    }

    public void killActivity(Class<?> cls) {
        finishActivity(cls);
    }
}
