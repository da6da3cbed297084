/*
 * Handles a point-list response for one key. It schedules the points to be drawn on the UI
 * handler, resets the selected marker, and then records the key and its message before forwarding
 * to an optional delegate. The fragment's selected marker, loaded-key set and message cache are
 * shared state that this callback writes. On both success and failure the delegate sees the
 * outcome only after this callback has cancelled progress.
 */
package com.galbenia.activity.ui.river;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bm.pollutionmap.bean.WaterPointBean;
import com.bm.pollutionmap.http.api.BaseApi;

/**
 * Point-load callback that also records the request key as loaded, caches the response message
 * under it, and forwards the result to an optional delegate.
 */
class HCHMapFragmentBlackWaterPointsCallback implements BaseApi.INetCallback<WaterPointBean> {
    /**
     * May be null; both onSuccess and onFailure check it before forwarding.
     */
    final BaseApi.INetCallback delegate;
    final HCH_MapFragment fragment;

    final String key;

    public HCHMapFragmentBlackWaterPointsCallback(HCH_MapFragment fragment, String key, BaseApi.INetCallback delegate) {
        this.fragment = fragment;
        this.key = key;
        this.delegate = delegate;
    }

    @Override
    public void onFailure(String failCode, String failMessage) {
        // Progress is cancelled before the delegate runs so the UI state is settled even if the
        // delegate does nothing.
        this.fragment.cancelProgress();
        BaseApi.INetCallback iNetCallback = this.delegate;
        if (iNetCallback != null) {
            iNetCallback.onFailure(failCode, failMessage);
        }
    }

    @Override
    public void onSuccess(String successMessage, final WaterPointBean result) {
        HCH_MapFragment.getUiHandler(fragment).post(new Runnable() {
            @Override
            public final void run() {
                HCH_MapFragment.showPoints(HCHMapFragmentBlackWaterPointsCallback.this.fragment, result.list);
            }
        });
        MarkerOptions options = new MarkerOptions();
        // A selected marker has its info window closed and its icon rebuilt, with the flag false,
        // from the point object attached to it. The selection is then cleared, so the reloaded
        // points start with nothing highlighted.
        if (HCH_MapFragment.getSelectedMarker(fragment) != null) {
            HCH_MapFragment.getSelectedMarker(fragment).hideInfoWindow();
            options.position(HCH_MapFragment.getSelectedMarker(fragment).getPosition());
            Marker marker = HCH_MapFragment.getSelectedMarker(fragment);
            // The local shadows the field; both refer to the same fragment.
            HCH_MapFragment fragment = HCHMapFragmentBlackWaterPointsCallback.this.fragment;
            marker.setIcon(BitmapDescriptorFactory.fromView(HCH_MapFragment.createMarkerView(fragment, (WaterPointBean.PointWaterBean) HCH_MapFragment.getSelectedMarker(fragment).getObject(), options, false)));
            HCH_MapFragment.setSelectedMarker(this.fragment, null);
        }
        this.fragment.cancelProgress();
        // The key is marked loaded only on success, so a failed request can be retried with the
        // same key.
        HCH_MapFragment.getLoadedKeys(this.fragment).add(this.key);
        // Caches the message by key so it can be shown later without a new request.
        HCH_MapFragment.getMessageCache(this.fragment).put(this.key, result.message);
        // The delegate is called last, after the key and message are stored, so it can already
        // read them from the fragment.
        BaseApi.INetCallback iNetCallback = this.delegate;
        if (iNetCallback != null) {
            iNetCallback.onSuccess(successMessage, result);
        }
    }
}
