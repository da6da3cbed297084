/*
 * Declares a top-level widget update function that ignores all its arguments and returns without
 * acting.
 */
package com.galbenia.activity.widget

import android.appwidget.AppWidgetManager
import android.content.Context

fun updateAppWidget(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int
) {
    // Intentionally empty.
}
