package com.bm.pollutionmap.http.api;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.http.StaticField;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ALIUploadImageApi extends BaseApi<String> {
    String filePath;
    String userId;
    /**
     * Set only by the Bitmap constructor; when non-null it takes precedence over filePath in both
     * file methods.
     */
    android.graphics.Bitmap bitmap;

    public ALIUploadImageApi(String filePath, String userId) {
        super("YUhSMGNhSFIwY0RvdkwzZDNkMjloTG1sd1pTNXZjbWN1WTI0dllYQndMME52YlcxdmJsVndiRzloWkY5WFJHVXVZWE5vZUEK");
        this.filePath = filePath;
        this.userId = userId;
    }

    public ALIUploadImageApi(android.graphics.Bitmap bitmap, String userId) {
        super("YUhSMGNhSFIwY0RvdkwzZDNkMjloTG1sd1pTNXZjbWN1WTI0dllYQndMME52YlcxdmJsVndiRzloWkY5WFJHVXVZWE5vZUEK");
        this.bitmap = bitmap;
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        // Builds a fresh map instead of extending the parent's, so only these two text parameters
        // are sent.
        LinkedHashMap<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("miyao", StaticField.MIYAO);
        requestMap.put("uid", userId);
        return requestMap;
    }

    @Override
    public HashMap<String, byte[]> getFileBytesParams() {
        HashMap<String, byte[]> params = super.getFileBytesParams();
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG setting; the whole image is re-encoded into memory
            // before upload.
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, out);
            byte[] buffer = out.toByteArray();
            params.put("filename", buffer);
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (filePath != null && filePath.startsWith("content://")) {
            ContentResolver resolver = App.getInstance().getContentResolver();
            ByteArrayOutputStream out = null;
            InputStream inputStream = null;
            try {
                out = new ByteArrayOutputStream();
                inputStream = resolver.openInputStream(Uri.parse(filePath));
                // Copies the stream in 1024-byte chunks until read returns -1; if opening or
                // reading fails, the error is printed and "filename" is not added.
                byte[] buffer = new byte[1024];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                params.put("filename", out.toByteArray());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return params;
    }

    /**
     * Adds "filename" as a file path only when the image was not sent as bytes by
     * getFileBytesParams, that is for a plain path without a Bitmap.
     */
    @Override
    public HashMap<String, String> getFileParams() {
        if (bitmap != null || filePath == null || filePath.startsWith("content://")) {
            return super.getFileParams();
        }
        HashMap<String, String> params = super.getFileParams();
        params.put("filename", filePath);
        return params;
    }

    @Override
    public String parseData(String res) {
        // Expects a JSON object with the stored path under "rpath"; the cast yields null when that
        // key is absent.
        Map<String, Object> map = jsonToMap(res);
        return (String) map.get("rpath");
    }
}
