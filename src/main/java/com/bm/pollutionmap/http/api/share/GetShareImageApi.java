/*
 * Requests the picture list of one share: the constructor names the "SharePictureList" call,
 * getRequestParams adds the share id, and parseData turns the reply into beans.
 */
package com.bm.pollutionmap.http.api.share;

import com.bm.pollutionmap.bean.ShareImageBean;
import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;
import java.util.List;

/** The pictures of a share. */
public class GetShareImageApi extends BaseApi<List<ShareImageBean>> {

    private String shareId;

    public GetShareImageApi(String shareId) {
        super("SharePictureList");
        this.shareId = shareId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // The share id goes out under "id", after the base parameters, since the map keeps
        // insertion order.
        map.put("id", shareId);
        return map;
    }

    @Override
    public List<ShareImageBean> parseData(String data) {
        // gsonList gets the key "L" and ShareImageBean as the element type.
        return gsonList(data, "L", ShareImageBean.class);
    }
}
