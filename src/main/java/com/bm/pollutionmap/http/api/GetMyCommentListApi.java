/*
 * Requests one page of the user's comments and turns the response's "L" array of string rows into
 * CommentBean objects. The user id and page index are added on top of the base parameters. Each
 * row is positional, so the indexes in parseData must follow the server's column order; shifting
 * one index mislabels every later field.
 */
package com.bm.pollutionmap.http.api;

import android.text.Html;

import com.bm.pollutionmap.bean.CommentBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GetMyCommentListApi extends BaseApi<List<CommentBean>> {

    String userId;
    /**
     * Sent as-is in the pageindex parameter, with no range check or paging arithmetic here.
     */
    int pageindex;

    public GetMyCommentListApi(String userId, int pageindex) {
        super("VlhObGNWWE5sY2tObGJuUmxjbDlEYjIxdFpXNTBUR2x6ZEY5V01RCg");
        this.userId = userId;
        this.pageindex = pageindex;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("userid", userId);
        map.put("pageindex", String.valueOf(pageindex));
        return map;
    }

    @Override
    public List<CommentBean> parseData(String serverData) {
        Map<String, Object> map = jsonToMap(serverData);
        // The unchecked cast assumes every row is a list of strings. Each row must hold at least
        // 11 entries, since indexes 0 to 10 are read; a shorter row throws
        // IndexOutOfBoundsException.
        List<List<String>> commentList = (List<List<String>>) map.get("L");

        List<CommentBean> list = new ArrayList<>();
        for (List<String> strings : commentList) {
            CommentBean bean = new CommentBean();
            bean.id = strings.get(0);
            bean.newsId = strings.get(1);
            bean.from = strings.get(2);
            bean.commentType = strings.get(3);
            // Html.fromHtml turns markup in the comment into a styled Spanned, so comment holds
            // formatted text rather than the raw string.
            bean.comment = Html.fromHtml(strings.get(4));
            bean.uid = strings.get(5);
            bean.userName = strings.get(6);
            bean.userImage = strings.get(7);
            bean.time = strings.get(8);
            bean.newsTime = strings.get(9);
            bean.shareId = strings.get(10);
            list.add(bean);
        }
        return list;
    }
}
