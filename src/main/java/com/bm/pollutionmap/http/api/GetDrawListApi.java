/*
 * Fetches a list from the endpoint named by the key passed to BaseApi and turns each row of the
 * reply into a DrawBean, adding no request parameters beyond those BaseApi supplies.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.DrawBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetDrawListApi extends BaseApi<List<DrawBean>> {
    public GetDrawListApi() {
        super("VlhObGNWWE5sY2tObGJuUmxjbDlNZFdOclJISmhkMHhwYzNRCg");
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> params = super.getRequestParams();
        return params;
    }

    @Override
    public List<DrawBean> parseData(String jsonData) {
        List<DrawBean> beanList = new ArrayList<>();
        try {
            JSONObject objData = new JSONObject(jsonData);
            // The reply's "L" member holds rows, each a positional array read as id, name and
            // desc.
            JSONArray arrayList = (JSONArray) objData.opt("L");
            for (int i = 0; i < arrayList.length(); i++) {
                JSONArray array = (JSONArray) arrayList.get(i);
                DrawBean bean = new DrawBean();
                bean.id = (String) array.opt(0);
                bean.name = (String) array.opt(1);
                bean.desc = (String) array.opt(2);
                beanList.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return beanList;
    }
}
