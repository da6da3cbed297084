/*
 * Static wrappers for the air and temperature map layers. They use Req.v1 with BaseApi callbacks,
 * and GetAirForecastApi uses Req.v1Response to hand back the whole Response. Booleans are sent as
 * 1 or 0. Several lower-case names only forward to the server-named method, and the two
 * getTemparetureInfoWindow overloads call different server methods and return different types.
 */
package com.bm.pollutionmap.http;

import com.bm.pollutionmap.bean.AirMapWeatherDialogBean;
import com.bm.pollutionmap.bean.AirPointBean;
import com.bm.pollutionmap.bean.ForecastBean;
import com.bm.pollutionmap.bean.TemperaturePointBean;
import com.bm.pollutionmap.bean.WeaningInfoWindowBean;
import com.bm.pollutionmap.http.api.BaseApi;

import java.util.List;

/**
 * 空气、气温图层相关接口.
 */
public abstract class ApiAirUtils {

    /** The home page's water card data (the card is not filled in this version). */
    public static class InfoBean {
    }

    public static void GetAirForecastApi(String id, boolean isCity, BaseApi.INetCallback<BaseApi.Response> callback) {
        // isCity is sent as 1 or 0. The callback receives the whole Response, not a parsed bean.
        Req.v1Response("GetAirForecastApi", callback, "id", id, "iscity", isCity ? 1 : 0);
    }

    public static void GetAirForecastApi_V2(String id, boolean isCity, BaseApi.INetCallback<ForecastBean> callback) {
        // Same arguments as GetAirForecastApi, but the object in the answer is parsed into
        // ForecastBean.
        Req.v1("GetAirForecastApi_V2", callback, Req.obj(ForecastBean.class), "id", id, "iscity", isCity ? 1 : 0);
    }

    /** Raw answer: "S", and "H" 1 when an air-quality alert exists. */
    public static void GetAirHasForecastMsg_V4(String id, boolean isCity, BaseApi.INetCallback<String> callback) {
        // The raw string reaches the callback, so the caller reads "H" itself.
        Req.v1("GetAirHasForecastMsg_V4", callback, Req.RAW, "id", id, "iscity", isCity ? 1 : 0);
    }

    public static void GetWorldAirMonitorPoints(String index, String searchKey, int cityId, int pointId, int level,
                                                double lat1, double lng1, double lat2, double lng2, int isWorld, String ids,
                                                BaseApi.INetCallback<AirPointBean> callback) {
        // The parser comes from ApiMapUtils.airPoints with "0". The visible area is given by its
        // lower-left corner (lat1, lng1) and upper-right corner (lat2, lng2), and isWorld is sent
        // as an int.
        Req.v1("GetWorldAirMonitorPoints", callback, ApiMapUtils.airPoints("0"), "indexname", index, "keyword", searchKey,
                "cityid", cityId, "pointid", pointId, "level", level, "lat_leftdown", lat1, "lng_leftdown", lng1,
                "lat_rightup", lat2, "lng_rightup", lng2, "isworld", isWorld, "ids", ids);
    }

    public static void getCityIdByMonitorId(String pointId, BaseApi.INetCallback<String> callback) {
        // Req.text names the "cityid" field, so the callback receives a string.
        Req.v1("GetCityIdByMonitorId", callback, Req.text("cityid"), "monitoringpointid", pointId);
    }

    public static void GetTempertureLayer_Point_World(String searchKey, int level, double lat1, double lng1, double lat2,
                                                      double lng2, String ids,
                                                      BaseApi.INetCallback<List<TemperaturePointBean>> callback) {
        // Uses the same corner keys as the air points call but sends no index name or city. Rows
        // under "L" become TemperaturePointBean items.
        Req.v1("GetTempertureLayer_Point_World", callback, Req.list("L", TemperaturePointBean.class), "keyword", searchKey,
                "level", level, "lat_leftdown", lat1, "lng_leftdown", lng1, "lat_rightup", lat2, "lng_rightup", lng2, "ids", ids);
    }

    public static void getScreenTemperaturePoints(String searchKey, int level, double lat1, double lng1, double lat2,
                                                  double lng2, String ids,
                                                  BaseApi.INetCallback<List<TemperaturePointBean>> callback) {
        GetTempertureLayer_Point_World(searchKey, level, lat1, lng1, lat2, lng2, ids, callback);
    }

    public static void GetTempertureLayer_Point_InfoWindow_V3_World(String id, int cityId, int level, String lat, String lng,
                                                                    BaseApi.INetCallback<AirMapWeatherDialogBean> callback) {
        // This world window takes lat and lng as strings and cityId as an int. The China variant
        // below takes doubles and a string city id, with level last.
        Req.v1("GetTempertureLayer_Point_InfoWindow_V3_World", callback, Req.obj(AirMapWeatherDialogBean.class),
                "id", id, "cityid", cityId, "level", level, "lat", lat, "lng", lng);
    }

    public static void getWorldPointWeather(String id, int cityId, int level, String lat, String lng,
                                            BaseApi.INetCallback<AirMapWeatherDialogBean> callback) {
        GetTempertureLayer_Point_InfoWindow_V3_World(id, cityId, level, lat, lng, callback);
    }

    /** The weather window of a China point, seen from the local city. */
    public static void getTemparetureInfoWindow(String id, String cityId, double lat, double lng, int level,
                                                BaseApi.INetCallback<AirMapWeatherDialogBean> callback) {
        // Arguments are sent in the order id, cityid, lat, lng, level.
        Req.v1("GetTempertureLayer_Point_InfoWindow_V3", callback, Req.obj(AirMapWeatherDialogBean.class),
                "id", id, "cityid", cityId, "lat", lat, "lng", lng, "level", level);
    }

    public static void getChinaPointWeather(String id, String cityId, double lat, double lng, int level,
                                            BaseApi.INetCallback<AirMapWeatherDialogBean> callback) {
        getTemparetureInfoWindow(id, cityId, lat, lng, level, callback);
    }

    /** The hourly temperatures of a point at a map level. */
    public static void getTemparetureInfoWindow(String id, int level, BaseApi.INetCallback<List<TemperaturePointBean>> callback) {
        // This overload takes only an id and a level, calls a different server method and returns
        // a list of points rather than a window bean.
        Req.v1("GetTempertureLayer_Point_InfoWindow", callback, Req.list("L", TemperaturePointBean.class), "id", id, "level", level);
    }

    public static void getWeaningInfoWindow(String weaningId, BaseApi.INetCallback<WeaningInfoWindowBean> callback) {
        // The id is sent under "weaningid", and the object in the answer becomes a
        // WeaningInfoWindowBean.
        Req.v1("GetWeaningInfoWindow", callback, Req.obj(WeaningInfoWindowBean.class), "weaningid", weaningId);
    }
}
