/*
 * Registers an account by phone: the country code in textView2 and the phone in editText3 are
 * joined as "code,phone", first to request a verification code and then, with three more field
 * values, to call the register endpoint. A successful registration goes straight to the login
 * endpoint, and a successful login stores the user id, key, company flag and login state before it
 * opens MainActivity and closes this screen. A 60-second MyCount timer runs after each code is
 * sent and keeps textView1 disabled. Text watchers on three inputs turn the submit button on or
 * off as the fields are edited.
 */
package com.galbenia.activity.ui.login

import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.bm.pollutionmap.bean.UserCenterBean
import com.bm.pollutionmap.bean.UserInfo
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.GetRegisterCodeApi
import com.bm.pollutionmap.http.api.LoginApi
import com.bm.pollutionmap.http.api.RegisterApi
import com.bm.pollutionmap.util.PreferenceUserUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.drake.spannable.replaceSpan
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.span.HighlightSpan
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.databinding.AcRegisterAccountBinding
import com.galbenia.activity.eventbus.LiveDataBus
import com.galbenia.activity.message.MessageManager
import com.galbenia.activity.ui.MainActivity
import com.galbenia.activity.ui.address.MoreCityActivity
import com.galbenia.activity.utils.SpUtils
import com.hjq.toast.ToastUtils

class RegisterAccountActivity : BaseActivity<AcRegisterAccountBinding>(), View.OnClickListener {
    /**
     * Lateinit: it is set in initViews, and the sendCode callbacks start, cancel and reset it, so
     * it must exist before any send-code click.
     */
    private lateinit var myCount: MyCount

    /**
     * 是否已开启倒计时
     */
    var isCutStart = false

    /**
     * Built with the activity object and used only for the country-code picker in onClick.
     */
    private val startActivityLauncher = StartActivityLauncher(this)

    override fun getViewBinding(): AcRegisterAccountBinding {
        return AcRegisterAccountBinding.inflate(layoutInflater)
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.textView2.setOnClickListener(this)
        mBinding.button.setOnClickListener(this)
        mBinding.textView1.setOnClickListener(this)
        mBinding.textView3.setOnClickListener(this)
        mBinding.editText3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            // Each watcher repeats the same rule: the button is enabled only when the phone field
            // and the nickname field (editText1) are both non-empty. The field being edited is read from s.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val userName = s.toString()
                if (userName.isNotEmpty()
                    && mBinding.editText3.text.toString().isNotEmpty()
                    && mBinding.editText1.text.toString().isNotEmpty()
                ) {
                    mBinding.button.setBackgroundResource(R.drawable.shape_orange_bg)
                    mBinding.button.isEnabled = true
                } else {
                    mBinding.button.setBackgroundResource(R.drawable.shape_gray_bg9)
                    mBinding.button.isEnabled = false
                }
            }
        })
        mBinding.editText1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val userName = s.toString()
                if (userName.isNotEmpty()
                    && mBinding.editText3.text.toString().isNotEmpty()
                    && mBinding.editText1.text.toString().isNotEmpty()
                ) {
                    mBinding.button.setBackgroundResource(R.drawable.shape_orange_bg)
                    mBinding.button.isEnabled = true
                } else {
                    mBinding.button.setBackgroundResource(R.drawable.shape_gray_bg9)
                    mBinding.button.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding.editText4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
            // This watcher is on the password field (editText4), but it still only checks the phone
            // and nickname fields, so the password's content does not change the result.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Here s is editText4's own text, so clearing editText4 turns the button off until
                // another watched field changes.
                val userName = s.toString()
                if (userName.isNotEmpty()
                    && mBinding.editText3.text.toString().isNotEmpty()
                    && mBinding.editText1.text.toString().isNotEmpty()
                ) {
                    mBinding.button.setBackgroundResource(R.drawable.shape_orange_bg)
                    mBinding.button.isEnabled = true
                } else {
                    mBinding.button.setBackgroundResource(R.drawable.shape_gray_bg9)
                    mBinding.button.isEnabled = false
                }
            }
        })
    }

    override fun initViews() {
        super.initViews()
        // 60000 ms total with a 1000 ms interval gives about 60 ticks, one per second.
        myCount = MyCount(60000, 1000)
        initLabelStyle()
        initTitleBar()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Needs a non-empty phone, and it does nothing while isCutStart is true;
            // MyCount.onFinish puts that flag back to false.
            mBinding.textView1.id -> if (checketPhone() && !isCutStart) {
                showProgress()
                // With "86" in textView2 and " 12345 " in editText3, the trims give the payload
                // "86,12345".
                sendCode(
                    mBinding.textView2.text.toString().trim { it <= ' ' } + ","
                            + mBinding.editText3.text.toString().trim { it <= ' ' }
                )
            }

            // Because of &&, checkRule runs only after the field checks pass, so each click shows
            // at most one toast.
            mBinding.button.id -> if (chueckDataResetPsw() && checkRule()) {
                showProgress()
                // By position, editText4 goes to the nickname parameter, editText1 to password and
                // editText2 to vertifiCode.
                regiter(
                    mBinding.textView2.text.toString().trim { it <= ' ' } + ","
                            + mBinding.editText3.text.toString().trim { it <= ' ' },
                    mBinding.editText4.text.toString().trim { it <= ' ' },
                    mBinding.editText1.text.toString().trim { it <= ' ' },
                    mBinding.editText2.text.toString().trim { it <= ' ' })
            }

            mBinding.textView2.id -> {
                val intent = Intent(mContext, MoreCityActivity::class.java)
                // textView2 is changed only when MoreCityActivity returns result code 4353, and
                // then it takes the "code" extra.
                startActivityLauncher.launch(intent) { resultCode: Int, data: Intent? ->
                    if (resultCode == 4353) {
                        mBinding.textView2.text = data!!.getStringExtra("code")
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * 校验数据（重置密码）
     */
    private fun chueckDataResetPsw(): Boolean {
        return if (checketPhone()) {
            // Only an empty editText1 fails this step, and it shows the tip_psw message.
            if (Tools.isEmpty(mBinding.editText1.text.toString().trim { it <= ' ' })) {
                ToastUtils.show(getString(R.string.tip_psw))
                return false
            }
            // The nickname field (editText1) only needs to be non-empty; the password field
            // (editText4) is checked against the password rule.
            if (!Tools.isPassword(mBinding.editText4.text.toString().trim { it <= ' ' })) {
                ToastUtils.show(getString(R.string.password_rule))
                return false
            }
            true
        } else {
            false
        }
    }

    /**
     * 校验手机
     */
    private fun checketPhone(): Boolean {
        // The trim lambda drops every char up to and including space, so a field holding only
        // blanks counts as empty.
        if (Tools.isEmpty(mBinding.editText3.text.toString().trim { it <= ' ' })) {
            ToastUtils.show(getString(R.string.check_pone))
            return false
        }
        return true
    }

    /**
     * 校验用户协议好隐私协议
     */
    private fun checkRule(): Boolean {
        // Submission needs the checkbox ticked, and an unchecked box shows check_rule_register.
        return if (mBinding.checkBox.isChecked) {
            true
        } else {
            ToastUtils.show(getString(R.string.check_rule_register))
            false
        }
    }

    private fun initLabelStyle() {
        // Without ClickableMovementMethod, the HighlightSpan click handlers would not receive
        // touches.
        mBinding.textView4.movementMethod = ClickableMovementMethod.getInstance()
        // Inside i_agree, the privacy_policy and user_protocol substrings become #FF9529 spans,
        // and each opens BrowserActivity with its own legal URL and sharing turned off.
        mBinding.textView4.text = getString(R.string.i_agree).replaceSpan(getString(R.string.privacy_policy)) {
            HighlightSpan("#FF9529", onClick = {
                    val intent = Intent(this@RegisterAccountActivity, BrowserActivity::class.java)
                    intent.putExtra("browser_url", WebUrl.APPLE_LEGAL)
                    intent.putExtra("browser_show_share", false)
                    startActivity(intent)

            })
        }.replaceSpan(getString(R.string.user_protocol)) {
            HighlightSpan("#FF9529", onClick = {
                    val intent = Intent(this@RegisterAccountActivity, BrowserActivity::class.java)
                    intent.putExtra("browser_url", WebUrl.APPLE_AGREEMENT)
                    intent.putExtra("browser_show_share", false)
                    startActivity(intent)

            })
        }

        // The login substring opens QuickLoginActivity and finishes this screen, so back does not
        // come back here.
        mBinding.textView3.movementMethod = ClickableMovementMethod.getInstance()
        mBinding.textView3.text = getString(R.string.already_have_account_thenlogin).replaceSpan(getString(
            R.string.login)) {
            HighlightSpan("#FF9529", onClick = {
                    startActivity(Intent(mContext, QuickLoginActivity::class.java))
                    finish()

            })
        }
    }

    private fun initTitleBar() {
        // The left title text returns RESULT_OK on leaving, the same code a successful login sets.
        mBinding.titleBar.titleBar.setOnLeftTextClickListener {
            setResult(RESULT_OK)
            finish()
        }
        mBinding.titleBar.titleBar.setTitleMainText(R.string.register_account)
    }

    /**
     *
     * 发送验证码
     * @param phone
     */
    private fun sendCode(phone: String) {
        val api = GetRegisterCodeApi(phone)
        api.setCallback(object : BaseV2Api.INetCallback<BaseV2Api.Response> {
            override fun onFail(sign: String, error: String?) {
                cancelProgress()
                // cancel() does not call onFinish, so onFinish is called by hand to restore the
                // send_code label and enable textView1 again.
                myCount.cancel()
                myCount.onFinish()
                error?.let { ToastUtils.show(it) }
            }

            override fun onSuccess(sign: String, t: BaseV2Api.Response?) {
                // The countdown starts before the progress dialog closes, and the server message M
                // is shown when a response body is present.
                myCount.start()
                cancelProgress()
                t?.let { ToastUtils.show(t.M) }
            }
        })
        api.execute()
    }

    /**
     * 注册
     */
    private fun regiter(
        username: String,
        nickname: String,
        password: String,
        vertifiCode: String
    ) {
        // The progress dialog closes on either result, before the login request starts, so login
        // runs without one.
        val api = RegisterApi(username, nickname, password, vertifiCode)
        api.setCallback(object : BaseV2Api.INetCallback<UserInfo> {
            override fun onFail(sign: String, error: String?) {
                cancelProgress()
                ToastUtils.show(error)
            }

            override fun onSuccess(sign: String, t: UserInfo?) {
                cancelProgress()
                // For code "86" the login username is the bare phone; otherwise the code is
                // prefixed with no comma, so "852" and "12345" give "85212345".
                if (mBinding.textView2.text.toString()
                        .trim { it <= ' ' } == "86"
                ) {
                    login(mBinding.editText3.text.toString().trim { it <= ' ' }, nickname, "", "0", "", "", "0")
                } else {
                    login(
                        mBinding.textView2.text.toString()
                            .trim { it <= ' ' } + mBinding.editText3.text.toString()
                            .trim { it <= ' ' }, nickname, "", "0", "", "", "0"
                    )
                }
            }
        })
        api.execute()
    }

    /**
     *
     * 登录
     * @param username
     */
    private fun login(
        username: String,
        password: String,
        type: String,
        type3: String,
        openid: String,
        unionid: String,
        nickname: String
    ) {
        // An empty string is inserted as the fourth argument, so each later value moves one
        // parameter along; from regiter this gives type3 "", openid "0", nickname "" and headimage
        // "0".
        login(username, password, type, "", type3, openid, unionid, nickname)
    }


    /**
     *
     * 登录
     * @param username
     */
    private fun login(
        username: String,
        password: String,
        type: String,
        type3: String,
        openid: String,
        unionid: String,
        nickname: String,
        headimage: String
    ) {
        // The ninth LoginApi argument is always an empty string here.
        val api = LoginApi(
            username,
            password,
            type,
            type3,
            openid,
            unionid,
            nickname,
            headimage,
            ""
        )
        api.setCallback(object : BaseV2Api.INetCallback<UserInfo> {
            override fun onFail(sign: String, error: String?) {
                ToastUtils.show(error)
            }

            override fun onSuccess(sign: String, t: UserInfo?) {
                // A null body ends the flow with nothing stored and no message, and the user stays
                // on this screen.
                if (t != null) {
                    // A locked account (isLocked == 1) shows a toast and stops before any login
                    // state is saved.
                    if (1 == t.isLocked) {
                        ToastUtils.show(getString(R.string.tip_error_lockuser))
                        return
                    }
                    AppConfig.userId = t.id.toString()
                    PreferenceUtil.saveUserId(
                        this@RegisterAccountActivity,
                        t.id.toString()
                    )
                    PreferenceUtil.saveUserMiYAO(this@RegisterAccountActivity, t.usermiyao)
                    val bean = UserCenterBean()
                    bean.userId = t.id.toString()
                    bean.usertype = if (t.isCompanyUser) 1 else 0
                    // The company flag is true only when companyId parses above zero and
                    // isCompanyUser is set, so "12" with true gives true, while "0" or an empty id
                    // gives false.
                    var bCompanyUser = false
                    bean.in_id = t.companyId
                    if (!TextUtils.isEmpty(bean.in_id)) {
                        bCompanyUser =
                            Integer.parseInt(bean.in_id) > 0 && t.isCompanyUser
                    }
                    PreferenceUtil.setCompanyUser(this@RegisterAccountActivity, bCompanyUser)
                    PreferenceUserUtils.saveUserCenter(this@RegisterAccountActivity, bean)
                    SpUtils.getInstance().put("user_info", bean)
                    PreferenceUtil.setNeedBind(
                        this@RegisterAccountActivity,
                        Integer.parseInt(t.isNeedBind!!)
                    )
                    // The login flag is saved last, after the id, key, user bean and bind flag are
                    // already stored.
                    PreferenceUtil.saveLoginStatus(this@RegisterAccountActivity, true)
                    AppConfig.isLogin = true
                    // MainActivity starts and RESULT_OK is set before finish, so the caller sees
                    // success.
                    startActivity(Intent(this@RegisterAccountActivity, MainActivity::class.java))
                    setResult(RESULT_OK)
                    finish()
                    // After finish, messages are refreshed and the "share_message" and
                    // "refresh_mine" LiveDataBus channels are posted so other screens can update.
                    MessageManager.getInstance().refresh(false)
                    LiveDataBus.with("share_message").postData("share_message")
                    LiveDataBus.with("refresh_mine").postData(true)
                }
            }
        })
        api.execute()
    }

    /**
     * An inner class, so it can reach mBinding and isCutStart directly.
     */
    inner class MyCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            mBinding.textView1.isEnabled = false
            // Integer division rounds down, so 59500 ms left shows as "59s".
            val time = millisUntilFinished / 1000
            mBinding.textView1.text = "$time" + "s"
        }

        override fun onFinish() {
            isCutStart = false
            mBinding.textView1.setText(R.string.send_code)
            mBinding.textView1.isEnabled = true
        }
    }
}
