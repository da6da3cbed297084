/*
 * Wraps four remote city lookups, each built as an anonymous BaseApi subclass that adds its own
 * request parameters to the inherited ones and turns the response text into app beans in
 * parseData. Monitoring-point and keyword lookups read positional string lists into CityBean
 * lists. The location lookup returns one CityBean, and the area lookup returns a bare area id
 * string. Each public method attaches the caller's callback and starts the request itself, so
 * callers only pass arguments and a callback. The methods at the end are alternate entry names
 * that forward to these four.
 */
package com.bm.pollutionmap.http;

import android.text.TextUtils;

import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.WeatherBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.api.BaseApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static entry points only; the class is abstract and holds no state, so each call builds and
 * fires its own request object.
 */
public abstract class ApiSpaceUtils {
    /**
     * Returns, through the callback, the city list tied to a monitoring point id; the home page
     * passes 0.
     */
    public static void getMonitoringPoints(final int monitoringPointId, BaseApi.INetCallback callback) {
        BaseApi api = new BaseApi("UjJWMFJSMlYwUjFwRGFYUjVYMWR2Y214a1gxWTBYekEK") {
            @Override
            public LinkedHashMap getParams() {
                // The inherited parameters come first and the point id is appended, keeping the
                // map's insertion order.
                LinkedHashMap map = super.getParams();
                map.put("monitoringpointid", String.valueOf(monitoringPointId));
                return map;
            }

            @Override
            public List parseData(String result) {
                Map map = jsonToMap(result);
                List<CityBean> list = new ArrayList<>();
                // Each element under "L" is a positional list of strings; toCityBean returns null
                // only for a null element, which is then skipped.
                for (Object o : (List) map.get("L")) {
                    CityBean cityBean = toCityBean((List) o);
                    if (cityBean != null) {
                        list.add(cityBean);
                    }
                }
                return list;
            }

            // Position fixes meaning: 0 group id, 1 name, 2 focus flag, 3 level, 4 AQI, 5 weather
            // name, 6 and 7 high and low temperature, 8 and 9 latitude and longitude, 10 city id,
            // 12 icon. Index 11 is not read.
            public CityBean toCityBean(List<String> list) {
                if (list == null) {
                    return null;
                }
                CityBean cityBean = new CityBean();
                cityBean.setGroupId(list.size() > 0 ? list.get(0) : null);
                cityBean.setCityName(list.size() > 1 ? list.get(1) : null);
                cityBean.setIsFocus(list.size() > 2 ? list.get(2) : null);

                // The air and weather beans are always created, so callers get non-null sub-beans
                // even when the list is short and the values stay null.
                cityBean.aqi = new AirBean();
                cityBean.aqi.setLevel(list.size() > 3 ? list.get(3) : null);
                cityBean.aqi.setAQI(list.size() > 4 ? list.get(4) : null);

                cityBean.weatherBean = new WeatherBean();
                String weatherStr = list.size() > 5 ? list.get(5) : null;
                // The weather text is matched against each WState name, and the first match sets
                // both the state and its numeric code; an unknown name leaves both unset.
                if (!TextUtils.isEmpty(weatherStr)) {
                    for (WeatherBean.WState e : WeatherBean.WState.values()) {
                        if (e.getName().equals(weatherStr)) {
                            cityBean.weatherBean.weatherState = e;
                            cityBean.weatherBean.setWeatherCode(String.valueOf(e.value()));
                            break;
                        }
                    }
                }
                cityBean.weatherBean.topTemp = list.size() > 6 ? list.get(6) : null;
                cityBean.weatherBean.bottomTemp = list.size() > 7 ? list.get(7) : null;
                // Coordinates are set only when non-empty, so an empty string keeps the bean's
                // default; a non-numeric value makes parseDouble throw NumberFormatException.
                if (!TextUtils.isEmpty(list.get(8))) {
                    double latitude = Double.parseDouble(list.get(8));
                    cityBean.setLatitude(latitude);
                }
                if (!TextUtils.isEmpty(list.get(9))) {
                    double longitude = Double.parseDouble(list.get(9));
                    cityBean.setLongitude(longitude);
                }
                cityBean.setCityId(list.size() > 10 ? list.get(10) : null);
                cityBean.setAllIcon(list.get(12));
                return cityBean;
            }
        };
        api.setCallback(callback);
        api.request();
    }

    /**
     * Keyword search for cities; the response rows use a different column layout from the
     * monitoring-point rows.
     */
    public static void searchCities(final String keyword, BaseApi.INetCallback callback) {
        BaseApi api = new BaseApi("UjJWMFVSMlYwVTNCaFkyVkJibVJCY21WaFgxZHZjbXhrWDFZMFh6QQo") {
            @Override
            public LinkedHashMap getParams() {
                LinkedHashMap map = super.getParams();
                map.put("keyword", keyword);
                return map;
            }

            @Override
            public List parseData(String result) {
                Map map = jsonToMap(result);
                List list = (List) map.get("List");
                List<CityBean> list1 = new ArrayList<>();
                // Row layout is 0 group id, 1 name, 2 latitude, 3 longitude, 4 city id; each cell
                // is cast to String, so a non-string cell throws ClassCastException.
                for (Object o : list) {
                    List list_item = (List) o;
                    CityBean p = new CityBean();
                    p.setGroupId((String) list_item.get(0));
                    p.setCityId((String) list_item.get(4));
                    p.setCityName((String) list_item.get(1));
                    if (!TextUtils.isEmpty((CharSequence) list_item.get(2))) {
                        double latitude = Double.parseDouble((String) list_item.get(2));
                        p.setLatitude(latitude);
                    }
                    if (!TextUtils.isEmpty((CharSequence) list_item.get(3))) {
                        double longitude = Double.parseDouble((String) list_item.get(3));
                        p.setLongitude(longitude);
                    }
                    list1.add(p);
                }
                return list1;
            }
        };
        api.setCallback(callback);
        api.request();
    }

    /**
     * Resolves a place name, with an optional country and coordinates, to one city record
     * delivered through the callback.
     */
    public static void getCityByLocation(final String cityName, final String countryName, final double latitude, final double longitude, BaseApi.INetCallback callback) {
        BaseApi api = new BaseApi("UjJWMFFSMlYwUTJsMGVVbGtRbmxEYVhSNVRtRnRaVU52ZFc1MGNubE9ZVzFsUVc1a1RHRjBURzVu\n    WDFZMFh6QQo") {
            @Override
            public LinkedHashMap getParams() {
                LinkedHashMap map = super.getParams();
                map.put("cityname", cityName);
                map.put("countryname", countryName);
                // Zero means no coordinate, so it is sent as an empty string rather than "0.0";
                // for example latitude 0 and longitude 116.4 send lat "" and lng "116.4".
                map.put("lat", latitude == 0 ? "" : String.valueOf(latitude));
                map.put("lng", longitude == 0 ? "" : String.valueOf(longitude));
                return map;
            }

            @Override
            public CityBean parseData(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    CityBean p = new CityBean();
                    String id = obj.optString("CityId");
                    // Ensure a non-empty city id carries a leading "-"
                    if (!TextUtils.isEmpty(id) && !id.contains("-")) {
                        // For example "101" becomes "-101", while "-101" and any id already
                        // containing "-" elsewhere, such as "1-2", stay as they are.
                        id = "-" + id;
                    }
                    p.setCityId(id);
                    p.setCityName(obj.optString("CityName"));
                    // optDouble yields NaN when the key is missing or not numeric, so callers may
                    // see NaN coordinates.
                    p.setLatitude(obj.optDouble("Lat"));
                    p.setLongitude(obj.optDouble("Lng"));
                    return p;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        };
        api.setCallback(callback);
        api.request();
    }

    /**
     * Looks up the area id for a city id and area name.
     */
    public static void getAreaId(final String cityid, final String name, BaseApi.INetCallback callback) {
        BaseApi api = new BaseApi("UjJWMFVSMlYwVTNCaFkyVmZRWEpsWVY5Q2VVTnBkSGxKWkVGdVpFNWhiV1UK") {
            @Override
            public LinkedHashMap getParams() {
                LinkedHashMap map = super.getParams();
                map.put("cityid", cityid);
                map.put("name", name);
                return map;
            }

            @Override
            public String parseData(String result) {
                // The result is "" both when parsing fails and, through optString, when "AreaId"
                // is absent, so callers cannot tell the two apart.
                String areaid = "";
                try {
                    JSONObject obj = new JSONObject(result);
                    areaid = obj.optString("AreaId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return areaid;
            }
        };
        api.setCallback(callback);
        api.request();
    }

    // ---- names the screens use for the calls above ----

    public static void getGZCity(int monitoringPointId, BaseApi.INetCallback callback) {
        // Same request as getFocusCityList; both forward the id unchanged.
        getMonitoringPoints(monitoringPointId, callback);
    }

    public static void getFocusCityList(int monitoringPointId, BaseApi.INetCallback callback) {
        getMonitoringPoints(monitoringPointId, callback);
    }

    /** The followed cities of the home page (no local monitoring point). */
    public static void getGZCity_Home(BaseApi.INetCallback callback) {
        // Passes 0 as the point id to ask for the followed cities without a local point.
        getMonitoringPoints(0, callback);
    }

    public static void searchCity(String keyword, BaseApi.INetCallback callback) {
        searchCities(keyword, callback);
    }

    /**
     * Same keyword search as searchCity, under another name.
     */
    public static void getSpaceAndAreaV40(String keyword, BaseApi.INetCallback callback) {
        searchCities(keyword, callback);
    }

    /** The app's city for a located Chinese city name. */
    public static void GetCityIdBySpaceNameLatLng_V(String cityName, double latitude, double longitude, BaseApi.INetCallback callback) {
        // Sends an empty country name, so only the city name and coordinates identify the place.
        getCityByLocation(cityName, "", latitude, longitude, callback);
    }

    public static void getCityInfoByCityName(String cityName, String countryName, double latitude, double longitude,
                                             BaseApi.INetCallback callback) {
        getCityByLocation(cityName, countryName, latitude, longitude, callback);
    }

    /**
     * Forwards to getAreaId, so the callback receives the area id string, or "" on failure.
     */
    public static void GetDistrictIdByCityIdAndName(String cityId, String name, BaseApi.INetCallback callback) {
        getAreaId(cityId, name, callback);
    }
}
