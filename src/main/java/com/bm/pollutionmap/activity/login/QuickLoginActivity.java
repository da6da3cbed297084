/*
 * Runs a login screen with several ways in: a phone number plus verification code, a separate
 * password-login screen, Sina, QQ and WeChat authorization through Umeng, and Alipay
 * authorization. Each route ends in a network call. Its success callback stores the returned user
 * in preferences, then either opens the phone-binding screen with request code 10, or marks the
 * user logged in, returns RESULT_OK and finishes. The MyCount timer and the isCutStart flag
 * control the code button. The agreement checkbox must be ticked for every login started by a tap.
 * onActivityResult completes the binding and password-login routes.
 */
package com.bm.pollutionmap.activity.login;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alipay.sdk.app.OpenAuthTask;
import com.mibelix.common.utils.SpUtils;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.home.city.MoreCityActivity;
import com.bm.pollutionmap.bean.UserCenterBean;
import com.bm.pollutionmap.bean.UserInfo;
import com.bm.pollutionmap.browser.BrowserActivity2;
import com.bm.pollutionmap.http.GetQuickLoginApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.GetQuickCodeApi;
import com.bm.pollutionmap.http.api.LoginApi;
import com.bm.pollutionmap.message.MessageManager;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.PreferenceUserUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.event.Event;
import com.bm.pollutionmap.util.event.EventBusUtils;
import com.bm.pollutionmap.util.spannable.OnTextClickListener;
import com.bm.pollutionmap.util.spannable.Range;
import com.bm.pollutionmap.util.spannable.SimpleText;
import com.dylanc.activityresult.launcher.StartActivityLauncher;
import com.galbenia.activity.R;
import com.galbenia.activity.http.ApiUserUtils;
import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import com.galbenia.activity.ui.login.BindPhoneActivity;
import com.galbenia.activity.ui.login.ForgetPasswordByActivity;
import com.galbenia.activity.ui.login.RegisterAccountActivity;
import com.galbenia.activity.ui.login.LoginActivity;

/**
 * 快速登录页面
 */

public class QuickLoginActivity extends BaseActivity implements View.OnClickListener {

    private AnimationDrawable background;
    private LoginType type;
    ImageButton ibtn_back;
    TextView tv_agree_label;
    TextView id_get_code,id_choose_city_code;
    CheckBox ck_agree;
    Button btn_login;
    EditText et_userName, et_psw;
    private MyCount myCount;
    /**
     * Built as a field, so it exists before onCreate runs. The country-code picker is launched
     * through it, and its lambda receives the result code and data directly.
     */
    private final StartActivityLauncher startActivityLauncher = new StartActivityLauncher(this);
    /**
     * Opens this screen for a result under the caller's request code, without any extras.
     */
    public static void start(Activity context, int to_quick_login) {
        Intent dummyIntent = new Intent(context, QuickLoginActivity.class);
        context.startActivityForResult(dummyIntent , to_quick_login);
    }

    /**
     * Same as the plain start, but also puts the boolean under "from_login" in the intent.
     */
    public static void start(Activity context,boolean from_login, int to_quick_login){
        Intent dummyIntent = new Intent(context, QuickLoginActivity.class);
        dummyIntent.putExtra("from_login",from_login);
        context.startActivityForResult(dummyIntent, to_quick_login);
    }

    /**
     * Checked before a verification code is requested; when true, a tap on the code button sends
     * nothing. MyCount.onFinish sets it back to false.
     */
    boolean isCutStart = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour is set before the layout is inflated.
        Tools.setWindowStatusBarColor(QuickLoginActivity.this, R.color.weather_add_city);
        setContentView(R.layout.activity_quick_login);
        // initView must run first, because init writes to et_userName, et_psw and tv_agree_label
        // and adds listeners to them.
        initView();
        init();
    }

    private void initView() {
        ibtn_back = (ImageButton) findViewById(R.id.ibtn_back);
        ibtn_back.setOnClickListener(this);
        tv_agree_label= (TextView) findViewById(R.id.tv_agree_label);
        id_get_code= (TextView) findViewById(R.id.id_get_code);
        id_choose_city_code= (TextView) findViewById(R.id.id_choose_city_code);
        id_get_code.setOnClickListener(this);
        id_choose_city_code.setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_forget_password).setOnClickListener(this);
        findViewById(R.id.tv_login_qq).setOnClickListener(this);
        findViewById(R.id.tv_login_sina).setOnClickListener(this);
        findViewById(R.id.tv_login_wechart).setOnClickListener(this);
        findViewById(R.id.tv_check_rule).setOnClickListener(this);
        findViewById(R.id.id_ac_quick_login).setOnClickListener(this);
        findViewById(R.id.tv_login_zhifubao).setOnClickListener(this);
        btn_login = (Button) findViewById(R.id.btn_login);
        btn_login.setOnClickListener(this);
        ck_agree = (CheckBox) findViewById(R.id.ck_agree);
        ck_agree.setOnClickListener(this);
        et_userName = (EditText) findViewById(R.id.et_userName);
        et_psw = (EditText) findViewById(R.id.et_psw);

    }

    /**
     * Prepares the code timer, may log in at once from intent extras, builds the clickable
     * agreement text, and ties the login button's enabled state to both fields.
     */
    public  void init(){
        // 60000 ms in total with a tick every 1000 ms, so the code button stays locked for about a
        // minute after a successful request.
        MyCount mc = new MyCount(60000, 1000);
        myCount=mc;
        Intent ti=getIntent();
        if (ti != null) {
            String userName = ti.getStringExtra("userName");
            String passWord = ti.getStringExtra("passWord");
            // An automatic login happens only when both "userName" and "passWord" extras are
            // non-empty. It uses flag "0" and no social fields, and it skips the agreement check.
            if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(passWord)) {
                isRegist = true;
                et_userName.setText(userName);
                et_psw.setText(passWord);
                // Unlike the login button, this sends the user name exactly as given, without the
                // country-code prefix. Sex "0" reaches the nine-argument login as "0".
                login(userName, passWord, "", "0", "", "", "0", "");
            }
        }

        SimpleText text = SimpleText
                .from(getString(R.string.i_agree))
                .first(getString(R.string.privacy_policy))
                .textColor(R.color.btn_bg_yellow)
                .onClick(tv_agree_label, new OnTextClickListener() {
                    @Override
                    public void onClicked(CharSequence text, Range range, Object data) {
                        Intent intent = new Intent(QuickLoginActivity.this, BrowserActivity2.class);
                        intent.putExtra("browser_url", "http://www.maker-site.example/apphelp/legal/appleLegal.html");
                        intent.putExtra("browser_show_share", false);
                        startActivity(intent);
                    }
                })
                .last(getString(R.string.user_agreeme))
                .textColor(R.color.btn_bg_yellow)
                .onClick(tv_agree_label, new OnTextClickListener() {
                    @Override
                    public void onClicked(CharSequence text, Range range, Object data) {
                        Intent intent = new Intent(QuickLoginActivity.this, BrowserActivity2.class);
                        intent.putExtra("browser_url", "http://www.maker-site.example/apphelp/legal/appleAgreement.html");
                        intent.putExtra("browser_show_share", false);
                        startActivity(intent);
                    }
                })
                ;
        tv_agree_label.setText(text);
        et_userName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The button is enabled only when both fields have text. The field being edited is
                // measured untrimmed, but the other field is trimmed. For example, user name " "
                // with password "a" enables the button, and JudgeData then rejects the blank name.
                if (charSequence.toString().length() > 0 &&
                        et_psw.getText().toString().trim().length() > 0) {
                    btn_login.setBackgroundResource(R.drawable.ac_login_shape_selected);
                    btn_login.setEnabled(true);
                } else {
                    btn_login.setBackgroundResource(R.drawable.ac_login_shape_no_select);
                    btn_login.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_psw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Mirror of the user-name watcher: the typed password is measured raw and the user
                // name is trimmed, so either field can be the one that switches the button.
                if (charSequence.toString().length() > 0 &&
                        et_userName.getText().toString().trim().length() > 0) {
                    btn_login.setBackgroundResource(R.drawable.ac_login_shape_selected);
                    btn_login.setEnabled(true);
                } else {
                    btn_login.setBackgroundResource(R.drawable.ac_login_shape_no_select);
                    btn_login.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches taps by view id. Ids not listed here, including the agreement checkbox, fall
        // through without any action.
        switch (v.getId()) {
            case R.id.ibtn_back:
                finishSelf();
                break;
            case R.id.id_get_code://发送验证码
                if (checketPhone()) {
                    if(!isCutStart){
                        showProgress();
                        // The code request goes to "countryCode,phone"; for example, country text
                        // "86" and phone "123" give "86,123". The progress shown here is cleared
                        // by either sendCode callback.
                        sendCode(id_choose_city_code.getText().toString().trim() + "," + et_userName.getText().toString().trim());
                    }
                }

                break;
            case R.id.id_choose_city_code:
                Intent intent = new Intent(QuickLoginActivity.this, MoreCityActivity.class);
                startActivityLauncher.launch(intent, (integer, intent1) -> {
                    // Only result code 4353 updates the country code; any other result leaves the
                    // current text unchanged.
                    if (integer==4353) {
                        String countryCode = intent1.getStringExtra("code");
                        id_choose_city_code.setText(countryCode);

                    }
                });
                break;
            case R.id.id_ac_quick_login://密码登录
                Intent intent1=new Intent(QuickLoginActivity.this,LoginActivity.class);
                // CLEAR_TOP is set on the password-login intent. When that screen returns
                // RESULT_OK under 4354, onActivityResult finishes this screen with RESULT_OK too.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent1, 4354);
                break;
            case R.id.tv_register:
                startActivity(new Intent(QuickLoginActivity.this, RegisterAccountActivity.class));
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(QuickLoginActivity.this, ForgetPasswordByActivity.class));
                break;
            case R.id.tv_check_rule:
                break;
            case R.id.btn_login:// 登录
                // Clears the social-login flag before a phone login; login_three's onComplete sets
                // it to true.
                PreferenceUserUtils.saveThreeLoginStatus(QuickLoginActivity.this,false);
                hideSoftInputMethod(v);
                // The field checks run before the agreement check, so an empty field is reported
                // first and the agreement toast appears only when both fields are filled.
                if (JudgeData()) {
                    if (checkRule()) {
                        // Uses the same "countryCode,phone" form as the code request, paired with
                        // the trimmed text of et_psw.
                        login(id_choose_city_code.getText().toString().trim() + "," + et_userName.getText().toString().trim(), et_psw.getText().toString().trim());
                    }
                }
                break;
            case R.id.tv_login_zhifubao://支付宝
                if (checkRule()) {
                    openAuthScheme();
                }
                break;
            case R.id.tv_login_sina:
                type = LoginType.SINA;
                if (checkRule()) {
                    login_three(SHARE_MEDIA.SINA);
                }
                break;
            case R.id.tv_login_qq:
                type = LoginType.QQ;
                if (checkRule()) {
                    login_three(SHARE_MEDIA.QQ);
                }
                break;
            case R.id.tv_login_wechart:
                type = LoginType.WECHART;
                if (checkRule()) {
                    login_three(SHARE_MEDIA.WEIXIN);
                }
                break;
        }
    }
    /**
     * Shows progress and starts Umeng authorization for the given platform. On success it turns
     * the returned map into a server login; on error or cancel it only hides the progress, with no
     * message.
     */
    private void login_three(final SHARE_MEDIA plat) {
        showProgress();
        UmengLoginShare.threeLogin(this, plat, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                cancelProgress();
                // only the keys are logged so the access token does not end up in the log
                Log.i("log_params", "onComplete: "+map.keySet());

                // Stores the platform under "share_type" and sets the social-login flag before the
                // server login, so both stay set even if that login later fails.
                SpUtils.getInstance().putObject("share_type", plat);
                PreferenceUserUtils.saveThreeLoginStatus(mContext,true);

                // Any key missing from the auth map becomes "", so the server always receives
                // strings, never null.
                String access_token = map.containsKey("access_token") ? map.get("access_token") : "";
                String userName = map.containsKey("name") ? map.get("name") : "";
                String gender = map.containsKey("gender") ? map.get("gender") : "";
                String iconurl = map.containsKey("iconurl") ? map.get("iconurl") : "";
                // The gender is turned into "1", "2" or "0" here for the nine-argument login;
                // Sina and QQ pass the raw gender, which the eight-argument login maps the same way.
                if ("m".equals(gender)) {
                    sex = "1";
                } else if ("f".equals(gender)) {
                    sex = "2";
                } else {
                    sex = "0";
                }

                // Flags sent per platform: Sina is "1" with the "uid" value, QQ is "2" with
                // "openid", and WeChat is "5" with "openid" plus "unionid". Sina and QQ go through
                // the eight-argument login, which sends an empty unionid.
                if (plat == SHARE_MEDIA.SINA) {// 新浪
                    String uId = map.containsKey("uid") ? map.get("uid") : "";
                    login("", "", uId, "1", iconurl, userName, gender,access_token);

                } else if (plat == SHARE_MEDIA.QQ) {// qq
                    String uId = map.containsKey("openid") ? map.get("openid") : "";
                    login("", "", uId, "2", iconurl, userName, gender,access_token);
                } else if (plat == SHARE_MEDIA.WEIXIN) {// 微信
                    String openid = map.containsKey("openid") ? map.get("openid") : "";
                    String unionid = map.containsKey("unionid") ? map.get("unionid") : "";
                    login("", "", openid, unionid, "5", iconurl, userName, sex,access_token);
                }

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                cancelProgress();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                cancelProgress();
            }

            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }
        });
    }
    public boolean checkAliPayInstalled(Context context) {

        // Asks the package manager whether any installed activity can view an "alipays" URI; a
        // non-null component means one can.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        boolean isInstalled = componentName != null;
        return isInstalled;
    }

    /**
     * Starts Alipay account authorization with a fixed auth URL in the params map. The result
     * arrives in openAuthCallback.
     */
    public void openAuthScheme() {
        Map<String, String> params;
        String url = "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&" +
                "scope=auth_user&state=Qmx1ZU1hcFN0YXRl";
        params = new HashMap<String, String>();
        params.put("url", url);
        OpenAuthTask task = new OpenAuthTask(this);

        task.execute("com.ipe.galbenia", OpenAuthTask.BizType.AccountAuth,
                params, openAuthCallback, true);

    }

    final OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {
        @Override
        public void onResult(int i, String s, Bundle bundle) {
            // 9000 is the only result code treated as success. Any other result is dropped without
            // a message, and the auth_code from the bundle goes to onAlipayLogin.
            if (i == 9000) {
                String authcode = bundle.getString("auth_code");
                onAlipayLogin(authcode);
            }

        }
    };

    /**
     * Exchanges the Alipay auth code for a UserInfo through ApiUserUtils. On success it stores the
     * same fields as the nine-argument login, and on failure it toasts the server message.
     */
    private void onAlipayLogin(String authcode) {
        ApiUserUtils apiUserUtils= ApiUserUtils.INSTANCE;
        apiUserUtils.GetZhiFubaoUserInfo_Login(authcode, new BaseV2Api.INetCallback<UserInfo>() {
            @Override
            public void onSuccess(String sign, UserInfo user) {
                    //登录成功
                if (user != null) {
                    // A locked account stops here with a toast, before anything about the user is
                    // written to preferences.
                    if (1 == user.getIsLocked()) {//封锁账号
                        showToast(getString(R.string.login_account_blockade));
                        return;
                    }
                    SpUtils.getInstance().setUserLevel("user_level", user.getUserLevel());
                    SpUtils.getInstance().setWeekMsg("week_msg", user.getWeekMsg());
                    SpUtils.getInstance().setDayMsg("day_msg", user.getDayMsg());
                    PreferenceUtil.saveUserId(QuickLoginActivity.this, user.getId() + "");
                    PreferenceUtil.saveUserMiYAO(QuickLoginActivity.this, user.getUsermiyao());

                    PreferenceUtil.saveUserId(QuickLoginActivity.this, user.getId() + "");
                    PreferenceUtil.setSd(QuickLoginActivity.this, user.getSd());
                    PreferenceUtil.setMk(QuickLoginActivity.this, user.getMk());
                    UserCenterBean bean = new UserCenterBean();
                    bean.userId = String.valueOf(user.getId());
                    bean.usertype=user.isCompanyUser() ? 1 : 0;
                    bean.in_id=user.getCompanyId();
                    // Company mode is on only when in_id is non-empty, parses above zero, and
                    // isCompanyUser is true. For example, "0" gives false, and "12" with a company
                    // user gives true. A non-empty in_id must be numeric, or Integer.parseInt
                    // throws.
                    PreferenceUtil.setCompanyUser(QuickLoginActivity.this,!TextUtils.isEmpty(bean.in_id) && Integer.parseInt(bean.in_id) > 0 && user.isCompanyUser());
                    PreferenceUserUtils.saveUserInfo(QuickLoginActivity.this, bean);
                    SpUtils.getInstance().putObject("user_info", bean);
                    // getIsNeedBind must hold an integer string, because it is parsed with
                    // Integer.parseInt.
                    PreferenceUtil.setNeedBind(QuickLoginActivity.this, Integer.parseInt(user.getIsNeedBind()));

                    if ("1".equals(user.getIsneedphone())) {// 1为不是老用户,需要绑定手机号
                        // Request 10 leads back to onActivityResult, which saves the login status
                        // and finishes only if binding returns RESULT_OK.
                        startActivityForResult(new Intent(QuickLoginActivity.this, BindPhoneActivity.class).putExtra("userId", user.getId()), 10);

                    } else {// 为老用户,无需绑定手机号
                        PreferenceUtil.saveLoginStatus(QuickLoginActivity.this, true);
                        setResult(RESULT_OK);
                        finishSelf();
                    }
                    // Runs after either branch: messages reload and an Event carrying 1114112 is
                    // posted, even while binding is still pending.
                    MessageManager.getInstance().reloadMessage(false);
                    EventBusUtils.sendEvent(new Event<>(1114112));
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                ToastUtils.show(msg);


            }
        });

    }

    /**
     * Phone-plus-code login through GetQuickLoginApi. It stores the user id, the value from
     * getUsermiyao, the company flag and the bind flag, but not user level or message counts. It
     * posts "share_message" on LiveEventBus instead of the Event.
     */
    private void login(String userName, String password) {
        showProgress(getString( R.string.login_landing_in));
        GetQuickLoginApi api = new GetQuickLoginApi(userName, password);
        api.setCallback(new BaseV2Api.INetCallback<UserInfo>() {
            @Override
            public void onSuccess(String sign, UserInfo user) {
                cancelProgress();
                //登录成功
                if (1 == user.getIsLocked()) {//封锁账号
                    showToast(getString(R.string.login_account_blockade));
                    return;
                }
                PreferenceUtil.saveUserId(QuickLoginActivity.this, user.getId() + "");
                PreferenceUtil.saveUserMiYAO(QuickLoginActivity.this, user.getUsermiyao());

                UserCenterBean bean = new UserCenterBean();
                bean.userId = String.valueOf(user.getId());
                bean.usertype=user.isCompanyUser() ? 1 : 0;
                bean.in_id=user.getCompanyId();
                PreferenceUtil.setSd(QuickLoginActivity.this, user.getSd());
                PreferenceUtil.setMk(QuickLoginActivity.this, user.getMk());
                PreferenceUserUtils.saveUserInfo(QuickLoginActivity.this, bean);
                SpUtils.getInstance().putObject("user_info", bean);
                // Same company rule as the other paths: a numeric in_id above zero plus
                // isCompanyUser.
                PreferenceUtil.setCompanyUser(QuickLoginActivity.this,!TextUtils.isEmpty(bean.in_id) && Integer.parseInt(bean.in_id) > 0 && user.isCompanyUser());
                PreferenceUtil.setNeedBind(QuickLoginActivity.this, Integer.parseInt(user.getIsNeedBind()));
                if ("1".equals(user.getIsneedphone())) {// 1为不是老用户,需要绑定手机号
                    // Here the user id goes to BindPhoneActivity under the extra "username"; the
                    // other two login paths use "userId".
                    startActivityForResult(new Intent(QuickLoginActivity.this, BindPhoneActivity.class).putExtra("username", user.getId()), 10);

                } else {// 为老用户,无需绑定手机号
                    PreferenceUtil.saveLoginStatus(QuickLoginActivity.this, true);
                    setResult(RESULT_OK);
                    finishSelf();
                }

                // 发送新消息
                LiveEventBus.get("share_message").post("share_message");
                MessageManager.getInstance().reloadMessage(false);
            }

            @Override
            public void onFail(String sign, String msg) {
                // Progress is hidden before the server message is shown, so the form is usable
                // again.
                cancelProgress();
                ToastUtils.show(msg);

            }
        });
        api.execute();
    }

    /**
     * Requests a verification code for a "countryCode,phone" string.
     */
    private void sendCode(String userName) {
        GetQuickCodeApi api = new GetQuickCodeApi(userName);
        api.setCallback(new BaseV2Api.INetCallback<BaseV2Api.Response>() {
            @Override
            public void onSuccess(String sign, BaseV2Api.Response response) {
                // The countdown starts only after the server accepts the request, and the server's
                // M text is shown as a toast.
                myCount.start();
                cancelProgress();
                showToast(response.M);
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
                // Cancels any running countdown and calls onFinish directly, which at once sets
                // the button back to the resend text and enables it.
                myCount.cancel();
                myCount.onFinish();;
                showToast(msg);
            }
        });
        api.execute();
    }




    /**
     * Only checks that the untrimmed phone text passes Tools.isNull; there is no format check
     * before the code request.
     */
    private boolean checketPhone() {
        if (Tools.isNull(et_userName.getText().toString())) {
            showToast(getString(R.string.bind_phone_empty));
            return false;
        }
        return true;
    }
    @Override
    protected void requestSuccess(String sign, Bundle bundle) {
        if ("User_RegisterOrLogin_V1".equals(sign)){
            HashMap<Object, Object> temp_raw_data = (HashMap<Object, Object>) bundle.getSerializable("data");
            PreferenceUtil.saveLoginStatus(QuickLoginActivity.this,true);
            PreferenceUtil.saveUserId(QuickLoginActivity.this,(String)temp_raw_data.get("returnid"));
            setResult(RESULT_OK);
            finishSelf();
        }
    }

    @Override
    protected void requestFail(String sign, Bundle bundle) {

    }

    /**
     * Used by the login button and by every third-party route. It toasts when the agreement box is
     * unchecked.
     */
    public boolean checkRule() {
        if (ck_agree.isChecked()) {
            return true;
        } else {
            showToast(getString(R.string.login_agree_private_service));
            return false;
        }
    }

    /**
     * Both fields are trimmed before checking, and the user name is checked first, so at most one
     * toast appears.
     */
    private boolean JudgeData() {
        if (Tools.isNull(et_userName.getText().toString().trim())) {
            showToast(getString(R.string.username_empty));
            return false;
        } else if (Tools.isNull(et_psw.getText().toString().trim())) {
            showToast(getString(R.string.password_empty));
            return false;
        } else
            return true;
    }

    /**
     * Written when a Sina, QQ or WeChat button is tapped, before the agreement check.
     */
    enum LoginType {
        SINA, WECHART, QQ
    }


    private final String userIco=null;
    /**
     * Set by login_three's onComplete from the platform gender ("m" to "1", "f" to "2", otherwise
     * "0"). Only the WeChat call sends it.
     */
    private String sex = "0";
    private final String userName=null;
    private boolean isRegist = false;

    /**
     * Converts a raw gender to the server code and sends an empty unionid. Callers must pass raw
     * gender values: "m" gives "1", "f" gives "2", and anything else, including an
     * already-converted "1", gives "0".
     */
    private void login(String userName, String pwd, String uId, String flag, String imageUrl, String nickName, String sex, String access_token) {
        login(userName, pwd, uId, "", flag, imageUrl, nickName, "m".equals(sex) ? "1" : "f".equals(sex) ? "2" : "0",access_token);
    }

    /**
     * Account or third-party login through LoginApi. On success it stores the user level, the week
     * and day message values, the user id, the company and bind flags, and a UserCenterBean. It
     * then either opens binding or finishes with RESULT_OK.
     */
    private void login(String userName, String pwd, String uId, String unionid, String flag, String imageUrl, String nickName, String sex, String access_token) {
        showProgress(getString( R.string.login_landing_in));
        LoginApi api = new LoginApi(userName, pwd, uId, unionid, flag, imageUrl, nickName, sex,access_token);
        api.setCallback(new BaseV2Api.INetCallback<UserInfo>() {
            @Override
            public void onSuccess(String sign, UserInfo user) {
                cancelProgress();
                //登录成功
                if (1 == user.getIsLocked()) {//封锁账号
                    showToast(getString(R.string.login_account_blockade));
                    return;
                }
                SpUtils.getInstance().setUserLevel("user_level", user.getUserLevel());
                SpUtils.getInstance().setWeekMsg("week_msg", user.getWeekMsg());
                SpUtils.getInstance().setDayMsg("day_msg", user.getDayMsg());
                PreferenceUtil.saveUserId(QuickLoginActivity.this, user.getId() + "");
                PreferenceUtil.saveUserMiYAO(QuickLoginActivity.this, user.getUsermiyao());

                PreferenceUtil.saveUserId(QuickLoginActivity.this, user.getId() + "");
                PreferenceUtil.setSd(QuickLoginActivity.this, user.getSd());
                PreferenceUtil.setMk(QuickLoginActivity.this, user.getMk());
                UserCenterBean bean = new UserCenterBean();
                bean.userId = String.valueOf(user.getId());
                bean.usertype=user.isCompanyUser() ? 1 : 0;
                bean.in_id=user.getCompanyId();
                // Company mode needs a numeric in_id above zero and isCompanyUser; for example,
                // in_id "" gives false without parsing.
                PreferenceUtil.setCompanyUser(QuickLoginActivity.this,!TextUtils.isEmpty(bean.in_id) && Integer.parseInt(bean.in_id) > 0 && user.isCompanyUser());
                PreferenceUserUtils.saveUserInfo(QuickLoginActivity.this, bean);
                SpUtils.getInstance().putObject("user_info", bean);
                PreferenceUtil.setNeedBind(QuickLoginActivity.this, Integer.parseInt(user.getIsNeedBind()));

                if ("1".equals(user.getIsneedphone())) {// 1为不是老用户,需要绑定手机号
                    startActivityForResult(new Intent(QuickLoginActivity.this, BindPhoneActivity.class).putExtra("userId", user.getId()), 10);

                } else {// 为老用户,无需绑定手机号
                    PreferenceUtil.saveLoginStatus(QuickLoginActivity.this, true);
                    setResult(RESULT_OK);
                    finishSelf();
                }
                MessageManager.getInstance().reloadMessage(false);
                // Posted after either branch, the same as in the Alipay path.
                EventBusUtils.sendEvent(new Event<>(1114112));
            }


            @Override
            public void onFail(String sign, String msg) {
                // A failed login only hides the progress and shows the server message; the fields
                // keep their text.
                cancelProgress();
                showToast(msg);

            }
        });
        api.execute();
    }

    /*设置时间*/
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            isCutStart = false;
            id_get_code.setText(R.string.repat_verification);
            id_get_code.setEnabled(true);

        }

        @Override
        public void onTick(long l) {
            id_get_code.setEnabled(false);
            String time = l / 1000 + "s";
            id_get_code.setText(time);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 4353) {
                // On RESULT_OK for 4353 the result intent must not be null, because its "code"
                // extra is read at once.
                String countryCode = data.getStringExtra("code");
                id_choose_city_code.setText(countryCode);

            } else if (requestCode == 4354) {
                setResult(RESULT_OK);
                finishSelf();

            } else if (requestCode == 10) {// 绑定手机号后
                PreferenceUtil.saveLoginStatus(QuickLoginActivity.this, true);
                setResult(RESULT_OK);
                finishSelf();

            }

        }
        // umeng
        UmengLoginShare.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // umeng
        UmengLoginShare.release(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Gives the outState bundle to UMShareAPI, so its authorization state is saved along with
        // the activity's state.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }
}
