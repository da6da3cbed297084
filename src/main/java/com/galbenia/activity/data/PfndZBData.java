/*
 * Serializable holder for one pollution-source record, filled field by field through setters. Most
 * setters store the value as given; setUnit removes backslashes and setShowCountDown turns only
 * "1" into true. getShowCountDown1 compares the last second of closeTime's day with the current
 * time and records a passed deadline in _isExpired, which getIsExpired then reports.
 */
package com.galbenia.activity.data;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 自定义PfndZBData 污染源的描述类
 * 
 * 
 */
public class PfndZBData implements Serializable {

	// 纬度
	private String lat;

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	// 经度
	private String lng;

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	// 是否超标
	private int isExcessive;

	public int getIsExcessive() {
		return isExcessive;
	}

	public void setIsExcessive(int isExcessive) {
		this.isExcessive = isExcessive;
	}

	// 工业名称
	private String industryName;

	public String getIndustryName() {
		return industryName;
	}

	public void setIndustryName(String industryName) {
		this.industryName = industryName;
	}

	// 工业ID
	private String IndustryId;

	public String getIndustryId() {
		return IndustryId;
	}

	public void setIndustryId(String industryId) {
		IndustryId = industryId;
	}

	// 排放量
	private String Emissions;

	public String getEmissions() {
		return Emissions;
	}

	public void setEmissions(String emissions) {
		Emissions = emissions;
	}

	// 指标值
	private String IndexValue;

	public String getIndexValue() {
		return IndexValue;
	}

	public void setIndexValue(String indexValue) {
		IndexValue = indexValue;
	}

	// 指标限值
	private String IndexStandard;

	public String getIndexStandard() {
		return IndexStandard;
	}

	public void setIndexStandard(String indexStandard) {
		IndexStandard = indexStandard;
	}

	// 公布时间
	private String PubTime;

	public String getPubTime() {
		return PubTime;
	}

	public void setPubTime(String pubTime) {
		PubTime = pubTime;
	}

	// 排放量级别filename
	private String EmissionsLevel;

	public String getEmissionsLevel() {
		return EmissionsLevel;
	}

	public void setEmissionsLevel(String emissionsLevel) {
		EmissionsLevel = emissionsLevel;
	}

	// 详情地址相关
	private String flag;

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	// ID
	private String IndexId;

	public String getIndexId() {
		return IndexId;
	}

	public void setIndexId(String indexId) {
		IndexId = indexId;
	}

	// Unitname单位名称
	private String unitName;

	public void setUnitName(String _unitName) {
		unitName = _unitName;
	}

	public String getUnitName() {
		return unitName;
	}

	private String unit;

	/**
	 * Removes every backslash, so "mg\/m3" becomes "mg/m3". A null argument throws
	 * NullPointerException.
	 */
	public void setUnit(String _unit) {
		// 去掉单位中的反斜杠
		unit = _unit.replace("\\", "");
	}

	public String getUnit() {
		return unit;
	}

	// 是否显示倒计时
	boolean isShowCountDown = false;
	/**
	 * Starts false and is only ever set to true, by getShowCountDown1; nothing sets it back.
	 */
	Boolean _isExpired = false;

	/**
	 * Only the exact string "1" sets the flag; "true", " 1" or null all give false.
	 */
	public void setShowCountDown(String isShow) {
		if ("1".equals(isShow))
			isShowCountDown = true;
		else
			isShowCountDown = false;
	}

	public boolean getShowCountDown() {
		return isShowCountDown;
	}

	public boolean getIsExpired() {
		return _isExpired;
	}

	/**
	 * Appends " 23:59:59" to closeTime, so a "yyyy-MM-dd" value becomes the last second of that
	 * day. A null or differently shaped closeTime fails to parse and returns false. Otherwise the
	 * method returns true whether or not the date has passed, and the outcome is visible only
	 * through getIsExpired.
	 */
	public boolean getShowCountDown1() {
		boolean repeat = true;
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date closedate;
		try {
			closedate = formatter.parse(closeTime + " 23:59:59");
		} catch (ParseException e1) {
			e1.printStackTrace();
			return false;
		}
		Calendar cal = Calendar.getInstance();
		Date today = cal.getTime();
		today = cal.getTime();
		// The difference is in milliseconds and turns negative once the current time is past the
		// closing second.
		long diff = closedate.getTime() - today.getTime();

		if (diff < 0) {
			_isExpired = true;
		}
		return repeat;
	}

	String closeTime;

	public String getCloseTime() {
		return closeTime;
	}

	public void setCloseTime(String closeTime) {
		this.closeTime = closeTime;
	}

}
