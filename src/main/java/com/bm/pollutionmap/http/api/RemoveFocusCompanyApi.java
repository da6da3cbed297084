/*
 * Unfollows a company for a user, sending the company id as "industryid" along with a type string,
 * and returns the reply text unparsed.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

/** Unfollows a polluting company; the callback gets the reply text ("Message"). */
public class RemoveFocusCompanyApi extends BaseApi<String> {

    private String industryId;
    private String userId;
    private String type;

    public RemoveFocusCompanyApi(String industryId, String userId, String type) {
        super("RemoveFocusCompany");
        this.industryId = industryId;
        this.userId = userId;
        this.type = type;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("industryid", industryId);
        map.put("userid", userId);
        map.put("type", type);
        return map;
    }

    @Override
    public String parseData(String data) {
        // The caller gets the raw reply and must pick out any message itself.
        return data;
    }
}
