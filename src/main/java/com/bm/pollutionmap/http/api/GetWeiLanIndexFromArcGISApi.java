/*
 * Looks up the numeric value of an index map at one latitude and longitude, for a past frame or
 * for a forecast time. Every field is always sent, so a non-forecast call sends an empty time.
 * parseData wraps "V" together with the requested coordinates in an IndexValue, which lets callers
 * match each reply to the point they asked about.
 */
package com.bm.pollutionmap.http.api;

import org.json.JSONObject;

import java.util.LinkedHashMap;

/** The value ("V") of an index image at a point, for a frame (date, isnew) or a forecast time. */
public class GetWeiLanIndexFromArcGISApi extends BaseApi<GetWeiLanIndexFromArcGISApi.IndexValue> {

    private final boolean forecast;
    private final String indexName;
    private final String date;
    private final String time;
    private final String isNew;
    private final double latitude;
    private final double longitude;

    public GetWeiLanIndexFromArcGISApi(String indexName, String date, String isNew, double latitude, double longitude) {
        // This is the non-forecast form: forecast is false and time is "".
        this(false, indexName, date, "", isNew, latitude, longitude);
    }

    public GetWeiLanIndexFromArcGISApi(boolean forecast, String indexName, String date, String time, String isNew,
                                       double latitude, double longitude) {
        super("GetWeiLanIndexFromArcGIS");
        this.forecast = forecast;
        this.indexName = indexName;
        this.date = date;
        this.time = time;
        this.isNew = isNew;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("indexname", indexName);
        map.put("date", date);
        map.put("time", time);
        map.put("isnew", isNew);
        map.put("isforcast", forecast ? "1" : "0");
        // String.valueOf on a double gives text such as "31.23" for 31.23, and scientific form
        // such as "1.0E-4" for values below 0.001.
        map.put("lat", String.valueOf(latitude));
        map.put("lng", String.valueOf(longitude));
        return map;
    }

    @Override
    public IndexValue parseData(String data) {
        IndexValue value = new IndexValue();
        JSONObject object = toObject(data);
        // If the reply does not yield an object, value stays null. If "V" is absent or not
        // numeric, optDouble gives NaN, so callers must check for both null and NaN.
        value.value = object == null ? null : object.optDouble("V");
        value.latitude = latitude;
        value.longitude = longitude;
        return value;
    }

    public static class IndexValue {
        public double latitude;
        public double longitude;
        public Double value;
    }
}
