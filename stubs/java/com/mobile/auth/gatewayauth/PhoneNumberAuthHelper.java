// Plain stand-in for the operator one-key login SDK (com.mobile.auth.gatewayauth), which needs a carrier network and can't run here: asking for a token answers onTokenFailed with an environment-check failure, so the app hides one-key login and offers its other logins.
package com.mobile.auth.gatewayauth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    private static final String CODE_ENV_CHECK_FAIL = "600024";
    private static final PhoneNumberAuthHelper INSTANCE = new PhoneNumberAuthHelper();

    private final PnsReporter mReporter = new PnsReporter();
    private TokenResultListener mListener;
    private String mAuthSDKInfo;

    public static PhoneNumberAuthHelper getInstance(Context pContext, TokenResultListener pListener) {
        INSTANCE.mListener = pListener;
        return INSTANCE;
    }

    public PnsReporter getReporter() {
        return mReporter;
    }

    public void setAuthSDKInfo(String pSecretInfo) {
        mAuthSDKInfo = pSecretInfo;
    }

    public void keepAllPageHideNavigationBar() {
    }

    public void expandAuthPageCheckedScope(boolean pExpand) {
    }

    /**
     * Ignores pContext and pTimeout and calls onTokenFailed at once, before returning; the real
     * SDK opens its login page and reports the token through the listener later.
     */
    public void getLoginToken(Context pContext, int pTimeout) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", CODE_ENV_CHECK_FAIL);
            ret.put("msg", "One-key login is not available on this device");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mListener.onTokenFailed(ret.toString());
    }

    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }
}
