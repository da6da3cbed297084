/*
 * Asks for the monitor points of one city for one pollutant index and turns the positional
 * "CityMonitorPoint" rows of the reply into AirBean objects.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.AirBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class GetAQICityMonitorPointApi extends BaseApi<List<AirBean>> {
	String aqiType;
	String cityId;

	public GetAQICityMonitorPointApi(String type, String cityId) {
		super("UjJWMFFSMlYwUVdseVgwMXZibWwwYjNKcGJtZHdiMmx1ZEhOZlRHbHpkQQo");
		// Display names become request names: "PM2.5" becomes "PM2_5", and "O₃", "NO₂", "SO₂"
		// become "O3", "NO2", "SO2". Any other value passes through unchanged. type must not be
		// null, or equals throws.
		if (type.equals("PM2.5")) {
			this.aqiType = "PM2_5";
		} else if (type.equals("O₃")) {
			this.aqiType = "O3";
		} else if (type.equals("NO₂")) {
			this.aqiType = "NO2";
		} else if (type.equals("SO₂")) {
			this.aqiType = "SO2";
		} else {
			this.aqiType = type;
		}
		this.cityId = cityId;
	}

	@Override
	public LinkedHashMap<String, String> getRequestParams() {
		LinkedHashMap<String, String> map = super.getRequestParams();
		map.put("IndexName", aqiType);
		map.put("CityId", cityId);
		return map;
	}

	@Override
	public List<AirBean> parseData(String data) {
		// The cast is unchecked; a missing key gives null and the loop throws
		// NullPointerException.
		List<List<String>> L = (List<List<String>>) jsonToMap(data).get(
				"CityMonitorPoint");

		List<AirBean> list = new ArrayList<AirBean>();
		for (List<String> c : L) {
			// Each row needs at least nine entries: [0] name, [2] AQI, [3] level, [4] yesterday
			// AQI, [5] month average, [7] an int id, [8] publish time; [1] and [6] are not read.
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
