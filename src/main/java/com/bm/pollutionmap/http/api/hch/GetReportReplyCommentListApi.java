/*
 * Fetches reply comments for a user, choosing between two comment kinds with the isReport flag,
 * and converts each row of the "L" array into a BlackReportComment. Rows are read by fixed column
 * position, and the reply text is rendered from HTML with Android's Html.fromHtml.
 */
package com.bm.pollutionmap.http.api.hch;

import android.text.Html;

import com.bm.pollutionmap.bean.BlackReportComment;
import com.bm.pollutionmap.http.api.BaseApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GetReportReplyCommentListApi extends BaseApi<List<BlackReportComment>> {

	String userid;
	boolean isReport;

	public GetReportReplyCommentListApi(String userid, boolean isReport) {
		super("UjJWMFVSMlYwVW1Wd2IzSjBUR2x6ZEU5MGFGOVZjMlZ5UTI5dGJXVnVkRXhwYzNSZlZqUmZNQQo");
		this.userid = userid;
		this.isReport = isReport;
	}

	@Override
	public LinkedHashMap<String, String> getRequestParams() {
		LinkedHashMap<String, String> params = super.getRequestParams();
		params.put("userid", userid);
		// isReport true sends isgf "0" and false sends "2"; no other value is produced.
		params.put("isgf", isReport ? "0" : "2");

		return params;
	}

	@Override
	public List<BlackReportComment> parseData(String resp) {
		Map<String, Object> root = jsonToMap(resp);

		List<String> navi;
		List<List<String>> posArr = (List<List<String>>) root.get("L");
		List<BlackReportComment> list = new ArrayList<BlackReportComment>();

		// Each row needs at least ten columns, and column 9 must be an integer string; otherwise
		// Integer.parseInt throws and the whole parse stops.
		for (int i = 0; i< posArr.size(); i++){
			navi = posArr.get(i);

			BlackReportComment blackReportComment = new BlackReportComment();

			blackReportComment.setId(navi.get(0));
			blackReportComment.setRiverName(navi.get(1));
			blackReportComment.setStreet(navi.get(2));
			// Column 3 holds HTML markup; fromHtml turns it into styled text so tags are not shown
			// literally.
			blackReportComment.setReplyContent(Html.fromHtml(navi.get(3)));
			blackReportComment.setReplyTime(navi.get(4));
			blackReportComment.setUserid(navi.get(5));
			blackReportComment.setUserName(navi.get(6));
			blackReportComment.setUserImage(navi.get(7));
			blackReportComment.setTime(navi.get(8));
			blackReportComment.setFocusCount(Integer.parseInt(navi.get(9)));

			list.add(blackReportComment);
		}
		return list;
	}
}
