/*
 * Extends the older area controller with a record of the panel that getView returns on show, which
 * hide detaches from its parent. It also adds bridges that let this package's share listeners
 * answer older hosts, and a camera move to a noise station picked from the list.
 */
package com.galbenia.activity.ui.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.galbenia.activity.ui.map.noise.NoiseListModel;

/**
 * A data kind of one of the running app's map layers. It is an older-package area controller, so
 * a layer holds controllers of either package in one place; the panel it shows is taken off its
 * container again on hide, whichever field the controller keeps it in.
 */
public abstract class MapAreaController extends com.bm.pollutionmap.activity.map.MapAreaController {

    private View shownView;

    public MapAreaController(Context context) {
        super(context);
    }

    /** The map this controller draws on, for the helpers that work on its behalf. */
    public AMap getAMap() {
        return aMap;
    }

    @Override
    public void show(ViewGroup parent) {
        super.show(parent);
        // getView is asked again after the older show, so a controller whose getView returns a
        // cached panel gets that same panel recorded.
        shownView = getView(LayoutInflater.from(context));
    }

    @Override
    public void hide() {
        super.hide();
        // A null panel, or one already out of any ViewGroup, leaves nothing to remove.
        if (shownView != null && shownView.getParent() instanceof ViewGroup) {
            ((ViewGroup) shownView.getParent()).removeView(shownView);
        }
        shownView = null;
    }

    /** Hands the share text of this data kind to listener. */
    public void mapAreaShare(IMapTarget.OnMapShareContentAddedListener listener) {
    }

    @Override
    public void mapAreaShare(com.bm.pollutionmap.activity.map.IMapTarget.OnMapShareContentAddedListener listener) {
        // Wraps the older listener and calls this package's overload.
        mapAreaShare(IMapTarget.wrap(listener));
    }

    /** Moves the map to the station picked from the noise list, keeping the zoom. */
    public void searchData(NoiseListModel model) {
        if (aMap != null && model != null) {
            // changeLatLng moves only the centre, animated.
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(model.getLatitude(), model.getLongitude())));
        }
    }
}
