/*
 * Lets the signed-in user edit their profile description: onCreate inflates the binding, prefills
 * the editor from the "intro" extra, sets up the title bar and attaches a character counter.
 * Pressing save sends the text with ApiUserUtils.modifyUser_Describe. When the server's JSON
 * reports success, the screen returns the new text as the "sign" result extra, posts Event 1114112
 * so InfoFragment reloads, and closes. The binding must be inflated before initData and
 * setListener run, because both use it.
 */
package com.bm.pollutionmap.activity.user.userinfoshaishai;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.http.ApiUserUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.event.Event;
import com.bm.pollutionmap.util.event.EventBusUtils;
import com.galbenia.activity.R;
import com.galbenia.activity.databinding.IpeModityIntroLayoutBinding;
import com.hjq.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyIntroActivity extends BaseActivity {
IpeModityIntroLayoutBinding mBinding;
    // 个人简介
    private String intro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = IpeModityIntroLayoutBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initData(getIntent());
        initTitleBar();
        setListener();
    }

    private void initData(Intent iIntent) {
        if (iIntent != null) {
            intro = iIntent.getStringExtra("intro");
        }
        // With no intro extra the editor starts empty and the counter is not written until the
        // first edit.
        if (!TextUtils.isEmpty(intro)) {
            mBinding.intro.setText(intro);
            // The cursor is placed after the last character and focus is requested, so typing
            // continues the existing text; the counter then reads e.g. "12/200" for a 12-character
            // intro.
            int length = mBinding.intro.getText().toString().length();
            mBinding.intro.setSelection(length);
            mBinding.intro.setFocusable(true);
            mBinding.intro.setFocusableInTouchMode(true);
            mBinding.intro.requestFocus();
            mBinding.wordCount.setText(length + "/200");
        }
    }

    private void initTitleBar() {
        mBinding.modifyIntroTitlebar.titleBar.setTitleMainText(getString(R.string.modify_intro));
        mBinding.modifyIntroTitlebar.titleBar.setRightText(getString(R.string.save));
        mBinding.modifyIntroTitlebar.titleBar.setOnLeftTextClickListener(view ->
                finish());

        mBinding.modifyIntroTitlebar.titleBar.setOnRightTextClickListener(view -> {
            onSave();
        });
    }

    /**
     * Sends the text as typed, with no trimming or empty check, unlike the nickname screen.
     */
    private void onSave() {
        String userId = PreferenceUtil.getUserId(this);
        final String content = mBinding.intro.getText().toString();
        ApiUserUtils.modifyUser_Describe(userId, content, new BaseApi.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String s) {
                JSONObject object;
                try {
                    object = new JSONObject(s);
                    // The response body is parsed as a JSON object whose integer "S" is the status
                    // and "M" the message. Any S other than 1 leaves the screen open without a
                    // message, and a malformed body is only logged.
                    int code = object.getInt("S");
                    if (code == 1) {
                        ToastUtils.show(object.getString("M"));

                        Intent iIntent = new Intent();
                        iIntent.putExtra("sign", content);
                        setResult(RESULT_OK, iIntent);
                        EventBusUtils.sendEvent(new Event(1114112));
                        finishSelf();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    private void setListener() {
        mBinding.intro.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {
                int length = mBinding.intro.getText().toString().length();
                // Reaching exactly 200 characters shows a limit toast; the counter is rewritten on
                // every change.
                if (length == 200) {
                    ToastUtils.show(getString(R.string.trail_photo_edit_num));
                }
                mBinding.wordCount.setText(length + "/200");
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

        });
    }
}
