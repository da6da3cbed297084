/*
 * Parses one key pollution source from JSON into an IndustryMonitorData, building three levels:
 * the source, its monitoring points from "DetailArray", and each point's readings from its "List"
 * array. The success flag is set to 1 before parsing, and this constructor never sets it back. On
 * a JSON failure the data object keeps only the values set before the failing read.
 */
package com.galbenia.activity.data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重点排污源
 */
public class IndustryMonitorResult extends BaseResult {

	private static final long serialVersionUID = 1L;
	private IndustryMonitorData industryMonitorData;

	public IndustryMonitorResult() {

	}

	public IndustryMonitorResult(JSONObject jsonObject) {
		try {
			setIsSuccess(1);

			industryMonitorData = new IndustryMonitorData();

			// All eight top-level strings are read before any setter runs, so if any one of them
			// is missing, every field of the data object stays null.
			String latitude=jsonObject.getString("Latitude");
			String longitude=jsonObject.getString("Longitude");
			String companyName=jsonObject.getString("CompanyName");
			String dataFrom=jsonObject.getString("DataFrom");
			String sort=jsonObject.getString("Sort");
			String dataPublicTime=jsonObject.getString("DataPublicTime");
			String closeDate=jsonObject.getString("CloseDate");
			String monitorLevel=jsonObject.getString("MonitorLevel");
			
			
			industryMonitorData.setLatitude(latitude);
			industryMonitorData.setLongitude(longitude);
			industryMonitorData.setCompanyName(companyName);
			// HasFK and FKLink are read between setters. If either is missing, latitude, longitude
			// and company name are already set but every later field stays null.
			industryMonitorData.setHasFK(jsonObject.getString("HasFK"));
			industryMonitorData.setFkLink(jsonObject.getString("FKLink"));			
			industryMonitorData.setDataFrom(dataFrom);
			industryMonitorData.setSort(sort);
			industryMonitorData.setDataPublicTime(dataPublicTime);
			industryMonitorData.setMonitorLevel(monitorLevel);
			industryMonitorData.setCloseDate(closeDate);
		
			// The points list is attached only after the loop ends, so any failure inside the loop
			// leaves getDetailArrayDatas null rather than partly filled.
			ArrayList<IndustryDetailArrayData> detailArrayDatas=new ArrayList<IndustryDetailArrayData>();
			
			JSONArray detailArray = jsonObject.getJSONArray("DetailArray");
			int detailSize = detailArray.length();
			for (int i = 0; i < detailSize; i++) {
				JSONObject detailJson = detailArray.getJSONObject(i);
				IndustryDetailArrayData detailData=new IndustryDetailArrayData();
				detailData.setMonitoringPointName(detailJson.getString("MonitoringPointName"));
				detailData.setfAmount(detailJson.getString("F_Amount"));
				
				
				ArrayList<IndustryMonitorItemData > industryMonitorItemDataList=new ArrayList<IndustryMonitorItemData >();
				JSONArray array = detailJson.getJSONArray("List");
				int arrayLength = array.length();
				for (int j = 0; j < arrayLength; j++) {
					JSONObject object = array.getJSONObject(j);
					IndustryMonitorItemData monitorItem = new IndustryMonitorItemData();

					monitorItem.setIndexName(object.getString("IndexName"));
					monitorItem.setfVal(object.getString("F_Val"));
					monitorItem.setfStandard(object.getString("F_Standard"));
					monitorItem.setfExcessiveMultiples(object.getString("F_ExcessiveMultiples"));
					monitorItem.setfIsExcessive(object.getString("F_IsExcessive"));
					
					industryMonitorItemDataList.add(monitorItem);
				}
				// A point is added only after all of its readings have parsed, so every point in
				// the list carries its item list.
				detailData.setIndustryMonitorItemDataList(industryMonitorItemDataList);
					detailArrayDatas.add(detailData);
			}
			industryMonitorData.setDetailArrayDatas(detailArrayDatas);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public IndustryMonitorData getIndustryMonitorData() {
		return industryMonitorData;
	}
}
