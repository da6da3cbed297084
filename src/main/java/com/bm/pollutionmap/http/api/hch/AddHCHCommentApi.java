/*
 * Posts "AddHCHComment" with five constructor values: the target id, the user id, a numeric body
 * type, a parent comment id and the text; parseData returns the inherited resp.
 */
package com.bm.pollutionmap.http.api.hch;

import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;

/** Comments on a river, report or observation (bodyType), or replies to a comment. */
public class AddHCHCommentApi extends BaseApi<BaseApi.Response> {

    private String bodyId;
    private String userId;
    private int bodyType;
    private String replyId;
    private String content;

    public AddHCHCommentApi(String bodyId, String userId, int bodyType, String replyId, String content) {
        super("AddHCHComment");
        this.bodyId = bodyId;
        this.userId = userId;
        this.bodyType = bodyType;
        this.replyId = replyId;
        this.content = content;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("id", bodyId);
        map.put("userid", userId);
        // The int type is sent as text, so 2 becomes "2".
        map.put("type", String.valueOf(bodyType));
        // replyId is sent as "parentid"; it is put even when null, since LinkedHashMap accepts
        // null values.
        map.put("parentid", replyId);
        map.put("content", content);
        return map;
    }

    @Override
    public BaseApi.Response parseData(String data) {
        return resp;
    }
}
