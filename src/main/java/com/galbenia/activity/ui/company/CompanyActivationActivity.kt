/*
 * Binds an email address to the user in two steps: request a verification code for the address,
 * then submit the code so the server checks it and binds the address. The send-code view calls
 * GetBindEmailCodeApi and, on success, starts a 60-second countdown that shows the remaining
 * seconds on that view. The submit button is enabled only while both fields hold text. Pressing it
 * calls BindEmailValidateCodeApi, and only a passing check leads to BindEmailApi. A successful
 * bind saves the email and returns RESULT_OK before closing.
 */
package com.galbenia.activity.ui.company

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.BindEmailApi
import com.bm.pollutionmap.http.api.BindEmailValidateCodeApi
import com.bm.pollutionmap.http.api.GetBindEmailCodeApi
import com.bm.pollutionmap.util.PreferenceUserUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.ActivityCompanyActivationBinding
import com.hjq.toast.ToastUtils

/**
 * 公司激活窗口
 */
class CompanyActivationActivity : BaseActivity<ActivityCompanyActivationBinding>() {

    private var isCutStart = false // 倒计时中不能发送验证码
    /**
     * Created on first use, which is the first reply to a send-code request; 60 * 1000 ms in
     * total, with one tick every 1000 ms.
     */
    private val myCount: MyCountDown by lazy { MyCountDown(1 * 60 * 1000, 1000L) } // 60s倒计时

    override fun initViews() {
        super.initViews()
        initTitleView()
    }

    private fun initTitleView() {
        mBinding.title.titleBar.setTitleMainText(R.string.activation_title)
        mBinding.title.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }

    /**
     * Reads the email from activationCodeEt without trimming, so surrounding spaces reach the
     * format check. The emptiness check runs before the format check, and the first one that fails
     * shows its toast and returns false.
     */
    private fun checkEmail(): Boolean {
        val enterpriseMail = mBinding.activationCodeEt.text.toString()
        if (Tools.isEmpty(enterpriseMail)) {
            ToastUtils.show(getString(R.string.input_enterprise_domain_en))
            return false
        }

        if (!Tools.isValidEmail(mBinding.activationCodeEt.text.toString())) {
            ToastUtils.show(getString(R.string.invalid_email_address))
            return false
        }

        return true
    }

    /**
     * Adds to checkEmail the rule that the trimmed code in activationNameEt is not empty, so a
     * code made only of spaces is rejected with a toast.
     */
    private fun checkDataResetPsw(): Boolean {
        if (checkEmail()) {
            val validateCode = mBinding.activationNameEt.text.toString().trim()
            if (Tools.isEmpty(validateCode)) {
                ToastUtils.show(getString(R.string.validate_code_hint))
                return false
            }
            return true
        }
        return false
    }


    override fun initEvents() {
        super.initEvents()
        mBinding.activationCodeEt.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    val name = mBinding.activationNameEt.text.toString().trim()
                    if (name.isNotEmpty()) {
                        mBinding.activationSubmitBtn.setBackgroundResource(R.drawable.shape_btn_green)
                        mBinding.activationSubmitBtn.isEnabled = true
                        return // 提前返回，避免执行下面的代码
                    }
                }
                // 如果 s 为空或者 name 为空，执行相同的操作
                mBinding.activationSubmitBtn.setBackgroundResource(R.drawable.shape_btn_default)
                mBinding.activationSubmitBtn.isEnabled = false
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        mBinding.activationNameEt.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    val mail = mBinding.activationCodeEt.text.toString().trim()
                    if (mail.isNotEmpty()) {
                        mBinding.activationSubmitBtn.setBackgroundResource(R.drawable.shape_btn_green)
                        mBinding.activationSubmitBtn.isEnabled = true
                        return
                    }
                }
                // 如果 s 或者 mail 为空，都执行相同的操作
                mBinding.activationSubmitBtn.setBackgroundResource(R.drawable.shape_btn_default)
                mBinding.activationSubmitBtn.isEnabled = false
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        //发送验证码
        mBinding.activationTitleTv.setOnClickListener {
            // Validation runs before the progress dialog opens, so a bad address only shows a
            // toast. The user id here comes from PreferenceUtil, while binding later uses
            // AppConfig.userId.
            if (checkEmail()) {
                //是否在倒计时中
                if (!isCutStart) {
                    val userId = PreferenceUtil.getUserId(this)
                    showProgress()
                    val email = mBinding.activationCodeEt.text.toString().trim()
                    sendCode(email, userId)
                }
            }
        }

        //提交
        mBinding.activationSubmitBtn.setOnClickListener {
            // This checks only that the code is filled in and the email is well formed. Whether
            // the code is correct is decided by the server in validateCode.
            if (checkDataResetPsw()) {
                showProgress()
                val email = mBinding.activationCodeEt.text.toString().trim()
                val validateCode = mBinding.activationNameEt.text.toString().trim()
                validateCode(email, validateCode)
            }
        }

    }

    /**
     * 发送绑定邮箱验证码
     */
    private fun sendCode(email: String, userId: String) {
        // The countdown starts only when the server accepts the request, so after a failure the
        // send view is usable again at once.
        val api = GetBindEmailCodeApi(email, userId)
        api.setCallback(object : BaseApi.INetCallback<BaseApi.Response> {
            override fun onSuccess(code: String?, response: BaseApi.Response) {
                //进入倒计时状态
                myCount.start()
                cancelProgress()
                ToastUtils.show(response.M)
            }

            override fun onFailure(code: String?, message: String?) {
                cancelProgress()
                //不进入倒计时状态
                myCount.cancel()
                // CountDownTimer.cancel stops the ticks without running onFinish, so onFinish is
                // called directly to restore the send label and re-enable the view.
                myCount.onFinish()
                if (message != null)
                    ToastUtils.show(message)
            }

        })
        api.execute()
    }

    /**
     * 验证邮箱验证码
     */
    private fun validateCode(email: String, code: String) {
        // The submit click opened the progress dialog, and this callback closes it only on
        // failure.
        val api = BindEmailValidateCodeApi(email, code)
        api.setCallback(object : BaseApi.INetCallback<BaseApi.Response> {
            override fun onSuccess(cd: String?, response: BaseApi.Response) {
                // The email whose code was checked is bound, even if the field changed meanwhile.
                // The progress dialog is not closed here; it stays up until bindEmail finishes,
                // successfully or not.
                bindEmail(email, AppConfig.userId)
            }

            override fun onFailure(code: String?, message: String?) {
                cancelProgress()
                if (message != null)
                    ToastUtils.show(message)
            }

        })
        api.execute()
    }

    /**
     * Closes the screen whether binding succeeds or fails. Only success sets RESULT_OK and stores
     * the email through PreferenceUserUtils, so after a failure the caller gets the activity's
     * default canceled result. userId may be null and is passed to BindEmailApi unchanged.
     */
    private fun bindEmail(email: String, userId: String?) {
        val api = BindEmailApi(email, userId)
        api.setCallback(object : BaseApi.INetCallback<BaseApi.Response> {
            override fun onSuccess(code: String?, response: BaseApi.Response) {
                setResult(RESULT_OK)
                PreferenceUserUtils.setEmail(mContext, email)
                cancelProgress()
                ToastUtils.show(response.M)
                finish()
            }

            override fun onFailure(code: String?, msg: String?) {
                cancelProgress()
                if (msg != null)
                    ToastUtils.show(msg)
                finish()
            }
        })
        api.execute()
    }


    inner class MyCountDown(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division rounds down, so 59400 ms left shows "59s". Disabling the view on
            // every tick keeps it unclickable for the whole countdown.
            val txtMessage = "${millisUntilFinished.div(1000)}s"
            mBinding.activationTitleTv.isEnabled = false
            mBinding.activationTitleTv.text = txtMessage
        }

        /**
         * Runs at the natural end of the countdown and also when sendCode's failure path calls it,
         * clearing isCutStart and making the view clickable again.
         */
        override fun onFinish() {
            isCutStart = false
            mBinding.activationTitleTv.setText(R.string.send)
            mBinding.activationTitleTv.isEnabled = true
        }

    }

    /**
     * Inflates this screen's layout binding with the activity's layoutInflater.
     */
    override fun getViewBinding(): ActivityCompanyActivationBinding {
        return ActivityCompanyActivationBinding.inflate(layoutInflater)
    }
}
