/*
 * Captures App.getInstance() when this class is first loaded, so App must exist before any use.
 */
package com.bm.pollutionmap.util.spannable;

import android.content.Context;

import com.galbenia.activity.base.App;

/**
 * The application context for code that has no context of its own.
 */
public class ContextProvider {

    public static final Context context = App.getInstance();

    private ContextProvider() {
    }
}
