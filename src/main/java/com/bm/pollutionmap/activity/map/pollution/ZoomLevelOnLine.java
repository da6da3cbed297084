/*
 * Maps a map zoom value to a display tier through fixed, non-overlapping ranges.
 */
package com.bm.pollutionmap.activity.map.pollution;

public enum ZoomLevelOnLine {
    ALL(0, 4.5f),
    PROVINCE(4.6f, 8.9f),      //省级
    CITY(9, 20f);       //市级

    public float start;
    public float end;

    ZoomLevelOnLine(float start, float end) {
        this.start = start;
        this.end = end;
    }

    /**
     * Ranges are checked in declaration order and both ends are inclusive. A zoom in a gap, such
     * as 4.55 or 8.95, or one above 20, matches none of them and falls back to PROVINCE.
     */
    public static ZoomLevelOnLine getLevel(float zoom) {
        ZoomLevelOnLine[] zoomLevels = ZoomLevelOnLine.values();
        for (int i = 0; i < zoomLevels.length; i++) {
            ZoomLevelOnLine temp = zoomLevels[i];
            if (temp.start <= zoom && zoom <= temp.end) {
                return temp;
            }
        }
        return PROVINCE; //默认给省级
    }

}
