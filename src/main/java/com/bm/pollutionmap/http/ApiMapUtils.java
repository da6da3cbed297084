/*
 * Turns map-layer requests into calls on Req. Each public method names one server endpoint, a
 * parser for its answer and a flat run of alternating key/value arguments, then hands the parsed
 * result or failure to the caller's callback. Req.v1 is always paired with a BaseApi callback and
 * Req.v2 with a BaseV2Api one. Most answers go through the generic Req.list, obj, text and
 * response parsers, while layer counts, air points and village rows have hand-written parsers that
 * start from the JSONObject returned by Req.ok. Many public methods are aliases that forward
 * unchanged, so changing a target changes every alias of it. No state is shared between calls.
 */
package com.bm.pollutionmap.http;

import com.bm.pollutionmap.activity.map.blueindex.BlueIndex;
import com.bm.pollutionmap.activity.map.rubbish.ReportCommentBean;
import com.bm.pollutionmap.bean.AirPointBean;
import com.bm.pollutionmap.bean.BoBao_detailBean;
import com.bm.pollutionmap.bean.BobaoBean;
import com.bm.pollutionmap.bean.GarbagePaiHangBean;
import com.bm.pollutionmap.bean.LastNotSubmitBean;
import com.bm.pollutionmap.bean.LayerCountBean;
import com.bm.pollutionmap.bean.OwnSnapshotBean;
import com.bm.pollutionmap.bean.Rubbish_Bloc_Brand_bean;
import com.bm.pollutionmap.bean.Rubbish_plant_pop;
import com.bm.pollutionmap.bean.RubbishVillageCoverBean;
import com.bm.pollutionmap.bean.ShareLabel;
import com.bm.pollutionmap.bean.TrailDetailBean;
import com.bm.pollutionmap.bean.VillageBean;
import com.bm.pollutionmap.bean.VillageListBean;
import com.bm.pollutionmap.bean.WaterWetLandBean;
import com.bm.pollutionmap.bean.WetBobaoBean;
import com.bm.pollutionmap.bean.WetBobao_Info;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.GetAirPointApi;
import com.bm.pollutionmap.http.api.GetWeiLanArcGISImagesDateApi;
import com.galbenia.activity.ui.map.ecology.WetBaoResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 地图图层相关接口: blue index, pollution sources, rubbish, air long-term layers, scene reports
 * (bobao) and wetland tracks.
 */
public abstract class ApiMapUtils {

    /**
     * Target class for every point-list call in this file (Req.list with key "L"): blue index,
     * soil, open-up and rubbish layers alike, so a field change here affects all of them.
     */
    public static class PollutionPoint {
        public String id;
        public double latitude;
        public double longitude;
        public String color;
        public String icon;
        public boolean isPoint;
        public int count;
        public int warningNumber;
        public int industryId;
        public String code;
        public boolean hasDetail;
        public String industry;
        public boolean isMonitor;
        public boolean hasInfo;
        public String industryType;
        public boolean isOpen;
        public int label;
        public int labelFlag;
        public String level;
        public String levelText;
        public int markCount;
        public boolean searchResult;
        public boolean showDetail;
        public int showLabel;
        public String status;
        public int type;
        public String vr_url;
    }

    /**
     * Holder built only by the float-level getPollutionPoints adapter, which stores the soil point
     * list in it.
     */
    public static class PollutionPoints {
        public List<PollutionPoint> list;
    }

    /**
     * Target of Req.obj for GetBlueIndexPollutionPointInfo, used by both the blue index and the
     * soil variants.
     */
    public static class PollutionInfo {
        public String id;
        public String name;
        public String title;
        public String subtitle;
        public String industry;
        public String address;
        public String companyId;
        public boolean hasOnline;
        public boolean hasDetail;
        public int recordCount;
        public String recordYear;
        public String detailName;
        public double detailValue;
        public int honorLevel;
        public String honorName;
    }

    /**
     * Target of Req.obj for GetBlueOpenUpPointInfo.
     */
    public static class KaiFangInfoWindow {
        public String Id;
        public String N;
        public String TY;
        public String Pe;
        public String Co;
        public int C;
        public boolean hasOnline;
        public String name;
        public String area;
        public String category;
        public String industry;
        public String companyId;
    }

    /**
     * Target of GetBlueIndexVersion; the getters only return the public fields.
     */
    public static class BlueIndexDate {
        public String version;
        public String airUrl;
        public String zongHeUrl;

        public String getAirUrl() {
            return airUrl;
        }

        public String getZongHeUrl() {
            return zongHeUrl;
        }
    }

    /**
     * Shared target of GetBlueIndexItemDetail and GetBlueIndexRoundExterprise; the String[][]
     * fields are two-dimensional tables kept beside the matching str* text fields.
     */
    public static class BlueIndexItemDetail {
        public String str;
        public String msg;
        public String strTuRang;
        public int fen_tu;
        public String strDibiao;
        public String[][] jsonDibiao;
        public String strHeiChou;
        public String[][] jsonHeiChou;
        public String strYinYong;
        public String strYinYong2;
        public String[][] jsonYinYong;
        public String strYouDuYouHai;
        public String[][] jsonYouDuYouHai;
    }

    /**
     * Rows of GetAirLongYears.
     */
    public static class LayerDate {
        public String date;
        public String showName;
        public String url;
    }

    /**
     * Rows of GetAirTempWeather.
     */
    public static class TemLayerDate {
        public String url;
    }

    /**
     * Target of GetAirLongValue; the value stays a string.
     */
    public static class AirLongValue {
        public String value;
    }

    /**
     * Target of GetLowCarbon_Map_Detail; num and unit stay strings.
     */
    public static class LowCarbon_info {
        public String city;
        public String num;
        public String unit;
        public String type;
        public String color;
    }

    /** {"S":1,"M":..,"L":[CountBean..]}. */
    private static LayerCountBean layerCount(String data) throws Exception {
        // Req.ok supplies the JSONObject read below. Because this method throws Exception, a
        // failure there ends the parse. It is the parser for all three JuHe count calls, passed as
        // ApiMapUtils::layerCount.
        JSONObject o = Req.ok(data);
        LayerCountBean bean = new LayerCountBean();
        // optString yields an empty string when "M" is absent, so message is never null.
        bean.message = o.optString("M");
        bean.list = Req.toList(o.optJSONArray("L"), LayerCountBean.CountBean.class);
        return bean;
    }

    /** Rows of "CityMonitorPoint" as the city point list reads them (GetAirPointApi). */
    static Req.Parser<AirPointBean> airPoints(final String cityId) {
        // Returns a closure instead of parsing directly, so the request's cityId is captured and
        // handed to GetAirPointApi.parseCountBean for every row. Each call builds a fresh parser.
        return data -> {
            JSONObject o = Req.ok(data);
            AirPointBean bean = new AirPointBean();
            bean.message = o.optString("M");
            bean.list = new ArrayList<>();
            JSONArray rows = o.optJSONArray("CityMonitorPoint");
            // A missing "CityMonitorPoint" array leaves the list empty instead of failing, because
            // the null check sits in the loop condition. A row that is not itself a JSON array
            // makes getJSONArray throw, which fails the whole parse.
            for (int i = 0; rows != null && i < rows.length(); i++) {
                JSONArray r = rows.getJSONArray(i);
                List<String> row = new ArrayList<>();
                // Each cell becomes a string through optString, so numbers arrive as text: a row
                // [3, "X", 31.2] becomes ["3", "X", "31.2"] before parseCountBean reads it.
                for (int j = 0; j < r.length(); j++) row.add(r.optString(j));
                bean.list.add(GetAirPointApi.parseCountBean(row, cityId));
            }
            return bean;
        };
    }

    // ---- blue index / pollution sources ----

    public static void GetBlueIndexVersion(BaseApi.INetCallback<BlueIndexDate> callback) {
        Req.v1("GetBlueIndexVersion", callback, Req.obj(BlueIndexDate.class));
    }

    public static void GetBlueIndexDetailYY(String cityId, String districtId, String version, double lat, double lng,
                                            BaseApi.INetCallback<BlueIndex> callback) {
        // The answer maps into BlueIndex with Req.obj; version is sent unchanged alongside the
        // point.
        Req.v1("GetBlueIndexDetailYY", callback, Req.obj(BlueIndex.class),
                "cityid", cityId, "districtid", districtId, "version", version, "lat", lat, "lng", lng);
    }

    public static void GetBlueIndexItemDetail(String cityId, String districtId, double value, double lat, double lng,
                                              String indexId, String levelId, String latLngRect, String version,
                                              BaseApi.INetCallback<BlueIndexItemDetail> callback) {
        // latLngRect goes out as "rect" and value as a double. indexId and levelId are strings, so
        // the caller supplies them already formatted.
        Req.v1("GetBlueIndexItemDetail", callback, Req.obj(BlueIndexItemDetail.class),
                "cityid", cityId, "districtid", districtId, "value", value, "lat", lat, "lng", lng,
                "indexid", indexId, "levelid", levelId, "rect", latLngRect, "version", version);
    }

    public static void GetBlueIndexRoundExterprise(double lat, double lng, BaseApi.INetCallback<BlueIndexItemDetail> callback) {
        // Reuses BlueIndexItemDetail as its target, so a field change there affects this call too.
        Req.v1("GetBlueIndexRoundExterprise", callback, Req.obj(BlueIndexItemDetail.class), "lat", lat, "lng", lng);
    }

    public static void BlueIndexFeedback(String userId, String content, String location, String indexId, String imageUrl,
                                         BaseApi.INetCallback<BaseApi.Response> callback) {
        // v1Response hands the callback a BaseApi.Response rather than a mapped bean; imageUrl is
        // sent as "imgurl".
        Req.v1Response("BlueIndexFeedback", callback,
                "userid", userId, "content", content, "location", location, "indexid", indexId, "imgurl", imageUrl);
    }

    public static void PollutionSourceFeedback(String userId, String content, String location, String id, String imageUrl,
                                               BaseApi.INetCallback<BaseApi.Response> callback) {
        // Same shape as BlueIndexFeedback, except the target is sent as "id" instead of "indexid".
        Req.v1Response("PollutionSourceFeedback", callback,
                "userid", userId, "content", content, "location", location, "id", id, "imgurl", imageUrl);
    }

    public static void GetBlueIndexPollutionJuHe(int level, int parentId, BaseApi.INetCallback<LayerCountBean> callback) {
        // Counts come back through layerCount; level and parentId are sent as ints.
        Req.v1("GetBlueIndexPollutionJuHe", callback, ApiMapUtils::layerCount, "level", level, "parentid", parentId);
    }

    public static void GetBlueIndexPollutionPoint(double lat1, double lng1, double lat2, double lng2, float level,
                                                  String searchKey, String layers,
                                                  BaseApi.INetCallback<List<PollutionPoint>> callback) {
        // The box is given by its lower-left corner (lat1, lng1) and upper-right corner (lat2,
        // lng2), as the key names show. level is a float here but an int in the _V3 call, and
        // layers is one string sent as is.
        Req.v1("GetBlueIndexPollutionPoint", callback, Req.list("L", PollutionPoint.class),
                "lat_leftdown", lat1, "lng_leftdown", lng1, "lat_rightup", lat2, "lng_rightup", lng2,
                "level", level, "keyword", searchKey, "layers", layers);
    }

    public static void GetBlueIndexPollutionPoint_V3(double lat1, double lng1, double lat2, double lng2, int level,
                                                     String searchKey, String parentId, int typeId, int isData,
                                                     int isFk, int isRecords, String cityName,
                                                     BaseApi.INetCallback<List<PollutionPoint>> callback) {
        // Same box keys as above, plus the int filter flags typeid, isdata, isfk and isrecords,
        // each sent as given, and the city name as "cityname".
        Req.v1("GetBlueIndexPollutionPoint_V3", callback, Req.list("L", PollutionPoint.class),
                "lat_leftdown", lat1, "lng_leftdown", lng1, "lat_rightup", lat2, "lng_rightup", lng2,
                "level", level, "keyword", searchKey, "parentid", parentId, "typeid", typeId,
                "isdata", isData, "isfk", isFk, "isrecords", isRecords, "cityname", cityName);
    }

    public static void GetBlueIndexPollutionPointInfo(String id, BaseApi.INetCallback<PollutionInfo> callback) {
        // One-argument form: always asks for the blue index variant, sending issoil 0.
        GetBlueIndexPollutionPointInfo(false, id, callback);
    }

    /** isSoil: the soil layer's source detail instead of the blue index one. */
    public static void GetBlueIndexPollutionPointInfo(boolean isSoil, String id, BaseApi.INetCallback<PollutionInfo> callback) {
        // The boolean is sent as 1 or 0, e.g. isSoil true gives "issoil" 1; both variants map into
        // PollutionInfo.
        Req.v1("GetBlueIndexPollutionPointInfo", callback, Req.obj(PollutionInfo.class), "id", id, "issoil", isSoil ? 1 : 0);
    }

    public static void getPollutionInfo(boolean isSoil, String id, BaseApi.INetCallback<PollutionInfo> callback) {
        // Alias of the two-argument GetBlueIndexPollutionPointInfo.
        GetBlueIndexPollutionPointInfo(isSoil, id, callback);
    }

    public static void GetOpenUpPollutionPoint(String searchKey, String spaceId, BaseApi.INetCallback<List<PollutionPoint>> callback) {
        Req.v1("GetOpenUpPollutionPoint", callback, Req.list("L", PollutionPoint.class), "keyword", searchKey, "spaceid", spaceId);
    }

    public static void getOpenPollutionPoints(String searchKey, String spaceId, BaseApi.INetCallback<List<PollutionPoint>> callback) {
        // Alias of GetOpenUpPollutionPoint.
        GetOpenUpPollutionPoint(searchKey, spaceId, callback);
    }

    public static void GetOpenUpPollutionPoint_V(String searchKey, String parentId, boolean isVr, String cityId,
                                                 BaseV2Api.INetCallback<List<PollutionPoint>> callback) {
        // Goes over Req.v2, unlike the other open-up calls, so its callback is a BaseV2Api one;
        // isVr is sent as 1 or 0.
        Req.v2("GetOpenUpPollutionPoint_V", callback, Req.list("L", PollutionPoint.class),
                "keyword", searchKey, "parentid", parentId, "isvr", isVr ? 1 : 0, "cityid", cityId);
    }

    public static void GetBlueOpenUpPointInfo(String id, BaseApi.INetCallback<KaiFangInfoWindow> callback) {
        Req.v1("GetBlueOpenUpPointInfo", callback, Req.obj(KaiFangInfoWindow.class), "id", id);
    }

    public static void getKaiFangInfoWindow(String id, BaseApi.INetCallback<KaiFangInfoWindow> callback) {
        // Alias of GetBlueOpenUpPointInfo.
        GetBlueOpenUpPointInfo(id, callback);
    }

    // ---- soil ----

    public static void GetSoilPollutionJuHe(int level, int parentId, BaseApi.INetCallback<LayerCountBean> callback) {
        // Soil cluster counts share the layerCount parser with the blue index and rubbish JuHe
        // calls.
        Req.v1("GetSoilPollutionJuHe", callback, ApiMapUtils::layerCount, "level", level, "parentid", parentId);
    }

    public static void getLayerCount(int level, int parentId, BaseApi.INetCallback<LayerCountBean> callback) {
        // Two-argument getLayerCount forwards to the soil counts, while the three-argument
        // overload below goes to the rubbish endpoint, so the argument count alone picks the
        // endpoint.
        GetSoilPollutionJuHe(level, parentId, callback);
    }

    public static void GetSoilPollutionPoint(double lat1, double lng1, double lat2, double lng2, float level,
                                             String searchKey, String parentId,
                                             BaseApi.INetCallback<List<PollutionPoint>> callback) {
        // level is a float and parentId a string here, unlike the ints used by the JuHe calls.
        Req.v1("GetSoilPollutionPoint", callback, Req.list("L", PollutionPoint.class),
                "lat_leftdown", lat1, "lng_leftdown", lng1, "lat_rightup", lat2, "lng_rightup", lng2,
                "level", level, "keyword", searchKey, "parentid", parentId);
    }

    public static void getPollutionPoints(double lat1, double lng1, double lat2, double lng2, float level,
                                          String searchKey, String parentId,
                                          final BaseApi.INetCallback<PollutionPoints> callback) {
        // Adapts the list callback to one that expects PollutionPoints: on success the list is
        // wrapped in a new holder and sign is passed through, and failures are forwarded
        // unchanged. This seven-argument form with a float level reaches the soil endpoint, while
        // the thirteen-argument int overload below reaches the rubbish one.
        GetSoilPollutionPoint(lat1, lng1, lat2, lng2, level, searchKey, parentId, new BaseApi.INetCallback<List<PollutionPoint>>() {
            @Override
            public void onSuccess(String sign, List<PollutionPoint> list) {
                PollutionPoints points = new PollutionPoints();
                // The received list reference is stored as is; no copy is made here.
                points.list = list;
                callback.onSuccess(sign, points);
            }

            @Override
            public void onFail(String sign, String msg) {
                callback.onFail(sign, msg);
            }
        });
    }

    // ---- rubbish plants / enterprises (industry "296", "297", "10000") ----

    public static void GetZongHe_wry_Juhe_Garbage_V1(int level, int parentId, String industry,
                                                     BaseApi.INetCallback<LayerCountBean> callback) {
        // industry is sent as a string beside level and parentId; getLayerCount(int, int, String)
        // and getRubbishJuHe both forward here.
        Req.v1("GetZongHe_wry_Juhe_Garbage_V1", callback, ApiMapUtils::layerCount,
                "level", level, "parentid", parentId, "industry", industry);
    }

    public static void getLayerCount(int level, int parentId, String industry, BaseApi.INetCallback<LayerCountBean> callback) {
        GetZongHe_wry_Juhe_Garbage_V1(level, parentId, industry, callback);
    }

    public static void getRubbishJuHe(int level, int parentId, String industry, BaseApi.INetCallback<LayerCountBean> callback) {
        GetZongHe_wry_Juhe_Garbage_V1(level, parentId, industry, callback);
    }

    public static void GetZongHe_wry_map_Garbage_V1(double lat1, double lng1, double lat2, double lng2, int level,
                                                    String searchKey, String parentId, int typeId, int isData,
                                                    int isFk, int isRecords, String cityName, String industry,
                                                    BaseApi.INetCallback<List<PollutionPoint>> callback) {
        // Same box and flag keys as GetBlueIndexPollutionPoint_V3, with "industry" added.
        // getPollutionPoints and getRubbishPoints with these thirteen arguments both forward here.
        Req.v1("GetZongHe_wry_map_Garbage_V1", callback, Req.list("L", PollutionPoint.class),
                "lat_leftdown", lat1, "lng_leftdown", lng1, "lat_rightup", lat2, "lng_rightup", lng2,
                "level", level, "keyword", searchKey, "parentid", parentId, "typeid", typeId,
                "isdata", isData, "isfk", isFk, "isrecords", isRecords, "cityname", cityName, "industry", industry);
    }

    public static void getPollutionPoints(double lat1, double lng1, double lat2, double lng2, int level,
                                          String searchKey, String parentId, int typeId, int isData,
                                          int isFk, int isRecords, String cityName, String industry,
                                          BaseApi.INetCallback<List<PollutionPoint>> callback) {
        GetZongHe_wry_map_Garbage_V1(lat1, lng1, lat2, lng2, level, searchKey, parentId, typeId, isData, isFk,
                isRecords, cityName, industry, callback);
    }

    public static void getRubbishPoints(double lat1, double lng1, double lat2, double lng2, int level,
                                        String searchKey, String parentId, int typeId, int isData,
                                        int isFk, int isRecords, String cityName, String industry,
                                        BaseApi.INetCallback<List<PollutionPoint>> callback) {
        GetZongHe_wry_map_Garbage_V1(lat1, lng1, lat2, lng2, level, searchKey, parentId, typeId, isData, isFk,
                isRecords, cityName, industry, callback);
    }

    public static void GetZongHe_wry_map_Garbage_infowindow(String id, BaseApi.INetCallback<Rubbish_plant_pop> callback) {
        // The answer maps into Rubbish_plant_pop. getRubbishPlantPop and getRubbishPlantDetail
        // both forward here, so they get the same data.
        Req.v1("GetZongHe_wry_map_Garbage_infowindow", callback, Req.obj(Rubbish_plant_pop.class), "id", id);
    }

    public static void getRubbishPlantPop(String id, BaseApi.INetCallback<Rubbish_plant_pop> callback) {
        GetZongHe_wry_map_Garbage_infowindow(id, callback);
    }

    public static void getRubbishPlantDetail(String id, BaseApi.INetCallback<Rubbish_plant_pop> callback) {
        GetZongHe_wry_map_Garbage_infowindow(id, callback);
    }

    public static void GetZongHe_Brands(BaseApi.INetCallback<List<Rubbish_Bloc_Brand_bean>> callback) {
        // No arguments; the search variant below adds "keyword" and maps into the same bean.
        Req.v1("GetZongHe_Brands", callback, Req.list("L", Rubbish_Bloc_Brand_bean.class));
    }

    public static void GetZongHe_BrandsSearch(String keyword, BaseApi.INetCallback<List<Rubbish_Bloc_Brand_bean>> callback) {
        Req.v1("GetZongHe_BrandsSearch", callback, Req.list("L", Rubbish_Bloc_Brand_bean.class), "keyword", keyword);
    }

    // ---- residential rubbish sorting (xiaoqu) ----

    public static void GetGarbage_Map(double lat1, double lng1, double lat2, double lng2, String cityId, String areaId,
                                      String userId, String id,
                                      BaseV2Api.INetCallback<List<RubbishVillageCoverBean>> callback) {
        // A v2 call with the same box keys as the point layers, plus string cityid, areaid, userid
        // and id; getRubbishVillageCover is an alias.
        Req.v2("GetGarbage_Map", callback, Req.list("L", RubbishVillageCoverBean.class),
                "lat_leftdown", lat1, "lng_leftdown", lng1, "lat_rightup", lat2, "lng_rightup", lng2,
                "cityid", cityId, "areaid", areaId, "userid", userId, "id", id);
    }

    public static void getRubbishVillageCover(double lat1, double lng1, double lat2, double lng2, String cityId,
                                              String areaId, String userId, String id,
                                              BaseV2Api.INetCallback<List<RubbishVillageCoverBean>> callback) {
        GetGarbage_Map(lat1, lng1, lat2, lng2, cityId, areaId, userId, id, callback);
    }

    public static void GetGarbage_Map_Juhe(BaseApi.INetCallback<List<VillageBean.Item>> callback) {
        // Goes over Req.v1 and maps rows straight into VillageBean.Item with Req.list, not through
        // the positional villages parser, so both paths fill the same item class in different
        // ways.
        Req.v1("GetGarbage_Map_Juhe", callback, Req.list("L", VillageBean.Item.class));
    }

    public static void GetGarbage_XiaoQu_List(String cityId, BaseV2Api.INetCallback<List<VillageListBean>> callback) {
        Req.v2("GetGarbage_XiaoQu_List", callback, Req.list("L", VillageListBean.class), "cityid", cityId);
    }

    /** Rows [id, name, lat, lng, num, isfl, v_case]; rows without a positive position are left out. */
    private static VillageBean villages(String data) throws Exception {
        // Parser for Garbage_XiaoQu_Map_V3 on both channels. Req.ok supplies the JSONObject, and
        // "HC" becomes bean.hc.
        JSONObject o = Req.ok(data);
        VillageBean bean = new VillageBean();
        bean.hc = o.optString("HC");
        bean.list = new ArrayList<>();
        JSONArray rows = o.optJSONArray("L");
        // A missing "L" yields an empty list, while a row that is not a JSON array throws from
        // getJSONArray and fails the parse.
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONArray r = rows.getJSONArray(i);
            VillageBean.Item item = new VillageBean.Item();
            // Cells are read by position with opt* fallbacks: a missing id gives 0, missing
            // strings give an empty string and missing coordinates give 0.
            item.id = r.optInt(0);
            item.name = r.optString(1);
            item.lat = r.optDouble(2, 0);
            item.lng = r.optDouble(3, 0);
            item.num = r.optString(4);
            item.isfl = r.optString(5);
            item.v_case = r.optString(6);
            // Example: [5, "A", 31.2, 121.5, "3", "1", "x"] is kept, while [6, "B", 0, 121.5, ...]
            // or a row with a negative latitude is dropped, because both values must be above 0.
            if (item.lat > 0 && item.lng > 0) bean.list.add(item);
        }
        return bean;
    }

    private static Object[] villageFields(double lat1, double lng1, double lat2, double lng2, String cityId, String areaId,
                                          String userId, int level, String keyword) {
        // "isfl" is always sent as the string "0", and callers cannot change it. Both
        // Garbage_XiaoQu_Map_V3 senders share this layout, so a key change applies to each.
        return new Object[]{"lat_leftdown", lat1, "lng_leftdown", lng1, "lat_rightup", lat2, "lng_rightup", lng2,
                "cityid", cityId, "areaid", areaId, "userid", userId, "isfl", "0", "level", level, "keyword", keyword};
    }

    public static void GetGarbage_XiaoQu_Map(double lat1, double lng1, double lat2, double lng2, String cityId, String areaId,
                                             String userId, int level, String keyword,
                                             BaseApi.INetCallback<VillageBean> callback) {
        // The method name differs from the endpoint it calls, Garbage_XiaoQu_Map_V3.
        // loadVillagePoints sends the same request over Req.v2 with the same parser; the two
        // differ only in channel and callback type.
        Req.v1("Garbage_XiaoQu_Map_V3", callback, ApiMapUtils::villages,
                villageFields(lat1, lng1, lat2, lng2, cityId, areaId, userId, level, keyword));
    }

    public static void loadVillagePoints(double lat1, double lng1, double lat2, double lng2, String cityId, String areaId,
                                         String userId, int level, String keyword,
                                         BaseV2Api.INetCallback<VillageBean> callback) {
        Req.v2("Garbage_XiaoQu_Map_V3", callback, ApiMapUtils::villages,
                villageFields(lat1, lng1, lat2, lng2, cityId, areaId, userId, level, keyword));
    }

    public static void getWet_Garbage_PaiHang(String pageIndex, String pageSize, String spaceId,
                                              BaseV2Api.INetCallback<GarbagePaiHangBean> callback) {
        // pageIndex and pageSize are strings in this form; spaceId goes out as "spaceid".
        Req.v2("GetWet_Garbage_PaiHang", callback, Req.obj(GarbagePaiHangBean.class),
                "pageindex", pageIndex, "pagesize", pageSize, "spaceid", spaceId);
    }

    public static void getWet_Garbage_PaiHang(int pageIndex, String pageSize, String spaceId,
                                              BaseV2Api.INetCallback<GarbagePaiHangBean> callback) {
        // int overload: the page index is turned into text first, e.g. 2 becomes "2".
        // getGarbageRanking does the same conversion and also ends in the string form.
        getWet_Garbage_PaiHang(String.valueOf(pageIndex), pageSize, spaceId, callback);
    }

    public static void getGarbageRanking(int pageIndex, String pageSize, String spaceId,
                                         BaseV2Api.INetCallback<GarbagePaiHangBean> callback) {
        getWet_Garbage_PaiHang(String.valueOf(pageIndex), pageSize, spaceId, callback);
    }

    public static void Garbage_PaiHang_UserXiaoQu(String userId, String cityId, int pageIndex,
                                                  BaseV2Api.INetCallback<List<OwnSnapshotBean>> callback) {
        // Page size is fixed at 20, and pageIndex is passed through unchanged.
        Req.v2("Garbage_PaiHang_UserXiaoQu", callback, Req.list("L", OwnSnapshotBean.class),
                "userid", userId, "cityid", cityId, "pageindex", pageIndex, "pagesize", 20);
    }

    public static void getOwnSnapshotList(String userId, String cityId, int pageIndex,
                                          BaseV2Api.INetCallback<List<OwnSnapshotBean>> callback) {
        // Alias of Garbage_PaiHang_UserXiaoQu.
        Garbage_PaiHang_UserXiaoQu(userId, cityId, pageIndex, callback);
    }

    /** Raw answer: S, isget, C (photos taken), TC, ZS. */
    public static void Garbage_User_XiaoQuCount(String userId, BaseV2Api.INetCallback<String> callback) {
        // Req.RAW hands the unparsed answer to the callback, so the caller reads those fields
        // itself.
        Req.v2("Garbage_User_XiaoQuCount", callback, Req.RAW, "userid", userId);
    }

    // ---- air layers ----

    public static void GetArcGISImages(String index, BaseApi.INetCallback<GetWeiLanArcGISImagesDateApi.ImageResponse> callback) {
        // index goes out as "indexname"; the answer maps into
        // GetWeiLanArcGISImagesDateApi.ImageResponse.
        Req.v1("GetArcGISImages", callback, Req.obj(GetWeiLanArcGISImagesDateApi.ImageResponse.class), "indexname", index);
    }

    public static void getAirLongYears(String index, BaseApi.INetCallback<List<LayerDate>> callback) {
        // Uses the same "indexname" key as GetArcGISImages; rows become LayerDate entries.
        Req.v1("GetAirLongYears", callback, Req.list("L", LayerDate.class), "indexname", index);
    }

    public static void getAirLongValue(double lng, double lat, String cityId, String date, BaseApi.INetCallback<AirLongValue> callback) {
        // The signature takes lng before lat, unlike most calls in this file. Both are doubles, so
        // swapped arguments still compile and send the wrong point.
        Req.v1("GetAirLongValue", callback, Req.obj(AirLongValue.class), "lng", lng, "lat", lat, "cityid", cityId, "date", date);
    }

    public static void getAirPointsLong(String index, String date, String cityId, String searchKey, int level, boolean isWorld,
                                        BaseApi.INetCallback<AirPointBean> callback) {
        // The parser is built with this request's cityId, so parseCountBean receives the same
        // value that was sent as "cityid"; isWorld is sent as 1 or 0.
        Req.v1("GetAirPointsLong", callback, airPoints(cityId), "indexname", index, "date", date, "cityid", cityId,
                "keyword", searchKey, "level", level, "isworld", isWorld ? 1 : 0);
    }

    public static void getAllAirPointsLong(String index, String date, String searchKey, boolean isWorld,
                                           BaseApi.INetCallback<AirPointBean> callback) {
        // No "cityid" key is sent here, and the parser is built with the fixed value "0" instead.
        Req.v1("GetAllAirPointsLong", callback, airPoints("0"), "indexname", index, "date", date,
                "keyword", searchKey, "isworld", isWorld ? 1 : 0);
    }

    public static void getAirTempWeather(BaseApi.INetCallback<List<TemLayerDate>> callback) {
        Req.v1("GetAirTempWeather", callback, Req.list("L", TemLayerDate.class));
    }

    public static void getTemperatureLayers(BaseApi.INetCallback<List<TemLayerDate>> callback) {
        // Alias of getAirTempWeather.
        getAirTempWeather(callback);
    }

    public static void getWindyUrl(BaseApi.INetCallback<String> callback) {
        // No arguments; Req.text is given the key "url", and the callback gets a single String.
        Req.v1("GetWindyUrl", callback, Req.text("url"));
    }

    public static void getLowCarbon_Img(String dataType, String indexType, BaseApi.INetCallback<String> callback) {
        // Uses the same "url" key as getWindyUrl; dataType and indexType are sent as given.
        Req.v1("GetLowCarbon_Img", callback, Req.text("url"), "datatype", dataType, "indextype", indexType);
    }

    public static void getLowCarbon_Detail(String dataType, String indexType, String city, BaseApi.INetCallback<LowCarbon_info> callback) {
        // Calls endpoint GetLowCarbon_Map_Detail, whose name differs from the method's; city is a
        // plain string.
        Req.v1("GetLowCarbon_Map_Detail", callback, Req.obj(LowCarbon_info.class), "datatype", dataType, "indextype", indexType, "city", city);
    }

    // ---- scene reports (bobao) ----

    public static void getBobao(String userId, String cityId, String typeId, double lat1, double lng1, double lat2, double lng2,
                                BaseApi.INetCallback<List<BobaoBean>> callback) {
        // Box keys as in the point layers, plus userid, cityid and typeid strings.
        Req.v1("GetBobao", callback, Req.list("L", BobaoBean.class), "userid", userId, "cityid", cityId, "typeid", typeId,
                "lat_leftdown", lat1, "lng_leftdown", lng1, "lat_rightup", lat2, "lng_rightup", lng2);
    }

    public static void getBobao_prvience(String userId, String provinceId, BaseApi.INetCallback<List<BobaoBean>> callback) {
        // Province form without a box; provinceId is sent as "provinceid".
        Req.v1("GetBobao_prvience", callback, Req.list("L", BobaoBean.class), "userid", userId, "provinceid", provinceId);
    }

    public static void getBirdBobao(String userId, String cityId, String typeId, double lat1, double lng1, double lat2, double lng2,
                                    String dUserId, String type, String days, BaseApi.INetCallback<List<BobaoBean>> callback) {
        // Same keys as getBobao plus "duserid", "type" and "days". days is a string, so the caller
        // formats it.
        Req.v1("GetBirdBobao", callback, Req.list("L", BobaoBean.class), "userid", userId, "cityid", cityId, "typeid", typeId,
                "lat_leftdown", lat1, "lng_leftdown", lng1, "lat_rightup", lat2, "lng_rightup", lng2,
                "duserid", dUserId, "type", type, "days", days);
    }

    public static void getBirdBobao_prvience(String userId, String provinceId, String type, String days,
                                             BaseApi.INetCallback<List<BobaoBean>> callback) {
        // Province form of getBirdBobao: it keeps type and days but drops the box and cityid.
        Req.v1("GetBirdBobao_prvience", callback, Req.list("L", BobaoBean.class),
                "userid", userId, "provinceid", provinceId, "type", type, "days", days);
    }

    public static void getBobao_detail(String userId, String shareId, BaseApi.INetCallback<BoBao_detailBean> callback) {
        // shareId goes out as "shareid"; the answer maps into BoBao_detailBean.
        Req.v1("GetBobao_detail", callback, Req.obj(BoBao_detailBean.class), "userid", userId, "shareid", shareId);
    }

    // ---- wetland tracks ----

    public static void GetWet_GuiJi_Start(String userId, BaseV2Api.INetCallback<String> callback) {
        // Req.text is given the key "id" and yields one String. This is the only track call here
        // that yields an id; every other one takes a trailId and sends it as "guijiid".
        Req.v2("GetWet_GuiJi_Start", callback, Req.text("id"), "userid", userId);
    }

    public static void GetWet_GuiJi_PushLngLat(String userId, String trailId, String latLngs,
                                               BaseV2Api.INetCallback<BaseV2Api.Response> callback) {
        // latLngs is one string sent as "lnglat", so its format is up to the caller.
        // Req.response() gives back a BaseV2Api.Response.
        Req.v2("GetWet_GuiJi_PushLngLat", callback, Req.response(), "userid", userId, "guijiid", trailId, "lnglat", latLngs);
    }

    public static void GetWet_GuiJi_Submit(String userId, String trailId, String name, String cityId, String isOpen,
                                           String isShowMap, int distance, String imgUrl, String temp, String pressure,
                                           String level, double lat, double lng, String wet, String address,
                                           BaseV2Api.INetCallback<BaseV2Api.Response> callback) {
        // temp, pressure and level go out as strings, while distance is an int and lat/lng are
        // doubles; isOpen and isShowMap are strings too.
        Req.v2("GetWet_GuiJi_Submit", callback, Req.response(), "userid", userId, "guijiid", trailId, "name", name,
                "cityid", cityId, "isopen", isOpen, "isshowmap", isShowMap, "distance", distance, "imgurl", imgUrl,
                "temp", temp, "pressure", pressure, "level", level, "lat", lat, "lng", lng, "wet", wet, "address", address);
    }

    public static void GetWet_GuiJi_Delete(String userId, String trailId, BaseV2Api.INetCallback<BaseV2Api.Response> callback) {
        Req.v2("GetWet_GuiJi_Delete", callback, Req.response(), "userid", userId, "guijiid", trailId);
    }

    public static void GetWet_GuiJi_Detail(String id, BaseV2Api.INetCallback<TrailDetailBean> callback) {
        // The _V1 variant below adds userid; both map into TrailDetailBean.
        Req.v2("GetWet_GuiJi_Detail", callback, Req.obj(TrailDetailBean.class), "guijiid", id);
    }

    public static void GetWet_GuiJi_Detail_V1(String id, String userId, BaseV2Api.INetCallback<TrailDetailBean> callback) {
        Req.v2("GetWet_GuiJi_Detail_V1", callback, Req.obj(TrailDetailBean.class), "guijiid", id, "userid", userId);
    }

    public static void getWet_GuiJi_GetLastNoSubmit(String userId, BaseV2Api.INetCallback<LastNotSubmitBean> callback) {
        Req.v2("GetWet_GuiJi_GetLastNoSubmit", callback, Req.obj(LastNotSubmitBean.class), "userid", userId);
    }

    public static void getWet_GetWater_WetLand(String name, double lat, double lng, BaseV2Api.INetCallback<WaterWetLandBean> callback) {
        // Looks up by name and point together; all three values are sent as given.
        Req.v2("GetWet_GetWater_WetLand", callback, Req.obj(WaterWetLandBean.class), "name", name, "lat", lat, "lng", lng);
    }

    public static void GetWet_GuiJi_ImgBiaoQian(BaseV2Api.INetCallback<List<ShareLabel>> callback) {
        Req.v2("GetWet_GuiJi_ImgBiaoQian", callback, Req.list("L", ShareLabel.class));
    }

    public static void getShareLabels(BaseV2Api.INetCallback<List<ShareLabel>> callback) {
        // Alias of GetWet_GuiJi_ImgBiaoQian.
        GetWet_GuiJi_ImgBiaoQian(callback);
    }

    public static void GetWet_GuiJi_PushImg(String userId, String trailId, String imgUrl, double lat, double lng,
                                            String labelId, String name, String temp, String humidity, String aqi,
                                            String aiResult, String province, String city, String area, String address,
                                            String content, BaseV2Api.INetCallback<BaseV2Api.Response> callback) {
        // labelId goes out as "biaoqianid" and aiResult as "airesult". Every reading is a string,
        // so callers format them. submitTrailPhoto forwards here unchanged.
        Req.v2("GetWet_GuiJi_PushImg", callback, Req.response(), "userid", userId, "guijiid", trailId, "imgurl", imgUrl,
                "lat", lat, "lng", lng, "biaoqianid", labelId, "name", name, "temp", temp, "humidity", humidity,
                "aqi", aqi, "airesult", aiResult, "province", province, "city", city, "area", area,
                "address", address, "content", content);
    }

    public static void submitTrailPhoto(String userId, String trailId, String imgUrl, double lat, double lng,
                                        String labelId, String name, String temp, String humidity, String aqi,
                                        String aiResult, String province, String city, String area, String address,
                                        String content, BaseV2Api.INetCallback<BaseV2Api.Response> callback) {
        GetWet_GuiJi_PushImg(userId, trailId, imgUrl, lat, lng, labelId, name, temp, humidity, aqi, aiResult,
                province, city, area, address, content, callback);
    }

    public static void wet_GuiJi_Map_InfoWindow(String id, BaseV2Api.INetCallback<WetBobao_Info> callback) {
        // Same endpoint as getWetBobaoDetail, but the answer maps into WetBobao_Info instead of
        // WetBobaoBean.
        Req.v2("Wet_GuiJi_Map_InfoWindow", callback, Req.obj(WetBobao_Info.class), "id", id);
    }

    public static void getWetBobaoDetail(String id, final WetBaoResponse response) {
        // beforeRequest runs before Req.v2 is even called, so it always comes before either
        // outcome handler.
        response.beforeRequest();
        Req.v2("Wet_GuiJi_Map_InfoWindow", new BaseV2Api.INetCallback<WetBobaoBean>() {
            @Override
            public void onSuccess(String sign, WetBobaoBean data) {
                // Each outcome calls its own handler first and onCompleted second, so onCompleted
                // comes last on both paths; sign is not passed on to the response.
                response.onSuccess(data);
                response.onCompleted();
            }

            @Override
            public void onFail(String sign, String msg) {
                response.onFailed(msg);
                response.onCompleted();
            }
        }, Req.obj(WetBobaoBean.class), "id", id);
    }

    public static void Wet_GuiJi_CommentList(String trailId, int pageIndex, BaseV2Api.INetCallback<List<ReportCommentBean>> callback) {
        // Page size is fixed at 20. Rows use the rubbish-package ReportCommentBean, the same class
        // as requestCommonList.
        Req.v2("Wet_GuiJi_CommentList", callback, Req.list("L", ReportCommentBean.class),
                "guijiid", trailId, "pageindex", pageIndex, "pagesize", 20);
    }

    public static void Wet_GuiJi_AddComment(String userId, String time, String trailId, String replyId, String replyUserId,
                                            String content, String rootId, BaseV2Api.INetCallback<String> callback) {
        // Same keys as the report comment layout, except that the track id goes as "guijiid" and
        // there is no "reportuserid".
        Req.v2("Wet_GuiJi_AddComment", callback, Req.RAW, "userid", userId, "dt", time, "guijiid", trailId,
                "parentid", replyId, "parentuserid", replyUserId, "content", content, "rootid", rootId);
    }

    public static void Wet_GuiJi_DeleteComment(String userId, String commentId, String trailId, BaseV2Api.INetCallback<String> callback) {
        // Sends both the comment id and the track id, unlike report comment deletion, which sends
        // hc instead of a report id.
        Req.v2("Wet_GuiJi_DeleteComment", callback, Req.RAW, "userid", userId, "commentid", commentId, "guijiid", trailId);
    }

    public static void Wet_GuiJi_Praise(String userId, String time, String trailId, String hc, BaseV2Api.INetCallback<String> callback) {
        // Praise and Praise_Remove send identical keys; only the endpoint name decides whether the
        // praise is added or removed.
        Req.v2("Wet_GuiJi_Praise", callback, Req.RAW, "userid", userId, "dt", time, "guijiid", trailId, "hc", hc);
    }

    public static void Wet_GuiJi_Praise_Remove(String userId, String time, String trailId, String hc, BaseV2Api.INetCallback<String> callback) {
        Req.v2("Wet_GuiJi_Praise_Remove", callback, Req.RAW, "userid", userId, "dt", time, "guijiid", trailId, "hc", hc);
    }
}
