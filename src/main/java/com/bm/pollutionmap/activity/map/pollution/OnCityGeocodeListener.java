/*
 * Callback receiving the city bean produced by geocoding; onResult forwards to onCityGeocoded.
 */
package com.bm.pollutionmap.activity.map.pollution;

import com.bm.pollutionmap.db.entities.CityBean;

public interface OnCityGeocodeListener {

    void onCityGeocoded(CityBean cityBean);

    default void onResult(CityBean cityBean) { onCityGeocoded(cityBean); }
}
