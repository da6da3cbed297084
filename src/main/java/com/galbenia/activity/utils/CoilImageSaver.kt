package com.galbenia.activity.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import java.io.File

/** Shows a picture with Coil and keeps a copy of it in the app's files ("weather_icon.png"). */
object CoilImageSaver {

    @JvmStatic
    fun loadAndSaveImage(context: Context, imageView: ImageView, url: String?) {
        val request = ImageRequest.Builder(context).data(url).allowHardware(false).target(
            onSuccess = { drawable ->
                imageView.setImageDrawable(drawable)
                (drawable as? BitmapDrawable)?.bitmap?.let { bitmap ->
                    File(context.filesDir, "weather_icon.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }
            }
        ).build()
        context.imageLoader.enqueue(request)
    }
}
