/*
 * Fetches the full brand list over Req.v1 with no arguments, mapping rows into BrandBean with "L"
 * handed to Req.list; getIndustryList is only an alias for it.
 */
package com.bm.pollutionmap.http;

import com.bm.pollutionmap.bean.BrandBean;
import com.bm.pollutionmap.http.api.BaseApi;

import java.util.List;

/**
 * 行业/品牌列表（企业注册）.
 */
public abstract class ApiIndustryUtils {

    public static void GetAllBrandList(BaseApi.INetCallback<List<BrandBean>> callback) {
        Req.v1("GetAllBrandList", callback, Req.list("L", BrandBean.class));
    }

    public static void getIndustryList(BaseApi.INetCallback<List<BrandBean>> callback) {
        GetAllBrandList(callback);
    }
}
