/*
 * Requests "GetSpace_L" with a version and reads the reply by hand with org.json instead of Gson.
 * It does so because each entry under "List" is an array, not an object, and it fills a Space from
 * every row in order.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.Space;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/** The province list, with each province's cities (fid the province's id; a province's fid is "0"). */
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
        // "List" rows are positional, as the start's city picker reads them: id, fid, name, latitude, longitude.
        JSONObject object = toObject(data);
        JSONArray rows = object == null ? null : object.optJSONArray("List");
        // Returns null, not an empty list, when the reply does not parse or has no "List" array;
        // an empty array gives an empty list.
        if (rows == null) return null;
        List<Space> list = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONArray row = rows.optJSONArray(i);
            Space space = new Space();
            // optString gives "" for a missing cell and optDouble gives NaN, so a row
            // ["12","0","X"] yields a latitude and longitude of NaN.
            space.setId(row.optString(0));
            space.setFid(row.optString(1));
            space.setName(row.optString(2));
            space.setLatitude(row.optDouble(3));
            space.setLongitude(row.optDouble(4));
            list.add(space);
        }
        return list;
    }
}
