/*
 * Wetland endpoints as static v2 calls covering protected areas, clusters, info windows, details,
 * image labels, monthly tracks and survey reports. Map points arrive as positional arrays that
 * wetlands parses; other answers go through Req's list, object or raw parsers. Calls that take a
 * WetlndMapResponse wrap it with toResponse, which routes success or failure to it. Some pairs
 * share a request name, and the second call adds filter fields to the first one's request.
 */
package com.bm.pollutionmap.http;

import com.bm.pollutionmap.bean.LabelBean;
import com.bm.pollutionmap.bean.ReportDetailBean;
import com.bm.pollutionmap.bean.SurveyReportBean;
import com.bm.pollutionmap.bean.UserWetBean;
import com.bm.pollutionmap.bean.WetClusterBean;
import com.bm.pollutionmap.bean.WetInfoWinBean;
import com.bm.pollutionmap.bean.WetlandBean;
import com.bm.pollutionmap.bean.WetlandDetailBean;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.galbenia.activity.ui.map.ecology.WetlndMapResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 湿地（保护地、轨迹、调查报告）相关接口.
 */
public abstract class ApiWetlindUtils {

    /** Rows [id, lat, lng, type, iconType, userId] as the ecology map reads Wet_Map_V1. */
    private static List<WetlandBean> wetlands(String data) throws Exception {
        // wetlands is shared by both Wet_Map_V1 calls, so both callbacks get rows in the same
        // layout.
        JSONObject o = Req.ok(data);
        List<WetlandBean> list = new ArrayList<>();
        JSONArray rows = o.optJSONArray("L");
        // When "L" is missing the loop never runs, and the callback gets an empty list.
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONArray r = rows.getJSONArray(i);
            WetlandBean bean = new WetlandBean();
            // Items are read by position. For example, [12, 30.5, 114.3, 1, 2, "u9"] gives id 12,
            // lat 30.5, lng 114.3, type 1, iconType 2 and userId "u9".
            bean.id = r.optInt(0);
            // The fallback of 0 means a missing or non-numeric coordinate places the point at
            // latitude 0 or longitude 0 instead of failing.
            bean.lat = r.optDouble(1, 0);
            bean.lng = r.optDouble(2, 0);
            bean.type = r.optInt(3);
            bean.iconType = r.optInt(4);
            bean.userId = r.optString(5);
            list.add(bean);
        }
        return list;
    }

    /** Hands a list result to the ecology map's response, which takes any wetland bean list. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static <T> BaseV2Api.INetCallback<List<T>> toResponse(final WetlndMapResponse response) {
        // This runs while the callback is being built, so beforeRequest fires before Req.v2 sends
        // anything: the argument is evaluated first.
        response.beforeRequest();
        return new BaseV2Api.INetCallback<List<T>>() {
            @Override
            public void onSuccess(String sign, List<T> data) {
                // The raw List cast lets one WetlndMapResponse receive either WetlandBean or
                // WetClusterBean lists through this one generic helper.
                response.onSuccess((List) data);
                // onCompleted follows both success and failure, so the response hears it exactly
                // once per answer.
                response.onCompleted();
            }

            @Override
            public void onFail(String sign, String msg) {
                response.onFailed(msg);
                response.onCompleted();
            }
        };
    }

    // ---- protected areas on the map ----

    public static void requestWetMap(String userId, String cityId, String areaId, double lat1, double lng1, double lat2,
                                     double lng2, BaseV2Api.INetCallback<List<WetlandBean>> callback) {
        // Sends the box corners, city, area and user only, and hands the list straight to the
        // callback.
        Req.v2("Wet_Map_V1", callback, ApiWetlindUtils::wetlands, "lat_leftdown", lat1, "lng_leftdown", lng1,
                "lat_rightup", lat2, "lng_rightup", lng2, "cityid", cityId, "areaid", areaId, "userid", userId);
    }

    public static void getWetlandMap(String userId, String cityId, String areaId, int protectLevel, int protectType,
                                     double lat1, double lng1, double lat2, double lng2, String typeId,
                                     WetlndMapResponse response) {
        // Same request and parser as requestWetMap, plus the protectlevel, protecttype and typeid
        // filters, with the result going to the wrapped response.
        Req.v2("Wet_Map_V1", toResponse(response), ApiWetlindUtils::wetlands, "lat_leftdown", lat1, "lng_leftdown", lng1,
                "lat_rightup", lat2, "lng_rightup", lng2, "cityid", cityId, "areaid", areaId, "userid", userId,
                "protectlevel", protectLevel, "protecttype", protectType, "typeid", typeId);
    }

    public static void requestWetlandJuhe(BaseV2Api.INetCallback<List<WetClusterBean>> callback) {
        // Sends no fields, while getWetlandCluster below adds the protection level and type
        // filters to the same request.
        Req.v2("GetWetlandJuhe", callback, Req.list("L", WetClusterBean.class));
    }

    public static void getWetlandCluster(int protectLevel, int protectType, WetlndMapResponse response) {
        Req.v2("GetWetlandJuhe", toResponse(response), Req.list("L", WetClusterBean.class),
                "protectlevel", protectLevel, "protecttype", protectType);
    }

    public static void requestWetlandInfoWindow(int id, int type, String userId, BaseV2Api.INetCallback<WetInfoWinBean> callback) {
        // id and type are sent as ints, together with the user.
        Req.v2("Wet_Map_InfoWindow", callback, Req.obj(WetInfoWinBean.class), "id", id, "type", type, "userid", userId);
    }

    public static void getWetlandInfoWindow(int id, int type, String userId, BaseV2Api.INetCallback<WetInfoWinBean> callback) {
        requestWetlandInfoWindow(id, type, userId, callback);
    }

    public static void requestWetlandDetail(int id, int type, BaseV2Api.INetCallback<WetlandDetailBean> callback) {
        // Unlike the info window, this request sends no user.
        Req.v2("GetWetlandDetail", callback, Req.obj(WetlandDetailBean.class), "id", id, "type", type);
    }

    public static void getWetlandDetail(int id, int type, BaseV2Api.INetCallback<WetlandDetailBean> callback) {
        requestWetlandDetail(id, type, callback);
    }

    // ---- labels ----

    public static void GetWet_GuiJi_ImgBiaoQian(BaseV2Api.INetCallback<List<LabelBean>> callback) {
        // Same request as getLabelList, but without the "type" field.
        Req.v2("GetWet_GuiJi_ImgBiaoQian", callback, Req.list("L", LabelBean.class));
    }

    public static void getLabelList(String type, BaseV2Api.INetCallback<List<LabelBean>> callback) {
        Req.v2("GetWet_GuiJi_ImgBiaoQian", callback, Req.list("L", LabelBean.class), "type", type);
    }

    public static void requestReportLabel(BaseV2Api.INetCallback<List<LabelBean>> callback) {
        // A separate request name, read into the same LabelBean rows.
        Req.v2("GetWetReportLabel", callback, Req.list("L", LabelBean.class));
    }

    // ---- tracks ----

    public static void Wet_GuiJi_FenMonth_List(String userId, int pageIndex, BaseV2Api.INetCallback<List<UserWetBean>> callback) {
        // Paged by pageIndex alone, since no page size is sent.
        Req.v2("Wet_GuiJi_FenMonth_List", callback, Req.list("L", UserWetBean.class), "userid", userId,
                "pageindex", pageIndex);
    }

    public static void getUserWetList(String userId, int pageIndex, BaseV2Api.INetCallback<List<UserWetBean>> callback) {
        Wet_GuiJi_FenMonth_List(userId, pageIndex, callback);
    }

    /** Raw answer. */
    public static void Wet_GuiJi_EditName(String id, String userId, String name, String hc, BaseV2Api.INetCallback<String> callback) {
        // The track id goes under "guijiid". hc is passed unchanged, and the callback gets the
        // answer text as is.
        Req.v2("Wet_GuiJi_EditName", callback, Req.RAW, "guijiid", id, "userid", userId, "name", name, "hc", hc);
    }

    public static void updateTrackName(String id, String userId, String name, String hc, BaseV2Api.INetCallback<String> callback) {
        Wet_GuiJi_EditName(id, userId, name, hc, callback);
    }

    // ---- survey reports ----

    public static void requestUploadImage(String path, String userId, BaseV2Api.INetCallback<String> callback) {
        // Upload is handed to ApiBaiduUtils.uploadImage with false as the third argument, and its
        // string result goes to this callback.
        ApiBaiduUtils.uploadImage(path, userId, false, callback);
    }

    /** Raw answer, "S" 1 when accepted. */
    public static void requestSubmitReport(String userId, String name, String spaceId, String areaId, String address,
                                           String pics, String remember, String advice, double lat, double lng,
                                           String nowSpecies, String historySpecies, BaseV2Api.INetCallback<String> callback) {
        // Several keys differ from the parameter names: advice goes as "jianyi", nowSpecies as
        // "nowwz" and historySpecies as "historywz". pics is sent as one string.
        Req.v2("Wet_SubmitReport", callback, Req.RAW, "userid", userId, "name", name, "spaceid", spaceId, "areaid", areaId,
                "address", address, "pics", pics, "remember", remember, "jianyi", advice, "lat", lat, "lng", lng,
                "nowwz", nowSpecies, "historywz", historySpecies);
    }

    public static void requestReportDetail(int reportId, BaseV2Api.INetCallback<ReportDetailBean> callback) {
        // The report id is sent as an int under "id".
        Req.v2("Wet_ReportDetail", callback, Req.obj(ReportDetailBean.class), "id", reportId);
    }

    public static void getSurveyReportList(String userId, int pageIndex, BaseV2Api.INetCallback<List<SurveyReportBean>> callback) {
        // Reports are read as SurveyReportBean rows under "L", one page per pageIndex.
        Req.v2("Wet_ReportList", callback, Req.list("L", SurveyReportBean.class), "userid", userId, "pageindex", pageIndex);
    }
}
