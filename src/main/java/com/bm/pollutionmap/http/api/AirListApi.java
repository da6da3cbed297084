/*
 * Asks for the air data of the cities tied to the stored user and device, and reads the rows under
 * L into AirDataBean objects.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.AirDataBean;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.base.App;
import java.util.LinkedHashMap;
import java.util.List;

/** Current air data of the followed cities. */
public class AirListApi extends BaseApi<List<AirDataBean>> {

    public AirListApi() {
        super("AirList");
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("userid", PreferenceUtil.getUserId(App.getInstance()));
        map.put("device", PreferenceUtil.getDeviceId(App.getInstance()));
        return map;
    }

    @Override
    public List<AirDataBean> parseData(String data) {
        // gsonList returns null, not an empty list, when the reply has no L array, so the callback
        // can receive null.
        return gsonList(data, "L", AirDataBean.class);
    }
}
