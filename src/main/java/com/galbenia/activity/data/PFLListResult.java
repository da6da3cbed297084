/*
 * Parses a picture address and a "list" array of industry entries into PFLListData objects, each
 * with name, id, sort, city and index id. The success flag is set to 1 before parsing, and this
 * constructor does not reset it on failure.
 */
package com.galbenia.activity.data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 行业列表解析
 */
public class PFLListResult extends BaseResult {
	/**
	 * 图片地址
	 */
	private String pictureUrl;

	private ArrayList<PFLListData> pflListData;

	public PFLListResult() {
		
	}
	
	public PFLListResult(JSONObject object) {
		try {
			setIsSuccess(1);

			pictureUrl=object.getString("PictureUrl");
			
			JSONArray listArray = object.getJSONArray("list");
			int listSize = listArray.length();
			// The list is created only after PictureUrl and the array have been read, so if either
			// is missing the list stays null. A failure inside the loop instead leaves a partly
			// filled list.
			pflListData = new ArrayList<PFLListData>();
			for (int i = 0; i < listSize; i++) {
				JSONObject json = listArray.getJSONObject(i);
				PFLListData pflData=new PFLListData();
				pflData.setIndustryName(json.getString("IndustryName"));
				pflData.setIndustryId(json.getString("IndustryId"));
				pflData.setSort(json.getString("Sort"));					
				pflData.setCity(json.getString("City"));
				pflData.setIndexId(json.getString("IndexId"));
				pflListData.add(pflData);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	
	
	
	public String getPictureUrl() {
		return pictureUrl;
	}

	public ArrayList<PFLListData> getPflListData() {
		return pflListData;
	}
	
}
