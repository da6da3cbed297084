/*
 * Registers an account with a user name, password, nickname and code, and maps the reply onto a
 * UserInfo with gson.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.UserInfo;
import java.util.LinkedHashMap;

/** Registers a phone account. */
public class RegisterApi extends BaseV2Api<UserInfo> {

    private String userName;
    private String nickName;
    private String password;
    private String code;

    /**
     * The constructor takes password before nickName, while the fields and request keys put
     * nickname first. All four are Strings, so a swapped call still compiles.
     */
    public RegisterApi(String userName, String password, String nickName, String code) {
        super("Register");
        this.userName = userName;
        this.nickName = nickName;
        this.password = password;
        this.code = code;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("username", userName);
        map.put("nickname", nickName);
        map.put("password", password);
        map.put("code", code);
        return map;
    }

    @Override
    public UserInfo parseData(String data) {
        return gson.fromJson(data, UserInfo.class);
    }
}
