/*
 * Declares the set of hooks a home-screen weather controller can receive on top of
 * IAreaController: weather, AQI, five-day weather, warnings, sort order, air alerts, ads, water
 * info, tips and a privacy statement. Every body is empty, so a subclass overrides only the hooks
 * it needs, and calls to the others do nothing.
 */
package com.bm.pollutionmap.activity.home.weather;

import android.content.Context;
import android.view.View;

import com.bm.pollutionmap.activity.IAreaController;
import com.bm.pollutionmap.bean.AdsBean;
import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.ForecastBean;
import com.bm.pollutionmap.bean.WeatherBean;
import com.bm.pollutionmap.bean.WeatherWarning;
import com.bm.pollutionmap.http.ApiAirUtils;

import java.util.List;

public abstract class HomeWeatherController1 extends IAreaController {


    public HomeWeatherController1(Context context) {
        super(context);
    }

    public void setWeather(WeatherBean weatherBean) {
    }

    public void setAQI(AirBean aqiBean) {
    }

    public void setAQI(AirBean aqiBean, boolean forecast) {

    }

    public void set5DayWeather(List<WeatherBean> datas) {

    }

    public void setWarningData(List<WeatherWarning> datas) {

    }

    public void setSort(int sort) {

    }

    public void setAirAlertVisible(boolean hasData, View.OnClickListener listener) {

    }

    public void setHomeAds(AdsBean bean) {

    }

    /**
     * Overloaded with the ForecastBean version below; Java chooses between them by the argument's
     * static type, and a bare null literal would fail to compile as ambiguous.
     */
    public void showAirAlertData(final String forecastBean) {

    }


    public void getWaterInfo(ApiAirUtils.InfoBean bean) {

    }

    public void showAirAlertData(final ForecastBean forecastBean) {

    }

    public void setWeather_tips(String json_weather_tip) {

    }

    public void setPrivacy_Statement() {

    }

    public void setSCYQ(AdsBean adsBean) {

    }
}
