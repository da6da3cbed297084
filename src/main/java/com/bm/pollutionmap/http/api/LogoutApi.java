/*
 * Tells the server to log out one user on this device and passes the raw reply text to the
 * callback without parsing it.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.base.App;
import java.util.LinkedHashMap;

/** Logs the user out on the server; the callback gets the reply text. */
public class LogoutApi extends BaseV2Api<String> {

    private String userId;

    public LogoutApi(String userId) {
        super("Logout");
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("userid", userId);
        // The device id is read from preferences each time the parameters are built, not when the
        // request is created.
        map.put("device", PreferenceUtil.getDeviceId(App.getInstance()));
        return map;
    }

    @Override
    public String parseData(String data) {
        return data;
    }
}
