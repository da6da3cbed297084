/*
 * Builds the follow or unfollow request for one city. The user and device come from the stored
 * preferences, and the callback gets only the status fields.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.base.App;
import java.util.LinkedHashMap;

/** Adds a city to, or removes it from, the followed cities of this user and device. */
public class AddOrRemoveCityApi extends BaseApi<BaseApi.Response> {

    private String cityId;
    private boolean add;

    public AddOrRemoveCityApi(String cityId, boolean add) {
        super("AddOrRemoveCity");
        this.cityId = cityId;
        this.add = add;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("cityid", cityId);
        // Read when the body is built on the worker thread, not at construction, so a login change
        // in between is picked up.
        map.put("userid", PreferenceUtil.getUserId(App.getInstance()));
        map.put("device", PreferenceUtil.getDeviceId(App.getInstance()));
        // true sends "1" and false sends "0".
        map.put("type", add ? "1" : "0");
        return map;
    }

    @Override
    public BaseApi.Response parseData(String data) {
        return resp;
    }
}
