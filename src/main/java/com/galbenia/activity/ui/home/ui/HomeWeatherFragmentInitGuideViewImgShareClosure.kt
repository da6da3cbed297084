/*
 * Moves a guide overlay's anchor left by the highlighted rect's width, truncated to whole pixels,
 * times 2.9 in English or 1.6 otherwise: a 40.7px rect gives 116px or 64px.
 */
package com.galbenia.activity.ui.home.ui

import android.graphics.Point
import android.graphics.RectF
import android.view.View

import com.galbenia.activity.base.App

internal object HomeWeatherFragmentInitGuideViewImgShareClosure : (Point, RectF, View) -> Unit {
    override fun invoke(p: Point, rectF: RectF, view: View) {
        if (App.instance.isEnglishLanguage()) {
            p.offset((-rectF.width()
                .toInt() * 2.9).toInt(), 0)//设置顶层view的偏移量
        } else {
            p.offset((-rectF.width().toInt() * 1.6).toInt(), 0)
        }
    }
}
