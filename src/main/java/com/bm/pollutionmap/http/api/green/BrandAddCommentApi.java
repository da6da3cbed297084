/*
 * Posts one message to a brand's wall for a user, with the text under "content" and a parent id
 * under "parentid", and returns the inherited resp field instead of parsing the reply.
 */
package com.bm.pollutionmap.http.api.green;

import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;

/** Posts a message on a brand's wall. */
public class BrandAddCommentApi extends BaseApi<BaseApi.Response> {

    private String brandId;
    private String userId;
    private String parentId;
    private String content;

    /**
     * Argument order is brand, user, parent, content, matching the key order. All four are
     * Strings, so a swapped call still compiles.
     */
    public BrandAddCommentApi(String brandId, String userId, String parentId, String content) {
        super("BrandAddComment");
        this.brandId = brandId;
        this.userId = userId;
        this.parentId = parentId;
        this.content = content;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("brandid", brandId);
        map.put("userid", userId);
        map.put("parentid", parentId);
        map.put("content", content);
        return map;
    }

    @Override
    public BaseApi.Response parseData(String data) {
        return resp;
    }
}
