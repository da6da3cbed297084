/*
 * Both overloads hand a picture path and text to UmengLoginShare.ShowShareBoard. The page overload
 * first draws the view into a bitmap and saves it to a file through BitmapUtils.
 */
package com.bm.pollutionmap.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.bm.pollutionmap.share.UmengLoginShare;

/**
 * Opens the share board for a picture or for a page with a screenshot as its thumbnail.
 */
public class ShareUtil {

    private ShareUtil() {
    }

    /** Shares the picture at imagePath with the text. */
    public static void share(Activity activity, String imagePath, String title, String content) {
        UmengLoginShare.ShowShareBoard(activity, imagePath, "", title, content, 1, null);
    }

    /** Shares the page at url, with a screenshot of the view as its thumbnail. */
    public static void share(Activity activity, View view, String url, String content) {
        Bitmap shot = BitmapUtils.getViewBitmap(view);
        // The timestamp gives each share its own file name; the bitmap is recycled once it is
        // saved, so only the path is passed on.
        String path = BitmapUtils.saveBitmapByName(shot, "share_" + System.currentTimeMillis() + ".jpg");
        BitmapUtils.recycleBitmap(shot);
        UmengLoginShare.ShowShareBoard(activity, path, url, "", content, 2, null);
    }
}
