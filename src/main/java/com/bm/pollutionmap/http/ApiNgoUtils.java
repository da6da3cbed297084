/*
 * Wraps one v2 request that looks up NGO organizations by keyword and parses the answer's "L"
 * array into an ArrayList of NgoBean for the callback.
 */
package com.bm.pollutionmap.http;

import com.bm.pollutionmap.http.api.BaseV2Api;
import com.galbenia.activity.bean.NgoBean;

import java.util.ArrayList;

/**
 * NGO 组织.
 */
public abstract class ApiNgoUtils {

    /** The organizations whose name holds the keyword (all for an empty one). */
    public static void fetchNgoList(String keyword, BaseV2Api.INetCallback<ArrayList<NgoBean>> callback) {
        Req.v2(StaticField.CMD_NGO_LIST, callback, Req.arrayList("L", NgoBean.class), "keyword", keyword);
    }
}
