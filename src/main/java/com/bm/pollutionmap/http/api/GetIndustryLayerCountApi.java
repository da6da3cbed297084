/*
 * Builds the "GetIndustryLayerCount" request for source counts grouped by space at a given map
 * level. It uses an industry type, a keyword, a space id, three filter flags and the user, and
 * maps the reply onto LayerCountBean with Gson. The int values are stringified when the parameters
 * are built, e.g. level 2 becomes "2".
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.LayerCountBean;
import java.util.LinkedHashMap;

/** Counts of polluting sources per space at a map level. */
public class GetIndustryLayerCountApi extends BaseApi<LayerCountBean> {

    private int industryType;
    private int level;
    private String searchKey;
    private String spaceId;
    private int hasData;
    private int overproof;
    private int explained;
    private String userId;

    public GetIndustryLayerCountApi(int industryType, int level, String searchKey, String spaceId, int hasData, int overproof, int explained, String userId) {
        super("GetIndustryLayerCount");
        this.industryType = industryType;
        this.level = level;
        this.searchKey = searchKey;
        this.spaceId = spaceId;
        this.hasData = hasData;
        this.overproof = overproof;
        this.explained = explained;
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("industrytype", String.valueOf(industryType));
        map.put("level", String.valueOf(level));
        // Keyword and space id go in as given, so a null keyword is stored as a null value in the
        // map rather than left out.
        map.put("keyword", searchKey);
        map.put("spaceid", spaceId);
        map.put("hasdata", String.valueOf(hasData));
        map.put("overproof", String.valueOf(overproof));
        map.put("explained", String.valueOf(explained));
        map.put("userid", userId);
        return map;
    }

    @Override
    public LayerCountBean parseData(String data) {
        return gson.fromJson(data, LayerCountBean.class);
    }
}
