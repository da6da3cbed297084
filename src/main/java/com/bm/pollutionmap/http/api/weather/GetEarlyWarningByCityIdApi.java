/*
 * Fetches weather warnings for a city id and builds one WeatherWarning per row under key L. Each
 * row holds an image name, a name, a color and an id, in that order. An image URL is also built
 * from the shared prefix under key QZ.
 */
package com.bm.pollutionmap.http.api.weather;

import android.text.TextUtils;

import com.bm.pollutionmap.bean.WeatherWarning;
import com.bm.pollutionmap.http.api.BaseApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GetEarlyWarningByCityIdApi extends BaseApi<List<WeatherWarning>> {
	
	String cityId;

	public GetEarlyWarningByCityIdApi(String cityId) {
		super("UjJWMFJSMlYwUldGeWJIbFhZWEp1YVc1blFubERhWFI1U1dRCg");
		this.cityId = cityId;
	}
	
	@Override
	public LinkedHashMap<String, String> getRequestParams() {
	    LinkedHashMap<String, String> params = super.getRequestParams();
	    params.put("CityId", cityId);
	    return params;
	}

	@Override
	public List<WeatherWarning> parseData(String json) {
		Map<String, Object> map = jsonToMap(json);
		String pre = (String) map.get("QZ");
		List<List<String>> lists = (List<List<String>>) map.get("L");
		List<WeatherWarning> results = new ArrayList<WeatherWarning>();
		for(List<String> list : lists) {
			WeatherWarning item = new WeatherWarning();
			item.imageName = list.get(0);
			item.name = list.get(1);
			item.color = list.get(2);
			item.id = list.get(3);
			// The URL is the prefix, a slash, the image name and .png, so prefix a and image name
			// b give a/b.png. If either is null or empty, the URL is the empty string, never null.
			if (!TextUtils.isEmpty(list.get(0)) && !TextUtils.isEmpty(pre)){
				item.warnUrl = pre +"/"+list.get(0) + ".png";
			}else {
				item.warnUrl = "";
			}

			results.add(item);
		}
		return results;
	}

}
