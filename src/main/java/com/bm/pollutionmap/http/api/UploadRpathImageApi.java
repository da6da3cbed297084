/*
 * Uploads a Bitmap as a JPEG byte array under "file" to the common upload endpoint and returns the
 * "rpath" value from the reply. Unlike UploadImageV2Api, it extends BaseApi and has no file-path
 * form.
 */
package com.bm.pollutionmap.http.api;

import android.graphics.Bitmap;
import com.galbenia.activity.config.UploadImage;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;

/** Uploads a bitmap as JPEG; the callback gets its relative server path ("rpath"). */
public class UploadRpathImageApi extends BaseApi<String> {

    private Bitmap bitmap;
    private String userId;

    public UploadRpathImageApi(Bitmap bitmap, String userId) {
        super(UploadImage.CommonUpload);
        this.bitmap = bitmap;
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("userid", userId);
        return map;
    }

    @Override
    public HashMap<String, byte[]> getFileBytesParams() {
        HashMap<String, byte[]> map = super.getFileBytesParams();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The bitmap must not be null; a null bitmap makes this call throw NullPointerException
        // when the bytes are built.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        map.put("file", out.toByteArray());
        return map;
    }

    @Override
    public String parseData(String data) {
        // A reply without "rpath" gives null.
        return (String) jsonToMap(data).get("rpath");
    }
}
