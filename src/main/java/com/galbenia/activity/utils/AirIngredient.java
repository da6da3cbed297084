/*
 * Constants pairing each air-quality field key with a display label; the labels carry units, mg/m3
 * for CO and ug/m3 for the other pollutants.
 */
package com.galbenia.activity.utils;

public class AirIngredient {
    /**
     * aqi
     */
    public static final String AQI="aqi";
    /**
     * o3
     */
    public static final String O3="o3";
    /**
     * co
     */
    public static final String CO="co";
    /**
     * no2
     */
    public static final String NO2="no2";
    /**
     * pm2.5
     */
    public static final String PM2_5="pm2_5";

    /**
     *  pm10
     */
    public  final static String PM10="pm10";

    /**
     * so2
     */
    public final static String SO2="so2";

    /**
     * Display counterparts of the keys above; note PM2.5 uses a dot here but an underscore in its
     * key.
     */
    public final static String AQI_Text="AQI";

    public final static String O3_Text="O3(ug/m3)";

    public final static String CO_Text="CO(mg/m3)";

    public final static String NO2_Text="NO2(ug/m3)";

    public final static String PM2_5_Text="PM2.5(ug/m3)";

    public final static String PM10_Text="PM10(ug/m3)";

    public final static String SO2_Text="SO2(ug/m3)";

}
