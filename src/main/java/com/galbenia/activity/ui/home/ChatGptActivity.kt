/*
 * Shell for the ChatGPT screen. It inflates its view binding, reads the stored user id during
 * initDate, and sets up the title bar so that tapping its left text closes the screen.
 */
package com.galbenia.activity.ui.home

import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeChatGptLayoutBinding

class ChatGptActivity : BaseActivity<IpeChatGptLayoutBinding>() {
    /**
     * Assigned in initDate, so reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var userId: String
    override fun getViewBinding(): IpeChatGptLayoutBinding {
        return IpeChatGptLayoutBinding.inflate(layoutInflater)
    }

    override fun initDate(savedInstanceState: android.os.Bundle?) {
        super.initDate(savedInstanceState)
        userId = PreferenceUtil.getUserId(mContext)
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
    }

    private fun initTitleBar() {
        mBinding.title.titleBar.setTitleMainText("\u5c0f\u84ddChatGPT")
        mBinding.title.titleBar.setOnLeftTextClickListener { finish() }
    }

    override fun loadData() {
        super.loadData()
    }
}
