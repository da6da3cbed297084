/*
 * Lets the user view, enter and submit a volunteer code. initDate reads the code passed in the
 * intent, and initViews prefills the input box with it only if initDate has already run. Every
 * change in the box replaces the code. The title bar's right text checks the code and sends it
 * with modifyUser. A highlighted part of the description opens the in-app browser.
 */
package com.galbenia.activity.ui.mine.setting.user

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.http.ApiUserUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.PreferenceUtil
import com.drake.spannable.replaceSpan
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.span.HighlightSpan
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.ActivityVolunteerBinding
import com.hjq.toast.ToastUtils

import org.json.JSONObject

class VolunteerActivity : BaseActivity<ActivityVolunteerBinding>() {
    private var volunteerCode: String? = null

    /**
     * 初始化文本
     */
    private fun initText() {
        // Needed for the HighlightSpan's click to reach its handler.
        mBinding.volunteer.movementMethod = ClickableMovementMethod.getInstance()
        mBinding.volunteer.text =
            getString(R.string.strVolunteerDate).replaceSpan(getString(R.string.strVolunteer)) {
                HighlightSpan("#437EDE") {
                    //打开志愿服务网站
                    val intent = Intent(mContext, BrowserActivity::class.java)
                    intent.putExtra(
                        "browser_url",
                        "https://chinavolunteer.mca.gov.cn/NVSI/LEAP/site/index.html#/home"
                    )
                    intent.putExtra("browser_show_share", false)
                    startActivity(intent)
                }
            }
    }

    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        mBinding.title.titleBar.setTitleMainText(R.string.strVolunteerTitle)
        with(mBinding.title.titleBar) {
            setOnLeftTextClickListener { finish() }
            setRightText(R.string.next)
            setOnRightTextClickListener { onFinishRegister() }
        }
    }


    private fun onFinishRegister() {
        // The code must be non-empty and at least 15 characters. Otherwise a message is shown and
        // nothing is sent.
        if (TextUtils.isEmpty(volunteerCode)) {
            ToastUtils.show(getString(R.string.strVolunteerMsg1))
            return
        }
        if (volunteerCode!!.length < 15) {
            ToastUtils.show(getString(R.string.strVolunteerMsg2))
            return
        }
        ApiUserUtils.modifyUser(
            PreferenceUtil.getUserId(mContext),
            volunteerCode,
            object : BaseV2Api.INetCallback<String?> {
                override fun onFail(sign: String?, msg: String?) {
                    msg?.let { ToastUtils.show(it) }
                }

                // The screen closes only on a non-null reply, after showing its M message. A
                // failure shows the message and keeps the screen open.
                override fun onSuccess(sign: String?, result: String?) {
                    if (result != null) {
                        ToastUtils.show(JSONObject(result).optString("M"))
                        finish()
                    }
                }

            })
    }

    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        if (intent != null) {
            volunteerCode = intent.getStringExtra("code")
        }
    }

    override fun initEvents() {
        super.initEvents()
        // isFull is not read, so each change, even partial input, replaces the code. The checks in
        // onFinishRegister run only when it is submitted.
        mBinding.inputBox.setOnBoxListener { isFull, number ->
            volunteerCode = number
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initText()
        if (volunteerCode != null) {
            mBinding.inputBox.setTextNumber(volunteerCode)
        }
    }

    override fun getViewBinding() = ActivityVolunteerBinding.inflate(layoutInflater)
}
