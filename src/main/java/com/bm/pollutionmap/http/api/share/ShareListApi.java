/*
 * Pages through shares: the constructor stores sorting, paging, user, token, position and type,
 * getRequestParams writes them as strings for "ShareList", and parseData reads the bean list.
 */
package com.bm.pollutionmap.http.api.share;

import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;
import java.util.List;

/** One page of shares of the old share screen. */
public class ShareListApi extends BaseApi<List<ShareBean>> {

    private int sort;
    private int pageSize;
    private int pageIndex;
    private String userId;
    private String token;
    private double latitude;
    private double longitude;
    private int type;

    /**
     * Arguments are stored as given; nothing checks the page size, index or coordinates.
     */
    public ShareListApi(int sort, int pageSize, int pageIndex, String userId, String token, double latitude, double longitude, int type) {
        super("ShareList");
        this.sort = sort;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.userId = userId;
        this.token = token;
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // Numbers go out through String.valueOf, e.g. sort 2 becomes "2" and pageSize 20 becomes
        // "20".
        map.put("sort", String.valueOf(sort));
        // The capitalised "PageSize" and "PageIndex" keys differ from the lower-case keys around
        // them; changing their case changes the request.
        map.put("PageSize", String.valueOf(pageSize));
        map.put("PageIndex", String.valueOf(pageIndex));
        map.put("userid", userId);
        map.put("token", token);
        map.put("lat", String.valueOf(latitude));
        map.put("lng", String.valueOf(longitude));
        map.put("type", String.valueOf(type));
        return map;
    }

    @Override
    public List<ShareBean> parseData(String data) {
        // gsonList gets the key "L" and ShareBean, the same bean type ShareDetailApi returns.
        return gsonList(data, "L", ShareBean.class);
    }
}
