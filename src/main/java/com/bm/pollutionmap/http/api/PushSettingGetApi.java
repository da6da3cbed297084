/*
 * Fetches a user's push-notification settings. parseData takes the rows of the reply's "L" array
 * and passes each one to parseLivingIndex, which turns it into a SettingBean, so the list keeps
 * the server's row order.
 */
package com.bm.pollutionmap.http.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PushSettingGetApi extends BaseApi<List<PushSettingGetApi.SettingBean>> {
    String userid;

    public PushSettingGetApi(String userid) {
        super("VUhWemFVSFZ6YUV4cGMzUmZWakkK");
        this.userid = userid;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("UserId", userid);
        return map;
    }

    @Override
    public List<SettingBean> parseData(String json) {
        Map<String, Object> map = jsonToMap(json);
        List<SettingBean> list = new ArrayList<>();
        // "L" is expected to hold rows of strings, and each row becomes one bean, so an empty "L"
        // gives an empty list.
        List<List<String>> data = (List<List<String>>) map.get("L");
        for (List<String> strs : data) {
            list.add(parseLivingIndex(strs));
        }
        return list;
    }

    public static SettingBean parseLivingIndex(List<String> strs) {
        SettingBean data = new SettingBean();
        data.typeid = strs.get(0);
        data.name = strs.get(1);
        // Only the exact string "1" counts as enabled; "0", "true" or null all give false.
        data.open = "1".equals(strs.get(2));
        return data;
    }

    public static class SettingBean{
        public String typeid;
        public String name;
        public boolean open;
    }
}
