/*
 * Wraps remote services about pollution exposure risk: yearly history charts, level descriptions,
 * nearby risk sites, personal pollution index, map popups and version lists. Each method builds a
 * one-off anonymous BaseV2Api bound to a service name. It overrides getRequestParams to add its
 * fields on top of the base map, and overrides parseData to turn the response text into beans. It
 * then sets the caller's callback and calls execute. Methods share no state with each other;
 * everything a request needs is captured from the method's final parameters.
 */
package com.bm.pollutionmap.http;

import com.bm.pollutionmap.http.api.BaseV2Api;
import com.galbenia.activity.bean.AirIndexChartBean;
import com.galbenia.activity.bean.AirRiskBean;
import com.galbenia.activity.bean.AqiIndexBean;
import com.galbenia.activity.bean.NearIndustryBean;
import com.galbenia.activity.bean.PopupBean;
import com.galbenia.activity.bean.RiskTimeBean;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiRiskUtils {
    // 污染历年数据
    public static void loadHistoryYearChart(final int monitoringPointId, final String cityId, final double lat, final double lng, BaseV2Api.INetCallback callback) {
        // Asks BaoLu_Common_HistoryYear for a chart series keyed by monitoring point, city and
        // position, and parses the "L" array into AirIndexChartBean items.
        BaseV2Api mApi = new BaseV2Api("BaoLu_Common_HistoryYear") {
            @Override
            public LinkedHashMap getRequestParams() {
                // The base map is fetched first so its entries stay and these are appended in
                // insertion order. A put with the same key would replace a base value. Numbers go
                // through String.valueOf, so lat 31.2 is sent as "31.2", while cityId is sent
                // exactly as given.
                LinkedHashMap map = super.getRequestParams();
                map.put("monitoringpointid", String.valueOf(monitoringPointId));
                map.put("cityid", cityId);
                map.put("lat", String.valueOf(lat));
                map.put("lng", String.valueOf(lng));
                return map;
            }

            @Override
            public List parseData(String jsonResult) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonResult);
                    // Status must be the string "1". optString gives an empty string when "S" is
                    // absent, so a missing status falls through to return null.
                    if (jsonObject.optString("S").equals("1")) {
                        JSONArray array = jsonObject.optJSONArray("L");
                        // The anonymous TypeToken subclass keeps the generic type
                        // List<AirIndexChartBean> at runtime, so Gson builds bean objects rather
                        // than generic maps.
                        return gson.fromJson(array.toString(), new TypeToken<List<AirIndexChartBean>>() {
                        }.getType());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached both when the status is not "1" and when the text is not valid JSON, so
                // a null result does not tell the two cases apart.
                return null;
            }
        };
        // The callback is attached before execute so it is in place when the request runs.
        mApi.setCallback(callback);
        mApi.execute();

    }

    // 监测污染点污染指数描述接口
    public static void loadRiskDescribe(final String level, BaseV2Api.INetCallback callback) {
        // Looks up the description for one risk level. The level is sent as text, and the result
        // is read from the "LS" array, unlike the "L" array the other list services use.
        BaseV2Api mApi = new BaseV2Api("BaoLu_Common_ShiKuang_Describe") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("level", level);
                return map;
            }

            @Override
            public List parseData(String jsonResult) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonResult);
                    if (jsonObject.optString("S").equals("1")) {
                        JSONArray array = jsonObject.optJSONArray("LS");
                        return gson.fromJson(array.toString(), new TypeToken<List<AirRiskBean>>() {
                        }.getType());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        };
        mApi.setCallback(callback);
        mApi.execute();
    }

    // 定制历年数据
    public static void loadDingZhiHistoryYear(final String userId, final int monitoringPointId,
                                              final int sex, final int age, final int height, final int weight,
                                              final int highHour, final int highMinute, final int middleHour, final int middleMinute,
                                              final int jianKuangType, final String cityId, final double lat, final double lng,
                                              BaseV2Api.INetCallback callback) {
        // Same chart bean and parsing as loadHistoryYearChart, but the request also carries the
        // user's profile (sex, age, height, weight, two hour/minute pairs and a jianKuangType
        // code) along with point, city and position.
        BaseV2Api mApi = new BaseV2Api("BaoLu_DingZhi_HistoryYear") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("userid", userId);
                map.put("monitoringpointid", String.valueOf(monitoringPointId));
                map.put("sex", String.valueOf(sex));
                // Key names keep their exact spelling and case ("Age", "H" for height, "BW" for
                // weight), since map keys are matched as written.
                map.put("Age", String.valueOf(age));
                map.put("H", String.valueOf(height));
                map.put("BW", String.valueOf(weight));
                map.put("highHour", String.valueOf(highHour));
                map.put("highMinute", String.valueOf(highMinute));
                map.put("middleHour", String.valueOf(middleHour));
                map.put("middleMinute", String.valueOf(middleMinute));
                map.put("jianKuangType", String.valueOf(jianKuangType));
                map.put("cityid", cityId);
                map.put("lat", String.valueOf(lat));
                map.put("lng", String.valueOf(lng));
                return map;
            }

            @Override
            public List parseData(String jsonResult) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonResult);
                    if (jsonObject.optString("S").equals("1")) {
                        JSONArray array = jsonObject.optJSONArray("L");
                        return gson.fromJson(array.toString(), new TypeToken<List<AirIndexChartBean>>() {
                        }.getType());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        };
        mApi.setCallback(callback);
        mApi.execute();
    }

    // 附近大型环境风险单位列表
    public static void loadNearIndustry(final Double lat, final Double lng, BaseV2Api.INetCallback callback) {
        // The whole response is mapped onto NearIndustryBean with no status check, so any status
        // field is left for the bean's consumer to read.
        BaseV2Api mApi = new BaseV2Api("BaoLu_DingZhi_NearIndustry") {
            @Override
            public NearIndustryBean parseData(String jsonResult) {
                return gson.fromJson(jsonResult, NearIndustryBean.class);
            }

            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                // lat and lng are boxed Doubles, so String.valueOf resolves to the Object overload
                // and a null argument is sent as the text "null".
                map.put("lat", String.valueOf(lat));
                map.put("lng", String.valueOf(lng));
                return map;
            }
        };
        mApi.setCallback(callback);
        mApi.execute();
    }

    // 污染指数
    public static void loadAqiIndex(final String userId, final int monitoringPointId,
                                    final int sex, final int age, final int height, final int weight,
                                    final int highHour, final int highMinute, final int middleHour, final int middleMinute,
                                    final int jianKuangType, final int windSpeed, final int cloudCover,
                                    final int strongSunlight, final String parturitionTime, final String expectedTime,
                                    BaseV2Api.INetCallback callback) {
        // Requests the personal pollution index and maps the whole response onto AqiIndexBean
        // without checking status. The profile fields match loadDingZhiHistoryYear, but there is
        // no city or position.
        BaseV2Api mApi = new BaseV2Api("BaoLu_DingZhi_ShiKuang_V2") {
            @Override
            public AqiIndexBean parseData(String jsonResult) {
                return gson.fromJson(jsonResult, AqiIndexBean.class);
            }

            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("userid", userId);
                map.put("monitoringpointid", String.valueOf(monitoringPointId));
                map.put("sex", String.valueOf(sex));
                map.put("Age", String.valueOf(age));
                map.put("H", String.valueOf(height));
                map.put("BW", String.valueOf(weight));
                map.put("highHour", String.valueOf(highHour));
                map.put("highMinute", String.valueOf(highMinute));
                map.put("middleHour", String.valueOf(middleHour));
                map.put("middleMinute", String.valueOf(middleMinute));
                map.put("jianKuangType", String.valueOf(jianKuangType));
                // The last five arguments go out under keys unlike their parameter names:
                // windSpeed as "pm2_5", cloudCover as "pm10", strongSunlight as "o3",
                // parturitionTime as "space" and expectedTime as "version". Callers must pass the
                // values the server expects for those keys.
                map.put("pm2_5", String.valueOf(windSpeed));
                map.put("pm10", String.valueOf(cloudCover));
                map.put("o3", String.valueOf(strongSunlight));
                map.put("space", parturitionTime);
                map.put("version", expectedTime);
                return map;
            }
        };
        mApi.setCallback(callback);
        mApi.execute();
    }

    // 获取地图提示窗口内容
    public static void loadMapInfoWindow(final String version, final int isForecast,
                                         final double lat, final double lng, BaseV2Api.INetCallback callback) {
        // Fetches popup content for a map position and a given version, parsing the whole response
        // into PopupBean.
        BaseV2Api mApi = new BaseV2Api("BaoLu_DingZhi_ShiKuang_V2_MapInfoWindow") {
            @Override
            public PopupBean parseData(String jsonResult) {
                return gson.fromJson(jsonResult, PopupBean.class);
            }

            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("version", version);
                // The flag is sent under the key "isforcast", spelled as written, so isForecast 1
                // becomes "1".
                map.put("isforcast", String.valueOf(isForecast));
                map.put("lat", String.valueOf(lat));
                map.put("lng", String.valueOf(lng));

                return map;
            }
        };

        mApi.setCallback(callback);
        mApi.execute();
    }

    // 获取版本号列表
    public static void loadVersionList(BaseV2Api.INetCallback callback) {
        // No getRequestParams override, so only the base parameters are sent. The whole response
        // becomes one RiskTimeBean.
        BaseV2Api api = new BaseV2Api("BaoLu_DingZhi_ShiKuang_V2_VersionList") {
            @Override
            public RiskTimeBean parseData(String jsonResult) {
                return gson.fromJson(jsonResult, RiskTimeBean.class);
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    // 获取监测点定制版本号列表
    public static void loadDingZhiVersionList(final int monitoringPointId, final String space, BaseV2Api.INetCallback callback) {
        // Same RiskTimeBean parsing as loadVersionList, but narrowed by monitoring point and a
        // space value passed through as given.
        BaseV2Api api = new BaseV2Api("BaoLu_DingZhi_ShiKuang_V2_VersionList_DingZhi") {
            @Override
            public RiskTimeBean parseData(String jsonResult) {
                return gson.fromJson(jsonResult, RiskTimeBean.class);
            }

            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("monitoringpointid", String.valueOf(monitoringPointId));
                map.put("space", space);
                return map;
            }
        };

        api.setCallback(callback);
        api.execute();
    }

    /**
     * Alias named after the service; it forwards every argument unchanged to loadMapInfoWindow.
     */
    public static void BaoLu_DingZhi_ShiKuang_V2_MapInfoWindow(String version, int isForecast, double lat, double lng,
                                                               BaseV2Api.INetCallback callback) {
        loadMapInfoWindow(version, isForecast, lat, lng, callback);
    }

    /**
     * Alias that forwards to loadVersionList.
     */
    public static void BaoLu_DingZhi_ShiKuang_V2_VersionList(BaseV2Api.INetCallback callback) {
        loadVersionList(callback);
    }
}
