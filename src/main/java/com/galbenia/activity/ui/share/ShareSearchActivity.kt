/*
 * Hosts three search fragments in a ViewPager2, with a tab view above it as the only way to switch
 * pages. initViews sets a light status bar, configures the title bar, and then connects the tab
 * labels, the pager and a FragmentsAdapter.
 */
package com.galbenia.activity.ui.share

import androidx.fragment.app.Fragment
import com.galbenia.activity.R
import com.galbenia.activity.adapter.FragmentsAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.ActivityShareSearchBinding
import com.galbenia.activity.utils.StatusBarManager
import me.austinng.austintab.TabData

class ShareSearchActivity: BaseActivity<ActivityShareSearchBinding>() {
    /**
     * Returns new fragment instances on every call, in page order 0 to 2.
     */
    private fun getFragmentList(): List<androidx.fragment.app.Fragment> {
        val fragmentList = ArrayList<androidx.fragment.app.Fragment>()
        val visiterFragment = ShareSearchCarFragment()
        val cityFragment = ShareSearchCityFragment()
        val userFragment = ShareSearchUserFragment()
        fragmentList.add(visiterFragment)
        fragmentList.add(cityFragment)
        fragmentList.add(userFragment)
        return fragmentList
    }


    private fun initTabAndViewPager() {
        val tabView = mBinding.austinTabView
        val datas = arrayOf(TabData(getString(R.string.rank_clock_style_car)),
            TabData(getString(R.string.rank_clock_style_city)),
            TabData(getString(R.string.rank_clock_style_visiter)))
        tabView.setData(datas.toMutableList())
        tabView.attachWithViewPager2(mBinding.viewPager2)
        // The offscreen limit equals the fragment count of 3, so every page stays created
        // alongside the current one.
        mBinding.viewPager2.offscreenPageLimit = getFragmentList().size
        // Swiping is disabled, so only the attached tab view changes the page.
        mBinding.viewPager2.isUserInputEnabled = false
        mBinding.viewPager2.adapter = FragmentsAdapter(supportFragmentManager,
            lifecycle,
            getFragmentList())
        mBinding.viewPager2.currentItem = 0
    }

    private fun initTitleBar() {
        // The left title text closes the activity.
        mBinding.shareTitle.setOnLeftTextClickListener { this.finish() }
        mBinding.shareTitle.setLeftText(R.string.search)
        mBinding.shareTitle.setStatusBarLightMode(true)
    }

    override fun initViews() {
        super.initViews()
        StatusBarManager.setLightMode(this, true)
        initTitleBar()
        initTabAndViewPager()
    }

    override fun getViewBinding(): ActivityShareSearchBinding {
        return ActivityShareSearchBinding.inflate(layoutInflater)
    }

}
