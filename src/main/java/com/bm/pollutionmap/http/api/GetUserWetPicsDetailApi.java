/*
 * Requests "GetUserWetPicsDetail" for a user, a year and a month. It builds on BaseV2Api instead
 * of BaseApi, yet reads the reply's "L" array onto UserInfoPhotoDetailBean items the same way
 * GetUserPicsDetailApi does.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.UserInfoPhotoDetailBean;
import java.util.LinkedHashMap;
import java.util.List;

/** A user's wetland photos of one month. */
public class GetUserWetPicsDetailApi extends BaseV2Api<List<UserInfoPhotoDetailBean>> {

    private String userId;
    private String year;
    private String month;

    public GetUserWetPicsDetailApi(String userId, String year, String month) {
        super("GetUserWetPicsDetail");
        this.userId = userId;
        this.year = year;
        this.month = month;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // Same keys as GetUserPicsDetailApi, added after BaseV2Api's base parameters.
        map.put("userid", userId);
        map.put("year", year);
        map.put("month", month);
        return map;
    }

    @Override
    public List<UserInfoPhotoDetailBean> parseData(String data) {
        return gsonList(data, "L", UserInfoPhotoDetailBean.class);
    }
}
