/*
 * Wraps the water-quality, water-index and wetland-report endpoints as static calls. Each call
 * names a request, gives a callback and a parser that turns the answer text into beans, then adds
 * the request fields as alternating key/value pairs. Most list and object answers go through Req's
 * generic parsers. Count rows and black-water paths are instead read by hand from the "L" array.
 * Many lowercase methods only forward to a same-purpose method, so either name reaches the same
 * request. Calls sent with Req.v1 take BaseApi callbacks, and calls sent with Req.v2 take
 * BaseV2Api callbacks.
 */
package com.bm.pollutionmap.http;

import com.amap.api.maps.model.LatLng;
import com.bm.pollutionmap.bean.CommentBean;
import com.bm.pollutionmap.bean.WaterBean;
import com.bm.pollutionmap.bean.WaterCountList;
import com.bm.pollutionmap.bean.WaterPointBean;
import com.bm.pollutionmap.bean.WaterProblemData;
import com.bm.pollutionmap.bean.WaterRiversBean_v;
import com.bm.pollutionmap.bean.WaterTypeBean;
import com.bm.pollutionmap.bean.WetBobaoBean;
import com.bm.pollutionmap.bean.WetTopbean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.GetWaterCountApi;
import com.galbenia.activity.bean.MenuBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 水质相关接口: water points, detail, history, comments, black-odorous river paths, wetland reports.
 */
public abstract class ApiWaterUtils {

    /** A black-odorous river drawn as a line; path and points are the same positions. */
    public static class BlackWaterPath {
        public int level;
        public int type;
        public List<LatLng> path;
        /**
         * GetWaterBlackWaterPath sets this to the same list instance as path, not a copy, so
         * adding to or clearing either one changes both.
         */
        public List<LatLng> points;
    }

    /** A city's place in the water index ranking. */
    public static class IndexClass {
        public String paiming;
        public String cityId;
        public String spaceId;
        public String spaceName;
        public String index;
        public String grade;
        public String color;
    }

    /** One reading of a point's history: its water type, time, level index and level name. */
    public static class WaterHistoryData {
        @SerializedName("type")
        public WaterTypeBean.WaterType a;
        @SerializedName("time")
        public String b;
        @SerializedName("level")
        public int c;
        @SerializedName("levelName")
        public String d;
    }

    /** A point's history: the readings and the divider values of the chart. */
    public static class WaterDetailBean {
        @SerializedName("L")
        public List<WaterHistoryData> a;
        @SerializedName("D")
        public List<String> b;
    }

    // ---- points ----

    public static void getWaterMenuList(String type, BaseV2Api.INetCallback<ArrayList<MenuBean>> callback) {
        // Req.arrayList is the parser here because this callback declares a concrete ArrayList of
        // the "L" rows, not a plain List.
        Req.v2("GetWaterMenuList", callback, Req.arrayList("L", MenuBean.class), "type", type);
    }

    /** Rows as GetWaterCountApi reads them: "M" and "L" of [cityid, name, lng, lat, counts of I..VII, total]. */
    public static void getWaterCountList(String spaceId, String searchKey, int waterKind, String valleyId,
                                         BaseV2Api.INetCallback<WaterCountList> callback) {
        Req.v2("GetWaterCountList", callback, data -> {
            JSONObject o = Req.ok(data);
            WaterCountList result = new WaterCountList();
            result.message = o.optString("M");
            result.list = new ArrayList<>();
            JSONArray rows = o.optJSONArray("L");
            // The rows != null test in the loop condition means a missing "L" yields an empty list
            // with the message still set, rather than a failure.
            for (int i = 0; rows != null && i < rows.length(); i++) {
                // getJSONArray throws JSONException when a row is not an array, which ends this
                // parser before any result is returned.
                JSONArray r = rows.getJSONArray(i);
                List<String> row = new ArrayList<>();
                // Each cell becomes text through optString, so parseCountBean always gets strings
                // it can read by position. For example, the row [1101, "A", 116.4, 39.9, ...]
                // becomes ["1101", "A", "116.4", "39.9", ...].
                for (int j = 0; j < r.length(); j++) row.add(r.optString(j));
                result.list.add(GetWaterCountApi.parseCountBean(row));
            }
            return result;
        }, "SpaceId", spaceId, "keystr", searchKey, "waterkind", waterKind, "valleyid", valleyId);
    }

    public static void getWaterPointList(String valleyId, String spaceId, String searchKey, int waterKind, int level,
                                         String isFocus, int dealStatus, String isAll, String userId, double lat1,
                                         double lng1, double lat2, double lng2,
                                         BaseV2Api.INetCallback<WaterPointBean> callback) {
        // Both overloads end in the same request. This one only turns the int kind into its
        // decimal text (3 becomes "3") before forwarding.
        getWaterPointList(valleyId, spaceId, searchKey, String.valueOf(waterKind), level, isFocus, dealStatus, isAll,
                userId, lat1, lng1, lat2, lng2, callback);
    }

    /** {"S":1,"M":..,"L":[PointWaterBean..]}; waterType / waterTypeLevel by their constant names. */
    public static void getWaterPointList(String valleyId, String spaceId, String searchKey, String waterKind, int level,
                                         String isFocus, int dealStatus, String isAll, String userId, double lat1,
                                         double lng1, double lat2, double lng2,
                                         BaseV2Api.INetCallback<WaterPointBean> callback) {
        // The map box is given by its lower-left corner (lat1, lng1) and its upper-right corner
        // (lat2, lng2). Callers must pass the southwest corner first, or the field names no longer
        // match the values.
        Req.v2("GetWaterPointList", callback, data -> {
            JSONObject o = Req.ok(data);
            WaterPointBean bean = new WaterPointBean();
            bean.message = o.optString("M");
            bean.list = Req.toList(o.optJSONArray("L"), WaterPointBean.PointWaterBean.class);
            return bean;
        }, "valleyid", valleyId, "spaceid", spaceId, "keyword", searchKey, "waterkind", waterKind, "level", level,
                "isfocus", isFocus, "dealstatus", dealStatus, "isall", isAll, "userid", userId, "lat_leftdown", lat1,
                "lng_leftdown", lng1, "lat_rightup", lat2, "lng_rightup", lng2);
    }

    /** Rows {level, type, path: [[lat, lng], ..]}. */
    public static void GetWaterBlackWaterPath(String valleyId, String spaceId, String searchKey,
                                              BaseApi.INetCallback<List<BlackWaterPath>> callback) {
        Req.v1("GetWaterBlackWaterPath", callback, data -> {
            JSONObject o = Req.ok(data);
            List<BlackWaterPath> list = new ArrayList<>();
            JSONArray rows = o.optJSONArray("L");
            // A missing "L" gives an empty list, and a missing "path" in a row gives that row an
            // empty path in the inner loop below.
            for (int i = 0; rows != null && i < rows.length(); i++) {
                JSONObject r = rows.getJSONObject(i);
                BlackWaterPath path = new BlackWaterPath();
                // optInt gives 0 when "level" or "type" is absent or not numeric, so such rows
                // still appear, with level 0 and type 0.
                path.level = r.optInt("level");
                path.type = r.optInt("type");
                path.path = new ArrayList<>();
                JSONArray points = r.optJSONArray("path");
                for (int j = 0; points != null && j < points.length(); j++) {
                    // Each point is a two-number array read as latitude first, so [39.9, 116.4]
                    // becomes LatLng(39.9, 116.4). getDouble throws on a missing or non-numeric
                    // item, which fails the whole answer.
                    path.path.add(new LatLng(points.getJSONArray(j).getDouble(0), points.getJSONArray(j).getDouble(1)));
                }
                path.points = path.path;
                list.add(path);
            }
            return list;
        }, "valleyid", valleyId, "spaceid", spaceId, "keyword", searchKey);
    }

    public static void getBlackWaterPath(String valleyId, String spaceId, String searchKey,
                                         BaseApi.INetCallback<List<BlackWaterPath>> callback) {
        // Same request, parser and callback as GetWaterBlackWaterPath.
        GetWaterBlackWaterPath(valleyId, spaceId, searchKey, callback);
    }

    // ---- point detail ----

    public static void GetWaterDetail(String userId, String mid, BaseApi.INetCallback<WaterBean> callback) {
        // Req.obj(WaterBean.class) is the parser that builds a single WaterBean from the answer
        // for the callback.
        Req.v1("GetWaterDetail", callback, Req.obj(WaterBean.class), "userid", userId, "mid", mid);
    }

    public static void getWaterDetail(String userId, String mid, BaseApi.INetCallback<WaterBean> callback) {
        GetWaterDetail(userId, mid, callback);
    }

    /** {"S":1,"L":[{type, time, level, levelName}..],"D":[divider values]}. */
    public static void getWaterHistoryData(String mid, BaseApi.INetCallback<WaterDetailBean> callback) {
        // The WaterDetailBean annotations tie the answer's "L" and "D" keys to its one-letter
        // fields, so only those keys must match.
        Req.v1("GetWaterHistoryData", callback, Req.obj(WaterDetailBean.class), "mid", mid);
    }

    public static void getWaterHistory(String mid, BaseApi.INetCallback<WaterDetailBean> callback) {
        getWaterHistoryData(mid, callback);
    }

    public static void getWaterProblemData(String mid, BaseApi.INetCallback<WaterProblemData> callback) {
        // The answer becomes a single WaterProblemData through Req.obj.
        Req.v1("GetWaterProblemData", callback, Req.obj(WaterProblemData.class), "mid", mid);
    }

    public static void getWaterProblems(String mid, BaseApi.INetCallback<WaterProblemData> callback) {
        getWaterProblemData(mid, callback);
    }

    public static void getWaterRivers_V(String mid, String type, String isFocus, String level,
                                        BaseApi.INetCallback<List<WaterRiversBean_v>> callback) {
        // Every filter, including level, is sent as text here, unlike the point list, which sends
        // level as an int.
        Req.v1("GetWaterRivers_V", callback, Req.list("L", WaterRiversBean_v.class), "mid", mid, "type", type,
                "isfocus", isFocus, "level", level);
    }

    public static void WaterFocus(String userId, String mid, BaseApi.INetCallback<BaseApi.Response> callback) {
        // Req.v1Response takes no parser. The callback receives a BaseApi.Response, not a bean.
        Req.v1Response("WaterFocus", callback, "userid", userId, "mid", mid);
    }

    public static void focusWater(String userId, String mid, BaseApi.INetCallback<BaseApi.Response> callback) {
        WaterFocus(userId, mid, callback);
    }

    public static void WaterUnFocus(String userId, String mid, BaseApi.INetCallback<BaseApi.Response> callback) {
        // Takes the same fields as WaterFocus and differs only in the request name.
        Req.v1Response("WaterUnFocus", callback, "userid", userId, "mid", mid);
    }

    public static void cancelFocusWater(String userId, String mid, BaseApi.INetCallback<BaseApi.Response> callback) {
        WaterUnFocus(userId, mid, callback);
    }

    // ---- comments ----

    public static void GetWaterCommentList(String mid, BaseApi.INetCallback<List<CommentBean>> callback) {
        // The comments arrive as CommentBean rows under "L".
        Req.v1("GetWaterCommentList", callback, Req.list("L", CommentBean.class), "mid", mid);
    }

    public static void getWaterComments(String mid, BaseApi.INetCallback<List<CommentBean>> callback) {
        GetWaterCommentList(mid, callback);
    }

    public static void WaterAddComment(String userId, String mid, String parentId, String content,
                                       BaseApi.INetCallback<BaseApi.Response> callback) {
        // parentId goes under "parentid" and content under "content", both unchanged.
        Req.v1Response("WaterAddComment", callback, "userid", userId, "mid", mid, "parentid", parentId, "content", content);
    }

    public static void sendWaterComment(String userId, String mid, String parentId, String content,
                                        BaseApi.INetCallback<BaseApi.Response> callback) {
        WaterAddComment(userId, mid, parentId, content, callback);
    }

    public static void WaterDeleteComment(String userId, String mid, String commentId, BaseApi.INetCallback<BaseApi.Response> callback) {
        // Besides the user, this needs the point id as "mid" and the comment id as "commentid".
        Req.v1Response("WaterDeleteComment", callback, "userid", userId, "mid", mid, "commentid", commentId);
    }

    public static void deleteWaterComment(String userId, String mid, String commentId, BaseApi.INetCallback<BaseApi.Response> callback) {
        WaterDeleteComment(userId, mid, commentId, callback);
    }

    // ---- long-term water index ----

    public static void getGetWater_Long(int type, int isWater, String keyword, BaseApi.INetCallback<List<IndexClass>> callback) {
        // type and isWater are sent as ints, and keyword is sent as text.
        Req.v1("GetWater_Long", callback, Req.list("L", IndexClass.class), "type", type, "iswater", isWater, "keyword", keyword);
    }

    public static void getWaterIndexList(int type, int isWater, String keyword, BaseApi.INetCallback<List<IndexClass>> callback) {
        getGetWater_Long(type, isWater, keyword, callback);
    }

    public static void getGetWater_Long_Detail(int type, String spaceId, BaseApi.INetCallback<IndexClass> callback) {
        // A single IndexClass is built from the answer, unlike the ranked list above.
        Req.v1("GetWater_Long_Detail", callback, Req.obj(IndexClass.class), "type", type, "spaceid", spaceId);
    }

    /** The overlay image url under "url". */
    public static void getGetWater_Long_Img(int level, BaseApi.INetCallback<String> callback) {
        Req.v1("GetWater_Long_Img", callback, Req.text("url"), "level", level);
    }

    // ---- wetland scene reports ----

    public static void getBobao(String userId, String cityId, String typeId, double lat1, double lng1, double lat2, double lng2,
                                String dUserId, String type, String isFocus, String days,
                                BaseApi.INetCallback<List<WetBobaoBean>> callback) {
        // Uses the same lower-left and upper-right box keys as the point list. dUserId goes under
        // its own key, "duserid", separate from "userid".
        Req.v1("GetWetBobao", callback, Req.list("L", WetBobaoBean.class), "userid", userId, "cityid", cityId,
                "typeid", typeId, "lat_leftdown", lat1, "lng_leftdown", lng1, "lat_rightup", lat2, "lng_rightup", lng2,
                "duserid", dUserId, "type", type, "isfocus", isFocus, "days", days);
    }

    public static void getBobao_prvience(String userId, String provinceId, String type, String days,
                                         BaseApi.INetCallback<List<WetBobaoBean>> callback) {
        Req.v1("GetWetBobao_prvience", callback, Req.list("L", WetBobaoBean.class), "userid", userId,
                "provinceid", provinceId, "type", type, "days", days);
    }

    /** The users ranked by wetland records, 20 a page. */
    public static void getWetTopList(int pageIndex, String userId, String cityId, BaseV2Api.INetCallback<List<WetTopbean>> callback) {
        // pagesize is always sent as 20, so callers can only step pageIndex and cannot change the
        // page length.
        Req.v2("GetWetTopList", callback, Req.list("L", WetTopbean.class), "pageindex", pageIndex, "pagesize", 20,
                "userid", userId, "cityid", cityId);
    }
}
