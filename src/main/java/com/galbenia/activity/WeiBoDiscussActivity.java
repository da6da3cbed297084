/*
 * Shows a fixed web page in a WebView with JavaScript on and keeps every link it follows inside
 * that view. A progress dialog is shown while each page loads. The back image always closes the
 * screen, while the hardware back key first steps back through the page history.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.galbenia.activity.utils.DialogUtil;

public class WeiBoDiscussActivity extends Activity {
	
	private ImageView mBackBtn;
	private WebView mDiscussWebView;
	
	private ProgressDialog progressDialog;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weibodiscuss);
		mBackBtn = (ImageView) findViewById(R.id.weibo_discuss_back2);
		mBackBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		mDiscussWebView = (WebView) findViewById(R.id.wweibo_discuss_webview);
		mDiscussWebView.loadUrl("http://weibo.com/p/1008089d3b5cbde88cdf5346b43fa6f6a28941");
		mDiscussWebView.getSettings().setJavaScriptEnabled(true);
		mDiscussWebView.setWebViewClient(new WebViewClient(){

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageStarted(WebView view,
					String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// Runs for every page load, including followed links, and is paired with the
				// dismiss in onPageFinished.
				progressDialog.show();				
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description,
						failingUrl);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				progressDialog.dismiss();
			}
			
		});
        // WebView callbacks arrive on the main thread after onCreate returns, so the dialog is
        // assigned before onPageStarted first uses it.
        progressDialog = DialogUtil.createLoadDataProgressDialog(this, R.string.load_data_title,
                R.string.load_data_content);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.wei_bo_discuss, menu);
		return true;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mDiscussWebView.canGoBack()) {
				mDiscussWebView.goBack();
			} else {
				finish();
			}
			// Returning true consumes the key, so the default back handling does not also close
			// the activity after goBack.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
