/*
 * Shows air-risk rankings for a city on a two-page pager with a custom tab strip. Page 0 is a
 * StandardEditionFragment built from cityBean1, and page 1 is a SportsSectionFragment built from
 * cityBean2. Both fields must be set before the pager creates its pages, because createFragment
 * dereferences them with !!. initDate fills both cities from the intent or from the saved local
 * city. initViews then registers the bus observers and builds the title bar and tabs. A
 * "selectCity" event replaces one or both cities and installs a fresh adapter, and sharing renders
 * the header and the current page's scroller into one image.
 */
package com.galbenia.activity.ui.home.risk

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.util.PreferenceUtil
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.event.LiveEventCity
import com.galbenia.activity.databinding.IpeAirRiskShowLayoutBinding
import com.galbenia.activity.eventbus.LiveDataBus
import com.galbenia.activity.ext.handleBackPress
import com.galbenia.activity.ext.saveToFile
import com.galbenia.activity.ui.address.SelectCityActivity
import com.galbenia.activity.ui.mine.setting.FankuiActivity
import com.galbenia.activity.utils.SpUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.io.File

class AirRiskShowActivity : BaseActivity<IpeAirRiskShowLayoutBinding>() {


    /**
     * City read from the launching intent's "city_bean" extra; it stays null when the extra is
     * missing or is not a CityBean.
     */
    private var cityBean: CityBean? = null

    /**
     * City shown by page 0.
     */
    private var cityBean1: CityBean? = null
    /**
     * City shown by page 1.
     */
    private var cityBean2: CityBean? = null


    private fun initObserve() {

        // Type 0 updates page 0's city, type 1 updates page 1's city, and type 2 sets both to the
        // same object. Any other type leaves the fields as they are but still rebuilds the
        // adapter.
        LiveDataBus.with("selectCity").observe(this) { value: LiveEventCity ->
            when (value.type) {
                0 -> {
                    cityBean1 = value.params
                }

                1 -> {
                    cityBean2 = value.params
                }

                2 -> {
                    cityBean1 = value.params
                    cityBean2 = cityBean1
                }
            }

            // A new adapter makes both fragments be created again from the current fields.
            // Changing the fields alone would leave the existing fragments showing the old city.
            mBinding.viewPager.viewPager2.adapter =
                object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                    override fun getItemCount(): Int {
                        return 2
                    }

                    override fun createFragment(i: Int): Fragment {
                        when (i) {
                            0 -> {
                                return StandardEditionFragment.createFragment(cityBean1 !!)
                            }

                            else -> {
                                return SportsSectionFragment.newInstance(cityBean2 !!)
                            }
                        }
                    }
                }
            // Types 0 and 1 select the page of the same index; type 2, for example, shows page 1.
            if (value.type < 2) {
                mBinding.viewPager.currentItem = value.type
            } else {
                mBinding.viewPager.currentItem = 1
            }

        }
        // A true value shows contentLayout and hides the scroller layout; a false value does the
        // reverse.
        LiveDataBus.with("risk_empty").observe(this) { isEmpty: Boolean ->
            if (isEmpty) {
                mBinding.contentLayout.visibility = View.VISIBLE
                mBinding.scrollerLayout.visibility = View.GONE
            } else {
                mBinding.contentLayout.visibility = View.GONE
                mBinding.scrollerLayout.visibility = View.VISIBLE
            }
        }


    }

    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        val intent = intent
        if (intent != null) {
            val cityBean: CityBean? =
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("city_bean", CityBean::class.java)
                } else {
                    val any = intent.getSerializableExtra("city_bean")
                    if (any is CityBean) {
                        any
                    } else null
                }
            this.cityBean = cityBean
        }

        // A passed city seeds both pages; otherwise both pages use PreferenceUtil.getLocalCity.
        cityBean?.let {
            cityBean1 = it
            cityBean2 = it
        } ?: let {
            cityBean1 = PreferenceUtil.getLocalCity(mContext)
            cityBean2 = cityBean1

        }
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.actionButton.setOnClickListener {
            val intent = Intent(mContext, SelectCityActivity::class.java)
            // Type 2 is the value the "selectCity" observer treats as setting both cities.
            intent.putExtra("type", 2)
            startActivity(intent)
        }
    }

    override fun initViews() {
        super.initViews()

        // Observers are registered before the pager and tabs are built.
        initObserve()

        initTitleBar()
        initTabView()

        // The back press and the title bar's left click both remove "index_params" before
        // finishing.
        handleBackPress {
            SpUtils.remove("index_params")
            finish()
        }
    }


    override fun getViewBinding(): IpeAirRiskShowLayoutBinding {
        return IpeAirRiskShowLayoutBinding.inflate(layoutInflater)
    }

    /**
     * 初始化Tab
     */
    private fun initTabView() {

        mBinding.viewPager.viewPager2.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        mBinding.viewPager.viewPager2.offscreenPageLimit = 1
        // Swiping is turned off, so the page changes only through the tabs or through currentItem.
        mBinding.viewPager.viewPager2.isUserInputEnabled = false
        // Uses the same page mapping as the adapter rebuilt in initObserve.
        mBinding.viewPager.viewPager2.adapter =
            object : FragmentStateAdapter(this.supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return 2
            }

            override fun createFragment(i: Int): Fragment {
                 when(i){
                     0->{
                         return StandardEditionFragment.createFragment(cityBean1 !!)
                     }
                     else->{
                         return SportsSectionFragment.newInstance(cityBean2 !!)
                     }
                 }

            }
        }

        // Tab titles in page order.
        val ss: Array<String> = arrayOf(
            getString(R.string.index_risks_ranking),
            getString(R.string.index_least_risks_ranking)
        )
        // attach needs the adapter set above, because the mediator reads the page count from it
        // and throws if no adapter is attached.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager.viewPager2) { tab: TabLayout.Tab, i: Int ->
            tab.setCustomView(initTabViewItem(ss, i))
        }.attach()
        // The screen opens on page 1.
        mBinding.viewPager.currentItem = 1
        // Swaps the tab strip's background drawable according to whether page 0 or page 1 is
        // selected.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    mBinding.tabLayout.background =
                        ContextCompat.getDrawable(mContext, R.mipmap.sol_lab_28dp45_151722)
                } else {
                    mBinding.tabLayout.background =
                        ContextCompat.getDrawable(mContext, R.mipmap.sol_lab_28dp45)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * 初始化Tab Item
     *
     * @param titles   显示文本
     * @param position 索引
     */
    private fun initTabViewItem(titles: Array<String>, position: Int): View {
        val tabView: View = View.inflate(mContext, R.layout.ipe_experiment_tab_item_layout, null)
        val mTitle: TextView = tabView.findViewById(R.id.tab_title_tv)
        val colors = intArrayOf(Color.parseColor("#1A1A22"), Color.parseColor("#FFFFFF"))
        // ColorStateList uses the first state that matches. The empty array matches every state,
        // so it must come last: selected titles are dark and all others are white.
        val states = arrayOfNulls<IntArray>(2)
        states[0] = intArrayOf(android.R.attr.state_selected)
        states[1] = intArrayOf()
        val colorStateList = ColorStateList(states, colors)
        mTitle.text = titles[position]
        mTitle.textSize = 16F
        mTitle.setTextColor(colorStateList)
        return tabView
    }

    private fun initTitleBar() {
        mBinding.titleBar.titleBar.setTitleMainText(getString(2131951765))
        mBinding.titleBar.titleBar.setDividerVisible(false)
        // Uses the same cleanup as the back-press handler.
        mBinding.titleBar.titleBar.setOnLeftTextClickListener {
            SpUtils.remove("index_params")
            this.finish()
        }

        mBinding.titleBar.titleBar.setActionTint(
            ContextCompat.getColorStateList(
                mContext,
                android.R.color.white
            )
        )
        mBinding.titleBar.titleBar.setActionPadding(DensityUtil.dip2px(10F))
        mBinding.titleBar.titleBar.setOutPadding(DensityUtil.dip2px(15F))
        // A share icon sits on the right text. An image action that opens FankuiActivity is
        // inserted at index 0.
        mBinding.titleBar.titleBar
            .setRightTextDrawable(R.drawable.ic_share)
            .setOnRightTextClickListener {
                onShare()
            }.addRightAction(mBinding.titleBar.titleBar.ImageAction(R.mipmap.ic_back_service) {
                startActivity(Intent(mContext, FankuiActivity::class.java))
            }, 0)

    }

    /**
     * Renders containerFrame and the current page's scroller layout to bitmaps, merges them
     * through the share helper, saves the result to a file and opens the share board. The last
     * merge argument is 500 for page 1 and 0 for page 0.
     */
    private fun onShare() {
        var topLayout = mBinding.containerFrame
        val topBitmap = BitmapUtils.viewToBitmap(topLayout)
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0. The page's adapter
        // position equals currentItem, so the layout manager returns the visible page's view, or
        // null if it is not laid out.
        var scrollerLayout = mBinding.viewPager.viewPager2.getChildAt(0)
            .let { it as RecyclerView }
            .layoutManager
            ?.findViewByPosition(mBinding.viewPager.currentItem)
            ?.findViewById<ConsecutiveScrollerLayout>(R.id.scroller_layout)
        val scrollerBitmap = BitmapUtils.scrollerLayoutToBitmap(scrollerLayout)


        val shareImage = UmengLoginShare.addShareTopAndBottomBitmap(
            mContext,
            scrollerBitmap,
            topBitmap,
            if (mBinding.viewPager.currentItem != 0) 500 else 0
        )


        //将生成的图片存储到设备
        val filePath: String = shareImage!!.saveToFile(mContext)

        //将生成的图片分享出去
        UmengLoginShare.ShowShareBoard(
            this,
            File(filePath),
            "",
            "",
            "",
            1,
            null
        )


        // Only the scroller bitmap is freed, after the merged image has been saved to file.
        scrollerBitmap.recycle()
    }

}
