/*
 * Holds one city's value for a pollution index. Both the constructor and setIndexValue turn the
 * number into a display string by the same rule: below 0.95 it keeps one decimal, from 0.95 up to
 * 1 it shows "1", and at 1 or above it is rounded to a whole number.
 */
package com.galbenia.activity.data;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * 城市污染指标数据
 * 
 */
public class WRCityData implements Serializable {

	private static final long serialVersionUID = -1243110048757442946L;
	// 城市名
	private String cityName;
	// 城市ID
	private String cityID;
	// 指标名称
	private String indexName;
	// 指标值
	private String indexValue;
	// 指标值排名
	private String sort;
	// 指标状态
	private int indexState;

	public WRCityData(){}
	
	/**
	 * cityID is not set here and stays null until setCityID is called.
	 */
	public WRCityData(String mcityName, String mindexName, float mindexValue,
			String msort, int mindexState) {
		cityName = mcityName;
		indexName = mindexName;

		double indexValue = Double.valueOf(mindexValue);
		// < 0.95 保留一位小数
		DecimalFormat myFormat = new DecimalFormat("0.0");
		// For example, 0.42 gives "0.4", 0.97 gives "1", and 12.5 gives "13" because Math.round
		// rounds halves up. Negative values take the first branch, so -0.26 gives "-0.3".
		if (indexValue < 0.95)
			this.indexValue = myFormat.format(indexValue);
		// >= 0.95 < 1 为1
		else if (indexValue >= 0.95 && indexValue < 1.0)
			this.indexValue = "1";
		else
			this.indexValue =  String.valueOf(Math.round(indexValue));

		sort = msort;
		indexState = mindexState;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityID() {
		return cityID;
	}

	public void setCityID(String cityID) {
		this.cityID = cityID;
	}

	public String getIndexName() {
		return indexName;
	}

	public void setIndexName(String indexName) {
		this.indexName = indexName;
	}

	public String getIndexValue() {
		return indexValue;
	}

	/**
	 * Takes a float, so callers holding a double must narrow it first, as WRCityResult does.
	 */
	public void setIndexValue(float indexValue) {
		// < 0.95 保留一位小数
		DecimalFormat myFormat = new DecimalFormat("0.0");
		if (indexValue < 0.95)
			this.indexValue = myFormat.format(indexValue);
		// >= 0.95 < 1 为1
		else if (indexValue >= 0.95 && indexValue < 1.0)
			this.indexValue = "1";
		else
			this.indexValue = String.valueOf(Math.round(indexValue));
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public int getIndexState() {
		return indexState;
	}

	public void setIndexState(int indexState) {
		this.indexState = indexState;
	}
}
