/*
 * Uploads one picture, taken either from a file path or from an in-memory Bitmap, to the common
 * upload endpoint or to the recognition endpoint, and returns the server path from the reply. Each
 * constructor fills only one source. getFileParams and getFileBytesParams each check for null, so
 * at most one of them adds the "file" entry.
 */
package com.bm.pollutionmap.http.api;

import android.graphics.Bitmap;

import com.galbenia.activity.config.UploadImage;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;

/** Uploads a picture file or bitmap (to the recognition handler when ai); the callback gets its server path ("path"). */
public class UploadImageV2Api extends BaseV2Api<String> {

    private String filePath;
    private String userId;
    private Bitmap bitmap;

    public UploadImageV2Api(String filePath, String userId, boolean ai) {
        super(ai ? UploadImage.CommonUpload_ai : UploadImage.CommonUpload);
        this.filePath = filePath;
        this.userId = userId;
    }

    public UploadImageV2Api(Bitmap bitmap, String userId, boolean ai) {
        // The cast selects the String constructor, because a bare null would match both
        // constructors.
        this((String) null, userId, ai);
        this.bitmap = bitmap;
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
        if (filePath != null) map.put("file", filePath);
        return map;
    }

    @Override
    public HashMap<String, byte[]> getFileBytesParams() {
        HashMap<String, byte[]> map = super.getFileBytesParams();
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The bitmap is compressed as JPEG at quality 100 on every call, so calling this twice
            // encodes it twice.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            map.put("file", out.toByteArray());
        }
        return map;
    }

    @Override
    public String parseData(String data) {
        return (String) jsonToMap(data).get("path");
    }
}
