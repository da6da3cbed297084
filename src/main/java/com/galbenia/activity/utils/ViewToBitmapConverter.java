/*
 * Captures a view as an ARGB_8888 bitmap and reports the result or error through BitmapCallback
 * instead of returning it. convertViewToBitmap fails at once on a null view, and otherwise posts
 * the remaining work to the view's thread. There, attached views are copied from the Activity
 * window with PixelCopy, while detached views, or views whose context is not an Activity, are
 * drawn onto a Canvas.
 */
package com.galbenia.activity.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

public class ViewToBitmapConverter {
    public interface BitmapCallback {
        void onSuccess(Bitmap bitmap);
        void onFailure(Throwable t);
    }

    public static void convertViewToBitmap(final View view, final BitmapCallback callback) {
        // A null view fails synchronously on the caller's thread, before anything is posted.
        if (view == null) {
            callback.onFailure(new IllegalArgumentException("View cannot be null"));
            return;
        }

        view.post(() -> {
            // Bitmap.createBitmap rejects zero sizes, so a view that has not been laid out fails
            // here instead.
            if (view.getWidth() <= 0 || view.getHeight() <= 0) {
                callback.onFailure(new IllegalStateException("View dimensions must be > 0"));
                return;
            }

            if (view.isAttachedToWindow()) {
                usePixelCopy(view, callback);
            } else {
                useTraditionalDrawing(view, callback);
            }
        });
    }

    private static void useTraditionalDrawing(View view, BitmapCallback callback) {
        // The flag lets the finally block restore a hardware layer only when this method switched
        // the view to software.
        boolean hasHardwareLayer = false;

        // Draw through a software layer, then switch back to a hardware layer afterwards
        if (view.isHardwareAccelerated()) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            hasHardwareLayer = true;
        }

        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            view.draw(canvas);

            callback.onSuccess(bitmap);
        } catch (Exception e) {
            callback.onFailure(e);
        } finally {
            if (hasHardwareLayer) {
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        }
    }

    private static void usePixelCopy(View view, BitmapCallback callback) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                    Bitmap.Config.ARGB_8888);

            // A null window sends the work to the Canvas path, and the bitmap allocated above is
            // not used.
            Window window = getViewWindow(view);
            if (window == null) {
                useTraditionalDrawing(view, callback);
                return;
            }

            // PixelCopy reads from the whole window surface, so the source rect is limited to the
            // view's bounds within the window.
            int[] location = new int[2];
            view.getLocationInWindow(location);
            // For example, a 200x50 view at window position (40,100) gives the source rect
            // (40,100,240,150).
            Rect srcRect = new Rect(location[0], location[1],
                    location[0] + view.getWidth(), location[1] + view.getHeight());
            PixelCopy.request(
                    window,
                    srcRect,
                    bitmap,
                    copyResult -> {
                        // This listener runs on the view's handler, and any result other than
                        // SUCCESS is reported with its numeric code.
                        if (copyResult == PixelCopy.SUCCESS) {
                            callback.onSuccess(bitmap);
                        } else {
                            callback.onFailure(new RuntimeException("PixelCopy failed: " + copyResult));
                        }
                    },
                    view.getHandler()
            );
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }

    private static Window getViewWindow(View view) {
        Context context = view.getContext();
        // Only a context that is itself an Activity yields a window, so a wrapped context returns
        // null.
        if (context instanceof Activity) {
            return ((Activity) context).getWindow();
        }
        return null;
    }
}
