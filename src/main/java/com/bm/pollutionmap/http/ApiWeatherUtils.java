/*
 * Static v1 calls for minute-level rain, radar frames, wind history and weather feedback. Each
 * parser returns beans, a date-keyed map, one text field or the raw answer. Several lowercase
 * names only forward to these calls, so either name reaches the same request. Feedback results
 * come back as raw text, and the caller reads the status code itself.
 */
package com.bm.pollutionmap.http;

import com.bm.pollutionmap.http.api.BaseApi;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 分钟级降雨、雷达图、风向与天气反馈接口.
 */
public abstract class ApiWeatherUtils {

    /** A radar frame: its time and image url. */
    public static class PicsBean {
        public String time;
        public String url;
    }

    /** The next two hours of rain at a place. */
    public static class RainReport {
        public String text;
        public String last_update;
        public List<Float> precipitation;
    }

    public static class WindDirect {
        public String date;
        public String directName;
    }

    public static void MinuteRainReport_Pics(BaseApi.INetCallback<List<PicsBean>> callback) {
        // Takes no request fields. The frames arrive as PicsBean rows under "L".
        Req.v1("MinuteRainReport_Pics", callback, Req.list("L", PicsBean.class));
    }

    public static void MinuteRainReport_Detail(double lat, double lng, String cityId, BaseApi.INetCallback<RainReport> callback) {
        // The place is sent both as a coordinate and as a city id.
        Req.v1("MinuteRainReport_Detail", callback, Req.obj(RainReport.class), "lat", lat, "lng", lng, "cityid", cityId);
    }

    /** The wind direction of each radar frame date: rows {date, directName}. */
    public static void GetWindDirectHistory(String cityId, BaseApi.INetCallback<Map<String, WindDirect>> callback) {
        Req.v1("GetWindDirectHistory", callback, data -> {
            JSONObject o = Req.ok(data);
            // A LinkedHashMap keeps the dates in answer order. When a date repeats, the later row
            // replaces the value but the entry keeps its first position.
            Map<String, WindDirect> map = new LinkedHashMap<>();
            for (WindDirect direct : Req.toList(o.optJSONArray("L"), WindDirect.class)) map.put(direct.date, direct);
            return map;
        }, "cityid", cityId);
    }

    /** Reports the weather seen (configid the chosen kind); raw answer, "S" 1 done, 2 already sent. */
    public static void MinuteRainReport_FeedBack(String userId, int configId, double lat, double lng, String cityId,
                                                 String weather, BaseApi.INetCallback<String> callback) {
        // Req.RAW hands back the answer text unchanged, so the caller must read "S" itself to tell
        // a new report from a repeat.
        Req.v1("MinuteRainReport_FeedBack", callback, Req.RAW, "userid", userId, "configid", configId, "lat", lat,
                "lng", lng, "cityid", cityId, "weather", weather);
    }

    public static void submitWeatherFeedback(String userId, int configId, double lat, double lng, String cityId,
                                             String weather, BaseApi.INetCallback<String> callback) {
        MinuteRainReport_FeedBack(userId, configId, lat, lng, cityId, weather, callback);
    }

    /** How many reports the user has sent: the count under "C". */
    public static void MinuteRainReport_FeedBack_Result(String userId, BaseApi.INetCallback<String> callback) {
        // Req.text("C") returns only that field's text, so the callback gets the count as a
        // string, not a number.
        Req.v1("MinuteRainReport_FeedBack_Result", callback, Req.text("C"), "userid", userId);
    }

    public static void getPrecipitationInfo(String userId, BaseApi.INetCallback<String> callback) {
        // getPrecipitationInfo and loadUserWeatherFeedBack both send this same count request.
        MinuteRainReport_FeedBack_Result(userId, callback);
    }

    public static void loadUserWeatherFeedBack(String userId, BaseApi.INetCallback<String> callback) {
        MinuteRainReport_FeedBack_Result(userId, callback);
    }
}
