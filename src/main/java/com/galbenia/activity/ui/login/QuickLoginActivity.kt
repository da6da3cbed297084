/*
 * Signs a user in and hands the outcome back to the calling screen. There are several routes:
 * phone number plus SMS code, QQ, Weibo or WeChat through the Umeng share SDK, an Alipay auth
 * code, and carrier one-tap auth through PhoneNumberAuthHelper. Each route ends in a server reply
 * whose UserInfo is written into AppConfig, PreferenceUtil, PreferenceUserUtils and SpUtils. After
 * that, the screen either opens BindPhoneActivity with request code 10 or sets RESULT_OK and
 * finishes. loadData fetches the key for the one-tap SDK; initSdk then opens the auth page, and
 * uploadToken turns the carrier token into a call to loginSuccess. The agreement checkbox, checked
 * through checkRule, gates SMS login and every third-party button.
 */
package com.galbenia.activity.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.alipay.sdk.app.OpenAuthTask
import com.mibelix.common.utils.AppUtils
import com.mibelix.common.utils.SpUtils
import com.bm.pollutionmap.activity.home.city.MoreCityActivity
import com.bm.pollutionmap.bean.UserCenterBean
import com.bm.pollutionmap.bean.UserInfo
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.http.ApiVersionControlUtils
import com.bm.pollutionmap.http.GetQuickLoginApi
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.GetQuickCodeApi
import com.bm.pollutionmap.http.api.LoginApi
import com.bm.pollutionmap.message.MessageManager
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.PreferenceUserUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.util.event.Event
import com.bm.pollutionmap.util.event.EventBusUtils
import com.bm.pollutionmap.util.spannable.SimpleText
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.Token
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.ActivityQuickLoginBinding
import com.galbenia.activity.ext.decryptBase64AES
import com.galbenia.activity.ext.hideSoftInput
import com.galbenia.activity.http.ApiUserUtils
import com.hjq.toast.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * Implements View.OnClickListener so that a single onClick dispatches every view registered in
 * initEvents, matching each view by id.
 */
class QuickLoginActivity : BaseActivity<ActivityQuickLoginBinding>(), View.OnClickListener {

    private var type: LoginType? = null
    /**
     * Stays null until initSdk runs, which happens only after the key request in loadData
     * succeeds. Every use goes through ?., so taps made before then do nothing.
     */
    private var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null
    /**
     * Built in initSdk from the helper. oneKeyLogin applies it to the auth page before each token
     * request.
     */
    private var mUIConfig: BaseUIConfig? = null
    /**
     * Created along with the activity. Results from its launch calls arrive in the lambda passed
     * in onClick, not in onActivityResult.
     */
    private val startActivityLauncher =
        StartActivityLauncher(this)
    /**
     * The timer runs 60000 ms and ticks every 1000 ms, so the label counts down about once a
     * second from 59s. It is lazy, so it is built the first time sendCode succeeds.
     */
    private val myCount: MyCount by lazy {
        MyCount(60000L, 1000L)
    }
    /**
     * Set when the intent carries both the userName and passWord extras; in that case initText
     * logs in at once.
     */
    private var isRegist: Boolean = false
    /**
     * Holds the gender code derived in loginThree: "1" for "m", "2" for "f", and "0" for anything
     * else.
     */
    private var sex = "0"

    companion object {

        /**
         * 传入值后，登录成功返回到使用方
         */
        @JvmStatic
        fun start(context: Activity, requestCode: Int) {
            val intent = Intent(context, QuickLoginActivity::class.java)
            context.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun start(context: Activity, fromLogin: Boolean, requestCode: Int) {
            val intent = Intent(context, QuickLoginActivity::class.java)
            intent.putExtra("from_login", fromLogin)
            context.startActivityForResult(intent, requestCode)
        }

    }

    enum class LoginType {
        SINA,
        WECHART,
        QQ;
    }

    override fun getViewBinding() = ActivityQuickLoginBinding.inflate(layoutInflater)

    /**
     * initTitleBar runs before initText, because initText may already start a login, which shows a
     * progress dialog.
     */
    override fun initViews() {
        super.initViews()
        initTitleBar()
        initText()
    }

    private fun initTitleBar() {
        mBinding.title.titleBar.setRightText(R.string.btn_register)
        mBinding.title.titleBar.setOnLeftTextClickListener { finish() }
        mBinding.title.titleBar.setOnRightTextClickListener {
            // The right-hand title text opens the registration screen without waiting for a
            // result.
            startActivity(Intent(mContext, RegisterAccountActivity::class.java))
        }
    }

    override fun initEvents(){
        super.initEvents()
        mBinding.button.setOnClickListener(this)
        mBinding.tvRegisterAgreement.setOnClickListener(this)
        mBinding.tvRequisitionSubscriber.setOnClickListener(this)
        mBinding.tvRequisitionSubscriberInfo.setOnClickListener(this)
        mBinding.tvSendSms.setOnClickListener(this)
        mBinding.tvPlatformLoginAgreement.setOnClickListener(this)
        mBinding.textViewForget.setOnClickListener(this)
        mBinding.tvWelcome.setOnClickListener(this)
        mBinding.textViewLogin.setOnClickListener(this)
        mBinding.textViewImmediateRegistration.setOnClickListener(this)
        mBinding.checkBox.setOnClickListener(this)
        // These views are looked up by id instead of through the binding. Each id must exist in
        // the inflated layout, or the call fails on a null view.
        for (id in intArrayOf(R.id.id_ac_quick_login, R.id.tv_login_qq, R.id.tv_login_sina, R.id.tv_login_wechart, R.id.tv_login_zhifubao)) {
            findViewById<View>(id).setOnClickListener(this)
        }
        // Re-opens the one-tap auth page. This does nothing until initSdk has created the helper.
        mBinding.tvWelcomeHome.setOnClickListener {
            mPhoneNumberAuthHelper?.apply {
                oneKeyLogin()
            }
        }
    }

    private fun initText() {
        val intent = intent
        if (intent != null) {
            val userName = intent.getStringExtra("userName")
            val passWord = intent.getStringExtra("passWord")
            // Runs only when both extras are non-empty. It fills the two fields and logs in
            // through LoginApi with flag "0". The sex argument "0" stays "0" in the 8-argument
            // overload because it is neither "m" nor "f".
            if (!TextUtils.isEmpty(userName)
                    && !TextUtils.isEmpty(passWord)
            ) {
                isRegist = true
                mBinding.editTextYzm.setText(userName)
                mBinding.editTextPsd.setText(passWord)
                login(userName, passWord, "", "0", "", "", "0", "")
            }
        }

        // The first match of the privacy-policy string and the last match of the user-agreement
        // string inside the i_agree text are coloured and made clickable. Each one opens
        // BrowserActivity with sharing turned off.
        val html = getString(R.string.i_agree)
        val text = SimpleText.from(html)
        text.first(getString(R.string.privacy_policy)).textColor(R.color.btn_bg_yellow)
            .onClick(mBinding.tvPW) { _, _, _ ->
                val it = Intent(mContext, BrowserActivity::class.java)
                it.putExtra("browser_url", "http://www.app-legal.example/apphelp/legal/appleLegal.html")
                it.putExtra("browser_show_share", false)
                startActivity(it)
            }.last(getString(R.string.user_agreeme)).textColor(R.color.btn_bg_yellow)
            .onClick(mBinding.tvPW) { _, _, _ ->
                val it = Intent(mContext, BrowserActivity::class.java)
                it.putExtra(
                    "browser_url",
                    "http://www.app-legal.example/apphelp/legal/appleAgreement.html"
                )
                it.putExtra("browser_show_share", false)
                startActivity(it)
            }
        mBinding.tvPW.text = text

        // This watcher and the one below mirror each other: the button is enabled only while both
        // editTextYzm and editTextPsd hold text. The field being edited is checked untrimmed and
        // the other field trimmed, and JudgeData checks both again, trimmed, when the button is
        // tapped.
        mBinding.editTextYzm.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!s.toString().isNullOrEmpty() && !mBinding.editTextPsd.text.toString().trim { it <= ' ' }.isNullOrEmpty()) {
                    mBinding.button.setBackgroundResource(R.drawable.ac_login_shape_selected)
                    mBinding.button.isEnabled = true
                } else {
                    mBinding.button.setBackgroundResource(R.drawable.ac_login_shape_no_select)
                    mBinding.button.isEnabled = false
                }
            }
        })
        mBinding.editTextPsd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!s.toString().isNullOrEmpty() && !mBinding.editTextYzm.text.toString().trim { it <= ' ' }.isNullOrEmpty()) {
                    mBinding.button.setBackgroundResource(R.drawable.ac_login_shape_selected)
                    mBinding.button.isEnabled = true
                } else {
                    mBinding.button.setBackgroundResource(R.drawable.ac_login_shape_no_select)
                    mBinding.button.isEnabled = false
                }
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            mBinding.button.id -> {
                // Clears the third-party login flag, which loginThree sets to true, before the SMS
                // route runs.
                PreferenceUserUtils.saveThreeLoginStatus(this@QuickLoginActivity, false)
                hideSoftInput(this@QuickLoginActivity)

                // JudgeData runs first, so an empty field is reported before the agreement toast;
                // && skips checkRule when JudgeData fails.
                if (JudgeData() && checkRule()) {
                    // The phone argument is built as area code, comma, number. For example, area
                    // code text "86" and number "13800000000" give "86,13800000000". The code is
                    // the trimmed password field.
                    login(
                            mBinding.textViewImmediateRegistration.text.toString().trim { it <= ' ' }+','+mBinding.editTextYzm.text.toString().trim { it <= ' ' },
                            mBinding.editTextPsd.text.toString().trim { it <= ' ' }
                    )
                }
            }
            // Opens LoginActivity with FLAG_ACTIVITY_CLEAR_TOP. If it returns RESULT_OK, this
            // screen passes RESULT_OK on and finishes as well.
            R.id.id_ac_quick_login -> {
                val intent = Intent(this@QuickLoginActivity, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivityLauncher.launch(intent) { resultCode, _ ->
                    if (resultCode == Activity.RESULT_OK) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
            // MoreCityActivity reports a chosen code with result code 0x1101, which is 4353, and a
            // "code" extra. data!! throws if that result code arrives without an intent.
            R.id.id_choose_city_code -> {
                val it = Intent(mContext, MoreCityActivity::class.java)
                startActivityLauncher.launch(it) { resultCode, data ->
                    if (resultCode == 0x1101) {
                        val stringExtra = data!!.getStringExtra("code")
                        mBinding.textViewImmediateRegistration.text = stringExtra
                    }
                }
            }
            // Sends only when the number field is non-empty and isCutStart is false. Both sendCode
            // callbacks cancel the progress shown here.
            mBinding.tvSendSms.id -> if (checkPhone() && !isCutStart) {
                showProgress()
                sendCode(mBinding.textViewImmediateRegistration.text.toString().trim { it <= ' ' }+','+mBinding.editTextYzm.text.toString().trim { it <= ' ' })
            }
            mBinding.textViewForget.id -> {
                startActivity(Intent(this@QuickLoginActivity, ForgetPasswordByActivity::class.java))
            }
            // The QQ, Weibo and WeChat branches share one pattern: record the type, require the
            // agreement, then check that the client app is installed before calling loginThree.
            // Otherwise a toast asks the user to install the app.
            R.id.tv_login_qq -> {
                type = LoginType.QQ
                if (checkRule()) {
                    if (UMShareAPI.get(mContext)
                                    .isInstall(this@QuickLoginActivity, SHARE_MEDIA.QQ)
                    ) {
                        loginThree(SHARE_MEDIA.QQ)
                    } else {
                        ToastUtils.show(getString(R.string.please_install_qq))
                    }
                }
            }
            R.id.tv_login_sina -> {
                type = LoginType.SINA
                if (checkRule()) {
                    if (UMShareAPI.get(mContext)
                                    .isInstall(this@QuickLoginActivity, SHARE_MEDIA.SINA)
                    ) {
                        loginThree(SHARE_MEDIA.SINA)
                    } else {
                        ToastUtils.show(getString(R.string.please_install_weibo))
                    }
                }
            }
            R.id.tv_login_wechart -> {
                type = LoginType.WECHART
                if (checkRule()) {
                    if (UMShareAPI.get(mContext)
                                    .isInstall(this@QuickLoginActivity, SHARE_MEDIA.WEIXIN)
                    ) {
                        loginThree(SHARE_MEDIA.WEIXIN)
                    } else {
                        ToastUtils.show(getString(R.string.please_install_wechat))
                    }
                }
            }
            R.id.tv_login_zhifubao -> {
                //支付宝登录
                if (checkRule()) {
                    // Uses the AppUtils helper for the install check, not the member function of
                    // the same name below.
                    if (AppUtils.checkAliPayInstalled(mContext)) {
                        openAuthScheme()
                    } else {
                        ToastUtils.show("请先安装支付宝客户端")
                    }
                }
            }
            else -> {
            }
        }
    }

    /**登录*/
    private fun loginThree(plat: SHARE_MEDIA) {
        // Every outcome of the UMAuthListener (complete, error, cancel) cancels this progress.
        // Error and cancel show no message.
        showProgress()
        UmengLoginShare.threeLogin(this@QuickLoginActivity, plat, object : UMAuthListener {
            override fun onStart(share_media: SHARE_MEDIA?) {
            }

            override fun onComplete(share_media: SHARE_MEDIA?, what: Int, map: Map<String, String>) {
                cancelProgress()
                // Stores which platform was used under "share_type" and marks the login as
                // third-party.
                SpUtils.getInstance().putObject("share_type", plat)
                PreferenceUserUtils.saveThreeLoginStatus(mContext, true)
                // Each field falls back to "" when its key is missing from the map the SDK
                // returns.
                val token = if (map.containsKey("access_token")) map["access_token"] else ""
                val name = if (map.containsKey("name")) map["name"] else ""
                val sex = if (map.containsKey("gender")) map["gender"] else ""
                val avatar = if (map.containsKey("iconurl")) map["iconurl"] else ""
                this@QuickLoginActivity.sex = if ("m" == sex) "1" else if ("f" == sex) "2" else "0"
                // Sina sends uid with flag "1" and QQ sends openid with flag "2", both through the
                // 8-argument overload, which maps the raw gender again. WeChat calls the
                // 9-argument overload directly with openid, unionid and flag "5", and passes the
                // already mapped field sex.
                if (plat == SHARE_MEDIA.SINA) {
                    val uid = if (map.containsKey("uid")) map["uid"] else ""
                    login("", "", uid, "1", avatar, name, sex, token)
                } else if (plat == SHARE_MEDIA.QQ) {
                    val openid = if (map.containsKey("openid")) map["openid"] else ""
                    login("", "", openid, "2", avatar, name, sex, token)
                } else if (plat == SHARE_MEDIA.WEIXIN) {
                    val openid = if (map.containsKey("openid")) map["openid"] else ""
                    val unionid = if (map.containsKey("unionid")) map["unionid"] else ""
                    login(
                            "", "", openid, unionid, "5", avatar, name, this@QuickLoginActivity.sex, token
                    )
                }
            }

            override fun onError(share_media: SHARE_MEDIA?, what: Int, throwable: Throwable?) {
                cancelProgress()
            }

            override fun onCancel(share_media: SHARE_MEDIA?, what: Int) {
                cancelProgress()
            }

        })
    }

    /**
     * 支付宝是否安装
     */
    fun checkAliPayInstalled(context: Context): Boolean {
        val uri = Uri.parse("alipays://platformapi/startApp")
        val it = Intent(Intent.ACTION_VIEW, uri)
        val componentName = it.resolveActivity(context.packageManager)
        return componentName != null
    }

    /**
     * 支付宝登录回调
     */
    val openAuthCallback: OpenAuthTask.Callback = OpenAuthTask.Callback { resultCode, resultStatus, result ->
        if (resultCode == 9000) {
            val authCode = result.getString("auth_code")
            onAlipayLogin(authCode!!)
        }
    }

    /**
     * 发起支付宝授权
     */
    fun openAuthScheme() {
        // The "url" entry carries the authorization request. OpenAuthTask reports its outcome
        // through openAuthCallback.
        val oauthInfoMap: MutableMap<String, String> = HashMap()
        oauthInfoMap["url"] = "https://authweb.alipay.com/" +
                "auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=Qmx1ZU1hcFN0YXRl"
        val task = OpenAuthTask(this@QuickLoginActivity)
        task.execute("com.ipe.galbenia", OpenAuthTask.BizType.AccountAuth, oauthInfoMap, openAuthCallback, true)
    }

    /**
     * 支付宝登录
     */
    private fun onAlipayLogin(auth_code: String) {
        // Follows the same storing steps as loginSuccess, inline. A null reply and a failure are
        // both ignored silently, and no progress dialog is shown or cancelled on this route.
        ApiUserUtils.GetZhiFubaoUserInfo_Login(auth_code, object : BaseV2Api.INetCallback<UserInfo> {
            override fun onSuccess(sign: String?, data: UserInfo?) {
                if (data != null) {
                    if (1 == data.isLocked) {
                        ToastUtils.show(getString(R.string.login_account_blockade))
                    } else {
                        AppConfig.userId = data.id.toString()
                        SpUtils.getInstance().setUserLevel("user_level", data.userLevel)
                        SpUtils.getInstance().setWeekMsg("week_msg", data.weekMsg)
                        SpUtils.getInstance().setDayMsg("day_msg", data.dayMsg)
                        PreferenceUtil.saveUserId(mContext, data.id.toString())
                        PreferenceUtil.saveUserMiYAO(mContext, data.usermiyao)
                        PreferenceUtil.setSd(mContext, data.sd)
                        PreferenceUtil.setMk(mContext, data.mk)
                        val userInfo = UserCenterBean()
                        userInfo.userId = data.id.toString()
                        // usertype is 1 for a company account and 0 otherwise.
                        userInfo.usertype = if (data.isCompanyUser) 1 else 0
                        userInfo.in_id = data.companyId
                        // The company flag is true only when in_id is non-empty, parses to a
                        // number above zero, and isCompanyUser is set. For example, "12" with true
                        // gives true, and "0" gives false. A non-numeric in_id makes toInt throw.
                        PreferenceUtil.setCompanyUser(
                                mContext, !TextUtils.isEmpty(userInfo.in_id) && userInfo.in_id.toInt() > 0 && data.isCompanyUser
                        )
                        PreferenceUserUtils.saveUserInfo(mContext, userInfo)
                        SpUtils.getInstance().putObject("user_info", userInfo)
                        // isNeedBind must hold a numeric string, since toInt throws otherwise.
                        PreferenceUtil.setNeedBind(mContext, data.isNeedBind.toInt())
                        // When isneedphone is "1", the user goes to BindPhoneActivity with request
                        // code 10, and onActivityResult completes the login on RESULT_OK.
                        // Otherwise the login counts as finished now.
                        if ("1" == data.isneedphone) {
                            startActivityForResult(
                                    Intent(
                                            mContext,
                                            BindPhoneActivity::class.java
                                    ).putExtra("userId", data.id), 10
                            )
                        } else {
                            PreferenceUtil.saveLoginStatus(mContext, true)
                            AppConfig.isLogin = true
                            setResult(RESULT_OK)
                            finish()
                        }
                        // These refresh calls run in both branches, even while phone binding is
                        // still pending.
                        MessageManager.getInstance().reloadMessage(false)
                        EventBusUtils.sendEvent(Event<Any>(1114112))
                        LiveEventBus.get<Boolean>("refresh_mine").post(true)
                    }
                }
            }

            override fun onFail(sign: String?, msg: String?) {}
        })
    }

    /**
     * 手机号验证码登录
     */
    private fun login(phone: String, code: String) {
        showProgress(getString(R.string.login_landing_in))
        val api = GetQuickLoginApi(phone, code, mBinding.editTextPhone.text.toString())
        api.setCallback(object : BaseV2Api.INetCallback<UserInfo> {
            // cancelProgress runs first, so the dialog closes even for a locked account.
            override fun onSuccess(sign: String?, data: UserInfo) {
                cancelProgress()
                // A locked account stops here, before anything is stored.
                if (1 == data.isLocked) {
                    ToastUtils.show(getString(R.string.login_account_blockade))
                    return
                }
                AppConfig.userId = data.id.toString()
                PreferenceUtil.saveUserId(mContext, data.id.toString())
                PreferenceUtil.saveUserMiYAO(mContext, data.usermiyao)
                val userInfo = UserCenterBean()
                userInfo.userId = data.id.toString()
                userInfo.usertype = if (data.isCompanyUser) 1 else 0
                userInfo.in_id = data.companyId
                PreferenceUtil.setSd(mContext, data.sd)
                PreferenceUtil.setMk(mContext, data.mk)
                PreferenceUserUtils.saveUserInfo(mContext, userInfo)
                SpUtils.getInstance().putObject("user_info", userInfo)
                PreferenceUtil.setCompanyUser(
                        mContext, !TextUtils.isEmpty(userInfo.in_id) && userInfo.in_id.toInt() > 0 && data.isCompanyUser
                )
                PreferenceUtil.setNeedBind(mContext, data.isNeedBind.toInt())
                if ("1" == data.isneedphone) {
                    startActivityForResult(Intent(mContext, BindPhoneActivity::class.java).putExtra("username", data.id), 10)
                } else {
                    PreferenceUtil.saveLoginStatus(mContext, true)
                    AppConfig.isLogin = true
                    setResult(RESULT_OK)
                    finish()
                }
                MessageManager.getInstance().reloadMessage(false)
                LiveEventBus.get<Boolean>("refresh_mine").post(true)
                LiveEventBus.get<String>("share_message").post("share_message")
            }

            override fun onFail(sign: String?, msg: String?) {
                cancelProgress()
                ToastUtils.show(msg)
            }
        })
        api.execute()
    }

    private fun login(userName: String?, pwd: String?, uId: String?, flag: String?, imageUrl: String?, nickName: String?, sex: String?, accessToken: String?) {
        // Adds an empty uniqueId and maps gender "m" to "1", "f" to "2", and anything else to "0".
        // A value already mapped to "1" would therefore arrive as "0".
        login(userName, pwd, uId, "", flag, imageUrl, nickName, if ("m" == sex) "1" else if ("f" == sex) "2" else "0", accessToken)
    }

    /**
     * The call behind every non-SMS login except Alipay; each success goes through loginSuccess.
     */
    private fun login(userName: String?, pwd: String?, uId: String?, uniqueId: String?, flag: String?, imageUrl: String?, nickName: String?, sex: String?, accessToken: String?) {
        showProgress(getString(R.string.login_landing_in))
        val api = LoginApi(userName, pwd, uId, uniqueId, flag, imageUrl, nickName, sex, accessToken)
        api.setCallback(object : BaseV2Api.INetCallback<UserInfo> {
            override fun onSuccess(sign: String?, data: UserInfo) {
                cancelProgress()
                loginSuccess(data)
            }

            override fun onFail(sign: String?, msg: String?) {
                cancelProgress()
                ToastUtils.show(msg)
            }
        })
        api.execute()
    }

    /**
     * Shared success path for LoginApi and one-tap replies. A locked account only gets a toast,
     * and nothing is stored.
     */
    private fun loginSuccess(t: UserInfo) {
        if (1 == t.isLocked) {
            ToastUtils.show(getString(R.string.login_account_blockade))
            return
        }
        AppConfig.userId = t.id.toString()
        // Level, week and day message settings are kept in SpUtils, while the id, key and flags go
        // to PreferenceUtil. Other screens read from both.
        SpUtils.getInstance().setUserLevel("user_level", t.userLevel)
        SpUtils.getInstance().setWeekMsg("week_msg", t.weekMsg)
        SpUtils.getInstance().setDayMsg("day_msg", t.dayMsg)
        PreferenceUtil.saveUserId(mContext, t.id.toString())
        PreferenceUtil.saveUserMiYAO(mContext, t.usermiyao)
        PreferenceUtil.setSd(mContext, t.sd)
        PreferenceUtil.setMk(mContext, t.mk)
        val userInfo = UserCenterBean()
        userInfo.userId = t.id.toString()
        userInfo.usertype = if (t.isCompanyUser) 1 else 0
        userInfo.in_id = t.companyId
        PreferenceUtil.setCompanyUser(
                mContext, !TextUtils.isEmpty(userInfo.in_id) && userInfo.in_id.toInt() > 0 && t.isCompanyUser
        )
        PreferenceUserUtils.saveUserInfo(mContext, userInfo)
        SpUtils.getInstance().putObject("user_info", userInfo)
        PreferenceUtil.setNeedBind(mContext, t.isNeedBind.toInt())
        if ("1" == t.isneedphone) {
            // Request code 10 ties this call to the branch in onActivityResult that finishes the
            // login after the phone is bound.
            startActivityForResult(Intent(mContext, BindPhoneActivity::class.java).putExtra("userId", t.id), 10)
        } else {
            PreferenceUtil.saveLoginStatus(mContext, true)
            AppConfig.isLogin = true
            setResult(RESULT_OK)
            finish()
        }
        // Closes the one-tap auth page in case this login came from it. Before initSdk this is a
        // no-op.
        mPhoneNumberAuthHelper?.apply { quitLoginPage() }
        MessageManager.getInstance().reloadMessage(false)
        // Notifies other screens through EventBus and two LiveEventBus channels so they reload
        // user data.
        EventBusUtils.sendEvent(Event<Any>(1114112))
        LiveEventBus.get<Boolean>("refresh_mine").post(true)
        LiveEventBus.get<String>("share_message").post("share_message")
    }

    /**
     * Checked before sending a code. onFinish sets it back to false.
     */
    var isCutStart = false

    /**
     * An inner class, so it can reach the binding and isCutStart.
     */
    inner class MyCount(millisInFuture: Long, countDownInterval: Long) :
            CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * Also called directly by sendCode after a failure, to reset the label without waiting for
         * the timer.
         */
        override fun onFinish() {
            isCutStart = false
            mBinding.textViewLogin.setText(R.string.repat_verification)
            mBinding.textViewLogin.isEnabled = true

        }

        override fun onTick(millisUntilFinished: Long) {
            mBinding.textViewLogin.isEnabled = false
            // Integer division drops the fraction: 59870 ms left shows "59s".
            val s = millisUntilFinished / 1000
            mBinding.textViewLogin.text = "${s}s"
        }
    }

    /**
     * 获取短信验证码
     */
    private fun sendCode(phone: String) {
        // The countdown starts only after the server accepts the request. On failure the timer is
        // cancelled and onFinish resets the label.
        val api = GetQuickCodeApi(phone)
        api.setCallback(object : BaseV2Api.INetCallback<BaseV2Api.Response> {
            override fun onSuccess(sign: String?, data: BaseV2Api.Response) {
                myCount.start()
                cancelProgress()
                // Shows the server's message field M.
                ToastUtils.show(data.M)
            }

            override fun onFail(sign: String?, msg: String?) {
                cancelProgress()
                myCount.cancel()
                myCount.onFinish()
                ToastUtils.show(msg)
            }
        })
        api.execute()
    }

    /**
     * 用户协议是否勾选
     */
    private fun checkRule(): Boolean {

        // Every protected action passes through this check, and an unchecked box shows the same
        // agreement toast each time.
        if (mBinding.checkBox.isChecked) {
            return true
        }
        ToastUtils.show(getString(R.string.login_agree_private_service))
        return false
    }

    /**
     * 验证用户名、 密码
     */
    private fun JudgeData(): Boolean {
        // Both values are trimmed before Tools.isNull checks them, so input made of spaces counts
        // as empty.
        val username = mBinding.editTextYzm.text.toString().trim { it <= ' ' }
        if (Tools.isNull(username)) {
            ToastUtils.show(getString(R.string.username_empty))
            return false
        }
        val pwd = mBinding.editTextPsd.text.toString().trim { it <= ' ' }
        if (Tools.isNull(pwd)) {
            ToastUtils.show(getString(R.string.password_empty))
            return false
        }
        return true
    }

    /**
     * 验证手机号
     */
    private fun checkPhone(): Boolean {
        // Checks only that the field is present, not its format, and uses the text untrimmed.
        val phone = mBinding.editTextYzm.text.toString()
        if (Tools.isNull(phone)) {
            ToastUtils.show(getString(R.string.bind_phone_empty))
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 10 returns from BindPhoneActivity and completes the login. Request code
        // 4353 matches the 0x1101 city-code result and copies its "code" extra into the area-code
        // label.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                10 -> {
                    PreferenceUtil.saveLoginStatus(mContext, true)
                    AppConfig.isLogin = true
                    setResult(RESULT_OK)
                    finish()
                }
                4353 -> {
                    val code = data!!.getStringExtra("code")
                    mBinding.textViewImmediateRegistration.text = code
                }
            }
        }
        // Forwarded for every request and result code, including failures, so the Umeng auth flow
        // receives its results.
        UmengLoginShare.onActivityResult(this@QuickLoginActivity, requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the Umeng helper drop its references to this activity.
        UmengLoginShare.release(this@QuickLoginActivity)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the Umeng state together with the activity state.
        UMShareAPI.get(this@QuickLoginActivity).onSaveInstanceState(outState)
    }

    /**
     * Starts two independent requests. The first decides whether the Alipay button is shown; the
     * second fetches the key that the one-tap SDK needs.
     */
    override fun loadData() {
        super.loadData()
        val type = Build.MANUFACTURER.lowercase(Locale.getDefault()) //获取手机厂商
        // Sends "1", the app version name and the lowercased device manufacturer.
        ApiVersionControlUtils.ShangXianVersion("1", AppUtils.getVersionName(mContext), type, object : BaseV2Api.INetCallback<String> {
            override fun onSuccess(sign: String?, message: String) {
                try {
                    val json = JSONObject(message)
                    // When S is "1", an IsShenHe value of "0" shows the Alipay button and any
                    // other value hides it. If S is not "1", the layout's visibility stays as it
                    // is. A malformed reply is only printed.
                    if ("1" == json.optString("S")) {
                        if ("0" == json.optString("IsShenHe")) {
                            this@QuickLoginActivity.findViewById<View>(R.id.tv_login_zhifubao)
                                    .visibility = View.VISIBLE
                        } else {
                            this@QuickLoginActivity.findViewById<View>(R.id.tv_login_zhifubao)
                                    .visibility = View.GONE
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onFail(sign: String?, msg: String?) {
                ToastUtils.show(msg)
            }
        })
        // scopeNetLife ties the request to this activity's lifecycle.
        scopeNetLife {
            val key = Post<Token>("/YiJian_GetMiyao", block = QuickLoginActivityLoadDataTokenClosure2x1).await()
            // Only status 1 sets up one-tap login. The returned code is decrypted with
            // decryptBase64AES before being handed to initSdk.
            if (key.status == 1) {
                initSdk(key.code.decryptBase64AES("<AES_KEY_PLACEHOLDER>"))
            }
        }

    }

    private fun initSdk(skey: String) {
        // The listener receives every token result for the lifetime of the helper.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(mContext, object : TokenResultListener {
            override fun onTokenSuccess(loginTokenRet: String?) {
                val sdkError = TokenRet.fromJson(loginTokenRet)
                if ("600001" == sdkError.code) {
                }
                // Only code 600000 carries a token, and that token is sent on to uploadToken.
                if ("600000" == sdkError.code) {
                    uploadToken(sdkError.token)
                }
            }

            override fun onTokenFailed(s: String?) {
                val sdkError = TokenRet.fromJson(s)
                // Any failure code except 700001 hides the one-tap entry. The auth page is closed
                // after every failure.
                if ("700001" != sdkError.code) {
                    mBinding.tvWelcomeHome.visibility = View.GONE
                }
                mPhoneNumberAuthHelper?.quitLoginPage()
            }
        })
        // Logging is switched off and the decrypted key is installed before the UI config is built
        // and a token is requested.
        mPhoneNumberAuthHelper?.reporter?.setLoggerEnable(false)
        mPhoneNumberAuthHelper?.setAuthSDKInfo(skey)
        mUIConfig = BaseUIConfig.init(this, mPhoneNumberAuthHelper)
        // A null helper hides the entry. Otherwise the entry is shown and the auth page opens at
        // once.
        if (mPhoneNumberAuthHelper == null) {
            mBinding.tvWelcomeHome.visibility = View.GONE
        } else {
            mBinding.tvWelcomeHome.visibility = View.VISIBLE
            oneKeyLogin()
        }
    }

    private fun oneKeyLogin() {
        // The page settings are applied before getLoginToken, which is called with a 5000 ms
        // timeout.
        mPhoneNumberAuthHelper?.keepAllPageHideNavigationBar()
        mUIConfig?.configAuthPage()
        mPhoneNumberAuthHelper?.expandAuthPageCheckedScope(true)
        mPhoneNumberAuthHelper?.getLoginToken(this, 5000)
    }

    private fun uploadToken(token: String) {
        scopeNetLife {
            // Posts the carrier token and reads the reply fields by their short keys: R is id, N
            // is isNeedBind, F is isLocked, and so on. With org.json, a missing F reads as 0,
            // which means not locked. N must be numeric, because loginSuccess calls toInt on it.
            val str = Post<String>("/YiJian_ValidToken", block = QuickLoginActivityUploadTokenJsonUserInfoClosure1x1(token)).await()
            val jsonObject = JSONObject(str)
            if ("1" == jsonObject.optString("S")) {
                val userInfo = UserInfo()
                userInfo.id = jsonObject.optInt("R")
                userInfo.isNeedBind = jsonObject.optString("N")
                userInfo.isLocked = jsonObject.optInt("F")
                userInfo.userType = jsonObject.optInt("Type")
                userInfo.companyId = jsonObject.optString("IndustryId")
                userInfo.isneedphone = jsonObject.optString("isneedphone")
                userInfo.sd = jsonObject.optString("sd")
                userInfo.mk = jsonObject.optString("mk")
                userInfo.usermiyao = jsonObject.optString("usermiyao")
                userInfo.userLevel = jsonObject.optInt("xzlevel")
                userInfo.weekMsg = jsonObject.optString("xzdaymsg")
                userInfo.dayMsg = jsonObject.optString("xzhourmsg")
                loginSuccess(userInfo)
            }
            // Runs whether or not S was "1", but not when the request or JSON parsing throws.
            mPhoneNumberAuthHelper?.hideLoginLoading()
        }
    }
}
