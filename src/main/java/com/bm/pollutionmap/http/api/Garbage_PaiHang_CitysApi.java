/*
 * Sends "Garbage_PaiHang_Citys" with only the base parameters, because getRequestParams is not
 * overridden, and reads the Space list under "L".
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.Space;
import java.util.LinkedHashMap;
import java.util.List;

/** Cities with a rubbish-sorting ranking. */
public class Garbage_PaiHang_CitysApi extends BaseV2Api<List<Space>> {

    public Garbage_PaiHang_CitysApi() {
        super("Garbage_PaiHang_Citys");
    }

    @Override
    public List<Space> parseData(String data) {
        return gsonList(data, "L", Space.class);
    }
}
