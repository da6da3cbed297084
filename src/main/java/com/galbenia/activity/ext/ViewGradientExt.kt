/*
 * Extension form that passes this view and the block on to the two-argument setGradientBackground.
 */
package com.galbenia.activity.ext

import android.graphics.drawable.GradientDrawable
import android.view.View

fun View.setGradientBackground(normalRender: GradientDrawable.() -> Unit) = setGradientBackground(this, normalRender)
