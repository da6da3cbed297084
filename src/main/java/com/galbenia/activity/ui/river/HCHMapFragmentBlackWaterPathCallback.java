/*
 * Receives the river path records for one key, marks that key as loaded, and then on the UI
 * handler turns each record into a polyline style that it passes to the map handler as message 4.
 * The fragment's loaded-key set is the shared state that gates repeat requests: success adds the
 * key and failure removes it. An empty list still leaves the key marked, so nothing is drawn and
 * no retry follows.
 */
package com.galbenia.activity.ui.river;

import com.amap.api.maps.model.PolylineOptions;
import com.bm.pollutionmap.http.ApiWaterUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.mobile.auth.R;

import java.util.List;

/**
 * Loads river path polylines for a key and hands each one to the map handler as message 4 for
 * drawing.
 */
class HCHMapFragmentBlackWaterPathCallback implements BaseApi.INetCallback<List<ApiWaterUtils.BlackWaterPath>> {
    final HCH_MapFragment fragment;
    final String key;

    public HCHMapFragmentBlackWaterPathCallback(HCH_MapFragment fragment, String key) {
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public void onSuccess(String strPath, final List<ApiWaterUtils.BlackWaterPath> paths) {
        // The key is marked loaded before drawing so repeated requests for the same key are
        // skipped; onFailure removes it again to allow a retry.
        HCH_MapFragment.getLoadedPathKeys(fragment).add(this.key);
        HCH_MapFragment.getUiHandler(fragment).post(new Runnable() {
            @Override
            public final void run() {
                for (ApiWaterUtils.BlackWaterPath blackWaterPath : paths) {
                    HCH_MapFragment mapFragment = HCHMapFragmentBlackWaterPathCallback.this.fragment;
                    // Points, width and color are chained onto one options object, so the value
                    // named color below is this same fully built options.
                    PolylineOptions width = new PolylineOptions().addAll(blackWaterPath.points).width(HCHMapFragmentBlackWaterPathCallback.this.fragment.getDimen(R.dimen.w_4));
                    int i = blackWaterPath.type;
                    // Type 1 paths use the hch_back color; every other type uses hch_black.
                    PolylineOptions color = width.color(i == 1 ? mapFragment.getResources().getColor(R.color.hch_back) : mapFragment.getResources().getColor(R.color.hch_black));
                    // Each path goes out as its own message, with the options as obj, so the map
                    // handler gets one message per path.
                    HCH_MapFragment.getMapHandler(HCHMapFragmentBlackWaterPathCallback.this.fragment).sendMessage(HCH_MapFragment.getMapHandler(HCHMapFragmentBlackWaterPathCallback.this.fragment).obtainMessage(4, color));
                }
            }
        });
    }

    @Override
    public void onFailure(String failCode, String failMessage) {
        HCH_MapFragment.getLoadedPathKeys(fragment).remove(this.key);
    }
}
