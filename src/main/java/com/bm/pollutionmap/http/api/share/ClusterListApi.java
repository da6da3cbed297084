/*
 * Requests "ClusterList" for an id and an int level and turns the reply's "L" entry into
 * ShareCluster items.
 */
package com.bm.pollutionmap.http.api.share;

import com.bm.pollutionmap.bean.ShareCluster;
import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;
import java.util.List;

/** Share clusters of the old share map at a zoom level. */
public class ClusterListApi extends BaseApi<List<ShareCluster>> {

    private String id;
    private int level;

    public ClusterListApi(String id, int level) {
        super("ClusterList");
        this.id = id;
        this.level = level;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("id", id);
        // level is sent as text, so 12 becomes "12"; there is no range check, so any int goes out.
        map.put("level", String.valueOf(level));
        return map;
    }

    @Override
    public List<ShareCluster> parseData(String data) {
        return gsonList(data, "L", ShareCluster.class);
    }
}
