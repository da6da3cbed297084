package com.galbenia.activity.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Covers the activity with a tinted layer that leaves the targets of its [GuideItem]s uncovered and shows each
 * item's guide layout next to its target, kept within the layer's width. A tap on the layer closes it when dismissOnClickOutside is set.
 */
class EasyGuideLayer private constructor(private val activity: Activity) {

    private val items = ArrayList<GuideItem>()
    private var backgroundColor = 0x80000000.toInt()
    private var dismissOnClickOutside = true
    private var onDismissListener: ((Boolean) -> Unit)? = null
    private var layer: GuideLayerView? = null

    fun setBackgroundColor(color: Int) = apply { backgroundColor = color }

    fun setDismissOnClickOutside(dismiss: Boolean) = apply { dismissOnClickOutside = dismiss }

    fun addItem(item: GuideItem) = apply { items.add(item) }

    fun setOnDismissListener(listener: (Boolean) -> Unit) = apply { onDismissListener = listener }

    fun show() {
        if (layer != null || activity.isFinishing) return
        val decor = activity.window.decorView as ViewGroup
        val view = GuideLayerView(activity)
        view.setOnClickListener { if (dismissOnClickOutside) dismiss() }
        decor.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        layer = view
    }

    fun dismiss() {
        val view = layer ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        layer = null
        onDismissListener?.invoke(false)
    }

    @SuppressLint("ViewConstructor")
    private inner class GuideLayerView(context: Context) : FrameLayout(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val path = Path().apply { fillType = Path.FillType.EVEN_ODD }
        private val guides = items.map { item ->
            LayoutInflater.from(context).inflate(item.layoutId, this, false).also { addView(it) }
        }

        init {
            setWillNotDraw(false)
            isClickable = true
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            val origin = IntArray(2)
            val at = IntArray(2)
            getLocationInWindow(origin)
            path.reset()
            path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            items.forEachIndexed { i, item ->
                val target = item.view
                target.getLocationInWindow(at)
                val rect = RectF(
                    (at[0] - origin[0] - item.padding).toFloat(),
                    (at[1] - origin[1] - item.padding).toFloat(),
                    (at[0] - origin[0] + target.width + item.padding).toFloat(),
                    (at[1] - origin[1] + target.height + item.padding).toFloat()
                )
                if (item.shape == GuideItem.SHAPE_CIRCLE) {
                    path.addCircle(rect.centerX(), rect.centerY(), maxOf(rect.width(), rect.height()) / 2, Path.Direction.CW)
                } else {
                    path.addRect(rect, Path.Direction.CW)
                }
                val guide = guides[i]
                val point = when (item.guideGravity) {
                    Gravity.TOP -> Point(rect.left.toInt(), (rect.top - guide.height).toInt())
                    Gravity.LEFT, Gravity.START -> Point((rect.left - guide.width).toInt(), rect.top.toInt())
                    Gravity.RIGHT, Gravity.END -> Point(rect.right.toInt(), rect.top.toInt())
                    else -> Point(rect.left.toInt(), rect.bottom.toInt())
                }
                item.offset?.invoke(point, rect, guide)
                guide.x = point.x.coerceIn(0, maxOf(0, width - guide.width)).toFloat()
                guide.y = point.y.toFloat()
            }
        }

        override fun onDraw(canvas: Canvas) {
            paint.color = backgroundColor
            canvas.drawPath(path, paint)
        }
    }

    companion object {
        fun with(activity: Activity) = EasyGuideLayer(activity)
    }
}
