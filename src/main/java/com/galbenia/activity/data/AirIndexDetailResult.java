/*
 * Builds one air-quality detail snapshot from a JSON object. It holds current pollutant readings
 * as strings, weather and warning fields, hourly and daily series per index, and a list of
 * monitoring points. All parsing happens in the JSONObject constructor, which reads keys in a
 * fixed order inside one try block, and the getters expose the fields as stored. The no-argument
 * constructor leaves every field at its initializer, so the lists and pollutant strings are null.
 */
package com.galbenia.activity.data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AirIndexDetailResult extends BaseResult {
	private static final long serialVersionUID = 6563131167635057824L;
	private String pm2_5;
	private String aqi;
	private String no2;
	private String so2;
	private String pm10;
	private String co;
	private String o3;

	private int weatherStateLevel;
	private int aqiTrend;
	private int hazeWarning;
	/**
	 * Text fields with an initializer keep that initial value if parsing stops before reaching
	 * them, while the pollutant strings and the lists stay null.
	 */
	private String hazeWarningDescribe = "";
	private String monitoringPointName = "";
	private int conditionLevel;
	private String conditionLevelMsg = "";
	private String weatherLeval = ""; // 天气现象
	private String pubTime = "";
	private String weatherMsg = "";
	private String weatherBotTem = "";
	private String weatherTopTem = "";
	private String dimg = "";
	private String backImg = "";
	private ArrayList<CityMonitorPointData> cityMonitorList;

	private ArrayList<AirIndexListItem> pm2_5List; // 24PM2_5列表
	private ArrayList<AirIndexListItem> pmAQIList; // 24AQI列表
	private ArrayList<AirIndexListItem> pm10List; // 24PM10列表
	private ArrayList<AirIndexListItem> o3List; // 24o3列表
	private ArrayList<AirIndexListItem> so2List; // 24so2列表
	private ArrayList<AirIndexListItem> no2List; // 24no2列表
	private ArrayList<AirIndexListItem> coList; // 24co列表
	private ArrayList<AirIndexListItem> pm2_5DayList; // 日PM2_5列表
	private ArrayList<AirIndexListItem> pmAQIDayList; // 日AQI列表


	public AirIndexDetailResult() {
	}

	/**
	 * A missing or mistyped key throws a JSONException, which is caught and printed. Every field
	 * read before that point keeps its value and every later field keeps its default, so a caller
	 * can receive a partly filled object.
	 */
	public AirIndexDetailResult(JSONObject jo) {

		try {
			pm2_5 = jo.getString("PM2_5");
			aqi = jo.getString("AQI");
			no2 = jo.getString("no2");
			so2 = jo.getString("so2");
			pm10 = jo.getString("pm10");
			co = jo.getString("CO");
			o3 = jo.getString("O3");

			weatherStateLevel = jo.getInt("WeatherStateLevel");
			aqiTrend = jo.getInt("AQITrend");
			hazeWarning = jo.getInt("HazeWarning");
			hazeWarningDescribe = jo.getString("HazeWarningDescribe");
			monitoringPointName = jo.getString("MonitoringPointName");
			conditionLevel = jo.getInt("ConditionLevel");
			conditionLevelMsg = jo.getString("ConditionLevelMsg");
			weatherLeval = jo.getString("WeatherLeval");
			pubTime = jo.getString("PubTime");
			weatherMsg = jo.getString("WeatherMsg");
			weatherBotTem = jo.getString("WeatherBotTem");
			weatherTopTem = jo.getString("WeatherTopTem");
			dimg = jo.getString("Dimg");
			backImg = jo.getString("BackImage");

			// The series lists are created only here, after all scalar fields have parsed, so an
			// earlier failure leaves every list null.
			JSONArray list = jo.getJSONArray("list");
			int length = list.length();
			pmAQIList = new ArrayList<AirIndexListItem>();
			pm2_5List = new ArrayList<AirIndexListItem>();
			pm10List = new ArrayList<AirIndexListItem>();
			o3List = new ArrayList<AirIndexListItem>();
			so2List = new ArrayList<AirIndexListItem>();
			no2List = new ArrayList<AirIndexListItem>();
			coList = new ArrayList<AirIndexListItem>();
			// Each hourly item goes to one of seven lists by its IndexName. Names are matched
			// case-sensitively, and an item with any other name is parsed but dropped.
			for (int i = 0; i < length; i++) {
				JSONObject job = list.getJSONObject(i);
				AirIndexListItem airIndexListItem = new AirIndexListItem();
				airIndexListItem.setIndexName(job.getString("IndexName"));
				String indexValue = job.getString("IndexValue");
				int indexValueInt = 0;
				// Values are parsed as double and truncated toward zero, so "35.7" becomes 35 and
				// "-2.9" becomes -2, and an empty value becomes 0. A non-numeric string throws
				// NumberFormatException, which the JSONException handler does not catch.
				if (indexValue != null && !"".equals(indexValue)) {
					indexValueInt = Double.valueOf(indexValue).intValue();
				}
				airIndexListItem.setIndexValue(indexValueInt);
				airIndexListItem.setPubTime(job.getString("PubTime"));

				if ("aqi".equals(airIndexListItem.getIndexName())) {
					pmAQIList.add(airIndexListItem);
				} else if ("pm2_5".equals(airIndexListItem.getIndexName())) {
					pm2_5List.add(airIndexListItem);
				} else if ("pm10".equals(airIndexListItem.getIndexName())) {
					pm10List.add(airIndexListItem);
				} else if ("o3".equals(airIndexListItem.getIndexName())) {
					o3List.add(airIndexListItem);
				} else if ("so2".equals(airIndexListItem.getIndexName())) {
					so2List.add(airIndexListItem);
				} else if ("no2".equals(airIndexListItem.getIndexName())) {
					no2List.add(airIndexListItem);
				} else if ("co".equals(airIndexListItem.getIndexName())) {
					coList.add(airIndexListItem);
				}

			}

			// The daily series keeps only pm2_5 and aqi items, and items with other names are
			// dropped.
			JSONArray list_day = jo.getJSONArray("list_Day");
			int lengthDay = list_day.length();
			pm2_5DayList = new ArrayList<AirIndexListItem>();
			pmAQIDayList = new ArrayList<AirIndexListItem>();
			for (int i = 0; i < lengthDay; i++) {
				JSONObject job = list_day.getJSONObject(i);
				AirIndexListItem airIndexListItem = new AirIndexListItem();
				airIndexListItem.setIndexName(job.getString("IndexName"));
				String indexValue = job.getString("IndexValue");
				int indexValueInt = 0;
				if (indexValue != null && !"".equals(indexValue)) {
					indexValueInt = Double.valueOf(indexValue).intValue();
				}
				airIndexListItem.setIndexValue(indexValueInt);
				airIndexListItem.setPubTime(job.getString("PubTime"));

				if ("pm2_5".equals(airIndexListItem.getIndexName())) {
					pm2_5DayList.add(airIndexListItem);
				} else if ("aqi".equals(airIndexListItem.getIndexName())) {
					pmAQIDayList.add(airIndexListItem);
				}

			}

			JSONArray list_city = jo.getJSONArray("CityMonitorPoint");
			int lengthCity = list_city.length();
			cityMonitorList = new ArrayList<CityMonitorPointData>();

			for (int i = 0; i < lengthCity; i++) {
				JSONObject job = list_city.getJSONObject(i);
				String tempCityIndexValue=job.getString("IndexValue");
				// Points whose value is empty or exactly "0" are left out. "0.0" does not equal
				// "0", so such a point is kept.
				if("".equals(tempCityIndexValue)||"0".equals(tempCityIndexValue)){
					continue;
				}
				CityMonitorPointData cityMonitorPointData = new CityMonitorPointData();
				cityMonitorPointData.setIndexName(job.getString("IndexName"));
				// IndexState and Level are read with getInt, while IndexValue stays a string.
				cityMonitorPointData.setIndexState(job.getInt("IndexState"));
				cityMonitorPointData.setIndexValue(tempCityIndexValue);
				cityMonitorPointData.setLat(job.getString("Lat"));
				cityMonitorPointData.setLng(job.getString("Lng"));
				cityMonitorPointData.setMonitoringPointIdOrCityId(job
						.getString("MC"));
				cityMonitorPointData.setName(job.getString("Name"));
				cityMonitorPointData.setLevel(job.getInt("Level"));

				cityMonitorList.add(cityMonitorPointData);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * The getters return the internal lists themselves, so a caller that modifies a returned list
	 * changes this result.
	 */
	public String getPm2_5() {
		return pm2_5;
	}

	public String getAqi() {
		return aqi;
	}

	public String getNo2() {
		return no2;
	}

	public String getSo2() {
		return so2;
	}

	public String getPm10() {
		return pm10;
	}

	public int getWeatherStateLevel() {
		return weatherStateLevel;
	}

	public int getAqiTrend() {
		return aqiTrend;
	}

	public int getHazeWarning() {
		return hazeWarning;
	}

	public String getHazeWarningDescribe() {
		return hazeWarningDescribe;
	}

	public String getMonitoringPointName() {
		return monitoringPointName;
	}

	public int getConditionLevel() {
		return conditionLevel;
	}

	public String getConditionLevelMsg() {
		return conditionLevelMsg;
	}

	public String getWeatherLeval() {
		return weatherLeval;
	}

	public String getPubTime() {
		return pubTime;
	}

	public ArrayList<CityMonitorPointData> getCityMonitorList() {
		return cityMonitorList;
	}

	public ArrayList<AirIndexListItem> getPm2_5List() {
		return pm2_5List;
	}

	public String getCo() {
		return co;
	}

	public String getO3() {
		return o3;
	}

	public String getWeatherMsg() {
		return weatherMsg;
	}

	public String getWeatherBotTem() {
		return weatherBotTem;
	}

	public String getWeatherTopTem() {
		return weatherTopTem;
	}

	public ArrayList<AirIndexListItem> getPmAQIList() {
		return pmAQIList;
	}

	public ArrayList<AirIndexListItem> getPm2_5DayList() {
		return pm2_5DayList;
	}

	public ArrayList<AirIndexListItem> getPmAQIDayList() {
		return pmAQIDayList;
	}

	public String getDimg() {
		return dimg;
	}

	public String getBackImg() {
		return backImg;
	}

	public ArrayList<AirIndexListItem> getPm10List() {
		return pm10List;
	}

	public ArrayList<AirIndexListItem> getO3List() {
		return o3List;
	}

	public ArrayList<AirIndexListItem> getSO2List() {
		return so2List;
	}

	public ArrayList<AirIndexListItem> getNO2List() {
		return no2List;
	}

	public ArrayList<AirIndexListItem> getCOList() {
		return coList;
	}

}
