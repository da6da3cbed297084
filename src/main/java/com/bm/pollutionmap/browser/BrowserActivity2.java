/*
 * Shows a web page in a WebView with an optional styled title bar and bottom navigation bar, both
 * set from the starting intent. onCreate runs setup, which finds the views and configures the
 * WebView, then setupTitleBottom and loadPage; onNewIntent repeats the last two for a new intent.
 * loadPage reads the location extras, the title, the share image and cookies before loading the
 * URL, and records the opening URL's host. The WebViewClient records the host now shown, and the
 * JavaScript bridge compares the two hosts before starting login. The chrome client drives the
 * progress bar and the arrow icons, and onActivityResult routes results to UploadHandler or the
 * bridge.
 */
package com.bm.pollutionmap.browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.login.LoginActivity;

import java.util.List;

import okhttp3.Cookie;

/**
 * 加载普通的http页面
 */
public class BrowserActivity2 extends BaseActivity implements View.OnClickListener {

	/**
	 * Intent extra keys read by loadPage and setupTitleBottom: the page URL, an optional title, a
	 * Bundle of cookie name/value strings, a share image URL, whether to show the share button,
	 * and TitleBar/BottomBar parcelables.
	 */
	public static final String EXTRA_BROWSER_ADDRESS = "browser_url";
	public static final String EXTRA_BROWSER_TITLE = "browser_title";
	public static final String EXTRA_BROWSER_COOKIE_BUNDLE = "cookie_bundle";
	public static final String EXTRA_SHARE_IMAGE_URL = "share_image_url";
	public static final String EXTRA_SHOW_SHARE = "browser_show_share";
	public static final String EXTRA_CONFIG_TITLE = "config_title";
	public static final String EXTRA_CONFIG_BOTTOM = "config_bottom";

	/**
	 * Location extras; loadPage copies them into cityId, districtId, lat and lng for every intent
	 * it handles, so a missing extra resets the field to null.
	 */
	public static final String EXTRA_SHAGE_CITYID = "cityId";
	public static final String EXTRA_SHAGE_DISTRICT = "district";
	public static final String EXTRA_SHAGE_LAT = "lat";
	public static final String EXTRA_ASHAGE_LNG = "lng";

	private View mRootView;
	private View mTitleView, mBottomView;
	private ImageButton backBtn;
	private ImageButton backward, forward;
	private ImageButton refresh, share;
	private TextView mTitleTextView;
	private ProgressBar progress;
	private WebView web;
	private FrameLayout mWebviewContainer;

	/**
	 * Drawable ids for the bottom bar arrows; a BottomBar extra may replace any of them, and
	 * changeStatus switches between the normal and selected forms as history allows going back or
	 * forward.
	 */
	private int backwardNormalRes = R.drawable.browser_backward_normal;
	private int backwardSelectedRes = R.drawable.browser_backward_pressed;
	private int forwardNormalRes = R.drawable.browser_forward_normal;
	private int forwardSelectedRes = R.drawable.browser_forward_pressed;

	/**
	 * Request code that onActivityResult compares against to send the result to mUploadHandler;
	 * every other code goes to the JavaScript bridge.
	 */
	public static final int FILE_SELECTED = 4096;

	private String cityId = null;
	private String districtId = null;
	private String lat = null;
	private String lng = null;
	/**
	 * Title from the intent; while it is null, onReceivedTitle shows the page's own title instead.
	 */
	String titleString = null;
	private String mShareImageUrl;
	private String pageHost; // host of the page this screen was opened with
	/**
	 * Written in onPageStarted on the UI thread but read in the bridge's login method, which
	 * WebView calls on its own JavaScript thread; volatile makes the latest write visible there.
	 */
	private volatile String shownHost; // host of the page the web view shows now

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// setup must come first, because setupTitleBottom and loadPage use the views it finds and
		// loadPage needs the WebView it configures.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.browser_main);
		setup();
		setupTitleBottom(getIntent());
		loadPage(getIntent());
	}

	private void setupTitleBottom(Intent intent) {
		// Each TitleBar field is applied only when set: resources and sizes must be above zero and
		// the text color must differ from -1; otherwise the layout's own value stays.
		TitleBar title = intent.getParcelableExtra(EXTRA_CONFIG_TITLE);
		if (title != null) {

			if (title.getBackgroundRes() > 0) {
				mTitleView.setBackgroundResource(title.getBackgroundRes());
			}
			if (title.getTitleHeight() > 0) {
				ViewGroup.LayoutParams layoutParams = mTitleView.getLayoutParams();
				layoutParams.height = title.getTitleHeight();
				mTitleView.setLayoutParams(layoutParams);
			}

			String titleText = title.getTitleText();
			if (titleText != null && titleText.length() > 0) {
				mTitleTextView.setText(titleText);
			}

			if (title.getTitleTextColor() != -1) {
				mTitleTextView.setTextColor(title.getTitleTextColor());
			}

			if (title.getTitleTextSize() > 0) {
				mTitleTextView.setTextSize(title.getTitleTextSize());
			}

			if (title.getShareButtonRes() > 0) {
				share.setImageResource(title.getShareButtonRes());
			}

			// The back button is only ever made visible here, never hidden, so a value of zero
			// leaves whatever visibility the layout gives it.
			if (title.getEnableBackButton() > 0) {
				backBtn.setVisibility(View.VISIBLE);
			}

			if (title.getEnableBackButton() > 0) {
				backBtn.setImageResource(title.getBackButtonRes());
			}
			// loadPage runs right after this and sets share visibility again from EXTRA_SHOW_SHARE
			// (default true), so that extra decides the final state.
			share.setVisibility(title.getEnableShareButton() == 1 ? View.VISIBLE : View.GONE);
		}

		BottomBar bottom = intent.getParcelableExtra(EXTRA_CONFIG_BOTTOM);
		// With a BottomBar the bottom bar is shown and restyled; without one it is hidden, so the
		// arrow and refresh buttons are then not reachable.
		if (bottom != null) {

			mBottomView.setVisibility(View.VISIBLE);

			if (bottom.getBackgroundRes() > 0) {
				mBottomView.setBackgroundResource(bottom.getBackgroundRes());
			}

			if (bottom.getBottomHeight() > 0) {
				ViewGroup.LayoutParams layoutParams = mBottomView.getLayoutParams();
				layoutParams.height = bottom.getBottomHeight();
				mBottomView.setLayoutParams(layoutParams);
			}

			if (bottom.getBackwardNormalButtonRes() > 0) {
				backwardNormalRes = bottom.getBackwardNormalButtonRes();
			}

			if (bottom.getBackwardSelectedButtonRes() > 0) {
				backwardSelectedRes = bottom.getBackwardSelectedButtonRes();
			}

			if (bottom.getForwardNormalButtonRes() > 0) {
				forwardNormalRes = bottom.getForwardNormalButtonRes();
			}
			if (bottom.getForwardSelectedButtonRes() > 0) {
				forwardSelectedRes = bottom.getForwardSelectedButtonRes();
			}

			if (bottom.getRefreshButtonRes() > 0) {
				refresh.setImageResource(bottom.getRefreshButtonRes());
			}

			// The arrows start with their normal images; changeStatus switches them to selected
			// images once a load reaches 100%.
			backward.setImageResource(backwardNormalRes);
			forward.setImageResource(forwardNormalRes);

		} else {
			mBottomView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		// The same WebView is reused for the new intent, so the new URL is pushed onto the
		// existing history rather than replacing it.
		super.onNewIntent(intent);
		setupTitleBottom(intent);
		loadPage(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// File chooser results go to the handler created in onShowFileChooser; it may be null if
		// no chooser was opened.
		if (FILE_SELECTED == requestCode) {

			if (mUploadHandler != null) {
				mUploadHandler.onResult(resultCode, data);
			}

		} else {
			if (androidClient != null) {
				androidClient.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	private void loadPage(Intent intent) {

		// Without an intent nothing changes; without a URL extra the share button and title are
		// still updated, but the current page and pageHost stay as they were.
		if (intent == null) {
			return;
		}

		cityId = intent.getStringExtra(EXTRA_SHAGE_CITYID);
		districtId = intent.getStringExtra(EXTRA_SHAGE_DISTRICT);
		lat = intent.getStringExtra(EXTRA_SHAGE_LAT);
		lng = intent.getStringExtra(EXTRA_ASHAGE_LNG);

		boolean show = intent.getBooleanExtra(EXTRA_SHOW_SHARE, true);
		if (show) {
			share.setVisibility(View.VISIBLE);
		} else {
			share.setVisibility(View.GONE);
		}

		titleString = intent.getStringExtra(EXTRA_BROWSER_TITLE);
		if (!TextUtils.isEmpty(titleString)) {
			mTitleTextView.setText(titleString);
		}

		String url = intent.getStringExtra(EXTRA_BROWSER_ADDRESS);
		if (url == null) {
			return;
		}
		// pageHost is taken from the opening URL only; pages reached later by navigation change
		// shownHost but never pageHost, so login works only while the shown page is on this host,
		// compared ignoring case.
		pageHost = Uri.parse(url).getHost();

		mShareImageUrl = intent.getStringExtra(EXTRA_SHARE_IMAGE_URL);

		Bundle bundle = intent.getBundleExtra(EXTRA_BROWSER_COOKIE_BUNDLE);
		// Each bundle entry becomes a name=value cookie for the page URL before loading, so the
		// first request already carries them; the sync call pushes them to storage on older
		// platforms.
		if (bundle != null && bundle.size() > 0) {

			CookieSyncManager.createInstance(getApplicationContext());
			CookieManager.getInstance().setAcceptCookie(true);
			for (String key : bundle.keySet()) {
				CookieManager.getInstance().setCookie(url, key + "=" + bundle.getString(key));
			}

			CookieSyncManager.getInstance().sync();
		}

		loadUrl(url);
	}

	private void loadUrl(String url) {
		web.loadUrl(url);
	}

	/**
	 * Buffer reused by callJSFunction; its length is reset to zero at the start of each call.
	 */
	StringBuilder stringBuilder = new StringBuilder();

	@SuppressWarnings("unused")
	private void callJSFunction(String funName, Object... data) {

		stringBuilder.setLength(0);
		stringBuilder.append("javascript:").append(funName).append("(");
		for (int i = 0; i < data.length; i++) {
			stringBuilder.append(data[i].toString());
			if (i != data.length - 1) {
				stringBuilder.append(",");
			}
		}
		stringBuilder.append(");");

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			web.evaluateJavascript(stringBuilder.toString(), null);
		} else {
			web.loadUrl(stringBuilder.toString());
		}
	}

	@Override
	public void onBackPressed() {
		// The back key first walks back through page history and leaves the screen only when there
		// is none left.
		if (web.canGoBack()) {
			backward();
		} else {
			super.onBackPressed();
		}
	}

	private void setup() {
		mRootView = findViewById(R.id.root_view);
		mTitleView = findViewById(R.id.browser_title_layout);
		mBottomView = findViewById(R.id.browser_bottom_layout);
		backBtn = (ImageButton) findViewById(R.id.browser_back);
		backward = (ImageButton) findViewById(R.id.browser_backward);
		forward = (ImageButton) findViewById(R.id.browser_forward);
		refresh = (ImageButton) findViewById(R.id.browser_refresh);
		share = (ImageButton) findViewById(R.id.browser_share);
		mTitleTextView = (TextView) findViewById(R.id.browser_title);
		progress = (ProgressBar) findViewById(R.id.browser_progress);
		web = (WebView) findViewById(R.id.browser_web);
		mWebviewContainer = (FrameLayout) findViewById(R.id.webview_container);

		// All five buttons share this activity as click listener; onClick tells them apart by
		// identity.
		backBtn.setClickable(true);
		backward.setClickable(true);
		forward.setClickable(true);
		refresh.setClickable(true);
		share.setClickable(true);
		share.setVisibility(View.VISIBLE);

		backBtn.setOnClickListener(this);
		backward.setOnClickListener(this);
		forward.setOnClickListener(this);
		refresh.setOnClickListener(this);
		share.setOnClickListener(this);

		createWeb();
	}

	private void showProgressView() {
		// Fades the bar in over 200 ms; onProgressChanged calls this only while the bar is GONE.
		AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(200);
		progress.startAnimation(animation);
		progress.setVisibility(View.VISIBLE);
	}

	private void dismissProgressView() {
		// Fades out over 200 ms; the bar stays VISIBLE during the fade and becomes GONE only at
		// its end, which lets onProgressChanged fade it in again on the next load.
		AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(200);
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				progress.setVisibility(View.GONE);
			}
		});
		progress.startAnimation(animation);
		progress.setVisibility(View.VISIBLE);
	}

	void showHttpAuthentication(final HttpAuthHandler handler, final String host, final String realm, final String title,
								final String name, final String password, int focusId) {

		// The entered credentials are stored in the WebView for this host and realm, so
		// onReceivedHttpAuthRequest can use them next time without asking.
		AuthenticationUtils.showHttpAuthentication(this, new AuthenticationUtils.HttpAuthenticationHandler() {

			@Override
			public void process(String name, String password) {
				web.setHttpAuthUsernamePassword(host, realm, name, password);
				handler.proceed(name, password);
			}

			@Override
			public void cancel() {
				handler.cancel();
			}
		}, host, realm, title, name, password, focusId);
	}

	private void createWeb() {

		// JavaScript, DOM storage and file/content access are enabled for page scripts; a wide
		// viewport with overview mode fits pages to the screen width.
		WebSettings settings = web.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setPluginState(WebSettings.PluginState.ON);

		settings.setBuiltInZoomControls(true);

		settings.setDisplayZoomControls(false);
		settings.setSupportZoom(true);

		settings.setDomStorageEnabled(true);
		settings.setAllowContentAccess(true);
		settings.setAllowFileAccess(true);

		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		settings.setDefaultTextEncodingName("utf-8");

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			settings.setMediaPlaybackRequiresUserGesture(false);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			settings.setMediaPlaybackRequiresUserGesture(false);
		}

		// Text autosizing exists only from KitKat on; older versions fall back to single-column
		// layout.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
		} else {
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		}

		web.requestFocus();
		web.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		web.setMapTrackballToArrowKeys(false);
		web.setWebChromeClient(webChromeClient);
		web.setWebViewClient(webViewClient);
		web.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				// Returning false leaves every key event to the WebView's own handling.
				return false;
			}

		});
		web.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
										long contentLength) {
				// Downloads are handed to whatever app can view the URL; if none exists the
				// exception is swallowed and nothing happens.
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException ex) {
				}
			}
		});
		web.setVerticalScrollbarOverlay(true);

		androidClient = new BrowserAndroidClient(this);
		// Page scripts reach the bridge as appClient; only methods marked @JavascriptInterface,
		// here login, are callable from them.
		web.addJavascriptInterface(androidClient, "appClient");

	}

	BrowserAndroidClient androidClient;

	/*
	 * 提供android 交互
	 */
	class BrowserAndroidClient {

		/**
		 * redirectUrl is kept between a login call from the page and the login result that comes
		 * back through onActivityResult.
		 */
		Activity context;
		String redirectUrl;

		public BrowserAndroidClient(Activity context) {
			this.context = context;
		}

		@JavascriptInterface
		public void login(String redirectUrl) {

			if (shownHost == null || !shownHost.equalsIgnoreCase(pageHost)) {
				return; // a page of another site gets no login, so the user id is never sent to it
			}
			this.redirectUrl = redirectUrl;
			Intent intent = new Intent(context, LoginActivity.class);
			// Request code 261 is what onActivityResult below waits for.
			context.startActivityForResult(intent, 261);
		}

		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			// Only a successful result for 261 reloads: the stored user id is added as uid, then
			// comefrom=1, both via Tools.addUrlParams, and the WebView loads that URL.
			if (requestCode == 261 && resultCode == Activity.RESULT_OK) {

				String userId = PreferenceUtil.getUserId(context);
				String url = Tools.addUrlParams(redirectUrl, "uid", userId);
				url = Tools.addUrlParams(url, "comefrom", "1");
				web.loadUrl(url);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == backward) {
			backward();
		} else if (v == forward) {
			forward();
		} else if (v == refresh) {
			web.reload();
		} else if (v == backBtn) {
			finish();
		} else if (v == share) {
			// A user who is not logged in is sent to the login screen instead of sharing.
			boolean isLogin = PreferenceUtil.getLoginStatus(this);

			if (isLogin) {

				// Local file pages share a screenshot of the whole root view with no link and type
				// 1; other pages share with the page URL and type 2, using the screenshot only
				// when no share image URL was given.
				if (web.getUrl().startsWith("file")) {

					Bitmap bitmapSrc = BitmapUtils.getViewBitmap(mRootView);
					Bitmap bitmap = UmengLoginShare.getScaleImagePath(this, bitmapSrc);
					BitmapUtils.recycleBitmap(bitmapSrc);
					UmengLoginShare.ShowShareBoard(this, bitmap, "", web.getTitle(), "", 1, null);

				} else {
					if (TextUtils.isEmpty(mShareImageUrl)) {

						Bitmap bitmapSrc = BitmapUtils.getViewBitmap(mRootView);
						Bitmap bitmap = UmengLoginShare.getScaleImagePath(this, bitmapSrc);
						BitmapUtils.recycleBitmap(bitmapSrc);
						UmengLoginShare.ShowShareBoard(this, bitmap, web.getUrl(), web.getTitle(), "",
							2, null);

					} else {
						UmengLoginShare.ShowShareBoard(this, mShareImageUrl, web.getUrl(), web.getTitle(), "",
							2, null);
					}
				}
			} else {
				startActivity(new Intent(this, LoginActivity.class));
			}
		}

	}

	private void backward() {
		// The canGoBack and canGoForward checks make these no-ops at either end of history.
		if (web.canGoBack()) {
			web.goBack();
		}
	}

	private void forward() {
		if (web.canGoForward()) {
			web.goForward();
		}
	}

	private void changeStatus() {

		// Selected images mean the direction is available; onProgressChanged calls this when a
		// load reaches 100%.
		if (web.canGoBack()) {
			backward.setImageResource(backwardSelectedRes);
		} else {
			backward.setImageResource(backwardNormalRes);
		}

		if (web.canGoForward()) {
			forward.setImageResource(forwardSelectedRes);
		} else {
			forward.setImageResource(forwardNormalRes);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		web.onResume();
		// Zoom controls are turned on again on every resume; createWeb set the same value at
		// start.
		web.getSettings().setBuiltInZoomControls(true);
		web.resumeTimers();

	}

	@Override
	public void onPause() {
		super.onPause();
		// pauseTimers pauses JavaScript timers for every WebView in the process, which is why
		// onResume resumes them.
		web.pauseTimers();
		web.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// A chooser still open gets result code 0 and no data, so the page's file callback is
		// answered before the WebView is destroyed.
		if (mUploadHandler != null && !mUploadHandler.handled()) {
			mUploadHandler.onResult(0, null);
			mUploadHandler = null;
		}
		destroyWeb();
		super.onDestroy();
	}

	private void destroyWeb() {

		// The WebView is taken out of its container and its page replaced with minimal markup
		// before cache, history and memory are cleared, and destroy comes last.
		web.setVisibility(View.GONE);
		mWebviewContainer.removeView(web);

		web.stopLoading();
		web.loadData("<a></a>", "text/html", "utf-8");
		web.clearCache(true);
		web.clearHistory();

		web.destroyDrawingCache();
		web.removeAllViews();
		web.clearView();

		web.freeMemory();

		web.clearFocus();
		web.clearMatches();
		web.clearSslPreferences();
		web.destroy();
	}

	private UploadHandler mUploadHandler;
	private final WebViewClient webViewClient = new WebViewClient() {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			// URLs starting with "http", including https, stay in the WebView; other schemes such
			// as tel: or mailto: go to the system, and returning true stops the WebView loading
			// them even when no app handles them.
			if (url.startsWith("http")) {
				return false;
			}
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(intent);
			} catch (ActivityNotFoundException ex) {
				// No applications can handle it
			}
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap icon) {
			// Set at the start of every page load, including redirects, so the login check
			// compares against the page now loading.
			shownHost = Uri.parse(url).getHost();
			// Refresh is hidden while a page loads and shown again in onPageFinished.
			refresh.setVisibility(View.GONE);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			refresh.setVisibility(View.VISIBLE);
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// Any certificate error cancels the load; the user is never asked whether to continue.
			handler.cancel();
		}

		@Override
		public void onReceivedHttpAuthRequest(WebView view, final HttpAuthHandler handler, final String host,
											  final String realm) {

			String[] up = null;

			String username = null;

			String password = null;

			// Stored credentials are used only when the handler allows it and both parts were
			// found; otherwise a dialog asks, prefilled with whatever was found, possibly null.
			if (handler.useHttpAuthUsernamePassword() && view != null) {
				up = view.getHttpAuthUsernamePassword(host, realm);
				if (up != null && up.length == 2) {
					username = up[0];
					password = up[1];
				}
			}

			if (username != null && password != null) {
				handler.proceed(username, password);
			} else {
				showHttpAuthentication(handler, host, realm, null, username, password, 0);
			}

		}

	};

	private final WebChromeClient webChromeClient = new WebChromeClient() {

		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
										 WebChromeClient.FileChooserParams fileChooserParams) {

			// Each request builds a new UploadHandler, replacing any earlier one; returning true
			// tells the WebView that filePathCallback will be answered by the app.
			mUploadHandler = new UploadHandler(BrowserActivity2.this);
			mUploadHandler.openFileChooser(filePathCallback, fileChooserParams);
			return true;
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			// A title from the intent wins; page titles appear only when none was given.
			if (titleString == null)
				mTitleTextView.setText(title);
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {

			// Shown progress jumps to full above 50: 30 shows 30, but 60 shows 100. The real value
			// still decides when 100 triggers the fade-out and arrow update.
			int progressI = newProgress;
			if (progressI > 50) {
				progressI = 100;
			}

			if (progress.getVisibility() == View.GONE) {
				showProgressView();
			}

			progress.setProgress(progressI);

			if (newProgress == 100) {
				dismissProgressView();
				changeStatus();
			}
		}
	};

	public static Bundle getCookiesBundle(List<Cookie> cookies) {

		Bundle cookieBundle = new Bundle();
		if (cookies == null) {
			return cookieBundle;
		}

		for (Cookie cookie : cookies) {
			cookieBundle.putString(cookie.name(), cookie.value());
		}

		return cookieBundle;
	}
}
