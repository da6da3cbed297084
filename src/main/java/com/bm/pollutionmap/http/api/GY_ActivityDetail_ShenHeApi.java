/*
 * Builds a GY_ActivityDetail_ShenHe request from three strings fixed at construction and maps the
 * JSON reply onto CheckStatusBean.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.CheckStatusBean;

import java.util.LinkedHashMap;

/**
 * 工业获赞-活动详情
 *
 */
public class GY_ActivityDetail_ShenHeApi extends BaseV2Api<CheckStatusBean> {

    /**
     * 活动id
     */
    private final String activityid;
    /**
     * 用户ID
     */
    private final String userid;

    /**
     * 是否支付宝
     */
    private final String isZFB;

    public GY_ActivityDetail_ShenHeApi(String activityid, String userid, String isZFB) {
        super("GY_ActivityDetail_ShenHe");
        this.activityid = activityid;
        this.userid = userid;
        this.isZFB = isZFB;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // The keys are string literals equal to the field names, so renaming a field does not
        // change what is sent.
        map.put("activityid", activityid);
        map.put("userid", userid);
        map.put("isZFB", isZFB);
        return map;
    }

    @Override
    public CheckStatusBean parseData(String data) {
        // gson is not declared in this class, so it comes from BaseV2Api and is shared across
        // calls instead of being built for each parse.
        return gson.fromJson(data, CheckStatusBean.class);
    }

}
