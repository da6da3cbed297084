/*
 * Groups weather readings for one city and time in public mutable fields, alongside an android
 * Point and Rect that hold screen geometry; callers read and write all of them directly.
 */
package com.bm.pollutionmap.bean;

import android.graphics.Point;
import android.graphics.Rect;

public class TempBean {
    public String cityId;
    public String timeString;
    public long time;
    public String weather;
    public WeatherBean.WState weatherState;
    public float temp;
    public String windSpeed;
    public String windDirect;
    public String aqiValue;
    public String aqiLevel;
    public String weatherCode;
    public String timezone;
    public Point tempPoint;
    public Rect windyBoxRect;
}
