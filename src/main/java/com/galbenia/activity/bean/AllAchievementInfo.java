/*
 * Mutable holder for one achievement entry, with every field kept as the raw string.
 * AllAchievementListResult fills it from JSON and reads F_Type to place it in a tier list.
 */
package com.galbenia.activity.bean;

public class AllAchievementInfo {
	private String ScoreId;
	private String ScoreName;
	private String ScoreVal;
	private String Count;
	/**
	 * An F_Type of "1", "2" or "3" selects a tier in AllAchievementListResult, and any other value
	 * is treated like "1".
	 */
	private String F_Type;
	private String F_IconType;
	private String JianJie;

	public String getScoreId() {
		return ScoreId;
	}

	public void setScoreId(String scoreId) {
		ScoreId = scoreId;
	}

	public String getScoreName() {
		return ScoreName;
	}

	public void setScoreName(String scoreName) {
		ScoreName = scoreName;
	}

	public String getScoreVal() {
		return ScoreVal;
	}

	public void setScoreVal(String scoreVal) {
		ScoreVal = scoreVal;
	}

	public String getCount() {
		return Count;
	}

	public void setCount(String count) {
		Count = count;
	}

	public String getF_Type() {
		return F_Type;
	}

	public void setF_Type(String f_Type) {
		F_Type = f_Type;
	}

	public String getF_IconType() {
		return F_IconType;
	}

	public void setF_IconType(String f_IconType) {
		F_IconType = f_IconType;
	}

	public String getJianJie() {
		return JianJie;
	}

	public void setJianJie(String jianJie) {
		JianJie = jianJie;
	}

	
	

}
