/*
 * A BaseV2Api request built from a user, a name and an activity. The constructor picks the
 * UploadImage.GetZhengShu endpoint, and getRequestParams adds userid, name and activityid to the
 * base fields. parseData returns the answer unchanged, so the caller reads the certificate result
 * itself.
 */
package com.bm.pollutionmap.http;

import com.bm.pollutionmap.http.api.BaseV2Api;
import com.galbenia.activity.config.UploadImage;

import java.util.LinkedHashMap;

/** Makes the volunteer certificate of an activity under the given name; raw answer ("S", "M", "Url"). */
public class GenerateCertificateApi extends BaseV2Api<String> {

    private final String userId;
    private final String name;
    private final String activityId;

    public GenerateCertificateApi(String userId, String name, String activityId) {
        super(UploadImage.GetZhengShu);
        this.userId = userId;
        this.name = name;
        this.activityId = activityId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        // The three fields are added to the base map rather than replacing it. Any base fields
        // come first in the LinkedHashMap order, and a base entry with the same key would be
        // overwritten.
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("userid", userId);
        map.put("name", name);
        map.put("activityid", activityId);
        return map;
    }

    @Override
    public String parseData(String data) {
        return data;
    }
}
