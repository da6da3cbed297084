// Stand-in for android-startup (com.rousetime.android_startup), which no registry here serves: one start-up task for StartupManager.
package com.rousetime.android_startup;

import android.content.Context;

import java.util.List;

public abstract class AndroidStartup<T> {
    public abstract T create(Context context);

    /** True: created on the thread that calls start(); false: on a background thread. */
    public boolean callCreateOnMainThread() {
        return false;
    }

    /** True: StartupManager's await() waits for this one. */
    public boolean waitOnMainThread() {
        return false;
    }

    /** Startups (added to the same manager) that must finish before this one is created. */
    public List<Class<? extends AndroidStartup<?>>> dependencies() {
        return null;
    }
}
