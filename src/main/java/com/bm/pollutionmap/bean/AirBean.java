/*
 * Holds one set of air-quality readings as strings and maps a reading onto an AirLevel. The
 * readings are the AQI, pollutant concentrations, the major pollutant, level texts, and forecast
 * and haze fields. The findAItem overloads form a chain. The no-argument form parses AQI, and the
 * String form picks the field named by an AirIndex.AirIndexName key. Both end in the static
 * findAItem(indexName, value), which scans that index's AirIndex bands. Values stay as text until
 * a level or getAQIValue is requested, so parse errors surface only at those calls.
 */
package com.bm.pollutionmap.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 年/督查 环境质量
 */
public class AirBean implements Serializable {


    private static final long serialVersionUID = 1L;

    private String pm2_5;
    private String pm10;
    private String so2;
    private String no2;
    private String co;
    private String o3_8h;
    private String o3Value;
    private String AQI;
    private String MajorPollutant;
    /**
     * Starts as "0" rather than null, so a bean the server never filled still reads as not
     * exceeded.
     */
    private String overproof = "0";// 是否超标: 0 没超过 1 超过
    private String ForecastLevel;// 空气质量预报
    private String HazeLevel;// 轻度以上霾等级

    private String Name;
    private String Level;
    private String LevelName;
    private String LevelMsg;
    private String YesterdayAQI;
    private String MouthAvgAQI;
    private String Monitoringpointid;
    private String publishTime;

    public String getMajorPollutant() {
        return MajorPollutant;
    }

    public void setMajorPollutant(String majorPollutant) {
        MajorPollutant = majorPollutant;
    }

    /**
     * Reads o3Value, not o3_8h. The INDEX_O3 and INDEX_O3_8H keys map to these two separate
     * fields.
     */
    public String getO3() {
        return o3Value;
    }

    public void setO3(String o3) {
        o3Value = o3;
    }

    public String getPm2_5() {
        return pm2_5;
    }

    public String getYesterdayAQI() {
        return YesterdayAQI;
    }

    public void setYesterdayAQI(String yesterdayAQI) {
        YesterdayAQI = yesterdayAQI;
    }

    public void setPm2_5(String pm2_5) {
        this.pm2_5 = pm2_5;
    }

    public String getPm10() {
        return pm10;
    }

    public void setPm10(String pm10) {
        this.pm10 = pm10;
    }

    public String getSo2() {
        return so2;
    }

    public void setSo2(String so2) {
        this.so2 = so2;
    }

    public String getNo2() {
        return no2;
    }

    public void setNo2(String no2) {
        this.no2 = no2;
    }

    public String getCo() {
        return co;
    }

    public void setCo(String co) {
        this.co = co;
    }

    public String getO3_8h() {
        return o3_8h;
    }

    public void setO3_8h(String o3_8h) {
        this.o3_8h = o3_8h;
    }

    public String getAQI() {
        return AQI;
    }

    /**
     * Truncates toward zero, so "72.6" gives 72. AQI must hold numeric text, since
     * Double.parseDouble throws on null or non-numeric input.
     */
    public int getAQIValue() {
        return (int)Double.parseDouble(AQI);
    }

    public void setAQI(String aqi) {
        AQI = aqi;
    }

    public String getOverproof() {
        return overproof;
    }

    public void setOverproof(String overproof) {
        this.overproof = overproof;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }


    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String levelName) {
        LevelName = levelName;
    }

    public String getLevelMsg() {
        return LevelMsg;
    }

    public void setLevelMsg(String levelMsg) {
        LevelMsg = levelMsg;
    }

    public String getMouthAvgAQI() {
        return MouthAvgAQI;
    }

    public void setMouthAvgAQI(String mouthAvgAQI) {
        MouthAvgAQI = mouthAvgAQI;
    }

    public String getMonitoringpointid() {
        return Monitoringpointid;
    }

    public void setMonitoringpointid(String monitoringpointid) {
        Monitoringpointid = monitoringpointid;
    }

    private int Id;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }


    public String getForecastLevel() {
        return ForecastLevel;
    }

    public void setForecastLevel(String forecastLevel) {
        ForecastLevel = forecastLevel;
    }

    public String getHazeLevel() {
        return HazeLevel;
    }

    public void setHazeLevel(String hazeLevel) {
        HazeLevel = hazeLevel;
    }

    /**
     * A null or empty AQI counts as 0 and so yields YOU. An integer string parses directly;
     * otherwise the value is parsed as a double and truncated. For example, "85.4" becomes 85,
     * which lies in (50, 100] and gives LIANG.
     */
    public AirLevel findAItem() {
        int aqi = 0;
        if (!TextUtils.isEmpty(AQI)) {
            try {
                aqi = Integer.parseInt(AQI);
            } catch (NumberFormatException e) {
                // Non-numeric text still throws NumberFormatException here, because this second
                // parse sits outside the try block.
                aqi = (int)Double.parseDouble(AQI);
            }
        }
        return findAItem(aqi);
    }

    /**
     * Classifies a bare AQI number against the AQI bands, with no bean needed.
     */
    public static AirLevel findAItem(int aqi) {
        return findAItem(AirIndex.AirIndexName.INDEX_AQI, aqi);
    }

    /**
     * An INDEX_AQI key reuses the integer-first AQI parse above. Any other key reads its matching
     * field. A key that matches no field keeps "0", and an empty field also becomes 0; both end as
     * YOU. For example, PM2_5 "75" lies in (60, 115] and returns QING_WURAN.
     */
    public AirLevel findAItem(String indexName) {
        if (AirIndex.AirIndexName.INDEX_AQI.equals(indexName)) {
            return findAItem();
        }
        String str = "0";
        if (AirIndex.AirIndexName.INDEX_CO.equals(indexName)) {
            str = getCo();
        } else if (AirIndex.AirIndexName.INDEX_NO2.equals(indexName)) {
            str = getNo2();
        } else if (AirIndex.AirIndexName.INDEX_O3.equals(indexName)) {
            str = getO3();
        } else if (AirIndex.AirIndexName.INDEX_O3_8H.equals(indexName)) {
            str = getO3_8h();
        } else if (AirIndex.AirIndexName.INDEX_PM10.equals(indexName)) {
            str = getPm10();
        } else if (AirIndex.AirIndexName.INDEX_PM2_5.equals(indexName)) {
            str = getPm2_5();
        } else if (AirIndex.AirIndexName.INDEX_SO2.equals(indexName)) {
            str = getSo2();
        }
        return findAItem(indexName, TextUtils.isEmpty(str) ? 0 : Double.parseDouble(str));
    }

    /**
     * A value of exactly 0 returns YOU before any band lookup, and so does an unknown index name.
     * Otherwise bands are tried in valuesList order, with start exclusive and end inclusive, and
     * the first match wins. So 50 on the AQI scale is YOU and 50.5 is LIANG. A value that no band
     * contains ends as BAOBIAO.
     */
    public static AirLevel findAItem(String indexName, double value) {
        if (value == 0) {
            return AirLevel.YOU;
        }
        AirIndex ac = null;
        if (AirIndex.AirIndexName.INDEX_AQI.equals(indexName)) {
            ac = AirIndex.AQI;
        } else if (AirIndex.AirIndexName.INDEX_CO.equals(indexName)) {
            ac = AirIndex.CO;
        } else if (AirIndex.AirIndexName.INDEX_NO2.equals(indexName)) {
            ac = AirIndex.NO2;
        } else if (AirIndex.AirIndexName.INDEX_O3.equals(indexName)) {
            ac = AirIndex.O3;
        } else if (AirIndex.AirIndexName.INDEX_O3_8H.equals(indexName)) {
            ac = AirIndex.O3_8H;
        } else if (AirIndex.AirIndexName.INDEX_PM10.equals(indexName)) {
            ac = AirIndex.PM10;
        } else if (AirIndex.AirIndexName.INDEX_PM2_5.equals(indexName)) {
            ac = AirIndex.PM2_5;
        } else if (AirIndex.AirIndexName.INDEX_SO2.equals(indexName)) {
            ac = AirIndex.SO2;
        } else {
            return AirLevel.YOU;
        }
        List<AirIndexValues> list = ac.valuesList();
        for (AirIndexValues item : list) {
            if (value > item.start && value <= item.end) {
                return item.level;
            }
        }
        return AirLevel.BAOBIAO;
    }

    @Override
    public String toString() {
        return "name = " + getName() + ", aqi = " + getAQI();
    }

    /**
     * Every AirLevel from best to worst, in declaration order. It is a public static array, so any
     * change to it is seen everywhere.
     */
    public static AirLevel[] sItems = {
            AirLevel.YOU, AirLevel.LIANG, AirLevel.QING_WURAN, AirLevel.ZHONG_WURAN,
            AirLevel.ZHONGDU_WURAN, AirLevel.YANZHONG_WURAN, AirLevel.BAOBIAO};
}
