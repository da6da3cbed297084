/*
 * Lets the user edit their signature text. On create it reads the stored user id, wires the back
 * button and a release button, caps the edit field at 20 characters, then fetches the user's
 * profile to pre-fill the field from its des value. Release sends the field text through
 * ApiUserUtils.modifyUser_Describe. When the JSON reply has S equal to 1, it toasts M, hands the
 * text back to the caller under "sign" with RESULT_OK and closes. A network failure at either step
 * toasts the server's message.
 */
package com.bm.pollutionmap.activity.user.userinfoshaishai;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.bean.UserCenterBean;
import com.bm.pollutionmap.http.ApiUserUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetUserInfoApi2;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SignatureActivity extends BaseActivity implements View.OnClickListener {

    private TextView submit;
    private EditText edit;

    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_signature);

        // The id is read once here for the profile fetch; onClick reads it again from preferences
        // at submit time.
        userId = PreferenceUtil.getUserId(this);

        findViewById(R.id.ibtn_left).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.signature_title));
        // The id_my_feedback view serves as the submit button on this screen: it is made visible,
        // labelled release and routed to onClick.
        submit = findViewById(R.id.id_my_feedback);
        submit.setVisibility(View.VISIBLE);
        submit.setText(getString(R.string.release));
        submit.setOnClickListener(this);

        edit = findViewById(R.id.id_edit);
        edit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                // limit the signature to 20 characters
                if (edit.getText().toString().length() > 20) {
                    // Pasting 25 characters keeps the first 20 and puts the cursor at index 20,
                    // since setText resets the selection. setText fires afterTextChanged again,
                    // but the text is now exactly 20 long, so this branch does not repeat.
                    edit.setText(s.toString().substring(0, 20));
                    edit.setSelection(20);
                    ToastUtils.show(getString(R.string.trail_photo_edit_num));
                }
            }
        });
        // Runs after edit is assigned, because the success callback writes into it.
        initData();
    }

    private void initData() {
        GetUserInfoApi2 getUserInfoApi = new GetUserInfoApi2(userId);
        getUserInfoApi.setCallback(new BaseApi.INetCallback<UserCenterBean>() {
            @Override
            public void onSuccess(String sign, UserCenterBean bean) {
                // The field is only overwritten when the profile has a non-empty des; otherwise it
                // keeps whatever it holds. A des longer than 20 characters is cut to 20 by the
                // watcher when it is set.
                if (bean != null && !TextUtils.isEmpty(bean.des)) {
                    edit.setText(bean.des);
                }

            }

            @Override
            public void onFail(String sign, String msg) {
                Toast.makeText(SignatureActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
        getUserInfoApi.execute();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibtn_left) {
            finish();
        } else if (id == R.id.id_my_feedback) {
            String taken = PreferenceUtil.getUserId(this);   //用户唯一标识
            String token = edit.getText().toString();
            // Whatever the field holds is sent, including an empty string.
            ApiUserUtils.modifyUser_Describe(taken, token, new BaseApi.INetCallback<String>() {
                @Override
                public void onSuccess(String sign, String s) {

                    JSONObject object = null;
                    try {
                        object = new JSONObject(s);
                        int S = object.getInt("S");
                        // Only S equal to 1 closes the screen; any other S value leaves it open
                        // with no message.
                        if (S == 1) {
                            String M = object.getString("M");
                            Toast.makeText(SignatureActivity.this, M, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            // The caller reads the submitted text back from the "sign" extra.
                            intent.putExtra("sign", token);
                            setResult(RESULT_OK, intent);
                            finishSelf();
                        }
                    } catch (JSONException e) {
                        // A reply that is not valid JSON, or lacks S or M, is only logged, and the
                        // screen stays open.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(String sign, String msg) {
                    Toast.makeText(SignatureActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }

    }
}
