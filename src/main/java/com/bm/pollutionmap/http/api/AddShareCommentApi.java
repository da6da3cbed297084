/*
 * Sends a comment on a share. The time is taken when the request is sent, and the callback gets
 * only the status fields.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.util.Tools;
import java.util.LinkedHashMap;

/** Comments on a share, or replies to one of its comments. */
public class AddShareCommentApi extends BaseApi<BaseApi.Response> {

    private String shareId;
    private String userId;
    private String parentId;
    private String content;

    public AddShareCommentApi(String shareId, String userId, String parentId, String content) {
        super("AddShareComment");
        this.shareId = shareId;
        this.userId = userId;
        this.parentId = parentId;
        this.content = content;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("userid", userId);
        // Computed in getRequestParams, which BaseApi calls on its worker thread, so this is the
        // time of sending, not of construction.
        map.put("dt", Tools.getCurrentTime());
        // The share id goes out under the wallid key.
        map.put("wallid", shareId);
        // parentid carries the comment being replied to, passed on as given.
        map.put("parentid", parentId);
        map.put("content", content);
        return map;
    }

    @Override
    public BaseApi.Response parseData(String data) {
        return resp;
    }
}
