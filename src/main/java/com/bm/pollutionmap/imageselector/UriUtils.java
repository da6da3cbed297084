/*
 * Turns a file into a Uri. From Build.VERSION_CODES.N on it uses a FileProvider content Uri;
 * before that it uses a plain file Uri.
 */
package com.bm.pollutionmap.imageselector;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class UriUtils {
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getUriForFileAboveN(context, file);
        }
        return Uri.fromFile(file);
    }

    private static Uri getUriForFileAboveN(Context context, File file) {
        // The authority must match a FileProvider declared in the manifest, and the file must lie
        // under its configured paths, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, "com.galbenia.activity.fileprovider", file);
    }
}
