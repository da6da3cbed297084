package com.bm.pollutionmap.activity.active;

import android.content.Context;
import android.content.Intent;

import com.bm.pollutionmap.browser.BrowserActivity;

/**
 * Opens campaign pages of the share feed in the in-app browser.
 */
public final class JXHManager {

    private JXHManager() {
    }

    public static void startBrowser(Context context, String url) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("browser_url", url);
        context.startActivity(intent);
    }
}
