/*
 * Stands in for the map SDK's renderer in Robolectric map tests. open picks a layer through MapTab
 * and then runs loaded. settle and tap replay camera and marker events into the listeners the
 * layer registered, and markers and shown read the SDK's marker store. Every helper goes through
 * delegate, which starts from the layer's MapView, so each one needs the layer's view to exist.
 * The marker store can be filled from the SDK's own worker thread, which is why reads retry and
 * shown waits for a steady count.
 */
package com.galbenia.activity.map;

import static com.galbenia.activity.AppTest.waitFor;

import android.os.Handler;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.galbenia.activity.ui.map.BaseMapFragment;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The map SDK's side of the layer tests. It draws nothing here (no GL surface), so what its renderer would do is done
 * through the SDK's own parts: "map loaded" goes out as its main handler's message 16, "camera settled" and marker
 * taps go to the listeners the layer gave the map; the markers it keeps are read from its overlay layer.
 */
final class Layers {
    /** Opens the map tab, taps a layer's title and returns the layer once its map is up. */
    static BaseMapFragment open(int title) {
        BaseMapFragment layer = (BaseMapFragment) new MapTab().choose(title);
        loaded(layer);
        return layer;
    }

    /** The map comes up: the overlay layer's native half is made (as on surface creation), then "map loaded" goes out. */
    static void loaded(BaseMapFragment layer) {
        Object map = delegate(layer);
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(map, "E"), "onCreateAMapInstance");
        ((Handler) ReflectionHelpers.getField(map, "j")).sendEmptyMessage(16);
        waitFor("the map loaded", () -> true);
    }

    private static Object delegate(BaseMapFragment layer) {
        // The delegate is taken from the AMap returned by the layer's MapView, not from the layer
        // itself.
        return ReflectionHelpers.getField(layer.getMapView().getMap(), "mapDelegate");
    }

    /** The camera comes to rest at a place and zoom, as after the user's pan or pinch. */
    static void settle(BaseMapFragment layer, double lat, double lng, float zoom) {
        for (AMap.OnCameraChangeListener l : listeners(layer, AMap.OnCameraChangeListener.class)) {
            // Tilt and bearing are 0, so only the target and zoom differ between calls; every
            // registered camera listener hears the same position in list order.
            l.onCameraChangeFinish(new CameraPosition(new LatLng(lat, lng), zoom, 0, 0));
        }
    }

    /** The user taps a marker: the map's marker listeners hear of it, then its adapter gives the info window. */
    static View tap(BaseMapFragment layer, Marker marker) {
        for (AMap.OnMarkerClickListener l : listeners(layer, AMap.OnMarkerClickListener.class)) l.onMarkerClick(marker);
        // The info window comes from the layer cast to AMap.InfoWindowAdapter, after the click
        // listeners have run, so a layer that is not an adapter fails here with
        // ClassCastException.
        return ((AMap.InfoWindowAdapter) layer).getInfoWindow(marker);
    }

    /** The listeners of a kind the layer gave its map (the SDK keeps them by the kind's hash code). */
    private static <T> List<T> listeners(BaseMapFragment layer, Class<T> kind) {
        return ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(delegate(layer), "v"), "a",
                ReflectionHelpers.ClassParameter.from(int.class, kind.hashCode()));
    }

    /** The data markers once the layer has put them all on its map (their number stays the same for a while). */
    static List<Marker> shown(BaseMapFragment layer) {
        // last[0] is the previous count and last[1] the run of equal non-zero reads. With counts
        // 0, 5, 5, ... the first 5 starts the run at 0, and the wait ends once 15 further reads
        // also give 5, which is 16 equal reads. Any change, or an empty map, resets the run.
        int[] last = {-1, 0};
        waitFor("the markers", () -> {
            int n = markers(layer).size();
            last[1] = n > 0 && n == last[0] ? last[1] + 1 : 0;
            last[0] = n;
            return last[1] >= 15;
        });
        // Read afresh, so a marker added after the steady run ended would still be included.
        return markers(layer);
    }

    /** The markers the layer put on its map that carry data. */
    static List<Marker> markers(BaseMapFragment layer) {
        Map<String, Object> all = ReflectionHelpers.getField(ReflectionHelpers.getField(delegate(layer), "E"), "h");
        List<Marker> list = new ArrayList<>();
        Object[] values;
        while (true) {
            try { // the map's worker thread may be adding markers: read again
                // toArray takes a snapshot, so the filtering below never walks the live map. The
                // retry has no limit and ends only when a copy succeeds.
                values = all.values().toArray();
                break;
            } catch (RuntimeException e) {
                Thread.yield();
            }
        }
        // Markers with no attached object are dropped, so callers can cast getObject() without a
        // null check.
        for (Object o : values) if (o instanceof Marker && ((Marker) o).getObject() != null) list.add((Marker) o);
        return list;
    }
}
