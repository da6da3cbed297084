/*
 * Calls a fixed endpoint with only the base parameters and returns the text of the reply's "W"
 * value.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 获取首页显示的活动信息
 *
 */
public class GetHomeActiveApi extends BaseApi<String> {

    public GetHomeActiveApi() {
        super("U1c1a1pTVzVrWlhoZlNsaElYMVl6WHpJCg");
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        return super.getRequestParams();
    }

    @Override
    public String parseData(String data) {
        Map<String, Object> map = jsonToMap(data);

        // A missing "W" makes toString throw NullPointerException; a non-string value is returned
        // as its string form.
        return map.get("W").toString();
    }
}
