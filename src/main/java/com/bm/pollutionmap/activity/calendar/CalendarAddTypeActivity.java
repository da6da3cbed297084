/*
 * Builds one comma-joined string from the labels of the checked boxes plus any typed text, and
 * submits it with ApiShareUtils.addCalendarType under the stored user id. A logged-out user is
 * sent to LoginActivity instead and nothing is sent. On success a toast is shown and the screen
 * closes; on failure the server's error message is shown as a toast.
 */
package com.bm.pollutionmap.activity.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.http.ApiShareUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Utils;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.login.LoginActivity;
import com.hjq.toast.ToastUtils;

public class CalendarAddTypeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The visible text of each checked box is sent as it stands, so changing a label in the layout
     * changes the value the server receives.
     */
    CheckBox ckBick, ckPark, ckBuild, ckFollow;
    EditText content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_add_type);

        Utils.setStatusBarColor(CalendarAddTypeActivity.this,
                ContextCompat.getColor(mContext,R.color.title_blue));
        configureTitleBar();

        ckBick = findViewById(R.id.ck_bick);
        ckPark = findViewById(R.id.ck_park);
        ckBuild = findViewById(R.id.ck_build);
        ckFollow = findViewById(R.id.ck_follow);
        content = findViewById(R.id.content);

        findViewById(R.id.submit).setOnClickListener(this);
    }

    private void configureTitleBar() {
        findViewById(R.id.ibtn_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
                onBackPressed();
                break;
            case R.id.submit:
                // Login status is read again on every submit tap, so logging in elsewhere takes
                // effect without reopening this screen.
                if (PreferenceUtil.getLoginStatus(this)) {

                    // Values are appended in a fixed order (ckBick, ckPark, ckBuild, ckFollow,
                    // then the typed text), each followed by a comma. Example: ckBick and ckBuild
                    // checked and text "x" give "A,B,x," before trimming.
                    StringBuilder builder = new StringBuilder();
                    if (ckBick.isChecked()) {
                        builder.append(ckBick.getText().toString()).append(",");
                    }
                    if (ckPark.isChecked()) {
                        builder.append(ckPark.getText().toString()).append(",");
                    }
                    if (ckBuild.isChecked()) {
                        builder.append(ckBuild.getText().toString()).append(",");
                    }
                    if (ckFollow.isChecked()) {
                        builder.append(ckFollow.getText().toString()).append(",");
                    }
                    String text = content.getText().toString();
                    // The typed text is appended as-is, so a comma inside it cannot be told apart
                    // from a separator in the joined string.
                    if (!TextUtils.isEmpty(text)) {
                        builder.append(text).append(",");
                    }

                    // With nothing checked and no text, the tap does nothing: no request and no
                    // message. This guard also keeps the delete below from running on an empty
                    // builder.
                    if (builder.length() == 0) return;
                    // 去掉最后一个逗号
                    builder.delete(builder.length() - 1, builder.length());

                    ApiShareUtils.addCalendarType(PreferenceUtil.getUserId(this), builder.toString(),
                            new BaseApi.INetCallback<BaseApi.Response>() {
                                @Override
                                public void onSuccess(String sign, BaseApi.Response result) {
                                    ToastUtils.show(R.string.submit_success);
                                    onBackPressed();
                                }

                                @Override
                                public void onFail(String sign, String errMsg) {
                                    ToastUtils.show(errMsg);
                                }
                            });
                } else {
                    // Request code 0 starts login. The submission is not kept, so it is not sent
                    // after login unless submit is tapped again.
                    startActivityForResult(new Intent(this, LoginActivity.class), 0);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
