/*
 * Small app-wide helpers: version name lookup, the location-switch check, screen width,
 * dp-to-pixel conversion and a digit test. Most functions are aliases forwarding to one
 * implementation, and the objects give Java callers static entry points.
 */
package com.galbenia.activity.ext

import android.content.Context
import android.content.res.Resources
import android.location.LocationManager
import android.util.TypedValue
import android.view.View
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment
import com.galbenia.activity.base.INSTANCE
import kotlin.math.roundToInt

/** The versionName of the installed app, "" when it can't be read. */
fun Context.getVersionName(): String = try {
    // Any failure, such as the package not being found, and a null versionName both give "".
    packageManager.getPackageInfo(packageName, 0).versionName ?: ""
} catch (e: Exception) {
    ""
}

fun Fragment.getVersionName(): String = requireContext().getVersionName()

/**
 * Reads through the app-wide INSTANCE context, so it needs no caller context.
 */
fun getAppVersionName(): String = INSTANCE.getVersionName()

fun appInfoVersion(context: Context): String = context.getVersionName()

/** Whether the system location switch is on. */
fun isLocationEnabled(context: Context): Boolean {
    // Without a location service the switch is reported as off.
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
    return LocationManagerCompat.isLocationEnabled(manager)
}

/**
 * Renamed because this extension and the top-level isLocationEnabled(Context) compile to the same
 * static signature.
 */
@JvmName("isLocationEnabledExt")
fun Context.isLocationEnabled(): Boolean = isLocationEnabled(this)

fun isLocationAvailable(context: Context): Boolean = isLocationEnabled(context)

fun isLocServiceEnabled(context: Context): Boolean = isLocationEnabled(context)

object AppInfosKt {
    // Fully qualified so the call reaches the top-level function; a bare name would resolve to
    // this method itself and recurse.
    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean = com.galbenia.activity.ext.isLocationEnabled(context)
}

/** Width of the display in pixels. */
val screenWidth: Int
    get() = Resources.getSystem().displayMetrics.widthPixels

/**
 * screenWidth and windowW read the system resources and need no context; screenWidth(context)
 * reads that context's metrics, which can differ.
 */
fun screenWidth(): Int = screenWidth

fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

fun getScreenWidth(context: Context): Int = screenWidth(context)

fun windowW(): Int = screenWidth

object DimensionsKt {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = screenWidth(context)
}

/**
 * Rounds to the nearest pixel: at density 2.75, 5 dp is 13.75 px and becomes 14.
 */
private fun Float.dpPx(): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics).roundToInt()

/**
 * Left unrounded, unlike dpToPx: at density 2.75, 3.dp is 8.25f.
 */
val Int.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics)

fun dp(context: Context, value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics)

fun dpToPx(context: Context, dp: Int): Int = dp(context, dp.toFloat()).roundToInt()

fun dpToPx(dp: Float): Int = dp.dpPx()

fun Int.dpToPx(): Int = toFloat().dpPx()

@JvmName("contextDpToPx")
fun Context.dpToPx(dp: Int): Int = dpToPx(this, dp)

fun Context.dip2px(dp: Int): Int = dpToPx(this, dp)

fun Fragment.dip2px(dp: Int): Int = requireContext().dip2px(dp)

fun View.dip2px(dp: Int): Int = context.dip2px(dp)

fun Context.dp2px(dp: Float): Int = dp(this, dp).roundToInt()

/**
 * isNumeric uses Char.isDigit, which also accepts non-ASCII digits; a sign, decimal point or space
 * makes it false, as do null and "".
 */
object StringExt {
    /** Whether the text is a whole number made only of digits, such as "52". */
    @JvmStatic
    fun isNumeric(text: String?): Boolean = !text.isNullOrEmpty() && text.all { it.isDigit() }
}

/** Not decrypted: the operator one-key login it feeds is a stand-in, so the text is returned unchanged. */
@Suppress("UNUSED_PARAMETER")
fun String.decryptBase64AES(key: String): String = this
