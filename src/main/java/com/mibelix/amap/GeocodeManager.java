/*
 * Looks up the address at a coordinate, or the coordinates of an address, through AMap's
 * GeocodeSearch. Every public call builds a fresh GeocodeSearch through search, which wraps the
 * caller's listener so that only the matching kind of callback is forwarded, and then starts an
 * asynchronous query. The other public names are aliases of onStartRegeocoding or
 * onStartGeocoding. Nothing is shared between calls, so overlapping lookups each keep their own
 * listener.
 */
package com.mibelix.amap;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * Address lookups through AMap's GeocodeSearch: a position to its address (reverse geocoding) and
 * an address to its positions. A failed lookup reaches the listener's onError with AMap's code.
 */
public class GeocodeManager {

    /** AMap's code for a successful search. */
    private static final int SUCCESS = 1000;

    /**
     * Every GeocodeSearch is built with this context, and it is held for as long as the manager
     * lives.
     */
    public final Context context;

    /** Screens override onReGeocodeSearched or its older name onRegeocodeSearched. */
    public interface OnReGeocodeSearchListener {
        /**
         * Forwards to onRegeocodeSearched by default, so a listener that overrides either name
         * gets the result. A listener that overrides this method sees the older one run only if it
         * calls it itself.
         */
        default void onReGeocodeSearched(RegeocodeResult result) {
            onRegeocodeSearched(result);
        }

        default void onRegeocodeSearched(RegeocodeResult result) {
        }

        /**
         * Also receives 1000 when the search succeeded but AMap handed back a null result.
         */
        default void onError(int code) {
        }
    }

    public interface OnGeocodeSearchListener {
        void onGeocodeSearched(GeocodeResult result);

        default void onError(int code) {
        }
    }

    public GeocodeManager(Context context) {
        this.context = context;
    }

    /** A search reporting to the given listeners; null when AMap cannot start one. */
    private GeocodeSearch search(final OnReGeocodeSearchListener reListener, final OnGeocodeSearchListener listener) {
        try {
            // A new search per call means its listener is set once and is never swapped under a
            // query that is still running.
            GeocodeSearch search = new GeocodeSearch(context);
            search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int code) {
                    // Each search is built for one kind of query, so the other listener is null
                    // and callbacks of that kind are dropped here.
                    if (reListener == null) return;
                    if (code == SUCCESS && result != null) reListener.onReGeocodeSearched(result);
                    else reListener.onError(code);
                }

                @Override
                public void onGeocodeSearched(GeocodeResult result, int code) {
                    if (listener == null) return;
                    if (code == SUCCESS && result != null) listener.onGeocodeSearched(result);
                    else listener.onError(code);
                }
            });
            return search;
        } catch (AMapException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The address at point, searched within radius metres; latLonType is GeocodeSearch.AMAP
     * ("autonavi") or GeocodeSearch.GPS ("gps").
     */
    public void onStartRegeocoding(LatLonPoint point, int radius, String latLonType, OnReGeocodeSearchListener listener) {
        GeocodeSearch search = search(listener, null);
        // Returns at once; the result or the error code arrives later through the wrapper set up
        // in search.
        if (search != null) search.getFromLocationAsyn(new RegeocodeQuery(point, radius, latLonType));
    }

    public void reGeocode(LatLonPoint point, int radius, String latLonType, OnReGeocodeSearchListener listener) {
        onStartRegeocoding(point, radius, latLonType, listener);
    }

    public void regeocode(LatLonPoint point, int radius, String latLonType, OnReGeocodeSearchListener listener) {
        onStartRegeocoding(point, radius, latLonType, listener);
    }

    public void reGeocodeSearch(LatLonPoint point, int radius, String latLonType, OnReGeocodeSearchListener listener) {
        onStartRegeocoding(point, radius, latLonType, listener);
    }

    public void addConversionLocation(LatLonPoint point, int radius, String latLonType, OnReGeocodeSearchListener listener) {
        onStartRegeocoding(point, radius, latLonType, listener);
    }

    /** The positions of an address, within the city given by name or code. */
    public void onStartGeocoding(String address, String city, OnGeocodeSearchListener listener) {
        GeocodeSearch search = search(null, listener);
        if (search != null) search.getFromLocationNameAsyn(new GeocodeQuery(address, city));
    }

    public void geocode(String address, String city, OnGeocodeSearchListener listener) {
        onStartGeocoding(address, city, listener);
    }
}
