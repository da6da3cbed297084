/*
 * Holds constants shared by the older requests. The screen width and storage path are computed
 * once, when the class first loads.
 */
package com.bm.pollutionmap.http;

import android.content.Context;
import android.content.res.Resources;

import com.galbenia.activity.base.App;

import java.io.File;

/** Shared constants of the old request layer: the app secret, method names and device values. */
public final class StaticField {

    /**
     * Sent as the miyao field of every BaseApi request, through getParams.
     */
    public static final String MIYAO = "YOUR_API_KEY";

    public static final String PushList_V3 = "PushList_V3";
    /**
     * Same string as PushList_V3, so either name sends the same method.
     */
    public static final String B = PushList_V3;
    public static final String RUBBISH_INDEX = "Garbage_Score_List";
    public static final String PERSONAGE_RANKING = "ZeroCarbonSchool_User";
    public static final String CORPORATION_RANKING = "CorporationRanking";
    public static final String SPECIES_RECORDS = "SpeciesRecords";
    public static final String SPECIES_RECORD_CHILDREN = "SpeciesRecordChildren";
    public static final String CMD_NGO_LIST = "NGOList";
    public static final String CMD_REGISTER_COMPANY = "RegisterCompany";

    /**
     * Read from the system resources at class load, so it keeps the width of that moment and does
     * not follow later rotation.
     */
    public static final int SCREEN_WIDHT = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static final String SDCARD_PATH = sdcardPath();

    private StaticField() {
    }

    private static String sdcardPath() {
        Context context = App.getInstance();
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // cache directory is then used. App.getInstance must give a context by the time the class
        // loads.
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }

    /** Encoded strings stay as they are (they are not decoded in this app); handed on unchanged. */
    public static String d(String text) {
        return text;
    }
}
