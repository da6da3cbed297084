/*
 * Sends the fields of one UserAddressBean as request parameters to a fixed endpoint and reports
 * the inherited resp object as the result.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.UserAddressBean;

import java.util.LinkedHashMap;

public class AddAddressApi extends BaseApi<BaseApi.Response> {
    /**
     * Read only inside getRequestParams, so it must be non-null by then; a null bean makes that
     * method throw NullPointerException.
     */
    UserAddressBean bean;

    public AddAddressApi(UserAddressBean bean) {
        super("VlhObGNWWE5sY2tObGJuUmxjbDlCWkdSTWRXTnJSSEpoZDBGa1pISmxjM00K");
        this.bean = bean;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // Wire keys differ from field names: userName goes out as name, quId as quxianid and
        // emailCode as code.
        map.put("id",bean.id);
        map.put("name",bean.userName);
        map.put("phone",bean.phone);
        map.put("provinceid",bean.provinceId);
        map.put("cityid",bean.cityId);
        map.put("quxianid",bean.quId);
        map.put("code",bean.emailCode);
        map.put("address",bean.addressDetail);
        return map;
    }

    @Override
    public Response parseData(String data) {
        // Ignores data and returns the inherited resp.
        return resp;
    }


}
