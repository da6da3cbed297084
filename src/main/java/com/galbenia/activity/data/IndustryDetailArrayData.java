/*
 * Holds one monitoring point: its name, its record count as text, and the index readings taken
 * there. IndustryMonitorResult fills one of these per "DetailArray" entry and stores them in
 * IndustryMonitorData.
 */
package com.galbenia.activity.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 单个站点实体
 */
public class IndustryDetailArrayData implements Serializable {

	/**
	 * 监测点名称
	 */
	private String monitoringPointName;
	/**
	 * 信息笔数
	 */
	private String fAmount;
	/**
	 * Null until the setter runs; the parser sets it only after all of the point's items are read,
	 * and it may be an empty list.
	 */
	private ArrayList<IndustryMonitorItemData> industryMonitorItemDataList;
	
	public String getMonitoringPointName() {
		return monitoringPointName;
	}
	public void setMonitoringPointName(String monitoringPointName) {
		this.monitoringPointName = monitoringPointName;
	}
	
	public String getfAmount() {
		return fAmount;
	}
	public void setfAmount(String fAmount) {
		this.fAmount = fAmount;
	}
	public ArrayList<IndustryMonitorItemData> getIndustryMonitorItemDataList() {
		return industryMonitorItemDataList;
	}
	public void setIndustryMonitorItemDataList(
			ArrayList<IndustryMonitorItemData> industryMonitorItemDataList) {
		this.industryMonitorItemDataList = industryMonitorItemDataList;
	}
	
}
