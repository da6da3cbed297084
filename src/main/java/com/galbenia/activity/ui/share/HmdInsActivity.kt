/*
 * Confirmation screen with two text buttons. textView1 stores false through saveHmdFirst, returns
 * RESULT_OK and closes. textView2 and the title bar's left text close the screen without saving
 * anything.
 */
package com.galbenia.activity.ui.share

import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.ActivityHmdInsBinding

class HmdInsActivity : BaseActivity<ActivityHmdInsBinding>() {
    override fun initEvents() {
        super.initEvents()
        mBinding.textView2.setOnClickListener {
            finish()
        }
        mBinding.textView1.setOnClickListener {
            // 保存
            PreferenceUtil.saveHmdFirst(mContext, false)
            // The caller can tell confirmation from dismissal only by this result, because every
            // other exit leaves the default result.
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun initViews() {
        super.initViews()
        mBinding.titlebar.titleBar.setTitleMainText(getString(R.string.ipe_lo_login))
        mBinding.titlebar.titleBar.setOnLeftTextClickListener { finish() }
    }

    override fun getViewBinding(): ActivityHmdInsBinding =
        ActivityHmdInsBinding.inflate(layoutInflater)


}
