/*
 * Collects free-text feedback and posts it to the server along with device, app and location
 * details. A text watcher keeps textContent in step with the input field. The title bar's right
 * button refuses blank text and otherwise calls onSubmit, which sends the request in a coroutine
 * scope bound to this activity's lifecycle. The server's JSON reply decides whether the screen
 * closes and which toast is shown.
 */
package com.galbenia.activity.ui.map.enterprise

import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.util.PreferenceUtil
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.galbenia.activity.R
import com.galbenia.activity.base.App
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpeDataFeekbackLayoutBinding
import com.galbenia.activity.ext.appInfoVersion
import com.galbenia.activity.ext.showSoftInput
import com.hjq.toast.ToastUtils
import org.json.JSONObject

/**
 * 数据反馈
 */
class DataFeedbackActivity : BaseActivity<IpeDataFeekbackLayoutBinding>() {

    private fun initTitleBar() {
        mBinding.titleBar.titleBar.setTitleMainText(R.string.ipe_feedback_title)
        mBinding.titleBar.titleBar.setRightText(R.string.ipe_send)
        mBinding.titleBar.titleBar.setOnLeftTextClickListener {
            finish()
        }
        // Input that is empty or only whitespace shows a prompt toast instead of sending.
        mBinding.titleBar.titleBar.setOnRightTextClickListener {
            if (textContent.isNotBlank()) {
                onSubmit()
            } else {
                ToastUtils.show(
                    "请输入意见和建议"
                )
            }
        }
    }

    /**
     * Mirror of the input text, set only by the watcher registered in initEvents. It starts empty,
     * so pressing send before typing anything is refused.
     */
    private var textContent = ""

    override fun initEvents() {
        super.initEvents()
        mBinding.feedbackInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                textContent = s.toString()
            }

        })
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        showSoftInput(mBinding.feedbackInput)
    }

    private fun onSubmit() {
        scopeNetLife {
            val data = Post<String>("/UserFeedBack_V3_2") {
                param("UserId", AppConfig.userId)
                param("Message", textContent)
                param("IOSOrAndroid", "Android")
                param("System", Build.MODEL)
                // The OS release and build display strings are joined with no separator.
                param("Version", Build.VERSION.RELEASE + Build.DISPLAY)
                param("AppVersion", appInfoVersion(this@DataFeedbackActivity))

                val cityBean: CityBean? = PreferenceUtil.getLocalCity(App.instance)
                if (cityBean != null) {
                    // City name and street are joined without a separator. When no city is saved,
                    // an empty Location is still sent, so the parameter is always present.
                    param("Location", cityBean.cityName + cityBean.street)
                } else {
                    param("Location", "")
                }
            }.await()
            JSONObject(data).run {

                // optString yields "" for a missing key, so the screen closes only when S is
                // exactly "1". In every other case the user stays on the screen and can send
                // again.
                if (this.optString("S") == "1") {
                    finish()
                }

                // The message toast is shown whether or not the screen closed. An absent or blank
                // M shows nothing.
                val message: String? = this.optString("M")
                if (!message.isNullOrBlank()) {
                    ToastUtils.show(message)
                }

            }
        }
    }


    override fun getViewBinding(): IpeDataFeekbackLayoutBinding =
        IpeDataFeekbackLayoutBinding.inflate(layoutInflater)
}
