/*
 * Sends "GY_RiLiList_ShenHe" with the activity and user id, and turns the "L" array of the reply
 * into CheckResultBean objects, one per reviewed picture.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.CheckResultBean;
import java.util.LinkedHashMap;
import java.util.List;

/** The review results of the pictures a user sent for an activity. */
public class GY_RiLiList_ShenHeApi extends BaseV2Api<List<CheckResultBean>> {

    private String activityId;
    private String userId;

    public GY_RiLiList_ShenHeApi(String activityId, String userId) {
        super("GY_RiLiList_ShenHe");
        this.activityId = activityId;
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // Keys are lower case ("activityid", "userid"), as the other V1-style requests use.
        map.put("activityid", activityId);
        map.put("userid", userId);
        return map;
    }

    @Override
    public List<CheckResultBean> parseData(String data) {
        // The list comes from the "L" key through gsonList.
        return gsonList(data, "L", CheckResultBean.class);
    }
}
