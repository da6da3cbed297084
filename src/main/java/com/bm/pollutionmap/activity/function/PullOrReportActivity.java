/*
 * Offers a dialog-style choice to either block or report the user whose id comes in EXTRA_USERID.
 * flag decides which: 1, also the default, shows the block panel, and any other value shows the
 * report panel. onCreate makes only the chosen panel visible and wires only that panel's buttons.
 * Blocking sends isOpen "1" through ApiUserUtils and parses the raw JSON for S, while reporting
 * sends the selected type through ShareJuBaoApi. When S is 1, DialogActivity opens with the same
 * flag and this screen finishes. Tapping the backdrop or the root view growing downward closes the
 * screen with no result.
 */
package com.bm.pollutionmap.activity.function;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.http.ApiUserUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.share.ShareJuBaoApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PullOrReportActivity extends BaseActivity implements View.OnTouchListener, View.OnClickListener {
    public static final String EXTRA_USERID = "userid";
    public static final String EXTRA_FLAG = "flag";
    private View root_view;
    private View shadow_view;
    private LinearLayout pull_black_layout;
    private RelativeLayout report_layout;
    private TextView pull_black_cancel;
    private TextView pull_black_confirm;
    private TextView report_type_1;
    private TextView report_type_2;
    private TextView report_type_3;
    private TextView report_cancel;
    private TextView report_confirm;
    /**
     * 1：拉黑    其他：举报
     */
    private int flag;
    /**
     * Starts as "1" to match report_type_1, which is shown preselected, and is overwritten by the
     * type buttons: the first sets "1", the second "2", the third "5".
     */
    private String type = "1";
    /**
     * The user being blocked or reported, taken from EXTRA_USERID; null when the extra is absent.
     */
    private String hmduserid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_or_report);

        root_view = findViewById(R.id.root_view);
        shadow_view = findViewById(R.id.shadow_view);
        // The backdrop listener is attached for both modes, before the branch below.
        shadow_view.setOnTouchListener(this);

        flag = getIntent().getIntExtra(EXTRA_FLAG, 1);
        hmduserid = getIntent().getStringExtra(EXTRA_USERID);
        pull_black_layout = (LinearLayout) findViewById(R.id.pull_black_layout);
        report_layout = (RelativeLayout) findViewById(R.id.report_layout);

        // The views of the hidden panel are never looked up and stay null, which is safe only
        // because their buttons are never wired either.
        if (1 == flag) {
            pull_black_layout.setVisibility(View.VISIBLE);
            report_layout.setVisibility(View.GONE);

            pull_black_cancel = (TextView) findViewById(R.id.pull_black_cancel);
            pull_black_cancel.setOnClickListener(this);
            pull_black_confirm = (TextView) findViewById(R.id.pull_black_confirm);
            pull_black_confirm.setOnClickListener(this);
            // Marks confirm as the highlighted choice of the block panel.
            pull_black_confirm.setSelected(true);
        } else {
            pull_black_layout.setVisibility(View.GONE);
            report_layout.setVisibility(View.VISIBLE);

            report_type_1 = (TextView) findViewById(R.id.report_type_1);
            // Matches the initial type "1". Later type clicks swap the left icons but leave the
            // selected state here unchanged.
            report_type_1.setSelected(true);
            report_type_1.setOnClickListener(this);
            report_type_2 = (TextView) findViewById(R.id.report_type_2);
            report_type_2.setOnClickListener(this);
            report_type_3 = (TextView) findViewById(R.id.report_type_3);
            report_type_3.setOnClickListener(this);
            report_cancel = (TextView) findViewById(R.id.report_cancel);
            report_cancel.setOnClickListener(this);
            report_confirm = (TextView) findViewById(R.id.report_confirm);
            report_confirm.setOnClickListener(this);
        }

        root_view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The first layout has old bounds of 0 and is skipped. Later, a bottom moving from
                // 700 to 1200 finishes the screen, while a move the other way is ignored.
                if (oldBottom > 0) {
                    if (oldBottom < bottom) {
                        finish();
                        overridePendingTransition(0, R.anim.alpha_out);
                    }
                }
            }
        });
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent event) {
        // The screen finishes when the touch ends or is cancelled.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            finish();
            overridePendingTransition(0, R.anim.alpha_out);
        }
        // The touch is not consumed, so the backdrop's own handling still runs.
        return false;
    }

    /**
     * Replaces only the left compound drawable and clears the top, right and bottom ones.
     */
    private void setLayerChangeBtnLeft(TextView view, int resId) {
        Drawable drawable = changeBtnLeft(resId);
        view.setCompoundDrawables(drawable, null, null, null);
    }

    private Drawable changeBtnLeft(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        // setCompoundDrawables draws by the drawable's bounds, so they are set to its minimum size
        // here or the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * 发送举报
     */
    private void sendJuBao() {
        // The reporting user comes from stored preferences and the reported user from the intent.
        // type carries whichever option was clicked last.
        ShareJuBaoApi api = new ShareJuBaoApi(PreferenceUtil.getUserId(this), hmduserid, type);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onFail(String sign, String msg) {
                // A failed request only shows the message and leaves the panel open for another
                // try.
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(String sign, BaseApi.Response response) {
                // Any S other than 1 does nothing, so the panel stays open with no feedback.
                if (1 == response.S) {
                    //弹出提示框
                    Intent intent = new Intent(PullOrReportActivity.this, DialogActivity.class);
                    intent.putExtra("flag", flag);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, R.anim.alpha_out);
                }
            }
        });
        api.execute();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel closes the screen without any request.
            case R.id.pull_black_cancel:
                finish();
                overridePendingTransition(0, R.anim.alpha_out);
                break;
            case R.id.pull_black_confirm:

                String isOpen = "1";
                // Uses the raw JSON callback, so the success flag has to be parsed by hand below.
                ApiUserUtils.User_SetHmdUser(PreferenceUtil.getUserId(PullOrReportActivity.this), hmduserid, isOpen, new BaseApi.INetCallback<String>() {
                    @Override
                    public void onFail(String sign, String msg) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onSuccess(String sign, String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // getInt throws JSONException when S is missing or not a number. The
                            // catch then only logs it, and the screen stays open.
                            int s = jsonObject.getInt("S");
                            if (1 == s) {
                                //弹出提示框
                                Intent intent = new Intent(PullOrReportActivity.this, DialogActivity.class);
                                intent.putExtra("flag", flag);
                                startActivity(intent);
                                finish();
                                overridePendingTransition(0, R.anim.alpha_out);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

                break;
            case R.id.report_cancel:
                finish();
                overridePendingTransition(0, R.anim.alpha_out);
                break;
            // Sends the report with the type currently stored; with no type click that is still
            // "1".
            case R.id.report_confirm:
                sendJuBao();
                break;
            case R.id.report_type_1:
                // Each type click sets one blue icon and two gray ones, so exactly one option
                // looks chosen and matches the stored type.
                type = "1";
                setLayerChangeBtnLeft(report_type_1, R.drawable.shaishai_report_blue);
                setLayerChangeBtnLeft(report_type_2, R.drawable.shaishai_report_gray);
                setLayerChangeBtnLeft(report_type_3, R.drawable.shaishai_report_gray);
                break;
            case R.id.report_type_2:
                type = "2";
                setLayerChangeBtnLeft(report_type_1, R.drawable.shaishai_report_gray);
                setLayerChangeBtnLeft(report_type_2, R.drawable.shaishai_report_blue);
                setLayerChangeBtnLeft(report_type_3, R.drawable.shaishai_report_gray);
                break;
            case R.id.report_type_3:
                // The third option sends "5", not "3".
                type = "5";
                setLayerChangeBtnLeft(report_type_1, R.drawable.shaishai_report_gray);
                setLayerChangeBtnLeft(report_type_2, R.drawable.shaishai_report_gray);
                setLayerChangeBtnLeft(report_type_3, R.drawable.shaishai_report_blue);
                break;
        }
    }
}
