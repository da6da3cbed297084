/*
 * Multiplies by the display density and, for Int results, rounds to the nearest pixel. The
 * functions without a context use the system density rather than the context's.
 */
package com.galbenia.activity.widget.powerspinner.internals

import android.content.Context
import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Conversions from dp (and sp) to pixels, under the names and result types the screens use: Int where a pixel
 * count is wanted, Float where a radius or text size is.
 */
private fun Context.density() = resources.displayMetrics.density

/**
 * For example, 3 dp at density 2.625 is 7.875, so 8 px.
 */
fun Context.contextDpToPx(dp: Int): Int = (dp * density()).roundToInt()

fun Context.dp(dp: Int): Int = (dp * density()).roundToInt()

fun Context.dp2Px(dp: Int): Int = (dp * density()).roundToInt()

fun Context.dp2Px(dp: Float): Float = dp * density()

/**
 * The extension Context.dp2Px(Int) compiles to the same static signature, hence the renamed JVM
 * method.
 */
@JvmName("dp2PxOf")
fun dp2Px(context: Context, dp: Int): Int = context.dp2Px(dp)

/** For views and other places without a context: uses the system display density. */
fun dp2Px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

fun dp2PxFloat(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

fun dpToPx(context: Context, dp: Int): Int = context.dp2Px(dp)

/**
 * The call form decides the type: context.dpToPx(3) gives a Float, dpToPx(context, 3) a rounded
 * Int.
 */
fun Context.dpToPx(dp: Int): Float = dp * density()

/**
 * scaledDensity includes the user's font scale.
 */
fun sp2Px(sp: Float): Float = sp * Resources.getSystem().displayMetrics.scaledDensity

fun Context.toPixels(dp: Int): Float = dp * density()
