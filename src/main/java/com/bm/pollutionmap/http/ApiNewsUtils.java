/*
 * Static wrappers for the news requests. Each method packs its arguments into alternating key and
 * value pairs and hands them to Req.v1 or Req.v2, together with the request name, the caller's
 * callback and a parser for the answer. Answers come back in one of five shapes: a NewsList page
 * built by newsList, the "L" array as an org.json JSONArray via array, a typed list from Req.list,
 * the raw text through Req.RAW, or a BaseApi.Response through Req.v1Response. Lower-camel methods
 * such as getNewsList and addComment only forward to the JK_ method of the same request. Nothing
 * is kept between calls, so paging state lives in the NewsList the caller holds.
 */
package com.bm.pollutionmap.http;

import com.bm.pollutionmap.bean.NewsBean;
import com.bm.pollutionmap.bean.PopularCommentBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 新闻（资讯）相关接口.
 */
public abstract class ApiNewsUtils {

    /**
     * One row of the "L" array that JK_NewsTypeList parses with Req.list.
     */
    public static class NewsType {
        public String id;
        public String name;
        public String typeId;
        public String typeName;
    }

    /**
     * One page (or the pages loaded so far) of a news channel. a, b, c and d hold the list, total,
     * page index and page size again under the short names the newer screens read.
     */
    public static class NewsList {
        /**
         * Starts as the same object that a refers to, so both names share one list until one of
         * them is reassigned.
         */
        public List<NewsBean> list = new ArrayList<>();
        public int total;
        public int pageIndex;
        public int pageSize;
        public int pageCount;
        public int currentPage;
        public long earlyPubTime;
        public long lastPubTime;
        public long earlyCrawTime;
        public long lastCrawTime;
        public long firstLoadTime;
        /**
         * Begins as the text "0" rather than null, so a freshly built page always carries a
         * non-null id.
         */
        public String firstNewsId = "0";
        public List<NewsBean> a = list;
        public int b;
        public int c;
        public int d;

        /**
         * Compares the items requested so far with the total. With pageIndex 2, pageSize 20 and
         * total 45, 40 < 45 gives true; with pageIndex 3, 60 < 45 gives false.
         */
        public boolean hasMoreData() {
            return pageIndex * pageSize < total;
        }

        /**
         * Copies other field by field, adding the entries into this object's own list, so later
         * changes to other.list don't reach it. While a still aliases list, the second block is
         * skipped, because filling list already filled a; only a reassigned a is cleared and
         * refilled on its own. b, c and d are then set from the copied total, pageIndex and
         * pageSize, not from other's b, c and d.
         */
        public void copy(NewsList other) {
            list.clear();
            list.addAll(other.list);
            if (a != list) {
                a.clear();
                a.addAll(other.list);
            }
            total = other.total;
            pageIndex = other.pageIndex;
            pageSize = other.pageSize;
            pageCount = other.pageCount;
            currentPage = other.currentPage;
            earlyPubTime = other.earlyPubTime;
            lastPubTime = other.lastPubTime;
            earlyCrawTime = other.earlyCrawTime;
            lastCrawTime = other.lastCrawTime;
            firstLoadTime = other.firstLoadTime;
            firstNewsId = other.firstNewsId;
            b = total;
            c = pageIndex;
            d = pageSize;
        }
    }

    /** {"S":1,"L":[NewsBean..], total, pageIndex, pageSize, pageCount, currentPage, the four times}. */
    private static NewsList newsList(String data) throws Exception {
        // o is used only for its "L" array; Gson reads the scalar fields, such as total, pageIndex
        // and the four times, from the same text.
        JSONObject o = Req.ok(data);
        NewsList page = Req.GSON.fromJson(data, NewsList.class);
        // list is set from "L" explicitly, because the answer keeps its items under "L" and not
        // under a "list" key that Gson could match.
        page.list = Req.toList(o.optJSONArray("L"), NewsBean.class);
        // Re-points a at the new list so both names again refer to the same items; b, c and d are
        // filled from the numbers Gson just parsed.
        page.a = page.list;
        page.b = page.total;
        page.c = page.pageIndex;
        page.d = page.pageSize;
        return page;
    }

    /**
     * Returns the answer's "L" array, or null when the answer has none, as optJSONArray gives for
     * a missing key.
     */
    private static JSONArray array(String data) throws Exception {
        return Req.ok(data).optJSONArray("L");
    }

    // ---- lists ----

    public static void JK_NewsTypeList(BaseApi.INetCallback<List<NewsType>> callback) {
        Req.v1("JK_NewsTypeList", callback, Req.list("L", NewsType.class));
    }

    /** up: refresh towards newer items (true) or load older ones; the times bound what was loaded before. */
    public static void JK_NewsList(String userId, String cityId, String type, int pageIndex, int pageSize, boolean up,
                                   long earlyPubTime, long lastPubTime, long earlyCrawTime, long lastCrawTime,
                                   BaseApi.INetCallback<NewsList> callback) {
        // up goes out under isup as 1 for true and 0 for false; every other argument is sent
        // unchanged under the lower-case key written beside it.
        Req.v1("JK_NewsList", callback, ApiNewsUtils::newsList, "userid", userId, "cityid", cityId, "typeid", type,
                "pageindex", pageIndex, "pagesize", pageSize, "isup", up ? 1 : 0, "earlypubtime", earlyPubTime,
                "lastpubtime", lastPubTime, "earlycrawtime", earlyCrawTime, "lastcrawtime", lastCrawTime);
    }

    public static void JK_NewsListTop(String type, BaseApi.INetCallback<NewsList> callback) {
        // Sends only the channel id, yet the answer goes through the same newsList page parser as
        // the paged lists.
        Req.v1("JK_NewsListTop", callback, ApiNewsUtils::newsList, "typeid", type);
    }

    public static void JK_NewsListSearch(String userId, String type, int pageIndex, int pageSize, String key,
                                         BaseApi.INetCallback<NewsList> callback) {
        // Uses the same page parser as JK_NewsList; the search text is sent under "keyword".
        Req.v1("JK_NewsListSearch", callback, ApiNewsUtils::newsList, "userid", userId, "typeid", type,
                "pageindex", pageIndex, "pagesize", pageSize, "keyword", key);
    }

    public static void getNewsList(String userId, String type, int pageIndex, int pageSize, String key,
                                   BaseApi.INetCallback<NewsList> callback) {
        JK_NewsListSearch(userId, type, pageIndex, pageSize, key, callback);
    }

    /** The hot search words: "L" an array of texts. */
    public static void JK_NewsSearchKey(BaseApi.INetCallback<List<String>> callback) {
        Req.v1("JK_NewsSearchKey", callback, Req.list("L", String.class));
    }

    public static void getHotSearchKeys(BaseApi.INetCallback<List<String>> callback) {
        JK_NewsSearchKey(callback);
    }

    // ---- reading ----

    public static void JK_NewsRead(String userId, String newsId, String type, int pageIndex, int pageSize,
                                   BaseApi.INetCallback<BaseApi.Response> callback) {
        // The answer is handed back as a BaseApi.Response by Req.v1Response, with no parser given
        // here.
        Req.v1Response("JK_NewsRead", callback, "userid", userId, "newsid", newsId, "typeid", type,
                "pageindex", pageIndex, "pagesize", pageSize);
    }

    public static void getNewsDetail(String userId, String newsId, String type, int pageIndex, int pageSize,
                                     BaseApi.INetCallback<BaseApi.Response> callback) {
        JK_NewsRead(userId, newsId, type, pageIndex, pageSize, callback);
    }

    public static void JK_NewsReadFinish(String userId, String newsId, BaseApi.INetCallback<BaseApi.Response> callback) {
        Req.v1Response("JK_NewsReadFinish", callback, "userid", userId, "newsid", newsId);
    }

    /** type 1: opened from a push, 2: read to the end after a push. */
    public static void JK_NewsSee_Push(String userId, String newsId, int type, BaseApi.INetCallback<BaseApi.Response> callback) {
        Req.v1Response("JK_NewsSee_Push", callback, "userid", userId, "newsid", newsId, "type", type);
    }

    public static void JK_NewsForward(String userId, String newsId, int shareTypeId, BaseApi.INetCallback<BaseApi.Response> callback) {
        Req.v1Response("JK_NewsForward", callback, "userid", userId, "newsid", newsId, "sharetypeid", shareTypeId);
    }

    /** The article's blocks: "L" handed to the page script as it stands. */
    public static void JK_NewsContent(String userId, String newsId, String type, int pageIndex, int pageSize,
                                      BaseApi.INetCallback<JSONArray> callback) {
        // Sends the same five keys as JK_NewsRead, but reduces the answer to its "L" array through
        // array, so the callback may receive null.
        Req.v1("JK_NewsContent", callback, ApiNewsUtils::array, "userid", userId, "newsid", newsId, "typeid", type,
                "pageindex", pageIndex, "pagesize", pageSize);
    }

    public static void JK_NewsList_Recommend(String newsId, BaseApi.INetCallback<JSONArray> callback) {
        Req.v1("JK_NewsList_Recommend", callback, ApiNewsUtils::array, "newsid", newsId);
    }

    // ---- comments ----

    /** Raw answer handed to the page script. */
    public static void JK_NewsCommentList(String userId, String newsId, BaseApi.INetCallback<String> callback) {
        // Hands over the answer text unparsed, unlike JK_NewsCommentList_V1, which parses "L" into
        // PopularCommentBean items.
        Req.v1("JK_NewsCommentList", callback, Req.RAW, "userid", userId, "newsid", newsId);
    }

    public static void JK_NewsCommentList_V1(String userId, String newsId, BaseApi.INetCallback<List<PopularCommentBean>> callback) {
        Req.v1("JK_NewsCommentList_V1", callback, Req.list("L", PopularCommentBean.class), "userid", userId, "newsid", newsId);
    }

    public static void getCommentList(String userId, String newsId, BaseApi.INetCallback<List<PopularCommentBean>> callback) {
        JK_NewsCommentList_V1(userId, newsId, callback);
    }

    public static void JK_NewsComment(String userId, String newsId, String parentCommentId, String topCommentId, String content,
                                      String type, int pageIndex, int pageSize, BaseApi.INetCallback<BaseApi.Response> callback) {
        // parentCommentId goes out as "parentid" and topCommentId as "rootid"; the channel and
        // page arguments are sent along with the comment text.
        Req.v1Response("JK_NewsComment", callback, "userid", userId, "newsid", newsId, "parentid", parentCommentId,
                "rootid", topCommentId, "content", content, "typeid", type, "pageindex", pageIndex, "pagesize", pageSize);
    }

    public static void addComment(String userId, String newsId, String parentCommentId, String topCommentId, String content,
                                  String type, int pageIndex, int pageSize, BaseApi.INetCallback<BaseApi.Response> callback) {
        JK_NewsComment(userId, newsId, parentCommentId, topCommentId, content, type, pageIndex, pageSize, callback);
    }

    public static void JK_NewsCommentRemove(String userId, String newsId, String commentId, String type, int pageIndex,
                                            int pageSize, BaseApi.INetCallback<BaseApi.Response> callback) {
        // Sends the channel and page arguments along with the removed comment's id, matching the
        // shape of JK_NewsComment.
        Req.v1Response("JK_NewsCommentRemove", callback, "userid", userId, "newsid", newsId, "commentid", commentId,
                "typeid", type, "pageindex", pageIndex, "pagesize", pageSize);
    }

    public static void deleteComment(String userId, String newsId, String commentId, String type, int pageIndex,
                                     int pageSize, BaseApi.INetCallback<BaseApi.Response> callback) {
        JK_NewsCommentRemove(userId, newsId, commentId, type, pageIndex, pageSize, callback);
    }

    public static void JK_NewsCommentPraise(String userId, String newsId, String commentId, BaseApi.INetCallback<BaseApi.Response> callback) {
        Req.v1Response("JK_NewsCommentPraise", callback, "userid", userId, "newsid", newsId, "commentid", commentId);
    }

    public static void JK_NewsCommentPraiseRemove(String userId, String newsId, String commentId,
                                                  BaseApi.INetCallback<BaseApi.Response> callback) {
        Req.v1Response("JK_NewsCommentPraiseRemove", callback, "userid", userId, "newsid", newsId, "commentid", commentId);
    }

    // ---- likes and follows ----

    public static void JK_NewsPraise(String userId, String newsId, String type, int pageIndex, int pageSize,
                                     BaseApi.INetCallback<BaseApi.Response> callback) {
        Req.v1Response("JK_NewsPraise", callback, "userid", userId, "newsid", newsId, "typeid", type,
                "pageindex", pageIndex, "pagesize", pageSize);
    }

    public static void JK_NewsPraiseRemove(String userId, String newsId, String type, int pageIndex, int pageSize,
                                           BaseApi.INetCallback<BaseApi.Response> callback) {
        Req.v1Response("JK_NewsPraiseRemove", callback, "userid", userId, "newsid", newsId, "typeid", type,
                "pageindex", pageIndex, "pagesize", pageSize);
    }

    /** Raw answer. */
    public static void JK_NewsPraise_V1(String newsId, String userId, String type, int pageIndex, String hc,
                                        BaseV2Api.INetCallback<String> callback) {
        // Unlike JK_NewsPraise, this goes through Req.v2 with a BaseV2Api callback, takes newsId
        // before userId, sends no pagesize, adds hc as given, and returns the answer text
        // unparsed.
        Req.v2("JK_NewsPraise_V1", callback, Req.RAW, "newsid", newsId, "userid", userId, "typeid", type,
                "pageindex", pageIndex, "hc", hc);
    }

    public static void JK_NewsPraise_Remove_V1(String newsId, String userId, String type, int pageIndex, String hc,
                                               BaseV2Api.INetCallback<String> callback) {
        // Mirrors JK_NewsPraise_V1 with exactly the same keys and argument order.
        Req.v2("JK_NewsPraise_Remove_V1", callback, Req.RAW, "newsid", newsId, "userid", userId, "typeid", type,
                "pageindex", pageIndex, "hc", hc);
    }

    public static void JK_NewsFocus(String userId, String newsId, String type, int pageIndex, int pageSize,
                                    BaseApi.INetCallback<BaseApi.Response> callback) {
        Req.v1Response("JK_NewsFocus", callback, "userid", userId, "newsid", newsId, "typeid", type,
                "pageindex", pageIndex, "pagesize", pageSize);
    }

    public static void JK_NewsFocusRemove(String userId, String newsId, String type, int pageIndex, int pageSize,
                                          BaseApi.INetCallback<BaseApi.Response> callback) {
        Req.v1Response("JK_NewsFocusRemove", callback, "userid", userId, "newsid", newsId, "typeid", type,
                "pageindex", pageIndex, "pagesize", pageSize);
    }
}
