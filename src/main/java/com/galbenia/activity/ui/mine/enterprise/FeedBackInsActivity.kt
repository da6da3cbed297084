/*
 * Shows a screen reached from the feedback form's tips link; its only logic, run from initViews,
 * titles the bar with the feedback_detail string and lets the left title-bar text finish the
 * activity.
 */
package com.galbenia.activity.ui.mine.enterprise

import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.ActivityFeedBackInsBinding

class FeedBackInsActivity: BaseActivity<ActivityFeedBackInsBinding>(){
    private fun initTitleBar() {
        mBinding.title.titleBar.setTitleMainText(getString(R.string.feedback_detail))
        mBinding.title.titleBar.setOnLeftTextClickListener { finish() }

    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
    }

    override fun getViewBinding(): ActivityFeedBackInsBinding {
        return ActivityFeedBackInsBinding.inflate(layoutInflater)
    }

}
