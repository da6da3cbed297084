/*
 * Base for one layer of a map screen. It holds the shared AMap set by the host and the last area,
 * level and flags given to setSpace. show and hide move the layer's panel in and out of a
 * container and track whether the layer is active. The event hooks (camera, clicks, markers, info
 * windows, filters, sharing, clearing) do nothing or return a neutral value until a layer
 * overrides them. setMap must be called before a layer draws anything.
 */
package com.bm.pollutionmap.activity.map;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.bm.pollutionmap.activity.IAreaController;
import com.bm.pollutionmap.bean.Space;

/**
 * One layer of a map screen: its panel (shown in a container of the map fragment) and the
 * markers it draws on the shared AMap. The host forwards area changes and map events to the
 * active controller; the hooks here do nothing until a layer overrides them.
 */
public abstract class MapAreaController extends IAreaController {

    /**
     * Shared with the host and the other layers, so a layer should remove only its own markers.
     */
    protected AMap aMap;
    /** The area, level and flags of the last setSpace call. */
    protected Space space;
    protected int mapLevel;
    protected boolean isQU;
    /**
     * Set only by the four-argument setSpace; the three-argument form keeps the previous value.
     */
    protected boolean isChina;
    private boolean showing;
    /** The panel show() put on the screen, which hide() takes off. */
    private View panel;
    /** Off while a marker click moves the camera, so that move reloads nothing. */
    private boolean move = true;

    public MapAreaController(Context context) {
        super(context);
    }

    public void setMap(AMap aMap) {
        this.aMap = aMap;
    }

    public AMap getMap() {
        return aMap;
    }

    /** Adds the layer's panel to parent and marks the layer active. */
    public void show(ViewGroup parent) {
        // getView is asked for the panel on every show; the layer decides whether that is the same
        // view each time.
        View view = getView(LayoutInflater.from(context));
        // A panel already in this parent is not added again. One with another parent is first
        // removed from it, because a view with a parent cannot be added elsewhere.
        if (view != null && parent != null && view.getParent() != parent) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            parent.addView(view);
        }
        if (view != null) {
            // The panel is made visible even when it was already attached, in case it had been
            // hidden.
            view.setVisibility(View.VISIBLE);
        }
        // A null panel is still recorded, and hide then only clears the flag.
        panel = view;
        showing = true;
    }

    public void show(ViewGroup parent, boolean flag) {
        // The flag is ignored; this behaves as the one-argument show.
        show(parent);
    }

    /** Takes the panel off the screen; the layer's own markers are cleared by the layer. */
    public void hide() {
        // The panel is removed from whatever parent it has now, and the layer is marked inactive
        // whether or not a panel existed.
        if (panel != null && panel.getParent() instanceof ViewGroup) {
            ((ViewGroup) panel.getParent()).removeView(panel);
        }
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean isMove() {
        return move;
    }

    public void setMove(boolean move) {
        this.move = move;
    }

    public void setSpace(Space space, int mapLevel, boolean isQU) {
        this.space = space;
        this.mapLevel = mapLevel;
        this.isQU = isQU;
    }

    public void setSpace(Space space, int mapLevel, boolean isQU, boolean isChina) {
        // Set before delegating, so a layer that overrides the three-argument form already sees
        // the new flag.
        this.isChina = isChina;
        setSpace(space, mapLevel, isQU);
    }

    /**
     * Empty hooks below; a layer overrides only those it reacts to.
     */
    public void setBobaoPoint(Space space, int mapLevel, boolean isQU, boolean isChina, boolean isBobao, String bobaoType) {
    }

    public void filter(String filter) {
    }

    public void filter(int indexType, int dataType) {
    }

    public void mapAreaShare(IMapTarget.OnMapShareContentAddedListener listener) {
    }

    public void clearMap() {
    }

    public void clearBobaoMap() {
    }

    public void onCameraChangeFinish(CameraPosition cameraPosition) {
    }

    public void onMapClick(LatLng latLng) {
    }

    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the click unconsumed, so the map applies its default marker
        // behaviour.
        return false;
    }

    public View getInfoWindow(Marker marker) {
        // Null makes the map fall back to its default info window.
        return null;
    }

    public Resources getResources() {
        return context.getResources();
    }

    public int getDimen(int id) {
        // Converts a dimension resource to whole pixels for layout code.
        return getResources().getDimensionPixelSize(id);
    }

    public String getString(int id) {
        return context.getString(id);
    }
}
