/*
 * Holds one index reading at a monitoring point: the index name, the measured value, the standard
 * limit, the multiple by which the standard is exceeded, and an excess flag. IndustryMonitorResult
 * copies these as strings from the JSON keys IndexName, F_Val, F_Standard, F_ExcessiveMultiples
 * and F_IsExcessive.
 */
package com.galbenia.activity.data;

import java.io.Serializable;

/**
 * 单个站点实体
 */
public class IndustryMonitorItemData implements Serializable {

	/**
	 * 指标名称
	 */
	private String indexName;
	/**
	 * F_Val
	 */
	private String fVal;
	/**
	 * F_Standard
	 */
	private String fStandard;
	/**
	 * F_ExcessiveMultiples
	 */
	private String fExcessiveMultiples;
	/**
	 * F_IsExcessive
	 */
	private String fIsExcessive;
	
	public String getIndexName() {
		return indexName;
	}
	public void setIndexName(String indexName) {
		this.indexName = indexName;
	}
	public String getfVal() {
		return fVal;
	}
	public void setfVal(String fVal) {
		this.fVal = fVal;
	}
	public String getfStandard() {
		return fStandard;
	}
	public void setfStandard(String fStandard) {
		this.fStandard = fStandard;
	}
	public String getfExcessiveMultiples() {
		return fExcessiveMultiples;
	}
	public void setfExcessiveMultiples(String fExcessiveMultiples) {
		this.fExcessiveMultiples = fExcessiveMultiples;
	}
	/**
	 * The flag is kept as the raw string, so callers compare text rather than a boolean.
	 */
	public String getfIsExcessive() {
		return fIsExcessive;
	}
	public void setfIsExcessive(String fIsExcessive) {
		this.fIsExcessive = fIsExcessive;
	}
	
}
