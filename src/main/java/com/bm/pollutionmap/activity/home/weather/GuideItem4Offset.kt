/*
 * Moves a guide anchor point left by the highlight rectangle's width, truncated to an int, so a
 * 120.7 px wide rect moves it 120 px; the view is unused.
 */
package com.bm.pollutionmap.activity.home.weather

import android.graphics.Point
import android.graphics.RectF
import android.view.View

internal object GuideItem4Offset : Function3<Point, RectF, View?, Unit> {
  override operator fun invoke(
    point: Point,
    rectF: RectF,
    view: View?,
  ) {
    point.offset(-rectF.width().toInt(), 0)
  }
}
