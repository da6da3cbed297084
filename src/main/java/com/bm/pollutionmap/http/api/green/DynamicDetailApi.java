/*
 * Fetches one item by brand id and item id under the name "DynamicDetail" and decodes the reply
 * text into a DynamicItem with the inherited gson.
 */
package com.bm.pollutionmap.http.api.green;

import com.bm.pollutionmap.bean.DynamicItem;
import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;

/** The detail text and pictures of a brand news item. */
public class DynamicDetailApi extends BaseApi<DynamicItem> {

    private String brandId;
    private String id;

    public DynamicDetailApi(String brandId, String id) {
        super("DynamicDetail");
        this.brandId = brandId;
        this.id = id;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("brandid", brandId);
        // The item id goes under the plain key "id", beside "brandid".
        map.put("id", id);
        return map;
    }

    @Override
    public DynamicItem parseData(String data) {
        // Gson maps the whole data string onto DynamicItem; malformed JSON makes Gson throw a
        // JsonSyntaxException.
        return gson.fromJson(data, DynamicItem.class);
    }
}
