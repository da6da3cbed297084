/*
 * Asks for the monitoring points of one city for a pollutant index, with a search string, and
 * returns an AirPointBean that holds the reply's message and one PointAQIBean per row. parseData
 * passes each row to the static parseCountBean, which is public so that other code can read rows
 * of the same layout.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.AirPointBean;
import com.bm.pollutionmap.http.StaticField;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GetAirPointApi extends BaseApi<AirPointBean> {
	String indexId;
	String cityId;
	String searchKey;

	public GetAirPointApi(String indexId, String cityId, String searchKey) {
		super("UjJWMFFSMlYwUVdseVgwMXZibWwwYjNKcGJtZHdiMmx1ZEhNCg");
		// "O₃", "NO₂", "SO₂" become "O3", "NO2", "SO2"; any other value is sent as given.
		if (indexId.equals("O₃")) {
			this.indexId = "O3";
		} else if (indexId.equals("NO₂")) {
			this.indexId = "NO2";
		} else if (indexId.equals("SO₂")) {
			this.indexId = "SO2";
		} else {
			this.indexId = indexId;
		}

		this.cityId = cityId;
		this.searchKey = searchKey;
	}

	@Override
	public LinkedHashMap<String, String> getRequestParams() {
		// Builds a fresh map instead of calling super.getRequestParams, so only these four entries
		// are in it, and miyao is added here from StaticField.MIYAO.
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("IndexName", indexId);
		params.put("CityId", cityId);
		params.put("keystr", searchKey);
		params.put("miyao", StaticField.MIYAO);
		return params;
	}

	@Override
	public AirPointBean parseData(String data) {

		AirPointBean result = new AirPointBean();
		Map<String, Object> map = jsonToMap(data);

		// The reply must contain "M", or toString throws NullPointerException.
		result.message = map.get("M").toString();
		List<AirPointBean.PointAQIBean> list = new ArrayList<AirPointBean.PointAQIBean>();
		List<List<String>> L = (List<List<String>>) map.get("CityMonitorPoint");
		for (List<String> l : L) {
			// cityId is not in the rows, so it is passed in and copied onto every bean.
			list.add(parseCountBean(l, cityId));
		}
		result.list = list;
		return result;
	}

	/**
	 * Rows are positional and need nine entries; for example
	 * ["A","PM10","57","2","39.9","116.4","1","101","t"] gives value "57", level 2, latitude 39.9,
	 * longitude 116.4, isPoint 1 and pointId 101. Non-numeric entries at 3, 4, 5, 6 or 7 throw
	 * NumberFormatException.
	 */
	public static AirPointBean.PointAQIBean parseCountBean(List<String> l, String cityId) {
		AirPointBean.PointAQIBean bean = new AirPointBean.PointAQIBean();
		bean.setPointName(l.get(0));
		bean.setIndexName(l.get(1));
		bean.setLevel(Integer.parseInt(l.get(3)));
		bean.setLatitude(Double.parseDouble(l.get(4)));
		bean.setLongitude(Double.parseDouble(l.get(5)));
		bean.setValue(l.get(2));
		bean.setIsPoint(Integer.parseInt(l.get(6)));
		bean.setPointId(Integer.parseInt(l.get(7)));
		bean.setTime(l.get(8));
		bean.setCityId(cityId);
		return bean;
	}

}
