/*
 * Edits the signed-in user's nickname. onCreate loads the stored name and user id from preferences
 * and shows the name for editing. The confirm button validates the trimmed text and then calls
 * ModifyNickNameApi. On a successful reply the activity stores the new name, returns it to the
 * caller under the "userName" extra with RESULT_OK, and closes. On failure it only hides the
 * progress indicator and shows the error.
 */
package com.bm.pollutionmap.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.ModifyNickNameApi;
import com.bm.pollutionmap.util.PreferenceUserUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.galbenia.activity.R;

/**
 *
 * @ClassName:ModifyNickNameActivity
 * @Description: 修改呢称
 *
 */
public class ModifyNickNameActivity extends BaseActivity implements View.OnClickListener {
    private EditText nickName;    //呢称
    private String userId;
    private String currentNickName;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        //从sp获取当前昵称
        currentNickName = PreferenceUserUtils.getUserName(this);
        userId = PreferenceUtil.getUserId(this);
        setContentView(R.layout.ac_modify_nick_name);
        initView();
    }

    private void initView() {
        findViewById(R.id.ibtn_left).setOnClickListener(this);
        findViewById(R.id.ibtn_right).setOnClickListener(this);
        ((ImageButton) findViewById(R.id.ibtn_right)).setImageResource(R.drawable.icon_confirm_white);
        nickName = (EditText) findViewById(R.id.et_nickName);
        nickName.setText(currentNickName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_left:
                finishSelf();
                break;
            case R.id.ibtn_right:
                // A request is sent only when the trimmed text is non-empty, passes
                // isRightNickName and differs from the stored name; an unchanged name shows a
                // conflict message instead.
                if (JudgeData()) {
                    if (!Tools.isNull(nickName.getText().toString().trim())) {
                        if (!currentNickName.equals(nickName.getText().toString().trim())) {
                            //网络请求
                            modifyUser_NickName(userId, nickName.getText().toString());
                        } else {
                            showToast(getString(R.string.user_nick_conflict));
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * 判断数据正确性
     */
    private boolean JudgeData() {
        if (Tools.isNull(nickName.getText().toString().trim())) {
            showToast(getString(R.string.user_nick_empty));
            return false;
        }
        if (!isRightNickName(nickName.getText().toString().trim())) {
            showToast(getString(R.string.user_nick_error));
            return false;
        }
        return true;
    }

    public static boolean isRightNickName(String content) {
        String numAndTextAndChinese = "^[A-Za-z0-9\u4e00-\u9fa5_]+$";
        return content.matches(numAndTextAndChinese);
    }

    //修改用户呢称
    private void modifyUser_NickName(String userId, String name) {
        showProgress();
        ModifyNickNameApi api = new ModifyNickNameApi(userId, name);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response data) {
                cancelProgress();
                showToast(data.M);
                //刷新信息
                PreferenceUserUtils.saveUserName(ModifyNickNameActivity.this, nickName.getText().toString().trim());
                setResult(RESULT_OK, new Intent().putExtra("userName", nickName.getText().toString().trim()));
                finishSelf();
            }

            @Override
            public void onFail(String sign, String errMsg) {
                cancelProgress();
                showToast(errMsg);
            }
        });
        api.execute();
    }
}
