/*
 * Returns the same fragment it was built with on every call.
 */
package com.galbenia.activity.ui.share

import androidx.fragment.app.Fragment

class ShareSearchUserFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
