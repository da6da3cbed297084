/*
 * Receives the count-layer response for one level and mode. If the map fragment is still attached
 * and the controller is showing, it records the level as loaded and posts the count-marker drawing
 * to the controller's handler, so the drawing runs on that handler's thread.
 */
package com.galbenia.activity.ui.map.enterprise;

import com.bm.pollutionmap.bean.LayerCountBean;
import com.bm.pollutionmap.http.api.BaseApi;

/**
 * Callback for a count layer in the round map; failures are ignored silently.
 */
class SourceRoundMapControllerLayerCountCallback implements BaseApi.INetCallback<LayerCountBean> {
    private final SourceRoundMapController controller;
    private final String level;
    private final int mode;

    SourceRoundMapControllerLayerCountCallback(SourceRoundMapController controller, String level, int mode)
    {
        this.controller = controller;
        this.level = level;
        this.mode = mode;
    }

    @Override
    public void onFail(String t, String errmsg) {
    }

    @Override
    public void onSuccess(String t, LayerCountBean layerCountBean) {
        // Late responses after detach or hide are dropped, and the level is then not marked
        // loaded, so it can be requested again.
        if (SourceRoundMapController.getMapFragment(controller).isAttached() && controller.isShowing()) {
            // The level is marked loaded before the drawing is posted, so it counts as loaded even
            // before its markers appear.
            SourceRoundMapController.getLoadedLevels(controller).add(level);
            SourceRoundMapController.getHandler(controller).post(() -> SourceRoundMapController.showCountMarkers(controller,layerCountBean.list, mode));
        }
    }
}
