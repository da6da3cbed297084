/*
 * Shows a dialog announcing that registration is complete. By default its finish button opens
 * QuickLoginActivity and finishes the owning activity; show() builds and displays the dialog and
 * can swap in a caller's click handler instead.
 */
package com.bm.pollutionmap.activity.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galbenia.activity.R;
import com.galbenia.activity.ui.login.QuickLoginActivity;

public class RegisterFinishDialog extends Dialog implements View.OnClickListener {

    TextView contentTV;

    public RegisterFinishDialog(Context context) {
        super(context, R.style.dialog_base);
        // The default onClick finishes the owner activity, which is set only here, so that path
        // needs an Activity context.
        if (context instanceof Activity) setOwnerActivity((Activity) context);
        setContentView(R.layout.dialog_register_finish);
        contentTV = (TextView) findViewById(R.id.dialog_content);
        findViewById(R.id.btn_finish).setOnClickListener(this);
    }

    public void setContent(String txt, int icon) {
        contentTV.setText(txt);
        contentTV.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // 跳转登录页面
        Intent intent = new Intent(getContext(), QuickLoginActivity.class);
        // Clears any activities above an existing QuickLoginActivity in the task, so that activity
        // returns to the top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getContext().startActivity(intent);
        getOwnerActivity().finish();
    }

    public static RegisterFinishDialog show(Activity activity, final View.OnClickListener listener) {
        RegisterFinishDialog dialog = new RegisterFinishDialog(activity);
        if (listener != null) {
            // A non-null listener replaces the dialog as the button's handler, so the default
            // navigation no longer runs.
            dialog.findViewById(R.id.btn_finish).setOnClickListener(listener);
        }
        dialog.show();
        return dialog;
    }
}
