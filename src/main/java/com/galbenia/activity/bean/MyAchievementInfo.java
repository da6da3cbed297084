/*
 * Mutable holder for one achievement entry with the same string fields as AllAchievementInfo,
 * F_Type and F_IconType included. Nothing is parsed or validated here. Count and ScoreVal are
 * strings, so any arithmetic or ordering needs a conversion first, and the setters store null
 * unchanged.
 */
package com.galbenia.activity.bean;

public class MyAchievementInfo {
	private String ScoreId;
	private String ScoreName;
	private String ScoreVal;
	private String Count;
	private String JianJie;
	private String F_Type; // 成就类型
	private String F_IconType; // icon类型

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

	public String getJianJie() {
		return JianJie;
	}

	public void setJianJie(String jianJie) {
		JianJie = jianJie;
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

}
