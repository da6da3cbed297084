/*
 * Builds a request that carries a user id and the share ids joined by commas; parseData does not
 * read the reply text and returns the resp field instead.
 */
package com.bm.pollutionmap.http.api.share;

import com.bm.pollutionmap.http.api.BaseApi;

import java.util.LinkedHashMap;
import java.util.Set;

public class SharePSeeApi extends BaseApi<BaseApi.Response>{

    Set<Integer> shareIds;
    String userid;

    public SharePSeeApi(Set<Integer> shareIds, String userid) {
        super("VTJoaGNVMmhoY21WTWFYTjBYMUJUWldWZlZqTmZNUQo");
        this.shareIds = shareIds;
        this.userid = userid;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> params =super.getRequestParams() ;
        params.put("userid", userid);
        StringBuilder idsBuilder = new StringBuilder();
        // Ids come out in the iteration order of the Set passed in, so {3, 7} builds "3,7," before
        // the trailing comma is cut, and an empty set sends ids as an empty string.
        for (Integer id : shareIds) {
            idsBuilder.append(id).append(",");
        }
        // 去掉末尾多余的逗号
        params.put("ids",idsBuilder.length() > 0 ? idsBuilder.substring(0,idsBuilder.length()-1) : "");
        return params;
    }

    @Override
    public Response parseData(String data) {
        return resp;
    }

}
