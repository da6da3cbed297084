/*
 * Parses the "list" array of a JSON object into MyAchievementInfo entries, one per element, each
 * with seven string fields. The list is created before parsing, so an empty array yields an empty
 * list. Any JSON failure replaces the list with null and discards the entries already read. The
 * no-argument constructor also leaves the list null.
 */
package com.galbenia.activity.data;

import com.galbenia.activity.bean.MyAchievementInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的成就解析
 */
public class MyAchievementListResult extends BaseResult {
	
	private static final long serialVersionUID = 2617459610903535542L;
	private ArrayList<MyAchievementInfo> list;
	
	public ArrayList<MyAchievementInfo> getList() {
		return list;
	}
	
	public MyAchievementListResult() {
		
	}
	
	public MyAchievementListResult(JSONObject jo) {
		list = new ArrayList<MyAchievementInfo>();
		try {
			JSONArray array = jo.getJSONArray("list");
			for(int i = 0;i<array.length();i++){
				JSONObject job = array.getJSONObject(i);
				MyAchievementInfo info = new MyAchievementInfo();
				
				info.setCount(job.getString("Count"));
				info.setJianJie(job.getString("JianJie"));
				info.setScoreId(job.getString("ScoreId"));
				info.setScoreName(job.getString("ScoreName"));
				info.setScoreVal(job.getString("ScoreVal"));
				info.setF_Type(job.getString("F_Type"));
				info.setF_IconType(job.getString("F_IconType"));
				list.add(info);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			list = null;
		}
	}
	
}
