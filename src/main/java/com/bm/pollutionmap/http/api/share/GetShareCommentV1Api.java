/*
 * Fetches one page of comments for a share id and turns the reply into ShareCommentBean objects,
 * each with its nested replies. getRequestParams sends the id and page index as decimal strings.
 * parseData reads the comment total from key CC and the rows from key L, and passes each row to
 * the static parseFocusCity, which maps positions to fields.
 */
package com.bm.pollutionmap.http.api.share;

import android.text.Html;

import com.bm.pollutionmap.bean.ShareCommentBean;
import com.bm.pollutionmap.bean.ShareCommentBean.ReplyCommentBean;
import com.bm.pollutionmap.http.api.BaseApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享评论列表
 * 
 */
public class GetShareCommentV1Api extends BaseApi<List<ShareCommentBean>> {

    int shareId;

    int pageindex;
    
    /** 最早 */
	public static final int SORT_TYPE_DISTANCE = 0;
		
	/** 最热 */
	public static final int SORT_TYPE_HOT = 1;
	
	/** 最新 */
	public static final int SORT_TYPE_TIME = 2;

    public GetShareCommentV1Api(int shareIdParam, int pageindex) {
        super("VTJoaGNVMmhoY21WRGIyMXRaVzUwVEdsemRGOVdNUQo");
        this.shareId = shareIdParam;
        this.pageindex = pageindex;
    }


    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> params = super.getRequestParams();
        params.put("id", String.valueOf(shareId));
        params.put("pageindex", String.valueOf(pageindex));
        return params;
    }

    @Override
    public List<ShareCommentBean> parseData(String json) {
    	Map<String, Object> map = jsonToMap(json);
    	
    	// CC is read as a string, and that one value is copied onto every parsed comment.
    	String commentNum = (String) map.get("CC");
        List<List<String>> lists = (List<List<String>>) map.get("L");
        List<ShareCommentBean> results = new ArrayList<ShareCommentBean>();
        for(List<String> list : lists) {
        	ShareCommentBean item = parseFocusCity(list);
        	item.commentNum = commentNum;
            if(item != null) {
                results.add(item);
            }
        }
        return results;
    }
    
    /**
     * Maps a row by position: 0 id, 1 text, 2 user id, 3 user name, 4 user image, 5 time, 6 reply
     * comment id, 7 reply rows. A null row gives null, and a row shorter than eight entries throws
     * IndexOutOfBoundsException.
     */
    public static ShareCommentBean parseFocusCity(List<String> list) {
        if(null == list) {
            return null;
        }
        ShareCommentBean item = new ShareCommentBean();
        item.id = list.get(0);
        // Html.fromHtml turns the text into styled Spanned text, so markup in the comment is
        // rendered rather than shown.
        item.comment = Html.fromHtml(list.get(1));
        item.uid = list.get(2);
        item.userName = list.get(3);
        item.userImage = list.get(4);
        item.time = list.get(5);
        item.replyCommentId = list.get(6);
        
        // the eighth element holds the nested reply rows
        List<List<String>> lists = (List<List<String>>) (Object) list.get(7);
        List<ReplyCommentBean> results = new ArrayList<ReplyCommentBean>();
        for(List<String> list1 : lists) {
			ReplyCommentBean item1 = new ReplyCommentBean();
			item1.id = list1.get(0);
			item1.comment = Html.fromHtml(list1.get(1));
			item1.uid = list1.get(2);
			item1.userName = list1.get(3);
			item1.userImage = list1.get(4);
			item1.time = list1.get(5);
			item1.replyCommentId = list1.get(6);
			// Each reply row needs twelve entries; entries 7 to 11 fill the reply fields, and
			// entry 7 is also passed through Html.fromHtml.
			item1.replyComment = Html.fromHtml(list1.get(7));
			item1.replyTime = list1.get(8);
			item1.replyUserId = list1.get(9);
			item1.replyUserName = list1.get(10);
			item1.replyUserImage = list1.get(11);
			results.add(item1);
		}
        item.list = results;
        return item;
    }
}
