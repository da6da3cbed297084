/*
 * Parses the "list" array of a JSON object into BrandInfo entries, each with id, name, rank,
 * score, icon address and info text. An empty array gives an empty list. Any JSON failure sets the
 * list to null and drops the entries already parsed, so callers must check for null as well as for
 * an empty list.
 */
package com.galbenia.activity.data;

import com.galbenia.activity.bean.BrandInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 品牌列表解析
 */
public class MyBrandListResult extends BaseResult {

	private static final long serialVersionUID = -2742515426102275387L;
	private ArrayList<BrandInfo> list;

	public MyBrandListResult() {

	}

	public MyBrandListResult(JSONObject jo) {
		list = new ArrayList<BrandInfo>();
		try {
			JSONArray array = jo.getJSONArray("list");
			for (int i = 0; i < array.length(); i++) {
				JSONObject job = array.getJSONObject(i);
				BrandInfo info = new BrandInfo();

				info.setBrandId(job.getString("BrandId"));
				info.setBrandName(job.getString("BrandName"));
				info.setBrandPaiMing(job.getString("BrandPaiMing"));
				info.setHuanBaoFenShu(job.getString("HuanBaoFenShu"));
				info.setIconUrl(job.getString("IconUrl"));
				info.setInfo(job.getString("Info"));
				list.add(info);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			list = null;
		}
	}

	public ArrayList<BrandInfo> getList() {
		return list;
	}

}
