/*
 * Drives the main climate screen. It loads a climate summary, shows the accumulated total in a
 * sentence, and lists the summary's climate entries. loadData fills both the header text
 * (updateTopView) and the adapter from one CarbonUtils result. initEvents ties the title bar's
 * background alpha to how far the app bar has collapsed. It also routes taps: the right title text
 * opens the ranking screen, addImage opens the rules screen, and a child view in a list item opens
 * the statistics screen. That last route passes the item's adapter position as the "position"
 * extra, and the statistics screen scrolls to that index.
 */
package com.galbenia.activity.ui.climate

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.view.View
import com.drake.net.utils.scopeNetLife
import com.drake.spannable.addSpan
import com.galbenia.activity.R
import com.galbenia.activity.adapter.ClimateMainAdapter
import com.galbenia.activity.base.App
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.Climate
import com.galbenia.activity.databinding.IpeClimateMainLayoutBinding
import com.galbenia.activity.ext.setupRecyclerView
import com.galbenia.activity.net.CarbonUtils
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration
import com.google.android.material.appbar.AppBarLayout

class ClimateMainActivity : BaseActivity<IpeClimateMainLayoutBinding>() {

    private val mAdapter by lazy { ClimateMainAdapter() }

    var pageType = 69

    private fun initRecyclerView() {
        mBinding.recyclerView.apply {

            setupRecyclerView(this)
            adapter = mAdapter
            // With no item animator, setList swaps the content without change animations.
            this.itemAnimator = null
            addItemDecoration(DividerItemDecoration(mContext, 15))
        }
    }

    private fun initTitleBar() {
        mBinding.titleBarView.setTitleMainText(getString(R.string.warner_info_support_model))
        mBinding.titleBarView.setOnLeftTextClickListener { finish() }
        mBinding.titleBarView.setRightText(R.string.application_warning_light_ranking)
        mBinding.titleBarView.setOnRightTextClickListener {

            startActivity(Intent(mContext, ClimateRankingActivity::class.java))
        }
    }

    private fun updateTopView(climate: Climate) {

        val content = getString(R.string.application_that_you_have_accumulated_joined)
        // addSpan appends to the end of the string. For example, total 12 with unit "t" yields
        // content + " 12 " + "t". The number is drawn at 22dp in bold, and the unit gets no style.
        mBinding.textView.text = content.addSpan(
            " ${climate.total} ",
            arrayOf<CharacterStyle>(
                AbsoluteSizeSpan(
                    22,
                    true
                ),
                StyleSpan(Typeface.BOLD)
            )
        ).addSpan(climate.unit)
    }

    override fun initEvents() {
        super.initEvents()
        // Fade the title bar in as the app bar collapses
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->

            if (verticalOffset == 0)

                // Expanded app bar: the title bar is fully transparent over the header.
                mBinding.titleBarView.setBgColor(Color.argb(0, 2, 90, 249))
            else if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange)

                // Fully collapsed, or scrolled past the range: the title bar is opaque. This
                // branch also catches a zero scroll range, so the division below never sees zero.
                mBinding.titleBarView.setBgColor(Color.argb(255, 2, 90, 249))
            else
                mBinding.titleBarView.setBgColor(
                    Color.argb(
                        (Math.abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat() * 255f).toInt(),
                        2, 90, 249
                    )
                )
        })

        mBinding.addImage.setOnClickListener {

            startActivity(Intent(mContext, ClimateActionRuleActivity::class.java))
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->

            Intent(mContext, ClimateActionStatisticsActivity::class.java).apply {

                // The key must match the property name behind the statistics screen's bundle
                // delegate, or that screen will not receive the index.
                putExtra("position", position)
                startActivity(this)
            }
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecyclerView()

        // In English, the search image is hidden; it stays visible for other languages.
        if (App.instance.isEnglishLanguage())

            mBinding.searchImage.visibility = View.GONE
    }

    override fun loadData() {
        super.loadData()
        scopeNetLife {

            val model = CarbonUtils.getClimateData("")
            // A null result leaves both the header text and the list unchanged.
            model?.let {

                updateTopView(model)
                mAdapter.setList(model.climate)
            }
        }
    }

    override fun getViewBinding(): IpeClimateMainLayoutBinding {
        return IpeClimateMainLayoutBinding.inflate(layoutInflater)
    }
}
