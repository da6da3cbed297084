/*
 * Immutable holder for one pollutant cell of the home air card. All five values are set once in
 * the constructor and only read afterwards.
 */
package com.bm.pollutionmap.activity.home.adapter;

/**
 * One pollutant cell of the home air card: value, unit, short type (PM2.5, O₃ ..), full name and
 * the encyclopedia id of the pollutant.
 */
public class HomeAqi {

    /**
     * Values are kept as the strings received, so nothing here parses numbers or converts units.
     */
    private final String apiValue;
    private final String apiUnit;
    private final String aqiType;
    private final String aqiName;
    private final String type;

    public HomeAqi(String apiValue, String apiUnit, String aqiType, String aqiName, String type) {
        this.apiValue = apiValue;
        this.apiUnit = apiUnit;
        this.aqiType = aqiType;
        this.aqiName = aqiName;
        this.type = type;
    }

    public String getApiValue() {
        return apiValue;
    }

    public String getApiUnit() {
        return apiUnit;
    }

    public String getAqiType() {
        return aqiType;
    }

    public String getAqiName() {
        return aqiName;
    }

    public String getType() {
        return type;
    }
}
