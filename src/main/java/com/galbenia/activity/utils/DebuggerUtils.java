package com.galbenia.activity.utils;

import android.content.Context;
import android.os.Debug;
import android.os.Process;
import android.util.Log;

/**
 * Anti-debugging: the app's process ends when a debugger is attached to it.
 */
public class DebuggerUtils {

    public static void checkDebugger(Context context) {
        if (Debug.isDebuggerConnected()) {
            Log.e("DebuggerUtils", "debugger attached to " + context.getPackageName() + ", exiting");
            Process.killProcess(Process.myPid());
        }
    }
}
