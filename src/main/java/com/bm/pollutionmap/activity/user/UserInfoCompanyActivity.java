/*
 * Shows a company account's profile from the cached user object and sends each tapped row to the
 * screen that binds a phone or email, sets a password, edits company details, picks an industry or
 * shows the volunteer code. initData fills the views from the "user_info" object, rebuilds
 * brandList from the comma-separated brand ids and then asks the server for the volunteer code.
 * Returned results are handled in onActivityResult: company edits fetch the profile again through
 * getUserInfo, which saves it and reruns initData. An industry pick goes through setBrandList,
 * which submits it and updates both stores on success. Request 4369 or CODE_CHANGE_PWD closes the
 * screen with RESULT_OK.
 */
package com.bm.pollutionmap.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aries.ui.view.title.TitleBarView;
import com.mibelix.common.utils.SpUtils;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.login.RegisterCompanyIndustryActivity;
import com.bm.pollutionmap.activity.login.RegisterCompanyMsgActivity;
import com.bm.pollutionmap.bean.BrandBean;
import com.bm.pollutionmap.bean.UserCenterBean;
import com.bm.pollutionmap.http.ApiUserUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.GetUserInfoApi;
import com.bm.pollutionmap.util.PreferenceUserUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.BaseDialog;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.login.BindEmailActivity;
import com.galbenia.activity.ui.login.BindPhoneActivity;
import com.galbenia.activity.ui.mine.setting.user.DeactivationActivity;
import com.galbenia.activity.ui.mine.setting.user.VolunteerActivity;
import com.galbenia.activity.ui.user.AuthenticationActivity;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import com.galbenia.activity.ui.mine.setting.user.SettingPasswordActivity;

/**
 * Acts as the one click listener for every row registered in initView; onClick tells the rows
 * apart by view id.
 */
public class UserInfoCompanyActivity extends BaseActivity implements View.OnClickListener {

    //创作者名称
    private TextView companyName;
    //企业所在地
    private TextView companyLocation;
    //企业照片
    private ImageView companyImage;
    //统一社会信用代码
    private TextView companyCode;
    //所属行业
    private TextView companyIndustry;

    //修改创作者名称
    private static final int CODE_CHANGE_NAME = 1;
    //修改企业证件照片
    private static final int CODE_CHANGE_IMAGE_CODE = 2;
    //修改密码
    private static final int CODE_CHANGE_PWD = 3;
    //修改地址
    private static final int CODE_CHANGE_ADDRESS = 4;
    //修改信用代码
    private static final int CODE_COMPANY_CONFIRM = 5;
    //修改行业
    private static final int CODE_INDUSTRY = 6;

    private TitleBarView mTitleBarView;
    private TextView phoneNum, tv_login, email, tv_login_pwd, tvBindCode;
    /**
     * Read once in onCreate and used by every server call and bind screen here, except the two
     * company rows, which pass user.userId instead.
     */
    private String userId;
    /**
     * Brands chosen for the company; when built by initData only the ids are filled. It stays null
     * until brand ids are parsed or an industry result arrives, and it is handed to the industry
     * picker as its preselection.
     */
    private ArrayList<BrandBean> brandList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_user_info_company);
        userId = PreferenceUtil.getUserId(this);
        initView();
        initTitleBar();
        data = new Intent();
        // Runs after initView because it writes straight into the views found there; getUserInfo
        // calls it again after each refresh.
        initData();
        MobclickAgent.onEvent(this, "EVENT_COUNT_USER_INFO");
    }

    private void initView() {
        mTitleBarView = findViewById(R.id.titleBar);
        phoneNum = (TextView) findViewById(R.id.tv_phone);
        email = (TextView) findViewById(R.id.tv_email);

        companyName = (TextView) findViewById(R.id.tv_company_name);
        companyLocation = (TextView) findViewById(R.id.tv_user_company_address);
        companyImage = (ImageView) findViewById(R.id.iv_user_company_image);
        companyCode = (TextView) findViewById(R.id.tv_user_company_code);
        companyIndustry = (TextView) findViewById(R.id.tv_user_company_industry);
        tvBindCode = (TextView) findViewById(R.id.tv_bind_code);
        tv_login_pwd = (TextView) findViewById(R.id.tv_login_pwd);
        tv_login = (TextView) findViewById(R.id.tv_login);

        // The password, phone, email, company image, code, industry and volunteer rows route to
        // onClick; the company name and address get no listener here.
        findViewById(R.id.rlt_login_pwd).setOnClickListener(this);
        findViewById(R.id.rl_modify_pwd).setOnClickListener(this);
        findViewById(R.id.rl_phone).setOnClickListener(this);
        findViewById(R.id.rl_email).setOnClickListener(this);

        findViewById(R.id.rl_user_company_image).setOnClickListener(this);
        findViewById(R.id.rl_user_company_code).setOnClickListener(this);
        findViewById(R.id.rl_user_company_industry).setOnClickListener(this);
        findViewById(R.id.rl_volunteer).setOnClickListener(this);//绑定志愿者
    }

    private void initTitleBar() {
        mTitleBarView.setTitleMainText(R.string.user_message);
        mTitleBarView.setOnLeftTextClickListener(v -> finish());
    }

    /**
     * Cached profile loaded by initData; onClick, getUserCityId and setBrandList read it, and
     * setBrandList edits it and saves it back.
     */
    private UserCenterBean user;
    private Intent data;

    private void initData() {
        // getUserInfo and setBrandList write this same key, so each rerun shows the latest saved
        // copy.
        user = SpUtils.getInstance().getObject("user_info", UserCenterBean.class);
        // An ispwd of 0 shows the login_pwd label and any other value the modify_password label;
        // the rlt_login_pwd click branches on the same flag.
        tv_login.setText(user.ispwd == 0 ? getString(R.string.login_pwd) : getString(R.string.modify_password));
        // An empty phone or email shows the matching bind prompt instead of a blank value.
        phoneNum.setText(TextUtils.isEmpty(user.phone) ? getString(R.string.text_bind_phone) : user.phone);
        email.setText(TextUtils.isEmpty(user.email) ? getString(R.string.user_bind_mail) : user.email);

        companyName.setText(user.getCompanyName());

        String location = user.companySpace + user.CityName;
        if (!TextUtils.isEmpty(location)) {
            companyLocation.setText(location);
        }

        companyCode.setText(user.industrycode);

        // "0" is what setBrandList stores for an empty selection, so it shows the register_myself
        // text rather than a brand name.
        if ("0".equals(user.brandids)) {
            companyIndustry.setText(R.string.register_myself);
        } else {
            companyIndustry.setText(user.brandname);
        }

        if (!TextUtils.isEmpty(user.YingYeZhiZhao)) {
            ImageLoadManager.getInstance().displayHeadImage(mContext, user.YingYeZhiZhao, companyImage);
        }

        // Example: "3,7" gives two BrandBeans with ids 3 and 7 and no names, and "0" gives one
        // bean with id 0. "," splits to an empty array, so the length check keeps the old list,
        // and an empty string also leaves brandList as it was.
        String brands = user.brandids;
        if (!TextUtils.isEmpty(brands)) {
            String[] split = brands.split(",");
            if (split.length > 0) {
                brandList = new ArrayList<>();
                for (String s : split) {
                    BrandBean brandBean = new BrandBean();
                    brandBean.setId(s);
                    brandList.add(brandBean);
                }
            }
        }
        tv_login_pwd.setText(user.ispwd == 0 ? "" : " ");
        // Runs on every initData call, so a profile refresh also fetches the volunteer code again.
        getVolunteerCode();
    }

    /**
     * Stays null until a fetch succeeds with a non-empty code; the volunteer row passes whatever
     * is here at tap time.
     */
    private String volunteerCode;

    /**
     * Asks the server for the user's volunteer code and shows it only when the JSON reply has S
     * equal to 1 and a non-empty Code. Any other reply, a failed call or bad JSON leaves the field
     * and the label unchanged.
     */
    private void getVolunteerCode() {
        ApiUserUtils.GY_ZhiYuanZheCode(userId, new BaseV2Api.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    //获取成功
                    int s = jsonObject.optInt("S");
                    if (s == 1) {
                        String code = jsonObject.optString("Code");
                        if (!TextUtils.isEmpty(code)) {
                            volunteerCode = code;
                            tvBindCode.setText(code);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_modify_pwd) {
            Intent intent = new Intent(mContext, DeactivationActivity.class);
            // 4369 is matched in onActivityResult, where a RESULT_OK from this screen closes this
            // activity with RESULT_OK as well.
            startActivityForResult(intent, 4369);
            MobclickAgent.onEvent(this, "EVENT_COUNT_USER_INFO_PASSWORD");
        } else if (id == R.id.rl_phone) {
            // The check uses the phone saved by PreferenceUserUtils, not user.phone shown in the
            // label. With no phone it opens binding directly; otherwise it asks first, and
            // confirming opens the same screen to bind again.
            if (TextUtils.isEmpty(PreferenceUserUtils.getUserPhone(this))) {
                Intent intent = new Intent(this, BindPhoneActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
            } else {
                BaseDialog dialog = new BaseDialog(this) {
                    @Override
                    public void onCancelClick() {
                        dismiss();
                    }

                    @Override
                    public void onCommitClick() {
                        dismiss();
                        // 重新绑定
                        Intent intent = new Intent(UserInfoCompanyActivity.this, BindPhoneActivity.class);
                        intent.putExtra("userId", userId);
                        startActivity(intent);
                    }
                };
                dialog.setTitle(R.string.text_bind_phone);
                dialog.setContent(getString(R.string.change_bind_phone));
                dialog.show();
            }
            MobclickAgent.onEvent(this, "EVENT_COUNT_USER_INFO_PHONE");
        } else if (id == R.id.rl_email) {
            // Same pattern as the phone row, keyed on the email saved by PreferenceUserUtils.
            if (TextUtils.isEmpty(PreferenceUserUtils.getUserEmail(this))) {
                Intent intent = new Intent(this, BindEmailActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
            } else {
                BaseDialog dialog = new BaseDialog(this) {
                    @Override
                    public void onCancelClick() {
                        dismiss();
                    }

                    @Override
                    public void onCommitClick() {
                        dismiss();
                        // 重新绑定
                        Intent intent = new Intent(UserInfoCompanyActivity.this, BindEmailActivity.class);
                        intent.putExtra("userId", userId);
                        startActivity(intent);
                    }
                };
                dialog.setTitle(R.string.user_bind_mail);
                dialog.setContent(getString(R.string.change_bind_mail));
                dialog.show();
            }
            MobclickAgent.onEvent(this, "EVENT_COUNT_USER_INFO_EMAIL");
        } else if (id == R.id.rl_user_company_image) {
            // The image and code rows open the same screen with the same user, city id and name.
            // They differ only in the sixth argument, 4 here and CODE_CHANGE_IMAGE_CODE for the
            // code row. Both end in CODE_CHANGE_IMAGE_CODE, which onActivityResult answers with a
            // profile refetch.
            RegisterCompanyMsgActivity.startForResult(this, user.userId, getUserCityId(), user.getCompanyName(), true,
                    4, CODE_CHANGE_IMAGE_CODE);
        } else if (id == R.id.rl_user_company_code) {
            RegisterCompanyMsgActivity.startForResult(this, user.userId, getUserCityId(), user.getCompanyName(), true,
                    CODE_CHANGE_IMAGE_CODE, CODE_CHANGE_IMAGE_CODE);
        } else if (id == R.id.rl_user_company_industry) {
            Intent intent = new Intent(this, RegisterCompanyIndustryActivity.class);
            // Passes the current brandList, which can be null, as the preselection; the picker's
            // answer comes back under the "data" extra with request CODE_INDUSTRY.
            intent.putExtra("pre_data", brandList);
            startActivityForResult(intent, CODE_INDUSTRY);
        } else if (id == R.id.rl_volunteer) {
            Intent intent = new Intent(mContext, VolunteerActivity.class);
            intent.putExtra("code", volunteerCode);
            startActivity(intent);
        } else if (id == R.id.rlt_login_pwd) {
            // Reads ispwd from the PreferenceUserUtils copy, not from user. With no password set,
            // a need-bind flag of 1 sends the user to bind a phone first and any other flag opens
            // password setting; with a password set it opens AuthenticationActivity.
            if (PreferenceUserUtils.getUserInfo(mContext).ispwd == 0) {
                if (PreferenceUtil.getNeedBind(mContext) != 1) {
                    startActivity(new Intent(mContext, SettingPasswordActivity.class));
                } else {
                    startActivity(new Intent(mContext, BindPhoneActivity.class).putExtra("userId", userId));
                }
            } else {
                startActivity(new Intent(mContext, AuthenticationActivity.class));
            }
        }
    }

    /**
     * Falls back to companySpaceId when CityId is empty or "0". For example, CityId "0" with
     * companySpaceId "12" returns "12", while CityId "5" returns "5".
     */
    private String getUserCityId() {
        if (TextUtils.isEmpty(user.CityId) || "0".equals(user.CityId)) {
            return user.companySpaceId;
        } else {
            return user.CityId;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelled screens change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Name, image and code results all refetch the profile instead of patching fields
                // locally.
                case CODE_CHANGE_NAME:
                case CODE_CHANGE_IMAGE_CODE:
                    getUserInfo(userId);
                    break;
                case CODE_COMPANY_CONFIRM:
                    getUserInfo(userId);
                    break;
                case CODE_INDUSTRY:
                    // Here data is the method's parameter, not the field of the same name.
                    brandList = (ArrayList<BrandBean>) data.getSerializableExtra("data");
                    setBrandList(brandList);
                    break;
                // Closing with RESULT_OK passes the outcome on to whichever screen started this
                // one.
                case 4369:
                    setResult(RESULT_OK);
                    finish();
                    break;
                case CODE_CHANGE_PWD:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    /**
     * Saves a new industry selection. It replaces brandList at once, builds the id string and
     * display name, submits them, and only on success changes the label, user and both stores. A
     * null or empty list becomes ids "0" with an empty name; otherwise only the first brand's name
     * is kept, so brands 3 "A" and 7 "B" give "3,7" and "A". On failure the message is toasted and
     * the label and stores keep the old values, while brandList already holds the new list.
     */
    public void setBrandList(ArrayList<BrandBean> brandList) {
        this.brandList = brandList;
        String brandIds;
        String brandNames;
        if (brandList == null || brandList.isEmpty()) {
            brandIds = "0";
            brandNames = "";
        } else {
            // Ids are joined by a bare comma, for example ids 3 and 7 give "3,7", the form initData
            // later splits again.
            StringBuilder sbBrandIds = new StringBuilder();
            for (int i = 0; i < brandList.size(); i++) {
                sbBrandIds.append(brandList.get(i).getId());
                if (i != brandList.size() - 1) {
                    sbBrandIds.append(",");
                }
            }
            brandIds = sbBrandIds.toString();
            brandNames = brandList.get(0).getName();
        }

        // Only brandIds varies in this call; the five fields before it are sent as "-1".
        ApiUserUtils.registerCompanySubmitCode(userId, "-1", "-1", "-1", "-1", "-1", brandIds,
                new BaseApi.INetCallback<BaseApi.Response>() {
                    @Override
                    public void onSuccess(String sign, BaseApi.Response response) {
                        companyIndustry.setText(brandNames);
                        user.brandids = brandIds;
                        user.brandname = brandNames;
                        // Writes both stores, so the PreferenceUserUtils readers in onClick and
                        // the "user_info" cache read by initData see the same values.
                        PreferenceUserUtils.saveUserInfo(UserInfoCompanyActivity.this, user);
                        SpUtils.getInstance().putObject("user_info", user);
                    }

                    @Override
                    public void onFail(String sign, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * 从服务器获取个人信息
     *
     * @param userId
     */
    private void getUserInfo(final String userId) {
        showProgress();
        GetUserInfoApi api = new GetUserInfoApi(userId);
        api.setCallback(new BaseApi.INetCallback<UserCenterBean>() {
            @Override
            public void onSuccess(String sign, UserCenterBean userCenterBean) {
                cancelProgress();
                // Progress is hidden before the finishing check, so it closes either way; a
                // finishing screen skips saving and redrawing.
                if (isFinishing()) return;
                // Saves to both stores before initData, which reloads from "user_info" and so
                // shows this fresh copy.
                PreferenceUserUtils.saveUserInfo(UserInfoCompanyActivity.this, userCenterBean);
                SpUtils.getInstance().putObject("user_info", userCenterBean);
                initData();
            }

            @Override
            public void onFail(String sign, String msg) {
                // A failed refresh only hides the progress, and the screen keeps its old data.
                cancelProgress();
            }
        });
        api.execute();
    }
}
