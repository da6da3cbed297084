/*
 * Parses a city pollution-index response into a map picture URL, an index name, a publish time and
 * a list of WRCityData. Each city's value goes through WRCityData.setIndexValue, so it is stored
 * as a formatted string rather than a number.
 */
package com.galbenia.activity.data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 城市污染指标列表及地图信息
 * 
 */
public class WRCityResult extends BaseResult {

	private String pictureUrl;
	private String indexName;
	private String pubTime;
	private ArrayList<WRCityData> cityList;

	public WRCityResult() {

	}

	public WRCityResult(JSONObject json) {
		try {
			// The success flag is set before parsing; a missing key sets it back to 0 in the catch,
			// with cityList null or partly filled.
			setIsSuccess(1);
			pictureUrl = json.getString("PictureUrl");
			indexName = json.getString("IndexName");
			pubTime = json.getString("PubTime");

			JSONArray cityArray = json.getJSONArray("list");
			int citySize = cityArray.length();

			cityList = new ArrayList<WRCityData>();
			for (int i = 0; i < citySize; i++) {
				JSONObject object = cityArray.getJSONObject(i);

				WRCityData city = new WRCityData();
				city.setCityName(object.getString("CityName"));
				city.setCityID(object.getString("CityId"));
				city.setIndexName(object.getString("IndexName"));
				// The JSON number is read as a double and narrowed to float before it is
				// formatted.
				city.setIndexValue((float)object.getDouble("IndexValue"));
				city.setSort(object.getString("Sort"));
				city.setIndexState(object.getInt("IndexState"));

				cityList.add(city);
			}
		} catch (JSONException e) {
			// A missing or mistyped key in any city entry ends the loop, so cityList keeps only
			// the cities read before it.
			setIsSuccess(0);
			e.printStackTrace();
		}
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public String getIndexName() {
		return indexName;
	}

	public String getPubTime() {
		return pubTime;
	}

	/**
	 * Returns the list itself; it is null if a header key was missing.
	 */
	public ArrayList<WRCityData> getCityList() {
		return cityList;
	}
}
