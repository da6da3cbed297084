/*
 * Serializable data holder for one index point on the map. It carries a position, rate and value
 * fields, a category from the INDEX_TYPE_ constants, and a list of per-item entries. Each entry
 * fixes its id, name, level data and rectangle at construction, while its detail field stays
 * writable.
 */
package com.bm.pollutionmap.activity.map.blueindex;

import com.bm.pollutionmap.http.ApiMapUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class BlueIndex implements Serializable {

    //蓝天指数分类定义
    public static final int INDEX_TYPE_ZONGHE = 1;
    public static final int INDEX_TYPE_AIR = 2;
    public static final int INDEX_TYPE_POLLUTION = 3;


    /**
     * Type ids used to tell item kinds apart, separate from the INDEX_TYPE_ categories above.
     */
    public static final int TYPE_ID_AIR = 1;
    public static final int TYPE_ID_SOIL = 2;
    public static final int TYPE_ID_WATER = 3;
    public static final int TYPE_ID_POISON = 5;
    public static final int TYPE_ID_POLLUTION = 7;
    public String mId;
    public double lat;
    public double lng;
    public String M;
    public String rate;
    public int S;
    public String spaceId;

    public double value;

    public int indexType;

    public ArrayList<BlueIndexItem> itemList;

    /**
     * All fields except detail are final and set only by the constructor. detail stays null until
     * something assigns it.
     */
    public static class BlueIndexItem implements Serializable {


        public ApiMapUtils.BlueIndexItemDetail detail;

        public final int level;
        public final double value;
        public final String id;
        public final String name;
        public final String levelId;
        public final String levelName;
        public final String latLngRect;


        /**
         * The parameter order differs from the field order (latLngRect comes third, and level
         * comes last), so callers must match this signature and not the field list.
         */
        public BlueIndexItem(String id, String name, String latLngRect, String levelName, double value, String levelId, int level) {
            this.id = id;
            this.name = name;
            this.latLngRect = latLngRect;
            this.levelName = levelName;
            this.levelId = levelId;
            this.value = value;
            this.level = level;

        }

    }

}
