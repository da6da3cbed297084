/*
 * Requests the full city list with fixed flags and turns each row of the reply's "L" array into a
 * CityBean through parseFocusCity, skipping rows that give null.
 */
package com.bm.pollutionmap.http.api;

import android.util.Log;

import com.bm.pollutionmap.db.entities.CityBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GetAllCityApi extends BaseApi<List<CityBean>> {

	public GetAllCityApi() {
		super("UjJWMFFSMlYwUTJsMGVRCg");
	}

	@Override
	public LinkedHashMap<String, String> getRequestParams() {
		LinkedHashMap<String, String> params = super.getRequestParams();
		// Fixed values: IsAll is "1", while cityid and monitoringpointid are both "0".
		params.put("IsAll", "1");
		params.put("cityid", "0");
		params.put("monitoringpointid", "0");
		return params;
	}

	@Override
	public List<CityBean> parseData(String data) {

		Log.e("lkl", "city==" + data);
		Map<String, Object> map = jsonToMap(data);
		// The cast is unchecked; a missing "L" key makes the loop throw NullPointerException.
		List<List<String>> datas = (List<List<String>>) map.get("L");
		List<CityBean> result = new ArrayList<CityBean>();
		for (List<String> item : datas) {
			CityBean bean = parseFocusCity(item);
			if (bean != null)
				result.add(bean);
		}
		return result;
	}

	/**
	 * Tolerates short rows: each missing position leaves that field null. For example ["12","X"]
	 * gives id "12", name "X" and isFocus null, and an empty row gives all three null. Only a null
	 * row returns null.
	 */
	public static CityBean parseFocusCity(List<String> json) {
		if (json == null) {
			return null;
		}
		CityBean getFocusCityBean = new CityBean();

		getFocusCityBean
				.setCityId(json.size() > 0 ? json.get(0) : null); // 城市id
		getFocusCityBean.setCityName(json.size() > 1 ? json.get(1) : null);
		getFocusCityBean.setIsFocus(json.size() > 2 ? json.get(2) : null);

		return getFocusCityBean;
	}

}
