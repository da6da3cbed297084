/*
 * Sends one login request for every kind of sign-in and maps the reply onto a UserInfo with gson.
 * All nine keys are added on every call, so a password login, a code login and a third-party login
 * differ only in which values the caller fills in. Unused keys carry whatever was passed, such as
 * null or "".
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.UserInfo;
import java.util.LinkedHashMap;

/** Logs in with a password or code, or with a third-party account (openid/unionid). */
public class LoginApi extends BaseV2Api<UserInfo> {

    private String userName;
    private String password;
    private String openId;
    private String unionId;
    private String platform;
    private String iconUrl;
    private String nickName;
    private String sex;
    private String code;

    /**
     * This takes nine String arguments in a row, and swapping two of them still compiles, so keep
     * call sites in exactly this order.
     */
    public LoginApi(String userName, String password, String openId, String unionId, String platform, String iconUrl, String nickName, String sex, String code) {
        super("Login");
        this.userName = userName;
        this.password = password;
        this.openId = openId;
        this.unionId = unionId;
        this.platform = platform;
        this.iconUrl = iconUrl;
        this.nickName = nickName;
        this.sex = sex;
        this.code = code;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("username", userName);
        map.put("password", password);
        map.put("openid", openId);
        map.put("unionid", unionId);
        // The platform name is sent under the key "pingtai".
        map.put("pingtai", platform);
        map.put("headimage", iconUrl);
        map.put("nickname", nickName);
        map.put("sex", sex);
        map.put("code", code);
        return map;
    }

    @Override
    public UserInfo parseData(String data) {
        return gson.fromJson(data, UserInfo.class);
    }
}
