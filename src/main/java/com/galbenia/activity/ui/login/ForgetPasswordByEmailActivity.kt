/*
 * Resets a password by email in three network steps: request a code for the address, check the
 * address and code, then submit the new password. Sending a code starts a 60-second countdown that
 * disables the send text. The submit button first runs local checks, then calls validateCode; its
 * success calls modifyPassword, whose success sets RESULT_OK and closes the screen. Progress is
 * shown before each request chain and hidden in every callback that ends it. titleType, read from
 * the intent, picks the title and decides whether a stored email is prefilled.
 */
package com.galbenia.activity.ui.login

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.bm.pollutionmap.bean.UserCenterBean
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.FindPasswordApi
import com.bm.pollutionmap.http.api.FindPwdValidateCodeApi
import com.bm.pollutionmap.http.api.GetPwsValidateCodeApi
import com.bm.pollutionmap.util.Tools
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.AcForgetpasswordByEmailBinding
import com.galbenia.activity.utils.SpUtils
import com.hjq.toast.ToastUtils

/**
 * @Description:邮箱找回密码
 */
open class ForgetPasswordByEmailActivity : BaseActivity<AcForgetpasswordByEmailBinding>() {
    /**
     * 1, which is also the default when the extra is missing, shows the find-password title. Any
     * other value shows the reset title, and 2 also prefills the stored email.
     */
    private var titleType = 0
    private var isCutStart = false

    //倒计时
    private val myCount: MyCount by lazy {
        // 60000 ms in total with a tick every 1000 ms, so the send text counts down from about 60s
        // to 1s before it is re-enabled.
        MyCount(
            60000L,
            1000L
        )
    }

    override fun getViewBinding(): AcForgetpasswordByEmailBinding {
        return AcForgetpasswordByEmailBinding.inflate(layoutInflater)
    }

    override fun initDate(bundle: Bundle?) {
        super.initDate(bundle)
        if (intent != null) {
            titleType = intent.getIntExtra("title_type", 1)
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initEditText()
    }

    /**
     * 初始化EditText
     */
    private fun initEditText() {
        //初始化email
        val bean: UserCenterBean? = SpUtils.getInstance().getObject("user_info",
            UserCenterBean::class.java)
        // Prefill applies only for titleType 2 and a stored user with a non-empty email. The field
        // is then locked, so the code always goes to that address.
        if (titleType == 2 && bean != null) {
            if (!TextUtils.isEmpty(bean.email)) {
                mBinding.editText3.setText(bean.email)
                mBinding.editText3.isEnabled = false
            }
        }
        mBinding.editText4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Only changes to this field re-evaluate the button, but the check reads all four
                // fields. The button is greyed and disabled only when every one is empty; for
                // example, typing one character here enables it.
                if (charSequence.toString().isEmpty() && mBinding.editText3.text.toString().isEmpty()
                    && mBinding.editText1.text.toString().isEmpty()
                    && mBinding.editText2.text.toString().isEmpty()
                ) {
                    mBinding.button.setBackgroundResource(R.drawable.pop_grey_btn_ui)
                    mBinding.button.isEnabled = false
                } else {
                    mBinding.button.setBackgroundResource(R.drawable.pop_red_btn_selector)
                    mBinding.button.isEnabled = true
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.textView.setOnClickListener{
            // The countdown starts before the request is sent. If sending fails, onFailure cancels
            // and resets it.
            if (checketEmail() && !isCutStart) {//校验email 通过 且不是重复点击
                showProgress()
                myCount.start()
                // The trim predicate strips leading and trailing characters at or below a space,
                // so surrounding spaces and control characters are not sent.
                sendCode(
                    mBinding.editText3.text.toString().trim { it <= ' ' }
                )
                return@setOnClickListener
            }
        }

        //点击提交找回密码
        mBinding.button.setOnClickListener{

            // All local checks run before any request. A failing check shows its own toast, and
            // nothing is sent.
            if (checkDataResetPsw()) {//校验数据通过
                showProgress()
                // 验证邮箱与验证码
                validateCode(
                    mBinding.editText3.text.toString().trim { it <= ' ' },
                    mBinding.editText1.text.toString().trim { it <= ' ' }
                )
                return@setOnClickListener
            }
        }
    }

    private fun initTitleBar() {
        mBinding.titlebar.titleBar.setTitleMainText(
            getString(if (titleType == 1) R.string.find_password else R.string.reset_password)
        )
        mBinding.titlebar.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }

    /**
     * 校验邮箱格式是否正确。
     */
    private fun checketEmail(): Boolean {
        if (Tools.isEmpty(mBinding.editText3.text.toString())) {
            ToastUtils.show(R.string.email_empty)
            return false
        }

        if (!(Tools.isEmail(mBinding.editText3.text.toString()))) {
            ToastUtils.show(R.string.email_wrong)
            return false
        }

        return true
    }

    /**
     * 校验找回密码数据
     */
    private fun checkDataResetPsw(): Boolean {
        if (!checketEmail()) {
            return false
        }
        if (Tools.isEmpty(mBinding.editText1.text.toString().trim { it <= ' ' })) {
            ToastUtils.show(R.string.verify_empty)
            return false
        }

        // The new password and its confirmation must each pass Tools.isPassword on their own
        // before they are compared for equality after trimming.
        if (!(Tools.isPassword(mBinding.editText2.text.toString().trim { it <= ' ' }))) {
            ToastUtils.show(R.string.password_error)
            return false
        }

        if (!(Tools.isPassword(mBinding.editText4.text.toString().trim { it <= ' ' }))) {
            ToastUtils.show(R.string.password_error)
            return false
        }

        if (mBinding.editText2.text.toString().trim { it <= ' ' } != mBinding.editText4.text.toString().trim { it <= ' ' }) {
            ToastUtils.show(R.string.password_confirm)
            return false
        }
        return true
    }


    /**
     * 发送验证码
     */
    private fun sendCode(email: String) {
        val getPwsValidateCodeApi: BaseV2Api<BaseV2Api.Response> =
            GetPwsValidateCodeApi(
                email,
                "email"
            )
        getPwsValidateCodeApi.setCallback(object :
            BaseV2Api.INetCallback<BaseV2Api.Response> {
            override fun onFailure(sign: String, message: String) {
                cancelProgress()
                // CountDownTimer.cancel does not call onFinish, so onFinish is called directly to
                // restore the send text and re-enable it at once.
                myCount.cancel()
                myCount.onFinish()
            }

            override fun onSuccess(error: String, t: BaseV2Api.Response) {
                cancelProgress()
                ToastUtils.show(t.msg)
            }
        })
        getPwsValidateCodeApi.execute()
    }

    /**
     * This is the last step and is reached from validateCode's success. On success it sets
     * RESULT_OK, which ForgetPasswordByActivity passes on to its own caller. On failure only the
     * progress is hidden, and the screen stays open.
     */
    fun modifyPassword(email: String, password: String) {
        val findPasswordApi: BaseV2Api<BaseV2Api.Response> = FindPasswordApi(email, password, "email")
        findPasswordApi.setCallback(object : BaseV2Api.INetCallback<BaseV2Api.Response> {
            override fun onFailure(sign: String, message: String) {
                cancelProgress()
            }

            override fun onSuccess(sign: String, response: BaseV2Api.Response) {
                cancelProgress()
                ToastUtils.show(response.msg)
                setResult(RESULT_OK)
                finish()
            }
        })
        findPasswordApi.execute()
    }


    /**
     * 验证码验证
     */
    private fun validateCode(email: String, code: String) {
        val findPwdValidateCodeApi: BaseApi<BaseApi.Response> =
            FindPwdValidateCodeApi(
                email, code, "email"
            )
        findPwdValidateCodeApi.setCallback(object :
            BaseApi.INetCallback<BaseApi.Response> {
            override fun onFailure(sign: String, message: String) {
                cancelProgress()
            }

            // Progress is not hidden here; it stays up through modifyPassword, whose callbacks
            // hide it. The email and the new password are read again from the fields at this
            // point.
            override fun onSuccess(sign: String, t: BaseApi.Response) {
                modifyPassword(
                    mBinding.editText3.text.toString().trim { it <= ' ' },
                    mBinding.editText2.text.toString().trim { it <= ' ' }
                )
            }
        })
        findPwdValidateCodeApi.execute()
    }

    //倒计时类
    inner class MyCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * This also runs directly from sendCode's failure path, so it only resets the send text's
         * state.
         */
        override fun onFinish() {//计时完毕时触发
            isCutStart = false
            mBinding.textView.setText(R.string.send_verify)
            mBinding.textView.isEnabled = true
        }

        override fun onTick(millisUntilFinished: Long) {//计时过程显示
            mBinding.textView.isEnabled = false
            // Integer division drops the remainder, so 59400 ms left shows 59s.
            mBinding.textView.text = (millisUntilFinished / 1000).toString() + "s"
        }

    }
}
