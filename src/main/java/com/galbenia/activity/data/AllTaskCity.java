/*
 * Represents one region entry from a bundled JSON asset and rebuilds the asset into a flat list in
 * which each top-level entry is followed by its children. The constructor reads id, name, parentid
 * and the AQI flag from one object. getAllTaskCitys reads the whole asset, groups the entries by
 * parentid, and then emits them in order.
 */
package com.galbenia.activity.data;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllTaskCity {
	int id;
	String name;
	int parentid;
	Boolean IsHasAQI;
	private static final String KEY_NAME = "name";
	private static final String KEY_ID = "id";
	private static final String KEY_PARENTID = "parentid";
	private static final String KEY_ISHASAQI = "IsHasAQI";

	public AllTaskCity(JSONObject json) throws JSONException {
		id = json.getInt(KEY_ID);
		name = json.getString(KEY_NAME);
		parentid = json.getInt(KEY_PARENTID);
		// The flag is true only for the string "1"; any other string, including "0", gives false.
		IsHasAQI = "1".equals(json.getString(KEY_ISHASAQI));

	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getParentId() {
		return parentid;
	}

	public Boolean getIsHasAQI() {
		return IsHasAQI;
	}

	public static List<AllTaskCity> getAllTaskCitys(Context context)
			throws IOException, JSONException {
		AssetManager am = context.getResources().getAssets();
		InputStream stream = am.open("super_task_all_sheng");
		InputStreamReader inputReader = new InputStreamReader(stream);
		BufferedReader bufReader = new BufferedReader(inputReader);

		StringBuffer sb = new StringBuffer();
		String line = null;
		// The lines are joined with no separator before the text is parsed as one JSON array.
		while ((line = bufReader.readLine()) != null) {
			sb.append(line);
		}

		JSONArray jsonArray = new JSONArray(sb.toString());
		List<AllTaskCity> mainCityList = new ArrayList<AllTaskCity>();
		HashMap<Integer, ArrayList<AllTaskCity>> subCityHashMap = new HashMap<Integer, ArrayList<AllTaskCity>>();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject json = jsonArray.getJSONObject(i);
			AllTaskCity city = new AllTaskCity(json);
			
			// A parentid of 0 marks a top-level entry, and children are grouped under their
			// parentid in file order.
			if (city.parentid == 0) {//主城市
				mainCityList.add(city);
			} else {
				
				if (subCityHashMap.containsKey(city.getParentId())) {
					subCityHashMap.get(city.getParentId()).add(city);
				} else {
					ArrayList<AllTaskCity> subCityList = new ArrayList<AllTaskCity>();
					subCityList.add(city);

					subCityHashMap.put(city.getParentId(), subCityList);
				}
			}
		}

		// Main cities in reverse order, each followed by its sub cities
		List<AllTaskCity> result = new ArrayList<AllTaskCity>();
		for (int i = mainCityList.size() - 1; i >= 0; i--) {
			AllTaskCity mainCity = mainCityList.get(i);
			result.add(mainCity);

			// For example, the file order A (id 1), B (id 2), C (parent 1), D (parent 2), E
			// (parent 1) yields B, D, A, C, E. Children whose parentid matches no top-level id are
			// never emitted.
			if (subCityHashMap.containsKey(mainCity.getId())) {
				ArrayList<AllTaskCity> subCityList = subCityHashMap.get(mainCity
						.getId());
				for (int j = 0; j < subCityList.size(); j++) {
					result.add(subCityList.get(j));
				}
			}
		}

		return result;
	}

}
