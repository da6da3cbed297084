/*
 * Requests hourly weather for one city and turns each row of the reply's "list" array into a
 * TempBean. Each row is a positional string list: time, weather text, integer temperature, wind
 * speed and wind direction.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.TempBean;
import com.bm.pollutionmap.bean.WeatherBean;
import com.bm.pollutionmap.util.Tools;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GetWeather24ByCityIdApi extends BaseApi<List<TempBean>> {
    String cityId;

    public GetWeather24ByCityIdApi(String cityId) {
        super("UjJWMFZSMlYwVjJWaGRHaGxjbDlHYjNKallYTjBYekkwYUEK");
        this.cityId = cityId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> requestMap = super.getRequestParams();
        requestMap.put("Cityid", cityId);
        return requestMap;
    }

    @Override
    public List<TempBean> parseData(String res) {
        Map<String, Object> map = jsonToMap(res);
        List<TempBean> list = new ArrayList<>();
        // Null or empty rows are skipped; any other row must hold at least five entries and a
        // whole-number temperature, or get and parseInt throw.
        List<List<String>> lists = (List<List<String>>) map.get("list");
        for (List<String> s : lists) {
            if (s == null || s.isEmpty()) {
                continue;
            }
            TempBean tempBean = new TempBean();
            tempBean.cityId = cityId;
            tempBean.timeString = s.get(0);
            tempBean.time = Tools.format24Time(s.get(0));
            tempBean.weather = s.get(1);
            tempBean.temp = Integer.parseInt(s.get(2));
            tempBean.windSpeed = s.get(3);
            tempBean.windDirect = s.get(4);
            // The weather text is compared with each state's name and then with its localized
            // resource string; the first state matching either wins, and if none matches,
            // weatherState is left unset.
            WeatherBean.WState[] wStates = WeatherBean.WState.values();
            for (WeatherBean.WState w : wStates) {
                if (w.getName().equals(tempBean.weather)) {
                    tempBean.weatherState = w;
                    break;
                }
                if (App.getInstance().getString(w.getResId()).equals(tempBean.weather)) {
                    tempBean.weatherState = w;
                    break;
                }
            }
            list.add(tempBean);
        }
        return list;
    }
}
