/*
 * Shows a brand's ranking screen as one or two ViewPager2 tabs and lets the user share a
 * screenshot of it. brandId, brandName and isShow are read from the launching extras through
 * bundle delegates. initDate builds tabTitles from isShow. Because tabTitles is lateinit and both
 * the adapter's page count and the tab labels read it, initDate has to run before initTabLayout.
 * Tapping the title bar's right text captures the root view, adds a share footer, saves the image
 * to a file and opens the share board.
 */
package com.galbenia.activity.ui.mine.blueservice

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeIndustryRankingLayoutBinding
import com.galbenia.activity.ext.saveToFile
import com.google.android.material.tabs.TabLayoutMediator
import java.io.File

/**
 * 排名
 */
class IndustryRankingActivity : BaseActivity<IpeIndustryRankingLayoutBinding>() {
    /**
     * The key strings are the same as the names of the bundle-delegated properties below.
     */
    companion object {
        const val BRAND_ID = "brandId"
        const val BRAND_NAME = "brandName"
        const val BRAND_SHOW = "isShow"//是否能看城市内排行榜
    }

    //brandId
    private var brandId: String by bundle(defValue = "")

    //品牌名称
    private var brandName: String by bundle(defValue = "")

    //是否公开
    private var isShow: Boolean by bundle(defValue = false)

    //title
    private lateinit var tabTitles: IntArray

    override fun getViewBinding(): IpeIndustryRankingLayoutBinding {
        return IpeIndustryRankingLayoutBinding.inflate(layoutInflater)
    }

    override fun initDate(bundle: Bundle?) {
        super.initDate(bundle)
        //如果公开就显示城市榜
        tabTitles = if (isShow) {
            // With isShow the city tab comes first, which matches the position 0 branch in
            // createFragment. Without it there is only the national tab.
            intArrayOf(R.string.cityInvestmentRanking, R.string.nationalRanking)
        } else {
            intArrayOf(R.string.nationalRanking)
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initTabLayout()
    }

    private fun initTabLayout() {
        //选项卡布局
        mBinding.viewPager.offscreenPageLimit = -1
        // FragmentStateAdapter is tied to the activity's fragment manager and lifecycle, so it
        // creates and restores pages as they are needed.
        mBinding.viewPager.adapter = object : FragmentStateAdapter(
            supportFragmentManager,
            lifecycle
        ) {
            // This is 2 when isShow is true and 1 when it is false, so the page count always
            // equals the number of tab labels.
            override fun getItemCount(): Int {
                return tabTitles.size
            }

            override fun createFragment(position: Int): Fragment {

                // With isShow, position 0 is the city ranking and position 1 is the brand ranking.
                // Without it, the single position 0 is the brand ranking, the same fragment that
                // the else branch gives.
                return when (position) {
                    0 -> {
                        if (isShow) {
                            //城市内排行榜
                            CITIRankingFragment.newInstance(brandId)
                        } else {
                            //品牌内排行
                            CATIRankingFragment.newInstance(brandId)
                        }
                    }
                    else -> {
                        //品牌内排名
                        CATIRankingFragment.newInstance(brandId)
                    }
                }
            }
        }
        // With only one tab, removing the selection indicator means a lone tab is not drawn as
        // selected.
        if (!isShow) {
            mBinding.tabLayout.setSelectedTabIndicator(null)
        }
        // The mediator calls this once per page. Each tab gets its own inflated view, and its text
        // color is blue in the selected state and dark otherwise.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            val tabView = View.inflate(mContext, R.layout.ipe_item_montoring_layout, null)
            val title = tabView.findViewById<TextView>(R.id.tvTabTitle)
            val colorStateList = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                intArrayOf(Color.parseColor("#437EDE"), Color.parseColor("#1A1A1A"))
            )
            // The position indexes straight into tabTitles, so labels follow the same order as
            // createFragment.
            title.setText(tabTitles[position])
            title.setTextColor(colorStateList)
            tab.setCustomView(tabView)

        }.attach()
    }

    private fun initTitleBar() {
        // The main title is the brand name followed by a fixed ranking suffix. The right text
        // shares and the left text closes the screen.
        mBinding.titlebar.titleBar.run {
            //设置title
            titleMainText = brandName + getString(R.string.airEconomicDevelopmentRanking)
            setOnRightTextClickListener {
                onShare()
            }
            setRightTextDrawable(R.mipmap.ic_share_blue)
            setOnLeftTextClickListener {
                finish()
            }
        }
    }

    /**
     * If no bitmap can be captured from the root view, nothing is shared.
     */
    private fun onShare() {
        //截图
        val bitmap: Bitmap? = BitmapUtils.getViewBitmap(mBinding.root)
        bitmap?.let {
            // 加分享图片样式
            val shareBitmap = UmengLoginShare.addShareBottomBitmap(this, bitmap)!!
            val path = shareBitmap.saveToFile(mContext)
            //弹出分享
            UmengLoginShare.ShowShareBoard(this, File(path), "", "", "", 1, null)
            // Only the raw capture is recycled, after the share board has been given the saved
            // file path.
            bitmap.recycle()
        }
    }

}
