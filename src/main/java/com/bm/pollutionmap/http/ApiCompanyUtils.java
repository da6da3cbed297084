/*
 * Static wrappers for the company (pollution source) screens, split by transport. Follow, state,
 * online-data, record, count and feedback calls go through Req.v1 or Req.v1Response with BaseApi
 * callbacks. Base info and waste info use Req.v2 with BaseV2Api callbacks, so the caller must pass
 * the matching callback type. Wherever a company id is passed, it is sent under the key
 * industryid. The three filing-record lists share one private builder that differs only in
 * operation name and code value, and many lower-case methods are aliases that forward unchanged.
 */
package com.bm.pollutionmap.http;

import com.bm.pollutionmap.bean.CompanyBaseInfo;
import com.bm.pollutionmap.bean.CompanyBean;
import com.bm.pollutionmap.bean.CompanyOnlineDataBean;
import com.bm.pollutionmap.bean.CompanyRecordBean;
import com.bm.pollutionmap.bean.OperationBean;
import com.bm.pollutionmap.bean.ProfressionBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;

import java.util.List;

/**
 * 企业（污染源）相关接口: follows, filing records, online data, feedback lists.
 */
public abstract class ApiCompanyUtils {

    /**
     * Result of GetCompanyState, filled through Req.obj. isRecord and hasRecord read the same
     * field, as do isFeedback and hasFeedback, so either getter of a pair gives the same value.
     * gca is read only through hasGca, and name has no getter.
     */
    public static class CompanyDetail {
        public String name;
        public boolean focus;
        public boolean record;
        public boolean online;
        public boolean feedback;
        public boolean gca;

        public boolean isFocus() {
            return focus;
        }

        public boolean isRecord() {
            return record;
        }

        public boolean isOnline() {
            return online;
        }

        public boolean isFeedback() {
            return feedback;
        }

        /**
         * Returns the same field as isRecord.
         */
        public boolean hasRecord() {
            return record;
        }

        /**
         * Returns the same field as isFeedback.
         */
        public boolean hasFeedback() {
            return feedback;
        }

        public boolean hasGca() {
            return gca;
        }
    }

    // ---- follows ----

    public static void GetIndustryFocus(String userId, String companyId, BaseApi.INetCallback<BaseApi.Response> callback) {
        // Req.v1Response passes no result spec, unlike Req.v1, and the callback is typed for
        // BaseApi.Response itself.
        Req.v1Response("GetIndustryFocus", callback, "userid", userId, "industryid", companyId);
    }

    public static void focusCompany(String userId, String companyId, BaseApi.INetCallback<BaseApi.Response> callback) {
        GetIndustryFocus(userId, companyId, callback);
    }

    public static void GetIndustryFocusCancel(String userId, String companyId, BaseApi.INetCallback<BaseApi.Response> callback) {
        // Sends the same two keys as GetIndustryFocus, only to the cancel operation.
        Req.v1Response("GetIndustryFocusCancel", callback, "userid", userId, "industryid", companyId);
    }

    public static void cancelFocusCompany(String userId, String companyId, BaseApi.INetCallback<BaseApi.Response> callback) {
        // cancelFocusCompany and unfocusCompany are identical aliases of GetIndustryFocusCancel.
        GetIndustryFocusCancel(userId, companyId, callback);
    }

    public static void unfocusCompany(String userId, String companyId, BaseApi.INetCallback<BaseApi.Response> callback) {
        GetIndustryFocusCancel(userId, companyId, callback);
    }

    /** Follow from a (soil) list whose rows carry the list's cache mark hc. */
    public static void GetIndustryFocusList(String userId, String companyId, String hc, BaseApi.INetCallback<BaseApi.Response> callback) {
        // hc is sent unchanged next to userid and industryid; the follow operation alone receives
        // it.
        Req.v1Response("GetIndustryFocusList", callback, "userid", userId, "industryid", companyId, "hc", hc);
    }

    public static void GetIndustryFocusCancelList(String userId, String companyId, String hc, BaseApi.INetCallback<BaseApi.Response> callback) {
        // Pairs with GetIndustryFocusList and sends the same three keys to the cancel operation.
        Req.v1Response("GetIndustryFocusCancelList", callback, "userid", userId, "industryid", companyId, "hc", hc);
    }

    public static void GetCompanyFocusList(String userId, int type, BaseApi.INetCallback<List<CompanyBean>> callback) {
        // type is sent as an int, and the company rows come under "L".
        Req.v1("GetCompanyFocusList", callback, Req.list("L", CompanyBean.class), "userid", userId, "type", type);
    }

    public static void setCompanyRead(String userId, String id, int type, BaseApi.INetCallback<BaseApi.Response> callback) {
        // id is sent under the key id, not industryid, together with an int type.
        Req.v1Response("SetCompanyRead", callback, "userid", userId, "id", id, "type", type);
    }

    // ---- company page ----

    public static void GetCompanyState(String userId, String companyId, BaseApi.INetCallback<CompanyDetail> callback) {
        // Parses the answer into the nested CompanyDetail through Req.obj.
        Req.v1("GetCompanyState", callback, Req.obj(CompanyDetail.class), "userid", userId, "industryid", companyId);
    }

    public static void getCompanyDetail(String userId, String companyId, BaseApi.INetCallback<CompanyDetail> callback) {
        GetCompanyState(userId, companyId, callback);
    }

    public static void getCompanyBaseInfo(String userId, String companyId, BaseV2Api.INetCallback<List<CompanyBaseInfo>> callback) {
        // A v2 call: it needs a BaseV2Api callback and returns a list of CompanyBaseInfo rather
        // than a single object.
        Req.v2("GetCompanyBaseInfo", callback, Req.list("L", CompanyBaseInfo.class), "userid", userId, "industryid", companyId);
    }

    public static void GetIndustry_WasteInfo(String companyId, BaseV2Api.INetCallback<OperationBean> callback) {
        // Also a v2 call; the answer becomes a single OperationBean keyed only by industryid.
        Req.v2("GetIndustry_WasteInfo", callback, Req.obj(OperationBean.class), "industryid", companyId);
    }

    public static void getCompanyOperation(String companyId, BaseV2Api.INetCallback<OperationBean> callback) {
        GetIndustry_WasteInfo(companyId, callback);
    }

    public static void GetIndustryOnlineData(String companyId, int type, String startTime, String endTime,
                                             BaseApi.INetCallback<List<CompanyOnlineDataBean>> callback) {
        // startTime and endTime are sent unchanged under start and end, and type is an int.
        Req.v1("GetIndustryOnlineData", callback, Req.list("L", CompanyOnlineDataBean.class), "industryid", companyId,
                "type", type, "start", startTime, "end", endTime);
    }

    public static void getCompanyOnlineData(String companyId, int type, String startTime, String endTime,
                                            BaseApi.INetCallback<List<CompanyOnlineDataBean>> callback) {
        GetIndustryOnlineData(companyId, type, startTime, endTime, callback);
    }

    /** code: the stored verification value (PreferenceUtil.getYanZheng). */
    public static void GetIndustryRecordYearss(String code, String companyId, BaseApi.INetCallback<List<CompanyRecordBean>> callback) {
        // Both values are sent unchanged, and the record rows come under "L".
        Req.v1("GetIndustryRecordYearss", callback, Req.list("L", CompanyRecordBean.class), "code", code, "industryid", companyId);
    }

    public static void getCompanyRecordList(String code, String companyId, BaseApi.INetCallback<List<CompanyRecordBean>> callback) {
        GetIndustryRecordYearss(code, companyId, callback);
    }

    public static void AddCompanyFeedback(String userId, String files, String contact, boolean showContact,
                                          BaseApi.INetCallback<BaseApi.Response> callback) {
        // The boolean is sent as an int: true gives showcontact 1 and false gives 0. files and
        // contact are passed as given.
        Req.v1Response("AddCompanyFeedback", callback, "userid", userId, "files", files, "contact", contact,
                "showcontact", showContact ? 1 : 0);
    }

    // ---- source lists (filing records, feedback) ----

    private static void recordList(String name, String code, String spaceId, String industryId, int sortType, int pageSize,
                                   int pageIndex, String locationSpaceId, int inLocationSpace, double lat, double lng,
                                   String searchKey, String userId, BaseApi.INetCallback<List<CompanyBean>> callback) {
        // Shared by the three filing-record lists, which differ only in name and code. searchKey
        // goes out under keyword, and pageSize comes from the caller, unlike the fixed sizes in
        // the carbon lists.
        Req.v1(name, callback, Req.list("L", CompanyBean.class), "code", code, "spaceid", spaceId, "industryid", industryId,
                "sorttype", sortType, "pagesize", pageSize, "pageindex", pageIndex, "locationspaceid", locationSpaceId,
                "inlocationspace", inLocationSpace, "lat", lat, "lng", lng, "keyword", searchKey, "userid", userId);
    }

    public static void GetRecordList(String spaceId, String industryId, int sortType, int pageSize, int pageIndex,
                                     String locationSpaceId, int inLocationSpace, double lat, double lng, String searchKey,
                                     String userId, BaseApi.INetCallback<List<CompanyBean>> callback) {
        // Always sends code as the empty string; GetRecordListt is the variant that carries a
        // caller's code.
        recordList("GetRecordList", "", spaceId, industryId, sortType, pageSize, pageIndex, locationSpaceId,
                inLocationSpace, lat, lng, searchKey, userId, callback);
    }

    public static void getCompanyRecordList(String spaceId, String industryId, int sortType, int pageSize, int pageIndex,
                                            String locationSpaceId, int inLocationSpace, double lat, double lng,
                                            String searchKey, String userId, BaseApi.INetCallback<List<CompanyBean>> callback) {
        GetRecordList(spaceId, industryId, sortType, pageSize, pageIndex, locationSpaceId, inLocationSpace, lat, lng,
                searchKey, userId, callback);
    }

    public static void GetRecordListt(String code, String spaceId, String industryId, int sortType, int pageSize, int pageIndex,
                                      String locationSpaceId, int inLocationSpace, double lat, double lng, String searchKey,
                                      String userId, BaseApi.INetCallback<List<CompanyBean>> callback) {
        // Same builder, with the caller's code and the operation name GetRecordListt.
        recordList("GetRecordListt", code, spaceId, industryId, sortType, pageSize, pageIndex, locationSpaceId,
                inLocationSpace, lat, lng, searchKey, userId, callback);
    }

    public static void getCompanyRecordListWithKey(String code, String spaceId, String industryId, int sortType, int pageSize,
                                                   int pageIndex, String locationSpaceId, int inLocationSpace, double lat,
                                                   double lng, String searchKey, String userId,
                                                   BaseApi.INetCallback<List<CompanyBean>> callback) {
        GetRecordListt(code, spaceId, industryId, sortType, pageSize, pageIndex, locationSpaceId, inLocationSpace, lat, lng,
                searchKey, userId, callback);
    }

    public static void GetSoilRecordListt(String code, String spaceId, String industryId, int sortType, int pageSize,
                                          int pageIndex, String locationSpaceId, int inLocationSpace, double lat, double lng,
                                          String searchKey, String userId, BaseApi.INetCallback<List<CompanyBean>> callback) {
        // Takes the same parameters as GetRecordListt; only the operation name differs.
        recordList("GetSoilRecordListt", code, spaceId, industryId, sortType, pageSize, pageIndex, locationSpaceId,
                inLocationSpace, lat, lng, searchKey, userId, callback);
    }

    /** Raw count text shown digit by digit. */
    public static void GetRecordNumber(BaseApi.INetCallback<String> callback) {
        // Req.text("C") hands the callback a String rather than a bean.
        Req.v1("GetRecordNumber", callback, Req.text("C"));
    }

    public static void GetSoilRecordNumber(BaseApi.INetCallback<String> callback) {
        // The counterpart of GetRecordNumber, with the same String result.
        Req.v1("GetSoilRecordNumber", callback, Req.text("C"));
    }

    public static void getSoilRecordCount(BaseApi.INetCallback<String> callback) {
        GetSoilRecordNumber(callback);
    }

    public static void GetFeedBackList(String spaceId, String industryId, int pageSize, int pageIndex, String searchKey,
                                       String userId, BaseApi.INetCallback<List<CompanyBean>> callback) {
        // Unlike the record lists, it sends no sorttype, location or code keys; pageSize comes
        // from the caller.
        Req.v1("GetFeedBackList", callback, Req.list("L", CompanyBean.class), "spaceid", spaceId, "industryid", industryId,
                "pagesize", pageSize, "pageindex", pageIndex, "keyword", searchKey, "userid", userId);
    }

    public static void getFeedbackCompanyList(String spaceId, String industryId, int pageSize, int pageIndex, String searchKey,
                                              String userId, BaseApi.INetCallback<List<CompanyBean>> callback) {
        GetFeedBackList(spaceId, industryId, pageSize, pageIndex, searchKey, userId, callback);
    }

    public static void GetSoilFeedBackList(String spaceId, String industryId, int pageSize, int pageIndex, String searchKey,
                                           String userId, BaseApi.INetCallback<List<CompanyBean>> callback) {
        // Sends the same keys as GetFeedBackList; only the operation name differs.
        Req.v1("GetSoilFeedBackList", callback, Req.list("L", CompanyBean.class), "spaceid", spaceId, "industryid", industryId,
                "pagesize", pageSize, "pageindex", pageIndex, "keyword", searchKey, "userid", userId);
    }

    /** The industries (professions) of the company filter; parentId "" for the top level. */
    public static void getProfressionList(String parentId, BaseApi.INetCallback<List<ProfressionBean>> callback) {
        // parentId is sent under parentid exactly as given.
        Req.v1("GetProfressionList", callback, Req.list("L", ProfressionBean.class), "parentid", parentId);
    }
}
