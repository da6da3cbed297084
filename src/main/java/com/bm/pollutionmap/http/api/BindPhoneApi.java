/*
 * Sends "BindPhone" with phone, code and user id, then builds a BindPhoneBean from the reply. The
 * bean's status comes from the base response, not from the reply body.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** Binds a phone to the user. Status 2 with an id in "fId" means another account holds the phone. */
public class BindPhoneApi extends BaseApi<BindPhoneApi.BindPhoneBean> {

    private String phone;
    private String code;
    private String userId;

    public BindPhoneApi(String phone, String code, String userId) {
        super("BindPhone");
        this.phone = phone;
        this.code = code;
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("phone", phone);
        map.put("code", code);
        map.put("userid", userId);
        return map;
    }

    @Override
    public BindPhoneApi.BindPhoneBean parseData(String data) {
        // gson fills fId from the reply text. It stays null if the reply has no such key.
        BindPhoneBean bean = gson.fromJson(data, BindPhoneBean.class);
        // Status is overwritten after parsing with S from the base's response field, so a "status"
        // key in the reply body never wins.
        bean.status = response.S;
        return bean;
    }

    /**
     * Result given to the callback: the status code plus the id of the account that holds the
     * phone when status is 2.
     */
    public static class BindPhoneBean {
        public int status;
        public String fId;
    }
}
