package com.galbenia.activity.ui.map.plastic

import android.graphics.Point
import android.graphics.RectF
import android.view.View

// Shifts the guide tip up by a fifth of the view's height
internal object PlasticFragmentInitGuideViewItem1Closure :
    Function3<Point, RectF, View, Unit> {
    /**
     * Integer division, so a 500 px view moves the point up 100 px and a 4 px view does not move
     * it.
     */
    override fun invoke(point: Point, rectF: RectF, view: View) {
        point.offset(0,-view.height /5)
    }
}
