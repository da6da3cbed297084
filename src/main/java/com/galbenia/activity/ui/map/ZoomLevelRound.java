/*
 * Same banding as the online layers, with wider country and province bands.
 */
package com.galbenia.activity.ui.map;

/**
 * Zoom bands of the surrounding-area layers: the whole country, a province, a city. A zoom in a
 * gap (6.5-6.6, 9.9-10) or above 20 counts as a province. {@code zoom} (also {@code value}) is the
 * zoom a layer moves to when it opens the band, {@code maxZoom} the band's upper end.
 */
public enum ZoomLevelRound {
    ALL(0, 6.5f),
    PROVINCE(6.6f, 9.9f),
    CITY(10, 20f);

    public final float zoom;
    public final float value;
    public final float maxZoom;

    ZoomLevelRound(float start, float end) {
        this.zoom = start;
        // value always equals zoom.
        this.value = start;
        this.maxZoom = end;
    }

    /**
     * Gives the first band, in the order ALL, PROVINCE, CITY, whose inclusive range holds the
     * zoom. Example: 6.5 gives ALL, 6.55 and 25 give PROVINCE, and 10 gives CITY.
     */
    public static ZoomLevelRound fromZoom(float zoom) {
        for (ZoomLevelRound level : values()) {
            if (level.zoom <= zoom && zoom <= level.maxZoom) {
                return level;
            }
        }
        return PROVINCE;
    }
}
