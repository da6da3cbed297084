/*
 * Keeps at most one unfinished share post as JSON under a single key in a private preferences
 * file. getDraft parses it with Gson into Pictures, and clearDraft (or deleteDraft, which does the
 * same) removes the key so later reads return null.
 */
package com.bm.pollutionmap.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.bm.pollutionmap.bean.Pictures;
import com.galbenia.activity.base.App;
import com.google.gson.Gson;

/**
 * The one unfinished share post (its pictures and text), kept as JSON until it is sent or dropped.
 */
public class DraftDb {

    private static final String KEY = "draft";

    private DraftDb() {
    }

    private static SharedPreferences store() {
        // The store is reached through the application instance on every call, so App must already
        // exist before any draft method runs.
        return App.getInstance().getSharedPreferences("share_draft", Context.MODE_PRIVATE);
    }

    /** The saved draft, or null when there is none. */
    public static Pictures getDraft() {
        String json = store().getString(KEY, null);
        // A missing key returns null without calling Gson.
        return json == null ? null : new Gson().fromJson(json, Pictures.class);
    }

    public static void clearDraft() {
        // apply() updates the in-memory preferences at once and writes to disk later, so a
        // getDraft right after this already sees no draft.
        store().edit().remove(KEY).apply();
    }

    public static void deleteDraft() {
        clearDraft();
    }
}
