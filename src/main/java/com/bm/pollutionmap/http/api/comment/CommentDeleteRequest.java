/*
 * Deletes one comment for a user. The comment id is sent under the plain key "id", and the type
 * string is passed through as given.
 */
package com.bm.pollutionmap.http.api.comment;

import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;

/** Deletes a comment on the old detail screens (type "3"). */
public class CommentDeleteRequest extends BaseApi<BaseApi.Response> {

    private String commentId;
    private String userId;
    private String type;

    public CommentDeleteRequest(String commentId, String userId, String type) {
        super("CommentDelete");
        this.commentId = commentId;
        this.userId = userId;
        this.type = type;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("id", commentId);
        map.put("userid", userId);
        map.put("type", type);
        return map;
    }

    @Override
    public BaseApi.Response parseData(String data) {
        // The reply text is not parsed; the inherited resp field is returned.
        return resp;
    }
}
