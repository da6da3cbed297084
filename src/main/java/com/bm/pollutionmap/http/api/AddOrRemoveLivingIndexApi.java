/*
 * Same shape as the city request, but for a living index. The id and add flag come in, the user
 * and device are read from preferences, and the reply's status fields go to the callback.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.base.App;
import java.util.LinkedHashMap;

/** Adds a living index to, or removes it from, the ones the user follows. */
public class AddOrRemoveLivingIndexApi extends BaseApi<BaseApi.Response> {

    private String indexId;
    private boolean add;

    public AddOrRemoveLivingIndexApi(String indexId, boolean add) {
        super("AddOrRemoveLivingIndex");
        this.indexId = indexId;
        this.add = add;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("indexid", indexId);
        // As in the city request, user and device are read when the body is built, not when the
        // object is made.
        map.put("userid", PreferenceUtil.getUserId(App.getInstance()));
        map.put("device", PreferenceUtil.getDeviceId(App.getInstance()));
        // An add of true sends "1"; false sends "0".
        map.put("type", add ? "1" : "0");
        return map;
    }

    @Override
    public BaseApi.Response parseData(String data) {
        return resp;
    }
}
