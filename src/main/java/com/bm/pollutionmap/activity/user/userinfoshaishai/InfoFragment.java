/*
 * Shows a user's profile details: onCreateView reads the user id from the arguments and inflates
 * the binding, onViewCreated starts the first load, and each load fetches the profile through
 * GetUserInfoApi2 and writes its fields into the binding's views. The same load runs again
 * whenever an Event with code 1114112 is posted. ModifyIntroActivity and ModifyNickNameActivity
 * post that code after a successful save, so edits appear without recreating the fragment.
 * mBinding is shared by view creation and the refresh, so a load needs the view to exist first.
 */
package com.bm.pollutionmap.activity.user.userinfoshaishai;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.bean.UserCenterBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetUserInfoApi2;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.event.BindEventBus;
import com.bm.pollutionmap.util.event.Event;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.databinding.UserinfoShaishaiLayoutBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus

public class InfoFragment extends BaseFragment {

    private String userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Requires arguments holding a "userId" string; if getArguments() returns null, this line
        // throws.
        userId = getArguments().getString("userId");
        mBinding = UserinfoShaishaiLayoutBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    UserinfoShaishaiLayoutBinding mBinding;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserInfo(Event event) {
        // Only the profile-changed code triggers a reload; every other event on the bus is ignored
        // here.
        if (event.getCode() == 1114112) {
            loadData();
        }
    }

    // 获取 用户的详细信息
    private void loadData() {
        GetUserInfoApi2 getUserInfoApi = new GetUserInfoApi2(userId);
        // A null bean and a failed request are both dropped, leaving whatever the views already
        // show.
        getUserInfoApi.setCallback(new BaseApi.INetCallback<UserCenterBean>() {
            @Override
            public void onSuccess(String sign, UserCenterBean userCenterBean) {
                if (userCenterBean != null) {
                    refreshUserInfo(userCenterBean);
                }
            }

            @Override
            public void onFail(String sign, String msg) {
            }
        });
        getUserInfoApi.execute();
    }

    private void refreshUserInfo(UserCenterBean userCenterBean) {
        if (TextUtils.isEmpty(userCenterBean.getUserName())) {
            mBinding.tvUserName.setText(App.getInstance().getString(R.string.unset));
        } else {
            // Organisation type "2" with a name shows "user@org", e.g. UserName "u1" and ngoname
            // "OrgA" give "u1@OrgA". Type "3" puts only the organisation name into the volunteer
            // template. Any other type, or a blank ngoname, shows the bare user name.
            if (("2".equals(userCenterBean.ngotype)) && !TextUtils.isEmpty(userCenterBean.ngoname)) {
                mBinding.tvUserName.setText(String.format("%s@%s", userCenterBean.UserName, userCenterBean.ngoname));
            } else if (("3".equals(userCenterBean.ngotype)) && !TextUtils.isEmpty(userCenterBean.ngoname)) {
                mBinding.tvUserName.setText(String.format(App.getInstance().getString(R.string.user_message_org_volunteer), userCenterBean.ngoname));
            } else {
                mBinding.tvUserName.setText(userCenterBean.UserName);
            }

        }
        mBinding.tvBlueAccount.setText(userCenterBean.name);

        // The callback can arrive after the fragment is detached, and getString would then throw;
        // the other strings here resolve through the application context instead.
        if (isAdded()) {
            if (1 == userCenterBean.usertype) {
                mBinding.idUserType.setText(getString(R.string.type_company));
            } else {
                mBinding.idUserType.setText(getString(R.string.type_person));
            }
        }

        if (!TextUtils.isEmpty(userCenterBean.regTime)) {
            // Slashes in the formatted date become dashes, so "a/b/c" is shown as "a-b-c"; an
            // empty result leaves the field unchanged.
            String dateStr = Tools.getDate(userCenterBean.regTime);
            if (!TextUtils.isEmpty(dateStr)) {
                String date = dateStr.replaceAll("/", "-");
                mBinding.idUserRegisterTime.setText(date);
            }
        }
        String msg = String.format(App.getInstance().getString(R.string.green_score_format1), userCenterBean.wetscore);
        mBinding.tvWetScore.setText(msg);
        // An empty description falls back to a prompt string instead of a blank field.
        if (!TextUtils.isEmpty(userCenterBean.des)) {
            mBinding.idIndividualResume.setText(userCenterBean.des);
        } else {
            mBinding.idIndividualResume.setText(R.string.intro_tips);
        }
    }
}
