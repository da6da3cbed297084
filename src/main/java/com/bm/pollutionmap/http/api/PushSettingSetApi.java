/*
 * Turns one push setting on or off for a user. The setting is named by the type string, which is
 * passed through unchanged.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** Switches one push setting on or off. */
public class PushSettingSetApi extends BaseApi<BaseApi.Response> {

    private String userId;
    private String type;
    private boolean open;

    public PushSettingSetApi(String userId, String type, boolean open) {
        super("PushSettingSet");
        this.userId = userId;
        this.type = type;
        this.open = open;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("userid", userId);
        map.put("type", type);
        // The boolean is sent as "1" for on and "0" for off.
        map.put("isopen", open ? "1" : "0");
        return map;
    }

    @Override
    public BaseApi.Response parseData(String data) {
        // The reply text is not parsed here.
        return resp;
    }
}
