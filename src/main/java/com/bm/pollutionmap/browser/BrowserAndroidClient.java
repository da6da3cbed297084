/*
 * Exposes a JavaScript-callable login that remembers the page's redirect address and starts
 * LoginActivity for a result under request code 261, using the Activity given at construction.
 */
package com.bm.pollutionmap.browser;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.galbenia.activity.ui.login.LoginActivity;

public class BrowserAndroidClient {

	Activity context;
	String redirectUrl;

	public BrowserAndroidClient(Activity context) {
		this.context = context;
	}

	@JavascriptInterface
	public void login(String redirectUrl) {

		this.redirectUrl = redirectUrl;
		Intent intent = new Intent(context, LoginActivity.class);
		context.startActivityForResult(intent, 261);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
