package com.bm.pollutionmap.browser;

import android.os.Bundle;
import android.view.View;

import com.galbenia.activity.R;

/**
 * The in-app web page: the browser screen of {@link BrowserActivity2} (reading "browser_url",
 * "browser_title", "browser_show_share", "share_image_url", ...), with the title bar hidden when
 * "hide_title" is set because the page brings its own.
 */
public class BrowserActivity extends BrowserActivity2 {

    public static final String EXTRA_HIDE_TITLE = "hide_title";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(EXTRA_HIDE_TITLE, false)) {
            findViewById(R.id.browser_title_layout).setVisibility(View.GONE);
        }
    }
}
