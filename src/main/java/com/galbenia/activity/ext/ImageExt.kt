/*
 * Saves a bitmap as a PNG for sharing and returns its path. Every ImageExt alias goes through
 * saveToFile, so each call writes a new time-stamped file.
 */
package com.galbenia.activity.ext

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/**
 * Writes the bitmap as a PNG into the app's cache folder "share" under [fileName] and returns its
 * path, which the share board takes as a file.
 */
fun Bitmap.saveBitmap(context: Context, fileName: String = "share_image.png"): String {
    // Uses the internal cache when there is no external cache dir. mkdirs' result is not checked,
    // so a folder that can't be made surfaces as a FileNotFoundException from the stream.
    val dir = File(context.externalCacheDir ?: context.cacheDir, "share").apply { mkdirs() }
    val file = File(dir, fileName)
    // PNG is lossless, so quality 100 has no effect. The write is synchronous on the calling
    // thread and overwrites a file of the same name.
    FileOutputStream(file).use { compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file.absolutePath
}

/** Like [saveBitmap], under a new time-stamped name each time. */
fun Bitmap.saveToFile(context: Context): String = saveBitmap(context, "share_${System.currentTimeMillis()}.png")

object ImageExt {
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, context: Context): String = bitmap.saveToFile(context)

    @JvmStatic
    fun saveBitmapToFile(bitmap: Bitmap, context: Context): String = bitmap.saveToFile(context)

    @JvmStatic
    fun saveToFile(bitmap: Bitmap, context: Context): String = bitmap.saveToFile(context)

    @JvmStatic
    fun saveBitmapFile(bitmap: Bitmap, context: Context): String = bitmap.saveToFile(context)

    @JvmStatic
    fun toFilePath(bitmap: Bitmap, context: Context): String = bitmap.saveToFile(context)
}
