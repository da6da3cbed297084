/*
 * Shows the exchange rules under a collapsing app bar and fades the title bar in as the bar
 * collapses. The bar is transparent when fully expanded and opaque with the rule title when fully
 * collapsed. In between it uses the same colour with an alpha proportional to the collapse.
 */
package com.galbenia.activity.ui.mine.shop

import android.graphics.Color
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeShopRuleLayoutBinding
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class ShopRuleActivity:BaseActivity<IpeShopRuleLayoutBinding>() {


    override fun getViewBinding(): IpeShopRuleLayoutBinding {
       return IpeShopRuleLayoutBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            when{
                verticalOffset == 0 -> {
                    mBinding.title.setBgColor(Color.argb(0,68, 126, 222))
                    mBinding.title.setTitleMainText("")
                }
                // The offset is zero or negative while the bar collapses, hence abs. Reaching
                // totalScrollRange means the bar is fully collapsed.
                abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                    mBinding.title.setBgColor(
                        Color.argb(255, 68, 126, 222)
                    )
                    mBinding.title.setTitleMainText(getString(R.string.product_exchange_rule))
                }
                else -> {
                    // Alpha grows linearly with collapse. Example: with totalScrollRange 300 and
                    // offset -150, 150 / 300 * 255 = 127.5, which truncates to 127. The title
                    // stays empty until the bar is fully collapsed.
                    val alpha = (abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange * 255f).toInt()
                    mBinding.title.setBgColor(
                        Color.argb(
                            alpha,
                            68, 126, 222
                        )
                    )
                    mBinding.title.setTitleMainText("")
                }
            }
        })
    }

    private fun initTitleBar(){
        mBinding.title.setOnLeftTextClickListener {
            finish()
        }
    }
}
