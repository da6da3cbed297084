package com.galbenia.activity.widget

import android.graphics.Point
import android.graphics.RectF
import android.view.Gravity
import android.view.View

/**
 * One target of an [EasyGuideLayer]: the view to highlight (grown by [padding] px), the guide layout shown beside
 * it on the side given by the gravity, the highlight shape (0 rectangle, 1 circle) and an optional shift of the
 * guide's top-left point, given the highlight rectangle and the guide view.
 */
class GuideItem private constructor(val view: View, val padding: Int) {

    var layoutId = 0
        private set
    var guideGravity = Gravity.BOTTOM
        private set
    var shape = SHAPE_RECT
        private set
    var offset: ((Point, RectF, View) -> Unit)? = null
        private set

    fun setLayout(layoutId: Int): GuideItem {
        this.layoutId = layoutId
        return this
    }

    fun setGravity(gravity: Int): GuideItem {
        guideGravity = gravity
        return this
    }

    fun setHighLightShape(shape: Int): GuideItem {
        this.shape = shape
        return this
    }

    fun setShape(shape: Int): GuideItem = setHighLightShape(shape)

    fun setOffsetProvider(provider: (Point, RectF, View) -> Unit): GuideItem {
        offset = provider
        return this
    }

    companion object {
        const val SHAPE_RECT = 0
        const val SHAPE_CIRCLE = 1

        fun newInstance(view: View, padding: Int = 5.dp): GuideItem = GuideItem(view, padding)
    }
}
