/*
 * Requests an ad popup with only the base parameters and copies six reply values into an AdsBean.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.AdsBean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 广告弹窗
 *
 */
public class GetAdsWindowApi extends BaseApi<AdsBean> {

	public GetAdsWindowApi() {
		super("U1c1a1pTVzVrWlhoZlNXNW1iMWRwYm1SdmR3Cg");
	}

	@Override
	public LinkedHashMap<String, String> getRequestParams() {
		return super.getRequestParams();
	}

	@Override
	public AdsBean parseData(String data) {
		Map<String, Object> map = jsonToMap(data);
		
		
		AdsBean bean = new AdsBean();
		// Casts instead of toString: a missing key gives a null field, but a value that is not a
		// string throws ClassCastException.
		bean.httpUrl = (String) map.get("U");
		bean.imageUrl =( String )map.get("I");
		bean.openNum = (String) map.get("isopenev");
		bean.isLink = (String) map.get("Is");
		bean.className = (String) map.get("ac");
		bean.params = (String) map.get("ap");
		return bean;
	}

}
