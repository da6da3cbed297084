/*
 * Shows the launch screen, waits one second, then either goes straight on or asks the user to
 * accept the terms in a dialog. preInit closes a second launcher copy when the task already has
 * one. initViews starts the timer, whose end checks the stored "is_agree" flag. Accepting in the
 * dialog runs onAgree, which saves that flag and then calls loadMiYaoData. loadMiYaoData sets up
 * config, picks the next screen and finishes this one.
 */
package com.galbenia.activity.ui

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.util.Constant
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.drake.net.time.Interval
import com.drake.spannable.replaceSpan
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.span.HighlightSpan
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.databinding.AcGuideLoadBinding
import com.galbenia.activity.utils.SpUtils
import com.google.android.material.button.MaterialButton
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

import java.util.concurrent.TimeUnit

class WelcomeAc : BaseActivity<AcGuideLoadBinding>() {

    /** 初始化配置并进入下一页 */
    private fun loadMiYaoData() {
        // Constant is set up before either next screen starts, because both paths go through here.
        Constant.init(mContext)
        // On first open the user picks a default city before reaching the main screen.
        if (PreferenceUtil.getfirstopen(mContext)) {
            startActivity(Intent(mContext, AddDefaultCityActivity::class.java))
        } else {
            val mainIntent = Intent(mContext, MainActivity::class.java)
            // Extras from the launching intent are passed on to the main screen, so data this
            // activity was started with still arrives there.
            intent?.extras?.let { mainIntent.putExtras(it) }
            startActivity(mainIntent)
        }
        // Finishing means Back from the next screen leaves the app instead of returning here.
        finish()
    }

    private fun onAgree() {
        // The flag is saved before moving on, so later launches skip the dialog in initViews.
        SpUtils.getInstance().put("is_agree", true)
        Tools.onPrivacyAgreed(mContext)
        loadMiYaoData()
    }


    /**
     * 引导页弹窗
     */
    private fun showDialog() {
        // The dialog cannot be dismissed by Back or outside taps, so the user must press agree or
        // close.
        CustomDialog.build()
            .setCancelable(false)
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_guide_load) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val guideLoadTvDescribeTop = v.findViewById<TextView>(R.id.tv_describe_top)
                    guideLoadTvDescribeTop.text = getString(R.string.text_guidanceText)
                    val guideLoadTvDescribeMian = v.findViewById<TextView>(R.id.tv_describe_mian)
                    val guideLoadBtnClose = v.findViewById<MaterialButton>(R.id.btn_close)
                    val guideLoadBtnAgree = v.findViewById<MaterialButton>(R.id.btn_agree)
                    // Closing only finishes this activity, so the flag stays unset and the dialog
                    // shows again on the next launch.
                    guideLoadBtnClose.setOnClickListener { finish() }
                    guideLoadBtnAgree.setOnClickListener { onAgree() }
                    // Without this movement method the highlighted phrases would not respond to
                    // taps.
                    guideLoadTvDescribeMian.movementMethod = ClickableMovementMethod.getInstance()
                    val guideDescribe = getString(R.string.text_guideDescribe)
                    val guideLoadStin1 = getString(R.string.btn_stin1)
                    // Each match of the link text inside the description becomes a coloured,
                    // tappable span that opens the legal page in the in-app browser.
                    val describeWithLegal = guideDescribe.replaceSpan(guideLoadStin1, false) {
                        HighlightSpan("#ff437ede") {
                            val browserIntent = Intent(mContext, BrowserActivity::class.java)
                            browserIntent.putExtra("browser_url", WebUrl.APPLE_LEGAL)
                            browserIntent.putExtra("browser_show_share", false)
                            startActivity(browserIntent)
                        }
                    }
                    val guideLoadAgreement = getString(2131954941)
                    // The second replacement is applied to the already-spanned text, so both link
                    // styles remain in the final text.
                    guideLoadTvDescribeMian.text = describeWithLegal.replaceSpan(guideLoadAgreement, false) {
                        HighlightSpan("#ff437ede") {
                            val browserIntent = Intent(mContext, BrowserActivity::class.java)
                            browserIntent.putExtra("browser_url", WebUrl.APPLE_AGREEMENT)
                            browserIntent.putExtra("browser_show_share", false)
                            startActivity(browserIntent)
                        }
                    }
                }
            }).setMaskColor(ContextCompat.getColor(mContext, R.color.black_color_10))
            .show()
    }
    override fun preInit() {
        super.preInit()
        // When another activity already roots the task and this was started as a plain launcher
        // entry, it closes at once, so the existing task simply comes back to the front.
        if (!isTaskRoot) {
            val intent = intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action == Intent.ACTION_MAIN) {
                finish()
            }
        }
    }
    override fun initViews(){
        super.initViews()
        setupWindowInsets(false)
        // 延迟1秒后根据是否已同意协议决定进入下一页或弹出协议弹窗
        Interval(0, 1, TimeUnit.SECONDS, 0, 1).life(this).finish {
                if (SpUtils.getInstance().getBoolean("is_agree")) {
                    loadMiYaoData()
                } else {
                    showDialog()
                }
        }.start()
    }

    override fun getViewBinding(): AcGuideLoadBinding {
        return AcGuideLoadBinding.inflate(layoutInflater)
    }
}
