/*
 * The callback that FloatingView calls from performClick when it is tapped.
 */
package com.galbenia.activity.widget.float_

interface OnFloatingViewClickListener {
    fun onFloatingViewClick()
}
