/*
 * Handles point responses for one level and mode, both for normal layer loads and for search
 * queries, and carries mode unchanged from request to draw. On success, if the map is still
 * attached and showing, it hides the keyboard in search mode and updates the controller's
 * search-list and search-result flags. It then marks higher levels as loaded and posts the drawing
 * to the handler. Search results are drawn with showSearchPoints and everything else with
 * showPoints.
 */
package com.galbenia.activity.ui.map.enterprise;

import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.hjq.toast.ToastUtils;

import java.util.List;

/**
 * Callback for point data in the round map, covering both normal loads and search results.
 */
class SourceRoundMapControllerLayerPointsCallback implements BaseApi.INetCallback<List<ApiMapUtils.PollutionPoint>> {
    private final SourceRoundMapController controller;
    /**
     * A numeric string that is parsed on success and compared with "0".
     */
    private final String level;
    private final int mode;

    SourceRoundMapControllerLayerPointsCallback(SourceRoundMapController controller, String level, int mode) {
        this.controller = controller;
        this.level = level;
        this.mode = mode;
    }

    @Override
    public void onFail(String t, String errmsg) {
        // On failure the keyboard is still hidden in search mode so the user sees the toast.
        ToastUtils.show(errmsg);
        // Nothing else changes on failure, and the loaded levels are not touched, so the same
        // level can be requested again.
        if (SourceRoundMapController.isSearchMode(controller)) {
            SourceRoundMapController.getMapFragment(controller).hideSoftInputMethod(SourceRoundMapController.getMapFragment(controller).getEditSearch());
        }
    }

    @Override
    public void onSuccess(String t, List<ApiMapUtils.PollutionPoint> points) {
        // Responses that arrive after a detach or hide are dropped without a toast and without
        // hiding the keyboard.
        if (SourceRoundMapController.getMapFragment(controller).isAttached() && controller.isShowing()) {
            if (SourceRoundMapController.isSearchMode(controller)) {
                SourceRoundMapController.getMapFragment(controller).hideSoftInputMethod(SourceRoundMapController.getMapFragment(controller).getEditSearch());
            }
            // An empty search returns early: nothing is redrawn and no state flags change.
            if (SourceRoundMapController.isSearchMode(controller) && points.isEmpty()) {
                ToastUtils.show(SourceRoundMapController.getResourcesContext(controller).getResources().getString(2131953470));
                return;
            }
            // Whether this is a search result is read from the first point only; an empty list
            // counts as not a search result.
            boolean searchResult = !points.isEmpty() && points.get(0).searchResult;
            // The search list is shown only for a search-mode response at level "0".
            SourceRoundMapController.setShowSearchList(controller, SourceRoundMapController.isSearchMode(controller) && searchResult && "0".equals(level));
            // This flag is recorded even outside search mode, taken from the first point's marker.
            SourceRoundMapController.setSearchResult(controller, searchResult);
            // Only levels above 1 are cached as loaded, so levels 0 and 1 are fetched again each
            // time. A non-numeric level throws here.
            if (Integer.parseInt(level) > 1) {
                SourceRoundMapController.getLoadedLevels(controller).add(level);
            }
            // Both flags are set before this post, so they are already in place when the drawing
            // runs.
            SourceRoundMapController.getHandler(controller).post(() -> {
                if (searchResult) {
                    // Message 4354 goes with search results and 4353 with a normal load when the
                    // map is hidden; the order before drawing is kept.
                    SourceRoundMapController.getMapHandler(controller).sendEmptyMessage(4354);
                    SourceRoundMapController.showSearchPoints(controller, points, mode);
                } else {
                    if (controller.isMapHidden()) {
                        SourceRoundMapController.getMapHandler(controller).sendEmptyMessage(4353);
                    }
                    SourceRoundMapController.showPoints(controller, points, mode);
                }
            });
        }
    }
}
