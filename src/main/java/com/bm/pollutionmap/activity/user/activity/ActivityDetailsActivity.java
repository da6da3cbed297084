/*
 * Shows an activity's cover, decoded description and question list, and drives signing up and
 * submitting pictures for it. Questions are loaded once from onCreate, while the details are
 * requested again in every onStart. detailsBean, the field the click handlers and dialogs share,
 * is therefore null until the first response and is refreshed each time the screen returns. The
 * details response can pop up a sign-up prompt that calls goApply. The picture row asks the server
 * for a check result and, depending on the flags returned, asks for account binding, shows a
 * notice, or opens SubmitEventActivity.
 */
package com.bm.pollutionmap.activity.user.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.adapter.QuestionAdapter;
import com.bm.pollutionmap.bean.ActivityDetailsBean;
import com.bm.pollutionmap.bean.CheckStatusBean;
import com.bm.pollutionmap.bean.QuestionBean;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.http.ApiActivityUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.BaseDialog;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.hjq.toast.ToastUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动详情
 */
public class ActivityDetailsActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imgCover;
    private TextView tvInfo;
    private LinearLayout llt_layout;
    private ConstraintLayout clt_layout;
    private String titleStr;
    private RecyclerView mRecyclerView;
    private QuestionAdapter questionAdapter;
    private ActivityDetailsBean detailsBean;
    private String activityId = "";
    private String userId;
    private boolean activityStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setWindowStatusBarColor(this, R.color.title_blue);
        setContentView(R.layout.ipe_activity_details_layout);
        initData(getIntent());
        initTitle();
        initView();
        initRecyclerView();
        // initView must run before initRecyclerView, which configures the mRecyclerView that
        // initView assigns, and both must run before loadData, whose callback fills
        // questionAdapter.
        loadData();
    }

    private void initData(Intent intent) {
        if (intent != null) {
            titleStr = intent.getStringExtra("title");
            activityId = intent.getStringExtra("activityId");
            userId = PreferenceUtil.getUserId(this);
            activityStatus = intent.getBooleanExtra("status", true);
        }
    }

    private void initTitle() {
        findViewById(R.id.ibtn_left).setOnClickListener(this);
        TextView title = findViewById(R.id.tv_title);
        // An empty or missing title extra falls back to the default string resource.
        if (TextUtils.isEmpty(titleStr)) {
            title.setText(R.string.public_welfare_hours);
        } else {
            title.setText(titleStr);
        }
    }

    private void initView() {
        findViewById(R.id.llt_activity_icon).setOnClickListener(this);
        findViewById(R.id.llt_result).setOnClickListener(this);
        findViewById(R.id.tv_more).setOnClickListener(this);
        findViewById(R.id.btn_apply).setOnClickListener(this);
        mRecyclerView = findViewById(R.id.recyclerView);
        imgCover = findViewById(R.id.img_activity_icon);
        tvInfo = findViewById(R.id.tv_introduce);
        clt_layout = findViewById(R.id.clt_bottom);
        llt_layout = findViewById(R.id.llt_bottom);
    }

    private void initRecyclerView() {
        questionAdapter = new QuestionAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(questionAdapter);
    }

    @Override
    protected void onStart() {
        // Running the request here rather than in onCreate re-reads the details whenever the
        // screen becomes visible again, for example after returning from BrowserActivity or
        // SubmitEventActivity, so the sign-up prompt below reappears for as long as the server
        // still reports apply as "0".
        super.onStart();
        ApiActivityUtils.requestActivityDetails(activityId, userId, new BaseV2Api.INetCallback<ActivityDetailsBean>() {
            @Override
            public void onSuccess(String sign, ActivityDetailsBean t) {
                detailsBean = t;
                refreshUI();
                // An apply value of "0" triggers the sign-up prompt; the isFinishing check keeps a
                // dialog from being shown on a screen that is already closing.
                if (detailsBean.getApply().equals("0") && !isFinishing()) {
                    BaseDialog dialog = showDialog(getString(R.string.activity_tips),
                            detailsBean.getDialogTips(),
                            getString(R.string.applied),
                            getString(R.string.no_apply));
                    dialog.setCancelBtnTextColor(R.color.title_blue);

                    // Cancel only closes the prompt; confirm closes it and then sends the sign-up
                    // request.
                    dialog.setOnClickListener(new BaseDialog.OnClickListener() {
                        @Override
                        public void onCancelClick() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onCommitClick() {
                            dialog.dismiss();
                            goApply();
                        }
                    });
                }
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }

    private void loadData() {
        ApiActivityUtils.requestQuestionsList(activityId, new BaseV2Api.INetCallback<List<QuestionBean>>() {
            @Override
            public void onSuccess(String sign, List<QuestionBean> t) {
                questionAdapter.setNewInstance(t);
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }

    private void goApply() {
        ApiActivityUtils.requestApply(activityId, userId, new BaseV2Api.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String t) {
                // The response string is parsed as JSON and its "M" field is shown as a toast;
                // optString yields an empty string when "M" is absent, and text that is not JSON
                // is only printed.
                try {
                    JSONObject json = new JSONObject(t);
                    ToastUtils.show(json.optString("M"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }

    private void refreshUI() {
        ImageLoadManager.getInstance().displayBigImage(App.getInstance(), detailsBean.getCoverUrl(), imgCover);
        tvInfo.setText(Tools.base64ToString(detailsBean.getDescribe()));

        // A uiControl value of "0" hides both bottom bars and the question list. Nothing here sets
        // them visible again, so once hidden they stay hidden even if a later onStart response
        // carries another value.
        if (detailsBean.getUiControl().equals("0")) {
            llt_layout.setVisibility(View.GONE);
            clt_layout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // One Intent is prepared up front but is used only by the result-row branch.
        Intent intent = new Intent();
        int id = v.getId();
        if (id == R.id.ibtn_left) {
            finish();
        } else if (id == R.id.btn_apply) {
            doApply();
        } else if (id == R.id.llt_activity_icon) {
            submitPicture();
        } else if (id == R.id.llt_result) {
            intent.setClass(getBaseContext(), CheckResultActivity.class);
            // Before the details load, CheckResultActivity still starts, but without extras, so it
            // sees a null URL and id and a status of true.
            if (detailsBean != null) {
                intent.putExtra(CheckResultActivity.URL, detailsBean.getSQUrl());
                intent.putExtra(CheckResultActivity.ACTIVITYID, activityId);
                intent.putExtra(CheckResultActivity.STATUS, activityStatus);
            }
            startActivity(intent);
        } else if (id == R.id.tv_more) {
            Intent intent1 = new Intent(mContext, BrowserActivity.class);
            intent1.putExtra("browser_url", "https://help.example/apphelp/ai.html");
            startActivity(intent1);
        }
    }

    /**
     * Opens the in-app browser on the details' getZFBUrl value, or on an empty string if the
     * details have not loaded yet.
     */
    private void doApply() {
        Intent zfb_url = new Intent(ActivityDetailsActivity.this, BrowserActivity.class);
        zfb_url.putExtra("browser_url", detailsBean != null ? detailsBean.getZFBUrl() : "");
        startActivity(zfb_url);
    }

    /**
     * Asks the server for the user's check state, passing "1" as the third argument, and acts only
     * when S is "1". Users whose IsZFB is "0" get a binding dialog whose confirm opens getBindUrl
     * in any app that handles ACTION_VIEW. For other users, state "3" shows a notice with just a
     * confirm button, states "0", "1" and "2" open SubmitEventActivity for this activity id, and
     * any other state does nothing. A failed request shows its message as a toast.
     */
    private void submitPicture() {
        ApiActivityUtils.requestCheckResult(activityId, userId, "1", new BaseV2Api.INetCallback<CheckStatusBean>() {
            @Override
            public void onSuccess(String sign, CheckStatusBean t) {
                if (t.getS().equals("1")) {
                    if (t.getIsZFB().equals("0")) {
                        //判断是否是支付宝用户：0=不是 1=是
                        BaseDialog dialog = showDialog(getString(R.string.reminder_2),
                                getString(R.string.go_accredit_tips),
                                getString(R.string.go_accredit),
                                getString(com.mibelix.common.R.string.cancel));
                        dialog.setOnClickListener(new BaseDialog.OnClickListener() {
                            @Override
                            public void onCancelClick() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onCommitClick() {
                                dialog.dismiss();
                                try {
                                    // A bind URL with no handling app raises
                                    // ActivityNotFoundException, which is caught so the tap does
                                    // nothing. Without loaded details the tap also does nothing.
                                    if (detailsBean != null) {
                                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(detailsBean.getBindUrl())));
                                    }
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        if (t.getState().equals("3")) {
                            BaseDialog submitDialog = showDialog(getString(R.string.reminder_2),
                                    getString(R.string.submit_img_des),
                                    getString(R.string.confirm),
                                    getString(com.mibelix.common.R.string.cancel));
                            // With cancel hidden and no listener attached, this notice offers only
                            // the confirm button.
                            submitDialog.setCancelBtnVisible(false);
                        } else if (t.getState().equals("0") || t.getState().equals("1") || t.getState().equals("2")) {
                            // Only the activity id is passed; nothing is read from detailsBean, so
                            // this branch works even before the details arrive.
                            Intent i1 = new Intent(ActivityDetailsActivity.this, SubmitEventActivity.class);
                            i1.putExtra("activityId", activityId);
                            startActivity(i1);
                        }
                    }
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Builds a BaseDialog with the given texts, colours the ok button blue and shows it before
     * returning, so callers attach click listeners and further styling to a dialog that is already
     * on screen.
     */
    private BaseDialog showDialog(String title, String content, String ok, String cancel) {
        BaseDialog dialog = new BaseDialog(this);

        dialog.setTitle(title);
        dialog.setCancelBtnText(cancel);
        dialog.setContent(content);
        dialog.setOkBtnText(ok);
        dialog.setOkBtnTextColor(R.color.title_blue);
        dialog.show();
        return dialog;
    }
}
