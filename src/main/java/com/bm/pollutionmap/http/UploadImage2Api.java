package com.bm.pollutionmap.http;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.http.api.BaseApi;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UploadImage2Api extends BaseApi<List<String>> {
    String filePath;
    /**
     * Set only by the bitmap constructor; when non-null it takes precedence over filePath in both
     * file methods.
     */
    Bitmap bitmap;
    String userId;

    public UploadImage2Api(String filePath, String userId) {
        super("YUhSMGNhSFIwY0RvdkwzZDNkMjloTG1sd1pTNXZjbWN1WTI0dllYQndMME52YlcxdmJsVndiRzlo\n                                                                        WkM1aGMyaDQK");
        this.filePath = filePath;
        this.userId = userId;
    }

    public UploadImage2Api(Bitmap bitmap, String userId) {
        super("YUhSMGNhSFIwY0RvdkwzZDNkMjloTG1sd1pTNXZjbWN1WTI0dllYQndMME52YlcxdmJsVndiRzlo\n                                                                        WkM1aGMyaDQK");
        this.bitmap = bitmap;
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        // LinkedHashMap keeps the parameters in insertion order.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("miyao", "YOUR_API_SECRET");
        params.put("uid", userId);
        return params;
    }

    @Override
    public HashMap<String, byte[]> getFileBytesParams() {
        // Adds to the superclass map instead of a new one, so any entries it supplies are kept.
        HashMap<String, byte[]> params = super.getFileBytesParams();
        if (bitmap != null) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG quality, and the whole encoded image is held in
            // memory before it is added.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            params.put("filename", outputStream.toByteArray());
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (filePath != null && filePath.startsWith("content://")) {
            ByteArrayOutputStream outputStream = null;
            ContentResolver cr = App.getInstance().getContentResolver();
            InputStream in = null;
            try {
                outputStream = new ByteArrayOutputStream();
                in = cr.openInputStream(Uri.parse(filePath));
                int len = -1;
                byte[] bs = new byte[1024];

                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                while ((len = in.read(bs)) != -1) {
                    outputStream.write(bs, 0, len);
                }
                // Reached only when reading finishes; if opening or reading throws, the stack
                // trace is printed and no "filename" entry is added.
                params.put("filename", outputStream.toByteArray());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // 关闭资源
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e) {
                }
                // Each stream is closed in its own try block, so a failure closing one still lets
                // the other close.
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e) {
                }
            }
        }
        return params;
    }

    @Override
    public HashMap<String, String> getFileParams() {
        // With a bitmap or a content URI, nothing is added here because the bytes go through
        // getFileBytesParams.
        if (null != bitmap || null == filePath || filePath.startsWith("content://")) {
            // A null filePath also lands here, so with neither a bitmap nor a path, neither file
            // method adds an entry.
            HashMap<String, String> params = super.getFileParams();
            return params;
        } else {
            HashMap<String, String> params = super.getFileParams();
            // Otherwise the plain path is given as a file parameter.
            params.put("filename", filePath);
            return params;
        }
    }

    @Override
    public List<String> parseData(String result) {
        Map<String, Object> map = jsonToMap(result);
        // Each value is cast to String, and a missing key gives null, which is still added; the
        // list therefore always has two entries, so {"path":"a","rpath":"b"} gives ["a","b"].
        String path = (String) map.get("path");
        String rpath = (String) map.get("rpath");
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        paths.add(rpath);
        return paths;
    }
}
