/*
 * Replaces the controller's whole point list with the answer and draws those points; a null answer
 * changes nothing.
 */
package com.galbenia.activity.ui.map.air;

import com.bm.pollutionmap.bean.TemperaturePointBean;
import com.bm.pollutionmap.http.api.BaseApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the request for all temperature points: they become the layer's points and are drawn.
 */
class AirMapTemperaturePointControllerAllPointsCallback implements BaseApi.INetCallback<List<TemperaturePointBean>> {

    private final AirMapTemperaturePointController controller;

    AirMapTemperaturePointControllerAllPointsCallback(AirMapTemperaturePointController controller) {
        this.controller = controller;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(String sign, List<TemperaturePointBean> points) {
        if (points != null) {
            List<TemperaturePointBean> all = AirMapTemperaturePointController.getAllPointList(controller);
            // Cleared first, so a repeated load replaces the points rather than doubling them.
            all.clear();
            all.addAll(points);
            AirMapTemperaturePointController.setAddMarker(controller, true);
            // The markers are drawn from a copy of the answer, not from the controller's list.
            AirMapTemperaturePointController.addMarkersFromList(controller, new ArrayList<>(points));
        }
    }
}
