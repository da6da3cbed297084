/*
 * Keeps views clear of the soft keyboard and shows or hides it. setWindowSoftInput installs one
 * insets listener on the decor view that recomputes the offset on every insets pass. showSoftInput
 * can install that listener before opening the keyboard, and the other names are aliases or Java
 * entry points.
 */
package com.galbenia.activity.ext

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Keeps [float] (or the content view) above the soft keyboard: it is padded at the bottom by the
 * keyboard height plus [margin] when [setPadding] is set, else moved up by that much. [onChanged]
 * runs each time the keyboard shows or hides. [transition] and [editText] are moved together
 * with [float] through it.
 */
fun Activity.setWindowSoftInput(
    float: View? = null,
    transition: View? = null,
    editText: View? = null,
    margin: Int = 0,
    setPadding: Boolean = false,
    onChanged: (() -> Unit)? = null,
) {
    // Only the first non-null of float, transition, editText and the content view is moved; if all
    // are missing nothing is installed.
    val target = float ?: transition ?: editText ?: findViewById(android.R.id.content) ?: return
    // Captured once so each pass sets padding from the original value instead of adding to the
    // last: with padding 16, keyboard 800 and margin 20 the bottom becomes 836, then 16 again when
    // it hides.
    val bottomPadding = target.paddingBottom
    var shown = false
    // A view holds one such listener, so this replaces any set earlier, and a later call replaces
    // this one.
    ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
        val offset = if (visible) ime + margin else 0
        if (setPadding) {
            target.setPadding(target.paddingLeft, target.paddingTop, target.paddingRight, bottomPadding + offset)
        } else {
            target.translationY = -offset.toFloat()
        }
        // shown starts false, so onChanged fires on the first show and on each change after, not
        // on every pass.
        if (visible != shown) {
            shown = visible
            onChanged?.invoke()
        }
        // Passing the insets on keeps the decor view's default handling.
        ViewCompat.onApplyWindowInsets(view, insets)
    }
}

fun Activity.setWindowSoftInput(root: View, setPadding: Boolean = false) = setWindowSoftInput(float = root, setPadding = setPadding)

fun Activity.initSoftInput(view: View, setPadding: Boolean = false) = setWindowSoftInput(float = view, setPadding = setPadding)

fun Activity.setupSoftInput(view: View, setPadding: Boolean = false) = setWindowSoftInput(float = view, setPadding = setPadding)

/**
 * False when the decor view has no insets yet, such as before it is attached.
 */
fun Activity.hasSoftInput(): Boolean =
    ViewCompat.getRootWindowInsets(window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true

@JvmName("hasSoftInputOf")
fun hasSoftInput(activity: Activity): Boolean = activity.hasSoftInput()

fun Activity.hideSoftInput() {
    val token = (currentFocus ?: window.decorView).windowToken
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(token, 0)
}

@JvmName("hideSoftInputOf")
fun hideSoftInput(activity: Activity) = activity.hideSoftInput()

/** Focuses the field and opens the keyboard for it. */
fun EditText.showSoftInput() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Opens the keyboard for [view] (or the focused field); with [setPadding], [view] is kept above it. */
fun Activity.showSoftInput(view: View, setPadding: Boolean = false) {
    if (setPadding) setWindowSoftInput(float = view, setPadding = true)
    val field = view as? EditText ?: currentFocus as? EditText
    // A text field is focused and shown the keyboard directly; for any other view, the insets
    // controller shows it.
    if (field != null) field.showSoftInput() else WindowInsetsControllerCompat(window, view).show(WindowInsetsCompat.Type.ime())
}

fun androidx.fragment.app.Fragment.showSoftInput(view: View, setPadding: Boolean = false) = requireActivity().showSoftInput(view, setPadding)
