/*
 * Lets a user reset a password by SMS verification code, sent to a phone number that is typed in
 * or, in mode 2, filled in from stored user info. On startup, initDate reads the mode, and
 * initViews then sets the title, pre-fills the phone fields and watches the input. The
 * request-code button starts a 60-second countdown and asks the server for a code for
 * "countryCode,phone". The submit button validates every field and then posts the code, the phone
 * and the new password. The countdown, isCutStart and the click handlers share the request
 * button's state, and a failed request resets it.
 */
package com.galbenia.activity.ui.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.bm.pollutionmap.bean.UserCenterBean
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.FindPwdValidateCodeAndEditApi
import com.bm.pollutionmap.http.api.GetPwsValidateCodeApi
import com.bm.pollutionmap.util.Tools
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.AcForgetpasswordByPhoneBinding
import com.galbenia.activity.ui.address.MoreCityActivity
import com.galbenia.activity.utils.SpUtils
import com.hjq.toast.ToastUtils

class ForgetPasswordByPhoneActivity : BaseActivity<AcForgetpasswordByPhoneBinding>() {
    /**
     * Mode from the TYPE extra: 1 (the default) shows the reset-password title, any other value
     * shows the phone-settings title, and 2 also pre-fills and locks the phone fields.
     */
    private var titleType = 0

    private var isCutStart = false

    /**
     * Lazy, so the timer exists only after the first code request; it runs 60000 ms and ticks
     * every 1000 ms.
     */
    private val myCount: MyCount by lazy { MyCount(60000, 1000) }

    private val startActivityLauncher = StartActivityLauncher(this)

    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        if (intent != null) {
            titleType = intent.getIntExtra(TYPE, 1)
        }
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.textView2.setOnClickListener {
            val intent = Intent(mContext, MoreCityActivity::class.java)
            // Only a result with code 4353 updates the country-code label, using the "code" extra;
            // every other result is ignored.
            startActivityLauncher.launch(intent) { resultCode: Int, data: Intent? ->
                if (resultCode == 4353) {
                    val code = data!!.getStringExtra("code")
                    mBinding.textView2.text = code
                }
            }
        }
        mBinding.textView.setOnClickListener {
            // No request is sent while the phone field is empty or while isCutStart is true.
            if (!checketPhone() || isCutStart) {
                return@setOnClickListener
            }
            // The timer starts before the request, so the button is disabled while the call runs;
            // if the call fails, sendCode undoes this.
            myCount.start()
            showProgress()
            // Joins the country code and the phone with a comma, e.g. "86" and "13800000000"
            // become "86,13800000000".
            val sign: String = mBinding.textView2.text.toString().trim { it <= ' ' } + "," + mBinding.editText3.text.toString().trim { it <= ' ' }

            sendCode(sign)
        }
        mBinding.button.setOnClickListener {
            if (!checkDataResetPsw()) {
                return@setOnClickListener
            }
            showProgress()
            val codeAndPhone: String = mBinding.textView2.text.toString().trim { it <= ' ' } + "," + mBinding.editText3.text.toString().trim { it <= ' ' }
            // The second argument is editText4, the password field; the third is editText1, the
            // field that checkDataResetPsw checks as the verification code.
            modifyPassword( codeAndPhone,
                mBinding.editText4.text.toString().trim { it <= ' ' },
                mBinding.editText1.text.toString().trim { it <= ' ' })
        }
    }

    /**
     * 检测重置密码数据
     */
    private fun checkDataResetPsw(): Boolean {
        // Checks run in order: phone, code not empty, both passwords valid, then the passwords
        // match. The first failure shows its toast and returns false.
        return if (checketPhone()) {
            if (Tools.isEmpty(mBinding.editText1.text.toString().trim { it <= ' ' })) {
                ToastUtils.show(R.string.mine_hotline_verification)
                false
            } else if (!Tools.isPasswordValid(mBinding.editText4.text.toString().trim { it <= ' ' })) {
                ToastUtils.show(R.string.settings_pwd_hint)
                false
            } else if (!Tools.isPasswordValid(mBinding.editText2.text.toString().trim { it <= ' ' })) {
                ToastUtils.show(R.string.settings_pwd_hint)
                false
            } else if (mBinding.editText4.text.toString().trim { it <= ' ' } != mBinding.editText2.text.toString().trim { it <= ' ' }) {
                ToastUtils.show(R.string.settings_not_consistent)
                false
            } else {
                true
            }
        } else {
            false
        }
    }

    private fun checketPhone(): Boolean {
        return if (Tools.isEmpty(mBinding.editText3.text.toString())) {
            ToastUtils.show(R.string.mine_mobile_hint)
            false
        } else {
            true
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initView()
        initEditText()
    }

    private fun initEditText() {
        // Only edits to editText2 update the button. It stays disabled only while all four fields
        // are empty, so typing in the other fields alone never changes it.
        mBinding.editText2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isEmpty() && mBinding.editText3.text.toString().isEmpty()
                    && mBinding.editText1.text.toString().isEmpty()
                    && mBinding.editText4.text.toString().isEmpty()
                ) {
                    mBinding.button.setBackgroundResource(R.drawable.background_button)
                    mBinding.button.isEnabled = false
                } else {
                    mBinding.button.setBackgroundResource(R.drawable.background_button_orange)
                    mBinding.button.isEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    private fun initTitleBar() {
        mBinding.titlebar.titleBar.setTitleMainText(
            if (titleType == 1) getString(R.string.verification_reset_password) else getString(
                R.string.settings_the_phone
            )
        )
        mBinding.titlebar.titleBar.setOnLeftTextClickListener { finish() }
    }

    private fun initView() {
        if (titleType == 2) {
            // In mode 2, the stored user's country code and phone are shown and locked, so the
            // code goes to the account's own number.
            val `object`: Any? = SpUtils.getInstance().getObject("user_info", UserCenterBean::class.java)
            if (`object` != null) {
                val bean = `object` as UserCenterBean?
                if (!TextUtils.isEmpty(bean!!.phonecode)) {
                    mBinding.textView2.setText(bean.phonecode)
                    mBinding.textView2.setEnabled(false)
                }
                if (!TextUtils.isEmpty(bean.phone)) {
                    mBinding.editText3.setText(bean.phone)
                    mBinding.editText3.setEnabled(false)
                }
            }
        }
    }

    /**
     * An inner class, so it can reach mBinding and the activity's isCutStart flag.
     */
    inner class MyCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(
        millisInFuture, countDownInterval
    ) {
        override fun onFinish() {
            isCutStart = false
            mBinding.textView.setText(R.string.get_verification_code)
            mBinding.textView.setEnabled(true)
        }

        override fun onTick(millisUntilFinished: Long) {
            mBinding.textView.setEnabled(false)
            // Shows whole seconds left; for example, 45000 ms remaining becomes "45s".
            mBinding.textView.text = "${millisUntilFinished / 1000}s"
        }
    }

    /**
     * 修改密码
     */
    private fun modifyPassword(codeAndPhone: String, confirm: String, newPwd: String) {
        // The "phone" argument picks the phone channel; the same literal is passed to
        // GetPwsValidateCodeApi.
        val api: BaseV2Api<BaseV2Api.Response> = FindPwdValidateCodeAndEditApi(codeAndPhone, newPwd, "phone", confirm)
            api.setCallback(object : BaseV2Api.INetCallback<BaseV2Api.Response> {
                override fun onFail(sign: String, error: String) {
                    cancelProgress()
                }

                override fun onSuccess(sign: String, response: BaseV2Api.Response) {
                    cancelProgress()
                    // On success, shows the server's message M, returns RESULT_OK to the caller
                    // and closes the screen.
                    ToastUtils.show(response.M)
                    setResult(RESULT_OK)
                    finish()
                }
            })
            api.execute()
    }

    /**
     * 发送验证码
     */
    private fun sendCode(phone: String) {
        val api: BaseV2Api<BaseV2Api.Response> = GetPwsValidateCodeApi(phone, "phone")
        api.setCallback(object : BaseV2Api.INetCallback<BaseV2Api.Response> {
            override fun onFail(sign: String, msg: String) {
                cancelProgress()
                // cancel only stops the ticks and does not call onFinish, so onFinish is called
                // here to restore the label and re-enable the button.
                myCount.cancel()
                myCount.onFinish()
            }

            override fun onSuccess(sign: String, response: BaseV2Api.Response) {
                cancelProgress()
                ToastUtils.show(response.M)
            }
        })
        api.execute()
    }

    override fun getViewBinding(): AcForgetpasswordByPhoneBinding {
        return  AcForgetpasswordByPhoneBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Intent extra key that initDate reads into titleType.
         */
        const val TYPE = "title_type"
    }
}
