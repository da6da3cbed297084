/*
 * Holds one hour of chart data. Today24HourView reads icon, temperature, tempStamp and weather,
 * stores the computed curve position in tempPoint and may set icon to -1. It never reads the
 * remaining fields.
 */
package com.galbenia.activity.widget.weather;

import android.graphics.Point;

/**
 *
 * @Description: 24小时天气详情-天气折线图实体类
 */
public class WeatherHoursModel {
    /**
     * Drawable resource id passed to ContextCompat.getDrawable by the chart; -1 means the same
     * icon as the previous kept hour.
     */
    private int icon;
    private int temperature;
    /**
     * Formatted by TimeUtils.getDateHHmm for the hour labels and the tooltip.
     */
    private long tempStamp;
    private String weather;
    /**
     * Null until setHourItems computes it; the chart reads it without a null check while drawing.
     */
    private Point tempPoint;
    private String hourText;
    private int aqiLevel;
    private int windLevel;
    private String dayTime;
    private String weatherCode;

    public String getHourText() {
        return hourText;
    }

    public void setHourText(String hourText) {
        this.hourText = hourText;
    }

    public int getAqiLevel() {
        return aqiLevel;
    }

    public void setAqiLevel(int aqiLevel) {
        this.aqiLevel = aqiLevel;
    }

    public int getWindLevel() {
        return windLevel;
    }

    public void setWindLevel(int windLevel) {
        this.windLevel = windLevel;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public long getTempStamp() {
        return tempStamp;
    }

    public void setTempStamp(long tempStamp) {
        this.tempStamp = tempStamp;
    }

    public Point getTempPoint() {
        return tempPoint;
    }

    public void setTempPoint(Point tempPoint) {
        this.tempPoint = tempPoint;
    }

    public String getWeatherCode() {
        return weatherCode;
    }

    public void setWeatherCode(String weatherCode) {
        this.weatherCode = weatherCode;
    }

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }
}
