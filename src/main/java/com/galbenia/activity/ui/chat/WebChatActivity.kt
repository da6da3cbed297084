/*
 * Shows a web page in a WebView under a title bar and brings up the soft keyboard. The target
 * address and title come from intent extras, read once on first use. initViews sets the title,
 * configures and loads the WebView with the user parameters added to the address, then shows the
 * keyboard. Links the user taps in the main page open in BrowserActivity instead of in this view.
 */
package com.galbenia.activity.ui.chat

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpeWebChatLayoutBinding
import com.galbenia.activity.ext.showSoftInput

class WebChatActivity : BaseActivity<IpeWebChatLayoutBinding>() {

    /**
     * A missing extra, or one that is not a String, gives an empty string, so the loaded address
     * is then only the appended query.
     */
    private val aiUrl: String by lazy {
        (intent?.getSerializableExtra("aiUrl") as? String) ?: ""
    }
    private val pageTitle: String by lazy {
        (intent?.getSerializableExtra("title") as? String) ?: ""
    }

    /** 初始化键盘 */
    private fun initKeyboard() {
        showSoftInput(mBinding.webView, setPadding = true)
    }

    private fun initTitleView() {
        mBinding.title.titleBar.setOnLeftTextClickListener( View.OnClickListener {
            finish()
        })
        mBinding.title.titleBar.setTitleMainText(pageTitle)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(){
        val webView = mBinding.webView
        webView.settings.javaScriptEnabled = true //允许js脚本
        webView.settings.setBuiltInZoomControls(true)   //设置缩放按钮
        webView.settings.displayZoomControls = false    //不显示缩放按钮
        webView.settings.setSupportZoom(true) //支持页面内的缩放
        webView.settings.domStorageEnabled = true //DOM storage API 功能
        webView.settings.setAllowContentAccess(true)
        webView.settings.allowFileAccess = true
        webView.settings.setLoadWithOverviewMode(true)  //自适应屏幕
        webView.settings.useWideViewPort = true

        //加载web页面
        var newAiUrl = "$aiUrl?sudl_usermiyao=${PreferenceUtil.getUserMiYAO(mContext)}&sudl_userid=${AppConfig.userId}"
        // This replaces every "+" in the whole address, including those in aiUrl and in the
        // appended values, so "a+b" becomes "a(jia)b".
        newAiUrl = newAiUrl.replace("+", "(jia)")
        mBinding.webView.loadUrl(newAiUrl)
        webView.webViewClient = object : WebViewClient() {
            // A null request returns false, so the WebView loads the address itself.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                if (null == request) return false
                val url = request.url.toString()
                // Only top-level navigations started by a user gesture whose address begins with
                // "http" (https too) go to BrowserActivity, and returning true stops the WebView
                // from loading them. Redirects, frames and other schemes return false and load
                // here.
                return if (request.isForMainFrame && request.hasGesture() && url.startsWith("http")) {
                    //跳转自定义webview
                    startActivity(Intent(mContext, BrowserActivity::class.java).apply {
                        putExtra("browser_url", url)
                        putExtra("browser_show_share", false)
                    })
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleView()
        initWebView()
        // The keyboard step runs last, after the WebView is configured and its page load has been
        // requested.
        initKeyboard()

    }

    override fun getViewBinding() = IpeWebChatLayoutBinding.inflate(layoutInflater)
}
