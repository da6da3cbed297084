package com.galbenia.activity.ui.map;

/**
 * Host of the running app's map layers (the map tab, the black-river screen). It is the older
 * package's host contract, so layers and controllers of either package reach it.
 */
public interface IMapController extends com.bm.pollutionmap.activity.map.IMapController {
}
