/*
 * Requests shares from "ShareList2" with an id, user id, numeric type and city id, and reads the
 * reply into the same ShareBean list as ShareListApi.
 */
package com.bm.pollutionmap.http.api.share;

import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;
import java.util.List;

/** The shares of a city for the old share map. */
public class ShareListApi2 extends BaseApi<List<ShareBean>> {

    /**
     * id is sent under "id" as given; the code puts no meaning on it.
     */
    private String id;
    private String userId;
    private int type;
    private String cityId;

    public ShareListApi2(String id, String userId, int type, String cityId) {
        super("ShareList2");
        this.id = id;
        this.userId = userId;
        this.type = type;
        this.cityId = cityId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("id", id);
        map.put("userid", userId);
        // type is an int turned to text, e.g. 1 becomes "1"; cityId stays a string.
        map.put("type", String.valueOf(type));
        map.put("cityid", cityId);
        return map;
    }

    @Override
    public List<ShareBean> parseData(String data) {
        // The list comes from gsonList with key "L".
        return gsonList(data, "L", ShareBean.class);
    }
}
