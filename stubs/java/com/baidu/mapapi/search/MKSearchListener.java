// Plain stand-in for the old Baidu map SDK v2 (com.baidu.mapapi / com.baidu.platform), a native map service that can't run here: told the results of searches.
package com.baidu.mapapi.search;

public interface MKSearchListener {
    void onGetAddrResult(MKAddrInfo pResult, int pError);

    void onGetDrivingRouteResult(MKDrivingRouteResult pResult, int pError);

    void onGetPoiDetailSearchResult(int pType, int pError);

    void onGetPoiResult(MKPoiResult pResult, int pType, int pError);

    void onGetTransitRouteResult(MKTransitRouteResult pResult, int pError);

    void onGetWalkingRouteResult(MKWalkingRouteResult pResult, int pError);

    void onGetBusDetailResult(MKBusLineResult pResult, int pError);

    void onGetSuggestionResult(MKSuggestionResult pResult, int pError);

    void onGetShareUrlResult(MKShareUrlResult pResult, int pType, int pError);
}
