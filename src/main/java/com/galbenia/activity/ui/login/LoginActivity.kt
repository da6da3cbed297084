/*
 * Runs the login screen. It handles account and password sign-in, third-party sign-in through the
 * Umeng share SDK (QQ, WeChat, Weibo) and the Alipay open-auth SDK, and a hand-off to a
 * quick-login screen. Every sign-in path except quick login first passes checkRule, so the
 * rememberCheckBox must be ticked. Password and Umeng logins meet in the nine-argument login,
 * which posts a LoginApi request; Alipay login goes through ApiUserUtils but handles success
 * almost the same way. For an unlocked account, success writes the user id, key and flags into
 * SpUtils, PreferenceUtil, PreferenceUserUtils and AppConfig. It then either opens
 * BindPhoneActivity or marks the session logged in, returns RESULT_OK and posts refresh signals.
 */
package com.galbenia.activity.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.alipay.sdk.app.OpenAuthTask
import com.bm.pollutionmap.bean.UserCenterBean
import com.bm.pollutionmap.bean.UserInfo
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.LoginApi
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.AppUtils
import com.bm.pollutionmap.util.PreferenceUserUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.event.Event
import com.bm.pollutionmap.util.event.EventBusUtils
import com.drake.net.utils.scopeNetLife
import com.drake.spannable.replaceSpan
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.span.HighlightSpan
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.databinding.AcLoginUserBinding
import com.galbenia.activity.eventbus.LiveDataBus
import com.galbenia.activity.ext.getVersionName
import com.galbenia.activity.http.ApiUserUtils
import com.galbenia.activity.message.MessageManager
import com.galbenia.activity.net.HttpUtils
import com.galbenia.activity.tools.AppTools
import com.galbenia.activity.utils.SpUtils
import com.hjq.toast.ToastUtils
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import java.util.Locale

/**
 * The overrides split setup by phase: listeners are wired in initEvents, the title bar and policy
 * links in initViews, and the remote version check runs in loadData.
 */
class LoginActivity : BaseActivity<AcLoginUserBinding>() {


    companion object {
        @JvmStatic
        fun start(activity: Activity?, requestCode: Int) {
            val intent = Intent(activity, LoginActivity::class.java)
            activity?.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun start(context: Activity, fromLogin: Boolean, requestCode: Int) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("from_login", fromLogin)
            context.startActivityForResult(intent, requestCode)
        }
    }

    override fun getViewBinding(): AcLoginUserBinding {
        return AcLoginUserBinding.inflate(layoutInflater)
    }

    /**
     * Built as a field initializer so it is registered with the activity before it reaches
     * STARTED, which the Activity Result API requires; both quick login and phone binding launch
     * through it.
     */
    private val startActivityLauncher = StartActivityLauncher(this)

    override fun initEvents() {
        super.initEvents()
        // This link opens ForgetPasswordByActivity at once and, unlike the sign-in buttons, does
        // not go through checkRule.
        mBinding.agreementText.setOnClickListener {
            startActivity(Intent(this,ForgetPasswordByActivity::class.java))
        }
        mBinding.hintText.setOnClickListener {
            if (checkRule()){
                // The platform app must be installed before loginThree runs, otherwise only a
                // toast is shown; a new UMShareAPI instance is made for each click.
                if (UMShareAPI().isInstall(mActivity?.get(), SHARE_MEDIA.QQ)) {
                    loginThree(SHARE_MEDIA.QQ)
                } else {
                    ToastUtils.show(R.string.no_qq_install_tint)
                }
            }
        }

        mBinding.codeText.setOnClickListener {
            if (checkRule()){
                if (UMShareAPI().isInstall(mActivity?.get(), SHARE_MEDIA.WEIXIN)) {
                    loginThree(SHARE_MEDIA.WEIXIN)
                } else {
                    ToastUtils.show(R.string.no_wx_install_tint)
                }
            }
        }

        mBinding.phoneText.setOnClickListener {
            if (checkRule()){
                if (UMShareAPI().isInstall(mActivity?.get(), SHARE_MEDIA.SINA)) {
                    loginThree(SHARE_MEDIA.SINA)
                } else {
                    ToastUtils.show(R.string.no_wb_install_tint)
                }
            }
        }

        // Alipay sign-in; loadData hides or shows this entry based on the server's version check.
        mBinding.tipText.setOnClickListener {
            if (checkRule()){
                if (AppUtils.isAliPayInstalled(mContext)) {
                    openAuthScheme()
                } else {
                    ToastUtils.show("请先安装支付宝客户端")
                }
            }

        }

        // CLEAR_TOP reuses an existing QuickLoginActivity on the task. When it returns RESULT_OK,
        // this screen passes RESULT_OK on and closes, so its caller sees the same result as after
        // a direct login.
        mBinding.noticeText.setOnClickListener {
            val intent = Intent(this, QuickLoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivityLauncher.launch(intent) { resultCode, _ ->
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }

        mBinding.submitButton.setOnClickListener {
            AppTools.hideKeyboard(mBinding.submitButton)
            if (checkRule()){
                // Eight arguments select the overload that fills unionId with an empty string.
                // Platform "0" is sent here, while the Umeng paths send "5", "2" or "1". Each
                // field is trimmed of spaces and control characters at both ends.
                login(
                    mBinding.passwordEdit.text.toString().trim { it <= ' ' },
                    mBinding.accountEdit.text.toString().trim { it <= ' ' },
                    "",
                    "0",
                    "",
                    "",
                    "0",
                    ""
                )
            }

        }

        // Together with the accountEdit watcher below, this keeps the submit button enabled and
        // blue only when both fields hold text. The field being edited is checked untrimmed and
        // the other field trimmed, so typing into the password while the account holds only spaces
        // leaves the button gray.
        mBinding.passwordEdit.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty() && mBinding.accountEdit.text.toString().trim { it <= ' ' }.isNotEmpty()){
                    mBinding.submitButton.setBackgroundResource(R.drawable.selec_blue)
                    mBinding.submitButton.isEnabled = true
                }else{
                    mBinding.submitButton.setBackgroundResource(R.drawable.selec_gray)
                    mBinding.submitButton.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })

        // Mirror of the password watcher, with the roles swapped.
        mBinding.accountEdit.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty() && mBinding.passwordEdit.text.toString().trim { it <= ' ' }.isNotEmpty()){
                    mBinding.submitButton.setBackgroundResource(R.drawable.selec_blue)
                    mBinding.submitButton.isEnabled = true
                }else{
                    mBinding.submitButton.setBackgroundResource(R.drawable.selec_gray)
                    mBinding.submitButton.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })

    }

    /**
     * Returns true only when the checkbox is ticked. Otherwise it shows the t_desc_8 toast and
     * returns false, and every caller then drops the action.
     */
    private fun checkRule(): Boolean {
        if (mBinding.rememberCheckBox.isChecked) {
            return true
        } else {
            ToastUtils.show(getString(R.string.t_desc_8))
        }
        return false
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initText()
    }

    private fun initText() {
        // Without this movement method, the clickable spans set below would not receive taps.
        mBinding.linkText.movementMethod = ClickableMovementMethod.getInstance()
        // Each match of t_desc_10 inside t_desc_13 becomes an orange link to WebUrl.APPLE_LEGAL,
        // and each match of t_desc_11 a link to WebUrl.APPLE_AGREEMENT. Both open in
        // BrowserActivity with sharing turned off.
        mBinding.linkText.text = getString(R.string.t_desc_13).replaceSpan(
            getString(R.string.t_desc_10)
        ) {
            HighlightSpan("#FF9529") {
                startActivity(
                    Intent(mContext, BrowserActivity::class.java).apply {
                        putExtra("browser_url", WebUrl.APPLE_LEGAL)
                        putExtra("browser_show_share", false)
                    }
                )
            }
        }.replaceSpan(getString(R.string.t_desc_11)) {
            HighlightSpan("#FF9529") {
                startActivity(
                    Intent(mContext, BrowserActivity::class.java).apply {
                        putExtra("browser_url", WebUrl.APPLE_AGREEMENT)
                        putExtra("browser_show_share", false)
                    }
                )
            }
        }
    }

    private fun initTitleBar() {
        // The title-bar back action also finishes with RESULT_OK.
        mBinding.titleBarBinding.titleBar.setOnLeftTextClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        mBinding.titleBarBinding.titleBar.setRightText(R.string.register_title)
        mBinding.titleBarBinding.titleBar.setOnRightTextClickListener {
            startActivity(
                Intent(
                    mContext,
                    RegisterAccountActivity::class.java
                )
            )
        }
    }

    override fun loadData() {
        super.loadData()
        // The device manufacturer is sent lowercased with the default locale, together with the
        // app version name.
        val phone = Build.MANUFACTURER
        //版本检查
        scopeNetLife {
            val version = HttpUtils.getVersion(this@LoginActivity.getVersionName(), phone.lowercase(Locale.getDefault()))
            if (version.isCheck) {
                mBinding.tipText.visibility = View.GONE
            } else {
                mBinding.tipText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows progress, runs the Umeng authorization for media and turns the returned profile map
     * into a login call. Every listener outcome except onStart dismisses the progress.
     */
    private fun loginThree(media: SHARE_MEDIA) {
        showProgress()
        // Any existing authorization for this platform is cleared before a new one is requested.
        if (UmengLoginShare.isAuthorize(this, media)) {
            UmengLoginShare.deleteOauth(this, media, null)
        }
        UmengLoginShare.threeLogin(
            this,
            media,
            object : UMAuthListener {
                override fun onStart(shareMedia: SHARE_MEDIA) {
                }

                override fun onComplete(shareMedia: SHARE_MEDIA, i: Int, map: Map<String, String>) {
                    cancelProgress()
                    // Keys missing from the SDK map become empty strings, so the server receives
                    // "" rather than null.
                    val iconurl: String? =
                        if (map.containsKey("iconurl")) map["iconurl"] else ""
                    val name: String? = if (map.containsKey("name")) map["name"] else ""
                    val gender: String? = if (map.containsKey("gender")) map["gender"] else ""
                    val sex: String
                    // Gender is mapped to a code: "m" gives "1", "f" gives "2", and anything else,
                    // including a missing key, gives "0".
                    sex = if (gender == "m") {
                        "1"
                    } else if (gender == "f") {
                        "2"
                    } else {
                        "0"
                    }
                    val token: String? =
                        if (map.containsKey("access_token")) map["access_token"] else ""
                    // Each platform sends its own id and platform code. WeChat sends openid and
                    // unionid with "5", QQ sends openid with "2", and Weibo sends uid with "1".
                    // The access token is passed as the code argument. Other media do nothing
                    // beyond the progress already dismissed.
                    when (media) {
                        SHARE_MEDIA.WEIXIN -> {
                            val userName: String? =
                                if (map.containsKey("openid")) map["openid"] else ""
                            val union: String? =
                                if (map.containsKey("unionid")) map["unionid"] else ""
                            login(
                                "",
                                "",
                                userName,
                                union,
                                "5",
                                iconurl,
                                name,
                                sex,
                                token
                            )
                        }
                        SHARE_MEDIA.QQ -> {
                            val openId: String? =
                                if (map.containsKey("openid")) map["openid"] else ""
                            login(
                                "",
                                "",
                                openId,
                                "2",
                                iconurl,
                                name,
                                sex,
                                token
                            )
                        }
                        SHARE_MEDIA.SINA -> {
                            val openId: String? =
                                if (map.containsKey("uid")) map["uid"] else ""
                            login(
                                "",
                                "",
                                openId,
                                "1",
                                iconurl,
                                name,
                                sex,
                                token
                            )
                        }
                        else -> {
                        }
                    }
                }

                // Errors and cancellation only dismiss the progress; the user sees no message.
                override fun onError(shareMedia: SHARE_MEDIA, i: Int, throwable: Throwable) {
                    cancelProgress()
                }

                override fun onCancel(shareMedia: SHARE_MEDIA, i: Int) {
                    cancelProgress()
                }
            })
    }

    /**
     * Overload for paths without a union id; it forwards an empty unionId to the full login.
     */
    private fun login(
        name: String,
        password: String,
        openId: String?,
        platform: String,
        iconurl: String?,
        nickName: String?,
        sex: String,
        code: String?
    ) {
        login(name, password, openId, "", platform, iconurl, nickName, sex, code)
    }

    /**
     * Sends LoginApi with the given fields and applies the shared success handling. The progress
     * shown here is dismissed in both onFail and onSuccess.
     */
    private fun login(
        name: String,
        password: String,
        openId: String?,
        unionId: String?,
        platform: String,
        iconurl: String?,
        nickName: String?,
        sex: String,
        code: String?
    ) {
        showProgress(getString(R.string.login_t))
        val api: BaseV2Api<UserInfo> = LoginApi(name, password, openId, unionId, platform, iconurl, nickName, sex, code)
        api.setCallback(object :
                BaseV2Api.INetCallback<UserInfo> {
                override fun onFail(sign: String, message: String?) {
                    cancelProgress()
                    // A null failure message shows no toast.
                    message?.let { ToastUtils.show(it) }
                }

                override fun onSuccess(sign: String, info: UserInfo?) {
                    cancelProgress()
                    // A null info leaves the user on this screen with nothing stored.
                    info?.let { data ->
                        if (1 == data.isLocked) {
                            ToastUtils.show(getString(R.string.login_error_t1))
                        } else {
                            // The same id is written to AppConfig, SpUtils-backed settings and
                            // PreferenceUtil, so later screens can read it from either store.
                            AppConfig.userId = data.id.toString()
                            SpUtils.getInstance().putInt("user_level", data.userLevel)
                            SpUtils.getInstance().putBoolean("week_msg", data.getWeekMsg())
                            SpUtils.getInstance().putString("day_msg", data.getDayMsg())
                            PreferenceUtil.saveUserId(this@LoginActivity, data.getId().toString())
                            PreferenceUtil.saveUserMiYAO(this@LoginActivity, data.getUsermiyao())
                            val centerBean = UserCenterBean()
                            centerBean.userId = data.getId().toString()
                            centerBean.usertype = if (data.isCompanyUser()) 1 else 0
                            centerBean.in_id = data.getCompanyId()
                            PreferenceUtil.setSd(this@LoginActivity, data.getSd())
                            PreferenceUtil.setMk(this@LoginActivity, data.getMk())
                            PreferenceUserUtils.saveUserCenter(this@LoginActivity, centerBean)
                            SpUtils.getInstance().putObject("user_info", centerBean)
                            // Company status needs a non-empty in_id that parses above zero and
                            // isCompanyUser() to be true. For example, in_id "12" with
                            // isCompanyUser() true gives true, while in_id "0" gives false.
                            val isCompanyUser =
                                if (!centerBean.in_id.isNullOrEmpty()) {
                                    centerBean.in_id.toInt() > 0 && data.isCompanyUser()
                                } else {
                                    false
                                }
                            PreferenceUtil.setCompanyUser(this@LoginActivity, isCompanyUser)
                            PreferenceUtil.setNeedBind(this@LoginActivity, data.getIsNeedBind().toInt())
                            // When the server asks for a phone, BindPhoneActivity opens first.
                            // Login status and AppConfig.isLogin are not set on this branch here,
                            // and this screen closes with RESULT_OK only if binding returns
                            // RESULT_OK.
                            if ("1" == data.getIsneedphone()) {
                                startActivityLauncher.launch(
                                    Intent(
                                        mContext,
                                        BindPhoneActivity::class.java
                                    ).apply {
                                        putExtra("userId", data.getId())
                                    }
                                ) { resultCode, _ ->
                                    if (resultCode == Activity.RESULT_OK) {
                                        setResult(Activity.RESULT_OK)
                                        finish()
                                    }

                                }
                            } else {
                                // The login flags are set before finish(). Because finish() does
                                // not end this method, the broadcasts below still post after it.
                                PreferenceUtil.saveLoginStatus(this@LoginActivity, true)
                                AppConfig.isLogin = true
                                setResult(Activity.RESULT_OK)
                                finish()

                                //分享相关
                                LiveDataBus.with(
                                    "share_refresh"
                                ).postData(
                                    "share_message"
                                )
                                MessageManager.getInstance().refreshMessages(false)
                                LiveDataBus.with("refresh_mine")
                                    .postData(true)
                            }
                        }
                    }
                }
            })
        // Runs only after the callback is attached, so both outcomes reach the handlers above.
        api.execute()
    }



    /**
     * Results are forwarded to UmengLoginShare so that Umeng authorization flows which come back
     * through an activity result can reach their UMAuthListener.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UmengLoginShare.onActivityResult(this, requestCode, resultCode, data)
    }

    /**
     * Any other result code is dropped with no message; memo is not read.
     */
    private val openAuthCallback =
        OpenAuthTask.Callback { resultCode, memo, result ->
            // 9000: authorization succeeded
            if (resultCode == 9000) {
                // The auth_code from the result bundle is the only value passed on to the server
                // exchange.
                val authCode = result.getString("auth_code")
                onAlipayLogin(authCode)
            }
        }

    /**
     * Exchanges the Alipay auth code for a UserInfo. Success does almost the same as login, but it
     * shows no progress, stores through mContext, and posts an EventBus event in place of the
     * share_refresh message. Failure does nothing.
     */
    private fun onAlipayLogin(authCode: String?) {
        ApiUserUtils.GetZhiFubaoUserInfo_Login(authCode!!, object : BaseV2Api.INetCallback<UserInfo> {
            override fun onFail(sign: String, message: String?) {
            }

            override fun onSuccess(sign: String, info: UserInfo?) {
                info?.let { data ->
                    if (1 == data.isLocked) {
                        ToastUtils.show(getString(R.string.login_error_t1))
                    } else {
                        AppConfig.userId = data.id.toString()
                        SpUtils.getInstance().putInt("user_level", data.userLevel)
                        SpUtils.getInstance().putBoolean("week_msg", data.getWeekMsg())
                        SpUtils.getInstance().putString("day_msg", data.getDayMsg())
                        PreferenceUtil.saveUserId(mContext, data.getId().toString())
                        PreferenceUtil.saveUserMiYAO(mContext, data.getUsermiyao())
                        PreferenceUtil.setSd(mContext, data.getSd())
                        PreferenceUtil.setMk(mContext, data.getMk())

                        val centerBean =
                            UserCenterBean()
                        centerBean.userId = data.getId().toString()
                        centerBean.usertype = if (data.isCompanyUser()) 1 else 0
                        centerBean.in_id = data.getCompanyId()
                        // The same company rule as in login: in_id must be non-empty and above
                        // zero, and isCompanyUser() must be true.
                        val isCompanyUser =
                            !TextUtils.isEmpty(centerBean.in_id) && centerBean.in_id.toInt() > 0 && data.isCompanyUser()
                        PreferenceUtil.setCompanyUser(mContext, isCompanyUser)

                        PreferenceUserUtils.saveUserCenter(mContext, centerBean)
                        SpUtils.getInstance().putObject("user_info", centerBean)
                        PreferenceUtil.setNeedBind(mContext, data.getIsNeedBind().toInt())
                        // The phone-binding branch works as in login: this screen closes with
                        // RESULT_OK only if BindPhoneActivity returns RESULT_OK.
                        if ("1" == data.getIsneedphone()) {
                            startActivityLauncher.launch(
                                Intent(
                                    mContext,
                                    BindPhoneActivity::class.java
                                ).apply {
                                    putExtra("userId", data.getId())
                                }
                            ) { resultCode, _ ->
                                if (resultCode == Activity.RESULT_OK) {
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }
                            }
                        } else {
                            // As in login, the follow-up refreshes still run after finish().
                            PreferenceUtil.saveLoginStatus(mContext, true)
                            AppConfig.isLogin = true
                            setResult(Activity.RESULT_OK)
                            finish()
                            MessageManager.getInstance().refreshMessages(false)
                            EventBusUtils.sendEvent(Event<Any>(1114112))
                            LiveDataBus.with("refresh_mine")
                                .postData(true)
                        }
                    }
                }
            }
        })
    }

    /**
     * Starts Alipay account authorization through the user's installed Alipay app. The result
     * comes back in openAuthCallback.
     */
    private fun openAuthScheme() {
        val info: MutableMap<String, String> = HashMap<String, String>()
        info["url"] =
            "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=Qmx1ZU1hcFN0YXRl" //功能页面url
        // 执行授权流程，使用 用户所安装的支付宝版本 中的scheme功能
        val task = OpenAuthTask(this)
        // The first argument is the URL scheme given to the SDK for returning to this app. The
        // info map carries only the authorization page URL under "url".
        task.execute(
            "com.ipe.galbenia", OpenAuthTask.BizType.AccountAuth, info, openAuthCallback,
            true
        )
    }

}
