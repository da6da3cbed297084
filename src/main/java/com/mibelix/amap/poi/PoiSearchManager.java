/*
 * Runs asynchronous AMap POI searches built from public fields (keyword, type list, city, centre,
 * radius, page size) and reports each answer to one OnPoiDataListener. There are three query
 * forms: a keyword search with no distance bound, a nearby search for the first 20 results within
 * radius, and a paged circle search. Every call builds a new PoiSearchV2 with this object as its
 * callback, so searches in flight at the same time all report to one listener, with nothing to
 * tell their answers apart. The setter and search aliases all lead to setPoiListener, searchNearby
 * or searchPage.
 */
package com.mibelix.amap.poi;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;

import java.util.ArrayList;

public class PoiSearchManager implements PoiSearchV2.OnPoiSearchListener {

    public Context context;

    /**
     * Radius in metres for bounded searches; searchPage uses 100 instead when closeRadius is true.
     */
    public int radius = 5000;
    // 检索的POI类型，多个类型以"|"分隔
    public String poiTypes = "141201|120000|120100|120200|120201|120202|120203|120300|120301|120302|120303|120304|11|050300|050501";
    public String city;

    public String keyword = "";
    /**
     * Read only by startKeyWordSearch; searchNearby always asks for 20 and searchPage takes its
     * own size.
     */
    public int pageSize = 15;
    /**
     * Centre of every bounded search. Both default to 0.0 unless set through a constructor or
     * directly.
     */
    public double latitude, longitude;

    public OnPoiDataListener poiListener;

    public PoiSearchManager(Context context) {
        this.context = context;
    }

    public PoiSearchManager(Context context, String keyword, String city) {
        this.context = context;
        this.keyword = keyword;
        this.city = city;
    }

    public PoiSearchManager(Context context, String keyword, String city, double latitude, double longitude, String poiTypes) {

        this.context = context;
        this.keyword = keyword;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
        this.poiTypes = poiTypes;
    }


    public PoiSearchManager(Context context, String keyword, String city, double latitude, double longitude, String poiTypes, int radius) {
        this.context = context;
        this.keyword = keyword;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
        this.poiTypes = poiTypes;
        this.radius = radius;
    }

    public void setPoiListener(OnPoiDataListener poiListener) {
        this.poiListener = poiListener;
    }

    public void setOnPoiDataListener(OnPoiDataListener poiListener) {
        setPoiListener(poiListener);
    }

    public void setOnPoiSearchListener(OnPoiDataListener poiListener) {
        setPoiListener(poiListener);
    }

    public void setCallback(OnPoiDataListener poiListener) {
        setPoiListener(poiListener);
    }

    public void startPoiSearch() {
        searchNearby();
    }

    public void startSearch() {
        searchNearby();
    }

    public void search() {
        searchNearby();
    }

    public void searchPoi() {
        searchNearby();
    }

    public void searchPoi(int pageIndex, int pageSize, boolean closeRadius) {
        searchPage(pageIndex, pageSize, closeRadius);
    }

    /** Searches the keyword in `city` without a distance bound, one page of `pageSize`. */
    public void startKeyWordSearch(int pageIndex, String keyword) {
        // The keyword is stored in the field, so later nearby and page searches reuse it. No bound
        // is set, so only the keyword, types and city shape the query.
        this.keyword = keyword;
        PoiSearchV2.Query query = new PoiSearchV2.Query(keyword, poiTypes, city);
        query.setPageSize(pageSize);
        query.setPageNum(pageIndex);
        try {
            PoiSearchV2 poiSearch2 = new PoiSearchV2(context, query);
            poiSearch2.setOnPoiSearchListener(this);
            poiSearch2.searchPOIAsyn();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在中心点周边检索第一页数据，每页20条
     */
    public void searchNearby() {

        PoiSearchV2.Query query =
                new PoiSearchV2.Query(keyword, poiTypes, city);
        query.setPageSize(20);
        query.setPageNum(0);
        query.setDistanceSort(true);
        // If building the search throws, the error is printed and no callback follows, so the
        // listener gets neither onPoiFound nor onNoResult.
        try {
            PoiSearchV2 poiSearch2 = new PoiSearchV2(context, query);
            poiSearch2.setOnPoiSearchListener(this);
            poiSearch2.setBound(new PoiSearchV2.SearchBound(new LatLonPoint(latitude, longitude), radius));
            poiSearch2.searchPOIAsyn();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * @param pageIndex   需要查询哪一页
     * @param pageSize    每页查询的条数
     * @param closeRadius 是否只查该周边100米的结果
     */
    public void searchPage(int pageIndex, int pageSize, boolean closeRadius) {
        PoiSearchV2.Query query = new PoiSearchV2.Query(keyword, poiTypes, city);
        query.setPageSize(pageSize);
        query.setPageNum(pageIndex);
        query.setDistanceSort(true);
        try {
            PoiSearchV2 poiSearch2 = new PoiSearchV2(context, query);
            poiSearch2.setOnPoiSearchListener(this);
            // Example: closeRadius true searches 100 m around the centre; false uses radius, 5000
            // m by default. The third SearchBound argument turns on distance sorting within the
            // bound.
            int searchRadius = closeRadius ? 100 : radius;
            //周边圆形区域翻页查询
            poiSearch2.setBound(new PoiSearchV2.SearchBound(new LatLonPoint(latitude, longitude), searchRadius, true));
            poiSearch2.searchPOIAsyn();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPoiSearched(PoiResultV2 result, int rcode) {
        // `rcode` is not checked; the result, its count and a non-empty page choose between
        // `onPoiFound` and `onNoResult`.
        if (result != null && result.getCount() > 0 && !result.getPois().isEmpty()) {
            PoiItemV2 poiItem0 = result.getPois().get(0);
            if (poiListener != null)
                poiListener.onPoiFound(result.getPois());
        } else {
            if (poiListener != null)
                poiListener.onNoResult();
        }
    }

    /**
     * Only list searches are started here, so this single-item callback has nothing to handle.
     */
    @Override
    public void onPoiItemSearched(PoiItemV2 poiItemV2, int i) {

    }

    /** Results reach the first of these names a listener overrides: each hands on to the next. */
    public interface OnPoiDataListener {
        default void onPoiFound(ArrayList<PoiItemV2> pois) { onCallbackData(pois); }

        /**
         * The no-result path runs onNoData, onError, onPoiDataFailed, onPoiDataFail and then
         * onPoiSearchFailed. Overriding any of these names stops the hand-off there, and both
         * chains end in empty methods.
         */
        default void onNoResult() { onNoData(); }

        default void onCallbackData(ArrayList<PoiItemV2> pois) { onPoiData(pois); }

        default void onPoiData(ArrayList<PoiItemV2> pois) { onPoiDataSuccess(pois); }

        default void onPoiDataSuccess(ArrayList<PoiItemV2> pois) { onPoiSearched(pois); }

        default void onPoiSearched(ArrayList<PoiItemV2> pois) {}

        default void onNoData() { onError(); }

        default void onError() { onPoiDataFailed(); }

        default void onPoiDataFailed() { onPoiDataFail(); }

        default void onPoiDataFail() { onPoiSearchFailed(); }

        default void onPoiSearchFailed() {}
    }
}
