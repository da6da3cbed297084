/*
 * A plain mutable row with getters and setters and no checks; every field is a string that starts
 * as null.
 */
package com.galbenia.activity.data;

/**
 * A row of the old polluter ranking: rank (Sort), company (IndustryName, IndustryId), city and the
 * index id it was ranked by.
 */
public class PFLListData {
	/**
	 * Rank is text, so ordering rows by it as strings would put "10" before "2"; compare it as a
	 * number when reordering.
	 */
	private String sort;
	private String industryName;
	private String industryId;
	private String city;
	private String indexId;

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getIndustryName() {
		return industryName;
	}

	public void setIndustryName(String industryName) {
		this.industryName = industryName;
	}

	public String getIndustryId() {
		return industryId;
	}

	public void setIndustryId(String industryId) {
		this.industryId = industryId;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getIndexId() {
		return indexId;
	}

	public void setIndexId(String indexId) {
		this.indexId = indexId;
	}
}
