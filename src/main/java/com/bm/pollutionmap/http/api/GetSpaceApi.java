/*
 * Requests "GetSpace" with a kind and a version string, and maps the reply's "L" array onto Space
 * items through gsonList.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.Space;
import java.util.LinkedHashMap;
import java.util.List;

/** Spaces (provinces, cities) of a kind. */
public class GetSpaceApi extends BaseApi<List<Space>> {

    private String type;
    private String version;

    public GetSpaceApi(String type, String version) {
        super("GetSpace");
        this.type = type;
        this.version = version;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("type", type);
        // Both values are strings passed through unchanged, so the caller chooses their exact
        // text.
        map.put("version", version);
        return map;
    }

    @Override
    public List<Space> parseData(String data) {
        return gsonList(data, "L", Space.class);
    }
}
