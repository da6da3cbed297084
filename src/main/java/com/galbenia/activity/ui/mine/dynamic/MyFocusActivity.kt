/*
 * Hosts three tabs of followed items (people, water sources and companies) in a ViewPager2 linked
 * to a TabLayout. Its title bar's right button shares a screenshot of the whole screen. initViews
 * sets up the title bar first and then the tabs. Tab titles are looked up by position, so their
 * order must match the order in which createFragment builds pages.
 */
package com.galbenia.activity.ui.mine.dynamic

import androidx.fragment.app.Fragment
import com.bm.pollutionmap.activity.user.mine_focus.UserFocusPeopleFragment
import com.bm.pollutionmap.activity.user.UserFocusWaterFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeMyFocusLayoutBinding
import com.galbenia.activity.ext.ImageExt
import com.google.android.material.tabs.TabLayoutMediator
import java.io.File

/**
 * 我的关注-我的动态
 */
class MyFocusActivity : BaseActivity<IpeMyFocusLayoutBinding>() {

    private fun initTitleBar() {
        mBinding.title.titleBar.setTitleMainText(R.string.my_focus)
        val titleBar = mBinding.title.titleBar
        titleBar.setOnLeftTextClickListener { finish() }
        titleBar.setRightTextDrawable(R.drawable.ic_share_white)
        titleBar.setOnRightTextClickListener { onShare() }
    }

    private fun onShare() {
        // Captures the whole root view, including the tabs and the current page.
        val shareBitmap = BitmapUtils.getViewBitmap(mBinding.root)
        val imagePath = UmengLoginShare.getScaleImagePath(this@MyFocusActivity, shareBitmap)
        // The !! throws if no scaled image path is returned.
        val shareImage = File(ImageExt.saveBitmap(imagePath!!, mContext))
        // Recycled once the image has been saved to a file, since only that file is shared.
        BitmapUtils.recycleBitmap(shareBitmap)
        //分享
        UmengLoginShare.ShowShareBoard(
            this@MyFocusActivity, shareImage, "",
        "蔚蓝地图",
            "", 1, null
        )
    }

    private fun initTabLayout() {
        val adapter = MyFocusFragmentAdapter(supportFragmentManager, lifecycle)
        // Keeps one page on each side of the current page alive.
        mBinding.viewPager.offscreenPageLimit = 1
        mBinding.viewPager.adapter = adapter
        // Same order as MyFocusFragmentAdapter.createFragment: people, water sources, companies.
        val tabArray = arrayListOf(getString(R.string.people), getString(R.string.water_source), getString(R.string.company_detail))
        TabLayoutMediator(mBinding.tab, mBinding.viewPager) { tab, position ->
            tab.text = tabArray[position]
        }.attach()
    }

    override fun getViewBinding(): IpeMyFocusLayoutBinding {
        return IpeMyFocusLayoutBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initTabLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding reference after the base class finishes its own teardown.
        _binding = null
    }

    class MyFocusFragmentAdapter(fa: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fa, lifecycle) {
        override fun getItemCount(): Int {
            // Must equal the number of tab titles, or the TabLayoutMediator lookup goes out of
            // range.
            return 3
        }

        override fun createFragment(position: Int): Fragment {
            // Any position other than 0 or 1 yields the company list.
            return when (position) {
                0 -> UserFocusPeopleFragment()
                1 -> UserFocusWaterFragment()
                else -> FocusCompanyFragment()
            }
        }
    }
}
