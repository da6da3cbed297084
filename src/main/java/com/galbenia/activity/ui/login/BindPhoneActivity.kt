/*
 * Binds a phone number to the current user's account with a verification code, and merges accounts
 * when that number already belongs to another one. The send button starts a 60-second countdown
 * and asks the server for a code. The submit button sends the code with the phone string to
 * bindPhone. If the server reports another account, mergePhone merges the two and then login
 * stores the new session in preferences. The country label, the timer, isCutStart and userId are
 * shared by these handlers and callbacks.
 */
package com.galbenia.activity.ui.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.bm.pollutionmap.bean.UserCenterBean
import com.bm.pollutionmap.bean.UserInfo
import com.bm.pollutionmap.http.GetQuickLoginApi
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.BindHeBingPhoneApi
import com.bm.pollutionmap.http.api.BindPhoneApi
import com.bm.pollutionmap.http.api.GetBindPhoneCodeApi
import com.bm.pollutionmap.util.PreferenceUserUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.drake.serialize.delegate.bundle
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.AcBindPhoneBinding
import com.galbenia.activity.eventbus.LiveDataBus
import com.galbenia.activity.message.MessageManager
import com.galbenia.activity.ui.address.MoreCityActivity
import com.galbenia.activity.utils.SpUtils
import com.hjq.toast.ToastUtils

class BindPhoneActivity : BaseActivity<AcBindPhoneBinding>() {

    /**
     * Read from the launching intent's extras, defaulting to an empty string; every API call on
     * this screen sends it as the account id.
     */
    private var userId: String by bundle("")

    /**
     * Checked by the send button's click handler and set back to false by MyCount.onFinish.
     */
    var isCutStart = false

    private val startActivityLauncher = StartActivityLauncher(this)

    override fun getViewBinding(): AcBindPhoneBinding = AcBindPhoneBinding.inflate(layoutInflater)

    override fun initDate(saveInstanceState: Bundle?) {
        super.initDate(saveInstanceState)
        // A blank extra falls back to the globally held id, so the screen also works when launched
        // without arguments.
        if (userId.isBlank()) {
            userId = AppConfig.userId
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
    }

    /**
     * Lazy, so the send button and sendCode's failure path share the same timer instance: 60000 ms
     * in total, ticking every 1000 ms.
     */
    private val myCount: MyCount by lazy {
        MyCount(60000, 1000)
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.btSend.setOnClickListener(View.OnClickListener {
            // An empty phone field shows a toast from checketPhone and sends nothing.
            if (!checketPhone() || isCutStart) {
                return@OnClickListener
            }
            // The countdown starts before the request is sent. sendCode stops it again if the
            // request fails.
            myCount.start()
            // The phone is sent as "<label>,<number>"; for example, label "86" and number
            // "1380000" give "86,1380000".
            sendCode(mBinding.lable2.text.toString().trim() + ","
                    + mBinding.et2.text
                .toString().trim())

        })
        mBinding.text1.setOnClickListener(View.OnClickListener {
            // The same combined phone string is sent, with the entered verification code as the
            // second argument.
            if (checkDataResetPsw()) {
                bindPhone(
                    mBinding.lable2.text.toString().trim() + ","
                            + mBinding.et2.text.toString()
                        .trim(), mBinding.eitPhone.text.toString()
                        .trim()
                )
            }
        })
        mBinding.lable2.setOnClickListener(View.OnClickListener {
            val intent = Intent(mContext, MoreCityActivity::class.java)
            // Only result code 4353 is read, and its "code" extra replaces the label text. Any
            // other result leaves the label unchanged.
            startActivityLauncher.launch(intent) { resultCode, data ->
                if (resultCode == 4353) {
                    val code = data!!.getStringExtra("code")
                    mBinding.lable2.setText(code)
                }
            }
        })
        // This watcher and the one on eitPhone mirror each other. Submit is enabled and gets the
        // main colour only while both the phone field and the code field hold text.
        mBinding.et2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int,
                count: Int
            ) {
                if (s.toString().length > 0
                    && mBinding.eitPhone.getText().toString()
                        .trim().length > 0
                ) {
                    mBinding.text1.setBackgroundResource(R.drawable.bg_color_main)
                    mBinding.text1.setEnabled(true)
                } else {
                    mBinding.text1.setBackgroundResource(R.drawable.bg_color_cccccc)
                    mBinding.text1.setEnabled(false)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        mBinding.eitPhone.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int,
                count: Int
            ) {
                if (s.toString().length > 0
                    && mBinding.et2.getText().toString()
                        .trim().length > 0
                ) {
                    mBinding.text1.setBackgroundResource(R.drawable.bg_color_main)
                    mBinding.text1.setEnabled(true)
                } else {
                    mBinding.text1.setBackgroundResource(R.drawable.bg_color_cccccc)
                    mBinding.text1.setEnabled(false)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Inner class, so its callbacks can reach mBinding and isCutStart of this activity.
     */
    inner class MyCount : CountDownTimer {
        constructor(millisInFuture: Long, countDownInterval: Long) : super(
            millisInFuture,
            countDownInterval
        )

        override fun onTick(millisUntilFinished: Long) {
            mBinding.btSend.setEnabled(false)

            // Integer division drops the fraction, so 42500 ms left is shown as "42s".
            mBinding.btSend.setText("" + millisUntilFinished / 1000 + "s")
        }

        /**
         * Also called directly from sendCode's failure path to put the button back into its
         * initial state.
         */
        override fun onFinish() {
            isCutStart = false
            mBinding.btSend.setText(R.string.getcode)
            mBinding.btSend.setEnabled(true)
        }

    }

    /**
     * Quick login with the phone string and the verification code as captcha. It runs only after a
     * successful merge, so the merged account becomes the current session.
     */
    private fun login(phone: String, captcha: String) {
        val getQuickLoginApi = GetQuickLoginApi(phone, captcha, "")
        getQuickLoginApi.setCallback(object : BaseV2Api.INetCallback<UserInfo> {
            override fun onFail(type: String, code: String) {}
            override fun onSuccess(type: String, result: UserInfo) {
                cancelProgress()
                // A locked account (flag 1) only gets a toast and returns, leaving no session data
                // stored.
                if (1 == result.getIsLocked()) {
                    ToastUtils.show(
                        getString( R.string.account_locked ))
                    return
                }
                //登陆成功
                AppConfig.userId = result.getId().toString()
                // The id, key, sd and mk values and a UserCenterBean are saved to preferences. The
                // bean is also saved under "user_info" in SpUtils.
                PreferenceUtil.saveUserId(this@BindPhoneActivity, result.getId().toString())
                PreferenceUtil.saveUserMiYAO(this@BindPhoneActivity, result.getUsermiyao())
                val userCenterBean = UserCenterBean()
                userCenterBean.userId =   result.getId().toString()
                userCenterBean.usertype = if( result.isCompanyUser()) 1 else 0
                userCenterBean.in_id = result.getCompanyId()
                PreferenceUtil.setSd(this@BindPhoneActivity, result.getSd())
                PreferenceUtil.setMk(this@BindPhoneActivity, result.getMk())
                PreferenceUserUtils.saveUserCenter(this@BindPhoneActivity, userCenterBean)
                SpUtils.getInstance().putObject("user_info", userCenterBean)
                // The company flag is true only when in_id is non-empty, parses to a number above
                // 0, and the user is a company user.
                PreferenceUtil.setCompanyUser(
                    this@BindPhoneActivity,
                    !TextUtils.isEmpty(userCenterBean.in_id) && userCenterBean.in_id.toInt() > 0 && result.isCompanyUser()
                )
                PreferenceUtil.saveLoginStatus(this@BindPhoneActivity, true)
                AppConfig.isLogin = true
                // finish only schedules the activity's close, so the message reload and both
                // LiveDataBus posts below still run.
                setResult( RESULT_OK)
                finish()
                MessageManager.getInstance().loadMessages(false)
                // Posts to the "refresh_mine" and "share_message" channels so that their observers
                // refresh after login.
                LiveDataBus.with("refresh_mine")
                    .postData(true)
                LiveDataBus.with("share_message")
                    .postData("share_message")
            }
        })
        getQuickLoginApi.execute()
    }

    /**
     * Validates only the number field; the country label is not checked.
     */
    private fun checketPhone(): Boolean {
        val phoneNumber = mBinding.et2.getText().toString() + ""
        if (Tools.isEmpty(phoneNumber)) {
            ToastUtils.show(getString(R.string.Thecellphonenumbercannotbeempty))
            return false
        }
        return true
    }


    /**
     * Requires a non-empty phone number first, then a non-empty verification code, and shows a
     * toast for the first one missing.
     */
    private fun checkDataResetPsw(): Boolean {
        if (!checketPhone()) return false
        val vname = mBinding.eitPhone.getText().toString().trim()
        val str: String
        if (Tools.isEmpty(vname)) {
            str = getString(R.string.enterTheVerificationCode)
            ToastUtils.show(str)
            return false
        }

        return true
    }

    private fun initTitleBar() {
        mBinding.title.titleBar.setTitleMainText( R.string.bindPhone)
        // Leaving through the title bar also reports RESULT_OK, so the caller cannot tell by the
        // result code whether a phone was bound.
        mBinding.title.titleBar.setOnLeftTextClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * mobile is the combined phone string, pwd is the verification code, and sd is the other
     * account's fId from bindPhone.
     */
    private fun mergePhone( mobile: String, pwd: String, sd: String) {
        showProgress()
        val getQuickLoginApi = BindHeBingPhoneApi(mobile, pwd, sd,userId)
        getQuickLoginApi.setCallback(object : BaseV2Api.INetCallback<BaseV2Api.Response> {
            // On failure the server's message is shown and the screen closes without logging in.
            override fun onFail(type: String, code: String?) {
                cancelProgress()
                code?.let { ToastUtils.show( it) }
                finish()
            }

            override fun onSuccess(type: String, result: BaseV2Api.Response) {
                cancelProgress()
                ToastUtils.show(result.M)
                // The same phone and code are reused to log in after the merge.
                login(mobile, pwd)
            }
        })
        getQuickLoginApi.execute()
    }

    /**
     * sd is the combined phone string and pwd is the entered verification code.
     */
    private fun bindPhone( sd: String, pwd: String) {
        val getQuickLoginApi: BaseApi<BindPhoneApi.BindPhoneBean> = BindPhoneApi(sd, pwd, userId)
        getQuickLoginApi.setCallback(object : BaseApi.INetCallback<BindPhoneApi.BindPhoneBean> {
            override fun onFail(type: String, code: String?) {
                cancelProgress()
                // On failure the screen stays open, so the user can correct the input and submit
                // again.
                code?.let { ToastUtils.show( it) }
            }

            override fun onSuccess(type: String, result: BindPhoneApi.BindPhoneBean) {
                cancelProgress()
                // status 2 with a positive fId means the phone belongs to another account to merge with
                if (result.status ==2&&!TextUtils.isEmpty(result.fId) && result.fId.toInt()>0) {
                    mergePhone( sd, pwd, result.fId, )

                }else{
                    // Any other outcome counts as a finished binding and closes the screen with
                    // RESULT_OK.
                    setResult( RESULT_OK)
                    finish();
                }

            }

        })
        getQuickLoginApi.execute()
    }

    private fun sendCode(phone: String) {
        showProgress()
        // The server is asked to send a code to this phone string for the current userId.
        val getQuickLoginApi = GetBindPhoneCodeApi(phone,userId)
        getQuickLoginApi.setCallback(object : BaseV2Api.INetCallback<BaseV2Api.Response> {
            override fun onFail(type: String, code: String?) {
                cancelProgress()
                // CountDownTimer.cancel does not invoke onFinish, so onFinish is called by hand to
                // re-enable the send button and restore its label.
                myCount.cancel()
                myCount.onFinish()
                code?.let { ToastUtils.show( it) }
            }

            override fun onSuccess(type: String, result: BaseV2Api.Response) {
                cancelProgress()
                // On success the server's message is shown, and the countdown keeps running.
                ToastUtils.show(result.M)
            }
        })
        getQuickLoginApi.execute()
    }
}
