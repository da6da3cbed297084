/*
 * Shows a dialog where the user types a new nickname, checks it locally, and sends it to the
 * server. On success it saves the name in preferences and reports it through the ActionInterface
 * with code 1. The host must call setCurrentNickName before commit can be pressed, because onClick
 * compares the input with that value. Commit first runs JudgeData, which shows a toast and stops
 * on empty or malformed input. A name equal to the current one gets a conflict toast and sends no
 * request.
 */
package com.bm.pollutionmap.activity.user.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.http.StaticField;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.ModifyNickNameApi;
import com.bm.pollutionmap.interfaces.ActionInterface;
import com.bm.pollutionmap.util.PreferenceUserUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.galbenia.activity.R;

public class DialogChangeNickName extends Dialog implements View.OnClickListener {
    BaseActivity ac;
    Button btn_cancel;
    Button btn_commit;
    /**
     * Set through setCurrentNickName and compared on commit with the trimmed input.
     */
    String currentNickName;
    EditText et_username;
    ActionInterface act;

    public DialogChangeNickName(BaseActivity ac, int theme, ActionInterface act) {
        super(ac, theme);
        this.ac = ac;
        this.act = act;
    }

    public void setCurrentNickName(String currentNickName) {
        this.currentNickName = currentNickName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_changename);
        // The return value is ignored; the width used on the next line comes from
        // StaticField.SCREEN_WIDHT.
        Tools.getScreenWidth(this.ac);
        // Width is three quarters of the screen width, so 1080 px gives 810; -2 is WRAP_CONTENT
        // for the height.
        getWindow().setLayout((StaticField.SCREEN_WIDHT * 3) / 4, -2);
        this.et_username = (EditText) findViewById(R.id.et_username);
        this.btn_commit = (Button) findViewById(com.mibelix.common.R.id.btn_commit);
        this.btn_cancel = (Button) findViewById(com.mibelix.common.R.id.btn_cancel);
        this.btn_commit.setOnClickListener(this);
        this.btn_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.mibelix.common.R.id.btn_commit) {
            // Validation and the comparison both use trimmed text, so "  Tom " counts as "Tom".
            if (JudgeData() && !Tools.isNull(this.et_username.getText().toString().trim())) {
                if (!this.currentNickName.equals(this.et_username.getText().toString().trim())) {
                    modifyUser_NickName(PreferenceUtil.getUserId(this.ac), this.et_username.getText().toString());
                } else {
                    this.ac.showToast(getContext().getString(R.string.user_nick_conflict));
                }
            }
        } else if (id == com.mibelix.common.R.id.btn_cancel) {
            // Clearing the field means a reused instance of the dialog opens empty again.
            this.et_username.setText("");
            dismiss();
        }
    }

    // Letters, digits and CJK ideographs only
    public static boolean isRightNickName(String content) {
        // matches needs the whole string to fit, and + needs at least one character, so "Tom1"
        // passes while "Tom_1" fails on the underscore.
        return content.matches("^[A-Za-z0-9一-龥]+$");
    }

    private void modifyUser_NickName(String userId, String name) {
        // The progress indicator opens before the request, and both callbacks close it.
        this.ac.showProgress();
        ModifyNickNameApi api = new ModifyNickNameApi(userId, name);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response t) {
                DialogChangeNickName.this.ac.cancelProgress();
                DialogChangeNickName.this.ac.showToast(t.M);
                // The name that is saved and the value passed to action are both read again from
                // the field and trimmed.
                PreferenceUserUtils.saveUserName(DialogChangeNickName.this.ac, DialogChangeNickName.this.et_username.getText().toString().trim());
                // Code 1 tells the listener this is a nickname change; DialogChangeSex uses code 0
                // for its result.
                DialogChangeNickName.this.act.action(1, DialogChangeNickName.this.et_username.getText().toString().trim());
                DialogChangeNickName.this.dismiss();
            }

            @Override
            public void onFail(String sign, String msg) {
                DialogChangeNickName.this.ac.cancelProgress();
                DialogChangeNickName.this.ac.showToast(msg);
            }
        });
        api.execute();
    }

    /**
     * Returns true only for non-empty trimmed text that passes isRightNickName; each failure shows
     * its own toast string and returns false.
     */
    private boolean JudgeData() {
        if (Tools.isNull(this.et_username.getText().toString().trim())) {
            this.ac.showToast(getContext().getString(R.string.user_nick_empty));
            return false;
        } else if (!isRightNickName(this.et_username.getText().toString().trim())) {
            this.ac.showToast(getContext().getString(R.string.user_nick_error));
            return false;
        } else {
            return true;
        }
    }
}
