/*
 * A text view that paints its glyphs with a gradient shader instead of a flat color. The colors
 * and the gradient kind come from XML attributes at construction, and default to a red-to-blue
 * linear gradient. The shader is built from the view's size in onSizeChanged and rebuilt in
 * setText once the view has a size. If it is still missing, onDraw creates it, then installs it on
 * the text paint just before the superclass draws.
 */
package com.galbenia.activity.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.galbenia.activity.R
import kotlin.math.min

class GradientTextView(context: Context, attrs: AttributeSet):
    AppCompatTextView(context, attrs) {
    private val gradientColors: IntArray
    private val gradientType: Int
    private var shader: Shader? = null

    init {
        val attrArray = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView)
        // Attributes are read by position within R.styleable.GradientTextView, so this depends on
        // the declaration order there.
        val colorsResId = attrArray.getResourceId(0, 0)
        gradientColors = if (colorsResId != 0) {
            resources.getIntArray(colorsResId)
        } else {
            intArrayOf(Color.RED, Color.BLUE) // 默认颜色
        }
        // Kind 0 is linear and 1 is radial; any other value falls through to a sweep gradient.
        gradientType = attrArray.getInt(1, 0)
        attrArray.recycle()

        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        shader = createShader(w.toFloat(), h.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        if (shader == null && width > 0 && height > 0) {
            shader = createShader(width.toFloat(), height.toFloat())
        }
        val paint = paint
        // 保存原颜色
        val originalColor = currentTextColor
         paint.setColor(originalColor);
        paint.clearShadowLayer();
        paint.setShader(shader);
        paint.isAntiAlias = true
        paint.isDither = true

        super.onDraw(canvas) // 渲染文字
    }

    private fun createShader(width: Float, height: Float): Shader {
        return when (gradientType) {
            0 -> LinearGradient(0f, 0f, width, 0f, gradientColors, null, Shader.TileMode.CLAMP)
            // For example, a 200x100 view gets center (100, 50) and radius 50, clamped to the last
            // color beyond that.
            1 -> RadialGradient(width/2, height/2, min(width, height)/2, gradientColors, null, Shader.TileMode.CLAMP)
            else -> SweepGradient(width/2, height/2, gradientColors, null)
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        if (width > 0 && height > 0) {
            shader = createShader(width.toFloat(), height.toFloat())
        }
    }
}
