package com.bm.pollutionmap.browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/** A web page's file input: opens the chooser the page asks for and hands the picked files back. */
public class UploadHandler {

    private final Activity activity;
    private ValueCallback<Uri[]> callback;
    private boolean handled;

    public UploadHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean handled() {
        return handled;
    }

    public void openFileChooser(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        this.callback = callback;
        Intent intent = params.createIntent();
        try {
            activity.startActivityForResult(Intent.createChooser(intent, params.getTitle()), BrowserActivity2.FILE_SELECTED);
        } catch (ActivityNotFoundException e) {
            onResult(Activity.RESULT_CANCELED, null);
        }
    }

    /** Hands the chooser's result (nothing when cancelled) to the page, once. */
    public void onResult(int resultCode, Intent data) {
        if (handled) return;
        handled = true;
        if (callback != null) {
            callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        }
    }
}
