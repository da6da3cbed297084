/*
 * Keeps one application context in a static field, taken from whatever context setContext gets, so
 * no activity is held.
 */
package com.mibelix.speech;

import android.content.Context;

/** Keeps the application context for recognition that reads its audio from files. */
public class InFileStream {

    static Context context;

    public static void setContext(Context context) {
        InFileStream.context = context.getApplicationContext();
    }
}
