/*
 * Builds the disclaimer screen in code rather than from a layout: one padded text view holding the
 * disclaimer string, wrapped in a scroll view so long text can be read in full.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/** The old disclaimer screen: the disclaimer text, scrollable. */
public class UserDisclaimerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns 16 dp into pixels for the padding; at a density of 2.0 this is 32 px on every
        // side.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        TextView text = new TextView(this);
        text.setPadding(pad, pad, pad, pad);
        text.setText(R.string.brand_indutry_disclaimer_content);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
