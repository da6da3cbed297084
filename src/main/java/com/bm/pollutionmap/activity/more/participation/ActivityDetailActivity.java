/*
 * Shows one participation event and lets the user sign up for it. onCreate reads the event id,
 * wires the back and join buttons, and starts the detail request. The request's success callback
 * fills in the cover, the decoded description and the state of the join button. join checks the
 * login state first, then sends the sign-up and disables the button when the request succeeds.
 */
package com.bm.pollutionmap.activity.more.participation;

import android.os.Bundle;
import android.view.View;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.bean.ActivityDetailsBean;
import com.bm.pollutionmap.http.ApiActivityUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.databinding.AcActivityDetailBinding;
import com.galbenia.activity.ui.login.LoginActivity;
import com.hjq.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A participation event named by the "activity_id" extra: cover, description and the button
 * to sign up (signed-out users go to login first).
 */
public class ActivityDetailActivity extends BaseActivity {

    private AcActivityDetailBinding binding;
    private String activityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AcActivityDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Null when the extra is missing; it is passed on unchanged to both requests.
        activityId = getIntent().getStringExtra("activity_id");
        binding.titleBar.ibtnBack.setOnClickListener(v -> finish());
        binding.titleBar.ibtnRight.setVisibility(View.GONE);
        binding.btJoin.setOnClickListener(v -> join());
        loadDetail();
    }

    private void loadDetail() {
        // Both callbacks close the progress shown here.
        showProgress();
        ApiActivityUtils.getActivityDetails(activityId, PreferenceUtil.getUserId(this), new BaseV2Api.INetCallback<ActivityDetailsBean>() {
            @Override
            public void onSuccess(String sign, ActivityDetailsBean bean) {
                cancelProgress();
                ImageLoadManager.getInstance().displayBigImage(ActivityDetailActivity.this, bean.getCoverUrl(), binding.ivCover);
                // The description arrives base64-encoded and is decoded before it is displayed.
                binding.tvContetn.setText(Tools.base64ToString(bean.getDescribe()));
                // "1": the user has already signed up.
                binding.btJoin.setEnabled(!"1".equals(bean.getApply()));
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
                ToastUtils.show(msg);
            }
        });
    }

    private void join() {
        // A signed-out user is sent to login and nothing is sent; nothing resumes the sign-up
        // afterwards, so the user must tap again.
        if (!PreferenceUtil.getLoginStatus(this)) {
            LoginActivity.start(this, 0);
            return;
        }
        // No progress is shown for the sign-up request.
        ApiActivityUtils.applyActivity(activityId, PreferenceUtil.getUserId(this), new BaseV2Api.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String data) {
                try {
                    // The reply is JSON, and its "M" field is shown as the message; optString
                    // yields an empty string when the field is absent.
                    ToastUtils.show(new JSONObject(data).optString("M"));
                } catch (JSONException e) {
                    // A malformed reply is only logged, and the button is still disabled below.
                    e.printStackTrace();
                }
                // Disabled after any success so the user cannot sign up twice; nothing here
                // enables it again.
                binding.btJoin.setEnabled(false);
            }

            @Override
            public void onFail(String sign, String msg) {
                // On failure the button stays enabled, so the user can retry.
                ToastUtils.show(msg);
            }
        });
    }
}
