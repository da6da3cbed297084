/*
 * Builds the "GetIndustryLayerListD" request for a list of polluting sources, filtered by index,
 * data, exceedance and reform flags, keyword, space and user, and maps the reply onto
 * LayerListBean with Gson.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.LayerListBean;
import java.util.LinkedHashMap;

/** List of polluting sources for an index filter; soil lists ask for soil sources. */
public class GetIndustryLayerListDApi extends BaseApi<LayerListBean> {

    private int indexId;
    private int hasData;
    private int overproof;
    private int reform;
    private String searchKey;
    private String spaceId;
    private String userId;
    private boolean soil;

    /**
     * Delegates with soil set to false, so callers of this constructor always send "issoil" as
     * "0".
     */
    public GetIndustryLayerListDApi(int indexId, int hasData, int overproof, int reform, String searchKey, String spaceId, String userId) {
        this(indexId, hasData, overproof, reform, searchKey, spaceId, userId, false);
    }

    public GetIndustryLayerListDApi(int indexId, int hasData, int overproof, int reform, String searchKey, String spaceId, String userId, boolean soil) {
        super("GetIndustryLayerListD");
        this.indexId = indexId;
        this.hasData = hasData;
        this.overproof = overproof;
        this.reform = reform;
        this.searchKey = searchKey;
        this.spaceId = spaceId;
        this.userId = userId;
        this.soil = soil;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // indexid and the three flags are ints stringified here, e.g. reform 1 becomes "1".
        map.put("indexid", String.valueOf(indexId));
        map.put("hasdata", String.valueOf(hasData));
        map.put("overproof", String.valueOf(overproof));
        map.put("reform", String.valueOf(reform));
        map.put("keyword", searchKey);
        map.put("spaceid", spaceId);
        map.put("userid", userId);
        // The boolean is encoded as "1" or "0" rather than "true"/"false", and it is the last key
        // added, after "userid".
        map.put("issoil", soil ? "1" : "0");
        return map;
    }

    @Override
    public LayerListBean parseData(String data) {
        return gson.fromJson(data, LayerListBean.class);
    }
}
