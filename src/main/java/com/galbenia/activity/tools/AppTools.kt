/*
 * Stateless helpers reachable from Java through @JvmStatic. The keyboard ones act on the view's
 * window token, and hideSoftKeyboard only forwards to closeKeyboard.
 */
package com.galbenia.activity.tools

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Keyboard and size helpers of the search and login screens. */
object AppTools {

    /** Closes the soft keyboard shown for the window of [view]. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Closes the keyboard and takes the focus from [view]. */
    @JvmStatic
    fun closeKeyboard(view: View) {
        hideKeyboard(view)
        view.clearFocus()
    }

    @JvmStatic
    fun hideSoftKeyboard(view: View) = closeKeyboard(view)

    /**
     * Uses the system display metrics rather than an activity's, e.g. 10 dp at density 2.75 gives
     * 27.5 px.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics)
}
