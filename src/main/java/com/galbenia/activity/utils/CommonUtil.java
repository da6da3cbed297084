package com.galbenia.activity.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Helpers of the legacy screens: pictures, the bundled city database, encyclopedia reading. */
public class CommonUtil {

    /** Remembers that the encyclopedia page was read (SharedUtil "baike_read_&lt;page&gt;" = "1"). */
    public static void doBaikeAchievement(Activity activity) {
        SharedUtil.getInstance(activity).saveString("baike_read_" + activity.getClass().getSimpleName(), "1");
    }

    /** Downloads a picture (blocking; call off the main thread); null on failure. */
    public static Bitmap getImage(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap bitmapSizeTo(Bitmap bitmap, int width, int height) {
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The drawable cut to fraction (0..1) of its width, as a progress bar image. */
    public static Bitmap convertResToBm(Context context, int drawableId, float fraction) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
        int width = Math.max(1, Math.round(bitmap.getWidth() * Math.min(Math.max(fraction, 0), 1)));
        return Bitmap.createBitmap(bitmap, 0, 0, width, bitmap.getHeight());
    }

    /** Copies the bundled city database (assets "city.db") into the app's databases once. */
    public static void readAssertDbToData(Context context) {
        File target = context.getDatabasePath("city.db");
        if (target.exists()) {
            return;
        }
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open("city.db"); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            target.delete();
        }
    }
}
