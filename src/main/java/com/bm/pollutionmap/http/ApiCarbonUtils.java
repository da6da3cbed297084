/*
 * Static wrappers that turn each request for carbon map layers, the carbon footprint and the
 * carbon calculator into one Req.v2 call. Each call carries the server operation name, the
 * callback, a result spec (a list under "L", a single object, the whole answer, or raw text) and
 * alternating key-value pairs. Paged lists fix their page size here: 15 for the map-layer lists
 * and 20 for the share-wall counts, so callers choose only the page index. Several lower-case
 * methods are aliases that forward unchanged to the method named after the operation. Nothing is
 * cached, so each call is one independent request.
 */
package com.bm.pollutionmap.http;

import com.bm.pollutionmap.bean.CarbonDetailBean;
import com.bm.pollutionmap.bean.CarbonGisBean;
import com.bm.pollutionmap.bean.CarbonNumberBean;
import com.bm.pollutionmap.bean.CylinderBean;
import com.bm.pollutionmap.bean.DoubleCarbonBean;
import com.bm.pollutionmap.bean.EnergyDetailBean;
import com.bm.pollutionmap.bean.EnergyImgBean;
import com.bm.pollutionmap.bean.FlagBean;
import com.bm.pollutionmap.bean.GlobalCarbonBean;
import com.bm.pollutionmap.bean.GlobalDetailBean;
import com.bm.pollutionmap.bean.GlobalListBean;
import com.bm.pollutionmap.bean.IndustryCarbonBean;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.galbenia.activity.bean.CarbonBean;
import com.galbenia.activity.bean.CarbonCategoryBean;
import com.galbenia.activity.bean.CarbonComputedBean;
import com.galbenia.activity.bean.CarbonIndexDetailBean;
import com.mibelix.common.bean.TrafficBean;
import com.mibelix.common.bean.TrafficDetailBean;

import java.util.List;

/**
 * 碳排放图层、碳足迹与碳计算相关接口.
 */
public abstract class ApiCarbonUtils {

    // ---- carbon map layers ----

    public static void GetGisImg(String configId, BaseV2Api.INetCallback<List<CarbonGisBean>> callback) {
        // Request keys are written in lower case (configid for configId), and this mapping from
        // camel-case Java names holds for every call in this class.
        Req.v2("GetGisImg", callback, Req.list("L", CarbonGisBean.class), "configid", configId);
    }

    public static void GetLowCarbon_Detail(String city, String province, String zhibiaoType, String zhibiao, String year,
                                           String typeId, BaseV2Api.INetCallback<CarbonDetailBean> callback) {
        // Returns a single CarbonDetailBean through Req.obj rather than a list; all six filter
        // values are Strings sent as given, with no conversion.
        Req.v2("GetLowCarbon_Detail", callback, Req.obj(CarbonDetailBean.class), "city", city, "province", province,
                "zhibiaotype", zhibiaoType, "zhibiao", zhibiao, "year", year, "typeid", typeId);
    }

    public static void GetLowCarbon_List(String zhibiaoType, String zhibiao, String spaceName, String year, String typeId,
                                         int pageIndex, BaseV2Api.INetCallback<List<CarbonNumberBean>> callback) {
        // pagesize is fixed at 15, so pageIndex alone picks the page: pageIndex 2 sends pageindex
        // 2 and pagesize 15. Changing the 15 here changes the size requested for every caller.
        Req.v2("GetLowCarbon_List", callback, Req.list("L", CarbonNumberBean.class), "zhibiaotype", zhibiaoType,
                "zhibiao", zhibiao, "spacename", spaceName, "year", year, "typeid", typeId, "pageindex", pageIndex, "pagesize", 15);
    }

    public static void GetLowCarbon_Industry(String typeId, double lat1, double lng1, double lat2, double lng2, String keyword,
                                             BaseV2Api.INetCallback<List<IndustryCarbonBean>> callback) {
        // lat1 and lng1 go out as the lower-left corner and lat2 and lng2 as the upper-right
        // corner of the box, so swapping the pairs sends the corners reversed.
        Req.v2("GetLowCarbon_Industry", callback, Req.list("L", IndustryCarbonBean.class), "typeid", typeId,
                "lat_leftdown", lat1, "lng_leftdown", lng1, "lat_rightup", lat2, "lng_rightup", lng2, "keyword", keyword);
    }

    public static void getIndustryCarbonList(String typeId, double lat1, double lng1, double lat2, double lng2, String keyword,
                                             BaseV2Api.INetCallback<List<IndustryCarbonBean>> callback) {
        GetLowCarbon_Industry(typeId, lat1, lng1, lat2, lng2, keyword, callback);
    }

    public static void GetLowCarbon_Energy_ZhiBiao(BaseV2Api.INetCallback<String> callback) {
        // Takes no request parameters and hands the raw answer text to the callback through
        // Req.RAW, leaving all parsing to the caller.
        Req.v2("GetLowCarbon_Energy_ZhiBiao", callback, Req.RAW);
    }

    public static void GetLowCarbon_Energy_Images(String typeId, BaseV2Api.INetCallback<List<EnergyImgBean>> callback) {
        Req.v2("GetLowCarbon_Energy_Images", callback, Req.list("L", EnergyImgBean.class), "typeid", typeId);
    }

    public static void GetLowCarbon_Energy_Detail(String province, String year, String typeId,
                                                  BaseV2Api.INetCallback<EnergyDetailBean> callback) {
        // A single EnergyDetailBean comes back through Req.obj, keyed by province, year and
        // typeid.
        Req.v2("GetLowCarbon_Energy_Detail", callback, Req.obj(EnergyDetailBean.class),
                "province", province, "year", year, "typeid", typeId);
    }

    public static void GetLowCarbon_Energy_FenYe(String zhibiao, String spaceName, String year, int pageIndex,
                                                 BaseV2Api.INetCallback<List<CarbonNumberBean>> callback) {
        // Uses the same fixed page size of 15 as GetLowCarbon_List but sends neither zhibiaotype
        // nor typeid.
        Req.v2("GetLowCarbon_Energy_FenYe", callback, Req.list("L", CarbonNumberBean.class), "zhibiao", zhibiao,
                "spacename", spaceName, "year", year, "pageindex", pageIndex, "pagesize", 15);
    }

    public static void GetLowCarbon_GetTraffic(int trafficType, BaseV2Api.INetCallback<List<TrafficBean>> callback) {
        // trafficType is an int and is sent under traffictype.
        Req.v2("GetLowCarbon_GetTraffic", callback, Req.list("L", TrafficBean.class), "traffictype", trafficType);
    }

    public static void GetLowCarbon_GetTraffic_Detail(int trafficType, String id, int isMonth,
                                                      BaseV2Api.INetCallback<TrafficDetailBean> callback) {
        // isMonth is an int, not a boolean, so callers pass the number the request should carry.
        Req.v2("GetLowCarbon_GetTraffic_Detail", callback, Req.obj(TrafficDetailBean.class),
                "traffictype", trafficType, "id", id, "ismonth", isMonth);
    }

    public static void GetLowCarbon_Global_ZhiBiao(BaseV2Api.INetCallback<List<GlobalCarbonBean>> callback) {
        // Sends no request parameters; only the result spec follows the callback.
        Req.v2("GetLowCarbon_Global_ZhiBiao", callback, Req.list("L", GlobalCarbonBean.class));
    }

    public static void GetLowCarbon_Global_QiZhi(String typeId, String zhibiaoId, String year, String keyword,
                                                 BaseV2Api.INetCallback<List<FlagBean>> callback) {
        Req.v2("GetLowCarbon_Global_QiZhi", callback, Req.list("L", FlagBean.class),
                "typeid", typeId, "zhibiaoid", zhibiaoId, "year", year, "keyword", keyword);
    }

    public static void GetLowCarbon_Global_Detail(String zhibiaoId, String year, String countryName, double lat, double lng,
                                                  BaseV2Api.INetCallback<GlobalDetailBean> callback) {
        // countryname and the lat/lng pair are all sent in every request; none is left out when
        // another is empty.
        Req.v2("GetLowCarbon_Global_Detail", callback, Req.obj(GlobalDetailBean.class), "zhibiaoid", zhibiaoId,
                "year", year, "countryname", countryName, "lat", lat, "lng", lng);
    }

    public static void GetLowCarbon_Global_List(String typeId, String zhibiaoId, String year, String keyword, int pageIndex,
                                                BaseV2Api.INetCallback<List<GlobalListBean>> callback) {
        // Paged with the fixed size 15, like the other map-layer lists.
        Req.v2("GetLowCarbon_Global_List", callback, Req.list("L", GlobalListBean.class), "typeid", typeId,
                "zhibiaoid", zhibiaoId, "year", year, "keyword", keyword, "pageindex", pageIndex, "pagesize", 15);
    }

    public static void GetDaFeng_Index(String typeId, BaseV2Api.INetCallback<List<CylinderBean>> callback) {
        Req.v2("GetDaFeng_Index", callback, Req.list("L", CylinderBean.class), "typeid", typeId);
    }

    public static void GetDaFeng_Index_Detail(String area, String typeId, BaseV2Api.INetCallback<DoubleCarbonBean> callback) {
        Req.v2("GetDaFeng_Index_Detail", callback, Req.obj(DoubleCarbonBean.class), "area", area, "typeid", typeId);
    }

    // ---- carbon footprint (share wall) ----

    /** Answer mapped onto CarbonBean: S, HC, WC, C and the rows under "L". */
    public static void ShareList_V4_2_Carbon_Count(int sortType, int pageIndex, String userId, String typeId, String keyword,
                                                   BaseV2Api.INetCallback<CarbonBean> callback) {
        // pagesize is fixed at 20 here, unlike the map-layer lists. In this version sortType is an
        // int, while ShareList_V4_3_Carbon_Count takes it as a String.
        Req.v2("ShareList_V4_2_Carbon_Count", callback, Req.obj(CarbonBean.class), "sorttype", sortType,
                "pageindex", pageIndex, "pagesize", 20, "userid", userId, "typeid", typeId, "keyword", keyword);
    }

    public static void ShareList_V4_3_Carbon_Count(String sortType, String userId, String dUserId, String keyword,
                                                   String typeId, int pageIndex, String name, String isCar,
                                                   BaseV2Api.INetCallback<CarbonBean> callback) {
        // Adds duserid, name and iscar to the V4_2 parameters, keeps pagesize at 20, and parses
        // into the same CarbonBean.
        Req.v2("ShareList_V4_3_Carbon_Count", callback, Req.obj(CarbonBean.class), "sorttype", sortType,
                "userid", userId, "duserid", dUserId, "keyword", keyword, "typeid", typeId, "pageindex", pageIndex,
                "pagesize", 20, "name", name, "iscar", isCar);
    }

    public static void requestCarbonRecords(String sortType, String userId, String dUserId, String keyword, String typeId,
                                            int pageIndex, String name, String isRecord, String isCar, String time,
                                            String source, BaseV2Api.INetCallback<CarbonBean> callback) {
        // Extends the V4_3 parameter set with isrecord, time and source under the operation
        // RequestCarbonRecords, with the same fixed page size of 20 and the same CarbonBean
        // result.
        Req.v2("RequestCarbonRecords", callback, Req.obj(CarbonBean.class), "sorttype", sortType, "userid", userId,
                "duserid", dUserId, "keyword", keyword, "typeid", typeId, "pageindex", pageIndex, "pagesize", 20,
                "name", name, "isrecord", isRecord, "iscar", isCar, "time", time, "source", source);
    }

    public static void getCarbonList(String userId, String dUserId, String name, String typeId, int pageIndex, String pageSize,
                                     String hc, int type, BaseV2Api.INetCallback<CarbonBean> callback) {
        // Unlike the share-wall methods, the caller supplies pageSize as a String instead of a
        // fixed size, and hc and type are sent as well.
        Req.v2("GetCarbonList", callback, Req.obj(CarbonBean.class), "userid", userId, "duserid", dUserId, "name", name,
                "typeid", typeId, "pageindex", pageIndex, "pagesize", pageSize, "hc", hc, "type", type);
    }

    public static void getCarbonSameList(String userId, String dUserId, String name, String typeId, int pageIndex,
                                         String pageSize, String hc, int type, BaseV2Api.INetCallback<CarbonBean> callback) {
        // Same parameters and result type as getCarbonList; only the operation name
        // GetCarbonSameList differs.
        Req.v2("GetCarbonSameList", callback, Req.obj(CarbonBean.class), "userid", userId, "duserid", dUserId,
                "name", name, "typeid", typeId, "pageindex", pageIndex, "pagesize", pageSize, "hc", hc, "type", type);
    }

    // ---- carbon calculator ----

    public static void CarbonCalculatorClass(BaseV2Api.INetCallback<List<CarbonCategoryBean>> callback) {
        // Sends no request parameters; the category rows are read under "L".
        Req.v2("CarbonCalculatorClass", callback, Req.list("L", CarbonCategoryBean.class));
    }

    public static void getCarbonCategory(BaseV2Api.INetCallback<List<CarbonCategoryBean>> callback) {
        CarbonCalculatorClass(callback);
    }

    public static void getCarbonComputed(String typeId, String name, int pageIndex,
                                         BaseV2Api.INetCallback<List<CarbonComputedBean>> callback) {
        // Unlike the other paged calls in this class, no pagesize key is sent, only pageindex.
        Req.v2("GetCarbonComputed", callback, Req.list("L", CarbonComputedBean.class), "typeid", typeId, "name", name,
                "pageindex", pageIndex);
    }

    /** The emission factor of a recognised item; the whole answer is the bean (its status included). */
    public static void CarbonCalculatorIndexDetail(String userId, String aiResult, String province, String city,
                                                   BaseV2Api.INetCallback<CarbonIndexDetailBean> callback) {
        // Uses Req.all where the other single-object calls here use Req.obj, so the bean is filled
        // from the whole answer.
        Req.v2("CarbonCalculatorIndexDetail", callback, Req.all(CarbonIndexDetailBean.class),
                "userid", userId, "airesult", aiResult, "province", province, "city", city);
    }

    public static void getCarbonIndexDetail(String userId, String aiResult, String province, String city,
                                            BaseV2Api.INetCallback<CarbonIndexDetailBean> callback) {
        CarbonCalculatorIndexDetail(userId, aiResult, province, city, callback);
    }

    /** Raw answer (S, M) of a message asking for a missing item. */
    public static void carbonMessage(String userId, String content, BaseV2Api.INetCallback<String> callback) {
        // content is sent unchanged, and any parsing of the raw answer is left to the callback.
        Req.v2("CarbonMessage", callback, Req.RAW, "userid", userId, "content", content);
    }
}
