/*
 * Hosts a WebView screen that opens an address passed in an Intent, can append the stored city's
 * coordinates and preset cookies for that address, and styles its title and bottom bars from
 * parcelable configs. onCreate and onNewIntent both run the bar setup first and then loadPage, so
 * values read by loadPage win where both touch the same view. Pages call back through three
 * JavaScript interfaces: "bm" lets the opened site start a login, get the user id added to a
 * redirect URL, and close the screen, while description strings from the page become the share
 * text. Sharing uses either a capture of a view or a base64 image the user long-presses, and it
 * requires a logged-in user. Activity results are sent by request code to the file-upload handler
 * or to the login bridge, and onDestroy answers any pending upload before tearing the WebView
 * down.
 */
package com.bm.pollutionmap.browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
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
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.Constant;
import com.bm.pollutionmap.util.FileUtil;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.Utils;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.login.LoginActivity;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.hjq.toast.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Cookie;

/**
 * 第三个版本的Web浏览器
 */
public class BrowserActivity3 extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys read by loadPage and setupTitleBottom; callers put values under these
     * names, so renaming one breaks existing callers.
     */
    public static final String EXTRA_BROWSER_ADDRESS = "browser_url";
    public static final String EXTRA_BROWSER_TITLE = "browser_title";
    public static final String EXTRA_SHOW_SHARE = "browser_show_share";
    public static final String EXTRA_SHARE_IMAGE_URL = "share_image_url";
    public static final String EXTRA_SHAGE_CITYID = "cityId";
    public static final String EXTRA_SHAGE_DISTRICT = "district";
    public static final String EXTRA_SHAGE_LAT = "lat";
    public static final String EXTRA_ASHAGE_LNG = "lng";
    public static final String EXTRA_BROWSER_COOKIE_BUNDLE = "cookie_bundle";
    public static final String EXTRA_CONFIG_TITLE = "config_title";
    public static final String EXTRA_CONFIG_BOTTOM = "config_bottom";
    /**
     * Read with a default of true, so only an explicit false hides the title bar; a missing extra
     * leaves it shown.
     */
    public static final String EXTRA_TITLE_GONE="title_gone";
    private View mTitleView;
    private View mBottomView;

    /**
     * Request code for the file chooser; onActivityResult sends this code to mUploadHandler and
     * every other code to androidClient.
     */
    static public final int FILE_SELECTED = 4096;
    private ImageButton backBtn;
    private ImageButton backward;
    private ImageButton forward;
    private ImageButton refresh;
    private ImageButton share;
    private ProgressBar progress;

    private WebView web;
    private TextView mTitleTextView;

    private FrameLayout mWebviewContainer;
    private String mShareImageUrl;

    /**
     * Default arrow icons; setupTitleBottom may replace them from a BottomBar config, and
     * changeStatus picks between normal and selected after each full load.
     */
    private int backwardNormalRes = R.drawable.browser_backward_normal;
    private int backwardSelectedRes = R.drawable.browser_backward_pressed;
    private int forwardNormalRes = R.drawable.browser_forward_normal;
    private int forwardSelectedRes = R.drawable.browser_forward_pressed;
    /**
     * Created once on the first long-press and reused; showDialog gives it a new content view each
     * time.
     */
    private Dialog dialog = null;
    private View inflate;
    /**
     * Share text taken from the page's description, set from JavaScript by showDescription on
     * either interface; the share button turns null into an empty string.
     */
    private String content;

    private String cityId = null;
    private String districtId = null;
    /**
     * 纬度
     */
    private String lat = null;
    /**
     * 经度
     */
    private String lng = null;
    /**
     * Image decoded from a long-pressed base64 picture; the share option recycles it and sets it
     * to null, while the save option keeps it.
     */
    Bitmap shareBitmap = null;

    String url = "%1$s?lat=%2$s&lng=%3$s";
    /**
     * Reused by callJSFunction, which clears it first, so calls must stay on one thread.
     */
    StringBuilder stringBuilder = new StringBuilder();
    private TextView share_tv;
    private TextView save_tv;
    private TextView cancel_tv;
    private View mRootView;
    private View weilan;
    /**
     * Volatile because onPageStarted writes it on the UI thread while login reads it on the thread
     * WebView uses for JavaScript interface calls.
     */
    private volatile String shownHost; // host of the page the web view shows now

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any WebView exists, so it comes before setContentView inflates one; it
        // lets the whole page be drawn when a view holding it is captured for sharing.
        WebView.enableSlowWholeDocumentDraw();
        Utils.setStatusBarColor(this, Color.parseColor("#437ede"));
        setContentView(R.layout.activity_browser3);

        // setup must come first because it looks up the views and builds the WebView that the next
        // two calls configure and load.
        setup();
        setupTitleBottom(getIntent());
        loadPage(getIntent());
    }

    /**
     * Applies an optional TitleBar and an optional BottomBar from the Intent; each numeric field
     * only takes effect when positive, so 0 keeps the layout's value. Without a BottomBar the
     * bottom view is hidden.
     */
    private void setupTitleBottom(Intent intent) {
        TitleBar config = intent.getParcelableExtra(EXTRA_CONFIG_TITLE);
        if (config != null) {
            if (config.getBackgroundRes() > 0) {
                mTitleView.setBackgroundResource(config.getBackgroundRes());
            }
            if (config.getTitleHeight() > 0) {
                ViewGroup.LayoutParams params = mTitleView.getLayoutParams();
                params.height = config.getTitleHeight();
                mTitleView.setLayoutParams(params);
            }
            String title = config.getTitleText();
            if (title != null && title.length() > 0) {
                mTitleTextView.setText(title);
            }
            // -1 means keep the layout's text color; any other value, including 0, is applied.
            if (config.getTitleTextColor() != -1)
                mTitleTextView.setTextColor(config.getTitleTextColor());
            if (config.getTitleTextSize() > 0) mTitleTextView.setTextSize(config.getTitleTextSize());
            if (config.getShareButtonRes() > 0) share.setImageResource(config.getShareButtonRes());
            // A positive flag both shows the back button and sets its icon from getBackButtonRes.
            if (config.getEnableBackButton() > 0) {
                backBtn.setVisibility(View.VISIBLE);
            }
            if (config.getEnableBackButton() > 0)
                backBtn.setImageResource(config.getBackButtonRes());
            // Only 1 shows the share button, but loadPage runs after this and sets the visibility
            // again from EXTRA_SHOW_SHARE, so that extra decides in the end.
            share.setVisibility(config.getEnableShareButton() == 1 ? View.VISIBLE : View.GONE);
        }
        BottomBar bottom = intent.getParcelableExtra(EXTRA_CONFIG_BOTTOM);
        if (bottom != null) {
            mBottomView.setVisibility(View.VISIBLE);
            if (bottom.getBackgroundRes() > 0)
                mBottomView.setBackgroundResource(bottom.getBackgroundRes());
            if (bottom.getBottomHeight() > 0) {
                ViewGroup.LayoutParams params = mBottomView.getLayoutParams();
                params.height = bottom.getBottomHeight();
                mBottomView.setLayoutParams(params);
            }
            if (bottom.getBackwardNormalButtonRes() > 0)
                backwardNormalRes = bottom.getBackwardNormalButtonRes();
            if (bottom.getBackwardSelectedButtonRes() > 0)
                backwardSelectedRes = bottom.getBackwardSelectedButtonRes();
            if (bottom.getForwardNormalButtonRes() > 0)
                forwardNormalRes = bottom.getForwardNormalButtonRes();
            if (bottom.getForwardSelectedButtonRes() > 0)
                forwardSelectedRes = bottom.getForwardSelectedButtonRes();
            if (bottom.getRefreshButtonRes() > 0)
                refresh.setImageResource(bottom.getRefreshButtonRes());
            // Resets both arrows to their normal icons; changeStatus switches them to the selected
            // icons once a page finishes and history allows a move.
            backward.setImageResource(backwardNormalRes);
            forward.setImageResource(forwardNormalRes);
        } else {
            mBottomView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setupTitleBottom(intent);
        loadPage(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (FILE_SELECTED == requestCode) {
            if (mUploadHandler != null) mUploadHandler.onResult(resultCode, data);
        } else {
            if (androidClient != null) androidClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Created fresh for each file-chooser request from a page and kept so onActivityResult and
     * onDestroy can answer it.
     */
    private UploadHandler mUploadHandler;

    /**
     * Reads location extras and bar flags, then the address; with no address it returns after
     * updating the bars, so the page already shown stays.
     */
    private void loadPage(Intent intent) {
        if (intent == null)
            return;
        cityId = intent.getStringExtra(EXTRA_SHAGE_CITYID);
        districtId = intent.getStringExtra(EXTRA_SHAGE_DISTRICT);
        lat = intent.getStringExtra(EXTRA_SHAGE_LAT);
        lng = intent.getStringExtra(EXTRA_ASHAGE_LNG);
        boolean unshowTitle = intent.getBooleanExtra(EXTRA_TITLE_GONE, true);
        if (!unshowTitle) {
            mTitleView.setVisibility(View.GONE);
        }
        boolean showShare = intent.getBooleanExtra(EXTRA_SHOW_SHARE, true);
        share.setVisibility(showShare ? View.VISIBLE : View.GONE);
        // Only a non-empty title replaces the text; onReceivedTitle later overwrites it with the
        // page's own title.
        String title = intent.getStringExtra(EXTRA_BROWSER_TITLE);
        if (!TextUtils.isEmpty(title)) {
            mTitleTextView.setText(title);
        }
        data = intent.getStringExtra(EXTRA_BROWSER_ADDRESS);
        if (data == null)
            return;
        CityBean localCity = PreferenceUtil.getLocalCity(BrowserActivity3.this);
        // Coordinates are added only when a local city is stored and its latitude is not 39.90403
        // and its longitude is not 116.407525; if either one matches, the address is loaded
        // unchanged.
        if (localCity != null && localCity.getLatitude() != 39.90403 && localCity.getLongitude() != 116.407525) {
            data = String.format(url, data, localCity.getLatitude(), localCity.getLongitude());
        }
        mShareImageUrl = intent.getStringExtra(EXTRA_SHARE_IMAGE_URL);
        Bundle cookie_bundle = intent.getBundleExtra(EXTRA_BROWSER_COOKIE_BUNDLE);
        // An empty or missing bundle skips cookie setup entirely.
        if (cookie_bundle != null && cookie_bundle.size() > 0) {
            CookieSyncManager.createInstance(BrowserActivity3.this.getApplicationContext());
            CookieManager.getInstance().setAcceptCookie(true);
            for (String key : cookie_bundle.keySet()) {
                // Each entry becomes a "name=value" cookie for the address being opened, e.g. key
                // "sid" with "a1" gives "sid=a1", so it is sent with the first request.
                CookieManager.getInstance().setCookie(data, key + "=" + cookie_bundle.getString(key));
            }
            CookieSyncManager.getInstance().sync();
        }
        loadUrl(data);
    }

    private void loadUrl(String url) {
        web.loadUrl(url);
    }

    /**
     * Builds a call from the function name and the arguments' toString values joined by commas,
     * e.g. ("f", 1, "x") gives "javascript:f(1,x);"; strings are not quoted, so a caller must pass
     * ready-made JavaScript literals.
     */
    private void callJSFunction(String funName, Object... data) {
        stringBuilder.setLength(0);
        stringBuilder.append("javascript:").append(funName).append("(");
        for (int i = 0; i < data.length; i++) {
            stringBuilder.append(data[i].toString());
            if (i != (data.length - 1))
                stringBuilder.append(",");
        }
        stringBuilder.append(");");
        // evaluateJavascript exists only from KitKat; older systems run the script through loadUrl
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            web.evaluateJavascript(stringBuilder.toString(), null);
        } else
            web.loadUrl(stringBuilder.toString());
    }

    @Override
    public void onBackPressed() {
        if (web.canGoBack()) {
            backward();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Binds the views, wires every button to onClick, and configures the WebView; it needs the
     * content view already set.
     */
    private void setup() {
        weilan = findViewById(R.id.id_weilan);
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

        backBtn.setClickable(true);
        backward.setClickable(true);
        forward.setClickable(true);
        refresh.setClickable(true);
        share.setClickable(true);

        // Visible by default; setupTitleBottom and loadPage can hide it afterwards.
        share.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);
        backward.setOnClickListener(this);
        forward.setOnClickListener(this);
        refresh.setOnClickListener(this);
        share.setOnClickListener(this);
        // Runs last so the web field is already bound when its settings and clients are applied.
        createWeb();
    }

    /**
     * Fades the bar in over 200 ms; onProgressChanged calls it only when the bar is GONE.
     */
    private void showProgressView() {
        AlphaAnimation anim = new AlphaAnimation(0, 1);
        anim.setDuration(200);
        progress.startAnimation(anim);
        progress.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the bar visible while the 200 ms fade-out plays and hides it only when the animation
     * ends, so it does not vanish before fading.
     */
    private void dismissProgressView() {
        AlphaAnimation anim = new AlphaAnimation(1, 0);
        anim.setDuration(200);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        progress.startAnimation(anim);
        progress.setVisibility(View.VISIBLE);
    }

    /**
     * Handles login prompts, certificate errors, page start and finish, and decides which links
     * stay inside the WebView.
     */
    private final WebViewClient webViewClient = new WebViewClient() {

        // Answers straight away with credentials saved for this host and realm when the handler
        // allows them; otherwise it asks the user through a dialog.
        public void onReceivedHttpAuthRequest(WebView view, final HttpAuthHandler handler,
                                              final String host, final String realm) {
            String name = null;
            String password = null;
            // 使用已保存的认证信息
            if (handler.useHttpAuthUsernamePassword() && view != null) {
                String[] up = view.getHttpAuthUsernamePassword(host, realm);
                // Saved data counts only as a two-item array of name and password; anything else
                // leads to the dialog.
                if (up != null && up.length == 2) {
                    name = up[0];
                    password = up[1];
                }
            }
            if (name != null && password != null) {
                handler.proceed(name, password);
            } else {
                showHttpAuthentication(handler, host, realm, null, name, password, 0);
            }
        }

        // Cancels the load on any certificate error, without a prompt.
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        // Shows the refresh button again and runs scripts that report page data back through the
        // interfaces added in createWeb.
        public void onPageFinished(WebView view, String url) {
            refresh.setVisibility(View.VISIBLE);

            //遍历 找出html源码中的desc属性
            view.loadUrl("javascript:window.java_obj.showDescription(document.querySelector('meta[name=\"shareDes\"]').getAttribute('content'));");
            //找出分享的图片url地址
            view.loadUrl("javascript:window.handler.getImageurl(document.getelementsbyclassname(\"send-img\").src;");
        }

        // Records the host before anything on the new page can run, so login compares against the
        // page now shown; refresh stays hidden until the page finishes.
        public void onPageStarted(android.webkit.WebView view, String url, android.graphics.Bitmap favicon) {
            shownHost = Uri.parse(url).getHost();
            refresh.setVisibility(View.GONE);
        }

        // Addresses starting with "http" stay in the WebView; any other scheme is given to the
        // system, and true is returned even when no app can open it, so the WebView never tries to
        // load it.
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("http")) {
                return false;
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException ex) {

                }
                return true;
            }
        }

    };


    /**
     * Shows the login dialog; on submit it saves the pair in the WebView for this host and realm,
     * so the next challenge is answered without the dialog, then continues the request.
     */
    void showHttpAuthentication(final HttpAuthHandler handler, final String host,
                                final String realm, final String title, final String name, final String password,
                                int focusId) {
        AuthenticationUtils.showHttpAuthentication(this, new AuthenticationUtils.HttpAuthenticationHandler() {

            @Override
            public void process(String nm, String pw) {
                web.setHttpAuthUsernamePassword(host, realm, nm, pw);
                handler.proceed(nm, pw);
            }

            @Override
            public void cancel() {
                handler.cancel();
            }
        }, host, realm, title, name, password, focusId);
    }

    /**
     * Updates the title, progress bar and file, location and alert requests coming from the page.
     */
    private final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            mTitleTextView.setText(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Any value above 50 is shown as full, e.g. 30 shows 30 and 60 shows 100.
            int shownProgress = newProgress > 50 ? 100 : newProgress;
            if (progress.getVisibility() == View.GONE) {
                showProgressView();
            }
            progress.setProgress(shownProgress);
            // Only the final 100 fades the bar out and refreshes the arrow icons, since history is
            // settled only then.
            if (newProgress == 100) {
                dismissProgressView();
                changeStatus();
            }
        }

        // Replaces any earlier handler with a new one; returning true promises the callback will
        // be answered later through onActivityResult or onDestroy.
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            mUploadHandler = new UploadHandler(BrowserActivity3.this);
            mUploadHandler.openFileChooser(filePathCallback, fileChooserParams);
            return true;
        }

        // Asks the user with a dialog that cannot be dismissed without choosing, titled with the
        // requesting origin.
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            new AlertDialog.Builder(BrowserActivity3.this)
                    .setTitle(origin)
                    .setMessage("是否允许该网页获取您的位置信息？")
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            // The third argument false means the choice is not remembered, so the
                            // page asks again next time.
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        // Confirms every alert at once and returns true, so no alert is ever shown to the user.
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            result.confirm();
            return true;
        }

    };

    /**
     * Sets up long-press image capture, WebView settings, both clients, downloads and the three
     * JavaScript interfaces.
     */
    private void createWeb() {
        web.setOnLongClickListener(new View.OnLongClickListener() {
                                       @Override
                                       public boolean onLongClick(View v) {
                                           final WebView.HitTestResult hitTestResult = web.getHitTestResult();
                                           if (null != hitTestResult) {
                                               int type = hitTestResult.getType();
                                               if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                                                   String extra = hitTestResult.getExtra();
                                                   // Only images whose extra contains a comma, such as
                                                   // a base64 data address, can be decoded; e.g.
                                                   // "data:image/png;base64,AAAA" gives the part after
                                                   // the comma.
                                                   String[] s = extra.split(",");
                                                   if (s.length < 2) {
                                                       return true;
                                                   }
                                                   //利用解码器将base64编码的extra解码成byte数组，接着再转换成为bitmap
                                                   byte[] b = Base64.decode(s[1], Base64.DEFAULT);
                                                   // decodeByteArray can return null for bytes that are
                                                   // not an image; the dialog still opens, and share
                                                   // and save check shareBitmap for null.
                                                   shareBitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
                                                   showDialog();
                                               }
                                           }
                                           // Returns true on every long press so the WebView's own
                                           // long-press behavior does not run.
                                           return true;
                                       }
                                   }

        );
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);

        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDatabaseEnabled(true);
        // Private app directory where WebView keeps location permission data, given to
        // setGeolocationDatabasePath below.
        String dir = this.getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(dir);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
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
            public boolean onKey(View paramView,
                                 int paramInt, KeyEvent paramKeyEvent) {
                // Returns false so every key event keeps its normal handling in the WebView.
                return false;
            }
        });

        // Downloads are given to the system as a view request; if no app can take it, nothing
        // happens.
        web.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                }
            }
        });
        web.setVerticalScrollbarOverlay(true);
        // Kept in a field so onActivityResult can give it login results; the page reaches it as
        // window.bm.
        androidClient = new BrowserAndroidClient(this);
        web.addJavascriptInterface(androidClient, "bm");
        // Both java_obj and bm expose showDescription, and each writes the same content field.
        web.addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");
        web.addJavascriptInterface(new Hand(), "handler");
    }

    /**
     * Handles the bar buttons and the three options in the long-press dialog; share and save need
     * a logged-in user and otherwise open a login screen.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        if (v == this.backward) {
            backward();
        } else if (v == this.forward) {
            forward();
        } else if (v == this.refresh) {
            web.reload();
        } else if (v == this.backBtn) {
            finish();
        } else if (v == this.share) {
            // Shares a capture of the weilan view, the address, page title and description;
            // without login it opens LoginActivity.
            if (PreferenceUtil.getLoginStatus(this)) {
                if (content == null) {
                    content = "";
                }
                Bitmap bitmap = null;
                // The capture is made only when no file exists at imagePath; once it exists, later
                // shares reuse that file.
                if (!FileUtil.fileIsExists(imagePath)) {
                    try {
                        bitmap = UmengLoginShare.captureView(weilan, weilan.getWidth(), weilan.getHeight());
                        // When scaling into imagePath with 400 fails, the capture is saved
                        // elsewhere and imagePath takes the returned path, so later shares read
                        // that file.
                        if (!BitmapUtils.scaleBitmapByByte(bitmap, imagePath, 400)) {
                            imagePath = BitmapUtils.savaBitmap2SDCard(bitmap, "csyq.jpg");
                        }
                    } catch (Throwable e) {
                        // A failed capture is only logged; the share board still opens, with
                        // whatever bitmap was set.
                        e.printStackTrace();
                    }

                } else {
                    bitmap = BitmapFactory.decodeFile(imagePath);
                }
                UmengLoginShare.ShowShareBoard(this, bitmap, data, web.getTitle(), content, 2, null);
            } else {
                intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            }
        } else if (v == share_tv) {
            // Shares the long-pressed image; without login it opens QuickLoginActivity, not the
            // LoginActivity used by the share button.
            if (PreferenceUtil.getLoginStatus(this)) {
                if (null != shareBitmap) {
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                    UmengLoginShare.ShowShareBoard(this, UmengLoginShare.getScalerOiginalImagePath(BrowserActivity3.this, shareBitmap), "", "", content, 1, null);
                    // The bitmap is recycled right after the share board opens, so tapping share
                    // again does nothing until another image is long-pressed.
                    BitmapUtils.recycleBitmap(shareBitmap);
                    shareBitmap = null;
                }
            } else {
                intent = new Intent(this, QuickLoginActivity.class);
                startActivity(intent);
            }

        } else if (v == save_tv) {
            // Saves the long-pressed image and keeps it, so it can still be shared afterwards.
            if (PreferenceUtil.getLoginStatus(this)) {
                if (null != shareBitmap) {
                    ToastUtils.show(getString(R.string.save_success));
                    BitmapUtils.savePic(BrowserActivity3.this, shareBitmap);
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                }
            } else {
                intent = new Intent(this, QuickLoginActivity.class);
                startActivity(intent);
            }
        } else if (v == cancel_tv) {
            if (null != dialog)
                dialog.dismiss();

        }
    }

    /**
     * Inflates a new layout each time, rebinds the three options to onClick, and shows the dialog
     * at the bottom of the screen.
     */
    public void showDialog() {
        if (null == dialog) {
            dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        }
        inflate = LayoutInflater.from(this).inflate(R.layout.dialog_layout, null);
        share_tv = (TextView) inflate.findViewById(R.id.id_share);
        save_tv = (TextView) inflate.findViewById(R.id.id_save);
        cancel_tv = (TextView) inflate.findViewById(R.id.id_cancel);

        cancel_tv.setOnClickListener(this);
        share_tv.setOnClickListener(this);
        save_tv.setOnClickListener(this);

        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Moves the dialog 40 pixels up from the bottom edge.
        attributes.y = 40;
        window.setAttributes(attributes);
        dialog.show();

    }

    /**
     * Does nothing when the WebView has no earlier page.
     */
    private void backward() {
        if (web.canGoBack()) {
            web.goBack();
        }
    }

    private void forward() {
        if (web.canGoForward()) {
            web.goForward();
        }
    }

    /**
     * Uses the selected icon when a move is possible and the normal icon otherwise; called after
     * each page reaches 100 percent.
     */
    private void changeStatus() {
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
        web.getSettings().setBuiltInZoomControls(true);
        web.resumeTimers();
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers stops layout and JavaScript timers for every WebView in the process, so
        // onResume must call resumeTimers.
        web.pauseTimers();
        web.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (mUploadHandler != null && !mUploadHandler.handled()) {
            mUploadHandler.onResult(0, null);
            mUploadHandler = null;
        }
        destroyWeb();
        super.onDestroy();
    }


    /**
     * Detaches the WebView, stops and clears it, and destroys it; destroy() is called last because
     * the view cannot be used after it.
     */
    private void destroyWeb() {
        web.setVisibility(View.GONE);
        // The WebView is taken out of its container before destroy(), since a WebView should be
        // detached from the view tree when destroyed.
        mWebviewContainer.removeView(web);
        web.stopLoading();
        // Loads a tiny blank page so the current page stops running before the caches and history
        // are cleared.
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

    /**
     * Turns OkHttp cookies into name-value pairs for EXTRA_BROWSER_COOKIE_BUNDLE; a null list
     * gives an empty bundle, which loadPage skips, and a repeated name keeps the last value.
     */
    public static Bundle getCookiesBundle(List<Cookie> cookies) {
        Bundle bundle = new Bundle();
        if (cookies == null)
            return bundle;
        for (Cookie cookie : cookies) {
            bundle.putString(cookie.name(), cookie.value());
        }
        return bundle;
    }

    /**
     * Exposed to pages as window.java_obj; onPageFinished calls showDescription with the page's
     * share description.
     */
    public class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showDescription(String str) {
            content = str;
        }
    }

    class Hand {
        @JavascriptInterface
        public void getImageurl(String data) {
        }
    }

    BrowserAndroidClient androidClient;

    /**
     * Exposed to pages as window.bm; its methods run on the WebView's JavaScript thread, not the
     * UI thread.
     */
    class BrowserAndroidClient {
        Activity context;
        String redirectUrl;

        public BrowserAndroidClient(Activity context) {
            this.context = context;
        }

        /**
         * Starts the login screen for the page and remembers where to go after a successful login.
         */
        @JavascriptInterface
        public void login(String url) {
            if (shownHost == null || !shownHost.equalsIgnoreCase(Uri.parse(data).getHost())) {
                return; // only the page this screen opened may log in, so no other site is sent the user id
            }
            // Stored until onActivityResult; a second call before the result replaces it.
            this.redirectUrl = url;
            Intent mIntent = new Intent(context, LoginActivity.class);
            // Request code 261 is the one onActivityResult here checks for.
            context.startActivityForResult(mIntent, 261);
        }


        @JavascriptInterface
        public void popToBlueMap() {
            // Closes this screen when the page asks for it.
            finish();
        }

        @JavascriptInterface
        public void showDescription(String desc) {
            content = desc;
        }

        @JavascriptInterface
        public void shareWithInfo() {
        }


        @JavascriptInterface
        public void showSource(String html) {
        }


        /**
         * After a successful login, loads the stored redirect with the user id and "comefrom=1"
         * added; cancelled logins and other codes are ignored.
         */
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == 261 && resultCode == RESULT_OK) {
                String uid =PreferenceUtil.getUserId(context);
                String s1 = Tools.addUrlParams(redirectUrl, "uid", uid);
                String s = Tools.addUrlParams(s1, "comefrom", "1");
                web.loadUrl(s);
            }
        }
    }

    ;

    /**
     * Not final because the share button may replace it with the path returned by
     * savaBitmap2SDCard.
     */
    private String imagePath = Constant.CACHE_IMAGE_PATH + File.separator + "csyq.jpg";
    private final String imageharePath = Constant.CACHE_IMAGE_PATH + File.separator + "csyq_share.jpg";


    /**
     * Address opened by loadPage, including any added coordinates; login compares its host with
     * shownHost and the share button sends it as the link.
     */
    String  data;

    String aaa="http://www.site.example/apphelp/gameShare/index.html";

    /*
     * 将输入流转换为byte数组
     */
    private byte[] InputStreamToByte(InputStream is) throws IOException {
        // Copies the stream one byte at a time until read returns -1; the input stream stays open,
        // so the caller must close it.
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        int ch;
        while ((ch = is.read()) != -1) {
            bytestream.write(ch);
        }
        byte imgdata[] = bytestream.toByteArray();
        bytestream.close();
        return imgdata;
    }
}
