/*
 * Handles the reply to one point-layer request for the online source map. Either outcome cancels
 * the map fragment's progress indicator. A success also stores the reply's message, clears the
 * current point markers and posts drawing of the returned list to the controller's handler, using
 * the mode fixed at construction. All controller state is reached through static accessors on
 * SourceOnlineMapController.
 */
package com.galbenia.activity.ui.map.enterprise;

import com.bm.pollutionmap.bean.LayerPointBean;
import com.bm.pollutionmap.http.api.BaseApi;

/**
 * Network callback for one point-layer request; mode is captured at request time so the points are
 * drawn in the mode that was asked for.
 */
class SourceOnlineMapControllerAbroadPointsCallback implements BaseApi.INetCallback<LayerPointBean> {
    private final SourceOnlineMapController controller;
    private final int mode;

    SourceOnlineMapControllerAbroadPointsCallback(SourceOnlineMapController controller, int mode) {
        this.controller = controller;
        this.mode = mode;
    }

    @Override
    public void onFail(String t, String errmsg) {
        // Failure only stops the progress indicator; existing markers stay on the map.
        SourceOnlineMapController.getMapFragment(controller).cancelProgress();
    }

    @Override
    public void onSuccess(String t, LayerPointBean layerCountBean) {
        SourceOnlineMapController.getMapFragment(controller).cancelProgress();
        SourceOnlineMapController.setMessage(controller, layerCountBean.message);

        // Old point markers are removed here, on the main thread, before drawing, so a second
        // response replaces rather than adds to the set.
        if (!SourceOnlineMapController.getPointMarkers(controller).isEmpty()) {
            SourceOnlineMapController.clearPointMarkers(controller);
        }
        // The new markers are built on the controller's worker thread rather than in the callback
        // thread.
        SourceOnlineMapController.getHandler(controller).post(() -> {
            // Clearing runs synchronously before this post, so the posted task always starts from
            // an empty marker set. The mode comes from this callback's field, not from the
            // controller's current state.
            SourceOnlineMapController.showPoints(controller, layerCountBean.list, mode);
        });
    }
}
