/*
 * Turns views, lists and image views into bitmaps, and reshapes bitmaps (circle crop, rounded
 * frame, scaling, text stamp). It also decodes and JPEG-compresses image files to a size budget
 * and writes the results to files or the gallery. Most public methods forward to a few workers:
 * getViewBitmap and stackChildren make screenshots, decodeBitmap and compress shrink images, and
 * write and save put bytes on disk. Paths that default to Constant's folders are null until
 * Constant.init has run.
 */
package com.bm.pollutionmap.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;


import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Screenshots of views, image scaling and compression before upload, and saving bitmaps to files.
 */
public class BitmapUtils {

    private BitmapUtils() {
    }

    // ---- screenshots ----

    /** Draws the view on white at its laid-out size; a view never laid out is first measured at screen width. */
    public static Bitmap getViewBitmap(View view) {
        if (view == null) {
            return null;
        }
        // A view that was never laid out has zero size. It is measured at exactly the screen width
        // with unbounded height, so it takes its natural content height, then laid out at the
        // origin.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int width = view.getResources().getDisplayMetrics().widthPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // A size that is still zero means there is nothing to draw, so null is returned before
        // createBitmap could throw on a zero dimension.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is painted first, so transparent parts of the view come out white.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    public static Bitmap captureView(View view) {
        return getViewBitmap(view);
    }

    public static Bitmap createViewBitmap(View view) {
        return getViewBitmap(view);
    }

    public static Bitmap createBitmapFromView(View view) {
        return getViewBitmap(view);
    }

    public static Bitmap getBitmapFromView(View view) {
        return getViewBitmap(view);
    }

    public static Bitmap viewToBitmap(View view) {
        return getViewBitmap(view);
    }

    public static Bitmap shotView(View view) {
        return getViewBitmap(view);
    }

    public static Bitmap getLinearLayoutBitmap(LinearLayout layout) {
        return getViewBitmap(layout);
    }

    /**
     * The whole content of a scrolling container, its children stacked top to bottom, at most
     * maxHeight pixels tall.
     */
    private static Bitmap stackChildren(View view, int maxHeight) {
        // A plain view, or a group that has no width yet, falls back to an ordinary screenshot.
        if (!(view instanceof ViewGroup) || view.getWidth() <= 0) {
            return getViewBitmap(view);
        }
        ViewGroup group = (ViewGroup) view;
        int height = 0;
        // The full height is the sum of the visible children's laid-out heights, which includes
        // content scrolled off screen. For example, children of 800, 600 (GONE) and 500 pixels
        // give 1300.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getVisibility() != View.GONE) {
                height += group.getChildAt(i).getHeight();
            }
        }
        // The cap limits the bitmap size; a child that crosses the cap is drawn and clipped at the
        // bottom edge.
        height = Math.min(height, maxHeight);
        if (height <= 0) {
            return getViewBitmap(view);
        }
        Bitmap bitmap = Bitmap.createBitmap(group.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        // Children are stacked from the top, one under another, keeping each child's left offset
        // but not its own top. The loop stops once the cap is filled.
        for (int i = 0; i < group.getChildCount() && top < height; i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // save and restore undo each translate, so every child starts from the untranslated
            // canvas.
            canvas.save();
            canvas.translate(child.getLeft(), top);
            child.draw(canvas);
            canvas.restore();
            top += child.getHeight();
        }
        return bitmap;
    }

    public static Bitmap getScrollBitmap(View view) {
        // Integer.MAX_VALUE means no cap, so the height is just the sum of the children.
        return stackChildren(view, Integer.MAX_VALUE);
    }

    public static Bitmap getConsecutiveScrollerLayout(View view) {
        return getScrollBitmap(view);
    }

    public static Bitmap scrollerLayoutToBitmap(View view) {
        return getScrollBitmap(view);
    }

    /** The layout's content, cut at the given number of screen heights. */
    public static Bitmap captureLinearLayout(LinearLayout layout, int screens) {
        // For example, screens 2 on a screen 2400 pixels tall caps the result at 4800 pixels.
        return stackChildren(layout, screens * layout.getResources().getDisplayMetrics().heightPixels);
    }

    public static Bitmap getLinearLayoutPosBitmap(LinearLayout layout, int screens) {
        return captureLinearLayout(layout, screens);
    }

    /** Every row of the list, drawn one under the other on the given background colour (white if empty). */
    public static Bitmap getListViewBitmap(ListView listView, String background) {
        ListAdapter adapter = listView.getAdapter();
        int width = listView.getWidth();
        if (adapter == null || width <= 0) {
            return getViewBitmap(listView);
        }
        // Every row is built fresh from the adapter (no recycled view) and measured at the list's
        // width, so off-screen rows are drawn too. All rows are held in memory until they are
        // drawn.
        View[] rows = new View[adapter.getCount()];
        int height = 0;
        for (int i = 0; i < rows.length; i++) {
            View row = adapter.getView(i, null, listView);
            row.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
            rows[i] = row;
            // Each row adds its height plus one divider height, including after the last row. For
            // example, three 100-pixel rows with 2-pixel dividers give 306.
            height += row.getMeasuredHeight() + listView.getDividerHeight();
        }
        if (height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Color.parseColor accepts forms like #RRGGBB or a colour name and throws
        // IllegalArgumentException on other text.
        canvas.drawColor(TextUtils.isEmpty(background) ? Color.WHITE : Color.parseColor(background));
        for (View row : rows) {
            row.draw(canvas);
            // Moving the origin by row height plus divider leaves a background-coloured gap where
            // each divider would be; the dividers themselves are not drawn.
            canvas.translate(0, row.getMeasuredHeight() + listView.getDividerHeight());
        }
        return bitmap;
    }

    /** The bitmap an image view shows, or null when it shows none. */
    public static Bitmap getImageViewBitmap(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        // A BitmapDrawable hands back the bitmap it holds rather than a copy, so that bitmap is
        // still the one the view shows.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as a plain colour, cannot be sized, so null is
        // returned.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    // ---- shapes and stamps ----

    /** The centre square of the bitmap cut to a circle. */
    public static Bitmap getCircleBitmap(Bitmap source) {
        // For example, a 300x200 source gives size 200, cut from x 50, y 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                (source.getHeight() - size) / 2, size, size);
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader fills the circle with the square's pixels; the circle never reaches past the
        // bitmap, so CLAMP has no visible effect.
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }

    public static Bitmap toMarkerBitmap(Bitmap source) {
        return getCircleBitmap(source);
    }

    public static Bitmap convertBitmap(Bitmap source) {
        return getCircleBitmap(source);
    }

    /** The image scaled to width x height and drawn with corners of the given radius. */
    public static Bitmap createFramedPhoto(int width, int height, Bitmap image, float radius) {
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // The shader matrix stretches the image to exactly width by height, ignoring aspect ratio.
        // For example, 400x300 into 200x200 scales by 0.5 across and about 0.667 down.
        matrix.setScale((float) width / image.getWidth(), (float) height / image.getHeight());
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        new Canvas(out).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return out;
    }

    public static Bitmap scaleBitmap2(Bitmap source, float scale) {
        // Each side is rounded and kept at least 1, since createScaledBitmap rejects zero sizes.
        // For example, 101x50 at scale 0.01 becomes 1x1.
        return Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)),
                Math.max(1, Math.round(source.getHeight() * scale)), true);
    }

    /** A copy of the bitmap with the text written in its bottom-right corner. */
    public static Bitmap drawTextToBitmap(Context context, Bitmap bitmap, String text, int color, int textSize) {
        // The copy is mutable ARGB_8888, so a Canvas can draw on it and the caller's bitmap is
        // left unchanged.
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(textSize);
        // The margin is 10 dp, turned into pixels with the display density.
        float margin = 10 * context.getResources().getDisplayMetrics().density;
        // x puts the text's right end one margin from the right edge; y is the baseline, so
        // descenders fall inside the bottom margin.
        new Canvas(out).drawText(text, out.getWidth() - paint.measureText(text) - margin,
                out.getHeight() - margin, paint);
        return out;
    }

    public static void recycleBitmap(Bitmap bitmap) {
        // Null and already recycled bitmaps are skipped, so calling this twice does nothing more.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static void recycle(Bitmap bitmap) {
        recycleBitmap(bitmap);
    }

    // ---- decoding and compressing ----

    /** Decodes the file, sampled down so that neither side is much above maxSide. */
    public static Bitmap decodeBitmap(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the size. If the file cannot be decoded, the size fields
        // hold non-positive values, sample stays 1, and the second decode returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample doubles while half the longest side is still at least maxSide, which must be
        // positive. For example, 4000 px with maxSide 1920: 4000/2 = 2000 is at least 1920, so
        // sample becomes 2; 4000/4 = 1000 is less, so it stops and decodes about 2000 px.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** JPEG bytes of the bitmap, the quality lowered step by step until they fit in maxKb. */
    private static byte[] compress(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality tries 95, 85, down to 15. After the try at 15, quality is 5 and the loop stops,
        // so the result can still be larger than maxKb.
        int quality = 95;
        do {
            // reset drops the previous try's bytes, so each try is measured on its own.
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (out.size() > maxKb * 1024 && quality > 10);
        return out.toByteArray();
    }

    /**
     * Writes the image at path as a JPEG of at most maxKb to outPath (a new cache file when null)
     * and returns where it went; the original path when the image cannot be read.
     */
    public static String compressImage(String path, String outPath, int maxKb) {
        // With 1920 as the target, the decoded longest side stays below about 3840 pixels before
        // compression.
        Bitmap bitmap = decodeBitmap(path, 1920);
        if (bitmap == null) {
            return path;
        }
        File out = outPath != null ? new File(outPath)
                : new File(Constant.CACHE_IMAGE_PATH, "IMG_" + System.currentTimeMillis() + ".jpg");
        // When the write fails, the source path is returned, so the caller still gets a path to
        // the image.
        boolean written = write(out, compress(bitmap, maxKb));
        bitmap.recycle();
        return written ? out.getAbsolutePath() : path;
    }

    public static String scaleBitmapByByte(String path, String outPath, int maxKb) {
        return compressImage(path, outPath, maxKb);
    }

    /** Writes the bitmap, compressed to at most maxKb, to outPath; whether that worked. */
    public static boolean scaleBitmapByByte(Bitmap bitmap, String outPath, int maxKb) {
        // A null bitmap or null outPath gives false without writing; the bitmap is not recycled
        // here.
        return bitmap != null && outPath != null && write(new File(outPath), compress(bitmap, maxKb));
    }

    /** The image at path, compressed to at most maxKb, as Base64 text; "" when it cannot be read. */
    public static String bitmapToString(String path, String outPath, int maxKb) {
        Bitmap bitmap = decodeBitmap(path, 1920);
        if (bitmap == null) {
            return "";
        }
        byte[] bytes = compress(bitmap, maxKb);
        bitmap.recycle();
        // When outPath is given, the bytes are also written there; a failed write is ignored and
        // the Base64 text is still returned.
        if (outPath != null) {
            write(new File(outPath), bytes);
        }
        // NO_WRAP keeps the Base64 on one line, with no line breaks inserted.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    // ---- saving ----

    private static boolean write(File file, byte[] bytes) {
        // Missing parent folders are created first. If they cannot be made, opening the stream
        // throws and false is returned.
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // try-with-resources closes the stream on both paths; an existing file is overwritten.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Saves as PNG when the name ends in .png, otherwise as a JPEG of full quality. */
    private static boolean save(Bitmap bitmap, File file) {
        if (bitmap == null) {
            return false;
        }
        // The extension check ignores case, so .PNG is also written as PNG; PNG is lossless, so
        // quality 100 only matters for JPEG.
        boolean png = file.getName().toLowerCase().endsWith(".png");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        return write(file, out.toByteArray());
    }

    /** Saves the bitmap as a JPEG of at most maxKb at path. */
    public static boolean saveBitmap(Bitmap bitmap, String path, int maxKb) {
        // Unlike save, this always writes a size-limited JPEG, whatever the file name.
        return bitmap != null && write(new File(path), compress(bitmap, maxKb));
    }

    /** Saves the bitmap under the name in the image cache; its path, or null on failure. */
    public static String saveBitmap(Bitmap bitmap, String name) {
        return saveBitmapByName(bitmap, name);
    }

    public static boolean saveBitmap(String path, Bitmap bitmap) {
        return save(bitmap, new File(path));
    }

    /** Saves the bitmap to the file, recycling it afterwards when asked. */
    public static boolean saveBitmap(Bitmap bitmap, File file, boolean recycle) {
        boolean saved = save(bitmap, file);
        // The bitmap is recycled even when saving failed, so callers must not use it afterwards
        // once recycle is true.
        if (recycle) {
            recycleBitmap(bitmap);
        }
        return saved;
    }

    public static boolean saveImage(Bitmap bitmap, File file, boolean recycle) {
        return saveBitmap(bitmap, file, recycle);
    }

    public static boolean saveCropBitmap(Bitmap bitmap, File file, boolean recycle) {
        return saveBitmap(bitmap, file, recycle);
    }

    public static boolean savaBitmap2SDCard(Bitmap bitmap, File file, boolean recycle) {
        return saveBitmap(bitmap, file, recycle);
    }

    /** Saves the bitmap under the name in the app's image folder; its path, or null on failure. */
    public static String savaBitmap2SDCard(Bitmap bitmap, String name) {
        // IMAGE_DIR is set by Constant.init; the folder itself is made by Constant.initAfterAgree
        // or by write's mkdirs.
        File file = new File(Constant.IMAGE_DIR, name);
        return save(bitmap, file) ? file.getAbsolutePath() : null;
    }

    /** Saves the bitmap under the name in the image cache; its path, or null on failure. */
    public static String saveBitmapByName(Bitmap bitmap, String name) {
        File file = new File(Constant.CACHE_IMAGE_PATH, name);
        return save(bitmap, file) ? file.getAbsolutePath() : null;
    }

    public static String saveBitmapToFile(Bitmap bitmap, String name) {
        return saveBitmapByName(bitmap, name);
    }

    /** Adds the bitmap to the phone's picture gallery. */
    public static String savePic(Context context, Bitmap bitmap) {
        // insertImage returns the new item's content URI as text, or null when the insert fails;
        // the title carries the current time in milliseconds.
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), null);
    }
}
