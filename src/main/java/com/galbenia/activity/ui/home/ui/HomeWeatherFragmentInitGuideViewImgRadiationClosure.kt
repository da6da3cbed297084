/*
 * Shifts a guide overlay's anchor point up by a fraction of the root view's height, larger for
 * English: a 700px root moves it up 318px in English, 200px otherwise.
 */
package com.galbenia.activity.ui.home.ui

import android.graphics.Point
import android.graphics.RectF
import android.view.View

import com.galbenia.activity.base.App

internal object HomeWeatherFragmentInitGuideViewImgRadiationClosure : (Point, RectF?, View) -> Unit {
    override fun invoke(p: Point, rectF: RectF?, rootView: View) {
        //设置顶层view的偏移量
        if (App.instance.isEnglishLanguage()) {
            p.offset(0, (-rootView.height / 2.2).toInt())
        } else {
            p.offset(0, (-rootView.height / 3.5).toInt())
        }
    }
}
