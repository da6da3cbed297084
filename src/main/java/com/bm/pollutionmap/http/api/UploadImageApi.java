package com.bm.pollutionmap.http.api;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bm.pollutionmap.http.StaticField;
import com.galbenia.activity.base.App;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 上传图片
 */
public class UploadImageApi extends BaseApi<String> {


    /**
     * Exactly one of filePath and bitmap is set by the constructor used; the null one steers both
     * file-parameter methods below.
     */
    String filePath;
    String userId;
    Bitmap bitmap;

    public UploadImageApi(String filePath, String userId) {
        super("YUhSMGNhSFIwY0RvdkwzZDNkMjloTG1sd1pTNXZjbWN1WTI0dllYQndMME52YlcxdmJsVndiRzlo\n" +
                "                                                                        WkM1aGMyaDQK");
        this.filePath = filePath;
        this.userId = userId;
    }

    public UploadImageApi(Bitmap bitmap, String userId) {
        super("YUhSMGNhSFIwY0RvdkwzZDNkMjloTG1sd1pTNXZjbWN1WTI0dllYQndMME52YlcxdmJsVndiRzlo\n" +
                "                                                                        WkM1aGMyaDQK");
        this.bitmap = bitmap;
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        // LinkedHashMap keeps insertion order, so "miyao" is always sent before "uid".
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("miyao", StaticField.MIYAO);
        map.put("uid", userId);
        return map;
    }

    @Override
    public HashMap<String, byte[]> getFileBytesParams() {
        // Starts from the base class map so any entries it already holds are kept alongside
        // "filename".
        HashMap<String, byte[]> fileBytesParams = super.getFileBytesParams();
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Quality 100 keeps the most image detail, at the cost of a larger upload than a lower
            // quality would give.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            fileBytesParams.put("filename", out.toByteArray());
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (filePath != null && filePath.startsWith("content://")) {
            ContentResolver cr = App.getInstance().getContentResolver();
            InputStream inputStream = null;
            ByteArrayOutputStream out = null;
            try {
                out = new ByteArrayOutputStream();
                inputStream = cr.openInputStream(Uri.parse(filePath));
                // Copies in 1024-byte chunks until read returns -1; a 2500-byte image is read as
                // 1024, 1024 and 452 bytes.
                byte[] temp = new byte[1024];
                int len;
                while ((len = inputStream.read(temp)) != -1) {
                    out.write(temp, 0, len);
                }
                // Reached only after the whole stream is read; if opening or reading throws, no
                // "filename" entry is added and the map is returned without it.
                fileBytesParams.put("filename", out.toByteArray());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException ex) {
                    // ignored
                }
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException ex) {
                    // ignored
                }
            }
        }
        return fileBytesParams;
    }

    @Override
    public HashMap<String, String> getFileParams() {
        // The bitmap, null-path and content-URI cases return the base map unchanged, because their
        // data already went through getFileBytesParams; only a plain path is added here.
        if (bitmap != null || filePath == null || filePath.startsWith("content://")) return super.getFileParams();
        HashMap<String, String> fileParams = super.getFileParams();
        fileParams.put("filename", filePath);
        return fileParams;
    }

    @Override
    public String parseData(String response) {
        // Takes the "path" field of the JSON reply; it is null if the key is absent, and the cast
        // throws if the value is not a String.
        return (String) jsonToMap(response).get("path");
    }
}
