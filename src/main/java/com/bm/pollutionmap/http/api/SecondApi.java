/*
 * Wraps a one-off request in an anonymous BaseApi. getSecond builds it, attaches the caller's
 * callback and starts it, and the reply is mapped to SecondCountBean with the inherited gson.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.SecondCountBean;
import com.bm.pollutionmap.http.StaticField;
import com.bm.pollutionmap.util.DateUtils;

import java.util.LinkedHashMap;

public class SecondApi {
    public static void getSecond(BaseApi.INetCallback<SecondCountBean> iNetCallback){
        BaseApi<SecondCountBean> secondBaseApi = new BaseApi<SecondCountBean>("UjJWMFVSMlYwVTJWamIyNWtRMjkxYm5RCg") {
            @Override
            public LinkedHashMap<String, String> getRequestParams() {
                // Builds a fresh map instead of extending super.getRequestParams(), so only these
                // two entries are sent; the second is the current UTC time string from DateUtils.
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                params.put("miyao", StaticField.MIYAO);
                params.put("str", DateUtils.getUTCTimeStr());
                return params;
            }

            @Override
            public SecondCountBean parseData(String data) {
                return gson.fromJson(data, SecondCountBean.class);
            }
        };
        secondBaseApi.setCallback(iNetCallback);
        secondBaseApi.execute();
    }
}
