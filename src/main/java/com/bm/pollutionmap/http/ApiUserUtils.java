/*
 * Builds and sends the user-centre server requests: record and focus counts, online monitoring
 * readings, comments, likes, blacklist, feedback, messages, company certification, advertisements
 * and organization membership. Most public methods create an anonymous BaseApi or BaseV2Api bound
 * to a command string. Each such method overrides getRequestParams to add its own keys to the map
 * the superclass returns, and overrides parseData to turn the response text into a bean, a list of
 * beans or the raw string. Every one of these methods calls setCallback before execute. The later
 * methods hand their work to Req helpers with alternating key, value arguments, and a block of
 * alias methods forwards the names the screens use to the descriptive ones.
 */
package com.bm.pollutionmap.http;

import com.bm.pollutionmap.bean.CompanyBean;
import com.bm.pollutionmap.bean.CompanyFocusTongJiBean;
import com.bm.pollutionmap.bean.FeedBackListBean;
import com.bm.pollutionmap.bean.MessageBean;
import com.bm.pollutionmap.bean.UserCenterReplyBean;
import com.bm.pollutionmap.bean.UserCenterZanBean;
import com.bm.pollutionmap.bean.UserOnlineDataBean;
import com.bm.pollutionmap.bean.UserRecordBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.galbenia.activity.bean.NgoBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户中心
 */
public abstract class ApiUserUtils {

    /**
     * Holds three counters copied from the keys fk, rc and zx of the counts response. Each is a
     * plain int with a getter and setter and stays 0 until it is set.
     */
    public static class RecordBean {

        public int fk;
        public int rc;
        public int zx;

        public int getFk() {
            return fk;
        }

        public int getRc() {
            return rc;
        }

        public int getZx() {
            return zx;
        }

        public void setFk(int fk) {
            this.fk = fk;
        }

        public void setRc(int rc) {
            this.rc = rc;
        }

        public void setZx(int zx) {
            this.zx = zx;
        }
    }


    /**
     * 记录数，反馈数，资讯数
     */
    public static void fetchUserRecordCounts(String userId, BaseApi.INetCallback callback) {

        BaseApi<RecordBean> api = new BaseApi<RecordBean>("UjJWMFNSMlYwU1c1a2RYTjBjbmxmU1c1a2RYTjBjbmxmUjB4ZlNXNWtkWE4wY21sbGMxOVdNMTlV\n" +
                "                                                                        YjI1blNtawo"
        ) {
            @Override
            public RecordBean parseData(String responseStr) {
                // The bean is made before parsing, but it is only returned once all three keys
                // have been read, so a failed read gives null rather than a half-filled
                // RecordBean.
                RecordBean rb = null;
                try {
                    rb = new RecordBean();
                    JSONObject object = new JSONObject(responseStr);
                    // getInt throws JSONException when a key is missing or not numeric, which
                    // jumps to the catch. For example, {"rc":3,"zx":0,"fk":1} gives rc=3, zx=0 and
                    // fk=1.
                    int rc = object.getInt("rc");
                    int zx = object.getInt("zx");
                    int fk = object.getInt("fk");
                    rb.setRc(rc);
                    rb.setZx(zx);
                    rb.setFk(fk);
                    return rb;
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            public LinkedHashMap getRequestParams() {
                // Extends whatever parameters BaseApi supplies with the user id under lowercase
                // "userid". The map is a LinkedHashMap, so keys keep the order in which they are
                // put.
                LinkedHashMap map = super.getRequestParams();
                map.put("userid", userId);
                return map;
            }
        };

        api.setCallback(callback);
        api.execute();
    }

    /**
     * 关注统计数据
     */
    public static void fetchCompanyFocusStats(String userId, BaseApi.INetCallback callback) {

        BaseApi<CompanyFocusTongJiBean> api = new BaseApi<CompanyFocusTongJiBean>("UjJWMFNSMlYwU1c1a2RYTjBjbmxmU1c1a2RYTjBjbmxmUjFwZlNXNWtkWE4wY21sbGMxOVdNMTlV\n" +
                "YjI1blNtawo"
        ) {
            // Expects a top-level object whose Total, RecordCount, Cb and PRTR values are strings,
            // plus L. Here L is a single flat list of fields, not a list of rows.
            @Override
            public CompanyFocusTongJiBean parseData(String responseStr) {
                // parseJsonToMap is inherited, and its values are cast straight to String and
                // List. A value of another type raises ClassCastException; it is not converted.
                Map map = parseJsonToMap(responseStr);
                List lb = (List) map.get("L");
                CompanyFocusTongJiBean cfb = new CompanyFocusTongJiBean();

                cfb.setTotal((String) map.get("Total"));
                cfb.setRecordCount((String) map.get("RecordCount"));
                cfb.setCb((String) map.get("Cb"));
                cfb.setPRTR((String) map.get("PRTR"));

                CompanyFocusTongJiBean.L l = new CompanyFocusTongJiBean.L();

                // When L is absent or empty, an L instance with none of its fields set is still
                // passed to setL. When L is present, it must hold at least eight entries, because
                // positions 0 to 7 are read in setter order.
                if (lb != null && lb.size() > 0) {
                    l.setId((String) lb.get(0));
                    l.setBrand((String) lb.get(1));
                    l.setIndustry((String) lb.get(2));
                    l.setScore((String) lb.get(3));
                    l.setRank((String) lb.get(4));
                    l.setImg((String) lb.get(5));
                    l.setCatiScore((String) lb.get(6));
                    l.setCatiRank((String) lb.get(7));
                }

                cfb.setL(l);

                return cfb;
            }

            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                // This command takes the user id under "Userid" with a capital U, unlike the
                // "userid" key of the counts call.
                map.put("Userid", userId);
                return map;
            }
        };

        api.setCallback(callback);
        api.execute();
    }

    /**
     * 查询在线监测排口列表
     */
    public static void fetchUserOnlineData(String userId, String id, BaseApi.INetCallback callback) {

        BaseApi<List<UserOnlineDataBean>> api = new BaseApi<List<UserOnlineDataBean>>("UjJWMFNSMlYwU1c1a2RYTjBjbmxmVDI1c2FXNWxYMVkK"
        ) {
            @Override
            public List<UserOnlineDataBean> parseData(String responseStr) {
                // Reads the status S first. Only when S equals the string "1" is L walked; any
                // other string status yields null, not an empty list.
                Map map = parseJsonToMap(responseStr);
                Object s = map.get("S");
                if (s.equals("1")) {
                    List lb = (List) map.get("L");
                    List<UserOnlineDataBean> ndbs = new ArrayList<>();
                    for (Object object : lb) {
                        // Each element of L is one row list of at least twelve strings. Positions
                        // 0 to 11 are read in the order of the setters below, so a change in the
                        // server's column order must be mirrored here.
                        List l = (List) object;
                        UserOnlineDataBean udb = new UserOnlineDataBean();
                        udb.setMonitoringointsId((String) l.get(0));
                        udb.setMonitoringointsName((String) l.get(1));
                        udb.setValue((String) l.get(2));
                        udb.setStandard((String) l.get(3));
                        udb.setIstandard((String) l.get(4));
                        udb.setMultiple((String) l.get(5));
                        udb.setIndexName((String) l.get(6));
                        udb.setTime((String) l.get(7));
                        udb.setCompanyName((String) l.get(8));
                        udb.setCompanyId((String) l.get(9));
                        udb.setUnit((String) l.get(10));
                        udb.setKeyId((String) l.get(11));
                        ndbs.add(udb);
                    }
                    return ndbs;
                }
                return null;
            }

            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("userid", userId);
                // Sends userid and id together; neither is checked for null before it is put in
                // the map.
                map.put("id", id);
                return map;
            }
        };

        api.setCallback(callback);
        api.execute();
    }

    /**
     * 查询用户的志愿者编码
     */
    public static void fetchVolunteerCode(String userId, BaseV2Api.INetCallback callback) {

        // Uses BaseV2Api with a plain-text command name. parseData returns the response text
        // unchanged, which leaves its interpretation to the callback.
        BaseV2Api api = new BaseV2Api("GY_ZhiYuanZheCode") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap params = super.getRequestParams();

                params.put("userid", userId);

                return params;
            }

            @Override
            public String parseData(String responseStr) {
                return responseStr;
            }
        };

        api.setCallback(callback);
        api.execute();
    }

    /**
     * 修改用户数据
     */
    public static void modifyUser(String userId, String val, BaseV2Api.INetCallback callback) {

        // Sends UserId and val to ModifyUser_ZhiYuanZheCode and hands back the raw response text.
        // val is put in as given, with no format check here.
        BaseV2Api api = new BaseV2Api("ModifyUser_ZhiYuanZheCode") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap params = super.getRequestParams();

                params.put("UserId", userId);
                params.put("val", val);

                return params;
            }

            @Override
            public String parseData(String responseStr) {

                return responseStr;
            }
        };

        api.setCallback(callback);
        api.execute();
    }

    /**
     * ngo 详情
     */
    public static void fetchNgoDetail(String id, BaseV2Api.INetCallback callback) {

        // Requests an NGO's detail by id and leaves the response text unparsed for the caller.
        BaseV2Api<String> api = new BaseV2Api<String>("NGO_Detail") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap params = super.getRequestParams();

                params.put("id", id);

                return params;
            }

            @Override
            public String parseData(String responseStr) {
                return responseStr;
            }
        };

        api.setCallback(callback);
        api.execute();

    }

    /**
     * 我的评论
     */
    public static void fetchUserReplies(String userId, int currentPage, int pageSize, BaseApi.INetCallback callback) {
        BaseApi<List<UserCenterReplyBean>> api = new BaseApi<List<UserCenterReplyBean>>("VlhObGNWWE5sY2tObGJuUmxjbDlTWlhCc2VVTnZiVzFsYm5STWFYTjBYMVkK") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();

                map.put("UserId", userId);
                // Paging values go through String.valueOf, so page 2 with size 20 goes out as
                // pageindex "2" and pagesize "20". No bounds are checked, so zero or negative
                // values are sent as they are.
                map.put("pageindex", String.valueOf(currentPage));
                map.put("pagesize", String.valueOf(pageSize));

                return map;
            }

            @Override
            public List parseData(String responseStr) {
                // Unlike the online-data call, this does not look at S and walks L directly. The
                // response must contain L, because the loop runs over it without a null check.
                Map map = parseJsonToMap(responseStr);

                List lb = (List) map.get("L");

                List<UserCenterReplyBean> urbs = new ArrayList<>();
                for (Object object : lb) {
                    List l = (List) object;
                    // Each row needs twelve entries, read by position in the order of the setters
                    // below. commentId comes from position 0 and tieziUserId from position 11.
                    UserCenterReplyBean udb = new UserCenterReplyBean();
                    udb.setCommentId((String) l.get(0));
                    udb.setTieziId((String) l.get(1));
                    udb.setColumn((String) l.get(2));
                    udb.setType((String) l.get(3));
                    udb.setContent((String) l.get(4));
                    udb.setReplyId((String) l.get(5));
                    udb.setReplyPersonId((String) l.get(6));
                    udb.setReplyPersonName((String) l.get(7));
                    udb.setReplyPersonTouxing((String) l.get(8));
                    udb.setReplyContent((String) l.get(9));
                    udb.setReplyTime((String) l.get(10));
                    udb.setTieziUserId((String) l.get(11));
                    urbs.add(udb);
                }
                return urbs;
            }

        };

        api.setCallback(callback);
        api.execute();
    }

    /**
     * 我的点赞
     */
    public static void fetchUserZans(String userId, int currentPage, int pageSize, BaseApi.INetCallback callback) {
        // Has the same paging shape as the replies call. Each row of L needs nine entries, read by
        // position from id at 0 through zan_time at 8.
        BaseApi<List<UserCenterZanBean>> api = new BaseApi<List<UserCenterZanBean>>("VlhObGNWWE5sY2tObGJuUmxjbDlTWlhCc2VWQnlZV2x6WlV4cGMzUmZWZwo") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();

                map.put("UserId", userId);
                map.put("pageindex", String.valueOf(currentPage));
                map.put("pagesize", String.valueOf(pageSize));

                return map;
            }

            @Override
            public List parseData(String responseStr) {
                Map map = parseJsonToMap(responseStr);

                List lb = (List) map.get("L");

                List<UserCenterZanBean> zbs = new ArrayList<>();
                for (Object object : lb) {
                    List l = (List) object;
                    UserCenterZanBean zb = new UserCenterZanBean();
                    zb.setId((String) l.get(0));
                    zb.setName((String) l.get(1));
                    zb.setType((String) l.get(2));
                    zb.setCoverImage((String) l.get(3));
                    zb.setZanId((String) l.get(4));
                    zb.setZan_people_id((String) l.get(5));
                    zb.setZan_people_name((String) l.get(6));
                    zb.setZan_peole_touxiang((String) l.get(7));
                    zb.setZan_time((String) l.get(8));
                    zbs.add(zb);
                }
                return zbs;
            }

        };

        api.setCallback(callback);
        api.execute();
    }

    /**
     * 查询黑名单列表
     * hmdUserId 用户id
     * queryStr 查询内容（昵称查询）
     */
    public static void fetchBlacklistUsers(String hmdUserId, String queryStr, BaseApi.INetCallback callback) {
        // Sends the owner's id as userid and the search text as keyword. Each row needs three
        // entries, read as userId, name and avatar; any extra entries are ignored.
        BaseApi<List<HmdUser>> api = new BaseApi<List<HmdUser>>("VlhObGNWWE5sY2w5SWJXUlZjMlZ5VEdsemRBCg") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();

                map.put("userid", hmdUserId);
                map.put("keyword", queryStr);

                return map;
            }

            @Override
            public List parseData(String responseStr) {
                Map map = parseJsonToMap(responseStr);

                List lb = (List) map.get("L");

                List<HmdUser> hmdUsers = new ArrayList<>();
                for (Object object : lb) {
                    List l = (List) object;
                    HmdUser user = new HmdUser();
                    user.setUserId((String) l.get(0));
                    user.setName((String) l.get(1));
                    user.setAvatar((String) l.get(2));
                    hmdUsers.add(user);
                }
                return hmdUsers;
            }

        };

        api.setCallback(callback);
        api.execute();
    }

    /**
     * One blacklist row. getImg and getAvatar return the same avatar field, so a screen can use
     * either name.
     */
    public static class HmdUser {

        public String userId;
        public String name;
        public String avatar;

        public String getUserId() {
            return userId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return avatar;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * 设置黑名单
     * UserId 自己的id
     * hmduserid 设置黑名单的用户id
     */
    public static void setBlacklistStatus(String userId, String hmdUserId, String isIn, BaseApi.INetCallback callback) {
        // This method does not interpret isIn. It is sent as a string under isin, and the raw
        // response text comes back to the callback.
        BaseApi<String> api = new BaseApi<String>("VlhObGNWWE5sY2w5VFpYUkliV1JWYzJWeQo") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();

                map.put("UserId", userId);
                map.put("hmduserid", hmdUserId);
                map.put("isin", isIn);

                return map;
            }

            @Override
            public String parseData(String responseStr) {

                return responseStr;
            }

        };

        api.setCallback(callback);
        api.execute();
    }

    /**
     * 反馈列表
     */
    public static void fetchFeedbackList(String userId, String industryId, BaseApi.INetCallback callback) {
        // L must be present, and each row needs at least seven entries. Position 5 is not read,
        // and newType comes from position 6.
        BaseApi<List<FeedBackListBean>> api = new BaseApi<List<FeedBackListBean>>("U1c1a2RTVzVrZFhOMGNubFZjMlZ5VlhObGNrWmxaV1JDWVdOclgweHBjM1JmVmpJCg") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("UserId", userId);
                map.put("IndustryId", industryId);
                return map;
            }

            @Override
            public List parseData(String responseStr) {
                Map map = parseJsonToMap(responseStr);

                List lb = (List) map.get("L");

                List<FeedBackListBean> fbs = new ArrayList<>();
                for (Object object : lb) {
                    List l = (List) object;
                    FeedBackListBean fb = new FeedBackListBean();
                    fb.setId((String) l.get(0));
                    fb.setType((String) l.get(1));
                    fb.setTime((String) l.get(2));
                    fb.setState((String) l.get(3));
                    fb.setCompanyId((String) l.get(4));
                    fb.setNewType((String) l.get(6));
                    fbs.add(fb);
                }
                return fbs;
            }

        };

        api.setCallback(callback);
        api.execute();
    }

    /**
     * 提交反馈
     */
    public static void submitFeedback(String userId, String photoUrl, String content, int feedbackId, BaseApi.INetCallback callback) {
        BaseApi<String> api = new BaseApi<String>("U1c1a2RTVzVrZFhOMGNubFZjMlZ5VlhObGNrWmxaV1JDWVdOclgwRmtaQQo") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();

                map.put("UserId", userId);
                map.put("Content", content);
                // The platform is the fixed value "Android", and System, Version, AppVersion and
                // Location are sent as empty strings.
                map.put("IOSOrAndroid", "Android");
                map.put("System", "");
                map.put("Version", "");
                map.put("AppVersion", "");
                map.put("Location", "");
                map.put("pics", photoUrl);
                // 反馈分类
                map.put("type", String.valueOf(feedbackId));

                return map;
            }

            @Override
            public String parseData(String responseStr) {
                try {
                    JSONObject object = new JSONObject(responseStr);
                    // The S value is discarded. Reading it makes a response without S throw, which
                    // sends control to the catch, so the method returns null instead of the
                    // message M.
                    object.getString("S");

                    String m = object.getString("M");

                    return m;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        };

        api.setCallback(callback);
        api.execute();
    }


    /**
     * 获取反馈详情
     */
    public static void fetchFeedbackDetail(String id, String userId, String flag, BaseApi.INetCallback callback) {
        BaseApi<FeedbackListDetailBean> api = new BaseApi<FeedbackListDetailBean>("U1c1a2RTVzVrZFhOMGNubFZjMlZ5VlhObGNrWmxaV1JDWVdOclgwUmxkR0ZwYkY5V01nCg") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();

                map.put("Id", id);
                map.put("UserId", userId);
                // The flag argument goes out under TypeId, next to the Id and UserId keys.
                map.put("TypeId", flag);

                return map;
            }

            @Override
            public FeedbackListDetailBean parseData(String responseStr) {

                try {
                    JSONObject object = new JSONObject(responseStr);
                    // getString throws when N or St is absent, so a response missing either key
                    // gives null rather than a bean with one field set.
                    String N = object.getString("N");
                    String St = object.getString("St");

                    FeedbackListDetailBean fd = new FeedbackListDetailBean();
                    fd.setName(N);
                    fd.setState(St);

                    return fd;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        };

        api.setCallback(callback);
        api.execute();
    }

    /**
     * 查询用户的反馈状态
     */
    public static void fetchUserFeedbackStatus(String userId, BaseApi.INetCallback callback) {
        // Returns the response text as is; feedBack_NeedReadCount forwards to this method.
        BaseApi<String> api = new BaseApi<String>("U1c1a2RTVzVrZFhOMGNubFZjMlZ5VlhObGNrWmxaV1JDWVdOclgwNWxaV1JTWldGa1EyOTFiblEK") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();

                map.put("UserId", userId);

                return map;
            }

            @Override
            public String parseData(String responseStr) {
                return responseStr;
            }
        };

        api.setCallback(callback);
        api.execute();
    }

    /**
     * 标记反馈为已读
     */
    public static void markFeedbackRead(String userId, BaseApi.INetCallback callback) {
        BaseApi<String> api = new BaseApi<String>("U1c1a2RTVzVrZFhOMGNubFZjMlZ5VlhObGNrWmxaV1JDWVdOclgxSmxZV1EK") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();

                map.put("UserId", userId);
                // ids is fixed at "0", so the caller cannot pass specific feedback ids through
                // this method.
                map.put("ids", "0");

                return map;
            }

            @Override
            public String parseData(String responseStr) {
                try {
                    // Both the normal path and the catch return responseStr, so the S lookup does
                    // not change the result. Text without S, or text that is not JSON, only logs a
                    // stack trace.
                    JSONObject object = new JSONObject(responseStr);
                    object.getString("S");
                    return responseStr;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return responseStr;
            }
        };

        api.setCallback(callback);
        api.execute();
    }

    /**
     * 获取用户消息数
     */
    public static void fetchMessageCount(String uid, BaseApi.INetCallback callback) {
        BaseApi<MessageCount> api = new BaseApi<MessageCount>("VlhObGNWWE5sY2w5RFpXNTBaWEpmVFdWemMyRm5aVU52ZFc1MAo") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();

                map.put("Uid", uid);

                return map;
            }

            @Override
            public MessageCount parseData(String responseStr) {

                // The bean exists before parsing, so unparsable text still returns a MessageCount
                // with zeros, not null. optInt gives 0 for a missing or non-numeric key: {"JC":2}
                // yields jcCount 2, fcCount 0 and gcCount 0.
                MessageCount mc = new MessageCount();

                try {
                    JSONObject object = new JSONObject(responseStr);
                    mc.jcCount = object.optInt("JC");
                    mc.fcCount = object.optInt("FC");
                    mc.gcCount = object.optInt("GC");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return mc;
            }
        };

        api.setCallback(callback);
        api.execute();
    }

    /**
     * Counts filled from JC, FC and GC by fetchMessageCount. Each stays 0 unless the response
     * supplies it.
     */
    public static class MessageCount {
        public int jcCount;
        public int fcCount;
        public int gcCount;
    }

    /**
     * 获取用户消息
     */
    public static void fetchUserNotifications(String uid, BaseApi.INetCallback callback) {
        // Returns the notification response text unparsed; user_Center_V2_GZ forwards here.
        BaseApi<String> api = new BaseApi<String>("VlhObGNWWE5sY2w5RFpXNTBaWEpmVmpKZlIxbwo") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();

                map.put("Uid", uid);

                return map;
            }

            @Override
            public String parseData(String responseStr) {

                return responseStr;
            }
        };

        api.setCallback(callback);
        api.execute();
    }

    public static void submitCompanyCertification(String userId,
                                                  String code,
                                                  String name,
                                                  String images,
                                                  String provinceId,
                                                  String cityId,
                                                  String brandId,
                                                  BaseApi.INetCallback callback) {
        BaseApi<BaseApi.Response> api = new BaseApi<BaseApi.Response>("VlhObGNWWE5sY2w5U1pXZHBjM1JsY2w5SmJtUjFjM1J5ZVY5VGRXSnRhWFJEYjJSbFFXNWtXbWhw\n" +
                "    V21oaGJ3Cg") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();

                // The keys do not follow the parameter names: images goes under url, name under
                // industryname, provinceId under cityid and cityId under areaid.
                map.put("userid", userId);
                map.put("code", code);
                map.put("url", images);
                map.put("industryname", name);
                map.put("cityid", provinceId);
                map.put("areaid", cityId);
                map.put("brandids", brandId);

                return map;
            }

            // responseStr is not read. The result is the response field inherited from BaseApi,
            // whatever value that field holds when parseData runs.
            @Override
            public Response parseData(String responseStr) {

                return response;
            }
        };

        api.setCallback(callback);
        api.execute();
    }

    public static void updateUserIndustry(String userId,
                                          String industryId,
                                          BaseApi.INetCallback callback) {
        // Sends userid and industryId. As in the certification call, parseData ignores responseStr
        // and returns the inherited response field.
        BaseApi<BaseApi.Response> api = new BaseApi<BaseApi.Response>("VlhObGNWWE5sY2w5U1pXZHBjM1JsY2w5SmJtUjFjM1J5ZVY5S2IybHVWWE5sY2tGdVpFbHVaSFZ6\n" +
                "    ZEhKNQo") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();

                map.put("userid", userId);
                map.put("industryId", industryId);

                return map;
            }

            @Override
            public Response parseData(String responseStr) {

                return response;
            }
        };

        api.setCallback(callback);
        api.execute();
    }

    /**
     * 提交企业认证
     */
    public static void registerCompany(String userId,
                                       String company,
                                       String brandStr,
                                       String areaStr,
                                       String email,
                                       String code,
                                       String brandIds,
                                       String areaIds,
                                       String yjfxIds,
                                       String qyid,
                                       String f_YYZZ,
                                       String f_SFZ,
                                       BaseApi.INetCallback callback) {

        // Takes its command from StaticField.CMD_REGISTER_COMPANY rather than from a literal, and
        // returns the raw response text.
        BaseApi<String> api = new BaseApi<String>(StaticField.CMD_REGISTER_COMPANY) {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("userid", userId);
                map.put("Company", company);

                // The pairing is by key, not by parameter name: brandStr goes under cityid and
                // areaStr under areaid. Further down, areaIds goes under industrytype and yjfxIds
                // under Industryid.
                map.put("cityid", brandStr);
                map.put("areaid", areaStr);

                map.put("Email", email);
                map.put("EmailCode", code);

                map.put("brandids", brandIds);

                map.put("industrytype", areaIds);
                map.put("Industryid", yjfxIds);

                // qyid is sent as Code, f_YYZZ as YYZZ and f_SFZ as IdCard.
                map.put("Code", qyid);
                map.put("YYZZ", f_YYZZ);
                map.put("IdCard", f_SFZ);

                return map;
            }

            @Override
            public String parseData(String responseStr) {
                return responseStr;
            }
        };

        api.setCallback(callback);
        api.execute();
    }


    /**
     * 修改用户介绍信息
     */
    public static void updateUserDescription(String userId,
                                             String des,
                                             BaseApi.INetCallback callback) {

        // Sends the new text under des next to UserId and returns the raw response;
        // modifyUser_Describe forwards here.
        BaseApi<String> api = new BaseApi<String>("VFc5a2FUVzlrYVdaNVZYTmxjbDlFWlhOamNtbGlaUQo") {
            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();
                map.put("UserId", userId);
                map.put("des", des);

                return map;
            }

            @Override
            public String parseData(String responseStr) {
                return responseStr;
            }
        };

        api.setCallback(callback);
        api.execute();
    }

    /**
     * Holds N and St from the feedback detail response. getState and getSt both return St, and
     * getName returns N.
     */
    public static class FeedbackListDetailBean {

        public String N;
        public String St;

        public String getState() {
            return St;
        }

        public String getSt() {
            return St;
        }

        public String getName() {
            return N;
        }

        public void setState(String St) {
            this.St = St;
        }

        public void setName(String N) {
            this.N = N;
        }
    }


    /**
     * Carries a news id, title, url and time. getId and getName return newsId and title, so the
     * bean fits screens that call those accessor names; url and time have setters only.
     */
    public static class NewsListBean {

        public String newsId;
        public String title;
        public String url;
        public String time;

        public String getNewsId() {
            return newsId;
        }

        public String getTitle() {
            return title;
        }

        public String getId() {
            return newsId;
        }

        public String getName() {
            return title;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    public static void getAdvertisements(String ids, BaseApi.INetCallback callback) {
        BaseApi<List<Advertisement>> api = new BaseApi<List<Advertisement>>("UVdSMlpRV1IyWlhKMGFYTmxUV1Z1ZEY5RGIyMXRiMjQK") {

            @Override
            public List<Advertisement> parseData(String responseStr) {

                // L must be present, and each row needs at least nine entries. Positions 2 and 3
                // are not read.
                Map map = parseJsonToMap(responseStr);
                List lb = (List) map.get("L");

                List<Advertisement> advertisements = new ArrayList<>();

                for (Object object : lb) {
                    List l = (List) object;
                    Advertisement advertisement = new Advertisement();
                    advertisement.setId((String) l.get(0));
                    advertisement.setTitle((String) l.get(1));
                    advertisement.setCategory((String) l.get(4));
                    advertisement.setSummary((String) l.get(5));
                    advertisement.setLink((String) l.get(6));
                    advertisement.setImageUrl((String) l.get(7));
                    // Position 8 is compared with "1": "1" sets isShow to true, and "0" or any
                    // other string sets it to false.
                    advertisement.setShow(((String) l.get(8)).equals("1"));
                    advertisements.add(advertisement);
                }

                return advertisements;
            }

            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap map = super.getRequestParams();

                // The ids argument goes out unchanged under ids.
                map.put("ids", ids);

                return map;
            }
        };

        api.setCallback(callback);
        api.execute();
    }

    /**
     * An advertisement row built by getAdvertisements. getName and getContent are aliases for
     * title and link, and getClazz returns category.
     */
    public static class Advertisement {

        public String id;
        public String title;
        public String category;
        public String summary;
        public String link;
        public String imageUrl;
        public boolean isShow;
        /** The extras of that screen: "key=value" pairs joined with ','. */
        public String params;

        public String getCategory() {
            return category;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public boolean isShow() {
            return isShow;
        }

        public String getName() {
            return title;
        }

        public String getContent() {
            return link;
        }

        /** The content is a web address to open. */
        public boolean isUrl() {
            return isShow;
        }

        /** The screen to open when the content is not a web address. */
        public String getClazz() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setSummary(String summary) {
            this.summary = summary;
            // setSummary is the only setter here that fills params, so after parsing params holds
            // the same text as summary.
            this.params = summary;
        }

        public void setShow(boolean show) {
            isShow = show;
        }
    }


    /**
     * NGO列表
     */
    public static void fetchNgoList(String ngoId, BaseV2Api.INetCallback callback) {

        // Takes its command from StaticField.CMD_NGO_LIST. optInt gives 0 when S is missing, so L
        // is converted only when S is 1; otherwise the method returns null.
        BaseV2Api<ArrayList<NgoBean>> api = new BaseV2Api<ArrayList<NgoBean>>(StaticField.CMD_NGO_LIST) {
            @Override
            public ArrayList parseData(String responseStr) {
                try {
                    JSONObject object = new JSONObject(responseStr);
                    int S = object.optInt("S");
                    if (S == 1) {
                        JSONArray array = object.optJSONArray("L");

                        // Gson builds the rows from the JSON text of L, using the List<NgoBean>
                        // type token to map fields by name onto NgoBean. For a List type Gson
                        // creates an ArrayList, which matches the declared variable.
                        ArrayList<NgoBean> list = new Gson().fromJson(array.toString(), new TypeToken<List<NgoBean>>() {
                        }.getType());

                        return list;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap params = super.getRequestParams();
                // ngoId goes out as ngoid. getCorporationList sends the same command through Req,
                // using the same key.
                params.put("ngoid", ngoId);
                return params;
            }
        };

        api.setCallback(callback);
        api.execute();
    }

    /**
     * 修改NGO用户
     */
    public static void modifyNgoUser(String userId, String ngoId, String role, String teamId, BaseV2Api.INetCallback callback) {
        // Sends UserId, ngoid, the role under type, and teamid, and returns the raw response.
        // Unlike modifyUserNGO_V1, it sends a team id and spells the user key UserId.
        BaseV2Api<String> api = new BaseV2Api<String>("ModifyUser_NGO_V2") {
            @Override
            public String parseData(String responseStr) {
                return responseStr;
            }

            @Override
            public LinkedHashMap getRequestParams() {
                LinkedHashMap params = super.getRequestParams();
                params.put("UserId", userId);
                params.put("ngoid", ngoId);
                params.put("type", role);
                params.put("teamid", teamId);
                return params;
            }
        };

        api.setCallback(callback);
        api.execute();
    }

    // ---- names the screens use for the calls above ----

    public static void Advertisement_Common(String ids, BaseApi.INetCallback callback) {
        getAdvertisements(ids, callback);
    }

    public static void GY_ZhiYuanZheCode(String userId, BaseV2Api.INetCallback callback) {
        fetchVolunteerCode(userId, callback);
    }

    /**
     * GY_ZhiYuanZheCode and fetchUserCode both forward to fetchVolunteerCode, so both screen names
     * reach the same command.
     */
    public static void fetchUserCode(String userId, BaseV2Api.INetCallback callback) {
        fetchVolunteerCode(userId, callback);
    }

    /**
     * Forwards to fetchUserRecordCounts, while the GZ variant below forwards to
     * fetchCompanyFocusStats.
     */
    public static void GetIndustry_Industry_GL_Industries_V3_TongJi(String userId, BaseApi.INetCallback callback) {
        fetchUserRecordCounts(userId, callback);
    }

    public static void GetIndustry_Industry_GZ_Industries_V3_TongJi(String userId, BaseApi.INetCallback callback) {
        fetchCompanyFocusStats(userId, callback);
    }

    public static void getUserCenterReply(String userId, int currentPage, int pageSize, BaseApi.INetCallback callback) {
        fetchUserReplies(userId, currentPage, pageSize, callback);
    }

    public static void getUserCenterZan(String userId, int currentPage, int pageSize, BaseApi.INetCallback callback) {
        fetchUserZans(userId, currentPage, pageSize, callback);
    }

    public static void User_SetHmdUser(String userId, String hmdUserId, String isIn, BaseApi.INetCallback callback) {
        setBlacklistStatus(userId, hmdUserId, isIn, callback);
    }

    public static void feedBack_NeedReadCount(String userId, BaseApi.INetCallback callback) {
        fetchUserFeedbackStatus(userId, callback);
    }

    public static void user_Center_V2_GZ(String uid, BaseApi.INetCallback callback) {
        fetchUserNotifications(uid, callback);
    }

    public static void modifyUser_Describe(String userId, String des, BaseApi.INetCallback callback) {
        updateUserDescription(userId, des, callback);
    }

    /**
     * Arguments pass through in the same order, so the keys set by submitCompanyCertification
     * apply: provinceId goes under cityid and cityId under areaid.
     */
    public static void registerCompanySubmitCode(String userId, String code, String name, String images, String provinceId,
                                                 String cityId, String brandId, BaseApi.INetCallback callback) {
        submitCompanyCertification(userId, code, name, images, provinceId, cityId, brandId, callback);
    }

    public static void modifyUserNGO_V2(String userId, String ngoId, String role, String teamId, BaseV2Api.INetCallback callback) {
        modifyNgoUser(userId, ngoId, role, teamId, callback);
    }

    // ---- organizations ----

    /** An organization (NGO) or one of its teams. */
    public static class NGO {
        public String id;
        public String name;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /** The organizations, as NGO or NgoBean rows, whichever the screen's callback takes. */
    public static void getNGOList(BaseApi.INetCallback callback) {
        // Uses the same command and reader as getCorporationList, with ngoid fixed at "0". The
        // arguments after the reader are key, value pairs.
        Req.v1(StaticField.CMD_NGO_LIST, callback, Req.declared("L", callback), "ngoid", "0");
    }

    /** The teams of an organization, read like getNGOList. */
    public static void getCorporationList(String ngoId, BaseApi.INetCallback callback) {
        Req.v1(StaticField.CMD_NGO_LIST, callback, Req.declared("L", callback), "ngoid", ngoId);
    }

    public static void modifyUserNGO_V1(String userId, String ngoId, String role, BaseApi.INetCallback<BaseApi.Response> callback) {
        // The callback is typed for BaseApi.Response. The call passes the pairs userid, ngoid and
        // type, and sends no team id.
        Req.v1Response("ModifyUser_NGO_V1", callback, "userid", userId, "ngoid", ngoId, "type", role);
    }

    public static void ModifyUser_NGO_Team(String userId, String ngoId, String teamId, BaseV2Api.INetCallback<BaseV2Api.Response> callback) {
        // Goes through Req.v2 with Req.response() as the reader, sending userid, ngoid and teamid
        // as key, value pairs.
        Req.v2("ModifyUser_NGO_Team", callback, Req.response(), "userid", userId, "ngoid", ngoId, "teamid", teamId);
    }

    // ---- company users ----

    /** The followed companies: rows [id, companyId, companyName, cityName, keyId], all followed. */
    public static void GetIndustry_Industry_GZ_Industries_V3(String userId, int type, int pageIndex, int pageSize,
                                                             BaseApi.INetCallback<List<CompanyBean>> callback) {
        Req.v1("GetIndustry_Industry_GZ_Industries_V3", callback, data -> {
            List<CompanyBean> list = new ArrayList<>();
            // The lambda gets the response data, and Req.ok(data) yields the object whose L array
            // is read. A missing L leaves the list empty, because the loop condition tests rows
            // for null before reading its length.
            JSONArray rows = Req.ok(data).optJSONArray("L");
            for (int i = 0; rows != null && i < rows.length(); i++) {
                JSONArray r = rows.getJSONArray(i);
                CompanyBean bean = new CompanyBean();
                // optString returns an empty string for a missing position instead of throwing, so
                // a short row gives a bean with blank fields.
                bean.id = r.optString(0);
                bean.companyId = r.optString(1);
                bean.companyName = r.optString(2);
                bean.cityName = r.optString(3);
                bean.keyId = r.optString(4);
                bean.isFocused = true;
                list.add(bean);
            }
            // type, pagesize and pageindex are passed as ints beside the string pairs, and here
            // pagesize comes before pageindex.
            return list;
        }, "Userid", userId, "type", type, "pagesize", pageSize, "pageindex", pageIndex);
    }

    /** The company's filing records: rows [recordId, companyId, year, time, source, type, companyName, keyId]. */
    public static void GetIndustry_RecordYears_V(String userId, String companyId, BaseApi.INetCallback<List<UserRecordBean>> callback) {
        Req.v1("GetIndustry_RecordYears_V", callback, data -> {
            List<UserRecordBean> list = new ArrayList<>();
            // Reads L in the same way as the followed-company list. A missing L gives an empty
            // list, and a short row gives blank fields rather than an error.
            JSONArray rows = Req.ok(data).optJSONArray("L");
            for (int i = 0; rows != null && i < rows.length(); i++) {
                JSONArray r = rows.getJSONArray(i);
                UserRecordBean bean = new UserRecordBean();
                bean.setRecordId(r.optString(0));
                bean.setCompanyId(r.optString(1));
                bean.setYear(r.optString(2));
                bean.setTime(r.optString(3));
                bean.setSoure(r.optString(4));
                bean.setType(r.optString(5));
                bean.setCompanyName(r.optString(6));
                bean.setKeyId(r.optString(7));
                list.add(bean);
            }
            return list;
        }, "userid", userId, "id", companyId);
    }

    /** The messages of a company user of one kind (records, feedback, GCA). */
    public static void getCompanyUserMessage(String userId, int type, BaseApi.INetCallback<List<MessageBean>> callback) {
        // Rows of L are mapped onto MessageBean through Req.list, and type is passed as an int
        // under the key type.
        Req.v1("GetCompanyUserMessage", callback, Req.list("L", MessageBean.class), "userid", userId, "type", type);
    }
}
