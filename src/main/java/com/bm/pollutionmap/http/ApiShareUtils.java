/*
 * Static helpers that send the share-wall, calendar, comment, label and message requests and turn
 * their JSON answers into beans. Each request method builds an anonymous BaseApi or BaseV2Api
 * subclass. Its getRequestParams adds named parameters to the map from super, and its parseData
 * reads the answer, mostly rows of positional arrays under "L". The method then attaches the
 * caller's callback and calls execute. Further one-line methods forward other call names to these
 * requests, and the last block sends its requests through Req with a parser and alternating
 * parameter names and values. The only shared state is the static sharedList, which
 * getCalendarBuild replaces and fills.
 */
package com.bm.pollutionmap.http;

import android.text.Html;
import android.text.TextUtils;

import com.bm.pollutionmap.bean.Calendar_bulidBean;
import com.bm.pollutionmap.bean.CommenTieZIBean;
import com.bm.pollutionmap.bean.CommentBean;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.bean.ShareCalendar;
import com.bm.pollutionmap.bean.ShareCircleListBean;
import com.bm.pollutionmap.bean.ShareCreateYearListCalendar;
import com.bm.pollutionmap.bean.ShareLabel;
import com.bm.pollutionmap.bean.ShareMyMessage;
import com.bm.pollutionmap.bean.UserInfo;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.Tools;
import com.galbenia.activity.bean.ImgItem;
import com.galbenia.activity.bean.ShareTab;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享相关接口
 */

public abstract class ApiShareUtils {

    /**
     * Shared by every caller. getCalendarBuild's parser assigns a fresh ArrayList here on each
     * answer and fills it, and setSharedList swaps it from outside. Until one of those two writes
     * it, the field is null, so getSharedList returns null.
     */
    public static ArrayList sharedList;


    /**
     * Sends ShareWallTab_V1 through BaseV2Api and gives the callback one
     * com.galbenia.activity.bean.ShareTab per row of "L". getShareTab sends the same request with
     * the same two parameters through Req.v1 and fills the nested ShareTab type instead.
     */
    public static void getShareWallTabs(final String userId, BaseV2Api.INetCallback callback) {
        // The full class name is needed here because the nested ApiShareUtils.ShareTab shadows the
        // imported ShareTab everywhere inside this class body.
        BaseV2Api<List<com.galbenia.activity.bean.ShareTab>> api = new BaseV2Api<List<com.galbenia.activity.bean.ShareTab>>("ShareWallTab_V1") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("userid", userId);
                map.put("version", "1");
                return map;
            }

            @Override
            public List<com.galbenia.activity.bean.ShareTab> parseData(String data) {
                Map<String, Object> map = jsonToMap(data);
                // Each row is read as [id, name], so a row with fewer than two entries makes get
                // throw. A missing "L" leaves list null and the loop below throws
                // NullPointerException.
                List<List<String>> list = (List<List<String>>) map.get("L");
                // The single "X" value of the answer is passed to every tab, so all tabs from one
                // answer share the same third constructor argument.
                String dt = (String) map.get("X");
                List<com.galbenia.activity.bean.ShareTab> list2 = new ArrayList<>();
                for (List<String> list1 : list) {
                    list2.add(new com.galbenia.activity.bean.ShareTab(list1.get(0), list1.get(1), dt));
                }
                return list2;
            }
        };
        // Every request method in this class ends with these two calls, attaching the callback
        // before execute starts the request.
        api.setCallback(callback);
        api.execute();
    }



    /**
     * Posts a comment on one share-wall item. parentId and parentUserId identify the comment being
     * answered, and parseData hands the answer text back unchanged.
     */
    public static void addShareComment(final String wallId, final String userId,
                                       final String parentId, final String parentUserId, final String content, BaseV2Api.INetCallback callback) {
        BaseV2Api api = new BaseV2Api("ShareWall_AddComment_V1") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("userid", userId);
                // The time stamp is taken each time getRequestParams runs, so it reflects when the
                // parameters are built rather than when addShareComment was called.
                map.put("dt", Tools.getCurrentTime());
                map.put("wallid", wallId);
                map.put("parentid", parentId);
                map.put("parentuserid", parentUserId);
                map.put("content", content);
                return map;
            }

            @Override
            public String parseData(String data) {
                return data;
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    /**
     * Sends ShareWall_GetPicAI_FeedBack_V1 with the chosen and the typed name for one wall item
     * and returns the answer text unparsed. ShareWall_GetPicAI_FeedBack and modifyShareDescribe
     * both forward here.
     */
    public static void getPicAiFeedback(final String wallId, final String selectName, final String writeName, BaseV2Api.INetCallback callback) {
        BaseV2Api<String> api = new BaseV2Api<String>("ShareWall_GetPicAI_FeedBack_V1") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("wallid", wallId);
                map.put("selectname", selectName);
                map.put("writename", writeName);
                return map;
            }

            @Override
            public String parseData(String data) {
                return data;
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    /**
     * Sends Share_EditDes with the new description and the hc value for one wall item and returns
     * the raw answer text. The Share_EditDes method near the end of the class forwards here.
     */
    public static void editShareDescription(final String wallId, final String userId, final String des, final String hc, BaseV2Api.INetCallback callback) {
        BaseV2Api api = new BaseV2Api("Share_EditDes") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("wallid", wallId);
                map.put("userid", userId);
                map.put("des", des);
                map.put("hc", hc);
                return map;
            }

            @Override
            public String parseData(String data) {
                return data;
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    /**
     * 保存日历
     */
    public static void saveCalendarDays(final String riliId, final List<ShareCalendar.ShareDay> days, final String tempId, BaseApi.INetCallback callback) {
        // Uploads the chosen picture of each calendar day as one packed string together with the
        // calendar id and tempId. addShareCalendarImageList forwards here, and the answer is not
        // read.
        BaseApi api = new BaseApi<BaseApi.Response>("UVdSa1VRV1JrVW1sTWFVbHRZV2RsWDAxaGJubGZWalJmTUEK") {
            @Override
            public LinkedHashMap getRequestParams() {
                // Packs each day as date,url,airLevel,shareId taken from day.shareImage, not from
                // day.image, and joins days with '|'. Two days give "d1,u1,3,s1|d2,u2,1,s2", and
                // an empty days list gives an empty solvestr.
                StringBuilder builder = new StringBuilder();
                for (ShareCalendar.ShareDay day : days) {
                    // The separator goes before every day but the first. The length check is
                    // enough because each packed day always adds at least three commas, so the
                    // builder is never empty after the first day.
                    if (builder.length() != 0) {
                        builder.append('|');
                    }
                    builder.append(day.date);
                    builder.append(',');
                    // day.shareImage must be set for every day in the list, or this dereference
                    // throws NullPointerException while the parameters are built.
                    builder.append(day.shareImage.url);
                    builder.append(',');
                    builder.append(day.shareImage.airLevel);
                    builder.append(',');
                    builder.append(day.shareImage.shareId);
                }
                LinkedHashMap map = super.getRequestParams();
                map.put("riliid", riliId);
                map.put("solvestr", builder.toString());
                map.put("TempId", tempId);
                return map;
            }

            // Returns the inherited response object as is; the answer text in result is not read.
            @Override
            public Response parseData(String result) {
                return response;
            }
        };
        api.setCallback(callback);
        api.execute();
    }


    /**
     * 获取图片详情
     */
    public static void getShareDayDetail(final String userId, final String id, final String riliId, final String rId,
                                         final String start, final String end, BaseApi.INetCallback callback) {
        // Uses the same request name as getRiliDetail with the same keys, except that rid is
        // always "0", so the rId argument has no effect. deleteCalendarComment forwards here with
        // a comment id as id.
        BaseApi api = new BaseApi<BaseApi.Response>("VW1sTWFVbWxNYVY5VmMyVnlYMFJsYkdWMFpWOU5lVU52YlcxbGJuUQo") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("userid", userId);
                map.put("id", id);
                map.put("riliid", riliId);
                map.put("rid", "0");
                map.put("start", start);
                map.put("end", end);
                return map;
            }

            @Override
            public Response parseData(String result) {
                return response;
            }
        };
        api.setCallback(callback);
        api.execute();
    }


    /**
     * 获取图片详情
     */
    public static void getWallDayDetail(final String userId, final String wallId, final String id, final String riliId,
                                        final String start, final String end, BaseApi.INetCallback callback) {
        // Works like getShareDayDetail under a different request name and adds wallid; rid is
        // again fixed at "0". deleteCalendarShareComment forwards here, and the answer is not
        // read.
        BaseApi api = new BaseApi<BaseApi.Response>("VW1sTWFVbWxNYVY5VGFHRnlaVmRoYkd4ZlJHVnNaWFJsUTI5dGJXVnVkRjlXTkY4dwo") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("userid", userId);
                map.put("wallid", wallId);
                map.put("id", id);
                map.put("riliid", riliId);
                map.put("rid", "0");
                map.put("start", start);
                map.put("end", end);
                return map;
            }

            @Override
            public Response parseData(String result) {
                return response;
            }
        };
        api.setCallback(callback);
        api.execute();
    }


    /**
     * 分享日历
     */
    public static void getRiliTypeList(final String riliId, final String rId, final String userId, final String typeId,
                                       final String start, final String end,
                                       BaseApi.INetCallback callback) {
        // Sends riliid, rid, userid, typeid and the start and end range, then passes back the
        // inherited response without reading the answer. deleteShareCalendar forwards here.
        BaseApi api = new BaseApi<BaseApi.Response>("VW1sTWFVbWxNYVY5RVlXNVNhVXhwWDBSbGJHVjBaVjlXTkY4dwo") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("riliid", riliId);
                map.put("rid", rId);
                map.put("userid", userId);
                map.put("typeid", typeId);
                map.put("start", start);
                map.put("end", end);
                return map;
            }

            @Override
            public Response parseData(String result) {
                return response;
            }
        };
        api.setCallback(callback);
        api.execute();
    }


    /**
     * 获取日历详情
     */
    public static void getRiliDetail(final String userId, final String id, final String riliId, final String rId,
                                     final String start, final String end, BaseApi.INetCallback callback) {
        // Shares its request name with getShareDayDetail. The only difference is that the caller's
        // rId is sent instead of "0". deleteYearCalendarComment forwards here.
        BaseApi api = new BaseApi<BaseApi.Response>("VW1sTWFVbWxNYVY5VmMyVnlYMFJsYkdWMFpWOU5lVU52YlcxbGJuUQo") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("userid", userId);
                map.put("id", id);
                map.put("riliid", riliId);
                map.put("rid", rId);
                map.put("start", start);
                map.put("end", end);
                return map;
            }

            @Override
            public Response parseData(String result) {
                return response;
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    /**
     * 获取日历评论
     */
    public static void getRiliComments(final String riliId, final String rId, final boolean isRiliText, final String start, final String end, BaseApi.INetCallback callback) {
        // Uses the same request name as getRiliCommentsByRange but always sends rid "0", so rId is
        // ignored; isRiliText becomes isall "1" or "0". getCalendarComments forwards here.
        BaseApi api = new BaseApi<List<CommentBean>>("UjJWMFVSMlYwVW1sTWFVTnZiVzFsYm5STWFYTjBYMVkwWHpBCg") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("riliid", riliId);
                map.put("rid", "0");
                map.put("isall", isRiliText ? "1" : "0");
                map.put("start", start);
                map.put("end", end);
                return map;
            }

            @Override
            public List<CommentBean> parseData(String result) {
                // Every non-null row of "L" becomes one CommentBean, and null rows are skipped. A
                // missing "L" makes the loop throw NullPointerException.
                Map<String, Object> map = jsonToMap(result);
                List<CommentBean> list = new ArrayList<>();
                List<List<String>> result1 = (List<List<String>>) map.get("L");
                for (List<String> str : result1) {
                    CommentBean comment = parseComment(str);
                    if (comment != null) {
                        list.add(comment);
                    }
                }
                return list;
            }

            // Reads a comment row by position: 0 is the id and 1 the text; 2 to 5 hold the
            // author's id, name, image and time; 6 to 11 hold the same details for the comment
            // replied to. Position 12 is skipped, 13 is the body id and 14 the body type flag. A
            // row needs at least 15 entries, or get throws IndexOutOfBoundsException.
            public CommentBean parseComment(List<String> list) {
                if (list == null) {
                    return null;
                }
                CommentBean bean = new CommentBean();
                int index = 0;
                bean.id = list.get(index++);
                // Html.fromHtml turns markup in the text into a styled Spanned, so tags become
                // formatting instead of literal characters.
                bean.comment = Html.fromHtml(list.get(index++));
                bean.uid = list.get(index++);
                bean.userName = list.get(index++);
                bean.userImage = list.get(index++);
                bean.time = list.get(index++);
                bean.replyCommentId = list.get(index++);
                bean.replyComment = Html.fromHtml(list.get(index++));
                bean.replyTime = list.get(index++);
                bean.replyUserId = list.get(index++);
                bean.replyUserName = list.get(index++);
                bean.replyUserImage = list.get(index++);
                // Position 12 is stepped over without being read.
                ++index;
                bean.bodyId = list.get(index++);
                // Only the exact string "1" marks a calendar body. Any other value, including an
                // empty string or null, gives BODY_TYPE_SHARE.
                bean.bodyType = "1".equals(list.get(index++)) ? CommentBean.BODY_TYPE_CALENDAR : CommentBean.BODY_TYPE_SHARE;
                return bean;
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    /**
     * 获取日历成员
     */
    public static void getRiliMembers(final String riliId, final String rId, BaseApi.INetCallback callback) {
        // Asks for the members of a calendar with count fixed at "11". The result map holds
        // "total" as an Integer and "list" as UserInfo entries. getCalendarFocusList forwards
        // here.
        BaseApi api = new BaseApi<Map<String, Object>>("UjJWMFVSMlYwVW1sTWFWQnlZV2x6WlV4cGMzUmZWalJmTUEK") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("riliid", riliId);
                map.put("rid", rId);
                map.put("count", "11");
                return map;
            }

            @Override
            public Map<String, Object> parseData(String result) {
                Map resultMap = jsonToMap(result);
                Map<String, Object> map = new HashMap<>();
                // "TT" must be present and numeric. A missing key throws NullPointerException on
                // toString, and a non-number throws NumberFormatException, failing the whole
                // parse.
                int total = Integer.parseInt(resultMap.get("TT").toString());
                map.put("total", total);
                List<UserInfo> list = new ArrayList<UserInfo>();
                List<List<String>> result1 = (List<List<String>>) resultMap.get("L");
                for (List<String> str : result1) {
                    int index = 0;
                    UserInfo info = new UserInfo();
                    // Each row is [id, name, avatar]. The id is parsed to int, so one non-numeric
                    // id fails the whole answer.
                    info.setId(Integer.parseInt(str.get(index++)));
                    info.setUserName(str.get(index++));
                    info.setAvatarUrl(str.get(index++));
                    list.add(info);
                }
                map.put("list", list);
                return map;
            }
        };
        api.setCallback(callback);
        api.execute();
    }


    /**
     * 日历分享审核
     */
    public static void checkRiliResult(final String userId, final String riliId, final String rId, BaseApi.INetCallback callback) {
        // Reads only "I" from the answer and stores it as the integer IsSuccess on the inherited
        // response. getCalendarIsPraised and getCalendarIsFocused both forward here, so they send
        // the identical request.
        BaseApi api = new BaseApi<BaseApi.Response>("UjJWMFVSMlYwVW1sTWFVbHpVSEpoYVhObFgxWTBYekEK") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("riliid", riliId);
                map.put("rid", rId);
                map.put("userid", userId);
                return map;
            }

            @Override
            public Response parseData(String result) {
                Map resultMap = jsonToMap(result);
                response.IsSuccess = Integer.parseInt(resultMap.get("I").toString());
                return response;
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    /**
     * 获取日历下分享
     */
    public static void getRiliShares(final String riliId, final String userId, final String typeId, final String start, final String end, BaseApi.INetCallback callback) {
        // Lists the shares under one calendar. The result map holds "calendarId", taken from the
        // answer's "RiliId", and "list" of ShareBean. getCalendarList, getShareCalendarList and
        // getRiliShareList all forward here.
        BaseApi api = new BaseApi<Map<String, Object>>("VW1sTWFVbWxNYVY5RVlXNVNhVXhwWDFZMFh6QQo") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("riliid", riliId);
                map.put("userid", userId);
                map.put("typeid", typeId);
                map.put("start", start);
                map.put("end", end);
                return map;
            }

            @Override
            public Map<String, Object> parseData(String result) {
                Map resultMap = jsonToMap(result);
                Map<String, Object> map = new HashMap<>();
                String id = (String) resultMap.get("RiliId");
                map.put("calendarId", id);
                List<ShareBean> list = new ArrayList<ShareBean>();
                List<List<String>> result1 = (List<List<String>>) resultMap.get("L");
                for (List<String> str : result1) {
                    int index = 0;
                    ShareBean bean = new ShareBean();
                    // Rows are [rId, publishTime, coverImageUrl]. The calendar id from the answer
                    // and the start and end the caller sent are copied into every bean, since the
                    // rows do not carry them.
                    bean.rId = str.get(index++);
                    bean.publishTime = str.get(index++);
                    bean.coverImageUrl = str.get(index++);
                    bean.calendarId = id;
                    bean.calendarStartTime = start;
                    bean.calendarEndTime = end;
                    list.add(bean);
                }
                map.put("list", list);
                return map;
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    /**
     * Sends the same parameter set as getRiliShares under its own request name and returns one
     * Rili_year per row of "L". getRiLi_NianLi_DanRiLi_V4_0 forwards here.
     */
    public static void getRiliYearList(final String riliId, final String userId, final String typeId, final String start, final String end, BaseApi.INetCallback callback) {
        BaseApi api = new BaseApi<List<Rili_year>>("VW1sTWFVbWxNYVY5T2FXRnVUR2xmUkdGdVVtbE1hVjlXTkY4dwo") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("riliid", riliId);
                map.put("userid", userId);
                map.put("typeid", typeId);
                map.put("start", start);
                map.put("end", end);
                return map;
            }

            @Override
            public List<Rili_year> parseData(String result) {
                Map resultMap = jsonToMap(result);
                List<Rili_year> list = new ArrayList<>();
                List<List<String>> result1 = (List<List<String>>) resultMap.get("L");
                for (List<String> str : result1) {
                    Rili_year year = new Rili_year();
                    // Positions 0 to 4 are always read, so each row needs at least five entries.
                    year.id = str.get(0);
                    year.time = str.get(1);
                    year.image = str.get(2);
                    year.airLevel = str.get(3);
                    year.shareId = str.get(4);
                    // The extra fields are read only when a row has eight or more entries; a row
                    // of six or seven entries keeps them all null. Each value goes into two fields
                    // by chained assignment, so position 5 lands in both orientation_img and
                    // endTime.
                    if (str.size() > 7) {
                        year.orientation_img = year.endTime = str.get(5);
                        year.vertical_img = year.startTime = str.get(6);
                        year.desc = year.status = str.get(7);
                    }
                    list.add(year);
                }
                return list;
            }
        };
        api.setCallback(callback);
        api.execute();
    }


    /**
     * 获取日历评论
     */
    public static void getRiliCommentsByRange(final String riliId, final String rId, final boolean isRiliText, final String start, final String end, BaseApi.INetCallback callback) {
        // Same request name and parsing as getRiliComments, but the caller's rId is sent instead
        // of "0". getCalendarYearComments forwards here.
        BaseApi api = new BaseApi<List<CommentBean>>("UjJWMFVSMlYwVW1sTWFVTnZiVzFsYm5STWFYTjBYMVkwWHpBCg") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("riliid", riliId);
                map.put("rid", rId);
                map.put("isall", isRiliText ? "1" : "0");
                map.put("start", start);
                map.put("end", end);
                return map;
            }

            @Override
            public List<CommentBean> parseData(String result) {
                Map<String, Object> map = jsonToMap(result);
                List<CommentBean> list = new ArrayList<>();
                List<List<String>> result1 = (List<List<String>>) map.get("L");
                for (List<String> str : result1) {
                    CommentBean comment = parseComment(str);
                    if (comment != null) {
                        list.add(comment);
                    }
                }
                return list;
            }

            // Same positional layout as the parseComment in getRiliComments, so a change to the
            // row layout has to be made in both copies.
            public CommentBean parseComment(List<String> list) {
                if (list == null) {
                    return null;
                }
                CommentBean bean = new CommentBean();
                int index = 0;
                bean.id = list.get(index++);
                bean.comment = Html.fromHtml(list.get(index++));
                bean.uid = list.get(index++);
                bean.userName = list.get(index++);
                bean.userImage = list.get(index++);
                bean.time = list.get(index++);
                bean.replyCommentId = list.get(index++);
                bean.replyComment = Html.fromHtml(list.get(index++));
                bean.replyTime = list.get(index++);
                bean.replyUserId = list.get(index++);
                bean.replyUserName = list.get(index++);
                bean.replyUserImage = list.get(index++);
                ++index;
                bean.bodyId = list.get(index++);
                bean.bodyType = "1".equals(list.get(index++)) ? CommentBean.BODY_TYPE_CALENDAR : CommentBean.BODY_TYPE_SHARE;
                return bean;
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    /**
     * 添加日历评论
     */
    public static void addRiliComment(final String userId, final String riliId, final String rId, final String parentId, final String commentStr, final String start, final String end, BaseApi.INetCallback callback) {
        // Posts a calendar comment with the text under the capitalised key "Content" and rid fixed
        // at "0", so rId is not sent. replyRiliComment uses the same request name but sends rId.
        // sendCalendarComment forwards here.
        BaseApi api = new BaseApi<BaseApi.Response>("VW1sTWFVbWxNYVY5QlpHUkRiMjF0Wlc1MFgxWTBYekEK") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("userid", userId);
                map.put("riliid", riliId);
                map.put("rid", "0");
                map.put("parentid", parentId);
                map.put("Content", commentStr);
                map.put("start", start);
                map.put("end", end);
                return map;
            }

            @Override
            public Response parseData(String result) {
                return response;
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    /**
     * 添加分享墙评论
     */
    public static void addShareWallComment(final String userId, final String wallId, final String riliId, final String rId, final String parentId, final String commentStr, final String start, final String end, BaseApi.INetCallback callback) {
        // Posts a comment on a share-wall item inside a calendar. The time stamp is taken when the
        // parameters are built, the text goes under lower-case "content", and rid is fixed at "0".
        // sendCalendarShareComment and sendShareComment both forward here.
        BaseApi api = new BaseApi<BaseApi.Response>("VW1sTWFVbWxNYVY5VGFHRnlaVmRoYkd4ZlFXUmtRMjl0YldWdWRGOVdORjh3Cg") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("userid", userId);
                map.put("wallid", wallId);
                map.put("dt", Tools.getCurrentTime());
                map.put("parentid", parentId);
                map.put("content", commentStr);
                map.put("riliid", riliId);
                map.put("rid", "0");
                map.put("start", start);
                map.put("end", end);
                return map;
            }

            @Override
            public Response parseData(String result) {
                return response;
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    /**
     * 回复日历评论
     */
    public static void replyRiliComment(final String userId, final String riliText, final String rId, final String parentId, final String commentStr, final String start, final String end, BaseApi.INetCallback callback) {
        // Same request name and keys as addRiliComment, except that rid carries the caller's rId
        // and the riliText argument is sent as riliid. sendCalendarYearComment forwards here.
        BaseApi api = new BaseApi<BaseApi.Response>("VW1sTWFVbWxNYVY5QlpHUkRiMjF0Wlc1MFgxWTBYekEK") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("userid", userId);
                map.put("riliid", riliText);
                map.put("rid", rId);
                map.put("parentid", parentId);
                map.put("Content", commentStr);
                map.put("start", start);
                map.put("end", end);
                return map;
            }

            @Override
            public Response parseData(String result) {
                return response;
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    /**
     * 回复分享墙评论
     */
    public static void replyShareWallComment(final String userId, final String wallId, final String riliText,
                                             final String rId, final String parentId, final String commentStr,
                                             final String start, final String end, BaseApi.INetCallback callback) {
        // Same request name and keys as addShareWallComment, except that rid carries the caller's
        // rId and riliText is sent as riliid. sendCalendarYearShareComment forwards here.
        BaseApi api = new BaseApi<BaseApi.Response>("VW1sTWFVbWxNYVY5VGFHRnlaVmRoYkd4ZlFXUmtRMjl0YldWdWRGOVdORjh3Cg") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("userid", userId);
                map.put("wallid", wallId);
                map.put("dt", Tools.getCurrentTime());
                map.put("parentid", parentId);
                map.put("content", commentStr);
                map.put("riliid", riliText);
                map.put("rid", rId);
                map.put("start", start);
                map.put("end", end);
                return map;
            }

            @Override
            public Response parseData(String result) {
                return response;
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    /**
     * Sends riliid, rid and userid and passes back the response without reading the answer.
     * seeCalendar and visitCalendar both forward here, so they send the identical request.
     */
    public static void removeRiliShare(final String userId, final String riliId, final String rId, BaseApi.INetCallback callback) {
        BaseApi api = new BaseApi<BaseApi.Response>("VW1sc2FVbWxzYVY5VFpXVmZWalJmTUEK") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("riliid", riliId);
                map.put("rid", rId);
                map.put("userid", userId);
                return map;
            }

            @Override
            public Response parseData(String result) {
                return response;
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    /**
     * Takes the same three ids as favoriteRiliItem but uses a different request name.
     * removePraiseCalendar and cancelFocusCalendar both forward here.
     */
    public static void unfavoriteRiliItem(final String userId, final String riliId, final String rId, BaseApi.INetCallback callback) {
        BaseApi api = new BaseApi<BaseApi.Response>("VW1sTWFVbWxNYVY5UWNtRnBjMlZmVmpSZk1GOVNaVzF2ZG1VCg") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("userid", userId);
                map.put("riliid", riliId);
                map.put("rid", rId);
                return map;
            }

            @Override
            public Response parseData(String result) {
                return response;
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    /**
     * praiseCalendar and focusCalendar both forward here, so both send the identical request with
     * the same three ids.
     */
    public static void favoriteRiliItem(final String userId, final String riliId, final String rId, BaseApi.INetCallback callback) {
        BaseApi api = new BaseApi<BaseApi.Response>("VW1sTWFVbWxNYVY5UWNtRnBjMlZmVmpSZk1BCg") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("userid", userId);
                map.put("riliid", riliId);
                map.put("rid", rId);
                return map;
            }

            @Override
            public Response parseData(String result) {
                return response;
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    /**
     * 获取分享墙水印列表
     */
    public static void getShareWallWaterMarks(final String dt, BaseV2Api.INetCallback callback) {
        // Fetches the watermark list for the given dt and returns one WaterMarker per row.
        // getGetShareWallWaterMark, getShareWallWaterMark and getWaterMarkers all forward here.
        BaseV2Api api = new BaseV2Api<List<WaterMarker>>("GetShareWallWaterMark") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("dt", dt);
                return map;
            }

            @Override
            public List<WaterMarker> parseData(String data) {
                Map<String, Object> map = jsonToMap(data);
                List<List<String>> list = (List<List<String>>) map.get("L");
                List<WaterMarker> list2 = new ArrayList<>();
                for (List<String> list1 : list) {
                    WaterMarker item = new WaterMarker();
                    int index = 0;
                    // Rows are read as 0 id, 1 skipped, 2 imageUrl and 3 name, so each row needs
                    // four entries. icon, image and tabIds stay null from this parser.
                    item.id = list1.get(index++);
                    ++index;
                    item.imageUrl = list1.get(index++);
                    item.name = list1.get(index++);
                    list2.add(item);
                }
                return list2;
            }
        };
        api.setCallback(callback);
        api.execute();
    }


    /**
     * Fetches the detail of one climate action, with version fixed at "1", and maps its "L" array
     * onto ImgItem with Gson. getClimateDetails forwards here.
     */
    public static void getClimateActionDetail(final String id, BaseV2Api.INetCallback callback) {
        BaseV2Api<List<ImgItem>> api = new BaseV2Api<List<ImgItem>>("ClimateActionDetail") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("actionid", id);
                map.put("version", "1");
                return map;
            }

            @Override
            public List<ImgItem> parseData(String data) {
                try {
                    // org.json is used only to locate the "L" array. The array is serialised back
                    // to text so Gson can bind it. gson is inherited by this anonymous BaseV2Api
                    // subclass, since ApiShareUtils declares none.
                    JSONObject jobj = new JSONObject(data);
                    JSONArray jArray = jobj.getJSONArray("L");
                    // The anonymous TypeToken subclass keeps the generic element type
                    // List<ImgItem>, which a plain List.class would lose.
                    Type type = new TypeToken<List<ImgItem>>() {
                    }.getType();
                    List<ImgItem> dataBeanList = gson.fromJson(jArray.toString(), type);
                    return dataBeanList;
                } catch (JSONException e) {
                    return null;
                }
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    /**
     * Returns the shared list object itself, not a copy. getCalendarBuild's parser adds its items
     * through this getter.
     */
    public static ArrayList getSharedList() {
        return sharedList;
    }

    /**
     * Replaces the list for every caller at once; the next getCalendarBuild answer replaces it
     * again.
     */
    public static void setSharedList(ArrayList sharedList) {
        ApiShareUtils.sharedList = sharedList;
    }

    /**
     * 分享日历接口
     */

    public static void getShareCalendar(final String start, final String end,
                                        final String rId, final String riliId, final String userId,
                                        final int typeId, final String isBuild,
                                        BaseApi.INetCallback callback) {
        // Loads one shared calendar between start and end, sending typeId as decimal text and
        // isBuild as given. getShareListByCalendar forwards here.
        BaseApi api = new BaseApi<ShareCalendar>("VlhObGNWWE5sY2xKcFRHbEVaWFJoYVd4ZlZqUmZNUQo") {

            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("start", start);
                map.put("end", end);
                map.put("rid", rId);
                map.put("riliid", riliId);
                map.put("userid", userId);
                map.put("typeid", String.valueOf(typeId));
                map.put("isbuild", isBuild);
                return map;
            }

            @Override
            public ShareCalendar parseData(String result) {
                // The header keys Uid, N, I, Rid, WZ and TempId must all be present, because each
                // is read with toString and a missing one throws NullPointerException. start and
                // end are copied from the request, not from the answer.
                Map<String, Object> map = jsonToMap(result);
                ShareCalendar shareCalendar = new ShareCalendar();
                shareCalendar.startTime = start;
                shareCalendar.endTime = end;
                shareCalendar.userId = map.get("Uid").toString();
                shareCalendar.userName = map.get("N").toString();
                shareCalendar.userImage = map.get("I").toString();
                shareCalendar.calendarId = map.get("Rid").toString();
                shareCalendar.desc = map.get("WZ").toString();
                // IsEdit is compared with equals, so only the string "1" sets isEdit. A missing
                // key, or a value that is not that string, leaves it false.
                shareCalendar.isEdit = "1".equals(map.get("IsEdit"));
                shareCalendar.tempId = map.get("TempId").toString();
                shareCalendar.shareDayList = new ArrayList<ShareCalendar.ShareDay>();
                List<List<Object>> l = (List<List<Object>>) map.get("L");
                // Each day row is read by position: 0 date, 1 week number, 2 image, 3 air level, 4
                // label, 5 share id, 6 picture rows and 7 image count.
                for (List<Object> day : l) {
                    int label = Integer.parseInt(day.get(4).toString());
                    // Days with label 0 are dropped right after the label is parsed, so no other
                    // position of such a row is read.
                    if (label == 0) {
                        continue;
                    }
                    String image = day.get(2).toString();
                    List<List<String>> pictures = (List<List<String>>) day.get(6);
                    // A day is also dropped when it has neither a main image nor any picture row.
                    // Label 2 with image "" and pictures [] is skipped, while label 2 with a
                    // non-empty image and no picture rows is kept with an empty imageList.
                    if (TextUtils.isEmpty(image)
                            && (pictures == null || pictures.size() == 0)) {
                        continue;
                    }
                    ShareCalendar.ShareDay shareDay = new ShareCalendar.ShareDay();
                    // The day joins the list before its fields are filled. If a later parse
                    // throws, parseData does not return, so the half-filled calendar is never
                    // handed back.
                    shareCalendar.shareDayList.add(shareDay);
                    shareDay.date = day.get(0).toString();
                    shareDay.weekNum = day.get(1).toString();
                    shareDay.image = day.get(2).toString();
                    shareDay.airLevel = Integer.parseInt(day.get(3).toString());
                    shareDay.imageLabel = label;
                    shareDay.shareId = day.get(5).toString();
                    shareDay.imageList = new ArrayList<ShareCalendar.ShareImage>();
                    // A null picture list is replaced by an empty one so the loop runs zero times.
                    // Each picture row is [airLevel, url, shareId] with an integer air level.
                    for (List<String> item : pictures != null ? pictures : new ArrayList<List<String>>()) {
                        ShareCalendar.ShareImage sharePicture = new ShareCalendar.ShareImage();
                        sharePicture.airLevel = Integer.parseInt(item.get(0));
                        sharePicture.url = item.get(1);
                        sharePicture.shareId = item.get(2);
                        shareDay.imageList.add(sharePicture);
                    }
                    // Position 7 is read only for kept days and must parse as an integer.
                    shareDay.imageCount = Integer.parseInt(day.get(7).toString());
                }
                return shareCalendar;
            }
        };

        api.setCallback(callback);
        api.execute();
    }

    /**
     * 个人年度日历列表
     */

    public static void getShareCreateYearCalendar(final int year,
                                                  final String riliId, final String userId, final String typeId,
                                                  BaseApi.INetCallback callback) {
        // Loads a user's calendar for one year. The result carries the answer's "M" as desc, its
        // "RiliId", and one CalendarItem per month row.
        BaseApi api = new BaseApi<ShareCreateYearListCalendar>("VlhObGNWWE5sY2xKcFRHbGZUbWxoYmt4cAo") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("year", String.valueOf(year));
                map.put("userid", userId);
                map.put("typeid", typeId);
                map.put("riliid", riliId);
                return map;
            }

            @Override
            public ShareCreateYearListCalendar parseData(String result) {
                Map<String, Object> map = jsonToMap(result);
                ShareCreateYearListCalendar createCalendar = new ShareCreateYearListCalendar();

                createCalendar.setDesc(map.get("M").toString());
                createCalendar.setRiliId(map.get("RiliId").toString());
                List<ShareCreateYearListCalendar.CalendarItem> calendarItemList = new ArrayList<ShareCreateYearListCalendar.CalendarItem>();
                List<List<Object>> l = (List<List<Object>>) map.get("L");
                for (List<Object> shareYearList : l) {
                    ShareCreateYearListCalendar.CalendarItem calendarItem = new ShareCreateYearListCalendar.CalendarItem();
                    // A month row is [month, count, items], where items is a list of item rows.
                    calendarItem.month = shareYearList.get(0).toString();
                    calendarItem.CalendarNum = shareYearList.get(1).toString();
                    List<List<Object>> list = (List<List<Object>>) shareYearList.get(2);
                    ArrayList<ShareCreateYearListCalendar.CalendarItem.Item> items = new ArrayList<ShareCreateYearListCalendar.CalendarItem.Item>();
                    for (List<Object> data : list) {
                        ShareCreateYearListCalendar.CalendarItem.Item item = new ShareCreateYearListCalendar.CalendarItem.Item();
                        // An item row needs twelve entries: 0 id, 1 img and 2 desc; 3 to 10 are
                        // copied as strings in order into the eight count fields; 11 is the
                        // picture list.
                        item.id = data.get(0).toString();
                        item.img = data.get(1).toString();
                        item.desc = data.get(2).toString();
                        item.youNum = data.get(3).toString();
                        item.liangNum = data.get(4).toString();
                        item.qingduNum = data.get(5).toString();
                        item.zhongduNum = data.get(6).toString();
                        item.chongduNum = data.get(7).toString();
                        item.yanzhongNum = data.get(8).toString();

                        item.baobiaoNum = data.get(9).toString();
                        item.noshujv = data.get(10).toString();

                        // The unchecked cast keeps whatever list the JSON conversion produced; its
                        // elements are not checked or converted here.
                        item.imgList = (List) data.get(11);
                        items.add(item);
                    }
                    calendarItem.list = items;

                    calendarItemList.add(calendarItem);
                }
                createCalendar.setCalendarItemList(calendarItemList);
                return createCalendar;
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    /**
     * 时间轴分享日历列表
     */

    public static void getShareBeanList(final int sortType, final int pageSize,
                                        final int pageIndex, final String userId, final String duserId,
                                        final String startTime, final String endTime,
                                        BaseApi.INetCallback callback) {
        // Pages through a user's shares between startTime and endTime, with lat, lng and type
        // always sent as "0". getShareListForUser forwards here.
        BaseApi api = new BaseApi<List<ShareBean>>("VTJoaGNVMmhoY21WTWFYTjBYMVl6WHpGZlZYTmxja3hwYzNSZlFtRnpaVFkwCg") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("sorttype", String.valueOf(sortType));
                map.put("pagesize", String.valueOf(pageSize));
                map.put("pageindex", String.valueOf(pageIndex));
                map.put("userid", userId);
                map.put("lat", String.valueOf(0));
                map.put("lng", String.valueOf(0));
                map.put("duserid", duserId);
                map.put("type", String.valueOf(0));
                map.put("dt_start", startTime);
                map.put("dt_end", endTime);
                return map;
            }

            @Override
            public List<ShareBean> parseData(String result) {
                Map<String, Object> map = jsonToMap(result);
                List<ShareBean> list = new ArrayList<ShareBean>();
                List<List<Object>> l = (List<List<Object>>) map.get("L");
                for (List<Object> s : l) {
                    // Null rows are dropped. Every other row must be complete, because parseBean
                    // reads each position without bounds checks.
                    ShareBean shareBean = parseBean(s);
                    if (shareBean != null) {
                        list.add(shareBean);
                    }
                }
                return list;
            }

            // Reads a share row by position: 0 to 12 the post and its counters, 13 a flag, 14 a
            // url, 15 calendarId, 16 rId, 17 and 18 the calendar range, 19 desc, 20 the image
            // list, 21 the label rows and 22 souceType. A row therefore needs 23 entries.
            public ShareBean parseBean(List<Object> s) {
                if (s == null) {
                    return null;
                }
                int index = 0;
                ShareBean shareBean = new ShareBean();
                shareBean.id = Integer.parseInt(s.get(index++).toString());
                shareBean.uid = s.get(index++).toString();
                shareBean.userName = Tools.decode(s.get(index++).toString());
                shareBean.userImage = s.get(index++).toString();
                shareBean.publishTime = s.get(index++).toString();
                shareBean.coverImageUrl = s.get(index++).toString();
                shareBean.viewCount = Integer.parseInt(s.get(index++).toString());
                shareBean.zanCount = Integer.parseInt(s.get(index++).toString());
                shareBean.imageCount = Integer.parseInt(s.get(index++).toString());
                shareBean.commentCount = Integer.parseInt(s.get(index++).toString());
                shareBean.address = Tools.decode(s.get(index++).toString());
                shareBean.distance = Double.parseDouble(s.get(index++).toString());
                // Object.equals against "1" is true only when the entry is that string. Any other
                // value, such as a number from the JSON map, gives false.
                shareBean.isFocus = s.get(index++).equals("1");
                shareBean.isCountryRiver = s.get(index++).equals("1");
                shareBean.riverUrl = s.get(index++).toString();
                shareBean.calendarId = s.get(index++).toString();
                shareBean.rId = s.get(index++).toString();
                // An empty start or end time leaves that end at 0 millis instead of being parsed.
                long startTime = 0;
                shareBean.calendarStartTime = s.get(index++).toString();
                if (!TextUtils.isEmpty(shareBean.calendarStartTime)) {
                    startTime = DateUtils.toMillis(shareBean.calendarStartTime);
                }
                long endTime = 0;
                shareBean.calendarEndTime = s.get(index++).toString();
                if (!TextUtils.isEmpty(shareBean.calendarEndTime)) {
                    endTime = DateUtils.toMillis(shareBean.calendarEndTime);
                }
                // timeSpan counts days inclusively. A range of 172,800,000 ms divides by
                // 86,400,000 to 2 and becomes 3. With both times empty the span is 0 / 86,400,000
                // + 1 = 1.
                shareBean.timeSpan = (int) ((endTime - startTime) / (24 * 3600 * 1000L)) + 1;
                shareBean.desc = Tools.decode(s.get(index++).toString());
                shareBean.imageList = (List) s.get(index++);

                // Label rows are [type, name, pollution]. A null or empty list leaves shareLabel
                // unset; otherwise one ShareLabel collects all rows.
                List<List<Object>> list = (List<List<Object>>) s.get(index++);
                if (list != null && list.size() > 0) {
                    shareBean.shareLabel = new ShareLabel();
                    for (List<Object> labelData : list) {
                        // The type is overwritten for each row, so the last row decides
                        // shareLabel.type: 1 gives TYPE_MEIJING and any other number TYPE_WURAN.
                        int type = Integer.parseInt((String) labelData.get(0));
                        if (type == 1) {
                            shareBean.shareLabel.type = ShareLabel.TYPE_MEIJING;
                        } else {
                            shareBean.shareLabel.type = ShareLabel.TYPE_WURAN;
                        }
                        String name = (String) labelData.get(1);
                        int pollution = 0;
                        // An unparseable pollution value counts as 0 rather than failing the row.
                        try {
                            pollution = Integer.parseInt((String) labelData.get(2));
                        } catch (NumberFormatException e) {
                        }
                        // A label is kept when its type is 1 or its pollution is non-zero.
                        // ["2","x","0"] is dropped, and ["1","a","abc"] is kept with pollution 0.
                        if (type == 1 || pollution != 0) {
                            shareBean.shareLabel.labels.add(new ShareLabel.Label(name, pollution));
                        }
                    }
                }
                // souceType sits at position 22, right after the label rows.
                shareBean.souceType = s.get(index++).toString();
                return shareBean;
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    /**
     * 分享日历列表
     */

    public static void getShareListPaged(final int sortType, final int pageSize,
                                         final int pageIndex, final String userId, final String duserId,
                                         final double lat, final double lng,
                                         final int type,
                                         final String cityId, final String area, final String keyword,
                                         final String typeLabelId,
                                         final String isIndex,
                                         BaseApi.INetCallback callback) {
        // Pages through the share wall with location, city, area, keyword and label filters. The
        // result map holds the answer's "Key" under "Key" and the ShareBean list under "List".
        // getShareList4_1 and getShareList4_1_np forward here.
        BaseApi api = new BaseApi<Map<String, Object>>("VTJoaGNVMmhoY21WTWFYTjBYMVkwWHpGZlFtRnpaVFkwSUEK") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("sorttype", String.valueOf(sortType));
                map.put("pagesize", String.valueOf(pageSize));
                map.put("pageindex", String.valueOf(pageIndex));
                map.put("userid", userId);
                map.put("lat", String.valueOf(lat));
                map.put("lng", String.valueOf(lng));
                map.put("duserid", duserId);
                map.put("type", String.valueOf(type));
                map.put("cityid", cityId);
                map.put("area", area);
                map.put("keyword", keyword);
                map.put("typelabelid", typeLabelId);
                map.put("isIndex", isIndex);
                return map;
            }

            @Override
            public Map<String, Object> parseData(String result) {
                Map<String, Object> map = jsonToMap(result);
                List<ShareBean> list = new ArrayList<ShareBean>();
                HashMap<String, Object> resultMap = new HashMap<>();
                resultMap.put("Key", map.get("Key"));
                resultMap.put("List", list);
                List<List<Object>> l = (List<List<Object>>) map.get("L");
                for (List<Object> s : l) {
                    // The answer-wide "Key" is stored on each bean as keyClear and also once in
                    // the result map.
                    ShareBean shareBean = parseBean(s);
                    shareBean.keyClear = (String) map.get("Key");

                    list.add(shareBean);
                }
                return resultMap;
            }

            // Positions 0 to 12 are always read. Positions 13 to 19 are each read only when the
            // row reaches them; otherwise the field keeps ShareBean's default. Later fields come
            // from 20, 21 and 24 to 30, so a row needs 31 entries, and 22 and 23 are not read.
            // Every entry is cast to String, so a non-string value throws ClassCastException.
            public ShareBean parseBean(List<Object> s) {
                if (s == null) {
                    return null;
                }
                int index = 0;
                ShareBean shareBean = new ShareBean();
                shareBean.id = Integer.parseInt((String) s.get(index++));
                shareBean.uid = (String) s.get(index++);
                shareBean.userName = Tools.decode((String) s.get(index++));
                shareBean.userImage = (String) s.get(index++);
                shareBean.publishTime = (String) s.get(index++);
                shareBean.coverImageUrl = (String) s.get(index++);
                shareBean.viewCount = Integer.parseInt((String) s.get(index++));
                shareBean.zanCount = Integer.parseInt((String) s.get(index++));
                shareBean.imageCount = Integer.parseInt((String) s.get(index++));
                shareBean.commentCount = Integer.parseInt((String) s.get(index++));
                shareBean.address = Tools.decode((String) s.get(index++));
                shareBean.distance = Double.parseDouble((String) s.get(index++));
                shareBean.isFocus = ((String) s.get(index++)).equals("1");
                if (s.size() > index) {
                    shareBean.isCountryRiver = ((String) s.get(index++)).equals("1");
                }
                if (s.size() > index) {
                    shareBean.riverUrl = (String) s.get(index++);
                }
                if (s.size() > index) {
                    shareBean.calendarId = (String) s.get(index++);
                }
                if (s.size() > index) {
                    shareBean.rId = (String) s.get(index++);
                }
                long startTime = 0;
                if (s.size() > index) {
                    shareBean.calendarStartTime = (String) s.get(index++);
                    if (!TextUtils.isEmpty(shareBean.calendarStartTime)) {
                        startTime = DateUtils.toMillis(shareBean.calendarStartTime);
                    }
                }
                long endTime = 0;
                if (s.size() > index) {
                    shareBean.calendarEndTime = (String) s.get(index++);
                    if (!TextUtils.isEmpty(shareBean.calendarEndTime)) {
                        endTime = DateUtils.toMillis(shareBean.calendarEndTime);
                    }
                }
                // Same inclusive day count as in getShareBeanList. When position 17 or 18 is
                // absent or empty, that end stays at 0 millis.
                shareBean.timeSpan = (int) ((endTime - startTime) / (24 * 3600 * 1000L)) + 1;
                if (s.size() > index) {
                    shareBean.desc = Tools.decode((String) s.get(index++));
                }
                // the fields from here on are always read at fixed positions
                index = 20;
                // The flags at 20 and 21 are true only for the string "1".
                shareBean.isReply = ((String) s.get(index++)).equals("1");
                shareBean.is24Hour = ((String) s.get(index++)).equals("1");
                index = 24;
                shareBean.area = (String) s.get(index++);
                shareBean.title = (String) s.get(index++);
                shareBean.isPraise = ((String) s.get(index++)).equals("1");
                shareBean.wordTemplate = (String) s.get(index++);
                shareBean.wordNum = (String) s.get(index++);
                shareBean.imgType = (String) s.get(index++);
                // aiCarName at position 30 is the last entry read.
                shareBean.aiCarName = Tools.decode((String) s.get(index++));
                return shareBean;
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    public static void getShareList(final int sortType, final int pageSize,
                                    final int pageIndex, final String userId, final String duserId,
                                    final double lat, final double lng,
                                    final int type,
                                    final String cityId, final String area, final String keyword,
                                    final String typeLabelId,
                                    final String isIndex,
                                    BaseV2Api.INetCallback callback) {
        // Sends the same parameters as getShareListPaged, but through BaseV2Api under
        // ShareList_V4_1_Base64, and returns the list itself rather than a map. getShareListBase64
        // forwards here.
        BaseV2Api api = new BaseV2Api<List<ShareBean>>("ShareList_V4_1_Base64") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("sorttype", String.valueOf(sortType));
                map.put("pagesize", String.valueOf(pageSize));
                map.put("pageindex", String.valueOf(pageIndex));
                map.put("userid", userId);
                map.put("lat", String.valueOf(lat));
                map.put("lng", String.valueOf(lng));
                map.put("duserid", duserId);
                map.put("type", String.valueOf(type));
                map.put("cityid", cityId);
                map.put("area", area);
                map.put("keyword", keyword);
                map.put("typelabelid", typeLabelId);
                map.put("isIndex", isIndex);
                return map;
            }

            @Override
            public List<ShareBean> parseData(String data) {
                Map<String, Object> map = jsonToMap(data);
                // Only an "S" equal to the string "1" yields a list; any other status makes
                // parseData return null. A missing "S" throws NullPointerException on equals.
                if (map.get("S").equals("1")) {
                    List<ShareBean> list = new ArrayList<ShareBean>();
                    List<List<Object>> l = (List<List<Object>>) map.get("L");
                    for (List<Object> s : l) {
                        ShareBean shareBean = new ShareBean();
                        // Rows are read at fixed positions 0 to 19, in the same order as the first
                        // twenty of getShareBeanList. Each row needs 20 entries, all strings.
                        shareBean.id = Integer.parseInt((String) s.get(0));
                        shareBean.uid = (String) s.get(1);
                        shareBean.userName = Tools.decode((String) s.get(2));
                        shareBean.userImage = (String) s.get(3);
                        shareBean.publishTime = (String) s.get(4);
                        shareBean.coverImageUrl = (String) s.get(5);
                        shareBean.viewCount = Integer.parseInt((String) s.get(6));
                        shareBean.zanCount = Integer.parseInt((String) s.get(7));
                        shareBean.imageCount = Integer.parseInt((String) s.get(8));
                        shareBean.commentCount = Integer.parseInt((String) s.get(9));
                        shareBean.address = Tools.decode((String) s.get(10));
                        shareBean.distance = Double.parseDouble((String) s.get(11));
                        shareBean.isFocus = ((String) s.get(12)).equals("1");
                        shareBean.isCountryRiver = ((String) s.get(13)).equals("1");
                        shareBean.riverUrl = (String) s.get(14);
                        shareBean.calendarId = (String) s.get(15);
                        shareBean.rId = (String) s.get(16);
                        long startTime = 0;
                        shareBean.calendarStartTime = (String) s.get(17);
                        if (!TextUtils.isEmpty(shareBean.calendarStartTime)) {
                            startTime = DateUtils.toMillis(shareBean.calendarStartTime);
                        }
                        long endTime = 0;
                        shareBean.calendarEndTime = (String) s.get(18);
                        if (!TextUtils.isEmpty(shareBean.calendarEndTime)) {
                            endTime = DateUtils.toMillis(shareBean.calendarEndTime);
                        }
                        // Inclusive day count: an empty start or end counts as 0 millis, and two
                        // empty times give 1.
                        shareBean.timeSpan = (int) ((endTime - startTime) / (24 * 3600 * 1000L)) + 1;
                        shareBean.desc = Tools.decode((String) s.get(19));
                        // The answer-wide "Key" is copied into each bean.
                        shareBean.keyClear = (String) map.get("Key");
                        list.add(shareBean);
                    }
                    return list;
                }
                return null;
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    /**
     * 分享标签
     */

    public static void getShareLabels(final String tabId, final String parentId, final boolean isHot, BaseV2Api.INetCallback callback) {
        // Fetches labels for a tab and parent, sending isHot as "1" or "0", and returns one
        // ShareLabel per non-null row. getShareLabel and getShareLabelList forward here.
        BaseV2Api<List<ShareLabel>> api = new BaseV2Api<List<ShareLabel>>("GetShareWallType_V4") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("tabid", tabId);
                map.put("parentId", parentId);
                map.put("ishot", isHot ? "1" : "0");
                return map;
            }

            @Override
            public List<ShareLabel> parseData(String result) {
                Map<String, Object> map = jsonToMap(result);
                List<ShareLabel> list = new ArrayList<ShareLabel>();
                List<List<String>> l = (List<List<String>>) map.get("L");
                for (List<String> shareLabel : l) {
                    ShareLabel label = parseLabel(shareLabel);
                    if (label != null) {
                        list.add(label);
                    }
                }
                return list;
            }

            // A label row is [id, name, tabId]. Unlike getShareWallLabels, this parser leaves
            // type, cont and usageCount at ShareLabel's defaults.
            public ShareLabel parseLabel(List<String> shareLabel) {
                if (shareLabel == null) {
                    return null;
                }
                ShareLabel label = new ShareLabel();
                int index = 0;

                label.id = shareLabel.get(index++);
                label.name = shareLabel.get(index++);
                label.tabId = shareLabel.get(index++);
                return label;
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    public static void getCalendarBuild(final int year, final String riliId,
                                        final String monthIds, BaseApi.INetCallback callback) {
        // Loads the pictures chosen for the given month ids of a year. The answer's "Mid" and its
        // rows go into a Calendar_bulidBean whose list is the static sharedList.
        BaseApi api = new BaseApi<Calendar_bulidBean>("VlhObGNWWE5sY2xKcFRHbGZUbWxoYmt4cFgwUmxkR0ZwYkY5Q2RXbHNaQQo") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("year", String.valueOf(year));
                map.put("monthids", monthIds);
                map.put("riliid", riliId);
                return map;
            }

            @Override
            public Calendar_bulidBean parseData(String result) {
                Map<String, Object> map = jsonToMap(result);
                Calendar_bulidBean shareCalendar = new Calendar_bulidBean();
                // A fresh list replaces sharedList on every answer, so items from a previous
                // answer are not carried over. The assignment must precede the loop, because items
                // are added through getSharedList.
                sharedList=new ArrayList<>();
                shareCalendar.mid = map.get("Mid").toString();
                List<List<Object>> l = (List<List<Object>>) map.get("L");
                for (List<Object> data : l) {
                    Calendar_bulidBean.Item item = new Calendar_bulidBean.Item();
                    // Item rows are [monthId, imgId, time, img, airLevel, shareId], all kept as
                    // strings.
                    item.monthId = data.get(0).toString();
                    item.imgId = data.get(1).toString();
                    item.time = data.get(2).toString();
                    item.img = data.get(3).toString();
                    item.airLevel = data.get(4).toString();
                    item.shareId = data.get(5).toString();
                    getSharedList().add(item);
                }
                // The bean keeps a reference to the same list object as the static field. Anything
                // added through getSharedList before the next replacement also shows up in this
                // bean.
                shareCalendar.list = getSharedList();
                return shareCalendar;
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    /**
     * 分享墙标签
     */

    public static void getShareWallLabels(final String tabId, BaseApi.INetCallback callback) {
        // Fetches the labels of one wall, sending tabId under the key "wallid". The two-argument
        // getShareLabels overload forwards here.
        BaseApi api = new BaseApi<List<ShareLabel>>("UjJWMFVSMlYwVTJoaGNtVlhZV3hzVkhsd1pVSjVWMkZzYkVsa1gxWXpYekUK") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("wallid", tabId);
                return map;
            }

            @Override
            public List<ShareLabel> parseData(String result) {
                Map<String, Object> map = jsonToMap(result);

                List<ShareLabel> list = new ArrayList<ShareLabel>();
                List<List<String>> l = (List<List<String>>) map.get("L");
                for (List<String> shareLabel : l) {
                    // Unlike getShareLabels, null rows are not filtered out, so each one appears
                    // as a null entry in the list.
                    list.add(parseLabel(shareLabel));
                }
                return list;
            }

            public ShareLabel parseLabel(List<String> shareLabel) {
                if (shareLabel == null) {
                    return null;
                }
                ShareLabel label = new ShareLabel();
                // Position 2 is read twice: it is parsed as the type first and then copied as
                // tabId. 1 gives TYPE_MEIJING, 2 gives TYPE_WURAN, and any other number leaves the
                // default type. A non-number throws NumberFormatException.
                int type = Integer.parseInt(shareLabel.get(2));
                if (type == 1) {
                    label.type = ShareLabel.TYPE_MEIJING;
                } else if (type == 2) {
                    label.type = ShareLabel.TYPE_WURAN;
                }
                int index = 0;
                label.id = shareLabel.get(index++);
                label.name = shareLabel.get(index++);
                label.tabId = shareLabel.get(index++);
                // cont mirrors name.
                label.cont = label.name;
                // usageCount is position 3 when the row has it, else null; a row of three entries
                // gives null.
                label.usageCount = shareLabel.size() > index ? shareLabel.get(index) : null;

                return label;
            }
        };

        api.setCallback(callback);
        api.execute();
    }

    /**
     * One watermark option; getShareWallWaterMarks fills only id, imageUrl and name.
     */
    public static class WaterMarker {
        public String id;
        public String imageUrl;
        public String name;
        public String icon;
        public String image;
        public List<Integer> tabIds;
    }

    /**
     * One entry of the year list built by getRiliYearList. Positions 0 to 4 fill the first five
     * fields.
     */
    public static class Rili_year {
        public String id;
        public String time;
        public String image;
        public String airLevel;
        public String shareId;
        /** Positions 5 to 7 when present: the landscape picture, the portrait picture, the text. */
        public String orientation_img;
        public String vertical_img;
        public String desc;
        /** The same three under the names the newer year screen reads. */
        public String endTime;
        public String startTime;
        public String status;
    }

    /**
     * 我的消息分页列表
     */
    public static void getShareMyMessages(final String userId, final String isRead, final int page, BaseV2Api.INetCallback callback) {
        // Pages through a user's share messages with isread and pageindex as the caller gives
        // them; the user id goes under the camel-case key "userId". shareWall_MyMessage forwards
        // here.
        BaseV2Api api = new BaseV2Api<List<ShareMyMessage>>("ShareWall_MyMessage") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("userId", userId);
                map.put("isread", isRead);
                map.put("pageindex", String.valueOf(page));
                return map;
            }

            @Override
            public ArrayList parseData(String data) {
                Map<String, Object> map = jsonToMap(data);
                List<List<String>> list = (List<List<String>>) map.get("L");
                ArrayList<ShareMyMessage> list1 = new ArrayList<>();
                for (List<String> list2 : list) {
                    ShareMyMessage bean = parseMessage(list2);
                    if (bean != null) {
                        list1.add(bean);
                    }
                }
                return list1;
            }

            // A message row has eleven positions, each stored as a string through the setters in
            // the order they are called. A shorter row makes get throw, and a null row is skipped
            // by the caller.
            public ShareMyMessage parseMessage(List<String> list2) {
                if (list2 == null) {
                    return null;
                }
                int index = 0;
                ShareMyMessage bean = new ShareMyMessage();
                bean.setCommentId(list2.get(index++));
                bean.setCommentUserId(list2.get(index++));
                bean.setCommentUserName(list2.get(index++));
                bean.setUserTouxiang(list2.get(index++));
                bean.setCommentContent(list2.get(index++));
                bean.setCommentTime(list2.get(index++));
                bean.setIsRead(list2.get(index++));
                bean.setTieziId(list2.get(index++));
                bean.setTieziImg(list2.get(index++));
                bean.setTieziType(list2.get(index++));
                bean.setShaishaiUserId(list2.get(index++));
                return bean;
            }
        };
        api.setCallback(callback);
        api.execute();
    }

    // ---- names the screens use for the calls above ----

    public static void ShareWall_GetPicAI_FeedBack(String wallId, String selectName, String writeName, BaseV2Api.INetCallback callback) {
        // Forwards to getPicAiFeedback with the arguments in the same order.
        getPicAiFeedback(wallId, selectName, writeName, callback);
    }

    /**
     * Sends the picture AI feedback request, the same one ShareWall_GetPicAI_FeedBack sends.
     * Description edits go through Share_EditDes.
     */
    public static void modifyShareDescribe(String wallId, String selectName, String writeName, BaseV2Api.INetCallback callback) {
        getPicAiFeedback(wallId, selectName, writeName, callback);
    }

    /**
     * Forwards to editShareDescription with the arguments in the same order.
     */
    public static void Share_EditDes(String wallId, String userId, String des, String hc, BaseV2Api.INetCallback callback) {
        editShareDescription(wallId, userId, des, hc, callback);
    }

    public static void addShareCalendarImageList(String riliId, List<ShareCalendar.ShareDay> days, String tempId, BaseApi.INetCallback callback) {
        // Forwards to saveCalendarDays, so every day in days needs its shareImage set.
        saveCalendarDays(riliId, days, tempId, callback);
    }

    public static void getCalendarComments(String riliId, String rId, boolean isRiliText, String start, String end, BaseApi.INetCallback callback) {
        // Goes through getRiliComments, so rid is sent as "0" whatever rId holds.
        getRiliComments(riliId, rId, isRiliText, start, end, callback);
    }

    public static void getCalendarYearComments(String riliId, String rId, boolean isRiliText, String start, String end, BaseApi.INetCallback callback) {
        // Goes through getRiliCommentsByRange, so the caller's rId is sent.
        getRiliCommentsByRange(riliId, rId, isRiliText, start, end, callback);
    }

    public static void getCalendarFocusList(String riliId, String rId, BaseApi.INetCallback callback) {
        // Forwards to getRiliMembers; the answer arrives as the map with "total" and "list".
        getRiliMembers(riliId, rId, callback);
    }

    public static void getCalendarIsPraised(String userId, String riliId, String rId, BaseApi.INetCallback callback) {
        // This and getCalendarIsFocused both send checkRiliResult's request, so the callback gets
        // the same IsSuccess value for either.
        checkRiliResult(userId, riliId, rId, callback);
    }

    public static void getCalendarIsFocused(String userId, String riliId, String rId, BaseApi.INetCallback callback) {
        // Identical request to getCalendarIsPraised.
        checkRiliResult(userId, riliId, rId, callback);
    }

    public static void praiseCalendar(String userId, String riliId, String rId, BaseApi.INetCallback callback) {
        // This and focusCalendar both send favoriteRiliItem's request.
        favoriteRiliItem(userId, riliId, rId, callback);
    }

    public static void focusCalendar(String userId, String riliId, String rId, BaseApi.INetCallback callback) {
        // Identical request to praiseCalendar.
        favoriteRiliItem(userId, riliId, rId, callback);
    }

    public static void removePraiseCalendar(String userId, String riliId, String rId, BaseApi.INetCallback callback) {
        // This and cancelFocusCalendar both send unfavoriteRiliItem's request.
        unfavoriteRiliItem(userId, riliId, rId, callback);
    }

    public static void cancelFocusCalendar(String userId, String riliId, String rId, BaseApi.INetCallback callback) {
        // Identical request to removePraiseCalendar.
        unfavoriteRiliItem(userId, riliId, rId, callback);
    }

    public static void seeCalendar(String userId, String riliId, String rId, BaseApi.INetCallback callback) {
        // This and visitCalendar both send removeRiliShare's request.
        removeRiliShare(userId, riliId, rId, callback);
    }

    public static void visitCalendar(String userId, String riliId, String rId, BaseApi.INetCallback callback) {
        // Identical request to seeCalendar.
        removeRiliShare(userId, riliId, rId, callback);
    }

    public static void getCalendarList(String riliId, String userId, String typeId, String start, String end, BaseApi.INetCallback callback) {
        // This, getShareCalendarList and getRiliShareList all send getRiliShares' request and
        // receive the same map.
        getRiliShares(riliId, userId, typeId, start, end, callback);
    }

    public static void getShareCalendarList(String riliId, String userId, String typeId, String start, String end, BaseApi.INetCallback callback) {
        getRiliShares(riliId, userId, typeId, start, end, callback);
    }

    public static void getRiliShareList(String riliId, String userId, String typeId, String start, String end, BaseApi.INetCallback callback) {
        getRiliShares(riliId, userId, typeId, start, end, callback);
    }

    public static void getRiLi_NianLi_DanRiLi_V4_0(String riliId, String userId, String typeId, String start, String end, BaseApi.INetCallback callback) {
        // Forwards to getRiliYearList, so the callback receives a list of Rili_year.
        getRiliYearList(riliId, userId, typeId, start, end, callback);
    }

    public static void sendCalendarComment(String userId, String riliId, String rId, String parentId, String comment,
                                           String start, String end, BaseApi.INetCallback callback) {
        // rId is passed on, but addRiliComment always sends rid "0".
        addRiliComment(userId, riliId, rId, parentId, comment, start, end, callback);
    }

    public static void sendCalendarShareComment(String userId, String wallId, String riliId, String rId, String parentId,
                                                String comment, String start, String end, BaseApi.INetCallback callback) {
        // rId is passed on, but addShareWallComment always sends rid "0".
        addShareWallComment(userId, wallId, riliId, rId, parentId, comment, start, end, callback);
    }

    public static void sendShareComment(String userId, String wallId, String riliId, String rId, String parentId,
                                        String comment, String start, String end, BaseApi.INetCallback callback) {
        // Identical request to sendCalendarShareComment.
        addShareWallComment(userId, wallId, riliId, rId, parentId, comment, start, end, callback);
    }

    public static void sendCalendarYearComment(String userId, String riliId, String rId, String parentId, String comment,
                                               String start, String end, BaseApi.INetCallback callback) {
        // Goes through replyRiliComment, which sends rId as given.
        replyRiliComment(userId, riliId, rId, parentId, comment, start, end, callback);
    }

    public static void sendCalendarYearShareComment(String userId, String wallId, String riliId, String rId, String parentId,
                                                    String comment, String start, String end, BaseApi.INetCallback callback) {
        // Goes through replyShareWallComment, which sends rId as given.
        replyShareWallComment(userId, wallId, riliId, rId, parentId, comment, start, end, callback);
    }

    public static void deleteCalendarComment(String userId, String commentId, String riliId, String rId, String start,
                                             String end, BaseApi.INetCallback callback) {
        // Sends getShareDayDetail's request with commentId as id; rId has no effect there, because
        // rid is fixed at "0".
        getShareDayDetail(userId, commentId, riliId, rId, start, end, callback);
    }

    public static void deleteYearCalendarComment(String userId, String commentId, String riliId, String rId, String start,
                                                 String end, BaseApi.INetCallback callback) {
        // Sends getRiliDetail's request with commentId as id and rId as given.
        getRiliDetail(userId, commentId, riliId, rId, start, end, callback);
    }

    public static void deleteCalendarShareComment(String userId, String wallId, String commentId, String riliId, String start,
                                                  String end, BaseApi.INetCallback callback) {
        // Sends getWallDayDetail's request with commentId as id; rid is fixed at "0" there.
        getWallDayDetail(userId, wallId, commentId, riliId, start, end, callback);
    }

    public static void deleteShareCalendar(String riliId, String rId, String userId, String typeId, String start, String end,
                                           BaseApi.INetCallback callback) {
        // Sends getRiliTypeList's request with the arguments in the same order.
        getRiliTypeList(riliId, rId, userId, typeId, start, end, callback);
    }

    public static void getShareListByCalendar(String start, String end, String rId, String riliId, String userId, int typeId,
                                              String isBuild, BaseApi.INetCallback callback) {
        // Forwards to getShareCalendar, so the callback receives a ShareCalendar.
        getShareCalendar(start, end, rId, riliId, userId, typeId, isBuild, callback);
    }

    public static void getShareListForUser(int sortType, int pageSize, int pageIndex, String userId, String duserId,
                                           String startTime, String endTime, BaseApi.INetCallback callback) {
        // Forwards to getShareBeanList, so lat, lng and type are sent as "0".
        getShareBeanList(sortType, pageSize, pageIndex, userId, duserId, startTime, endTime, callback);
    }

    public static void getShareList4_1(int sortType, int pageSize, int pageIndex, String userId, String duserId, double lat,
                                       double lng, int type, String cityId, String area, String keyword, String typeLabelId,
                                       String isIndex, BaseApi.INetCallback callback) {
        // Forwards to getShareListPaged, so the callback receives the map with "Key" and "List".
        getShareListPaged(sortType, pageSize, pageIndex, userId, duserId, lat, lng, type, cityId, area, keyword, typeLabelId,
                isIndex, callback);
    }

    /** The recommended feed; the rows read as getShareListPaged's, so that request is sent (the last three values are not). */
    public static void getShareList4_1_np(int sortType, int pageSize, int pageIndex, String userId, String duserId, double lat,
                                          double lng, int type, String cityId, String area, String keyword, String typeLabelId,
                                          String isIndex, int isRecommend, String subjectId, String mobile,
                                          BaseApi.INetCallback callback) {
        getShareListPaged(sortType, pageSize, pageIndex, userId, duserId, lat, lng, type, cityId, area, keyword, typeLabelId,
                isIndex, callback);
    }

    public static void getShareListBase64(int sortType, int pageSize, int pageIndex, String userId, String duserId, double lat,
                                          double lng, int type, String cityId, String area, String keyword, String typeLabelId,
                                          String isIndex, BaseV2Api.INetCallback callback) {
        // Forwards to getShareList, whose parser gives null when the status is not "1".
        getShareList(sortType, pageSize, pageIndex, userId, duserId, lat, lng, type, cityId, area, keyword, typeLabelId,
                isIndex, callback);
    }

    public static void getShareLabel(String tabId, String parentId, boolean isHot, BaseV2Api.INetCallback callback) {
        // This and getShareLabelList both forward to the four-argument getShareLabels.
        getShareLabels(tabId, parentId, isHot, callback);
    }

    public static void getShareLabelList(String tabId, String parentId, boolean isHot, BaseV2Api.INetCallback callback) {
        getShareLabels(tabId, parentId, isHot, callback);
    }

    public static void getGetShareWallWaterMark(String dt, BaseV2Api.INetCallback callback) {
        // This, getShareWallWaterMark and getWaterMarkers all send getShareWallWaterMarks'
        // request.
        getShareWallWaterMarks(dt, callback);
    }

    public static void getShareWallWaterMark(String dt, BaseV2Api.INetCallback callback) {
        getShareWallWaterMarks(dt, callback);
    }

    public static void getWaterMarkers(String dt, BaseV2Api.INetCallback callback) {
        getShareWallWaterMarks(dt, callback);
    }

    public static void getClimateDetails(String id, BaseV2Api.INetCallback callback) {
        // Forwards to getClimateActionDetail, whose parser can hand back null.
        getClimateActionDetail(id, callback);
    }

    public static void shareWall_MyMessage(String userId, String isRead, int page, BaseApi.INetCallback<List<ShareMyMessage>> callback) {
        // getShareMyMessages takes a BaseV2Api callback, so the typed BaseApi callback is wrapped
        // with Req.asV2 first.
        getShareMyMessages(userId, isRead, page, Req.asV2(callback));
    }

    public static void getShareLabels(String wallId, BaseApi.INetCallback callback) {
        // An overload of the four-argument getShareLabels that sends getShareWallLabels' request
        // instead, with the id under wallid.
        getShareWallLabels(wallId, callback);
    }

    // ---- tabs, hot users, circles ----

    /** A tab of the share wall; defaultIndex is the tab shown first. */
    public static class ShareTab {
        public String id;
        public String name;
        public String defaultIndex;
    }

    /** A recommended user: id, name, head image, photo count and whether the user follows them. */
    public static class ShareHotUser {
        public String a;
        public String b;
        public String c;
        public String d;
        public boolean e;
        public String id;
        public String name;
        public String touxiang;
    }

    /** A circle (group) of the share wall. */
    public static class QuanziBean {
        public String id;
        public String name;
        public String image;
        public String bg_image;
    }

    /** Rows [id, name] of ShareWallTab_V1, "X" the index of the tab shown first. */
    public static void getShareTab(String userId, BaseApi.INetCallback<List<ShareTab>> callback) {
        // ShareTab here is the nested class, which shadows the imported one. The request and
        // parameters match getShareWallTabs: the lambda is the parser, and the name-value pairs
        // follow it.
        Req.v1("ShareWallTab_V1", callback, data -> {
            JSONObject o = Req.ok(data);
            List<ShareTab> tabs = new ArrayList<>();
            JSONArray rows = o.optJSONArray("L");
            // The null check turns a missing "L" into an empty list. optString gives "" for a
            // missing id or name, while getJSONArray throws JSONException when a row is not an
            // array.
            for (int i = 0; rows != null && i < rows.length(); i++) {
                ShareTab tab = new ShareTab();
                tab.id = rows.getJSONArray(i).optString(0);
                tab.name = rows.getJSONArray(i).optString(1);
                // Every tab carries the same "X" value, or "" when the key is missing.
                tab.defaultIndex = o.optString("X");
                tabs.add(tab);
            }
            return tabs;
        }, "userid", userId, "version", "1");
    }

    /** Raw answer: "C" the count of unread share messages. */
    public static void shareWall_MyMessageCount(String userId, BaseApi.INetCallback<String> callback) {
        Req.v1("ShareWall_MyMessageCount", callback, Req.RAW, "userId", userId);
    }

    /** The rows [id, name, head image, photo count, followed "1"] of GetShareWallHotUsers_V2. */
    private static Req.Parser<List<JSONArray>> hotUserRows() {
        // Each call builds a new parser. It collects the rows of "L" in order and gives an empty
        // list when "L" is missing.
        return data -> {
            JSONArray rows = Req.ok(data).optJSONArray("L");
            List<JSONArray> list = new ArrayList<>();
            for (int i = 0; rows != null && i < rows.length(); i++) list.add(rows.getJSONArray(i));
            return list;
        };
    }

    /**
     * Builds ShareHotUser entries from the shared row parser. getShareHotUser sends the same
     * request and maps the same rows to UserInfo instead.
     */
    public static void getShareWallHotUsers_V2(String userId, String keyword, BaseApi.INetCallback<List<ShareHotUser>> callback) {
        Req.v1("GetShareWallHotUsers_V2", callback, data -> {
            List<ShareHotUser> users = new ArrayList<>();
            for (JSONArray r : hotUserRows().parse(data)) {
                ShareHotUser user = new ShareHotUser();
                // Chained assignment gives id and a the same value; name and b, and touxiang and
                // c, are paired the same way.
                user.id = user.a = r.optString(0);
                user.name = user.b = r.optString(1);
                user.touxiang = user.c = r.optString(2);
                user.d = r.optString(3);
                // Only the string "1" at position 4 sets e; optString gives "" when the position
                // is missing.
                user.e = "1".equals(r.optString(4));
                users.add(user);
            }
            return users;
        }, "userid", userId, "keyword", keyword);
    }

    /** The users found by name, from the same hot user answer. */
    public static void getShareHotUser(String userId, String keyword, BaseApi.INetCallback<List<UserInfo>> callback) {
        Req.v1("GetShareWallHotUsers_V2", callback, data -> {
            List<UserInfo> users = new ArrayList<>();
            for (JSONArray r : hotUserRows().parse(data)) {
                UserInfo info = new UserInfo();
                // optInt gives 0 for a missing or non-numeric id instead of throwing, unlike the
                // Integer.parseInt calls used elsewhere in this class.
                info.setId(r.optInt(0));
                info.setUserName(r.optString(1));
                info.setAvatarUrl(r.optString(2));
                // Position 3 goes to setSunValue, and position 4 sets focus only when it is "1".
                info.setSunValue(r.optString(3));
                info.setFocus("1".equals(r.optString(4)));
                users.add(info);
            }
            return users;
        }, "userid", userId, "keyword", keyword);
    }

    public static void getShareQuanZi(String classId, BaseApi.INetCallback<List<QuanziBean>> callback) {
        // The parser from Req.list reads "L" with QuanziBean.class, and classId is sent as
        // classid.
        Req.v1("GetShareQuanZi", callback, Req.list("L", QuanziBean.class), "classid", classId);
    }

    /** The description text of a circle class, under "D". */
    public static void getCircleList_Class_Describe(String classId, BaseApi.INetCallback<String> callback) {
        Req.v1("GetCircleList_Class_Describe", callback, Req.text("D"), "classid", classId);
    }

    /** The posts of a circle: the whole answer ("huancun", "GetList"). */
    public static void getShareCircleList(String classId, int sortType, int pageSize, int pageIndex, double lat, double lng,
                                          String dUserId, String userId, BaseApi.INetCallback<ShareCircleListBean> callback) {
        // The int and double arguments go into the pairs as they are, not turned into strings
        // first, unlike the map-based requests above.
        Req.v1("GetShareCircleList", callback, Req.obj(ShareCircleListBean.class), "classid", classId, "sorttype", sortType,
                "pagesize", pageSize, "pageindex", pageIndex, "lat", lat, "lng", lng, "duserid", dUserId, "userid", userId);
    }

    public static void CircleCommentList(String userId, String shareId, BaseApi.INetCallback<List<CommenTieZIBean>> callback) {
        // The comments of one post are read from "L" through Req.list with CommenTieZIBean.class.
        Req.v1("CircleCommentList", callback, Req.list("L", CommenTieZIBean.class), "userid", userId, "shareid", shareId);
    }

    public static void SharePostAddComment(String userId, String shareId, String parentId, String content,
                                           BaseApi.INetCallback<BaseApi.Response> callback) {
        // Req.v1Response takes no parser. The time stamp is taken here, when SharePostAddComment
        // is called, and sent as dt.
        Req.v1Response("SharePostAddComment", callback, "userid", userId, "dt", Tools.getCurrentTime(), "shareid", shareId,
                "parentid", parentId, "content", content);
    }

    /** Saves the user's calendar types (ids joined with ','). */
    public static void addCalendarType(String userId, String typeIds, BaseApi.INetCallback<BaseApi.Response> callback) {
        Req.v1Response("AddCalendarType", callback, "userid", userId, "typeids", typeIds);
    }
}
