/*
 * Handles the response of a point-layer request made by SourceOnlineMapController for one level
 * key. A success is applied only while the fragment is attached and the controller showing. In
 * that case it records the level in the controller's loaded set, stops the progress indicator,
 * stores the message and posts the point drawing, with the fixed mode, to the controller's
 * handler.
 */
package com.galbenia.activity.ui.map.enterprise;

import com.bm.pollutionmap.bean.LayerPointBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.hjq.toast.ToastUtils;

/**
 * Callback for a point layer at one level; level is recorded as loaded only after a success.
 */
class SourceOnlineMapControllerLayerPointsCallback implements BaseApi.INetCallback<LayerPointBean> {
    private final SourceOnlineMapController controller;
    /**
     * The key added to the set from getLoadedLevels once a response is applied.
     */
    private final String level;
    private final int mode;

    SourceOnlineMapControllerLayerPointsCallback(SourceOnlineMapController controller, String level, int mode) {
        this.controller = controller;
        this.level = level;
        this.mode = mode;
    }

    @Override
    public void onFail(String t, String errmsg) {
        // A failure shows nothing to the user; it only stops the progress indicator and leaves the
        // level unrecorded.
        SourceOnlineMapController.getMapFragment(controller).cancelProgress();
    }

    @Override
    public void onSuccess(String t, LayerPointBean layerCountBean) {
        // Responses that arrive after the fragment is detached or the controller is hidden are
        // dropped, without cancelling progress or marking the level loaded.
        if (SourceOnlineMapController.getMapFragment(controller).isAttached() && controller.isShowing()) {
            // In search mode the keyboard is hidden and all existing markers cleared before
            // results are drawn.
            if (SourceOnlineMapController.isSearchMode(controller)) {
                SourceOnlineMapController.getMapFragment(controller).hideSoftInputMethod(SourceOnlineMapController.getMapFragment(controller).getEditSearch());
                SourceOnlineMapController.getMarkerManager(controller).clear(true);
            }
            // An empty list still marks the level loaded and still draws, after showing the toast.
            if (layerCountBean.list.isEmpty()) {
                // The toast text is a string resource referenced by its raw id.
                ToastUtils.show(controller.getContext().getString(2131953751));
            }
            SourceOnlineMapController.getLoadedLevels(controller).add(level);
            SourceOnlineMapController.getMapFragment(controller).cancelProgress();
            SourceOnlineMapController.setMessage(controller, layerCountBean.message);
            SourceOnlineMapController.getHandler(controller).post(() -> SourceOnlineMapController.showSearchPoints(controller, layerCountBean.list, mode));
        }
    }
}
