/*
 * Fetches the app cover list: an anonymous BaseApi turns the "L" array of the reply into
 * AppCoverbean.ImagePath entries, wraps them in one AppCoverbean, and the given callback receives
 * that object.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.AppCoverbean;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络接口－－广告列表
 *
 */
public class AppCoverUtils {

	public static void getAppCover(BaseApi.INetCallback<AppCoverbean> callback) {
		BaseApi<AppCoverbean> api = new BaseApi<AppCoverbean>(
				"UjJWMFFSMlYwUVZCUVEyOTJaWEkK") {
			@Override
			public AppCoverbean parseData(String data) {
				// The cast is unchecked; if the reply has no "L" key, L is null and the loop below
				// throws NullPointerException.
				List<List<String>> L = (List<List<String>>) jsonToMap(data).get("L");

				AppCoverbean response = new AppCoverbean();
				List<AppCoverbean.ImagePath> beans = new ArrayList<AppCoverbean.ImagePath>();
				for (List<String> c : L) {
					AppCoverbean.ImagePath bean = new AppCoverbean.ImagePath();
					// Rows are positional: [0] is parsed as the int id, [1] is the url and [2] the
					// path; for example ["3","u","p"] gives id 3. A non-numeric [0] throws
					// NumberFormatException.
					bean.setId(Integer.parseInt(c.get(0)));
					bean.setUrl(c.get(1));
					bean.setPath(c.get(2));
					beans.add(bean);
				}
				response.setList(beans);
				return response;
			}
		};
		api.setCallback(callback);
		api.execute();
	}

}
