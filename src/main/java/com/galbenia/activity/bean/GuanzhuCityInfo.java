/*
 * A bean with a getter and setter for each of its two fields.
 */
package com.galbenia.activity.bean;

/**
 * A city the signed-in user follows, as the old login answer lists it (CityId, CityName).
 */
public class GuanzhuCityInfo {
	/**
	 * Both fields start as null until they are set.
	 */
	private String cityId;
	private String cityName;

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
}
