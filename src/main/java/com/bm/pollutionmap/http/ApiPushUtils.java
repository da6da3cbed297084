/*
 * Requests the push list from the StaticField.PushList_V3 endpoint and gives the caller's callback
 * a PushBean that Gson parses from the reply.
 */
package com.bm.pollutionmap.http;

import com.bm.pollutionmap.bean.PushBean;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 推送相关信息！
 *
 */
public class ApiPushUtils {

	/**
	 * 获取推送列表，结果解析为 PushBean
	 */
	public static void PushList_V3(BaseV2Api.INetCallback<PushBean> callBack){
		BaseV2Api<PushBean> api = new BaseV2Api<PushBean>(StaticField.PushList_V3) {
			@Override
			public PushBean parseData(String data) {
				// The TypeToken names a plain, non-generic type, so it resolves to the same target
				// type as PushBean.class.
				return new Gson().fromJson(data,new TypeToken<PushBean>(){}.getType());
			}
		};
		api.setCallback(callBack);
		api.execute();
	}
}
