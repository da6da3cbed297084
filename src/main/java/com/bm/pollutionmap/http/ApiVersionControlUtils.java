/*
 * Holds one static helper that sends type, version and platform to the ShangXianVersion endpoint
 * and passes the reply text to the callback without parsing it.
 */
package com.bm.pollutionmap.http;

import com.bm.pollutionmap.http.api.BaseV2Api;

import java.util.LinkedHashMap;

public interface ApiVersionControlUtils {

    /**
     * 获取版本信息
     * @param type  类型
     * @param version 当前版本号
     * @param platform  渠道标识
     * @param callBack 回调
     */
    static void ShangXianVersion(final String type, final String version, final String platform, BaseV2Api.INetCallback<String> callBack){
        BaseV2Api<String> api = new BaseV2Api<String>("ShangXianVersion") {
            @Override
            public LinkedHashMap<String, String> getRequestParams() {
                // Starts from the base parameter map so these three entries are added to it; the
                // platform argument is sent under the key pingtai.
                LinkedHashMap<String, String> map = super.getRequestParams();
                map.put("type",type);
                map.put("version",version);
                map.put("pingtai",platform);
                return map;
            }

            @Override
            public String parseData(String data) {
                // The raw response string is the result, so any parsing is left to the callback.
                return data;
            }
        };
        api.setCallback(callBack);
        api.execute();
    }
}
