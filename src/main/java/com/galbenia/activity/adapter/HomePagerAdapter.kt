/*
 * Supplies ViewPager2 pages from a fragment list given to either constructor: one takes an
 * activity, the other a fragment manager plus lifecycle. Position n returns the list's fragment at
 * index n.
 */
package com.galbenia.activity.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomePagerAdapter : FragmentStateAdapter {
    private var fragments: List<Fragment>? = null

    constructor(fragmentActivity: FragmentActivity, fragments: List<Fragment>?) : super(
      fragmentActivity,
    ) {
        this.fragments = fragments
    }

    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle, fragments: List<Fragment>?) : super(
      fragmentManager,
      lifecycle,
    ) {
        this.fragments = fragments
    }

    override fun createFragment(position: Int): Fragment {
        return fragments!![position]
    }

    override fun getItemCount(): Int {
        // A null list yields zero pages, so createFragment is not reached with a null list.
        return if (fragments == null) 0 else fragments!!.size
    }
}
