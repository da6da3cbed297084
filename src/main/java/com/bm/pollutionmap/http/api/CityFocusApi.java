/*
 * Sends "CityFocus" with the city id, the stored user and device ids, and a 1/0 flag for
 * following. It returns the base's response unparsed.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.base.App;
import java.util.LinkedHashMap;

/** Follows or unfollows a city for this user and device. */
public class CityFocusApi extends BaseApi<BaseApi.Response> {

    private String cityId;
    private boolean focus;

    public CityFocusApi(String cityId, boolean focus) {
        super("CityFocus");
        this.cityId = cityId;
        this.focus = focus;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("cityid", cityId);
        // User and device ids are read from preferences when the parameters are built, not in the
        // constructor, so a sign-in in between is picked up.
        map.put("userid", PreferenceUtil.getUserId(App.getInstance()));
        map.put("device", PreferenceUtil.getDeviceId(App.getInstance()));
        // Encodes the flag: true becomes "1" (follow) and false becomes "0" (unfollow).
        map.put("type", focus ? "1" : "0");
        return map;
    }

    @Override
    public BaseApi.Response parseData(String data) {
        return resp;
    }
}
