/*
 * Wraps the AMap POI search: it builds a query from a keyword, a type filter and a city code, runs
 * it asynchronously and passes the results to two optional listeners. Both startPoiSearch methods
 * search a 1000 m circle around the stored latitude and longitude, 15 results per page.
 * startKeyWordSearch searches the whole city area, 20 results per page, with the keyword given at
 * call time. Every search reports back through onPoiSearched.
 */
package com.bm.pollutionmap.activity.map.rubbish;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;

/**
 * 功能描述：地址POI搜索功能
 */
public class PoiSearchManager implements PoiSearch.OnPoiSearchListener {

    private String keyWord;
    private String cityCode;
    /**
     * Default POI type filter, with codes separated by "|". The constructors that take a type
     * replace it.
     */
    private String type = "141201|120000|120100|120200|120201|120202|120203|120300|120301|120302|120303|120304|11";
    Context context;

    private OnPoiSearchListener onPoiSearchListener;
    private OnPoiDataListener onPoiDataListener;
    /**
     * Search radius in meters around the stored point.
     */
    private final int radius = 1000;
    /**
     * Set only by the constructors that take coordinates. Otherwise both stay 0, which the bounded
     * searches would still use as the center.
     */
    private double latitude, longitude;
    private boolean isCircum;

    public PoiSearchManager(Context context) {
        this.context = context;
    }

    public PoiSearchManager(Context context, String keyWord, String cityCode,
                            double latitude, double longitude) {
        this.context = context;
        this.keyWord = keyWord;
        this.cityCode = cityCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public PoiSearchManager(Context context, String keyWord, String cityCode,
                            double latitude, double longitude, String type) {
        this.context = context;
        this.keyWord = keyWord;
        this.cityCode = cityCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
    }



    /**
     * Sets no keyword or point, which fits startKeyWordSearch, since that method takes its keyword
     * as an argument and uses no bound.
     */
    public PoiSearchManager(Context context, String cityCode, String type) {
        this.context = context;
        this.cityCode = cityCode;
        this.type = type;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener onPoiSearchListener) {
        this.onPoiSearchListener = onPoiSearchListener;
    }

    public void setOnPoiDataListener(OnPoiDataListener onPoiDataListener) {
        this.onPoiDataListener = onPoiDataListener;
    }

    // 附近搜索
    public void startPoiSearch() {
        // Page 0 is the first page, so this is the initial nearby search.
        PoiSearch.Query query = new PoiSearch.Query(keyWord, type, cityCode);
        query.setPageSize(15);
        query.setPageNum(0);
        query.setDistanceSort(true);
        try {
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(this);
        // Circle around the stored point with the radius in meters. The true flag asks for
        // distance-sorted results.
        PoiSearch.SearchBound bound = new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), radius, true);
        poiSearch.setBound(bound);
        poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }

    }

    // 根据位置加载更多
    public void startPoiSearch(int currentPageIndex) {
        // 检索参数为城市和检索词
        PoiSearch.Query query = new PoiSearch.Query(keyWord, type, cityCode);
        query.setPageSize(15);
        // Uses the same query and bound as the first search, so successive page numbers continue
        // the same result set.
        query.setPageNum(currentPageIndex);
        query.setDistanceSort(true);
        try {
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(this);
        PoiSearch.SearchBound bound = new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), radius, true);
        poiSearch.setBound(bound);
        poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void startKeyWordSearch(int currentPageIndex, String keyWord) {
        // 检索参数为城市和检索词
        PoiSearch.Query query = new PoiSearch.Query(keyWord, type, cityCode);
        query.setPageSize(20);
        query.setPageNum(currentPageIndex);
        query.setDistanceSort(true);
        try {
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(this);
        // No bound is set, so results come from the whole cityCode area.
        poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // pageCount > 0 with a non-empty list means at least one POI. The first item is sent to the
        // single-result listener, and the full list is sent to the data listener.
        if (poiResult != null && poiResult.getPageCount() > 0 && !poiResult.getPois().isEmpty()) {
            PoiItem poiItem = poiResult.getPois().get(0);
            if (onPoiSearchListener != null) {
                onPoiSearchListener.doSearch(poiItem);
            }
            if (onPoiDataListener != null) {
                onPoiDataListener.onCallbackData(poiResult.getPois());
            }
        } else {
            // A null result, zero pages or an empty page (whatever rCode says), is reported only as onNoData.
            // The single-result listener gets nothing.
            if (onPoiDataListener != null) {
                onPoiDataListener.onNoData();
            }
        }

    }

    /**
     * Single-item lookups are not used, so this callback does nothing.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    /**
     * poi异步查询监听函数
     */
    public interface OnPoiSearchListener {
        /**
         * Receives only the first POI of a non-empty result.
         */
        void doSearch(PoiItem poiItem);
    }

    public interface OnPoiDataListener {
        /**
         * Receives the full page of POIs. onNoData is called instead when the result is null or
         * empty.
         */
        void onCallbackData(ArrayList<PoiItem> poiItems);

        void onNoData();
    }

}
