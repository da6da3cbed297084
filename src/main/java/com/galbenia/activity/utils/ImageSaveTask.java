package com.galbenia.activity.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bm.pollutionmap.util.Constant;
import com.galbenia.activity.base.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a picture into the app's save folder on a worker thread and tells the listener, on the
 * main thread, where it went and for which page (position) it was started.
 */
public class ImageSaveTask {

    public interface SaveCompeteListener {
        void onSaveCompete(String filepath, int position);
    }

    private final SaveCompeteListener listener;
    private final int position;

    public ImageSaveTask(SaveCompeteListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    public void save(Bitmap bitmap, String fileName) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File dir = new File(Constant.SDCardConstants.getSaveDir(App.getInstance()));
            dir.mkdirs();
            File file = new File(dir, fileName);
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.CompressFormat format = fileName.toLowerCase().endsWith(".png")
                        ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
                bitmap.compress(format, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            main.post(() -> listener.onSaveCompete(file.getAbsolutePath(), position));
        }).start();
    }
}
