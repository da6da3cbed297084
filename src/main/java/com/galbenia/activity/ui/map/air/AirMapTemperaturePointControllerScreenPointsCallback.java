/*
 * Takes the world points in view. A non-empty answer is appended to the controller's world list
 * and drawn under the world-marker message code, and null or empty answers are ignored.
 */
package com.galbenia.activity.ui.map.air;

import com.bm.pollutionmap.bean.TemperaturePointBean;
import com.bm.pollutionmap.http.api.BaseApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the request for the world temperature points in view: they are kept apart from the
 * China points and drawn as world markers.
 */
class AirMapTemperaturePointControllerScreenPointsCallback implements BaseApi.INetCallback<List<TemperaturePointBean>> {

    /** The controller's message code for world markers. */
    private static final int CODE_ADD_MAP_MARKER_WORLD = 4;

    private final AirMapTemperaturePointController controller;

    AirMapTemperaturePointControllerScreenPointsCallback(AirMapTemperaturePointController controller) {
        this.controller = controller;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(String sign, List<TemperaturePointBean> points) {
        if (points != null && !points.isEmpty()) {
            // Appended, so points from earlier screens stay in the world list.
            AirMapTemperaturePointController.getAllWorldPointList(controller).addAll(points);
            AirMapTemperaturePointController.setAddMarker(controller, true);
            // A copy of the answer is passed together with the world code.
            AirMapTemperaturePointController.addMarkersFromListWithLevel(controller, new ArrayList<>(points), CODE_ADD_MAP_MARKER_WORLD);
        }
    }
}
