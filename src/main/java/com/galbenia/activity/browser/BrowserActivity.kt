/*
 * Shows a web page in an AgentWebFragment. The activity reads an optional URL and title from its
 * launch bundle, copies them under "browser_url" and "browser_title" into a new bundle, and places
 * the fragment in the layout's container.
 */
package com.galbenia.activity.browser

import android.os.Bundle
import com.drake.serialize.delegate.bundle
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeBrowserLayoutBinding
import com.mobile.auth.R

class BrowserActivity : BaseActivity<IpeBrowserLayoutBinding>() {
    private val browserUrl: String? by bundle()
    private val browserTitle: String? by bundle()
    override fun initViews() {
        super.initViews()
        val bundle = Bundle()
        bundle.putString("browser_url", browserUrl)
        // The title key is added only when a title was passed, so it is absent rather than null.
        if (browserTitle != null) {
            bundle.putString("browser_title", browserTitle)
        }
        // 传url过来
        if (browserUrl != null) {
            bundle.putString("browser_url", browserUrl)
        }
        val fragment: AgentWebFragment = AgentWebFragment.getInstance(bundle)
        // replace removes any fragment already in the container, and the simple class name becomes
        // its lookup tag.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                fragment,
                AgentWebFragment::class.simpleName
            )
            .commit()
    }
    override fun getViewBinding(): IpeBrowserLayoutBinding {
        return IpeBrowserLayoutBinding.inflate(layoutInflater)
    }
}
