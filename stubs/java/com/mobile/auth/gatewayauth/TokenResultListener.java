// Plain stand-in for the operator one-key login SDK (com.mobile.auth.gatewayauth), which needs a carrier network and can't run here: told the result of a token request, as JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String pRet);

    void onTokenFailed(String pRet);
}
