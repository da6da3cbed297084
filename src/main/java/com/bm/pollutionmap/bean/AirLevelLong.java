/*
 * Splits a numeric scale into thirteen bands, each tied to a drawable, and finds the band for a
 * given value.
 */
package com.bm.pollutionmap.bean;

import com.galbenia.activity.R;

import java.util.Map;

public enum AirLevelLong {

    LEVEL_1(0, 10, R.drawable.table_amk_icn_lev0),
    LEVEL_2(10, 15, R.drawable.table_amk_icn_lev1),
    LEVEL_3(15, 20, R.drawable.table_amk_icn_lev2),
    LEVEL_4(20, 25, R.drawable.table_amk_icn_lev3),
    LEVEL_5(25, 30, R.drawable.table_amk_icn_lev4),
    LEVEL_6(30, 35, R.drawable.table_amk_icn_lev5),
    LEVEL_7(35, 45, R.drawable.table_amk_icn_lev6),
    LEVEL_8(45, 55, R.drawable.table_amk_icn_lev7),
    LEVEL_9(55, 65, R.drawable.table_amk_icn_lev8),
    LEVEL_10(65, 75, R.drawable.table_amk_icn_lev9),
    LEVEL_11(75, 85, R.drawable.table_amk_icn_lev10),
    LEVEL_12(85, 100, R.drawable.table_amk_icn_lev11),
    LEVEL_13(100, 10000, R.drawable.table_amk_icn_lev12);

    private AirLevelLong(int start, int end, int resId) {

        this.resId = resId;
        this.start = start;
        this.end = end;
    }


    public int resId;
    public int start;
    public int end;
    public Map<String, AirIndexValues> values;

    /**
     * Scans the bands in declaration order, start exclusive and end inclusive, so 10 gives LEVEL_1
     * and 12 gives LEVEL_2. A value that no band holds, such as 0 or anything above 10000, also
     * returns LEVEL_1.
     */
    public static AirLevelLong findLevel(double value){

        for (AirLevelLong al : AirLevelLong.values()) {
            if (value > al.start && value <= al.end)
                return al;
        }
        return LEVEL_1;

    }
}
