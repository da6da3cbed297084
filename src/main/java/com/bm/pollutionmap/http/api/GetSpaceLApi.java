package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.Space;
import java.util.LinkedHashMap;
import java.util.List;

/** The province list. */
public class GetSpaceLApi extends BaseApi<List<Space>> {

    private String version;

    public GetSpaceLApi(String version) {
        super("GetSpace_L");
        this.version = version;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("version", version);
        return map;
    }

    @Override
    public List<Space> parseData(String data) {
        return gsonList(data, "L", Space.class);
    }
}
