/*
 * Moves a guide anchor point up by a third of the view's height, so a 300 px tall view moves it
 * 100 px; rectF is unused.
 */
package com.bm.pollutionmap.activity.home.weather

import android.graphics.Point
import android.graphics.RectF
import android.view.View

internal object GuideItem1Offset : Function3<Point, RectF?, View, Unit> {
  override operator fun invoke(
    point: Point,
    rectF: RectF?,
    view: View,
  ) {
    point.offset(0, -view.height / 3)
  }
}
