/*
 * Fetches a multi-day forecast for a city and turns each row of the "list" array into a
 * WeatherBean. It sends the city id as CityId and the caller's mid as Jid. Day and night weather
 * codes from the server are translated through weatherStateMapping into the app's own codes. Those
 * codes are then matched against WeatherBean.WState values to set the state enums. isSuccess is
 * overridden so success is judged from the IsSuccess field of the raw response.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.WeatherBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetWeather16JDayByCityIdApi extends BaseApi<List<WeatherBean>> {

    /**
     * Lookup from server weather code to app weather code. It is filled once in the static block
     * and only read afterwards. Several server codes collapse onto one app code: 0 to 3 and 99 all
     * give 0, and 4 to 8 give 1. parseData keeps codes that are not in the table unchanged.
     */
    static final HashMap<String, String> weatherStateMapping = new HashMap<>();
    static {
        weatherStateMapping.put("0", "0");
        weatherStateMapping.put("1", "0");
        weatherStateMapping.put("2", "0");
        weatherStateMapping.put("3", "0");
        weatherStateMapping.put("4", "1");
        weatherStateMapping.put("5", "1");
        weatherStateMapping.put("6", "1");
        weatherStateMapping.put("7", "1");
        weatherStateMapping.put("8", "1");
        weatherStateMapping.put("9", "2");
        weatherStateMapping.put("10", "3");
        weatherStateMapping.put("11", "4");
        weatherStateMapping.put("12", "5");
        weatherStateMapping.put("13", "7");
        weatherStateMapping.put("14", "8");
        weatherStateMapping.put("15", "9");
        weatherStateMapping.put("16", "10");
        weatherStateMapping.put("17", "11");
        weatherStateMapping.put("18", "12");
        weatherStateMapping.put("19", "19");
        weatherStateMapping.put("20", "6");
        weatherStateMapping.put("21", "13");
        weatherStateMapping.put("22", "14");
        weatherStateMapping.put("23", "15");
        weatherStateMapping.put("24", "16");
        weatherStateMapping.put("25", "17");
        weatherStateMapping.put("26", "29");
        weatherStateMapping.put("27", "30");
        weatherStateMapping.put("28", "20");
        weatherStateMapping.put("29", "31");
        weatherStateMapping.put("30", "18");
        weatherStateMapping.put("31", "53");
        weatherStateMapping.put("32", "60");
        weatherStateMapping.put("33", "61");
        weatherStateMapping.put("34", "62");
        weatherStateMapping.put("35", "63");
        weatherStateMapping.put("36", "64");
        weatherStateMapping.put("37", "65");
        weatherStateMapping.put("38", "66");
        weatherStateMapping.put("99", "0");
    }

    String cityId;
    String mid;

    public GetWeather16JDayByCityIdApi(String cityId, String mid) {
        super("UjJWMFZSMlYwVjJWaGRHaGxjbDlHYjNKallYTjBYekUyWkdGNVgwcGZWMjl5YkdSZlZqUmZNQQo");
        this.cityId = cityId;
        this.mid = mid;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("CityId", cityId);
        map.put("Jid", mid);
        return map;
    }

    @Override
    public List<WeatherBean> parseData(String serverData) {
        Map<String, Object> map = jsonToMap(serverData);
        // The rows sit under "list" here, not "L". Each row must hold at least 17 strings, since
        // indexes 0 to 16 are read.
        List<List<String>> weatherLists = (List<List<String>>) map.get("list");
        List<WeatherBean> list = new ArrayList<>();
        for (List<String> weatherList : weatherLists) {
            WeatherBean bean = new WeatherBean();
            // The row carries no city id, so the request's own cityId is copied onto every bean.
            bean.cityId = this.cityId;
            bean.week = weatherList.get(0);
            bean.time = weatherList.get(1);
            bean.topTemp = weatherList.get(2);
            bean.dayNum = weatherList.get(3);   //白天实况天气编号
            // For example, a day code of "13" becomes "7", while an unmapped "40" falls through
            // and stays "40".
            String wState = weatherStateMapping.get(bean.dayNum);
            bean.weatherNum = wState != null ? wState : bean.dayNum;
            bean.bottomTemp = weatherList.get(4);
            bean.nightNum = weatherList.get(5);  //晚上实况天气编号
            wState = weatherStateMapping.get(bean.nightNum);
            bean.weatherNightNum = wState != null ? wState : bean.nightNum;
            bean.wind = weatherList.get(6);
            bean.windspeed = weatherList.get(7);
            bean.nightWind = weatherList.get(8);
            bean.nightWindspeed = weatherList.get(9);
            bean.aqiLevel = weatherList.get(10); //空气质量等级
            bean.aqiValue = weatherList.get(11); //空气质量
            bean.aqiLowerLevel = weatherList.get(12);
            bean.aqiHighLevel = weatherList.get(13);
            bean.aqiLowerValue = weatherList.get(14);
            bean.aqiHighValue = weatherList.get(15);
            bean.pollutant = weatherList.get(16);

            // The mapped code must be numeric, or Integer.parseInt throws NumberFormatException.
            // The first WState whose value() equals it is taken.
            WeatherBean.WState[] states = WeatherBean.WState.values();
            int wnum = Integer.parseInt(bean.weatherNum);
            for (WeatherBean.WState state : states) {
                if (state.value() == wnum) {
                    bean.weatherState = state;
                    break;
                }
            }
            // An unmatched day code falls back to QING, so weatherState is never null past this
            // point.
            if (bean.weatherState == null)
                bean.weatherState = WeatherBean.WState.QING;

            // The night lookup has no fallback, so weatherNightState stays null when no WState
            // value matches.
            int wnightnum = Integer.parseInt(bean.weatherNightNum);
            for (WeatherBean.WState state : states) {
                if (state.value() == wnightnum) {
                    bean.weatherNightState = state;
                    break;
                }
            }
            list.add(bean);
        }

        return list;
    }

    @Override
    public boolean isSuccess(String content) {
        try {
            JSONObject jObject = new JSONObject(content);
            return jObject.optInt("IsSuccess") != 0;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }
}
