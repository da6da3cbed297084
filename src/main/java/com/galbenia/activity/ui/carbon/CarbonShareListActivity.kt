/*
 * Hosts three pages in a ViewPager2 whose tabs sit inside the title bar's center area. initEvents
 * calls initTitleBar, which sets the adapter, replaces the title bar's center content with a
 * TabLayout and links the two through TabLayoutMediator, so the page changes only by tapping a
 * tab. The first two pages are CarbonShareListFragment instances built with different arguments,
 * and the third is CarbonShareTypeFragment.
 */
package com.galbenia.activity.ui.carbon

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeCarbonShareListLayoutBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 碳足迹
 */
class CarbonShareListActivity : BaseActivity<IpeCarbonShareListLayoutBinding>() {
    override fun getViewBinding(): IpeCarbonShareListLayoutBinding {
        return IpeCarbonShareListLayoutBinding.inflate(layoutInflater)
    }

    override fun initEvents() {
        super.initEvents()
        initTitleBar()
    }

    private fun initTitleBar() {
        // Swiping is turned off, so the page changes only when a tab selected through the mediator
        // sets the current item.
        mBinding.viewPager.isUserInputEnabled = false
        // -1 is ViewPager2's OFFSCREEN_PAGE_LIMIT_DEFAULT, which leaves page retention to the
        // RecyclerView's default caching.
        mBinding.viewPager.offscreenPageLimit = -1
        mBinding.viewPager.adapter =
            object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    // Must stay equal to the size of tabs below, because the mediator creates one
                    // tab per item and indexes tabs by position.
                    return 3
                }

                override fun createFragment(position: Int): Fragment {
                    when (position) {
                        0 -> {
                            return CarbonShareListFragment.newInstance(2)
                        }
                        1 -> {
                            return CarbonShareListFragment.newInstance(1)
                        }
                        else -> {
                            return CarbonShareTypeFragment.newInstance()
                        }
                    }
                }
            }

        mBinding.title.titleBar.setOnLeftTextClickListener {
            finish()
        }
        val titLinearLayout = mBinding.title.titleBar.getLinearLayout(Gravity.CENTER)
        val tabView = TabLayout(mContext)
        tabView.tabMode = TabLayout.MODE_FIXED
        tabView.setSelectedTabIndicatorColor(getColor(R.color.title_blue))
        tabView.tabRippleColor =
            ContextCompat.getColorStateList(mContext, android.R.color.transparent)
        // Clears whatever the title bar placed in its center container, so the TabLayout becomes
        // its only child.
        titLinearLayout.removeAllViews()
        titLinearLayout.addView(tabView)

        val tabs = arrayOf(
            getString(R.string.share_type_time),
            getString(R.string.share_type_hot),
            getString(R.string.carbon_tab_type)
        )
        // The attach() call at the end builds the tabs and links tab selection to the pager;
        // without it no tabs are shown.
        TabLayoutMediator(tabView, mBinding.viewPager) { tab: TabLayout.Tab, position: Int ->
            val customView = layoutInflater.inflate(R.layout.ipe_carbon_tabview_layout, null)
            val tv_title = customView.findViewById<TextView>(R.id.tv_title)
            // The selected state set comes first because the empty set matches any state. Selected
            // tabs get the first color and all others get the second.
            val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
            val colors = intArrayOf(
                Color.parseColor("#ffffff"),
                Color.parseColor("#E6E6E6")
            )
            val colorStateList = ColorStateList(states, colors)
            tv_title.text = tabs[position]
            tv_title.setTextColor(colorStateList)
            tab.customView = customView
        }.attach()

    }

}
