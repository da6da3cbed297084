/*
 * Gives map layers calls that reach the map tab hosting them: each call looks up the parent
 * fragment and forwards to it when it is a MapFragment. Outside a MapFragment the forwarding calls
 * do nothing and getTitleView returns null.
 */
package com.galbenia.activity.ui.map;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Base of the running app's map layers. Area, zoom and the map tab's search and toggle are kept by
 * the older package's base; this adds the calls the layers make on the map tab.
 */
public abstract class BaseMapFragment extends com.bm.pollutionmap.activity.map.BaseMapFragment implements IMapTarget {

    /**
     * Implements IMapTarget's overload for this package's controller by passing it on to the older
     * base.
     */
    @Override
    public void setMapController(IMapController controller) {
        super.setMapController(controller);
    }

    /**
     * Layers that switch between list and map override this, and the base ignores it.
     */
    @Override
    public void mapToggle(int type) {
    }

    private MapFragment getMapTab() {
        Fragment parent = getParentFragment();
        return parent instanceof MapFragment ? (MapFragment) parent : null;
    }

    public void isShowAndHideSearch(boolean show) {
        MapFragment tab = getMapTab();
        if (tab != null) {
            tab.isShowAndHideSearch(show);
        }
    }

    public void showMagicIndicator(boolean show) {
        MapFragment tab = getMapTab();
        if (tab != null) {
            tab.showMagicIndicator(show);
        }
    }

    public void showSearch(String keyword) {
        MapFragment tab = getMapTab();
        if (tab != null) {
            tab.showSearch(keyword);
        }
    }

    public void changeTitle(String title, Boolean showArrow) {
        MapFragment tab = getMapTab();
        if (tab != null) {
            tab.changeTitle(title, showArrow);
        }
    }

    /** The map tab's title, which shows the area name. */
    public TextView getTitleView() {
        MapFragment tab = getMapTab();
        return tab != null ? tab.getTitleView() : null;
    }

    /**
     * Another name for the older base's cancelProgress.
     */
    public void dismissProgress() {
        cancelProgress();
    }
}
