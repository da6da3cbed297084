/*
 * Contract for the host that owns a map screen's area and zoom level; its layers read and write
 * both through it.
 */
package com.bm.pollutionmap.activity.map;

import com.bm.pollutionmap.bean.Space;

/**
 * Host of a map screen: keeps the chosen area and the zoom level shared by its map layers.
 */
public interface IMapController {

    Space mapGetSpace();

    /**
     * Makes the given area the current one for all layers of the host.
     */
    void mapSyncCity(Space space);

    /** 1 while the host shows the list, 2 while it shows the map. */
    int mapType();

    void setSyncMapLevel(float level);

    float getSyncMapLevel();
}
