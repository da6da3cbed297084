/*
 * Uploads one picture file for a share through BaseV2Api: getRequestParams supplies the text
 * fields, getFileParams names the file to send, and parseData picks the stored path out of the
 * JSON reply.
 */
package com.bm.pollutionmap.http.api.share;

import com.bm.pollutionmap.http.api.BaseV2Api;
import com.galbenia.activity.config.UploadImage;
import java.util.HashMap;
import java.util.LinkedHashMap;

/** Uploads one picture of a share (isCover marks the cover); the callback gets its server path ("path"). */
public class UploadShareImageApi extends BaseV2Api<String> {

    private String userId;
    private String shareId;
    private String filePath;
    private String time;
    private boolean isCover;

    public UploadShareImageApi(String userId, String shareId, String filePath, String time, boolean isCover) {
        // The target is UploadImage.CommonUpload rather than a call name string as in the BaseApi
        // calls.
        super(UploadImage.CommonUpload);
        this.userId = userId;
        this.shareId = shareId;
        this.filePath = filePath;
        this.time = time;
        this.isCover = isCover;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("userid", userId);
        map.put("shareid", shareId);
        // Unlike ShareZanApi, "dt" is the time the caller supplied, so all pictures of one share
        // can carry the same value.
        map.put("dt", time);
        // The flag goes out as "1" for the cover and "0" otherwise.
        map.put("iscover", isCover ? "1" : "0");
        return map;
    }

    @Override
    public HashMap<String, String> getFileParams() {
        HashMap<String, String> map = super.getFileParams();
        // The file goes under the "file" key as a local path string.
        map.put("file", filePath);
        return map;
    }

    @Override
    public String parseData(String data) {
        // A reply with no "path" gives null; a non-string value there makes the cast throw
        // ClassCastException.
        return (String) jsonToMap(data).get("path");
    }
}
