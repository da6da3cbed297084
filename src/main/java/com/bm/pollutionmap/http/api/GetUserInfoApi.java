/*
 * Requests "GetUserInfo" for one user, and maps the reply onto UserCenterBean with Gson.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.UserCenterBean;
import java.util.LinkedHashMap;

/** The user centre data of a user. */
public class GetUserInfoApi extends BaseApi<UserCenterBean> {

    private String userId;

    public GetUserInfoApi(String userId) {
        super("GetUserInfo");
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // Lower-case "userid" here, unlike the "UserId" key of the score requests; GetUserInfoApi2
        // builds the same map for a different endpoint.
        map.put("userid", userId);
        return map;
    }

    @Override
    public UserCenterBean parseData(String data) {
        return gson.fromJson(data, UserCenterBean.class);
    }
}
