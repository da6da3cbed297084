/*
 * Lets the signed-in user change their nickname. The screen prefills the editor from the
 * "nickName" extra, keeps a live "n/18" counter, and on save validates the trimmed text before
 * sending it through ModifyNickNameApi. A successful save stores the new name with
 * PreferenceUserUtils, closes the screen and posts Event 1114112 so InfoFragment reloads the
 * profile. A progress indicator is shown from the start of the request until either callback runs.
 */
package com.bm.pollutionmap.activity.user.userinfoshaishai;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.ModifyNickNameApi;
import com.bm.pollutionmap.util.PreferenceUserUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.event.Event;
import com.bm.pollutionmap.util.event.EventBusUtils;
import com.galbenia.activity.R;
import com.galbenia.activity.databinding.IpeModifyNickNameLayoutBinding;
import com.hjq.toast.ToastUtils;

public class ModifyNickNameActivity extends BaseActivity {
IpeModifyNickNameLayoutBinding mBinding;
    private String nickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = IpeModifyNickNameLayoutBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initData(getIntent());
        initTitleBar();
        setListener();
    }

    private void initData(Intent iIntent) {
        if (iIntent != null) {
            nickName = iIntent.getStringExtra("nickName");
        }
        if (!TextUtils.isEmpty(nickName)) {
            mBinding.nickName.setText(nickName);
            // Moves the cursor to the end of the prefilled name and focuses the field; the counter
            // is then set, e.g. "5/18" for a five-character name.
            int end = mBinding.nickName.getText().toString().length();
            mBinding.nickName.setSelection(end);
            mBinding.nickName.setFocusable(true);
            mBinding.nickName.setFocusableInTouchMode(true);
            mBinding.nickName.requestFocus();
            int length = mBinding.nickName.getText().toString().length();
            mBinding.wordCount.setText(String.format("%d/18", length));
        }
    }

    private void initTitleBar() {
        mBinding.modifyNickNameTitlebar.titleBar.setTitleMainText(getString(R.string.user_nick_change));
        mBinding.modifyNickNameTitlebar.titleBar.setRightText(getString(R.string.save));
        mBinding.modifyNickNameTitlebar.titleBar.setOnLeftTextClickListener(view ->
                finish());

        mBinding.modifyNickNameTitlebar.titleBar.setOnRightTextClickListener(view -> {
            // Validation runs before any request, so a name that fails judgeData never reaches
            // onSave.
            if (judgeData()) {
                onSave();
            }
        });
    }

    /**
     * Checks the trimmed text: blank input gets the empty-name toast, anything failing
     * isRightNickName gets the format-error toast, and only then does it return true.
     */
    private boolean judgeData() {
        if (TextUtils.isEmpty(mBinding.nickName.getText().toString().trim())) {
            showToast(getString(R.string.user_nick_empty));
            return false;
        } else if (!isRightNickName(mBinding.nickName.getText().toString().trim())) {
            showToast(getString(R.string.user_nick_error));
            return false;
        }
        return true;
    }

    // 昵称校验
    public static boolean isRightNickName(String nickNameStr) {
        String regex = "^[A-Za-z0-9\u4e00-\u9fa5_]+$";
        return nickNameStr.matches(regex);
    }

    private void onSave() {
        showProgress();
        String userId = PreferenceUtil.getUserId(mContext);
        ModifyNickNameApi paramsModifyNick = new ModifyNickNameApi(userId, mBinding.nickName.getText().toString().trim());
        paramsModifyNick.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response response) {
                // The locally stored name is written from the same trimmed text that was sent in
                // the request.
                PreferenceUserUtils.saveUserName(mContext, mBinding.nickName.getText().toString().trim());
                cancelProgress();
                ToastUtils.show(response.M);
                // finish() only schedules closing, so the event below is still posted.
                finish();
                // 刷新个人资料
                EventBusUtils.sendEvent(new Event(1114112));
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
                ToastUtils.show(msg);
            }
        });
        paramsModifyNick.execute();
    }

    private void setListener() {
        mBinding.nickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {
                int length = mBinding.nickName.getText().toString().length();
                // Reaching exactly 18 characters shows a limit toast; the counter counts untrimmed
                // text, including spaces that save will strip.
                if (length == 18) {
                    ToastUtils.show(getString(R.string.trail_photo_edit_num));
                }
                mBinding.wordCount.setText(String.format("%d/18", length));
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
