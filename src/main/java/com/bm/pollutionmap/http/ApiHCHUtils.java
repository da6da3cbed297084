/*
 * Static entry points for the water-body screens. Report clusters go through a dedicated
 * GetReportJuHeApi object. River lists, details, observation lists and observation uploads go
 * through Req.v1 with BaseApi callbacks. The int spaceId overload converts to the String one, and
 * the lower-case aliases forward unchanged, so every cluster request ends in the same constructor
 * call. No state is kept between calls.
 */
package com.bm.pollutionmap.http;

import com.bm.pollutionmap.bean.BlackObserveBean;
import com.bm.pollutionmap.bean.HchDetailBean;
import com.bm.pollutionmap.bean.ObserveDetailsBean;
import com.bm.pollutionmap.bean.RiverListBean;
import com.bm.pollutionmap.bean.ShareJuhe;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.hch.GetReportJuHeApi;

import java.util.List;

/**
 * 黑臭水体（河流、举报、观察）相关接口.
 */
public abstract class ApiHCHUtils {

    /** Report clusters of a region; level 1 province .. 4 point (GetReportJuHeApi). */
    public static void GetHchJuheApi(String userId, String dUserId, int level, int spaceId,
                                     BaseApi.INetCallback<List<ShareJuhe>> callback) {
        // String.valueOf turns the int into its decimal text, for example 12 becomes "12", before
        // the String overload runs.
        GetHchJuheApi(userId, dUserId, level, String.valueOf(spaceId), callback);
    }

    public static void GetHchJuheApi(String userId, String dUserId, int level, String spaceId,
                                     BaseApi.INetCallback<List<ShareJuhe>> callback) {
        // The constructor takes userId, dUserId, spaceId, level, which is not this method's
        // parameter order, so keep that mapping when editing. The callback is attached before
        // execute is called.
        GetReportJuHeApi api = new GetReportJuHeApi(userId, dUserId, spaceId, level);
        api.setCallback(callback);
        api.execute();
    }

    public static void getShareJuheList(String userId, String dUserId, int level, String spaceId,
                                        BaseApi.INetCallback<List<ShareJuhe>> callback) {
        GetHchJuheApi(userId, dUserId, level, spaceId, callback);
    }

    /** Detail of a river or of a report on it. */
    public static void GetRiverDetails(String userId, String id, BaseApi.INetCallback<HchDetailBean> callback) {
        // getRiverDetail and fetchReportDetail both forward here, so a river id and a report id
        // reach the same GetRiverDetails operation.
        Req.v1("GetRiverDetails", callback, Req.obj(HchDetailBean.class), "userid", userId, "id", id);
    }

    public static void getRiverDetail(String userId, String id, BaseApi.INetCallback<HchDetailBean> callback) {
        GetRiverDetails(userId, id, callback);
    }

    public static void fetchReportDetail(String userId, String id, BaseApi.INetCallback<HchDetailBean> callback) {
        GetRiverDetails(userId, id, callback);
    }

    public static void GetObserveDetailsApi(String id, String userId, BaseApi.INetCallback<ObserveDetailsBean> callback) {
        // The parameter order is id then userId, the reverse of GetRiverDetails.
        Req.v1("GetObserveDetails", callback, Req.obj(ObserveDetailsBean.class), "id", id, "userid", userId);
    }

    public static void getObserveDetails(String id, String userId, BaseApi.INetCallback<ObserveDetailsBean> callback) {
        GetObserveDetailsApi(id, userId, callback);
    }

    public static void GetRiverListApi(int pageSize, int pageIndex, String cityId, int type, String userId, String keyword,
                                       BaseApi.INetCallback<List<RiverListBean>> callback) {
        // type is an int here, while GetWaterObserveApi takes it as a String.
        Req.v1("GetRiverList", callback, Req.list("L", RiverListBean.class), "pagesize", pageSize, "pageindex", pageIndex,
                "cityid", cityId, "type", type, "userid", userId, "keyword", keyword);
    }

    public static void GetWaterObserveApi(int pageSize, int pageIndex, String cityId, String type, String userId,
                                          String dUserId, String isFocus, String keyword,
                                          BaseApi.INetCallback<List<BlackObserveBean>> callback) {
        // isFocus, dUserId and type are Strings sent unchanged alongside the two paging ints.
        Req.v1("GetWaterObserve", callback, Req.list("L", BlackObserveBean.class), "pagesize", pageSize,
                "pageindex", pageIndex, "cityid", cityId, "type", type, "userid", userId, "duserid", dUserId,
                "isfocus", isFocus, "keyword", keyword);
    }

    /** Sends an observation of a river (fields as UploadGuanchaMessageApi); the callback gets the new id. */
    public static void UploadObserve(String riverName, String isSatisfied, String isConstruction, String isChange,
                                     String content, float lng, float lat, String adCode, String street, List<String> images,
                                     String userId, String province, String city, String area, float tmd, float rjy,
                                     float cod, float yhhydw, BaseApi.INetCallback<String> callback) {
        // At most three images are sent. Each slot takes its list entry when the list is long
        // enough and the empty string otherwise: two images fill imageurla and imageurlb and leave
        // imageurlc empty, and any image past the third is not sent. images must not be null. The
        // four float indexes go out with the prefix index_.
        Req.v1("UploadObserve", callback, Req.text("id"), "rivername", riverName, "isSatisfied", isSatisfied,
                "isConstruction", isConstruction, "isChange", isChange, "reportcontent", content, "lng", lng, "lat", lat,
                "adcode", adCode, "street", street, "imageurla", images.size() > 0 ? images.get(0) : "",
                "imageurlb", images.size() > 1 ? images.get(1) : "", "imageurlc", images.size() > 2 ? images.get(2) : "",
                "userid", userId, "province", province, "city", city, "area", area, "index_tmd", tmd, "index_rjy", rjy,
                "index_cod", cod, "index_yhhydw", yhhydw);
    }
}
