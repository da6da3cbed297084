/*
 * Posts a comment on a shared post: the constructor stores the ids and text, getRequestParams
 * sends them together with a timestamp, and parseData ignores the reply text and returns the
 * inherited resp.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.util.Tools;

import java.util.LinkedHashMap;

/**
 * 添加分享贴文评论 AddShareCommentApi_v
 *
 */
public class AddShareCommentApi_v extends BaseApi<BaseApi.Response> {
    public static final int SORT_TYPE_DISTANCE = 0;
    public static final int SORT_TYPE_HOT = 1;
    public static final int SORT_TYPE_TIME = 2;

    public AddShareCommentApi_v(String shareId, String userId,
                                String parentId, String parentuserid, String content) {
        super("VTJoaGNVMmhoY21WWFlXeHNYMEZrWkVOdmJXMWxiblJmVmpFCg");
        this.shareId = shareId;
        this.userid = userId;
        this.parentId = parentId;
        this.content = content ;
        this.parentuserid = parentuserid;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("userid",userid);
        // dt is read from Tools.getCurrentTime each time getRequestParams runs, not when the
        // object is built, so two calls can send different times.
        map.put("dt", Tools.getCurrentTime());
        // The constructor's shareId argument is sent under the key wallid.
        map.put("wallid",shareId);
        map.put("parentid",parentId);
        map.put("parentuserid",parentuserid);
        map.put("content",content);
        return map;
    }

    @Override
    public Response parseData(String data) {
        return resp;
    }


    /**
     * Set once in the constructor and read only by getRequestParams; none is checked for null, and
     * a null goes into the map as a null value.
     */
    String shareId;
    String userid;
    String parentId;
    String content;
    String parentuserid;
}
