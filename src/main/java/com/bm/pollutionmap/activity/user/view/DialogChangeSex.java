/*
 * Shows a dialog with two radio buttons for the user's sex, preselected from the stored
 * preference. It posts the chosen value to the server and, on success, reports it through the
 * ActionInterface with code 0. The choice is kept in selectedSex as the string "1" or "2". The
 * radio group listener updates it, and the OK button sends it.
 */
package com.bm.pollutionmap.activity.user.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.http.StaticField;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.ModifySexApi;
import com.bm.pollutionmap.interfaces.ActionInterface;
import com.bm.pollutionmap.util.PreferenceUserUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.galbenia.activity.R;

public class DialogChangeSex extends Dialog implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    BaseActivity ac;
    ActionInterface act;
    RadioButton rbtn_boy;
    RadioButton rbtn_gril;
    RadioGroup rg;
    /**
     * Holds "1" for rbtn_boy and "2" for rbtn_gril; it starts as the stored preference value.
     */
    String selectedSex;
    private String userId;

    public DialogChangeSex(BaseActivity ac, int theme, ActionInterface act) {
        super(ac, theme);
        this.ac = ac;
        this.act = act;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_changesex);
        Tools.getScreenWidth(this.ac);
        // Width is three quarters of StaticField.SCREEN_WIDHT, and the height wraps its content.
        getWindow().setLayout((StaticField.SCREEN_WIDHT * 3) / 4, -2);
        this.rg = (RadioGroup) findViewById(R.id.rg);
        this.rbtn_boy = (RadioButton) findViewById(R.id.rbtn_boy);
        this.rbtn_gril = (RadioButton) findViewById(R.id.rbtn_gril);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        // selectedSex is seeded here, so pressing OK without touching the radios sends the stored
        // value unchanged.
        this.selectedSex = PreferenceUserUtils.getUserSex(this.ac);
        setchecked(PreferenceUserUtils.getUserSex(this.ac));
        // The listener is attached after setchecked, so the initial check does not pass through
        // onCheckedChanged.
        this.rg.setOnCheckedChangeListener(this);
        this.userId = PreferenceUtil.getUserId(this.ac);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rbtn_boy) {
            this.selectedSex = "1";
        } else if (checkedId == R.id.rbtn_gril) {
            this.selectedSex = "2";
        }
    }

    private void modifyUser_sex(String sex) {
        this.ac.showProgress();
        ModifySexApi api = new ModifySexApi(sex, this.userId);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response t) {
                DialogChangeSex.this.ac.cancelProgress();
                // Only the success path tells the listener; a failure shows the server message
                // instead.
                DialogChangeSex.this.act.action(0, DialogChangeSex.this.selectedSex);
                DialogChangeSex.this.dismiss();
            }

            @Override
            public void onFail(String sign, String msg) {
                DialogChangeSex.this.ac.cancelProgress();
                DialogChangeSex.this.ac.showToast(msg);
            }
        });
        api.execute();
    }

    public void setchecked(String userSex) {
        // Integer.parseInt throws NumberFormatException on null or non-numeric text; any number
        // other than 1 or 2 falls to default and checks the boy button.
        switch (Integer.parseInt(userSex)) {
            case 1:
                this.rg.check(R.id.rbtn_boy);
                return;
            case 2:
                this.rg.check(R.id.rbtn_gril);
                return;
            default:
                this.rg.check(R.id.rbtn_boy);
                return;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            modifyUser_sex(this.selectedSex);
            // The dialog closes as soon as the request starts; the callbacks run later through the
            // captured outer instance.
            dismiss();
        }
    }
}
