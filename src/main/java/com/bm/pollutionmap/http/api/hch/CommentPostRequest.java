/*
 * Posts "CommentPost" with the target id, user id, a boolean target kind, a parent comment id and
 * the text; the result is the inherited resp, not a parsed body.
 */
package com.bm.pollutionmap.http.api.hch;

import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;

/** Comments on a water body (isWater) or report on the old detail screens. */
public class CommentPostRequest extends BaseApi<BaseApi.Response> {

    private String id;
    private String userId;
    private boolean isWater;
    private String replyId;
    private String content;

    public CommentPostRequest(String id, String userId, boolean isWater, String replyId, String content) {
        super("CommentPost");
        this.id = id;
        this.userId = userId;
        this.isWater = isWater;
        this.replyId = replyId;
        this.content = content;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("id", id);
        map.put("userid", userId);
        // isWater true sends type "1" and false sends "0", the same mapping as CommentListRequest.
        map.put("type", isWater ? "1" : "0");
        // replyId goes out as "parentid"; a null value is still put into the map.
        map.put("parentid", replyId);
        map.put("content", content);
        return map;
    }

    @Override
    public BaseApi.Response parseData(String data) {
        return resp;
    }
}
