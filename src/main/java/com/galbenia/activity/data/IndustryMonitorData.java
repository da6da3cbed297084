/*
 * Holds one key pollution source: its location, company, data source, sort value, publish time,
 * level, feedback flag and link, close date, and its monitoring points with their readings. All
 * fields are plain strings filled by IndustryMonitorResult. getShowCountDown1 parses the close
 * date and, as a side effect, sets the expired flag that getIsExpired reports, so getIsExpired
 * only reflects the date after getShowCountDown1 has run.
 */
package com.galbenia.activity.data;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 重点排污源实体
 */
public class IndustryMonitorData implements Serializable {

	private static final long serialVersionUID = 2770531799783520525L;
	private String latitude;
	private String longitude;
	private String companyName;
	private String dataFrom;
	private String sort;
	private String dataPublicTime;
	private String monitorLevel;
	private ArrayList<IndustryDetailArrayData> detailArrayDatas;
	private String hasFK;
	private String fkLink;
	private String closeDate;
	
	/**
	 * Starts false, and only getShowCountDown1 changes it, and only ever to true.
	 */
	Boolean _isExpired = false;
	
	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getDataFrom() {
		return dataFrom;
	}

	public void setDataFrom(String dataFrom) {
		this.dataFrom = dataFrom;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getDataPublicTime() {
		return dataPublicTime;
	}

	public void setDataPublicTime(String dataPublicTime) {
		this.dataPublicTime = dataPublicTime;
	}

	public String getMonitorLevel() {
		return monitorLevel;
	}

	public void setMonitorLevel(String monitorLevel) {
		this.monitorLevel = monitorLevel;
	}

	public ArrayList<IndustryDetailArrayData> getDetailArrayDatas() {
		return detailArrayDatas;
	}

	public void setDetailArrayDatas(
			ArrayList<IndustryDetailArrayData> detailArrayDatas) {
		this.detailArrayDatas = detailArrayDatas;
	}

	public String getHasFK() {
		return hasFK;
	}

	public void setHasFK(String hasFK) {
		this.hasFK = hasFK;
	}

	public String getFkLink() {
		return fkLink;
	}

	public void setFkLink(String fkLink) {
		this.fkLink = fkLink;
	}
	
	public void setCloseDate(String dateStr)
	{
		closeDate=dateStr;
	}
	public String getCloseDate()
	{
		return closeDate;
	}
	
	/**
	 * Returns false only when the close date cannot be parsed; a past date still returns true and
	 * is reported through the expired flag instead.
	 */
	public boolean getShowCountDown1(){
		boolean show=true;
		
        SimpleDateFormat formatter=new  SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
        	// closeDate is expected as year-month-day. The appended end-of-day time keeps the date
        	// open through its last second in the device's default time zone, so it expires only
        	// once that day has passed. A null closeDate becomes "null 23:59:59", which fails to
        	// parse.
        	Date _closeTime=formatter.parse(closeDate+ " 23:59:59");
        	Date curDate = Calendar.getInstance().getTime();
        	
        	if((_closeTime.getTime() - curDate.getTime())<0) //大于0显示，小于0就是过期了。
        	{
        		_isExpired=true;
        	}
		} catch (ParseException e) {
			e.printStackTrace();
			show=false;
		}
		
		return show;
	}
	public boolean getIsExpired()
	{
		return _isExpired;
	}
}
