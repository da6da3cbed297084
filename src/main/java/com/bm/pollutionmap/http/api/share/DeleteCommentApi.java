/*
 * Posts "DeleteComment" with a comment id, a user id and a type string, and returns the inherited
 * resp rather than a parsed body.
 */
package com.bm.pollutionmap.http.api.share;

import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;

/** Deletes a comment (type "1" share, "2" news, "3" river). */
public class DeleteCommentApi extends BaseApi<BaseApi.Response> {

    private String commentId;
    private String userId;
    private String type;

    public DeleteCommentApi(String commentId, String userId, String type) {
        super("DeleteComment");
        this.commentId = commentId;
        this.userId = userId;
        this.type = type;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // The comment id is sent under the generic key "id".
        map.put("id", commentId);
        map.put("userid", userId);
        // type is a String forwarded as given, with no check against the values the class comment
        // lists.
        map.put("type", type);
        return map;
    }

    @Override
    public BaseApi.Response parseData(String data) {
        return resp;
    }
}
