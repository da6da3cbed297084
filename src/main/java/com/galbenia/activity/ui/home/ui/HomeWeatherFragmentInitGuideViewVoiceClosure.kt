/*
 * Moves a guide overlay's anchor up by the root view's height divided by 3.5, truncated: a 710px
 * root lifts it 202px.
 */
package com.galbenia.activity.ui.home.ui

import android.graphics.Point
import android.graphics.RectF
import android.view.View

internal object HomeWeatherFragmentInitGuideViewVoiceClosure : (Point, RectF, View) -> Unit {
    override fun invoke(p: Point, rectF: RectF, rootView: View) {
        //设置顶层view的偏移量
        p.offset(0, -(rootView.height / 3.5).toInt())
    }
}
