/*
 * Loads the praise list for an id and maps each row of the "L" array to a UserZanBean by position,
 * twelve columns per row. All values stay strings, with no number or date parsing, so malformed
 * values reach callers unchanged.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.UserZanBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GetPraiseListApi extends BaseApi<List<UserZanBean>> {

    String id;

    public GetPraiseListApi(String id) {
        super("VlhObGNWWE5sY2tObGJuUmxjbDlRY21GcGMyVk1hWE4wCg");
        this.id = id;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // The constructor argument is stored as id but is sent under the key userid.
        map.put("userid", id);
        return map;
    }

    @Override
    public List<UserZanBean> parseData(String serverData) {
        Map<String, Object> map = jsonToMap(serverData);
        List<List<String>> list = (List<List<String>>) map.get("L");
        List<UserZanBean> zans = new ArrayList<>();
        // Each row must have at least 12 entries (indexes 0 to 11); otherwise get throws
        // IndexOutOfBoundsException.
        for (List<String> s : list) {
            UserZanBean bean = new UserZanBean();
            bean.id = s.get(0);
            bean.userId = s.get(1);
            bean.userName = s.get(2);
            bean.userImage = s.get(3);
            bean.contentTime = s.get(4);
            bean.logo = s.get(5);
            bean.type = s.get(6);
            bean.title = s.get(7);
            bean.typeId = s.get(8);
            bean.order = s.get(9);
            bean.zanTime = s.get(10);
            bean.hangYe = s.get(11);
            zans.add(bean);
        }
        return zans;
    }
}
