/*
 * Shows the details of one activity. onCreate reads the activity id and status from the launching
 * intent and the user id from preferences, sets up the title bar and views, then requests the
 * details. On success the bean is stored and the cover image and decoded description are shown.
 * The check-result button opens CheckResultActivity, forwarding the details' URL, the id and the
 * status once details have arrived.
 */
package com.galbenia.activity.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aries.ui.view.title.TitleBarView;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.bean.ActivityDetailsBean;
import com.bm.pollutionmap.http.ApiActivityUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;

public class ActivityDetails2Activity extends BaseActivity implements View.OnClickListener {
    /**
     * Starts empty and is replaced by the "activityId" extra, which is null when the launching
     * intent lacks that extra.
     */
    String activityId = "";
    ActivityDetailsBean detailsBean;
    String userId;
    /**
     * Read from the "status" extra, defaulting to true; it is only forwarded to
     * CheckResultActivity.
     */
    boolean activityStatus;

    private void initData(Intent intent) {
        if (intent != null) {
            activityId = intent.getStringExtra("activityId");
            userId = PreferenceUtil.getUserId(this);
            activityStatus = intent.getBooleanExtra("status",true);
        }
    }

    private void initTitle() {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        titleBarView.setTitleMainText(R.string.activity_details);
        titleBarView.setOnLeftTextClickListener(v -> finish());
    }

    private ImageView imgCover;
    private TextView tvInfo;

    private void initView() {
        findViewById(R.id.btnCheckResult).setOnClickListener(this);
        imgCover = findViewById(R.id.imgCover);
        tvInfo = findViewById(R.id.tvInfo);

    }

    private void loadData() {
        ApiActivityUtils.requestActivityDetails(activityId, userId, new BaseV2Api.INetCallback<ActivityDetailsBean>() {
            // Failures are ignored, so detailsBean stays null and the views keep whatever the
            // layout shows.
            @Override
            public void onFail(String code, String message) {
            }

            @Override
            public void onSuccess(String code, ActivityDetailsBean bean) {
                // Stored before refreshActivity runs, because refreshUI reads the bean and would
                // fail on null.
                detailsBean = bean;
                refreshActivity(ActivityDetails2Activity.this);
            }
        });
    }

    private void refreshUI() {
        ImageLoadManager.getInstance().displayBigImage(App.getInstance(), detailsBean.getCoverUrl(), imgCover);
        // The description arrives Base64-encoded and is decoded through Tools before display.
        tvInfo.setText(Tools.base64ToString(detailsBean.getDescribe()));
    }

    public static void refreshActivity(ActivityDetails2Activity activity) {
        activity.refreshUI();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btnCheckResult:
                intent.setClass(getBaseContext(), CheckResultActivity.class);
                // Until details load, the intent carries no extras, so CheckResultActivity starts
                // without url, activityId or status.
                if (detailsBean != null) {
                    intent.putExtra("url", detailsBean.getSQUrl());
                    intent.putExtra("activityId",activityId);
                    intent.putExtra("status",activityStatus);
                }

                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_details_2);
        // initData must precede loadData because the request sends activityId and userId; initView
        // must precede it so refreshUI finds its views.
        initData(getIntent());
        initTitle();
        initView();
        loadData();
    }
}
