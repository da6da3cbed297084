// Plain stand-in for UMeng Share (com.umeng.socialize), a vendor share/sign-in service that can't run here: no platform app counts as installed or signed in, and sign-in answers onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context pContext) {
        return INSTANCE;
    }

    /**
     * Always false, even when the platform's app is installed; the real UMShareAPI checks the
     * device.
     */
    public boolean isInstall(Activity pActivity, SHARE_MEDIA pPlatform) {
        return false;
    }

    public boolean isAuthorize(Activity pActivity, SHARE_MEDIA pPlatform) {
        return false;
    }

    public void doOauthVerify(Activity pActivity, SHARE_MEDIA pPlatform, UMAuthListener pListener) {
        notSignedIn(pPlatform, 0, pListener);
    }

    public void deleteOauth(Activity pActivity, SHARE_MEDIA pPlatform, UMAuthListener pListener) {
        notSignedIn(pPlatform, 1, pListener);
    }

    public void getPlatformInfo(Activity pActivity, SHARE_MEDIA pPlatform, UMAuthListener pListener) {
        notSignedIn(pPlatform, 2, pListener);
    }

    /**
     * The error reaches the listener before doOauthVerify, deleteOauth or getPlatformInfo returns,
     * whereas the real SDK reports only after the platform app answers; without a listener nothing
     * happens.
     */
    private static void notSignedIn(SHARE_MEDIA pPlatform, int pAction, UMAuthListener pListener) {
        if (pListener != null) {
            pListener.onStart(pPlatform);
            pListener.onError(pPlatform, pAction, new IllegalStateException("Third-party sign-in is not available"));
        }
    }

    public void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
    }

    public void onSaveInstanceState(Bundle pOutState) {
    }

    public void release() {
    }
}
