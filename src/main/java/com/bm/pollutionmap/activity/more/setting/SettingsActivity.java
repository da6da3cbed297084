/*
 * Shows the system settings screen as a list of eight fixed rows, with a logout footer added only
 * when the stored login status is true. onCreate inflates the binding, sets up the title bar,
 * fills the adapter from getData and then attaches the click listener. The listener dispatches on
 * row position, so the order in getData must match the switch cases. The version row sends a
 * request through DataService with the inherited handler. The reply reaches requestSuccess, where
 * the server version is compared segment by segment with the installed one and an update dialog
 * may be shown.
 */
package com.bm.pollutionmap.activity.more.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mibelix.common.utils.AppUtils;
import com.mibelix.common.utils.SpUtils;
import com.mibelix.common.widget.itemdecoration.DividerItemDecoration;
import com.bm.pollutionmap.activity.BaseActivity;
import com.galbenia.activity.ui.login.LoginActivity;
import com.galbenia.activity.ui.mine.about.AboutMeActivity;
import com.galbenia.activity.ui.mine.setting.CommonSettingActivity;
import com.galbenia.activity.ui.mine.setting.user.UserInfoActivity;
import com.bm.pollutionmap.activity.user.UserInfoCompanyActivity;
import com.bm.pollutionmap.adapter.SettingAdapter;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.SettingsBean;
import com.bm.pollutionmap.http.DataService;
import com.bm.pollutionmap.http.api.LogoutApi;
import com.bm.pollutionmap.message.MessageManager;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.PreferenceUserUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.DialogVersionUpdata;
import com.dylanc.activityresult.launcher.StartActivityLauncher;
import com.galbenia.activity.R;
import com.galbenia.activity.databinding.AcSettingsBinding;
import com.galbenia.activity.ui.mine.setting.FankuiActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.galbenia.activity.ui.mine.setting.NotificationSettingActivity;
import com.galbenia.activity.ui.mine.setting.PrivacyActivity;

/**
 * 系统设置界面
 */
public class SettingsActivity extends BaseActivity {


    private AcSettingsBinding mBinding;
    private SettingAdapter mAdapter;
    /**
     * Built as a field so it exists before onCreate runs; each launch passes a callback that
     * receives the started screen's result code.
     */
    private final StartActivityLauncher startActivityLauncher = new StartActivityLauncher(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = AcSettingsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initTitleView();
        initRecyclerView();
        // Must run after initRecyclerView, because it registers the click listener on mAdapter,
        // which is created there.
        setListener();
    }

    private void initTitleView() {
        mBinding.titleBar.titleBar.setOnLeftTextClickListener(v -> {
            finishSelf();
        });
        mBinding.titleBar.titleBar.setTitleMainText(R.string.setting_system);
    }

    private void initRecyclerView() {
        mAdapter = new SettingAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, 5));
        mBinding.recyclerView.setAdapter(mAdapter);
        // Login status is read once, when the screen is built, so logging in or out elsewhere
        // while this screen is open does not add or remove the footer.
        boolean status = PreferenceUtil.getLoginStatus(this);
        if (status) {
            mAdapter.setFooterView(getFooterView());
        }
        // The footer is attached before the rows are set, and only the eight rows from getData
        // take part in the position switch in setListener.
        mAdapter.setNewInstance(getData());
    }

    private View getFooterView() {
        View footerView = getLayoutInflater().inflate(R.layout.ipe_setting_footerview_layout, null);
        TextView tvLogout = (TextView) footerView.findViewById(R.id.tv_logout);
        tvLogout.setOnClickListener(v -> {
            // The logout request is issued and its result is not handled here; the local session
            // state below is cleared straight after it, whatever the request's outcome.
            new LogoutApi(PreferenceUtil.getUserId(mContext)).execute();
            PreferenceUtil.saveLoginStatus(mContext, false);
            PreferenceUserUtils.saveUserInfo(mContext, null);
            SpUtils.removeKey("user_info");
            // The stored user id and the two flags are reset to fixed values ("-1", "0", "0") that
            // stand for a logged-out state in preferences.
            PreferenceUtil.saveUserId(mContext, "-1");
            PreferenceUtil.setSd(mContext, "0");
            PreferenceUtil.setMk(mContext, "0");
            MessageManager.getInstance().clear();
            // Reads the stored share type and removes that third-party login authorization,
            // passing no callback.
            SHARE_MEDIA share_media = SpUtils.getInstance().getObject("share_type", SHARE_MEDIA.class);
            UmengLoginShare.deleteOauth(this, share_media,null);
            // Closes settings so the user returns to the previous screen in a logged-out state.
            finish();
        });
        return footerView;
    }

    /**
     * 获取数据
     */
    private List<SettingsBean> getData() {
        // The list order fixes the positions 0 to 7 that setListener switches on; inserting or
        // moving a row means renumbering the cases there.
        List<SettingsBean> settingBeans = new ArrayList<>();
        settingBeans.add(new SettingsBean(getString(R.string.account_management)));
        settingBeans.add(new SettingsBean(getString(R.string.privacy_setting)));
        settingBeans.add(new SettingsBean(getString(R.string.notification_settings)));
        settingBeans.add(new SettingsBean(getString(R.string.common_setting)));
        // Position 4 carries a second value, the installed version name, shown alongside the
        // label.
        settingBeans.add(new SettingsBean(getString(R.string.current_version), Tools.getVersionName(this)));
        settingBeans.add(new SettingsBean(getString(R.string.setting_feedback)));
        settingBeans.add(new SettingsBean(getString(R.string.good_reputation)));
        settingBeans.add(new SettingsBean(getString(R.string.setting_aboutus)));
        return settingBeans;
    }


    private void setListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Positions follow getData: 0 account, 1 privacy, 2 notifications, 3 common, 4 version
            // check, 5 feedback, 6 market rating, 7 about.
            switch (position) {
                case 0:
                    boolean isLogin = PreferenceUtil.getLoginStatus(App.getContext());
                    if (isLogin) {
                        // A company account opens UserInfoCompanyActivity and any other account
                        // opens UserInfoActivity; in both cases RESULT_OK from that screen also
                        // closes settings.
                        boolean isCompany = PreferenceUtil.isCompanyUser(App.getContext());
                        if (!isCompany) {
                            startActivityLauncher.launch(new Intent(mContext, UserInfoActivity.class), (resultCode, data) -> {
                                if (resultCode == Activity.RESULT_OK) {
                                    finishSelf();
                                }});
                        } else {
                            startActivityLauncher.launch(new Intent(mContext, UserInfoCompanyActivity.class), (resultCode, data) -> {
                                if (resultCode == Activity.RESULT_OK) {
                                    finishSelf();
                                }});
                        }
                    } else {
                        // Not logged in: the login screen is started with request code 261 instead
                        // of the account screen.
                        startActivityForResult(new Intent(mContext, LoginActivity.class), 261);
                    }
                    break;
                case 1://隐私设置
                    Intent intent = new Intent(mContext, PrivacyActivity.class);
                    startActivity(intent);
                    break;
                case 2:
                    startActivity(new Intent(mContext, NotificationSettingActivity.class));
                    break;
                case 3:
                    startActivity(new Intent(mContext, CommonSettingActivity.class));
                    break;
                case 4:
                    getVersion();
                    break;
                case 5:
                    if (PreferenceUtil.getLoginStatus(mContext)) {
                        // Feedback needs a login, like the account row; a RESULT_OK from the
                        // feedback screen closes settings, and without a login the login screen
                        // opens with request code 261.
                        startActivityLauncher.launch(new Intent(mContext, FankuiActivity.class), (resultCode, data) -> {
                            if (resultCode == Activity.RESULT_OK) {
                                finishSelf();
                            }});
                    } else {
                        startActivityForResult(new Intent(mContext, LoginActivity.class), 261);
                    }
                    break;
                case 6:
                    AppUtils.onOpenMarketDetails(mContext);
                    break;
                case 7:
                    startActivity(new Intent(mContext, AboutMeActivity.class));
                    break;
            }
        });
    }

    /**
     * 版本获取
     */
    private void getVersion() {
        // Progress is shown before the request; the reply comes back through requestSuccess or
        // requestFail, which the base activity calls with the request's sign.
        showProgress();
        DataService.getInstance().getVersion(handler_request, Tools.getVersionName(this));
    }

    @Override
    protected void requestSuccess(String sign, Bundle bundle) {
        // Only the reply carrying this sign is handled; any other sign is ignored.
        if ("UjJWMFZSMlYwVm1WeWMybHZibDlXTWcK".equals(sign)) {
            HashMap<String, String> map = (HashMap<String, String>) bundle
                    .getSerializable("data");
            // An IsSuccess of "0" means the server could not supply version data, so no comparison
            // is made.
            if ("0".equals(map.get("IsSuccess"))) {
                showToast(getString(R.string.setting_version_get_failed));
                return;
            }
            // split takes a regular expression, so the dot is escaped; otherwise every character
            // would match and the array would be empty.
            String[] vers = map.get("version").split("\\.");
            String appVer = Tools.getVersionName(this);
            String[] appVers = appVer.split("\\.");
            // An empty array arises only when the version string has nothing but dots, for example
            // "..." splits to zero segments; this is treated as no newer version.
            if (vers.length == 0) {
                showToast(getString(R.string.setting_version_latest));
                return;
            }
            // An isq value of "1" marks the update as forced, which showUpdateDialog turns into a
            // dialog that cannot be dismissed.
            boolean isq = "1".equals(map.get("isq"));
            // 逐段比较服务器版本与当前版本
            for (int i = 0; i < vers.length; i++) {
                if (appVers.length <= i) {
                    showUpdateDialog(map.get("version"),map.get("url"),isq);
                    return;
                }
                int v = Integer.parseInt(vers[i]);
                int av = Integer.parseInt(appVers[i]);
                if (v < av) {
                    showToast(getString(R.string.setting_version_latest));
                    return;
                } else if (v > av) {
                    showUpdateDialog(map.get("version"),map.get("url"),isq);
                    return;
                }
            }
            // Reached when every server segment equals the app's, as with "2.3" against "2.3" or
            // "2.3" against "2.3.1".
            showToast(getString(R.string.setting_version_latest));
        }
    }

    /**
     * map is the server version string and map1 is the download URL, as passed from
     * requestSuccess.
     */
    private void showUpdateDialog(String map, String map1,boolean isq) {
        DialogVersionUpdata dialog_update = new DialogVersionUpdata(this);
        // For a forced update the dialog ignores back presses and outside touches, and its cancel
        // button is hidden, so the only choice left is to download.
        if (isq) {
            dialog_update.setCancelable(false);
            dialog_update.setCanceledOnTouchOutside(false);
            dialog_update.setCancelBtnVisible(false);
        }
        dialog_update.setForceDownload(isq);
        dialog_update.setData(map,map1);
        dialog_update.show();
    }

    @Override
    protected void requestFail(String sign,
                               Bundle bundle) {
        showToast(getString(R.string.setting_version_latest));
    }
}
