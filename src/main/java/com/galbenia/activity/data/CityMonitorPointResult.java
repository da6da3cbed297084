/*
 * Parses a JSON array of monitoring points into two lists split by the Level field, 1 and 2, and
 * records the parse result in the inherited success flag. A point is left out if the integer part
 * of its latitude or longitude is zero, if its IndexValue is empty, or if its level is neither 1
 * nor 2. The getters return the lists as built, so they can be null when the "CityMonitorPoint"
 * array is missing.
 */
package com.galbenia.activity.data;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 城市监控站点
 */
public class CityMonitorPointResult extends BaseResult {

	private static final long serialVersionUID = 1L;
	private ArrayList<CityMonitorPointData> cityMonitorListLevel1;
	private ArrayList<CityMonitorPointData> cityMonitorListLevel2;

	public CityMonitorPointResult() {

	}

	/**
	 * Success is set before parsing; a JSON failure sets it back to 0 in the catch, with one or
	 * both lists possibly null or partly filled.
	 */
	public CityMonitorPointResult(JSONObject jsonObject) {
		try {
			setIsSuccess(1);
				JSONArray cityArray = jsonObject.getJSONArray("CityMonitorPoint");
				int citySize = cityArray.length();
				cityMonitorListLevel1 = new ArrayList<CityMonitorPointData>();
				cityMonitorListLevel2 = new ArrayList<CityMonitorPointData>();
				for (int i = 0; i < citySize; i++) {
					JSONObject object = cityArray.getJSONObject(i);
					String lat = object.getString("Lat");
					String lng = object.getString("Lng");
					// Coordinates are truncated toward zero only for this check, and the original
					// strings are what get stored. For example, "0.95" gives 0 and the point is
					// skipped, while "-1.2" gives -1 and passes. A non-numeric value throws
					// NumberFormatException, which the JSONException handler does not catch.
					int latINT = Double.valueOf(lat).intValue();
					int lngINT = Double.valueOf(lng).intValue();
					if(latINT==0||lngINT==0){
						continue;
					}
					String indexValue = object.getString("IndexValue");
					// An empty IndexValue drops the point before any of its other keys are read,
					// so those keys need not be present on such points.
					if(!"".equals(indexValue)){
						CityMonitorPointData city = new CityMonitorPointData();
						city.setIndexName(object.getString("IndexName"));
						city.setIndexState(object.getInt("IndexState"));
						city.setIndexValue(indexValue);
						city.setLat(lat);
						city.setLng(lng);
						city.setMonitoringPointIdOrCityId(object.getString("MC"));
						city.setName(object.getString("Name"));
						// Level alone picks the list; any other value fails both tests and the
						// parsed point is discarded.
						city.setLevel(object.getInt("Level"));
						if(1 == city.getLevel()){
							cityMonitorListLevel1.add(city);
						}else if(2 == city.getLevel()){
							cityMonitorListLevel2.add(city);
							Log.e("a",city.getName());
						}
					}
				}
				Log.e("a", cityArray.toString());
		} catch (JSONException e) {
			setIsSuccess(0);
			e.printStackTrace();
		}
	}

	public ArrayList<CityMonitorPointData> getCityMonitorListLevel1() {
		return cityMonitorListLevel1;
	}

	public ArrayList<CityMonitorPointData> getCityMonitorListLevel2() {
		return cityMonitorListLevel2;
	}
	
	/**
	 * 保存日志文件
	 * 
	 * @param crashInfo
	 * @return the file name, or null if writing failed
	 */
	private String saveCatchInfo2File(String crashInfo) {
		StringBuffer sb = new StringBuffer();
		sb.append(crashInfo);
		String fileName;
		try {
			long timestamp = System.currentTimeMillis();
			fileName = "crashaass--" + timestamp + ".log";
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				String path = Environment.getExternalStorageDirectory()
						.toString() + "/lottery/logcat/";
				File dir = new File(path);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				FileOutputStream fos = new FileOutputStream(path + fileName);
				fos.write(sb.toString().getBytes());
				fos.close();
			}
		} catch (Exception e) {
			fileName = null;
		}
		return fileName;
	}

}
