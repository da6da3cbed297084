/*
 * Builds the whole screen in code: a single centred TextView with the app name above the installed
 * version name.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/** The old "about" screen: the app's name and version. */
public class AboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String version;
        try {
            // Looks up this app's own package info; on NameNotFoundException the version line is
            // left empty instead of failing the screen.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(getString(R.string.app_name) + "\n" + version);
        setContentView(text);
    }
}
