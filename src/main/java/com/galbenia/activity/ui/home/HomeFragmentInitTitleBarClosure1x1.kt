/*
 * Loads the title-bar menu through HomeUtils and hands it to the fragment's onShowMenu, doing
 * nothing when loading returns null.
 */
package com.galbenia.activity.ui.home

import com.galbenia.activity.net.HomeUtils
import kotlinx.coroutines.CoroutineScope

internal class HomeFragmentInitTitleBarClosure1x1(
    private val fragment: HomeFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val list = HomeUtils.loadTitleMenu()
        if (list != null) {
            fragment.onShowMenu(list)
        }
    }
}
