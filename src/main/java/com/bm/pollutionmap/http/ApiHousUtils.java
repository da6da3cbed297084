/*
 * Wraps the residential rubbish-sorting report endpoints: filing a report, reading one report or
 * the user's own list, adding, deleting and paging report comments, and residential-area info and
 * report lists. Every call goes through Req.v2 with an endpoint name, a parser for the answer and
 * a flat run of alternating key/value arguments, and the parsed result or the failure reaches the
 * BaseV2Api callback. Several public methods are aliases that forward unchanged, so each aliased
 * pair always hits the same endpoint. No state is kept between calls.
 */
package com.bm.pollutionmap.http;

import com.bm.pollutionmap.activity.map.rubbish.ReportCommentBean;
import com.bm.pollutionmap.bean.HousDetailsBean;
import com.bm.pollutionmap.bean.HoustInfoBean;
import com.bm.pollutionmap.bean.HoustListBean;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.galbenia.activity.bean.QuestionBean;
import com.galbenia.activity.bean.SnapshotRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 小区垃圾分类随手拍（举报、详情、评论）相关接口.
 */
public abstract class ApiHousUtils {

    // ---- reports ----

    /** Answer: raw JSON, "S" 1 on success, "Des" the share text. */
    public static void requestReportV4(String userId, String province, String city, String area, double lat, double lng,
                                       String xiaoqu, String address, int toufang, int suliaodai, int fenleichangshi,
                                       int weisheng, int fuzhusheshi, int xuanchuan, int youhai, int huishou,
                                       int lajitongbuzhi, int how, String info, String pics, String hcs, String des,
                                       BaseV2Api.INetCallback<String> callback) {
        // Each short int parameter goes to a longer server key in the same order, e.g. toufang to
        // "toufangdianqingkuang" and how to "howtype", and des is sent as "sharewalldes". The ints
        // all share one type, so reordering parameters or keys still compiles but sends values
        // under the wrong names.
        Req.v2("RequestReportV4", callback, Req.RAW, "userid", userId, "province", province, "city", city, "area", area,
                "lat", lat, "lng", lng, "xiaoqu", xiaoqu, "address", address, "toufangdianqingkuang", toufang,
                "issuliaodai", suliaodai, "lajifenleichangshi", fenleichangshi, "weishengtype", weisheng,
                "fuzhusheshi", fuzhusheshi, "xuanchuancuoshi", xuanchuan, "youhaidingdian", youhai, "huishoutype", huishou,
                "lajitongbuzhitype", lajitongbuzhi, "howtype", how, "info", info, "pics", pics, "hcs", hcs,
                "sharewalldes", des);
    }

    /** Answer: raw JSON, "S" 1 on success, "Des" the share text. */
    public static void submitReport(String userId, String province, String city, String area, double realLat, double realLng,
                                    String xiaoqu, String wenjuan, String address, String info, String pics, String hcs,
                                    String des, double lat, double lng, String street, int type,
                                    BaseV2Api.INetCallback<String> callback) {
        // Two coordinate pairs go out: realLat/realLng as "reallat"/"reallng" and lat/lng as
        // "lat"/"lng". All four are doubles, so swapped arguments at a call site are not caught at
        // compile time. The questionnaire string travels as "wenjuanstr".
        Req.v2("SubmitReport", callback, Req.RAW, "userid", userId, "province", province, "city", city, "area", area,
                "reallat", realLat, "reallng", realLng, "xiaoqu", xiaoqu, "wenjuanstr", wenjuan, "address", address,
                "info", info, "pics", pics, "hcs", hcs, "sharewalldes", des, "lat", lat, "lng", lng, "street", street,
                "type", type);
    }

    public static void getQuestionList(int type, BaseV2Api.INetCallback<ArrayList<QuestionBean>> callback) {
        // Uses Req.arrayList rather than Req.list, which is why the callback is typed ArrayList;
        // "L" is the key handed to it.
        Req.v2("GetQuestionList", callback, Req.arrayList("L", QuestionBean.class), "type", type);
    }

    public static void Garbage_Detail_V3(String reportId, String userId, BaseV2Api.INetCallback<HousDetailsBean> callback) {
        Req.v2("Garbage_Detail_V3", callback, Req.obj(HousDetailsBean.class), "id", reportId, "userid", userId);
    }

    public static void getReportDetails(String reportId, String userId, BaseV2Api.INetCallback<HousDetailsBean> callback) {
        // Alias of Garbage_Detail_V3: same endpoint, arguments and parser.
        Garbage_Detail_V3(reportId, userId, callback);
    }

    /** Marks the report's message read; raw answer. */
    public static void Garbage_Detail_Message(String reportId, String userId, String hc, BaseV2Api.INetCallback<String> callback) {
        Req.v2("Garbage_Detail_Message", callback, Req.RAW, "id", reportId, "userid", userId, "hc", hc);
    }

    public static void readReportMessage(String reportId, String userId, String hc, BaseV2Api.INetCallback<String> callback) {
        // Alias of Garbage_Detail_Message.
        Garbage_Detail_Message(reportId, userId, hc, callback);
    }

    /** The user's own reports, 20 a page. */
    public static void Garbage_List_UserCenter(String userId, int pageIndex, BaseV2Api.INetCallback<List<SnapshotRecordBean>> callback) {
        // Page size is fixed at 20, and pageIndex is sent exactly as given.
        Req.v2("Garbage_List_UserCenter", callback, Req.list("L", SnapshotRecordBean.class), "userid", userId,
                "pageindex", pageIndex, "pagesize", 20);
    }

    // ---- comments ----

    private static Object[] commentFields(String userId, String time, String reportId, String replyId, String replyUserId,
                                          String reportUserId, String content, String rootId) {
        // Shared key/value layout of a report comment; the array fills Req.v2's trailing
        // arguments, so keys and values must stay in pairs. Mapping: time to "dt", replyId to
        // "parentid", replyUserId to "parentuserid", rootId to "rootid".
        return new Object[]{"userid", userId, "dt", time, "id", reportId, "parentid", replyId, "parentuserid", replyUserId,
                "reportuserid", reportUserId, "content", content, "rootid", rootId};
    }

    public static void requestSendComment(String userId, String time, String reportId, String replyId, String replyUserId,
                                          String reportUserId, String content, String rootId,
                                          BaseV2Api.INetCallback<String> callback) {
        // The only sender of Garbage_AddComment here; addReportComment forwards to this method.
        Req.v2("Garbage_AddComment", callback, Req.RAW,
                commentFields(userId, time, reportId, replyId, replyUserId, reportUserId, content, rootId));
    }

    public static void addReportComment(String userId, String time, String reportId, String replyId, String replyUserId,
                                        String reportUserId, String content, String rootId,
                                        BaseV2Api.INetCallback<String> callback) {
        // Alias of requestSendComment.
        requestSendComment(userId, time, reportId, replyId, replyUserId, reportUserId, content, rootId, callback);
    }

    public static void requestDeleteComment(String userId, String hc, String commentId, BaseV2Api.INetCallback<String> callback) {
        Req.v2("Garbage_DeleteComment", callback, Req.RAW, "userid", userId, "hc", hc, "commentid", commentId);
    }

    public static void deleteReportComment(String userId, String hc, String commentId, BaseV2Api.INetCallback<String> callback) {
        // Alias of requestDeleteComment.
        requestDeleteComment(userId, hc, commentId, callback);
    }

    public static void requestCommonList(String reportId, int pageIndex, String userId,
                                         BaseV2Api.INetCallback<List<ReportCommentBean>> callback) {
        // Same endpoint and keys as getReportCommentList below; the two differ only in which
        // ReportCommentBean class the rows are mapped into, so a change to the request must be
        // made in both.
        Req.v2("Garbage_CommentList", callback, Req.list("L", ReportCommentBean.class), "id", reportId,
                "pageindex", pageIndex, "pagesize", 20, "userid", userId);
    }

    public static void getReportCommentList(String reportId, int pageIndex, String userId,
                                            BaseV2Api.INetCallback<List<com.galbenia.activity.bean.ReportCommentBean>> callback) {
        // Rows map into the com.galbenia ReportCommentBean, not the rubbish-package one imported
        // at the top; page size is fixed at 20.
        Req.v2("Garbage_CommentList", callback, Req.list("L", com.galbenia.activity.bean.ReportCommentBean.class),
                "id", reportId, "pageindex", pageIndex, "pagesize", 20, "userid", userId);
    }

    // ---- residential areas (xiaoqu) ----

    /** The whole answer is the bean (its "S" included). */
    public static void requestHoustInfo(int id, BaseV2Api.INetCallback<HoustInfoBean> callback) {
        // Req.all here, unlike the Req.obj used by the other detail calls in this class.
        Req.v2("Garbage_XiaoQu_Info", callback, Req.all(HoustInfoBean.class), "id", id);
    }

    public static void getHoustInfo(int id, BaseV2Api.INetCallback<HoustInfoBean> callback) {
        requestHoustInfo(id, callback);
    }

    public static void requestHoustList(String userId, String type, String areaId, int id, int pageIndex, int pageSize,
                                        BaseV2Api.INetCallback<List<HoustListBean>> callback) {
        // Unlike the other paged calls here, the page size comes from the caller. type and areaId
        // are strings, while id is an int.
        Req.v2("Garbage_XiaoQu_ReportList", callback, Req.list("L", HoustListBean.class), "userid", userId, "type", type,
                "areaid", areaId, "id", id, "pageindex", pageIndex, "pagesize", pageSize);
    }

    public static void getHoustList(String userId, String type, String areaId, int id, int pageIndex, int pageSize,
                                    BaseV2Api.INetCallback<List<HoustListBean>> callback) {
        requestHoustList(userId, type, areaId, id, pageIndex, pageSize, callback);
    }
}
