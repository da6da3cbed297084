/*
 * Shows climate action rules as two lists and an image, all from one HttpUtils.fetchRule call.
 * initViews attaches an adapter to each RecyclerView. loadData fetches inside scopeNetLife, fills
 * the backing lists and hands them to the adapters. initEvents makes the title bar background fade
 * in as the AppBarLayout collapses.
 */
package com.galbenia.activity.ui.climate

import android.graphics.Color
import android.view.View
import coil.load
import com.drake.net.utils.scopeNetLife
import com.galbenia.activity.adapter.ClimateActionRuleAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.TextBean
import com.galbenia.activity.databinding.IpeClimateActionRuleLayoutBinding
import com.galbenia.activity.ext.setLinearLayoutManager
import com.galbenia.activity.net.HttpUtils
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class ClimateActionRuleActivity : BaseActivity<IpeClimateActionRuleLayoutBinding>() {

    var pageType: Int = 69
    /**
     * These lists are only appended to, never cleared, so each loadData call adds its items after
     * any already there.
     */
    private val card: MutableList<TextBean> = mutableListOf()
    private val activity: MutableList<TextBean> = mutableListOf()
    private val cardAdapter: ClimateActionRuleAdapter by lazy { ClimateActionRuleAdapter() }
    private val activityAdapter: ClimateActionRuleAdapter by lazy { ClimateActionRuleAdapter() }

    private fun initTitleBar() {
        mBinding.title.setOnLeftTextClickListener {
            finish()
        }
    }

    /**
     * At offset 0 the bar is transparent and its title cleared. At full collapse it is opaque and
     * the title is left as it was.
     */
    override fun initEvents() {
        super.initEvents()
        //渐变监听
        mBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            if (offset == 0) {
                // 展开状态
                mBinding.title.setBgColor(Color.argb(0, 68, 126, 222))
                mBinding.title.setTitleMainText("")
            } else if (abs(offset) >= appBarLayout.totalScrollRange) {
                // 折叠状态
                mBinding.title.setBgColor(Color.argb(255, 68, 126, 222))
            } else {
                // 中间状态
                val alpha = (255 * (abs(offset).toFloat() / appBarLayout.totalScrollRange)).toInt()
                // The alpha grows with scroll distance: offset -150 with totalScrollRange 300
                // gives 255 * 0.5, which truncates to 127.
                mBinding.title.setBgColor(Color.argb(alpha, 68, 126, 222))
                mBinding.title.setTitleMainText("")
            }
        })
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        // rv2 shows the info entries and rv1 shows the describe entries.
        mBinding.rv2.setLinearLayoutManager()
        mBinding.rv2.adapter = cardAdapter

        mBinding.rv1.setLinearLayoutManager()
        mBinding.rv1.adapter = activityAdapter
    }

    override fun loadData() {
        super.loadData()
        scopeNetLife {
            val dataBean = HttpUtils.fetchRule("39")
            dataBean.info.forEach {
                card.add(TextBean(it))
            }
            cardAdapter.setList(card)
            // The info list is set even when empty. An empty describe leaves activityAdapter empty
            // and hides secondArrow.
            if (dataBean.describe.isNotEmpty()) {
                dataBean.describe.forEach {
                    activity.add(TextBean(it))
                }
                activityAdapter.setList(activity)
            } else {
                mBinding.secondArrow.visibility = View.GONE
            }
            // Coil loads the returned image into firstArrow.
            mBinding.firstArrow.load(dataBean.img)
        }
    }

    override fun getViewBinding() = IpeClimateActionRuleLayoutBinding.inflate(layoutInflater)
}
