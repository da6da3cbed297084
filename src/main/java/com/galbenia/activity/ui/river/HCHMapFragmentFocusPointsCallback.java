/*
 * Handles a reload of all focus points. On the UI handler it drops any pending message 2 on the
 * map handler and redraws the points. On the calling thread it clears the selected marker and ends
 * the progress indicator. It shares the fragment's selected marker and handlers with the keyed
 * point callback, but it records no key and forwards to no delegate.
 */
package com.galbenia.activity.ui.river;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bm.pollutionmap.bean.WaterPointBean;
import com.bm.pollutionmap.http.api.BaseApi;

/**
 * Point-load callback that replaces the shown points and resets any selected marker to its
 * unselected icon.
 */
class HCHMapFragmentFocusPointsCallback implements BaseApi.INetCallback<WaterPointBean> {
    final HCH_MapFragment fragment;

    public HCHMapFragmentFocusPointsCallback(HCH_MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String url, final WaterPointBean waterPointBean) {
        // Points are drawn on the UI handler; pending message 2 on the map handler is removed
        // first so an older queued update does not override this result.
        HCH_MapFragment.getUiHandler(fragment).post(new Runnable() {
            @Override
            public final void run() {
                HCH_MapFragment.getMapHandler(HCHMapFragmentFocusPointsCallback.this.fragment).removeMessages(2);
                HCH_MapFragment.showPoints(HCHMapFragmentFocusPointsCallback.this.fragment, waterPointBean.list);
            }
        });
        MarkerOptions options = new MarkerOptions();
        // The selected marker gets its icon rebuilt with the unselected flag false and is then
        // cleared, so no marker stays highlighted after a reload.
        if (HCH_MapFragment.getSelectedMarker(fragment) != null) {
            HCH_MapFragment.getSelectedMarker(fragment).hideInfoWindow();
            options.position(HCH_MapFragment.getSelectedMarker(fragment).getPosition());
            Marker marker = HCH_MapFragment.getSelectedMarker(fragment);
            HCH_MapFragment fragment = HCHMapFragmentFocusPointsCallback.this.fragment;
            // The icon is rebuilt from the point object stored on the marker itself, with a fresh
            // options object placed at the marker's position.
            marker.setIcon(BitmapDescriptorFactory.fromView(HCH_MapFragment.createMarkerView(fragment, (WaterPointBean.PointWaterBean) HCH_MapFragment.getSelectedMarker(fragment).getObject(), options, false)));
            HCH_MapFragment.setSelectedMarker(this.fragment, null);
        }
        // Progress is cancelled on success whether or not a marker was selected.
        this.fragment.cancelProgress();
    }

    /**
     * Failures only cancel the progress indicator.
     */
    @Override
    public void onFailure(String url, String message) {
        this.fragment.cancelProgress();
    }
}
