package com.bm.pollutionmap.http.api;

import android.content.ContentResolver;
import android.net.Uri;

import com.galbenia.activity.base.App;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class UploadLogcatApi extends BaseV2Api<String> {
    String fileName, userId;

    public UploadLogcatApi(String fileName, String userId) {
        super("http://upload.example:7777/app/recievelog.aspx");
        this.fileName = fileName;
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("Uid", userId);
        return map;
    }

    @Override
    public HashMap<String, byte[]> getFileBytesParams() {
        HashMap<String, byte[]> map = super.getFileBytesParams();
        if (fileName != null && fileName.startsWith("content://")) {
            InputStream inputStream = null;
            ByteArrayOutputStream out = null;
            ContentResolver resolver = App.getInstance().getContentResolver();
            try {
                out = new ByteArrayOutputStream();
                inputStream = resolver.openInputStream(Uri.parse(fileName));
                byte[] data = new byte[1024];
                int len = 0;
                // Copies in 1024-byte chunks until read returns -1; a 2500-byte file takes three
                // reads of 1024, 1024 and 452 bytes.
                while ((len = inputStream.read(data)) != -1) {
                    out.write(data, 0, len);
                }
                // This line is reached only after a full read, so if an exception is thrown the
                // map is returned without a "filename" entry.
                map.put("filename", out.toByteArray());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if(out!=null) {
                        out.close();
                    }
                } catch (IOException e) {

                }finally {
                    // The nested finally closes the input stream even when closing the output
                    // stream throws.
                    try {
                        if(inputStream!=null) {
                            inputStream.close();
                        }
                    } catch (IOException e) {

                    }
                }
            }
        }
        return map;
    }

    @Override
    public HashMap<String, String> getFileParams() {
        if (fileName != null && !fileName.startsWith("content://")) {
            HashMap<String, String> maps = super.getFileParams();
            maps.put("filename", fileName);
            return maps;
        }
        return super.getFileParams();
    }

    @Override
    public String parseData(String data) {
        return data;
    }
}
