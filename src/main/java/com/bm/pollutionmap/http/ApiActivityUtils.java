/*
 * Static wrappers that call named server methods, almost all through Req.v2. Each passes the
 * method name, the callback, a parser, and then key/value pairs in alternating order. The parser
 * is Req.list with a key and row class, Req.obj, Req.all, Req.RAW for the unparsed answer, or a
 * custom lambda. requestCheckResult uses its own api class instead. Many get/submit/apply methods
 * only forward to the request method with the same arguments.
 */
package com.bm.pollutionmap.http;

import com.bm.pollutionmap.bean.ActivityDetailsBean;
import com.bm.pollutionmap.bean.ActivityEntity;
import com.bm.pollutionmap.bean.CheckStatusBean;
import com.bm.pollutionmap.bean.DrawBean;
import com.bm.pollutionmap.bean.PrizeBean;
import com.bm.pollutionmap.bean.QuestionBean;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.GY_ActivityDetail_ShenHeApi;
import com.galbenia.activity.bean.ActivityBean;
import com.galbenia.activity.bean.AddressBean;
import com.galbenia.activity.bean.VolunteerBean;
import com.galbenia.activity.config.UploadImage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 公益活动、志愿者、积分抽奖与收货地址相关接口.
 */
public abstract class ApiActivityUtils {

    // ---- activities ----

    public static void requestActivityList(String userId, BaseV2Api.INetCallback<List<ActivityEntity>> callback) {
        // Rows under the answer's "L" key become ActivityEntity items.
        Req.v2("GY_ActivityList", callback, Req.list("L", ActivityEntity.class), "userid", userId);
    }

    /** The volunteer labour activities of the last three hours' kind. */
    public static void getThreeHourActivityList(String userId, BaseV2Api.INetCallback<List<ActivityEntity>> callback) {
        Req.v2("GY_ActivityList_ThreeHour", callback, Req.list("L", ActivityEntity.class), "userid", userId);
    }

    public static void requestActivityDetails(String activityId, String userId, BaseV2Api.INetCallback<ActivityDetailsBean> callback) {
        // The single object in the answer becomes ActivityDetailsBean.
        Req.v2("GY_ActivityDetail", callback, Req.obj(ActivityDetailsBean.class), "activityid", activityId, "userid", userId);
    }

    public static void getActivityDetails(String activityId, String userId, BaseV2Api.INetCallback<ActivityDetailsBean> callback) {
        requestActivityDetails(activityId, userId, callback);
    }

    public static void requestQuestionsList(String activityId, BaseV2Api.INetCallback<List<QuestionBean>> callback) {
        Req.v2("GY_ActivityQuestions", callback, Req.list("L", QuestionBean.class), "activityid", activityId);
    }

    public static void getActivityQuestions(String activityId, BaseV2Api.INetCallback<List<QuestionBean>> callback) {
        requestQuestionsList(activityId, callback);
    }

    /** Raw answer: "S", "M". */
    public static void requestApply(String activityId, String userId, BaseV2Api.INetCallback<String> callback) {
        // The raw string reaches the callback unparsed, so the caller reads "S" and "M" itself.
        Req.v2("GY_ActivityApply", callback, Req.RAW, "activityid", activityId, "userid", userId);
    }

    public static void applyActivity(String activityId, String userId, BaseV2Api.INetCallback<String> callback) {
        requestApply(activityId, userId, callback);
    }

    /** The review state of the user's proof (GY_ActivityDetail_ShenHe). */
    public static void requestCheckResult(String activityId, String userId, String isZfb,
                                          BaseV2Api.INetCallback<CheckStatusBean> callback) {
        // The dedicated api class builds the request from the three values. The callback must be
        // set before execute so the answer has a receiver.
        GY_ActivityDetail_ShenHeApi api = new GY_ActivityDetail_ShenHeApi(activityId, userId, isZfb);
        api.setCallback(callback);
        api.execute();
    }

    public static void checkSubmitStatus(String activityId, String userId, String isZfb,
                                         BaseV2Api.INetCallback<CheckStatusBean> callback) {
        requestCheckResult(activityId, userId, isZfb, callback);
    }

    /** Sends the proof photo (as text) taken on a day of the activity; raw answer. */
    public static void uploadActivityImage(String activityId, String userId, String day, String image,
                                           BaseV2Api.INetCallback<String> callback) {
        // The method name comes from the UploadImage constant. The image is sent as a plain string
        // value, so a photo must already be text.
        Req.v2(UploadImage.ActivityUploadImage, callback, Req.RAW, "activityid", activityId, "userid", userId, "day", day,
                "image", image);
    }

    public static void submitActivityPhoto(String activityId, String userId, String day, String image,
                                           BaseV2Api.INetCallback<String> callback) {
        uploadActivityImage(activityId, userId, day, image, callback);
    }

    // ---- volunteers ----

    /** The whole answer is the bean ("S", "L"). */
    public static void getVolunteerList(String type, BaseV2Api.INetCallback<VolunteerBean> callback) {
        // Req.all maps the whole answer onto VolunteerBean, not one key of it.
        Req.v2("GY_VolunteerList", callback, Req.all(VolunteerBean.class), "type", type);
    }

    public static void getActivityDetail(String userId, String id, BaseV2Api.INetCallback<ActivityBean> callback) {
        // Detail and certificate calls take the same arguments and parser and differ only in the
        // server method.
        Req.v2("GY_VolunteerActivityDetail", callback, Req.obj(ActivityBean.class), "userid", userId, "id", id);
    }

    public static void getActivityCertificate(String userId, String id, BaseV2Api.INetCallback<ActivityBean> callback) {
        Req.v2("GY_VolunteerCertificate", callback, Req.obj(ActivityBean.class), "userid", userId, "id", id);
    }

    // ---- lottery ----

    /** Rows [id, name, desc] as GetDrawListApi reads them. */
    public static void UserCenter_LuckDrawList_V1(BaseV2Api.INetCallback<List<DrawBean>> callback) {
        Req.v2("UserCenter_LuckDrawList_V1", callback, data -> {
            // Req.ok yields the answer's JSON object, which the rows are read from.
            JSONObject o = Req.ok(data);
            List<DrawBean> list = new ArrayList<>();
            JSONArray rows = o.optJSONArray("L");
            // A missing "L" leaves the list empty because rows != null is part of the loop test.
            for (int i = 0; rows != null && i < rows.length(); i++) {
                // Each row must be an array. org.json's getJSONArray throws for anything else,
                // while optString gives "" for a missing index, so a short row yields empty
                // fields.
                JSONArray r = rows.getJSONArray(i);
                DrawBean bean = new DrawBean();
                bean.id = r.optString(0);
                bean.name = r.optString(1);
                bean.desc = r.optString(2);
                list.add(bean);
            }
            return list;
        });
    }

    public static void getDrawList(BaseV2Api.INetCallback<List<DrawBean>> callback) {
        UserCenter_LuckDrawList_V1(callback);
    }

    /** Draws once; raw answer with the prize won. */
    public static void UserCenter_AddLuckDraw_V1(String userId, BaseV2Api.INetCallback<String> callback) {
        // The result comes back raw, and the caller reads the prize from it.
        Req.v2("UserCenter_AddLuckDraw_V1", callback, Req.RAW, "userid", userId);
    }

    public static void getDraw(String userId, BaseV2Api.INetCallback<String> callback) {
        UserCenter_AddLuckDraw_V1(userId, callback);
    }

    /** User "0": the latest winners of everyone; another user: that user's prizes. */
    public static void UserCenter_GetLuckList(String userId, int pageIndex, BaseV2Api.INetCallback<List<PrizeBean>> callback) {
        // Values may be numbers as well as strings; pageIndex is sent as an int.
        Req.v2("UserCenter_GetLuckList", callback, Req.list("L", PrizeBean.class), "userid", userId, "pageindex", pageIndex);
    }

    public static void getPrizeList(String userId, int pageIndex, BaseV2Api.INetCallback<List<PrizeBean>> callback) {
        UserCenter_GetLuckList(userId, pageIndex, callback);
    }

    // ---- delivery addresses ----

    public static void getAddressList(String userId, BaseV2Api.INetCallback<List<AddressBean>> callback) {
        Req.v2("UserCenter_AddressList", callback, Req.list("L", AddressBean.class), "userid", userId);
    }

    /** Adds (id "0") or changes an address; raw answer. Fields as AddAddressApi sends them. */
    public static void saveAddress(String id, String name, String phone, String provinceId, String cityId, String districtId,
                                   String address, String userId, String isDefault, BaseV2Api.INetCallback<String> callback) {
        // The district id is sent under "quxianid". isDefault is passed through as a string.
        Req.v2("UserCenter_SaveAddress", callback, Req.RAW, "id", id, "name", name, "phone", phone,
                "provinceid", provinceId, "cityid", cityId, "quxianid", districtId, "address", address, "userid", userId,
                "isdefault", isDefault);
    }

    public static void deleteAddress(String userId, String id, BaseV2Api.INetCallback<String> callback) {
        // Raw answer; the caller checks the outcome from the text.
        Req.v2("UserCenter_DeleteAddress", callback, Req.RAW, "userid", userId, "id", id);
    }
}
