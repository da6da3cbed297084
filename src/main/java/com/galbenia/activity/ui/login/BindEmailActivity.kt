/*
 * Runs a screen that binds an email address to the signed-in user in two steps: request a
 * verification code, then submit the code. The send button starts a 60-second countdown on the
 * shared MyCount timer and calls GetBindEmailCodeApi. The confirm button calls
 * BindEmailValidateCodeApi, and if that succeeds it chains into BindEmailApi. A successful bind
 * stores the email in preferences, returns RESULT_OK and closes the screen. The field userId and
 * the timer are set in initViews and must exist before either button is clicked.
 */
package com.galbenia.activity.ui.login

import android.app.Activity
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.BindEmailApi
import com.bm.pollutionmap.http.api.BindEmailValidateCodeApi
import com.bm.pollutionmap.http.api.GetBindEmailCodeApi
import com.bm.pollutionmap.util.PreferenceUserUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.AcBindEmailBinding
import com.hjq.toast.ToastUtils

class BindEmailActivity : BaseActivity<AcBindEmailBinding>(), View.OnClickListener {

    private var userId: String? = null
    /**
     * The send branch in onClick only runs while this flag is false, and onFinish resets it to
     * false.
     */
    var isCutStart = false
    private lateinit var myCount: MyCount

    /**
     * Drives the send button: it is disabled and shows the whole seconds left while the timer
     * runs, and it is re-enabled when the timer ends.
     */
    inner class MyCount constructor(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        //计时进行时回调
        override fun onTick(millisUntilFinished: Long) {
            mBinding.btSend.isEnabled = false
            // Integer division drops the fraction, so 59999 ms left shows "59s".
            mBinding.btSend.text = ("" + millisUntilFinished / 1000) + "s"
        }

        //计时结束时回调
        override fun onFinish() {
            isCutStart = false
            mBinding.btSend.setText(R.string.re_get)
            mBinding.btSend.isEnabled = true
        }
    }

    /**
     * Checks only et2, which holds the email: an empty value or one that fails Tools.isEmail shows
     * a toast and returns false.
     */
    private fun checketEmail():Boolean {
        if (Tools.isNull(mBinding.et2.text.toString())) {
            ToastUtils.show(R.string.email_can_not_be_empty)
            return false
        }
        if (!Tools.isEmail(mBinding.et2.text.toString())) {
            ToastUtils.show(R.string.fromat_error_for_email)
            return false
        }
        return true
    }

    /**
     * Checks the email first, then requires a non-blank code in eitEmail.
     */
    private fun chueckDataResetPsw(): Boolean {
        if(checketEmail()) {
            if(Tools.isNull(mBinding.eitEmail.text.toString().trim { it <= ' ' })){
                ToastUtils.show(R.string.verify_not_empty)
                return false
            }
            return true
        }
        return false
    }

    private fun initTitleView() {
        mBinding.title.titleBar.setTitleMainText(R.string.bind_email)
        mBinding.title.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.btSend.setOnClickListener(this)
        mBinding.text1.setOnClickListener(this)
        mBinding.et2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(arg0: CharSequence, i: Int, i1: Int, i2: Int) {
                if (arg0.toString().isNotEmpty() == true && mBinding.eitEmail.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                    mBinding.text1.setBackgroundResource(R.drawable.shape_rectangle_solid_corner_cancle_btn)
                    mBinding.text1.isEnabled = true
                } else {
                    mBinding.text1.setBackgroundResource(R.drawable.shape_rectangle_solid_corner_gray_btn)
                    mBinding.text1.isEnabled = false
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        mBinding.eitEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(arg0: CharSequence, i: Int, i1: Int, i2: Int) {
                if (arg0.toString().isNotEmpty() == true && mBinding.et2.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                    mBinding.text1.setBackgroundResource(R.drawable.shape_rectangle_solid_corner_cancle_btn)
                    mBinding.text1.isEnabled = true
                } else {
                    mBinding.text1.setBackgroundResource(R.drawable.shape_rectangle_solid_corner_gray_btn)
                    mBinding.text1.isEnabled = false
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    private fun sendCode(email:String) {
        val api = GetBindEmailCodeApi(email,userId)
        api.setCallback(object : BaseApi.INetCallback<BaseApi.Response?> {
            override fun onFail(sign: String, msg: String?) {
                cancelProgress()
                // CountDownTimer.cancel does not invoke onFinish, so it is called by hand to
                // re-enable the send button at once after a failed request.
                myCount.cancel()
                myCount.onFinish()
                msg?.let { ToastUtils.show(it) }
            }

            override fun onSuccess(sign: String, respone: BaseApi.Response?) {
                cancelProgress()
                respone?.msg?.let { ToastUtils.show(it) }
            }
        })
        api.execute()
    }

    private fun validateCode(email:String, code:String) {
        val api = BindEmailValidateCodeApi(email,code)
        api.setCallback(object : BaseApi.INetCallback<BaseApi.Response?> {
            override fun onFail(sign: String, msg: String?) {
                cancelProgress()
                msg?.let { ToastUtils.show(it) }
            }

            override fun onSuccess(sign: String, respone: BaseApi.Response?) {
                // The progress dialog stays up here because bindEmail's callbacks dismiss it. The
                // email is read again from et2, so an edit made since the click is the one that
                // gets bound.
                bindEmail(mBinding.et2.text.toString().trim { it <= ' ' },userId)
            }
        })
        api.execute()
    }

    fun bindEmail(email:String?, userId:String?){
        val api = BindEmailApi(email,userId)
        api.setCallback(object : BaseApi.INetCallback<BaseApi.Response?> {
            override fun onFail(sign: String, msg: String?) {
                cancelProgress()
                msg?.let { ToastUtils.show(it) }
                // The screen closes even on failure, and no result is set on this path.
                finish()
            }

            override fun onSuccess(sign: String, respone: BaseApi.Response?) {
                // The result is set before finish so the caller receives it.
                setResult(Activity.RESULT_OK)
                PreferenceUserUtils.setUserEmail(this@BindEmailActivity,mBinding.et2.text.toString().trim { it <= ' ' })
                cancelProgress()
                respone?.msg?.let { ToastUtils.show(it) }
                finish()
            }
        })
        api.execute()
    }

    override fun initViews() {
        super.initViews()
        initTitleView()
        mBinding.et2.hint = getString(R.string.input_the_new_email)
        userId = PreferenceUtil.getUserId(this)
        // 60000 ms in 1000 ms steps gives about 60 ticks.
        myCount = MyCount(60000, 1000)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.text1_0b8a -> if (chueckDataResetPsw()) {
                showProgress()
                // Progress is shown here, and the chained callbacks dismiss it.
                validateCode(mBinding.et2.text.toString().trim { it <= ' ' },mBinding.eitEmail.text.toString().trim { it <= ' ' })
            }
            R.id.bt_send -> if (checketEmail() && !isCutStart) {
                showProgress()
                // The timer is started before the request is sent, so the button locks at once.
                // sendCode's onFail stops the timer again.
                myCount.start()
                sendCode(mBinding.et2.text.toString().trim { it <= ' ' })
            }
        }
    }

    override fun getViewBinding(): AcBindEmailBinding {
        return AcBindEmailBinding.inflate(layoutInflater)
    }
}
