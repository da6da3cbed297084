/*
 * Forwards straight to ForgetPasswordByPhoneActivity and finishes itself, so it never shows a view
 * and leaves no entry on the back stack.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galbenia.activity.ui.login.ForgetPasswordByPhoneActivity;

/** The old "forgot password" entry; the password is reset through the phone code screen. */
public class FindPasswordActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, ForgetPasswordByPhoneActivity.class));
        finish();
    }
}
