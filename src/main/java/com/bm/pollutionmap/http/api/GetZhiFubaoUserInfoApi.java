/*
 * Exchanges an authorization code, sent as zhifubaoCode, for a token and user info, and fills a
 * UserCenterBean with them. Parsing errors are caught, so a partly filled bean is returned instead
 * of an exception.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.UserCenterBean;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通过支付宝授权码获取用户信息
 */
public class GetZhiFubaoUserInfoApi extends BaseApi<UserCenterBean> {

    String auth_code;
    public GetZhiFubaoUserInfoApi(String auth_code) {
        super("UjJWMFdSMlYwV21ocFJuVmlZVzlWYzJWeVNXNW1idwo");
        this.auth_code = auth_code;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("zhifubaoCode", auth_code);
        return map;
    }

    @Override
    public UserCenterBean parseData(String serverData) {
        UserCenterBean bean = new UserCenterBean();
        try {
            JSONObject object = new JSONObject(serverData);
            bean.token = object.optString("Token");
            // getJSONObject and getString throw when UserInfo or user_id is absent. The catch then
            // leaves userId unset, although token may already be filled.
            JSONObject ui = object.getJSONObject("UserInfo");
            bean.userId = ui.getString("user_id");
            if (ui.has("avatar"))
                bean.Url = ui.getString("avatar");
            // Gender "m" becomes "1", "f" becomes "2" and any other value becomes "0". Without a
            // gender key, Sex is left untouched.
            if (ui.has("gender")) {
                String gender = ui.getString("gender");
                if ("m".equals(gender))
                    bean.Sex = "1";
                else if ("f".equals(gender))
                    bean.Sex = "2";
                else
                    bean.Sex = "0";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }
}
