/*
 * Fetches the reply list for one user id and maps each row of the "L" array into a CommentBean.
 * Each bean carries both a reply and the comment it answers. Columns 0 to 8 fill the reply fields
 * and columns 9 to 14 fill the plain comment fields, so every row needs at least 15 entries. No
 * page index is sent, so one call returns whatever the server sends for that user.
 */
package com.bm.pollutionmap.http.api;

import android.text.Html;

import com.bm.pollutionmap.bean.CommentBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的回复
 */
public class GetMyReplyCommentListApi extends BaseApi<List<CommentBean>> {

    String userId;

    public GetMyReplyCommentListApi(String userId) {
        super("VlhObGNWWE5sY2tObGJuUmxjbDlTWlhCc2VVTnZiVzFsYm5STWFYTjAK");
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("userid", userId);
        return map;
    }

    @Override
    public List<CommentBean> parseData(String serverData) {
        Map<String, Object> jsonMap = jsonToMap(serverData);
        List<List<String>> commentList = (List<List<String>>) jsonMap.get("L");

        List<CommentBean> list = new ArrayList<>();
        for (List<String> strings : commentList) {
            CommentBean bean = new CommentBean();
            bean.replyCommentId = strings.get(0);
            bean.newsId = strings.get(1);
            bean.from = strings.get(2);
            bean.commentType = strings.get(3);
            bean.replyComment = Html.fromHtml(strings.get(4));
            bean.replyUserId = strings.get(5);
            bean.replyUserName = strings.get(6);
            bean.replyUserImage = strings.get(7);
            // time takes the timestamp from the reply half (column 8), while replyTime takes the
            // one from the comment half (column 14).
            bean.time = strings.get(8);  //回复时间

            bean.id = strings.get(9);
            bean.uid = strings.get(10);
            bean.userName = strings.get(11);
            bean.userImage = strings.get(12);
            // Both the reply text and the original comment pass through Html.fromHtml, so both end
            // up as Spanned values.
            bean.comment = Html.fromHtml(strings.get(13));
            bean.replyTime = strings.get(14);
            list.add(bean);
        }
        return list;
    }
}
