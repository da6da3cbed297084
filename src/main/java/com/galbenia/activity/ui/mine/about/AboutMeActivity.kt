/*
 * Shows the About screen, where each row opens a web page in BrowserActivity with a fixed address
 * and a title from a string resource, and the last row opens FreeDeclareActivity for the
 * disclaimer. initViews sets up the title bar, initEvents binds the rows, and openPage builds
 * every browser intent the same way.
 */
package com.galbenia.activity.ui.mine.about

import android.content.Intent
import com.bm.pollutionmap.browser.BrowserActivity
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.databinding.AcAboutmeBinding

/**
 * 关于我们: the app's pages (introduction, website, service terms, privacy) and the disclaimer.
 */
class AboutMeActivity : BaseActivity<AcAboutmeBinding>() {

    override fun initViews() {
        super.initViews()
        mBinding.title.titleBar.setTitleMainText(R.string.setting_aboutus)
        mBinding.title.titleBar.setOnLeftTextClickListener { finish() }
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.linearLayout1.setOnClickListener { openPage(WebUrl.APP_DOWNLOAD, R.string.setting_aboutus_weilan) }
        mBinding.linearLayout2.setOnClickListener { openPage(WebUrl.INSTANCE.getBASE_URL(), R.string.setting_aboutus_guangwang) }
        mBinding.linearLayout6.setOnClickListener { openPage(WebUrl.APPLE_AGREEMENT, R.string.setting_aboutus_service) }
        mBinding.linearLayout5.setOnClickListener { openPage(WebUrl.APPLE_LEGAL, R.string.statement) }
        mBinding.linearLayout7.setOnClickListener { startActivity(Intent(this, FreeDeclareActivity::class.java)) }
    }

    /**
     * Passes the address, the resolved title text and share turned off as the "browser_url",
     * "browser_title" and "browser_show_share" extras; the title is resolved here, so the browser
     * receives a string rather than a resource id.
     */
    private fun openPage(url: String, title: Int) {
        val intent = Intent(this, BrowserActivity::class.java)
        intent.putExtra("browser_url", url)
        intent.putExtra("browser_title", getString(title))
        intent.putExtra("browser_show_share", false)
        startActivity(intent)
    }

    override fun getViewBinding(): AcAboutmeBinding = AcAboutmeBinding.inflate(layoutInflater)
}
