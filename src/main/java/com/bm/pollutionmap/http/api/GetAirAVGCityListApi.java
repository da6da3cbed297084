/*
 * Asks for a city list ranked by a pollutant index and turns the positional "CityMonitorPoint"
 * rows of the reply into AirBean objects.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.AirBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class GetAirAVGCityListApi extends BaseApi<List<AirBean>> {
	String indexName;
	String type;

	public GetAirAVGCityListApi(String indexName) {
		// With no type given, "0" is sent as type.
		this(indexName, "0");
	}

	public GetAirAVGCityListApi(String indexName, String type) {
		super("UjJWMFFSMlYwUVdseVgwTnBkSGxmVEdsemRGOVdNMTh4Cg");
		// "PM2.5" becomes "PM2_5", and "O₃", "NO₂", "SO₂" become "O3", "NO2", "SO2"; any other
		// name is sent as given. indexName must not be null.
		if (indexName.equals("PM2.5")) {
			this.indexName = "PM2_5";
		} else if (indexName.equals("O₃")) {
			this.indexName = "O3";
		} else if (indexName.equals("NO₂")) {
			this.indexName = "NO2";
		} else if (indexName.equals("SO₂")) {
			this.indexName = "SO2";
		} else {
			this.indexName = indexName;
		}
		this.type = type;
	}

	@Override
	public LinkedHashMap<String, String> getRequestParams() {
		LinkedHashMap<String, String> map = super.getRequestParams();
		map.put("IndexName", indexName);
		map.put("type", type);
		return map;
	}

	@Override
	public List<AirBean> parseData(String data) {
		// The cast is unchecked, and a missing key makes the loop throw NullPointerException.
		List<List<String>> L = (List<List<String>>) jsonToMap(data).get(
				"CityMonitorPoint");

		List<AirBean> list = new ArrayList<AirBean>();
		for (List<String> c : L) {
			// Each row needs at least nine entries and a numeric [7]: [0] name, [2] AQI, [3]
			// level, [4] yesterday AQI, [5] month average, [7] id, [8] publish time.
			AirBean bean = new AirBean();
			bean.setName(c.get(0));
			bean.setAQI(c.get(2));
			bean.setLevel(c.get(3));
			bean.setYesterdayAQI(c.get(4));
			bean.setMouthAvgAQI(c.get(5));
			bean.setId(Integer.parseInt(c.get(7)));
			bean.setPublishTime(c.get(8));
			list.add(bean);
		}
		return list;
	}

}
