/*
 * One point of an index series: the index name, an integer value, and its publish time as text.
 * AirIndexDetailResult fills it and truncates the parsed value to an int, so any fractional part
 * is already gone here.
 */
package com.galbenia.activity.data;

import java.io.Serializable;

public class AirIndexListItem implements Serializable {

	private String indexName;
	private int indexValue;
	private String pubTime;

	public String getIndexName() {
		return indexName;
	}

	public void setIndexName(String indexName) {
		this.indexName = indexName;
	}

	public int getIndexValue() {
		return indexValue;
	}

	public void setIndexValue(int indexValue) {
		this.indexValue = indexValue;
	}

	public String getPubTime() {
		return pubTime;
	}

	public void setPubTime(String pubTime) {
		this.pubTime = pubTime;
	}
}
