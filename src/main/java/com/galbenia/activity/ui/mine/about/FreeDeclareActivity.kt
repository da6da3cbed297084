/*
 * Shows a fixed disclaimer text: the title bar gets its title and a back action that finishes the
 * screen, and the body text view is filled from a string resource.
 */
package com.galbenia.activity.ui.mine.about

import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.AcFreeDeclareBinding

/**
 * 免责声明
 */
class FreeDeclareActivity : BaseActivity<AcFreeDeclareBinding>() {

    override fun initViews() {
        super.initViews()
        mBinding.titlebar.titleBar.setTitleMainText(R.string.setting_aboutus_disclaimer)
        mBinding.titlebar.titleBar.setOnLeftTextClickListener { finish() }
        mBinding.textView.setText(R.string.disclaimer)
    }

    override fun getViewBinding(): AcFreeDeclareBinding = AcFreeDeclareBinding.inflate(layoutInflater)
}
