/*
 * Suspending block that fetches the home menu and passes it to the fragment to show.
 */
package com.galbenia.activity.ui.home.ui

import com.galbenia.activity.net.HomeUtils
import kotlinx.coroutines.CoroutineScope

internal class HomeFragmentInitTitleBarClosure1x1(
    private val fragment: HomeFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = HomeUtils.fetchHomeMenu()
        // A null result skips showing the menu, and nothing else happens.
        data?.let { fragment.onShowMenu(it) }
    }
}
