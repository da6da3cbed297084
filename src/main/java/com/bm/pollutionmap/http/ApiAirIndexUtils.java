/*
 * Fetches the air index of one site through Req.v2. siteId is sent under "id" and isDistrict under
 * "iscity", and the single object in the answer becomes an AirBean.
 */
package com.bm.pollutionmap.http;

import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.http.api.BaseV2Api;

/**
 * 空气指数（标准版风险页）.
 */
public abstract class ApiAirIndexUtils {

    /** isDistrict "1": siteId is a city id, "0": a monitoring point id. */
    public static void getAirIndex(int siteId, String isDistrict, BaseV2Api.INetCallback<AirBean> callback) {
        Req.v2("GetAirIndex", callback, Req.obj(AirBean.class), "id", siteId, "iscity", isDistrict);
    }
}
