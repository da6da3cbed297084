/*
 * Starts the third-party SDKs in chained steps on one shared helper that holds the application
 * context. initInAllProcesses sets up MMKV and tells the location and search SDKs that the privacy
 * notice is shown. setAgreed stores the user's answer, which initAgreedSdk then passes to those
 * SDKs and to UMConfigure, and initBackgroundSdk opens the local database. setAgreed has to run
 * before initAgreedSdk, because agreed starts false and is read there.
 */
package com.bm.pollutionmap.util;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.ServiceSettings;
import com.bm.pollutionmap.db.DatabaseInitialize;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;

/**
 * Starts the outside SDKs in steps: what every process needs, the main process, what may only run
 * once the user has agreed to the privacy policy, and work for a background thread. Each step
 * returns the helper so App can chain them.
 */
public class ThirdHelper {

    private static ThirdHelper instance;

    private final Context context;
    private boolean agreed;

    private ThirdHelper(Context context) {
        // The application context is kept, so the singleton never holds on to an Activity that is
        // passed in.
        this.context = context.getApplicationContext();
    }

    public static synchronized ThirdHelper getInstance(Context context) {
        // Only the context of the first call is used; later calls get the same helper whatever
        // context they pass.
        if (instance == null) {
            instance = new ThirdHelper(context);
        }
        return instance;
    }

    /** The map SDKs learn that the privacy policy is shown to the user. */
    public ThirdHelper initInAllProcesses() {
        MMKV.initialize(context);
        AMapLocationClient.updatePrivacyShow(context, true, true);
        ServiceSettings.updatePrivacyShow(context, true, true);
        return this;
    }

    public ThirdHelper initMainProcess() {
        return this;
    }

    public ThirdHelper initMainProcessSdk() {
        return this;
    }

    public ThirdHelper initAfterAgree() {
        return this;
    }

    public ThirdHelper setAgreed(boolean agreed) {
        this.agreed = agreed;
        return this;
    }

    /** Passes the user's consent on to the map and analytics SDKs. */
    public ThirdHelper initAgreedSdk() {
        AMapLocationClient.updatePrivacyAgree(context, agreed);
        ServiceSettings.updatePrivacyAgree(context, agreed);
        // All three SDKs receive the same flag, so a refusal (false) is reported as well as
        // consent.
        UMConfigure.submitPolicyGrantResult(context, agreed);
        return this;
    }

    public ThirdHelper initAgreedServices() {
        return this;
    }

    public ThirdHelper initAgreedComponents() {
        return this;
    }

    public ThirdHelper initInBackground() {
        return this;
    }

    /** Opens the local city database, filling it on first start, off the main thread. */
    public ThirdHelper initBackgroundSdk() {
        // Only the side effect of opening is wanted; the returned database is not kept.
        DatabaseInitialize.getInstance().getWritableDatabase();
        return this;
    }

    public ThirdHelper initBackgroundServices() {
        return this;
    }

    public ThirdHelper initBackgroundComponents() {
        return this;
    }

    public ThirdHelper initWXAPI() {
        return this;
    }

    public ThirdHelper initQQAPI(boolean enable) {
        return this;
    }

    public ThirdHelper initHuaweiAPI() {
        return this;
    }

    public ThirdHelper initOtherAPI() {
        return this;
    }

    public void builder() {
    }
}
