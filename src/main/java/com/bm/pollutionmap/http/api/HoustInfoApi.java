/*
 * Requests the details of one estate by id and maps the whole reply onto a HoustInfoBean with
 * gson.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.HoustInfoBean;
import java.util.LinkedHashMap;

/** Details of a housing estate on the rubbish map. */
public class HoustInfoApi extends BaseV2Api<HoustInfoBean> {

    private final String id;

    public HoustInfoApi(String id) {
        super("HoustInfo");
        this.id = id;
    }

    public HoustInfoApi(int id) {
        // An int id is sent as decimal text, so 42 becomes "42"; both constructors end up filling
        // the same field.
        this(String.valueOf(id));
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("id", id);
        return map;
    }

    @Override
    public HoustInfoBean parseData(String data) {
        return gson.fromJson(data, HoustInfoBean.class);
    }
}
