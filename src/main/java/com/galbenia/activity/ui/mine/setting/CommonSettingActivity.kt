/*
 * Shows two setting rows, language and photo setup, each opening its own activity, and a label
 * naming the language now in use.
 */
package com.galbenia.activity.ui.mine.setting

import android.content.Intent
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeCommonSettingLayoutBinding
import com.galbenia.activity.utils.LanguageManager

/**
 * 通用设置: the app language (with the one in use) and the photo settings.
 */
class CommonSettingActivity : BaseActivity<IpeCommonSettingLayoutBinding>() {

    override fun initViews() {
        super.initViews()
        mBinding.titlebar.titleBar.setTitleMainText(R.string.title_common_setting)
        mBinding.titlebar.titleBar.setOnLeftTextClickListener { finish() }
        mBinding.textOne.setText(R.string.ipe_language)
        mBinding.textThree.setText(R.string.ipe_photo_setup)
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.firstLayout.setOnClickListener { startActivity(Intent(this, LanguageSelectActivity::class.java)) }
        mBinding.secondLayout.setOnClickListener { startActivity(Intent(this, PhotoSetupActivity::class.java)) }
    }

    /**
     * The language label is set in onResume rather than in initViews, so it reflects a choice made
     * in LanguageSelectActivity once the user returns.
     */
    override fun onResume() {
        super.onResume()
        // Only "auto" and "zh" have their own labels; any other stored value shows English.
        mBinding.textTwo.setText(
            when (LanguageManager.getLanguage()) {
                "auto" -> R.string.ipe_system
                "zh" -> R.string.ipe_chinese
                else -> R.string.ipe_english
            }
        )
    }

    override fun getViewBinding(): IpeCommonSettingLayoutBinding = IpeCommonSettingLayoutBinding.inflate(layoutInflater)
}
