package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.AdsBean;

import java.util.LinkedHashMap;
import java.util.Map;

public class GetAdsViewsApi extends BaseApi<AdsBean> {

	public GetAdsViewsApi() {
		super("U1c1a1pTVzVrWlhoZlNXNW1iMWRwYm1SdmQxOHkK");
	}

	@Override
	public LinkedHashMap<String, String> getRequestParams() {
		return super.getRequestParams();
	}

	@Override
	public AdsBean parseData(String data) {
		Map<String, Object> map = jsonToMap(data);
		
		
		AdsBean bean = new AdsBean();
		bean.httpUrl = map.get("U").toString();
		bean.imageUrl = map.get("I").toString();
		bean.title = map.get("T").toString();
		return bean;
	}

}
