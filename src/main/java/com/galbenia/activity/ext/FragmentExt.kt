/*
 * Finds the fragment on screen now and builds the picture-picker style; the object exposes both to
 * Java. The lookups scan the manager's list from the end, so the most recently added shown
 * fragment wins.
 */
package com.galbenia.activity.ext

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle

/** The fragment of this screen that is shown now (added, visible, not hidden), or null. */
fun FragmentActivity.currentFragment(): Fragment? =
    supportFragmentManager.fragments.lastOrNull { it.isAdded && it.isVisible && !it.isHidden }

/** The child fragment of this fragment that is shown now, or null. */
fun Fragment.childFragment(): Fragment? =
    childFragmentManager.fragments.lastOrNull { it.isAdded && it.isVisible && !it.isHidden }

fun Fragment.getCurrentChildFragment(): Fragment? = childFragment()

/** The picture picker in the app's light look: white bars with dark text and status bar icons. */
@Suppress("UNUSED_PARAMETER")
fun pictureSelectorStyle(activity: Activity, context: Context): PictureSelectorStyle {
    val titleBar = TitleBarStyle().apply {
        titleBackgroundColor = Color.WHITE
        titleTextColor = Color.BLACK
        titleCancelTextColor = Color.BLACK
    }
    val main = SelectMainStyle().apply {
        statusBarColor = Color.WHITE
        navigationBarColor = Color.WHITE
        // True gives dark status-bar icons, which the white status bar needs to stay readable.
        isDarkStatusBarBlack = true
    }
    return PictureSelectorStyle().apply {
        titleBarStyle = titleBar
        selectMainStyle = main
    }
}

object FragmentExt {
    @JvmStatic
    fun generatePictureStyle(fragment: Fragment, context: Context): PictureSelectorStyle =
        pictureSelectorStyle(fragment.requireActivity(), context)

    /**
     * Null for an activity that isn't a FragmentActivity, since only those have a support fragment
     * manager.
     */
    @JvmStatic
    fun getCurrentFragment(activity: Activity): Fragment? = (activity as? FragmentActivity)?.currentFragment()
}
