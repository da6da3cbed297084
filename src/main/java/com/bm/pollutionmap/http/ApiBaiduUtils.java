/*
 * Static entry points for picture upload and image recognition. Every upload ends in one method
 * that builds an UploadImageV2Api from the path, userId and forIdentify flag, attaches the
 * callback and executes it. The overloads differ only in the flag they pass. Recognition calls
 * hand Req.v2 an operation name, the callback, a result spec and alternating key-value pairs. The
 * two share-picture push methods forward unchanged to ApiMapUtils. No state is kept between calls;
 * a recognition upload supplies the path that the identify calls then take.
 */
package com.bm.pollutionmap.http;

import com.bm.pollutionmap.bean.IdentifyBean;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.UploadImageV2Api;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片上传与识别（物种、垃圾、碳）.
 */
public abstract class ApiBaiduUtils {

    /** Uploads a local picture; the callback gets the stored path. */
    public static void uploadImage(String path, String userId, BaseV2Api.INetCallback<String> callback) {
        // Defaults forIdentify to false, so the picture goes through the ordinary upload and not
        // the recognition one.
        uploadImage(path, userId, false, callback);
    }

    /** forIdentify: through the recognition upload, whose path the identify calls take. */
    public static void uploadImage(String path, String userId, boolean forIdentify, BaseV2Api.INetCallback<String> callback) {
        // All upload overloads end here: the three values go to the UploadImageV2Api constructor,
        // and the callback is attached before execute is called.
        UploadImageV2Api api = new UploadImageV2Api(path, userId, forIdentify);
        api.setCallback(callback);
        api.execute();
    }

    public static void uploadIdentifyImage(String path, String userId, BaseV2Api.INetCallback<String> callback) {
        // Same as uploadImage with forIdentify fixed to true.
        uploadImage(path, userId, true, callback);
    }

    public static void uploadIdentifyImage(String path, String userId, boolean forIdentify, BaseV2Api.INetCallback<String> callback) {
        // Passes the caller's forIdentify through, so false gives an ordinary upload even though
        // the method name says identify.
        uploadImage(path, userId, forIdentify, callback);
    }

    public static void getAccessToken(String path, String userId, BaseV2Api.INetCallback<String> callback) {
        // Performs a recognition upload of the picture at path with forIdentify true; the callback
        // receives what that upload returns, and no other request is made.
        uploadImage(path, userId, true, callback);
    }

    public static void getIdentifyResult(String url, String flag, BaseV2Api.INetCallback<List<IdentifyBean>> callback) {
        // The rows are read with Req.list("L", IdentifyBean.class), and url and flag are sent
        // exactly as given.
        Req.v2("GetIdentifyResult", callback, Req.list("L", IdentifyBean.class), "url", url, "flag", flag);
    }

    public static void getAIResult(String url, String flag, BaseV2Api.INetCallback<List<IdentifyBean>> callback) {
        // Forwards unchanged to the two-argument getIdentifyResult, so it reaches the same
        // GetIdentifyResult operation.
        getIdentifyResult(url, flag, callback);
    }

    /** Recognition of a share picture, with the label chosen and where it was taken. */
    public static void getIdentifyResult(String url, String flag, String labelId, double lat, double lng,
                                         BaseV2Api.INetCallback<ArrayList<IdentifyBean>> callback) {
        // Same operation as the shorter overload, but it also sends labelid, lat and lng, and
        // builds its result spec with Req.arrayList, so the callback is typed for ArrayList.
        Req.v2("GetIdentifyResult", callback, Req.arrayList("L", IdentifyBean.class), "url", url, "flag", flag,
                "labelid", labelId, "lat", lat, "lng", lng);
    }

    public static void getShaiShaiAIResult(String url, String flag, String cityId, double lat, double lng,
                                           BaseV2Api.INetCallback<ArrayList<IdentifyBean>> callback) {
        // Differs from the long getIdentifyResult only in the operation name and in sending cityid
        // where that one sends labelid.
        Req.v2("GetShaiShaiAIResult", callback, Req.arrayList("L", IdentifyBean.class), "url", url, "flag", flag,
                "cityid", cityId, "lat", lat, "lng", lng);
    }

    /** Recognition of an object (car, item) for the carbon search. */
    public static void identifyObjectNew(String url, String risk, BaseV2Api.INetCallback<List<IdentifyBean>> callback) {
        Req.v2("IdentifyObjectNew", callback, Req.list("L", IdentifyBean.class), "url", url, "risk", risk);
    }

    public static void GetWet_GuiJi_PushImg(String userId, String trailId, String imgUrl, double lat, double lng,
                                            String labelId, String name, String temp, String humidity, String aqi,
                                            String aiResult, String province, String city, String area, String address,
                                            String content, BaseV2Api.INetCallback<BaseV2Api.Response> callback) {
        // Forwards all sixteen arguments in order to ApiMapUtils.GetWet_GuiJi_PushImg; sendSpecies
        // does exactly the same, so the two are interchangeable.
        ApiMapUtils.GetWet_GuiJi_PushImg(userId, trailId, imgUrl, lat, lng, labelId, name, temp, humidity, aqi,
                aiResult, province, city, area, address, content, callback);
    }

    public static void sendSpecies(String userId, String trailId, String imgUrl, double lat, double lng,
                                   String labelId, String name, String temp, String humidity, String aqi,
                                   String aiResult, String province, String city, String area, String address,
                                   String content, BaseV2Api.INetCallback<BaseV2Api.Response> callback) {
        ApiMapUtils.GetWet_GuiJi_PushImg(userId, trailId, imgUrl, lat, lng, labelId, name, temp, humidity, aqi,
                aiResult, province, city, area, address, content, callback);
    }
}
