/*
 * Shows one activity's cover image and decoded description, fetched once using the activity id
 * from the launching intent and the stored user id. onCreate runs its steps in order: initData
 * reads the inputs, initTitle and initView bind the views, and loadData sends the request whose
 * success stores detailsBean and fills the views. Tapping the result row opens
 * CheckResultActivity, passing fields from detailsBean only if it has arrived.
 */
package com.bm.pollutionmap.activity.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.bean.ActivityDetailsBean;
import com.bm.pollutionmap.http.ApiActivityUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;

/**
 * 活动详情
 */
public class ActivityDetails2Activity extends BaseActivity implements View.OnClickListener {

    private TextView tvInfo;
    private ImageView imgCover;
    ActivityDetailsBean detailsBean;
    /**
     * Starts as an empty string, but initData replaces it with getStringExtra, which gives null
     * when the intent has no activityId extra.
     */
    String activityId = "";
    String userId;
    boolean activityStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setWindowStatusBarColor(this, R.color.title_blue);
        setContentView(R.layout.ipe_activity_details_layout2);
        initData(getIntent());
        initTitle();
        initView();
        loadData();
    }

    private void initData(Intent intent) {
        if (intent != null) {
            activityId = intent.getStringExtra("activityId");
            userId = PreferenceUtil.getUserId(this);
            // Defaults to true when the launcher sets no status extra; here it is only forwarded
            // to CheckResultActivity.
            activityStatus = intent.getBooleanExtra("status", true);
        }
    }

    private void initTitle() {
        findViewById(R.id.ibtn_left).setOnClickListener(this);
        TextView title = findViewById(R.id.tv_title);
        title.setText(R.string.public_welfare_hours);
    }

    private void initView() {
        findViewById(R.id.llt_result).setOnClickListener(this);
        imgCover = findViewById(R.id.img_activity_icon);
        tvInfo = findViewById(R.id.tv_introduce);
    }

    private void loadData() {
        ApiActivityUtils.requestActivityDetails(activityId, userId, new BaseV2Api.INetCallback<ActivityDetailsBean>() {
            @Override
            public void onSuccess(String sign, ActivityDetailsBean t) {
                // detailsBean stays null until this point, which is why onClick checks it before
                // reading from it.
                detailsBean = t;
                refreshUI();
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }

    private void refreshUI() {
        ImageLoadManager.getInstance().displayBigImage(App.getInstance(), detailsBean.getCoverUrl(), imgCover);
        tvInfo.setText(Tools.base64ToString(detailsBean.getDescribe()));
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        int id = v.getId();
        if (id == R.id.ibtn_left) {
            finish();
        } else if (id == R.id.llt_result) {
            intent.setClass(getBaseContext(), CheckResultActivity.class);
            // A tap before the details arrive still starts CheckResultActivity, but with no
            // extras, so there the URL and id read as null and status falls back to true.
            if (detailsBean != null) {
                intent.putExtra(CheckResultActivity.URL, detailsBean.getSQUrl());
                intent.putExtra(CheckResultActivity.ACTIVITYID, activityId);
                intent.putExtra(CheckResultActivity.STATUS, activityStatus);
            }
            startActivity(intent);
        }
    }

}
