/*
 * Maps a map zoom to one of three bands.
 */
package com.galbenia.activity.ui.map;

/**
 * Zoom bands of the online-monitoring layers: the whole country, a province, a city. A zoom in a
 * gap (4.5-4.6, 8.9-9) or above 20 counts as a province.
 */
public enum ZoomLevelOnLine {
    ALL(0, 4.5f),
    PROVINCE(4.6f, 8.9f),
    CITY(9, 20f);

    public final float start;
    public final float end;

    ZoomLevelOnLine(float start, float end) {
        this.start = start;
        this.end = end;
    }

    /**
     * Bands are tried in the order ALL, PROVINCE, CITY, with both ends inclusive. Example: 4.55,
     * 8.95 or 25 match no band and give PROVINCE, while 9 gives CITY.
     */
    public static ZoomLevelOnLine fromZoom(float zoom) {
        for (ZoomLevelOnLine level : values()) {
            if (level.start <= zoom && zoom <= level.end) {
                return level;
            }
        }
        return PROVINCE;
    }
}
