/*
 * Starts AllGreenBrandActivityNew and finishes at once, so it shows nothing and Back from there
 * skips it.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Adding a brand starts from the list of all green brands, whose detail screen adds it. */
public class AddBrandActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, AllGreenBrandActivityNew.class));
        finish();
    }
}
