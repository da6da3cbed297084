/*
 * Looks up companies for a user, a name text and a city, then reads the reply's "L" array of [id,
 * name] pairs into CompanyBeanName objects.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.CompanyBeanName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取企业接口
 *
 */
public class GetCompanyNameApi extends BaseApi<List<CompanyBeanName>> {

    public GetCompanyNameApi(String userid, String company, String cityid) {
        super("VlhObGNWWE5sY2w5U1pXZHBjM1JsY2w5SmJtUjFjM1J5ZVY5SFpYUkpibVIxYzNSeWFXVnpYMVl4\n" +
                "                                                                        Cg");
        this.userid = userid;
        this.company = company;
        this.cityid = cityid;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("userid", userid);
        map.put("company", company);
        map.put("cityid", cityid);
        return map;
    }

    @Override
    public List<CompanyBeanName> parseData(String data) {

        // Created before the try, so it is returned even when parsing fails.
        List<CompanyBeanName> companyBeanNameList = new ArrayList<CompanyBeanName>();
        try {
            JSONObject json = new JSONObject(data);
            JSONArray array=json.getJSONArray("L");
            for (int i=0;i<array.length();i++){
                JSONArray item=array.getJSONArray(i);
                CompanyBeanName companyBeanName=new CompanyBeanName();
                // toString lets numeric ids and names work as well as strings.
                companyBeanName.setId(item.get(0).toString());
                companyBeanName.setName(item.get(1).toString());
                companyBeanNameList.add(companyBeanName);
            }

        } catch (JSONException e) {
            // The JSONException is printed and not rethrown, so the caller gets the rows parsed
            // before the failure, or an empty list if "L" was missing or data was not an object.
            e.printStackTrace();
        }

        return companyBeanNameList;
    }

    /**
     * Final and set only in the constructor; read only by getRequestParams.
     */
    private final String userid;
    private final String company;
    private final String cityid;
}
