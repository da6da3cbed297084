/*
 * FragmentStateAdapter calls createFragment lazily, only when a page is needed. The page at
 * position n is always built from tabs[n].
 */
package com.galbenia.activity.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galbenia.activity.bean.ShareTab
import com.galbenia.activity.ui.share.ShareTabContentFragment

/**
 * One content page per share tab, in the order the server sent the tabs.
 */
class ShareFragmentAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val tabs: List<ShareTab>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = tabs.size

    /**
     * Only the tab's id and name are passed into the page; it loads its own content from them.
     */
    override fun createFragment(position: Int): Fragment =
        ShareTabContentFragment.newInstance(tabs[position].getId(), tabs[position].getName())
}
