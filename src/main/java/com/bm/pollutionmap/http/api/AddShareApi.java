/*
 * Builds the share-publishing request. The short constructor sets the post itself: text, picture
 * paths, place, type, calendar range and token. The long one adds the later options.
 * getRequestParams sends all 26 fields whichever constructor was used, and parseData reads the new
 * share's id and topic from the reply with Gson.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** Publishes a share: a picture post (type 0), a calendar (1) or a year calendar (2). The reply gives the new "shareid" and the topic "WeiBoHuaTi". */
public class AddShareApi extends BaseApi<AddShareApi.AddShareResp> {

    private String userId;
    private String time;
    private String content;
    private String title;
    private String address;
    /**
     * Sent as text in the rpath field. The class adds no file parts, so the body stays a plain
     * form.
     */
    private String imagePaths;
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String district;
    /**
     * Sent through String.valueOf, so a type of 2 goes out as "2".
     */
    private int type;
    private String airLevel;
    private String calendarId;
    private String startTime;
    private String endTime;
    private String token;
    private String tempId;
    private String cacheKey;
    private boolean reissue;
    private String labelIds;
    private String topic;
    private boolean broadcast;
    private String aqi;
    private String temperature;
    private String extra;

    public AddShareApi(String userId, String time, String content, String title, String address, String imagePaths, double latitude, double longitude, String province, String city, String district, int type, String airLevel, String calendarId, String startTime, String endTime, String token, String tempId) {
        super("AddShare_V6_3");
        this.userId = userId;
        this.time = time;
        this.content = content;
        this.title = title;
        this.address = address;
        this.imagePaths = imagePaths;
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.type = type;
        this.airLevel = airLevel;
        this.calendarId = calendarId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.token = token;
        this.tempId = tempId;
    }

    public AddShareApi(String userId, String time, String content, String title, String address, String imagePaths, double latitude, double longitude, String province, String city, String district, int type, String airLevel, String calendarId, String startTime, String endTime, String token, String tempId, String cacheKey, boolean reissue, String labelIds, String topic, boolean broadcast, String aqi, String temperature, String extra) {
        // Runs the short constructor first, then sets the remaining options. Any field not set
        // stays null or false.
        this(userId, time, content, title, address, imagePaths, latitude, longitude, province, city, district, type, airLevel, calendarId,
                startTime, endTime, token, tempId);
        this.cacheKey = cacheKey;
        this.reissue = reissue;
        this.labelIds = labelIds;
        this.topic = topic;
        this.broadcast = broadcast;
        this.aqi = aqi;
        this.temperature = temperature;
        this.extra = extra;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("userid", userId);
        map.put("dt", time);
        map.put("content", content);
        map.put("title", title);
        map.put("address", address);
        map.put("rpath", imagePaths);
        // String.valueOf of a double keeps Java's decimal form, so 39.9 gives "39.9" and 0 gives
        // "0.0".
        map.put("lat", String.valueOf(latitude));
        map.put("lng", String.valueOf(longitude));
        map.put("province", province);
        map.put("city", city);
        map.put("area", district);
        map.put("type", String.valueOf(type));
        map.put("level", airLevel);
        map.put("riliid", calendarId);
        map.put("start", startTime);
        map.put("end", endTime);
        map.put("token", token);
        map.put("TempId", tempId);
        // With the short constructor these are null and go out as empty values, because BaseApi
        // sends null as "".
        map.put("huancun", cacheKey);
        // false, the short constructor's value, sends "0"; the same holds for isbobao.
        map.put("isreissue", reissue ? "1" : "0");
        map.put("labelids", labelIds);
        map.put("huati", topic);
        map.put("isbobao", broadcast ? "1" : "0");
        map.put("aqi", aqi);
        map.put("temp", temperature);
        map.put("other", extra);
        return map;
    }

    @Override
    public AddShareApi.AddShareResp parseData(String data) {
        // Gson fills only shareid and WeiBoHuaTi, taken from the top level of the reply, and a
        // missing key leaves its field null. A reply with S of 0 never reaches this call.
        return gson.fromJson(data, AddShareResp.class);
    }

    /**
     * Holds the two reply fields. Their names must match the reply keys, because Gson maps by
     * field name.
     */
    public static class AddShareResp {
        public String shareid;
        public String WeiBoHuaTi;
    }
}
