/*
 * Fetches the company types with only the base parameters, and hands the reply to gsonList with
 * key "L" and TypeBean as the element type.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;
import java.util.List;

/** Company types offered at registration. */
public class GetCompanyTypeApi extends BaseApi<List<GetCompanyTypeApi.TypeBean>> {

    public GetCompanyTypeApi() {
        super("GetCompanyType");
    }

    @Override
    public List<GetCompanyTypeApi.TypeBean> parseData(String data) {
        return gsonList(data, "L", TypeBean.class);
    }

    public static class TypeBean {
        public String id;
        public String name;

        @Override
        public String toString() {
            return name;
        }
    }
}
