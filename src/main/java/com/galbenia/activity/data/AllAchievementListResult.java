/*
 * Parses the "list" array of a JSON object into AllAchievementInfo items. It keeps all items in
 * one list and also places each item in one of three tier lists by its F_Type. The setters replace
 * a list as a whole, and the no-argument constructor leaves all four lists null.
 */
package com.galbenia.activity.data;

import com.galbenia.activity.bean.AllAchievementInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllAchievementListResult extends BaseResult {

	private static final long serialVersionUID = -4127777384635821216L;

	private ArrayList<AllAchievementInfo> list;
	private ArrayList<AllAchievementInfo> listjinjie;
	private ArrayList<AllAchievementInfo> listchuji;
	private ArrayList<AllAchievementInfo> listchaoji;

	public ArrayList<AllAchievementInfo> getListchuji() {
		return listchuji;
	}

	public void setListchuji(ArrayList<AllAchievementInfo> listchuji) {
		this.listchuji = listchuji;
	}

	public ArrayList<AllAchievementInfo> getListchaoji() {
		return listchaoji;
	}

	public void setListchaoji(ArrayList<AllAchievementInfo> listchaoji) {
		this.listchaoji = listchaoji;
	}

	public ArrayList<AllAchievementInfo> getListjinjie() {
		return listjinjie;
	}

	public void setListjinjie(ArrayList<AllAchievementInfo> listjinjie) {
		this.listjinjie = listjinjie;
	}

	public AllAchievementListResult() {
	};

	public AllAchievementListResult(JSONObject jo) {

		// The lists are created before the try block, so after this constructor the three tier
		// lists are never null, even when parsing fails.
		list = new ArrayList<AllAchievementInfo>();
		listchuji = new ArrayList<AllAchievementInfo>();
		listjinjie = new ArrayList<AllAchievementInfo>();
		listchaoji = new ArrayList<AllAchievementInfo>();
		try {
			JSONArray joitems = jo.getJSONArray("list");

			for (int i = 0; i < joitems.length(); i++) {
				JSONObject job = joitems.getJSONObject(i);
				AllAchievementInfo myachievementinfo = new AllAchievementInfo();

				myachievementinfo.setCount(job.getString("Count"));
				myachievementinfo.setScoreId(job.getString("ScoreId"));
				myachievementinfo.setScoreName(job.getString("ScoreName"));
				myachievementinfo.setScoreVal(job.getString("ScoreVal"));
				myachievementinfo.setJianJie(job.getString("JianJie"));
				myachievementinfo.setF_Type(job.getString("F_Type"));
				myachievementinfo.setF_IconType(job.getString("F_IconType"));

				list.add(myachievementinfo);

				// "1", "2" and "3" select listchuji, listjinjie and listchaoji. Any other value,
				// such as "0" or "4", falls back to listchuji, so each parsed item is in exactly
				// one tier list as well as in list.
				if (myachievementinfo.getF_Type().equals("1")) {
					listchuji.add(myachievementinfo);
				} else if (myachievementinfo.getF_Type().equals("2")) {
					listjinjie.add(myachievementinfo);

				} else if (myachievementinfo.getF_Type().equals("3")) {
					listchaoji.add(myachievementinfo);

				}else{
					listchuji.add(myachievementinfo);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
			// Only list is cleared on failure. The tier lists keep the items added before the bad
			// entry, so they can hold items while getList() returns null.
			list = null;
		}

	}

	/**
	 * @return the list
	 */
	public ArrayList<AllAchievementInfo> getList() {
		return list;
	}

	/**
	 * @param list
	 *            the list to set
	 */
	public void setList(ArrayList<AllAchievementInfo> list) {
		this.list = list;
	}

}
