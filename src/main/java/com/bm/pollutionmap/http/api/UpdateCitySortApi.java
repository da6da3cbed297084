/*
 * Saves the display order of the followed cities by joining the ids in list order and sending them
 * with the stored user id and device id.
 */
package com.bm.pollutionmap.http.api;

import android.text.TextUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.base.App;
import java.util.LinkedHashMap;
import java.util.List;

/** Saves the order of the followed cities (ids joined with commas). */
public class UpdateCitySortApi extends BaseApi<BaseApi.Response> {

    private List<String> ids;

    public UpdateCitySortApi(List<String> ids) {
        super("UpdateCitySort");
        this.ids = ids;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // Order is kept as given, so ["3", "1", "2"] goes out as "3,1,2", and an empty list gives
        // "".
        map.put("ids", TextUtils.join(",", ids));
        // The user and device ids come from preferences when the parameters are built, not from
        // the constructor.
        map.put("userid", PreferenceUtil.getUserId(App.getInstance()));
        map.put("device", PreferenceUtil.getDeviceId(App.getInstance()));
        return map;
    }

    @Override
    public BaseApi.Response parseData(String data) {
        return resp;
    }
}
