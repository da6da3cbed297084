/*
 * Copies the decoded picture into a mutable bitmap and strokes a rounded rectangle on it. The
 * cache key carries every parameter, so different borders are cached apart.
 */
package com.galbenia.activity.widget.transformations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import coil.size.Size
import coil.transform.Transformation

/**
 * A Coil transformation that draws a border of the given width (px) and colour inside the picture's edge,
 * with corners of the given radius (px).
 */
class StrokeTransformation(
    private val strokeWidth: Float,
    private val strokeColor: Int,
    private val radius: Float
) : Transformation {

    override val cacheKey: String = "${javaClass.name}-$strokeWidth-$strokeColor-$radius"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // Canvas needs a mutable bitmap; the input is left untouched.
        val output = input.copy(Bitmap.Config.ARGB_8888, true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = strokeColor
            strokeWidth = this@StrokeTransformation.strokeWidth
        }
        val half = strokeWidth / 2
        // The stroke is centred on the path, so insetting by half its width keeps it all inside: a
        // width of 4 gives an inset of 2.
        val rect = RectF(half, half, output.width - half, output.height - half)
        // For example, a radius of 100 on a picture 80 px tall with a 4 px stroke is cut to 38.
        val r = minOf(radius, rect.width() / 2, rect.height() / 2)
        Canvas(output).drawRoundRect(rect, r, r, paint)
        return output
    }
}
