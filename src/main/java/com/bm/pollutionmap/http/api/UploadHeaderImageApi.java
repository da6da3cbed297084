/*
 * Uploads an avatar image file for a user to the endpoint named by UploadImage.uploadAvatar and
 * returns the server path from the reply. The text parameters carry only the user id; the file
 * path is handed over separately through getFileParams under the key "file".
 */
package com.bm.pollutionmap.http.api;

import com.galbenia.activity.config.UploadImage;
import java.util.HashMap;
import java.util.LinkedHashMap;

/** Uploads the user's avatar; the callback gets its server path ("path"). */
public class UploadHeaderImageApi extends BaseV2Api<String> {

    private String filePath;
    private String userId;

    public UploadHeaderImageApi(String filePath, String userId) {
        super(UploadImage.uploadAvatar);
        this.filePath = filePath;
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("userid", userId);
        return map;
    }

    @Override
    public HashMap<String, String> getFileParams() {
        HashMap<String, String> map = super.getFileParams();
        map.put("file", filePath);
        return map;
    }

    @Override
    public String parseData(String data) {
        // A reply without "path" gives null, and a non-String value would throw
        // ClassCastException.
        return (String) jsonToMap(data).get("path");
    }
}
