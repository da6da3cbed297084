/*
 * Maps a map zoom value to a display tier through fixed, non-overlapping ranges.
 */
package com.bm.pollutionmap.activity.map.pollution;

public enum ZoomLevelRound {
    ALL(0, 6.5f),
    PROVINCE(6.6f, 9.9f),      //省级
    CITY(10, 20f);       //市级

    public float start;
    public float end;

    ZoomLevelRound(float start, float end) {
        this.start = start;
        this.end = end;
    }

    /**
     * Both ends of each range are inclusive. A zoom between ranges, such as 6.55 or 9.95, or one
     * above 20, matches none and falls back to PROVINCE.
     */
    public static ZoomLevelRound getLevel(float zoom) {
        ZoomLevelRound[] zoomLevels = ZoomLevelRound.values();
        for (int i = 0; i < zoomLevels.length; i++) {
            ZoomLevelRound temp = zoomLevels[i];
            if (temp.start <= zoom && zoom <= temp.end) {
                return temp;
            }
        }
        return PROVINCE; //默认给省级
    }

}
