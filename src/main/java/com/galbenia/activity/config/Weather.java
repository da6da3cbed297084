/*
 * Holds three relative weather endpoint paths as slash-prefixed constants, which callers join to a
 * base address.
 */
package com.galbenia.activity.config;

public final class Weather {
    public static final Weather INSTANCE = new Weather();
    public static final int $stable = 0;

    public static final String GetWeather_Forcast_16day_J_World_V5_0 = "/GetWeather_Forcast_16day_J_World_V5_0";
    public static final String GetWeatherInfoByCityid = "/GetWeatherInfoByCityid";
    public static final String GetWeather_Forcast_Hour = "/GetWeather_Forcast_Hour";

    private Weather() { }
}
