/*
 * Defines seven value bands for the AQI and for each pollutant, each band mapping to one AirLevel
 * from YOU up to BAOBIAO. Every constant passes its AirIndexValues to the constructor. It exposes
 * them both as named fields and, through valuesList, as the ordered list that AirBean.findAItem
 * scans. AirIndexName holds the string keys used to pick a constant and to tag each band.
 */
package com.bm.pollutionmap.bean;

import java.util.ArrayList;
import java.util.List;

public enum AirIndex {

    /**
     * Adjacent bands share endpoints because AirBean tests start exclusive and end inclusive: 300
     * is ZHONGDU_WURAN and 301 is YANZHONG_WURAN. A value between 499 and 500 matches no band, so
     * the caller falls back to BAOBIAO.
     */
    AQI(new AirIndexValues(AirIndexName.INDEX_AQI, 0, 50, AirLevel.YOU),
            new AirIndexValues(AirIndexName.INDEX_AQI, 50, 100, AirLevel.LIANG),
            new AirIndexValues(AirIndexName.INDEX_AQI, 100, 150, AirLevel.QING_WURAN),
            new AirIndexValues(AirIndexName.INDEX_AQI, 150, 200, AirLevel.ZHONG_WURAN),
            new AirIndexValues(AirIndexName.INDEX_AQI, 200, 300, AirLevel.ZHONGDU_WURAN),
            new AirIndexValues(AirIndexName.INDEX_AQI, 300, 499, AirLevel.YANZHONG_WURAN),
            new AirIndexValues(AirIndexName.INDEX_AQI, 500, 100000, AirLevel.BAOBIAO)),

    /**
     * Example: 35 falls in the first band (YOU) and 35.1 in the second (LIANG).
     */
    PM2_5(new AirIndexValues(AirIndexName.INDEX_PM2_5, 0, 35, AirLevel.YOU),
            new AirIndexValues(AirIndexName.INDEX_PM2_5, 35, 60, AirLevel.LIANG),
            new AirIndexValues(AirIndexName.INDEX_PM2_5, 60, 115, AirLevel.QING_WURAN),
            new AirIndexValues(AirIndexName.INDEX_PM2_5, 115, 150, AirLevel.ZHONG_WURAN),
            new AirIndexValues(AirIndexName.INDEX_PM2_5, 150, 250, AirLevel.ZHONGDU_WURAN),
            new AirIndexValues(AirIndexName.INDEX_PM2_5, 250, 499, AirLevel.YANZHONG_WURAN),
            new AirIndexValues(AirIndexName.INDEX_PM2_5, 500, 100000, AirLevel.BAOBIAO)),

    PM10(new AirIndexValues(AirIndexName.INDEX_PM10, 0, 50, AirLevel.YOU),
            new AirIndexValues(AirIndexName.INDEX_PM10, 50, 120, AirLevel.LIANG),
            new AirIndexValues(AirIndexName.INDEX_PM10, 120, 250, AirLevel.QING_WURAN),
            new AirIndexValues(AirIndexName.INDEX_PM10, 250, 350, AirLevel.ZHONG_WURAN),
            new AirIndexValues(AirIndexName.INDEX_PM10, 350, 420, AirLevel.ZHONGDU_WURAN),
            new AirIndexValues(AirIndexName.INDEX_PM10, 420, 599, AirLevel.YANZHONG_WURAN),
            new AirIndexValues(AirIndexName.INDEX_PM10, 600, 100000, AirLevel.BAOBIAO)),

    /**
     * O3 and O3_8H have separate band tables and separate AirBean fields, so the key matters. For
     * example, 180 is LIANG under O3 but QING_WURAN under O3_8H.
     */
    O3(new AirIndexValues(AirIndexName.INDEX_O3, 0, 160, AirLevel.YOU),
            new AirIndexValues(AirIndexName.INDEX_O3, 160, 200, AirLevel.LIANG),
            new AirIndexValues(AirIndexName.INDEX_O3, 200, 300, AirLevel.QING_WURAN),
            new AirIndexValues(AirIndexName.INDEX_O3, 300, 400, AirLevel.ZHONG_WURAN),
            new AirIndexValues(AirIndexName.INDEX_O3, 400, 800, AirLevel.ZHONGDU_WURAN),
            new AirIndexValues(AirIndexName.INDEX_O3, 800, 1199, AirLevel.YANZHONG_WURAN),
            new AirIndexValues(AirIndexName.INDEX_O3, 1200, 100000, AirLevel.BAOBIAO)),

    SO2(new AirIndexValues(AirIndexName.INDEX_SO2, 0, 150, AirLevel.YOU),
            new AirIndexValues(AirIndexName.INDEX_SO2, 150, 500, AirLevel.LIANG),
            new AirIndexValues(AirIndexName.INDEX_SO2, 500, 650, AirLevel.QING_WURAN),
            new AirIndexValues(AirIndexName.INDEX_SO2, 650, 800, AirLevel.ZHONG_WURAN),
            new AirIndexValues(AirIndexName.INDEX_SO2, 800, 1600, AirLevel.ZHONGDU_WURAN),
            new AirIndexValues(AirIndexName.INDEX_SO2, 1600, 2619, AirLevel.YANZHONG_WURAN),
            new AirIndexValues(AirIndexName.INDEX_SO2, 2620, 100000, AirLevel.BAOBIAO)),

    /**
     * CO bands use far smaller numbers than the others: 6 is LIANG here but YOU under any other
     * index.
     */
    CO(new AirIndexValues(AirIndexName.INDEX_CO, 0, 5, AirLevel.YOU),
            new AirIndexValues(AirIndexName.INDEX_CO, 5, 10, AirLevel.LIANG),
            new AirIndexValues(AirIndexName.INDEX_CO, 10, 35, AirLevel.QING_WURAN),
            new AirIndexValues(AirIndexName.INDEX_CO, 35, 60, AirLevel.ZHONG_WURAN),
            new AirIndexValues(AirIndexName.INDEX_CO, 60, 90, AirLevel.ZHONGDU_WURAN),
            new AirIndexValues(AirIndexName.INDEX_CO, 90, 150, AirLevel.YANZHONG_WURAN),
            new AirIndexValues(AirIndexName.INDEX_CO, 150, 100000, AirLevel.BAOBIAO)),

    NO2(new AirIndexValues(AirIndexName.INDEX_NO2, 0, 100, AirLevel.YOU),
            new AirIndexValues(AirIndexName.INDEX_NO2, 100, 200, AirLevel.LIANG),
            new AirIndexValues(AirIndexName.INDEX_NO2, 200, 700, AirLevel.QING_WURAN),
            new AirIndexValues(AirIndexName.INDEX_NO2, 700, 1200, AirLevel.ZHONG_WURAN),
            new AirIndexValues(AirIndexName.INDEX_NO2, 1200, 2340, AirLevel.ZHONGDU_WURAN),
            new AirIndexValues(AirIndexName.INDEX_NO2, 2340, 3839, AirLevel.YANZHONG_WURAN),
            new AirIndexValues(AirIndexName.INDEX_NO2, 3840, 100000, AirLevel.BAOBIAO)),

    O3_8H(new AirIndexValues(AirIndexName.INDEX_O3_8H, 0, 100, AirLevel.YOU),
            new AirIndexValues(AirIndexName.INDEX_O3_8H, 100, 160, AirLevel.LIANG),
            new AirIndexValues(AirIndexName.INDEX_O3_8H, 160, 215, AirLevel.QING_WURAN),
            new AirIndexValues(AirIndexName.INDEX_O3_8H, 215, 265, AirLevel.ZHONG_WURAN),
            new AirIndexValues(AirIndexName.INDEX_O3_8H, 265, 800, AirLevel.ZHONGDU_WURAN),
            new AirIndexValues(AirIndexName.INDEX_O3_8H, 800, 1200, AirLevel.YANZHONG_WURAN),
            new AirIndexValues(AirIndexName.INDEX_O3_8H, 1200, 100000, AirLevel.BAOBIAO));

    /**
     * Bands must be passed in ascending order, because this order becomes the valuesList order and
     * the first containing band wins.
     */
    AirIndex(AirIndexValues you, AirIndexValues liang, AirIndexValues qing, AirIndexValues zhong,
             AirIndexValues zhongdu, AirIndexValues yanzhong, AirIndexValues baobiao) {
        YOU = you;
        LIANG = liang;
        QING = qing;
        ZHONG = zhong;
        ZHONGDU = zhongdu;
        YANZHONG = yanzhong;
        BAOBIAO = baobiao;
    }

    /**
     * Named access to each band. In every constant, the field name matches the AirLevel its band
     * carries.
     */
    public final AirIndexValues YOU;
    public final AirIndexValues LIANG;
    public final AirIndexValues QING;
    public final AirIndexValues ZHONG;
    public final AirIndexValues ZHONGDU;
    public final AirIndexValues YANZHONG;
    public final AirIndexValues BAOBIAO;

    /**
     * Built on the first valuesList call and returned as the same object after that, so a caller's
     * changes to it persist for later lookups.
     */
    private List<AirIndexValues> list;

    public List<AirIndexValues> valuesList() {
        if (list == null) {
            list = new ArrayList<>();
            list.add(YOU);
            list.add(LIANG);
            list.add(QING);
            list.add(ZHONG);
            list.add(ZHONGDU);
            list.add(YANZHONG);
            list.add(BAOBIAO);
        }
        return list;
    }

    /**
     * Keys are compared with equals, so case matters: "aqi" is lower case while the rest are upper
     * case. AirBean treats an unmatched key as YOU.
     */
    public interface AirIndexName {
        String INDEX_AQI = "aqi";

        String INDEX_PM2_5 = "PM2_5";
        String INDEX_PM10 = "PM10";

        String INDEX_SO2 = "SO2";
        String INDEX_NO2 = "NO2";
        String INDEX_CO = "CO";
        String INDEX_O3_8H = "O3_8H";
        String INDEX_O3 = "O3";
    }

}
