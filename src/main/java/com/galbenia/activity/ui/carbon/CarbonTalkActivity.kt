/*
 * Hosts four tabs in a ViewPager2, each a `CarbonTalkFragment`, plus a spinner that picks video
 * (`typeId` 1) or article (`typeId` 2) content. `initDate` fills the tab titles, which drive the
 * adapter's page count and the tab labels. The titles must exist before `initTabView` attaches the
 * adapter, or the pager has zero pages. A new fragment receives the `typeId` current when it is
 * created. Fragments that already exist are told of a spinner change through
 * `onSwitchVideoOrArticles`.
 */
package com.galbenia.activity.ui.carbon

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeCarbonTalkLayoutBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class CarbonTalkActivity : BaseActivity<IpeCarbonTalkLayoutBinding>() {
    private var tabs: Array<String>? = null
    /**
     * `typeId` is the content type given to newly created pages. `tabId` is scratch space set in
     * `createFragment`. `currentTypeId` is the last type sent to existing pages.
     */
    private var typeId = 1
    private var tabId = 1
    private var currentTypeId = 1

    /**
     * Position of the selected tab, updated in `onTabSelected`.
     */
    private var currentIndex = 0

    override fun getViewBinding(): IpeCarbonTalkLayoutBinding
        = IpeCarbonTalkLayoutBinding.inflate(layoutInflater)

    private fun initSpinnerData() {
        val data1: MutableList<String> = ArrayList()
        data1.add(getString(R.string.ipe_carbon_talk_title_video))
        data1.add(getString(R.string.ipe_carbon_talk_title_article))
        mBinding.spinner.setItems(data1)
        mBinding.spinner.selectItemByIndex(0)
        // Index 0 maps to type 1 and index 1 to type 2; any other index leaves `typeId` unchanged.
        mBinding.spinner.setOnSpinnerItemSelectedListener { oldIndex: Int, oldItem: String?, newIndex: Int, _: String ->
            when (newIndex) {
                0 -> typeId = 1
                1 -> typeId = 2
            }
            // Pages are notified only on a real change, so picking Article twice sends a single
            // switch.
            if (currentTypeId != typeId) {
                currentTypeId = typeId
                // `FragmentStateAdapter` adds its pages to `supportFragmentManager`, so this loop
                // reaches the pages ViewPager2 currently holds.
                val fragments = supportFragmentManager.fragments
                for (i in fragments) {
                    if (i is CarbonTalkFragment) {
                        i.onSwitchVideoOrArticles(typeId)
                    }
                }
            }
        }
    }

    private fun initTabView() {
        mBinding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        mBinding.viewPager.adapter = viewPagerAdapter
        // Each tab gets a custom view whose text is #333333 when selected and #999999 otherwise.
        // The empty state set matches anything, so it must come last.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab: TabLayout.Tab, position: Int ->
            val tabView = View.inflate(mContext, R.layout.ipe_tablayout_item_layout, null)
            val mainTitle = tabView.findViewById<TextView>(R.id.tab_title)
            val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
            val colors =
                intArrayOf(Color.parseColor("#333333"), Color.parseColor("#999999"))
            val colorStateList = ColorStateList(states, colors)
            mainTitle.text = tabs?.get(position) ?: ""
            mainTitle.setTextColor(colorStateList)
            tab.setCustomView(tabView)
        }.attach()
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabView = tab?.customView
                val textview = tabView?.findViewById<TextView>(R.id.tab_title)
                // The selected tab's title grows to 16sp, and `onTabUnselected` returns it to
                // 14sp.
                textview?.setTextSize(16F)
                if (tab != null) {
                    currentIndex = tab.position
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabView = tab?.customView
                val textview = tabView?.findViewById<TextView>(R.id.tab_title)
                textview?.setTextSize(14F)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun initTitleBar() {
        mBinding.titleBarLayout.titleBar.setTitleMainText(R.string.ipe_carbon_edu_title)
        mBinding.titleBarLayout.titleBar.setOnLeftTextClickListener { finish() }
    }

    private val viewPagerAdapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            return tabs?.size ?: 0
        }

        override fun createFragment(position: Int): Fragment {
            // Maps page positions 0 to 3 onto tab ids 1, 2, 4 and 8, so position 2 yields 4. A
            // position past 3 would reuse the previous `tabId`.
            when (position) {
                0 -> tabId = 1
                1 -> tabId = 2
                2 -> tabId = 4
                3 -> tabId = 8
            }
            return CarbonTalkFragment.newInstance(typeId, tabId)
        }
    }

    override fun initDate(bundle: Bundle?) {
        super.initDate(bundle)
        // Four titles, whose order matches the position-to-tab-id mapping in `createFragment`.
        tabs = arrayOf(
            getString(R.string.ipe_carbon_talk_title_all),
            getString(R.string.ipe_carbon_playground_title),
            getString(R.string.ipe_carbon_ecology_title),
            getString(R.string.ipe_carbon_classroom_title)
        )
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initTabView()
        initSpinnerData()
    }
}
