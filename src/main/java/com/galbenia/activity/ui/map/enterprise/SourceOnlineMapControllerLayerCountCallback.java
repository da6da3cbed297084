/*
 * Handles the response of a count-layer request made by SourceOnlineMapController: a success
 * stores the response message at once and then, on the controller's handler, redraws the map with
 * the returned counts using the mode fixed at construction, while a failure only shows a toast.
 */
package com.galbenia.activity.ui.map.enterprise;

import com.bm.pollutionmap.bean.LayerCountBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.hjq.toast.ToastUtils;

/**
 * Callback for an aggregated count layer; failure shows the server message as a toast.
 */
class SourceOnlineMapControllerLayerCountCallback implements BaseApi.INetCallback<LayerCountBean> {
    private final SourceOnlineMapController controller;
    /**
     * Only forwarded to showCountMarkers together with the list; the callback never interprets it.
     */
    private final int mode;

    SourceOnlineMapControllerLayerCountCallback(SourceOnlineMapController controller, int mode) {
        this.controller = controller;
        this.mode = mode;
    }

    @Override
    public void onFail(String t, String errmsg) {
        ToastUtils.show(errmsg);
    }

    @Override
    public void onSuccess(String t, LayerCountBean layerCountBean) {
        SourceOnlineMapController.setMessage(controller, layerCountBean.message);
        // The whole map is cleared on the handler before the count markers are drawn, so counts
        // never mix with earlier markers.
        SourceOnlineMapController.getHandler(controller).post(() -> {
            SourceOnlineMapController.getMapFragment(controller).clearMap();
            SourceOnlineMapController.showCountMarkers(controller, layerCountBean.list, mode);
        });
    }
}
