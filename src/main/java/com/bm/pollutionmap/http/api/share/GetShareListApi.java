/*
 * Requests one page of shared posts for a user at a given location, filtered by type and sorted by
 * distance, popularity or time. Every request field is sent as text. parseFocusCity turns each row
 * of the reply's "L" array into a ShareBean, reading fields by position.
 */
package com.bm.pollutionmap.http.api.share;

import android.text.TextUtils;

import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.DateUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GetShareListApi extends BaseApi<List<ShareBean>> {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_CALENDAR = 100;
    public static final int TYPE_RECOMMEND = 200;

    /**
     * TYPE_FOCUS has the same value 0 as TYPE_ALL, so the two cannot be told apart once sent.
     */
    public static final int TYPE_FOCUS = 0;
    public static final int TYPE_MEIJING = 1;
    public static final int TYPE_WURAN = 2;

    public static final int SORT_TYPE_DISTANCE = 0;
    public static final int SORT_TYPE_HOT = 1;
    public static final int SORT_TYPE_TIME = 2;
    /**
     * The 0, 1 and 2 values match the SORT_TYPE_ constants above.
     */
    int sorttype;//0距离，1热门，2时间
    int type;//0关注，1美景，2污染
    String userid;
    String duserid;
    double lng;
    double lat;
    int pageindex;
    int pagesize;

    /**
     * 分享列表
     *
     * @param sortType  0距离，1热门，2时间
     */
    public GetShareListApi(int sortType, int pagesize, int pageindex, String userId, String duserid, double lat, double lng) {
        // Defaults type to TYPE_FOCUS, value 0.
        this(sortType, pagesize, pageindex, userId, duserid, lat, lng, TYPE_FOCUS);
    }

    /**
     * @param sortType  0距离，1热门，2时间
     * @param type      0关注，1美景，2污染
     */
    public GetShareListApi(int sortType, int pagesize, int pageindex, String userId, String duserid, double lat, double lng, int type) {
        super("VTJoaGNVMmhoY21WTWFYTjBYMVl6WHpFCg");
        this.sorttype = sortType;
        this.pagesize = pagesize;
        this.pageindex = pageindex;
        this.userid = userId;
        this.duserid = duserid;
        this.lat = lat;
        this.lng = lng;
        this.type = type;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> requestMap = super.getRequestParams();
        requestMap.put("sorttype", String.valueOf(sorttype));
        requestMap.put("pagesize", String.valueOf(pagesize));
        requestMap.put("pageindex", String.valueOf(pageindex));
        requestMap.put("userid", userid);
        requestMap.put("lat", String.valueOf(lat));
        requestMap.put("lng", String.valueOf(lng));
        requestMap.put("duserid", duserid);
        requestMap.put("type", String.valueOf(type));
        return requestMap;
    }

    @Override
    public List<ShareBean> parseData(String res) {
        Map<String, Object> map = jsonToMap(res);
        List<ShareBean> shareBeans = new ArrayList<>();
        // Null rows give a null bean and are dropped, so the result can be shorter than pagesize.
        List<List<String>> lists = (List<List<String>>) map.get("L");
        for (List<String> list : lists) {
            ShareBean bean = parseFocusCity(list);
            if (bean != null) {
                shareBeans.add(bean);
            }
        }
        return shareBeans;
    }

    public ShareBean parseFocusCity(List<String> list) {
        if (list == null) {
            return null;
        }
        ShareBean bean = new ShareBean();
        // Indexes 0 to 12 are required; numeric fields go through parseInt or parseDouble and
        // throw on non-numeric text, and index 12 marks a focused post only when it is exactly
        // "1".
        bean.id = Integer.parseInt(list.get(0));
        bean.uid = list.get(1);
        bean.userName = list.get(2);
        bean.userImage = list.get(3);
        bean.publishTime = list.get(4);
        bean.coverImageUrl = list.get(5);
        bean.viewCount = Integer.parseInt(list.get(6));
        bean.zanCount = Integer.parseInt(list.get(7));
        bean.imageCount = Integer.parseInt(list.get(8));
        bean.commentCount = Integer.parseInt(list.get(9));
        bean.address = list.get(10);
        bean.distance = Double.parseDouble(list.get(11));
        bean.isFocus = list.get(12).equals("1");
        // Each later index is read only when the row is long enough, so shorter rows still parse
        // and leave those fields at their defaults.
        if (list.size() > 13) {
            bean.isCountryRiver = list.get(13).equals("1");
        }
        if (list.size() > 14) {
            bean.riverUrl = list.get(14);
        }
        if (list.size() > 15) {
            bean.calendarId = list.get(15);
        }
        if (list.size() > 16) {
            bean.rId = list.get(16);
        }
        // Both stay 0 when the calendar times are absent or empty.
        long start = 0;
        long end = 0;
        if (list.size() > 17) {
            bean.calendarStartTime = list.get(17);
            if (!TextUtils.isEmpty(bean.calendarStartTime)) {
                start = DateUtils.timeToLong(bean.calendarStartTime);
            }
        }
        if (list.size() > 18) {
            bean.calendarEndTime = list.get(18);
            if (!TextUtils.isEmpty(bean.calendarEndTime)) {
                end = DateUtils.timeToLong(bean.calendarEndTime);
            }
        }
        // Counts whole days from start to end inclusive, dropping partial days: a 36-hour gap
        // gives 36/24 = 1, plus 1 = 2; with neither time present it gives 0 + 1 = 1.
        int timeSpan = (int) ((end - start) / (24 * 60 * 60 * 1000)) + 1;
        bean.timeSpan = timeSpan;
        if (list.size() > 19) {
            bean.desc = list.get(19);
        }
        return bean;
    }
}
