/*
 * Static entry that opens the company details form for a result.
 */
package com.bm.pollutionmap.activity.login;

import android.app.Activity;

/**
 * Opener of the company details form; the form itself is the running app's
 * RegisterCompanyMsgActivity.
 */
public final class RegisterCompanyMsgActivity {

    /**
     * A private constructor, so no instances exist.
     */
    private RegisterCompanyMsgActivity() {
    }

    public static void startForResult(Activity activity, String userId, String cityId, String companyName,
                                      boolean canGoBack, int editType, int requestCode) {
        // All arguments are passed on unchanged and in the same order, including the request code
        // that comes back with the result.
        com.galbenia.activity.ui.company.RegisterCompanyMsgActivity.Companion.start(activity, userId, cityId,
                companyName, canGoBack, editType, requestCode);
    }
}
