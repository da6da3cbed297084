/*
 * A Serializable city record with a getter and setter for each field. The extra constructors fill
 * only the fields each caller needs.
 */
package com.galbenia.activity.bean;

import java.io.Serializable;

/**
 * A city of the old city lists: id, name, position, monitoring point id (mid), parent region id
 * and the name's pinyin used for sorting. Serializable so lists of it travel in Intents.
 */
public class UserCityInfo implements Serializable {
	private String id;
	private String name;
	/**
	 * The coordinates are kept as strings, so callers must parse them before doing arithmetic.
	 */
	private String lat;
	private String lng;
	private String mid;
	private String parentid;
	private String pinyinName;

	public UserCityInfo() {
	}

	/**
	 * Only the name is set; all other fields stay null.
	 */
	public UserCityInfo(String name) {
		this.name = name;
	}

	/**
	 * Sets the name and pinyin, the fields needed for sorting and display.
	 */
	public UserCityInfo(String name, String pinyinName) {
		this.name = name;
		this.pinyinName = pinyinName;
	}

	/**
	 * Sets the id, name and parent id, enough to build a region hierarchy.
	 */
	public UserCityInfo(String id, String name, String parentid) {
		this.id = id;
		this.name = name;
		this.parentid = parentid;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getMid() {
		return mid;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public String getParentid() {
		return parentid;
	}

	public void setParentid(String parentid) {
		this.parentid = parentid;
	}

	public String getPinyinName() {
		return pinyinName;
	}

	public void setPinyinName(String pinyinName) {
		this.pinyinName = pinyinName;
	}
}
