package com.galbenia.activity.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picture compression before upload, and the bitmap an ImageView shows.
 */
public class BitmapUtils {

    /**
     * Writes the picture as a JPEG of at most maxKb kilobytes (sides first brought under 1920 px,
     * then quality lowered in steps of 10 down to 10) into the cache folder, and returns that file.
     */
    public static File compressImageFile(File file, int maxKb, File dir) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 1920) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxKb * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        dir.mkdirs();
        File target = new File(dir, "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(target)) {
            out.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        }
        return target;
    }

    public static File compressImageFile(File file, int maxKb) {
        return compressImageFile(file, maxKb, new File(file.getParentFile(), "compress"));
    }

    public static File compressImageFile1(Context context, File file, int maxKb) {
        return compressImageFile(file, maxKb, context.getCacheDir());
    }

    public static File compressImage(Context context, File file, int maxKb) {
        return compressImageFile1(context, file, maxKb);
    }

    public static File compressFile(Context context, File file, int maxKb) {
        return compressImageFile1(context, file, maxKb);
    }

    /** The bitmap the view shows: its bitmap drawable, or its drawable drawn at the view's size. */
    public static Bitmap getImageViewBitmap(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = Math.max(drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : imageView.getWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : imageView.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
