/*
 * Shows the user's points balance and the current week's check-in row, and lets the user check in
 * for today or make up a missed day. onCreate fires two requests. The points request fills the
 * balance and the cached score string. The week request is cached in currentWeekScoreBean and
 * turned into one weighted cell per day. Later actions read that shared state: the make-up click
 * checks score, setBuSign and getTadayPostion look up dates in the cached list, and both success
 * paths replace a single cell in place by its index. The other buttons open related screens, a
 * browser page and a rules dialog.
 */
package com.bm.pollutionmap.activity.user.score;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aries.ui.view.title.TitleBarView;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.CurrentWeekScore;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetBuSignApi;
import com.bm.pollutionmap.http.api.GetMineScoreSumApi;
import com.bm.pollutionmap.http.api.GetSignApi;
import com.bm.pollutionmap.http.api.GetSignListApi;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.DialogUtil;
import com.bm.pollutionmap.util.PreferenceUserUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.dylanc.activityresult.launcher.StartActivityLauncher;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.mine.shop.UserScoreActivity;
import com.hjq.toast.ToastUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own button clicks in onClick, dispatching by view id.
 */
public class UserNewScoreActivity extends BaseActivity implements View.OnClickListener {
    private TitleBarView mTitleBarView;
    private TextView myScore;
    private String userId;//获取用户id
    private ImageView youxi;
    private LinearLayout week_score_linear;
    private ImageView btn_choujiang;
    private TextView user_score_sign_complete_day;
    private TextView user_score_sign;
    /**
     * Week data from the last successful getSignList; it stays null until then, and the check-in
     * and make-up paths read dates and the day count from it.
     */
    private CurrentWeekScore currentWeekScoreBean;
    /**
     * Points total as returned in field T; it is null until getMineScoreSum first succeeds, and a
     * null value lets the make-up check pass.
     */
    private String score;
    private TextView id_user_score_sign_complete_day_tv;
    /**
     * Starts the lottery screen and delivers its result to a lambda instead of onActivityResult.
     */
    private StartActivityLauncher startActivityLauncher = new StartActivityLauncher(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // userId is read first because both requests below, and every later request, pass it.
        userId = PreferenceUtil.getUserId(this);
        setContentView(R.layout.activity_user_new_score);
        initView();
        initTitleBar();
        // The two requests run independently; only the points request shows the progress
        // indicator.
        getMineScoreSum();
        getSignList();
    }


    private void getSignList() {
        GetSignListApi api = new GetSignListApi(userId);
        // On success the data is cached before the row is built, so later clicks and check-in can
        // look up dates; a failure is ignored and the row stays empty.
        api.setCallback(new BaseApi.INetCallback<CurrentWeekScore>() {
            @Override
            public void onSuccess(String sign, CurrentWeekScore t) {
                currentWeekScoreBean = t;
                setWeekScore_layout(t);
            }

            @Override
            public void onFail(String sign, String errMsg) {

            }
        });
        api.execute();
    }

    private void setWeekScore_layout(CurrentWeekScore t) {
        if (t != null) {
            String qdcount = t.getQdcount();
            // The string resource is a format pattern that takes the day count as its one
            // argument.
            String format = String.format(getString(R.string.user_score_sign_complete_day), qdcount);
            user_score_sign_complete_day.setText(format);
            String dr = t.getDr();//判断今天是否签到 1是已经签到
            // When today is already signed, the button becomes a passive label, so userSign cannot
            // be triggered from it again.
            if (TextUtils.equals("1", dr)) {
                user_score_sign.setText(R.string.user_already_sign);
                user_score_sign.setBackgroundResource(R.drawable.user_score_signed);
                user_score_sign.setOnClickListener(null);
            }
            List<CurrentWeekScore.L> list = t.getList();
            if (list != null) {
                // One cell is added per list entry, in list order, so a cell's child index equals
                // its list index; updateWeekListLayout depends on that.
                for (int i = 0; i < list.size(); i++) {
                    RelativeLayout relativeLayout = new RelativeLayout(this);
                    // Zero width with weight 1 makes the day cells share the row width equally,
                    // e.g. seven days each take a seventh.
                    LinearLayout.LayoutParams mParms = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mParms.weight = 1;
                    relativeLayout.setLayoutParams(mParms);
                    relativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                    TextView textView = new TextView(this);
                    textView.setGravity(Gravity.CENTER);
                    CurrentWeekScore.L l = list.get(i);
                    if (l != null) {
                        String signState = l.getSignState();//签到状态，0-未签到，1-已签到，2-未签到可补签
                        if (signState != null) {
                            // Any state other than 0, 1 or 2 leaves the cell with no background; a
                            // non-numeric state throws NumberFormatException here.
                            int sign_state = Integer.parseInt(signState);
                            if (sign_state == 0) {
                                textView.setBackgroundResource(R.drawable.user_score_not_sign);
                            } else if (1 == sign_state) {
                                textView.setBackgroundResource(R.drawable.user_score_yi_sign);
                            } else if (2 == sign_state) {
                                textView.setBackgroundResource(R.drawable.user_score_bu_sign_bg);
                            }
                        }
                    }
                    // The index stored as the tag is how the click handler finds the matching list
                    // entry.
                    relativeLayout.setTag(i);//tag参数必须
                    relativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = Integer.parseInt(v.getTag().toString());
                            if (list != null) {
                                CurrentWeekScore.L l = list.get(position);
                                if (l != null) {
                                    String signState = l.getSignState();//签到状态，0-未签到，1-已签到，2-未签到可补签
                                    if (signState != null) {
                                        int sign_state = Integer.parseInt(signState);
                                        if (2 == sign_state) {
                                            // Make-up needs a known score of at least 2: score "1"
                                            // shows the toast and "5" calls setBuSign; a null
                                            // score goes straight to the request.
                                            if (score != null && (Integer.parseInt(score) < 2)) {
                                                ToastUtils.show(getString(R.string.less_than_bu_toast));
                                            } else {
                                                setBuSign(position);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
                    relativeLayout.addView(textView);
                    week_score_linear.addView(relativeLayout);
                }
            }
        }
    }

    private void setBuSign(final int position) {
        // date stays null if the week data or the entry is missing, and it is sent as is.
        String date = null;
        if (currentWeekScoreBean != null) {
            List<CurrentWeekScore.L> list = currentWeekScoreBean.getList();
            if (list != null) {
                CurrentWeekScore.L l = list.get(position);
                if (l != null) {
                    date = l.getDate();
                }
            }
        }
        GetBuSignApi api = new GetBuSignApi(userId, date);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response t) {
                if (t != null) {
                    int s = t.S;
                    // Only S equal to 1 counts as success; any other value changes nothing and
                    // shows no message.
                    if (1 == s) {
                        // Only the tapped cell is redrawn; the cached list and the shown day count
                        // are not updated.
                        updateWeekListLayout(position);
                        ToastUtils.show(getString(R.string.bu_toast));
                    }
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                ToastUtils.show(msg);
            }
        });
        api.execute();
    }

    private void updateWeekListLayout(int position) {
        try {
            // Swaps the cell at position for a fresh signed one and keeps its place in the row. An
            // out-of-range position, such as -1 from getTadayPostion, throws before any view is
            // removed, and the catch leaves the row unchanged. The new cell gets no click
            // listener.
            week_score_linear.removeViews(position, 1);
            RelativeLayout relativeLayout = new RelativeLayout(this);
            LinearLayout.LayoutParams mParms = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            mParms.weight = 1;
            relativeLayout.setLayoutParams(mParms);
            relativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView textView = new TextView(this);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.user_score_yi_sign);
            relativeLayout.addView(textView);
            week_score_linear.addView(relativeLayout, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void userSign(String userId) {
        showProgress();
        // Today's index is found before the request, from the cached week list, and the callback
        // uses it to redraw that cell.
        int tadayPostion = getTadayPostion();
        GetSignApi api = new GetSignApi(userId);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response t) {
                try {
                    cancelProgress();
                    user_score_sign.setText(R.string.user_already_sign);
                    user_score_sign.setBackgroundResource(R.drawable.user_score_signed);
                    user_score_sign.setOnClickListener(null);
                    if (currentWeekScoreBean != null) {
                        String qdcount = currentWeekScoreBean.getQdcount();
                        if (!TextUtils.isEmpty(qdcount)) {
                            // The shown count is the cached count plus one, e.g. "3" becomes 4,
                            // while the cached bean keeps the old value. A non-numeric count
                            // throws here and skips the cell redraw and score refresh below.
                            int i = Integer.parseInt(qdcount);
                            int j = i + 1;
                            String count = String.valueOf(j);
                            String format = String.format(getString(R.string.user_score_sign_complete_day), count);
                            user_score_sign_complete_day.setText(format);

                        }
                    }
                    updateWeekListLayout(tadayPostion);
                    // Fetches the balance again, since signing in changes the points.
                    getMineScoreSum();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String sign, String errMsg) {
                cancelProgress();
                ToastUtils.show(errMsg);
            }
        });
        api.execute();
    }

    /**
     * Returns the first list index whose date equals today's date string from DateUtils. It
     * returns -1 when the week data is missing or has no such date.
     */
    private int getTadayPostion() {
        int position = -1;
        String todayDate = DateUtils.getTodayDate2();
        if (currentWeekScoreBean != null) {
            List<CurrentWeekScore.L> list = currentWeekScoreBean.getList();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    String date = list.get(i).getDate();
                    if (TextUtils.equals(date, todayDate)) {
                        position = i;
                        return position;
                    }
                }
            }
        }
        return position;
    }

    private void initView() {
        mTitleBarView = findViewById(R.id.titleBar);
        myScore = (TextView) findViewById(R.id.tv_score);

        findViewById(R.id.btn_records).setOnClickListener(this);
        findViewById(R.id.btn_detail).setOnClickListener(this);//积分明细
        btn_choujiang = findViewById(R.id.btn_choujiang);
        btn_choujiang.setOnClickListener(this);

        youxi = findViewById(R.id.id_youxi);
        youxi.setOnClickListener(this);

        id_user_score_sign_complete_day_tv = findViewById(R.id.id_id_user_score_sign_complete_day_tv);
        // English text gets a smaller fixed size for this label.
        if (App.getInstance().isEnglishLanguage()) {
            id_user_score_sign_complete_day_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
        week_score_linear = findViewById(R.id.id_week_score_linear);
        user_score_sign_complete_day = findViewById(R.id.id_user_score_sign_complete_day);
        user_score_sign = findViewById(R.id.id_user_score_sign);
        user_score_sign.setOnClickListener(this);

        findViewById(R.id.btn_jifen_get).setOnClickListener(this);
        findViewById(R.id.id_user_score_disc).setOnClickListener(this);
    }

    private void initTitleBar() {
        mTitleBarView.setDividerVisible(false);
        mTitleBarView.setTitleMainText(R.string.mine_common_integral);
        mTitleBarView.setBackgroundColor(Color.TRANSPARENT);
        mTitleBarView.setOnLeftTextClickListener(view -> onBackPressed());
        mTitleBarView.setRightText(R.string.user_score_sign_rule);
        mTitleBarView.setOnRightTextClickListener(view -> {
            onShowDialog();
        });
    }

    private void onShowDialog() {
        setRuleDialog();
    }

    /**
     * 获取当前用户的积分
     */
    private void getMineScoreSum() {
        showProgress();
        GetMineScoreSumApi api = new GetMineScoreSumApi(userId);
        api.setCallback(new BaseApi.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String t) {
                cancelProgress();
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    // The response body is a JSON object whose T field holds the total; a parse
                    // failure keeps the previous score and balance.
                    score = jsonObject.getString("T");
                    myScore.setText(score + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String sign, String errMsg) {
                cancelProgress();
            }
        });
        api.execute();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_records) {//领奖结果
            startActivity(new Intent(UserNewScoreActivity.this, UserPrizeHistoryActivity.class));
        } else if (id == R.id.btn_detail) {//积分明细
            startActivity(new Intent(UserNewScoreActivity.this, UserScoreDetailActivity.class));
        } else if (id == R.id.btn_jifen_get) {//积分获取
            // onActivityResult checks for the same request code expression.
            startActivityForResult(new Intent(UserNewScoreActivity.this, IntegralGetActivity.class), 1118 + 3251);
        } else if (id == R.id.id_user_score_disc) {//积分抽奖
            startActivityLauncher.launch(new Intent(UserNewScoreActivity.this, UserScoreActivity.class), (resultCode, data) -> {
                // Only an OK result refreshes the balance.
                if (resultCode != RESULT_OK) {
                    return;
                }
                getMineScoreSum();//刷新积分
            });
        } else if (id == R.id.id_user_score_sign) {//积分签到
            userSign(userId);
        } else if (id == R.id.id_youxi) {//游戏
            String userName = PreferenceUserUtils.getUserName(this);
            // An empty user name stops here with a login prompt, and the game page is not opened.
            if (userName.equals("")) {
                ToastUtils.show(getString(R.string.user_login_please));
                return;
            }
            Intent intent = new Intent(this, BrowserActivity.class);
            // The name is URL-encoded before it is placed in the query string.
            String url = String.format("http://h2o-game.example:8083/H2o/index.html?username=%1$s", Uri.encode(userName));
            intent.putExtra("title_gone", false);
            intent.putExtra("browser_url", url);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK != resultCode) {
            return;
        }
        if (requestCode == 1118 + 3251) {
            // An OK result from the points-earning screen is passed on to this screen's caller,
            // and this screen closes.
            setResult(RESULT_OK);
            finish();
        }
    }

    private void setRuleDialog() {
        Dialog dialog = DialogUtil.showDialog(this);
        // The dialog is shown first. Its title, body and button are then looked up in it and
        // filled with the sign-in rules, and the button only dismisses it.
        dialog.show();
        Button button = (Button) dialog.findViewById(com.mibelix.common.R.id.btn_commit);
        TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
        dialog_title.setText(getString(R.string.user_score_sign_rule));
        TextView dialog_content = (TextView) dialog.findViewById(R.id.dialog_content);
        dialog_content.setText(getString(R.string.user_score_sign_tule_content));
        dialog_content.setGravity(Gravity.LEFT);
        button.setText(getString(R.string.know));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
