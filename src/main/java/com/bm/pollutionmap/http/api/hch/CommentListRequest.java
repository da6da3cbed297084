/*
 * Requests "CommentList" for an id and turns the reply's "L" entry into Comment items; a boolean
 * picks which kind of target the id names.
 */
package com.bm.pollutionmap.http.api.hch;

import com.bm.pollutionmap.bean.Comment;
import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;
import java.util.List;

/** Comments of a water body (isWater) or report on the old detail screens. */
public class CommentListRequest extends BaseApi<List<Comment>> {

    private String id;
    private boolean isWater;

    public CommentListRequest(String id, boolean isWater) {
        super("CommentList");
        this.id = id;
        this.isWater = isWater;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("id", id);
        // The flag becomes text: true sends type "1", false sends "0".
        map.put("type", isWater ? "1" : "0");
        return map;
    }

    @Override
    public List<Comment> parseData(String data) {
        return gsonList(data, "L", Comment.class);
    }
}
