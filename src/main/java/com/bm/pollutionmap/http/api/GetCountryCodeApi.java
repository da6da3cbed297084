/*
 * Requests "GetCountryCode" with only the base parameters, and maps the "L" array of the reply
 * onto CountryCodeBean items through gsonList.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.CountryCodeBean;
import java.util.LinkedHashMap;
import java.util.List;

/** Countries with their cities for the city picker abroad. */
public class GetCountryCodeApi extends BaseApi<List<CountryCodeBean>> {

    public GetCountryCodeApi() {
        super("GetCountryCode");
    }

    @Override
    public List<CountryCodeBean> parseData(String data) {
        return gsonList(data, "L", CountryCodeBean.class);
    }
}
