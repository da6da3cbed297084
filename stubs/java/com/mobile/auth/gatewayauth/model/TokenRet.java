// Plain stand-in for the operator one-key login SDK (com.mobile.auth.gatewayauth), which needs a carrier network and can't run here: a token result read from its JSON.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public static TokenRet fromJson(String pJson) {
        try {
            JSONObject json = new JSONObject(pJson);
            TokenRet ret = new TokenRet();
            ret.code = json.optString("code", null);
            ret.msg = json.optString("msg", null);
            ret.token = json.optString("token", null);
            return ret;
        } catch (JSONException e) {
            return null;
        }
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
