/*
 * Posts a comment on a shared post with a rootid as well as the parent ids: the constructor stores
 * six values, getRequestParams sends them with a timestamp, and parseData returns the inherited
 * resp without reading the reply text.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.util.Tools;

import java.util.LinkedHashMap;

/**
 * 添加分享贴文评论 AddShareCommentApi_v2
 *
 */
public class AddShareCommentApi_v2 extends BaseApi<BaseApi.Response> {
    public static final int SORT_TYPE_DISTANCE = 0;
    public static final int SORT_TYPE_HOT = 1;
    public static final int SORT_TYPE_TIME = 2;

    public AddShareCommentApi_v2(String shareId, String userId,
                                 String parentId, String parentuserid, String content,String rootid) {
        super("VTJoaGNVMmhoY21WWFlXeHNYMEZrWkVOdmJXMWxiblJmVmpJCg");
        this.shareId = shareId;
        this.userid = userId;
        this.parentId = parentId;
        this.content = content ;
        this.parentuserid = parentuserid;
        this.rootid = rootid;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("userid",userid);
        // The timestamp comes from Tools.getCurrentTime at the moment getRequestParams runs, so
        // building the object early does not fix dt.
        map.put("dt", Tools.getCurrentTime());
        // shareId is sent under the key wallid; the other keys match their field names in lower
        // case.
        map.put("wallid",shareId);
        map.put("parentid",parentId);
        map.put("parentuserid",parentuserid);
        map.put("content",content);
        // rootid is sent as given, even when it is null.
        map.put("rootid",rootid);
        return map;
    }

    @Override
    public Response parseData(String data) {
        return resp;
    }


    /**
     * All six fields are written only by the constructor and read only by getRequestParams.
     */
    String shareId;
    String userid;
    String parentId;
    String content;
    String parentuserid;
    String rootid;
}
