/*
 * Renders views into one bitmap and writes it out as a PNG file. draw stacks the views, save
 * writes the file and frees the bitmap, and each public method chooses the views and the file
 * name.
 */
package com.galbenia.activity.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.bm.pollutionmap.util.Constant;
import com.galbenia.activity.base.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Screenshots for the legacy share screens: views drawn one below the other on white, written
 * as PNG into the app's picture folder; each method returns the file path ("" on failure).
 */
public class ScreenShot {

    /**
     * Width is that of the widest view and height is the sum of all heights. Both have a minimum
     * of 1, so createBitmap never gets a zero size. A 1080x300 top and a 1080x1500 bottom give a
     * 1080x1800 bitmap, with narrower views aligned left.
     */
    private static Bitmap draw(View... views) {
        int width = 1;
        int height = 0;
        for (View v : views) {
            width = Math.max(width, v.getWidth());
            height += v.getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View v : views) {
            v.draw(canvas);
            // Moving down by this view's height draws the next view directly under it.
            canvas.translate(0, v.getHeight());
        }
        return bitmap;
    }

    private static String save(Context context, Bitmap bitmap, String name) {
        File dir = new File(Constant.SDCardConstants.getImageDir(context));
        dir.mkdirs();
        // A null or empty name becomes share_ plus the current milliseconds. An existing file with
        // the same name is overwritten.
        File file = new File(dir, (name == null || name.isEmpty() ? "share_" + System.currentTimeMillis() : name) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            // The bitmap is recycled whether or not the write succeeded, so callers must not use
            // it after save.
            bitmap.recycle();
        }
    }

    public static String saveBaikeShot(View view) {
        return save(view.getContext(), draw(view), null);
    }

    public static String saveUserCenterShot(Activity activity, View view, String name) {
        return save(activity, draw(view), name);
    }

    public static String saveBrandDetailShot(Context context, View top, View bottom, String name) {
        return save(context, draw(top, bottom), name);
    }

    public static String saveMyBrandShot(View top, View list) {
        return save(top.getContext(), draw(top, list), null);
    }

    /** The screen's content below its first top pixels (the title bar). */
    public static String saveFirstPageGreenBrandShot(Activity activity, int top, String name) {
        View content = activity.getWindow().getDecorView();
        Bitmap full = draw(content);
        // Clamping keeps at least one row. A top of 200 on a 2000-pixel screen keeps 1800 rows,
        // while a top of 2000 or more keeps only the last row.
        int y = Math.min(Math.max(top, 0), full.getHeight() - 1);
        Bitmap cut = Bitmap.createBitmap(full, 0, y, full.getWidth(), full.getHeight() - y);
        // createBitmap can return the source itself when the region covers all of it (top 0), so
        // full is recycled only when it is a separate bitmap.
        if (cut != full) {
            full.recycle();
        }
        return save(App.getInstance(), cut, name);
    }

    /** The screen's content below the title view. */
    public static String saveFirstPageGreenBrandShot(Activity activity, View title, String name) {
        int[] location = new int[2];
        title.getLocationInWindow(location);
        return saveFirstPageGreenBrandShot(activity, location[1] + title.getHeight(), name);
    }
}
