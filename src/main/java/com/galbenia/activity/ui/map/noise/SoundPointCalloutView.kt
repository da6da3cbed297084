/*
 * Draws a white triangle that fills the view, with its top edge spanning the full width and its
 * apex at the bottom centre. configure only writes the station's title, value and unit into the
 * accessibility description and requests a redraw.
 */
package com.galbenia.activity.ui.map.noise

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.galbenia.activity.net.NoiseModel

/**
 * The pointer under a noise station's info window, pointing down at the station's marker.
 */
class SoundPointCalloutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val path = Path()

    /** Shows the window of [station]; called once the window has been laid out. */
    fun configure(station: NoiseModel) {
        contentDescription = station.title + " " + station.value + station.unit
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The path is rebuilt on each draw so the triangle follows the current size. For example,
        // a 40 by 20 view gives corners (0,0) and (40,0) and an apex at (20,20).
        path.reset()
        path.moveTo(0f, 0f)
        path.lineTo(width.toFloat(), 0f)
        path.lineTo(width / 2f, height.toFloat())
        path.close()
        canvas.drawPath(path, paint)
    }
}
