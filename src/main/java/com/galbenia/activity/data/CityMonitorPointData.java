/*
 * A plain serializable record whose getters and setters check nothing; strings start as null and
 * ints as 0 until they are set.
 */
package com.galbenia.activity.data;

import java.io.Serializable;

/**
 * A monitoring point or city on the old air map: name, index name / value / state, position,
 * level (1 city, 2 monitoring point) and the point's or city's id.
 */
public class CityMonitorPointData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private String indexName;
	private String indexValue;
	/**
	 * An int code stored exactly as given; the class enforces no range on it.
	 */
	private int indexState;
	/**
	 * Coordinates are kept as text, so callers must parse them to get numbers; a null or
	 * non-numeric value is accepted here without complaint.
	 */
	private String lat;
	private String lng;
	/**
	 * Starts at 0, which is neither 1 nor 2, until setLevel is called.
	 */
	private int level;
	/**
	 * Holds either kind of id, so whether it names a city or a point depends on level.
	 */
	private String monitoringPointIdOrCityId;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public void setIndexValue(String indexValue) {
		this.indexValue = indexValue;
	}

	public int getIndexState() {
		return indexState;
	}

	public void setIndexState(int indexState) {
		this.indexState = indexState;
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

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getMonitoringPointIdOrCityId() {
		return monitoringPointIdOrCityId;
	}

	public void setMonitoringPointIdOrCityId(String monitoringPointIdOrCityId) {
		this.monitoringPointIdOrCityId = monitoringPointIdOrCityId;
	}
}
