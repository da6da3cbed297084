/*
 * Shows one feedback entry in detail. The id, userId and type extras are read lazily from the
 * launching intent. initViews sets up the title bar and applies the WebView settings. loadData
 * then loads the stored avatar and requests the detail record, which fills the name and the
 * review-state icon. It also loads a web page built from id, type and two stored preference
 * values. A progress indicator is shown before the request and cancelled in both callbacks.
 */
package com.galbenia.activity.ui.mine.enterprise

import android.annotation.SuppressLint
import android.text.TextUtils
import android.webkit.WebSettings
import coil.load
import coil.transform.CircleCropTransformation
import com.bm.pollutionmap.http.ApiUserUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.util.PreferenceUserUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.databinding.ActivityFeedBackListDetailBinding

class FeedBackListDetailActivity  : BaseActivity<ActivityFeedBackListDetailBinding>() {


    override fun getViewBinding(): ActivityFeedBackListDetailBinding {
        return ActivityFeedBackListDetailBinding.inflate(layoutInflater)
    }

    /**
     * The bundle() delegates read intent extras keyed by these property names, which the companion
     * constants repeat for callers that build the intent.
     */
    private var id: String by bundle()
    private var userId: String by bundle()
    private var type: String by bundle()



    companion object {
        const val ID = "id"
        const val USERID = "userId"
        const val TYPE = "type"
    }

    private fun initTitleBar() {
        mBinding.titlebar.titleBar.setOnLeftTextClickListener { finish() }
        mBinding.titlebar.titleBar.setTitleMainText(getText(R.string.feedback_details))
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() = mBinding.webView.run {
        settings.setSupportZoom(true)
        // Assigning textZoom to itself leaves the current text scale unchanged.
        settings.textZoom = settings.textZoom
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.builtInZoomControls = true
        // Pinch zoom stays enabled through the built-in controls, but their on-screen buttons are
        // hidden.
        settings.displayZoomControls = false
        settings.loadWithOverviewMode = true
        // Together with loadWithOverviewMode, the page is laid out at its viewport width and
        // zoomed out to fit the screen.
        settings.useWideViewPort = true
        settings.loadsImagesAutomatically = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        // Blocks HTTP resources inside an HTTPS page, so mixed content in the detail page does
        // not load.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        settings.blockNetworkImage = false
    }

    private fun setView(bean: ApiUserUtils.FeedbackListDetailBean) {
        mBinding.tvName.text = bean.name
        // The displayed user name comes from stored preferences, not from the fetched record.
        val userName = PreferenceUserUtils.getUserName(this)
        mBinding.tvUserName.text = userName
        // st is parsed as an integer. For example, "1" shows the audited icon, "2" shows the
        // not-passed icon and "0" shows to-be-reviewed. An empty or null st keeps the layout's
        // icon. Non-numeric text makes toInt throw.
        if(!TextUtils.isEmpty(bean.st)) {
            when(bean.st!!.toInt()) {
                1 ->{
                    mBinding.ivState.setImageResource(R.mipmap.icon_are_audited)
                }
                2 ->{
                    mBinding.ivState.setImageResource(R.mipmap.icon_is_audit_not_pass)
                }
                else -> {
                    mBinding.ivState.setImageResource(R.mipmap.img_to_be_reviewed)
                }
            }
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initWebView()
    }

    override fun loadData() {
        super.loadData()
        val avatarUrl = PreferenceUserUtils.getAvatarUrl(this)
        // The avatar is circle-cropped. The default avatar appears while loading, on error, and
        // when the stored URL is null.
        mBinding.idFeedbackDetailTou.load(avatarUrl) {
            transformations(CircleCropTransformation())
            placeholder(R.mipmap.icon_default_avatar)
            error(R.mipmap.icon_default_avatar)
            fallback(R.mipmap.icon_default_avatar)
        }

        showProgress()

        // A null bean or a failure only dismisses the progress, so the layout's placeholder values
        // stay visible.
        ApiUserUtils.fetchFeedbackDetail(id,userId,type,object : BaseApi.INetCallback<ApiUserUtils.FeedbackListDetailBean> {
            override fun onFail(sign: String, msg: String) {
                cancelProgress()
            }

            override fun onSuccess(sign: String, bean: ApiUserUtils.FeedbackListDetailBean?) {
                cancelProgress()
                bean?.let {
                    setView(it)
                }
            }
        })

        // 反馈回复详情网页地址
        var feedBackDetailUrl:String = String.format(WebUrl.getFEEDBACK_DETAIL(), id,type, PreferenceUtil.getMk(this), PreferenceUtil.getSd(this))
        // The template's placeholders are filled in order: id, type, mk, sd. The page load starts
        // without waiting for the detail request.
        mBinding.run {
            webView.loadUrl(feedBackDetailUrl)
        }
    }
}
