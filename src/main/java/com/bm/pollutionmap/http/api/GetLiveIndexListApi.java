/*
 * Requests "GetLiveIndexList" for a city, a type and a point id, and maps the reply's "L" array
 * onto LivingBean items through gsonList.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.LivingBean;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.base.App;
import java.util.LinkedHashMap;
import java.util.List;

/** Living indexes of a city (type "1": all, marking the followed ones). */
public class GetLiveIndexListApi extends BaseApi<List<LivingBean>> {

    private String cityId;
    private String type;
    private int pointId;

    public GetLiveIndexListApi(String cityId, String type, int pointId) {
        super("GetLiveIndexList");
        this.cityId = cityId;
        this.type = type;
        this.pointId = pointId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("cityid", cityId);
        map.put("type", type);
        map.put("Jid", String.valueOf(pointId));
        // User id and device id are not passed in. They are read from preferences through
        // App.getInstance() each time the parameters are built, so they reflect the login state at
        // that moment.
        map.put("userid", PreferenceUtil.getUserId(App.getInstance()));
        map.put("device", PreferenceUtil.getDeviceId(App.getInstance()));
        return map;
    }

    @Override
    public List<LivingBean> parseData(String data) {
        return gsonList(data, "L", LivingBean.class);
    }
}
