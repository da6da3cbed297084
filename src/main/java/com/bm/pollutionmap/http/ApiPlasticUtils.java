/*
 * Static wrappers for the plastic-reduction requests, all sent through Req.v2 with the request
 * name, the caller's BaseV2Api callback, a parser and alternating key and value pairs. Map calls
 * send a bounding box plus level, zoom and keyword and get typed point lists from "L". Detail,
 * ranking and shop-list calls parse the whole answer into one bean with Req.all, while deletes and
 * submissions hand back the raw text. getNearbyShops is the only call whose parser is written
 * here, turning rows into PoiItemV2 items. The get- and submit- methods mostly forward to a
 * JianSu_ method, and the paged lists fix the page size at 20.
 */
package com.bm.pollutionmap.http;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.galbenia.activity.bean.OwnPlastic;
import com.galbenia.activity.bean.PlaRankBean;
import com.galbenia.activity.bean.PlasticDetailsBean;
import com.galbenia.activity.bean.PlasticObserveBean;
import com.galbenia.activity.bean.ShopBean;
import com.galbenia.activity.bean.ShopCommonPoint;
import com.galbenia.activity.bean.ShopJoinPoint;
import com.galbenia.activity.bean.ShopPoint;
import com.galbenia.activity.bean.SpecialData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 减塑（塑料）地图、门店打卡与观察相关接口.
 */
public abstract class ApiPlasticUtils {

    // ---- map ----

    public static void JianSu_XiaoFei_Map(String cityId, String areaId, double lat1, double lng1, double lat2, double lng2,
                                          String level, int zoom, String keyword,
                                          BaseV2Api.INetCallback<List<ShopPoint>> callback) {
        // lat1 and lng1 go out as the lower-left corner and lat2 and lng2 as the upper-right
        // corner of the box, so callers must pass the corners in that order.
        Req.v2("JianSu_XiaoFei_Map", callback, Req.list("L", ShopPoint.class), "cityid", cityId, "areaid", areaId,
                "lat_leftdown", lat1, "lng_leftdown", lng1, "lat_rightup", lat2, "lng_rightup", lng2, "level", level,
                "zoom", zoom, "keyword", keyword);
    }

    public static void JianSu_XiaoFei_Map_JuHe(BaseV2Api.INetCallback<List<ShopJoinPoint>> callback) {
        // Sends only the request name, with no filters, and parses the "L" rows as ShopJoinPoint.
        Req.v2("JianSu_XiaoFei_Map_JuHe", callback, Req.list("L", ShopJoinPoint.class));
    }

    /** type: "2" recycling, "4" disposal, "8" production. */
    public static void JianSu_Common_Map(String cityId, String areaId, double lat1, double lng1, double lat2, double lng2,
                                         String level, int zoom, String keyword, String type,
                                         BaseV2Api.INetCallback<List<ShopCommonPoint>> callback) {
        // Sends the same box, level, zoom and keyword as JianSu_XiaoFei_Map, plus the type code
        // that picks which kind of point comes back.
        Req.v2("JianSu_Common_Map", callback, Req.list("L", ShopCommonPoint.class), "cityid", cityId, "areaid", areaId,
                "lat_leftdown", lat1, "lng_leftdown", lng1, "lat_rightup", lat2, "lng_rightup", lng2, "level", level,
                "zoom", zoom, "keyword", keyword, "type", type);
    }

    public static void JianSu_Common_Map_JuHe(String type, BaseV2Api.INetCallback<List<ShopJoinPoint>> callback) {
        // Takes the same type code as JianSu_Common_Map but sends no box or zoom.
        Req.v2("JianSu_Common_Map_JuHe", callback, Req.list("L", ShopJoinPoint.class), "type", type);
    }

    /** The shops the server knows near a place: rows {id, name, lat, lng, address, province, city, area}. */
    public static void getNearbyShops(double lat, double lng, String keyword, BaseV2Api.INetCallback<ArrayList<PoiItemV2>> callback) {
        Req.v2("JianSu_NearbyShops", callback, data -> {
            // o is the parsed answer; its "L" rows are mapped by hand because they carry flat
            // fields rather than the PoiItemV2 shape.
            JSONObject o = Req.ok(data);
            ArrayList<PoiItemV2> list = new ArrayList<>();
            JSONArray rows = o.optJSONArray("L");
            // The null check sits in the loop condition, so an answer without "L" yields an empty
            // list instead of failing.
            for (int i = 0; rows != null && i < rows.length(); i++) {
                JSONObject r = rows.getJSONObject(i);
                // A missing lat or lng falls back to 0, and missing text fields come back empty
                // from optString. For example, a row {"id":"7","name":"A"} becomes an item at
                // point (0, 0) with an empty address. getJSONObject throws if a row is not an
                // object, which ends the parse.
                PoiItemV2 item = new PoiItemV2(r.optString("id"), new LatLonPoint(r.optDouble("lat", 0), r.optDouble("lng", 0)),
                        r.optString("name"), r.optString("address"));
                // The constructor takes only id, point, name and address, so province, city and
                // area are set separately.
                item.setProvinceName(r.optString("province"));
                item.setCityName(r.optString("city"));
                item.setAdName(r.optString("area"));
                list.add(item);
            }
            return list;
        }, "lat", lat, "lng", lng, "keyword", keyword);
    }

    // ---- details and observations ----

    /** type "1" company, "2" shop; the whole answer is the bean (its status included). */
    public static void JianSu_Detail(String type, String formId, String companyId, BaseV2Api.INetCallback<PlasticDetailsBean> callback) {
        Req.v2("JianSu_Detail", callback, Req.all(PlasticDetailsBean.class), "type", type, "formid", formId, "companyid", companyId);
    }

    public static void getPlasticDetails(String type, String formId, String companyId, BaseV2Api.INetCallback<PlasticDetailsBean> callback) {
        JianSu_Detail(type, formId, companyId, callback);
    }

    public static void JianSu_Industry_Special(String companyId, BaseV2Api.INetCallback<SpecialData> callback) {
        Req.v2("JianSu_Industry_Special", callback, Req.all(SpecialData.class), "companyid", companyId);
    }

    public static void getSpecialData(String companyId, BaseV2Api.INetCallback<SpecialData> callback) {
        JianSu_Industry_Special(companyId, callback);
    }

    public static void getPlasticObserveList(String menuId, String userId, String companyId, int pageIndex, String startTime,
                                             String endTime, BaseV2Api.INetCallback<List<PlasticObserveBean>> callback) {
        // pagesize is fixed at 20, and startTime and endTime go out as "start" and "end".
        Req.v2("JianSu_GuanChaList", callback, Req.list("L", PlasticObserveBean.class), "menuid", menuId, "userid", userId,
                "companyid", companyId, "pageindex", pageIndex, "pagesize", 20, "start", startTime, "end", endTime);
    }

    public static void JianSu_GuanChaList(String menuId, String userId, String companyId, int pageIndex,
                                          BaseV2Api.INetCallback<List<PlasticObserveBean>> callback) {
        // Passes empty text for both start and end, so this form carries no time bounds of its
        // own.
        getPlasticObserveList(menuId, userId, companyId, pageIndex, "", "", callback);
    }

    public static void getUserObserveList(String menuId, String userId, String companyId, int pageIndex, String startTime,
                                          String endTime, BaseV2Api.INetCallback<List<PlasticObserveBean>> callback) {
        // Sends the same request with the same arguments as getPlasticObserveList.
        getPlasticObserveList(menuId, userId, companyId, pageIndex, startTime, endTime, callback);
    }

    /** Raw answer. */
    public static void JianSu_Del(String menuId, String id, String userId, String hc, BaseV2Api.INetCallback<String> callback) {
        Req.v2("JianSu_Del", callback, Req.RAW, "menuid", menuId, "id", id, "userid", userId, "hc", hc);
    }

    public static void deletePlasticObserve(String menuId, String id, String userId, String hc, BaseV2Api.INetCallback<String> callback) {
        JianSu_Del(menuId, id, userId, hc, callback);
    }

    public static void JianSu_GuanChaPaiHang(String cityId, String type, int pageIndex, BaseV2Api.INetCallback<PlaRankBean> callback) {
        // The page size is fixed at 20 here too, and the whole answer becomes the PlaRankBean.
        Req.v2("JianSu_GuanChaPaiHang", callback, Req.all(PlaRankBean.class), "cityid", cityId, "type", type,
                "pageindex", pageIndex, "pagesize", 20);
    }

    public static void getPlasticRanking(String cityId, String type, int pageIndex, BaseV2Api.INetCallback<PlaRankBean> callback) {
        JianSu_GuanChaPaiHang(cityId, type, pageIndex, callback);
    }

    public static void JianSu_MenDianList(String menuId, String userId, int pageIndex, String type,
                                          BaseV2Api.INetCallback<OwnPlastic> callback) {
        // Fixes pagesize at 20 and parses the whole answer into OwnPlastic.
        Req.v2("JianSu_MenDianList", callback, Req.all(OwnPlastic.class), "menuid", menuId, "userid", userId,
                "pageindex", pageIndex, "pagesize", 20, "type", type);
    }

    public static void getOwnPlasticList(String menuId, String userId, int pageIndex, String type,
                                         BaseV2Api.INetCallback<OwnPlastic> callback) {
        JianSu_MenDianList(menuId, userId, pageIndex, type, callback);
    }

    // ---- questionnaires ----

    public static void JianSu_Questions(String menuId, BaseV2Api.INetCallback<List<ShopBean>> callback) {
        // getQuestions and getShopQuestions both forward to this same request.
        Req.v2("JianSu_Questions", callback, Req.list("L", ShopBean.class), "menuid", menuId);
    }

    public static void getQuestions(String menuId, BaseV2Api.INetCallback<List<ShopBean>> callback) {
        JianSu_Questions(menuId, callback);
    }

    public static void getShopQuestions(String menuId, BaseV2Api.INetCallback<List<ShopBean>> callback) {
        JianSu_Questions(menuId, callback);
    }

    /** Raw answer: "S", "M", "SM" (share text), "TongBuImg". */
    public static void JianSu_SubMit(String menuId, String companyId, String userId, String status, String province, String city,
                                     String area, String address, double lat, double lng, String answers, String remark,
                                     BaseV2Api.INetCallback<String> callback) {
        // answers goes out as one string under the singular key "answer", so callers must encode
        // all the answers into it beforehand.
        Req.v2("JianSu_SubMit", callback, Req.RAW, "menuid", menuId, "companyid", companyId, "userid", userId,
                "status", status, "province", province, "city", city, "area", area, "address", address, "lat", lat,
                "lng", lng, "answer", answers, "remark", remark);
    }

    public static void submitAnswer(String menuId, String companyId, String userId, String status, String province, String city,
                                    String area, String address, double lat, double lng, String answers, String remark,
                                    BaseV2Api.INetCallback<String> callback) {
        JianSu_SubMit(menuId, companyId, userId, status, province, city, area, address, lat, lng, answers, remark, callback);
    }

    /** A shop check-in; raw answer as JianSu_SubMit, poiType the map's type code of the shop. */
    public static void submitShopPunchClock(String menuId, String userId, String status, String province, String city,
                                            String area, String address, double lat, double lng, String answers,
                                            String remark, String poiType, BaseV2Api.INetCallback<String> callback) {
        // Sends the same JianSu_SubMit request as above, but companyid always goes out as empty
        // text and poitype is added, a key that JianSu_SubMit never sends.
        Req.v2("JianSu_SubMit", callback, Req.RAW, "menuid", menuId, "companyid", "", "userid", userId,
                "status", status, "province", province, "city", city, "area", area, "address", address, "lat", lat,
                "lng", lng, "answer", answers, "remark", remark, "poitype", poiType);
    }
}
