/*
 * Handles one city's answer. Progress is cancelled on success and failure alike, and only a
 * non-null answer records the city and appends its points.
 */
package com.galbenia.activity.ui.map.air;

import com.bm.pollutionmap.bean.TemperaturePointBean;
import com.bm.pollutionmap.http.api.BaseApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the request for one city's temperature points: the city counts as loaded, its points
 * join the layer's points and are drawn.
 */
class AirMapTemperaturePointControllerCityPointsCallback implements BaseApi.INetCallback<List<TemperaturePointBean>> {

    private final AirMapTemperaturePointController controller;
    private final String cityId;

    AirMapTemperaturePointControllerCityPointsCallback(AirMapTemperaturePointController controller, String cityId) {
        this.controller = controller;
        this.cityId = cityId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(String sign, List<TemperaturePointBean> points) {
        cancelProgress();
        // A null answer, like a failure, leaves the city out of the ids list.
        if (points != null) {
            // Recorded before drawing, with the city also kept as the last one loaded.
            AirMapTemperaturePointController.getIdsList(controller).add(cityId);
            AirMapTemperaturePointController.setLastCityId(controller, cityId);
            // Appended, unlike the all-points answer, so the points of several cities build up in
            // one list.
            AirMapTemperaturePointController.getAllPointList(controller).addAll(points);
            AirMapTemperaturePointController.setAddMarker(controller, true);
            AirMapTemperaturePointController.addMarkersFromList(controller, new ArrayList<>(points));
        }
    }

    @Override
    public void onFail(String sign, String msg) {
        cancelProgress();
    }

    /**
     * The fragment may be null, and then no progress is cancelled.
     */
    private void cancelProgress() {
        AirMapFragment fragment = AirMapTemperaturePointController.getFragment(controller);
        if (fragment != null) {
            fragment.cancelProgress();
        }
    }
}
