/*
 * Requests "GetBrandAllList" with only the base parameters and turns the reply's "L" entry into
 * BrandType items, each of which can hold further BrandType items in list.
 */
package com.bm.pollutionmap.http.api.green;

import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;
import java.util.List;

/** All brand industries with their sub-industries ("list"). */
public class GetBrandAllListApi extends BaseApi<List<GetBrandAllListApi.BrandType>> {

    public GetBrandAllListApi() {
        super("GetBrandAllList");
    }

    @Override
    public List<GetBrandAllListApi.BrandType> parseData(String data) {
        return gsonList(data, "L", BrandType.class);
    }

    public static class BrandType {
        public String id;
        public String name;
        /**
         * The element type is BrandType itself, so Gson builds the tree to whatever depth the
         * reply has.
         */
        public List<BrandType> list;
    }
}
