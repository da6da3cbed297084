/*
 * Starts AppWelcomeActivity and finishes immediately, never drawing anything and leaving no
 * back-stack entry.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Opened after a crash to start the old app again from its launch screen. */
public class FirstShowActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, AppWelcomeActivity.class));
        finish();
    }
}
