/*
 * Requests the forecast for one city id and turns each row of the reply's "List" array into an
 * AirBean with time, AQI and level.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.AirBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class GetAQIForcast3daysApi extends BaseApi<List<AirBean>>{
	String cid;
	
	public GetAQIForcast3daysApi(String cid) {
		super("UjJWMFFSMlYwUVhGcFgwWnZjbU5oYzNSZk0yUmhlUQo");
		this.cid=cid;
	}
	@Override
	public LinkedHashMap<String, String> getRequestParams() {
		LinkedHashMap<String, String> map = super.getRequestParams();
		// The key is Cityid with a lower-case i, exactly as written here.
		map.put("Cityid",cid);
		return map;
	}
	@Override
	public List<AirBean> parseData(String data) {
		List<List<String>> L = (List<List<String>>) jsonToMap(data).get("List");
		
		List<AirBean> list = new ArrayList<AirBean>();
		for (List<String> c : L) {
			// Rows are positional: [0] publish time, [1] AQI, [2] level; a row with fewer than
			// three entries throws IndexOutOfBoundsException.
			AirBean bean = new AirBean();
			bean.setPublishTime(c.get(0));
			bean.setAQI(c.get(1));
			bean.setLevel(c.get(2));
			list.add(bean);
		}
		return list;
	}

}
