/*
 * Shows one news item in a WebView that always loads the same news page, then fills it with
 * content, recommendations and comments by calling the page's JavaScript functions with server
 * data fetched through ApiNewsUtils. The page calls back through a bridge registered as "bm". Its
 * methods act only while the shown host matches the news page's host, and they pass UI work to a
 * Handler on the main thread. Reply and sub-comment taps store target comment ids in fields, and
 * onSendCommentClick reads them once the edit screen returns its text through onActivityResult.
 * Native buttons handle back, share, favourite and comment entry.
 */
package com.bm.pollutionmap.activity.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.http.ApiNewsUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Utils;
import com.bm.pollutionmap.view.BaseDialog;
import com.bm.pollutionmap.view.CustomListDialog;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.login.LoginActivity;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.net.URLDecoder;

import org.json.JSONArray;

public class NewsDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Share link template: onShareClick replaces %s with the news id.
     */
    private static final String URL = "http://www.pollution-news.example/apphelp/newsdetail/index.html?newid=%s";
    /**
     * Page that is always loaded into the web view. Its host is also what onOwnPage compares the
     * current host against.
     */
    private static final String PAGE_URL = "http://wwwoa.pollution-news.example/apphelp/news/index.html";
    /**
     * Intent extra keys that start writes and onCreate reads back.
     */
    private static final String EXTRA_NEWS_ID = "newid";
    private static final String EXTRA_PAGE_INDEX = "page_index";
    private static final String EXTRA_PAGE_SIZE = "page_size";
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_TYPE_NAME = "type_name";
    private static final String EXTRA_PUSH = "push";

    public static final String EXTRA_HINT = "hint";
    /**
     * Key under which the edit screen's result intent carries the comment text, read in
     * onActivityResult.
     */
    public static final String EXTRA_RESULT = "result";
    /**
     * These four values come from the intent and are passed unchanged to most ApiNewsUtils calls.
     * type can be replaced by the content response when typeName is empty.
     */
    private String newsId;
    private int pageIndex;
    private int pageSize;
    private String type;

    private TextView titleView;
    private WebView webView;
    private View rootView;
    private ImageButton focusBtn;
    private BrowserAndroidClient webViewClient;

    /**
     * Set from field 13 of the content response. It flips only after a favourite add or remove
     * request succeeds.
     */
    private boolean isFocused; //是否已收藏
    private String typeName;
    /**
     * Set as soon as the read-finish request is sent, so scrollToEnd reports at most once per
     * activity instance.
     */
    private boolean isReadFinish;//是否已统计浏览
    /**
     * newsTitle, newsDesc and newsImage stay null until the content request succeeds. onShareClick
     * returns early while newsDesc is null.
     */
    private String newsTitle;
    private String newsDesc;
    private String newsImage;
    private boolean isPush;//是否是推送消息跳转的

    /**
     * Same as the full overload with isPush false.
     */
    public static void start(Context context, String newsId, int pageIndex, int pageSize, String type, String typeName) {
        start(context, newsId, pageIndex, pageSize, type, typeName, false);
    }

    public static void start(Context context, String newsId, int pageIndex, int pageSize, String type, String typeName, boolean isPush) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, so it is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_NEWS_ID, newsId);
        intent.putExtra(EXTRA_PAGE_INDEX, pageIndex);
        intent.putExtra(EXTRA_PAGE_SIZE, pageSize);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_TYPE_NAME, typeName);
        intent.putExtra(EXTRA_PUSH, isPush);
        context.startActivity(intent);
    }

    /**
     * Both ids start at "0" and are set by the bridge methods replyComment and tapSubComment.
     * onSendCommentClick sends whatever values they hold, and nothing here resets them after a
     * send.
     */
    private String parentCommentId = "0"; //父评论ID
    private String topCommentId = "0"; //顶级评论ID
    /**
     * Author id of the tapped sub-comment. The handler compares it with the current user to decide
     * whether delete is offered.
     */
    private String parentUserId = "0";

    /**
     * Handler message codes. CODE_COMMENT shares the value 1 with CODE_TAP_SUB_COMMENT but is used
     * only as the activity request code in onActivityResult, which is a separate number space from
     * msg.what.
     */
    private static final int CODE_TAP_SUB_COMMENT = 1;
    private static final int CODE_COMMENT = 1;
    private static final int CODE_DELETE_COMMENT = 2;
    private static final int CODE_REPLY_COMMENT = 3;
    private static final int CODE_CONTENT_THUMB_UP = 4;
    private static final int CODE_COMMENT_THUMB_UP = 5;

    /**
     * Built with the no-argument constructor while the activity is created, so it binds to the
     * main looper. Bridge methods, which the WebView calls off the main thread, post here so
     * dialogs and activity starts run on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CODE_TAP_SUB_COMMENT:
                    String items[];
                    // Delete is offered only when the signed-in user's id equals the tapped
                    // comment's author id. For example, user "42" tapping a sub-comment by "42"
                    // gets reply and delete, while a sub-comment by "7" gets reply only.
                    if (getUserId_2().equals(parentUserId)) {
                        items = new String[]{getString(R.string.reply), getString(R.string.delete)};
                    } else {
                        items = new String[]{getString(R.string.reply)};
                    }
                    Bundle args = new Bundle();
                    args.putStringArray("items", items);
                    CustomListDialog dialog = (CustomListDialog) Fragment.instantiate(NewsDetailActivity.this, CustomListDialog.class.getName(), args);
                    dialog.show(getSupportFragmentManager(), "CustomListDialog");
                    dialog.setOnItemClickListener(new CustomListDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int positioin) {
                            // Position 0 is always reply. Position 1 exists only in the two-item
                            // list and posts a delete for the tapped comment, whose id is held in
                            // parentCommentId.
                            if (positioin == 0) {
                                //回复
                                onCommentEditClick(null);
                            } else if (positioin == 1) {
                                //删除
                                handler.sendMessage(handler.obtainMessage(CODE_DELETE_COMMENT, parentCommentId));
                            }
                        }
                    });
                    break;
                case CODE_DELETE_COMMENT:
                    // The id arrives in msg.obj, set either by the dialog's delete path or by the
                    // bridge's deleteComment.
                    final String commentId = (String) msg.obj;
                    ApiNewsUtils.JK_NewsCommentRemove(getUserId_2(), newsId, commentId, type, pageIndex, pageSize, new BaseApi.INetCallback<BaseApi.Response>() {
                        @Override
                        public void onSuccess(String sign, BaseApi.Response data) {
                            // The page is told which comment to remove. The id goes in as a bare
                            // JavaScript argument, not quoted.
                            callJSFunction("deleteCommentSuccess", "" + commentId);
                            ToastUtils.show(R.string.delete_success);
                        }

                        @Override
                        public void onFail(String sign, String msg) {
                            ToastUtils.show(msg);
                        }
                    });
                    break;
                case CODE_REPLY_COMMENT:
                    // replyComment has already set the target ids before posting this message.
                    onCommentEditClick(null);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_news_detail);
        Utils.setStatusBar(this, false, false);
        if (getIntent() != null) {
            newsId = getIntent().getStringExtra(EXTRA_NEWS_ID);
            pageIndex = getIntent().getIntExtra(EXTRA_PAGE_INDEX, 0);
            pageSize = getIntent().getIntExtra(EXTRA_PAGE_SIZE, 0);
            type = getIntent().getStringExtra(EXTRA_TYPE);
            // A missing or empty type becomes "0". Page index and size default to 0 when absent.
            if (TextUtils.isEmpty(type)) {
                type = "0";
            }
            typeName = getIntent().getStringExtra(EXTRA_TYPE_NAME);
            isPush = getIntent().getBooleanExtra(EXTRA_PUSH, false);
        }
        initViews();

    }

    public void initViews() {
        rootView = findViewById(R.id.root_view);
        titleView = (TextView) findViewById(R.id.browser_title);
        webView = (WebView) findViewById(R.id.browser_web);
        focusBtn = (ImageButton) findViewById(R.id.btn_focus);
        findViewById(R.id.ibtn_back).setOnClickListener(this);
        findViewById(R.id.ibtn_share).setOnClickListener(this);
        findViewById(R.id.comment_text).setOnClickListener(this);
        findViewById(R.id.btn_comment).setOnClickListener(this);
        findViewById(R.id.btn_focus).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
        // typeName may still be null here. loadData fills it in from the content response when it
        // is empty.
        titleView.setText(String.format(getString(R.string.news_title), typeName));

        WebSettings ws = webView.getSettings();
        // JavaScript must be enabled for both the "bm" bridge and callJSFunction to work.
        ws.setJavaScriptEnabled(true);
        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        ws.setSupportZoom(true);
        ws.setDomStorageEnabled(true);
        ws.setAllowContentAccess(true);
        ws.setAllowFileAccess(true);
        ws.setLoadWithOverviewMode(true);
        ws.setUseWideViewPort(true);
        ws.setMediaPlaybackRequiresUserGesture(false);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);

        webView.requestFocus();
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        webView.setMapTrackballToArrowKeys(false); // use trackball directly
        // Returning false leaves every key event to the web view's default handling.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });
        // Downloads are not handled in the app. The URL is handed to any app that can view it.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        webView.setVerticalScrollbarOverlay(true);
        webViewClient = new BrowserAndroidClient(this);
        // Only the client's @JavascriptInterface methods are reachable from page script under this
        // name.
        webView.addJavascriptInterface(webViewClient, "bm");

        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new MyWebChromeClient());
        // The page URL carries no news id. The item reaches the page only through the data
        // loadData passes in.
        webView.loadUrl(PAGE_URL);
        // Content is pushed 400 ms after loading begins. Nothing waits for onPageFinished, so this
        // delay is the only ordering between the page's scripts and setNewsContent and the calls
        // that follow it.
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        }, 400);
    }

    private void loadData() {
        // Read once here. The content, comment and push-count requests all use this id.
        final String useId = PreferenceUtil.getUserId(this);
        // One comment-list callback serves both content outcomes. It hands the raw comment data
        // and the current user id to the page.
        final BaseApi.INetCallback<String> comments = new BaseApi.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String data) {
                callJSFunction("setNewsComment", data, getUserId_2());
            }

            @Override
            public void onFail(String sign, String msg) {
                ToastUtils.show(msg);
            }
        };
        // Success and failure both go on to recommendations, comments and the push count. Only
        // success updates the title, description, image and favourite state.
        ApiNewsUtils.JK_NewsContent(useId, newsId, type, pageIndex, pageSize, new BaseApi.INetCallback<JSONArray>() {
            @Override
            public void onSuccess(String sign, JSONArray data) {
                if (data != null) {
                    callJSFunction("setNewsContent", data.toString());
                    // Fields are read by position. 1 (title) and 6 (description) are URL-decoded,
                    // and 6 is also stripped of HTML for the share text. 3 is the image, 13 equal
                    // to 1 means favourited, and 14 and 15 give the type and its name.
                    newsTitle = URLDecoder.decode(data.optString(1));
                    newsImage = data.optString(3);
                    newsDesc = Html.fromHtml(URLDecoder.decode(data.optString(6))).toString();
                    isFocused = data.optInt(13) == 1;
                    // The response's type and name replace the intent's values only when no type
                    // name was passed in; the page title is then rebuilt.
                    if (TextUtils.isEmpty(typeName)) {
                        type = data.optString(14);
                        typeName = data.optString(15);
                        titleView.setText(String.format(getString(R.string.news_title), typeName));
                    }
                    focusBtn.setSelected(isFocused);
                }

                //1、加载推荐数据
                loadRecommendList();

                //2、加载评论信息
                ApiNewsUtils.JK_NewsCommentList(useId, newsId, comments);

                //3、如果是推送过来的信息，推送计数
                if (isPush) {
                    // 1 marks a view reached from the push itself. openNews reports 2 for a news
                    // item opened onward from a pushed one.
                    ApiNewsUtils.JK_NewsSee_Push(useId, newsId, 1, null);
                }

            }

            @Override
            public void onFail(String sign, String msg) {
                //1、加载推荐数据
                loadRecommendList();
                //2、加载评论信息
                ApiNewsUtils.JK_NewsCommentList(useId, newsId, comments);
                ToastUtils.show(msg);
                //3、如果是推送过来的信息，推送计数
                if (isPush) {
                    ApiNewsUtils.JK_NewsSee_Push(useId, newsId, 1, null);
                }
            }
        });
    }

    private void loadRecommendList() {
        // Failure is ignored and null data is skipped, so the recommendation area can stay empty.
        ApiNewsUtils.JK_NewsList_Recommend(newsId, new BaseApi.INetCallback<JSONArray>() {
            @Override
            public void onSuccess(String sign, JSONArray data) {
                if (data != null)
                    callJSFunction("readMore", data.toString());
            }

            @Override
            public void onFail(String sign, String msg) {
            }
        });
    }

    /**
     * Buffer reused by every script call. It is cleared at the start of each call so one call's
     * text never carries into the next.
     */
    StringBuilder stringBuilder = new StringBuilder();

    /**
     * Builds "javascript:name(a, b);" by appending each argument's toString without quotes, so
     * string arguments must already be valid JavaScript expressions such as JSON. For example,
     * ("setNewsComment", "[...]", "42") yields javascript:setNewsComment([...], 42);. A null
     * argument throws NullPointerException.
     */
    private void callJSFunction(String funName, Object... data) {
        stringBuilder.setLength(0);
        stringBuilder.append("javascript:").append(funName).append("(");
        for (int i = 0; i < data.length; i++) {
            stringBuilder.append(data[i].toString());
            if (i != data.length - 1) {
                stringBuilder.append(", ");
            }
        }
        stringBuilder.append(");");
        // evaluateJavascript is available from KitKat. Older versions run the same text by loading
        // it as a javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(stringBuilder.toString(), null);
        } else {
            webView.loadUrl(stringBuilder.toString());
        }
    }

    protected void onBackClick(View v) {
        // Back first walks the web view's own history, for example after following a link inside
        // the page, and closes the screen only when no earlier page remains.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            onBackPressed();
        }
    }

    protected void onShareClick(View v) {
        String url = String.format(URL, newsId);

        // Sharing does nothing until the content request has set newsDesc.
        if (newsDesc == null) return;
        int length = newsDesc.length();
        String desc;
        // The description is cut to at most 30 characters and always ends in "...". A 50-character
        // text gives its first 30 plus "...", and a 12-character text gives all 12 plus "...".
        desc = newsDesc.substring(0, Math.min(30, length)) + "...";

        // The share image is a bitmap snapshot of the whole root view, not the news image.
        UmengLoginShare.ShowShareBoard(this, UmengLoginShare.getScalerOiginalImagePath(this, BitmapUtils.getViewBitmap(rootView)), url, newsTitle, desc, 2, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA sharEnum) {
                int sharebackTypeId;
                // Platform codes sent with the forward count: Weibo 2, Qzone 3, WeChat Moments 1,
                // and any other platform 0.
                if (SHARE_MEDIA.SINA == sharEnum.toSnsPlatform().mPlatform) {
                    sharebackTypeId = 2;
                } else if (SHARE_MEDIA.QZONE == sharEnum.toSnsPlatform().mPlatform) {
                    sharebackTypeId = 3;
                } else if (SHARE_MEDIA.WEIXIN_CIRCLE == sharEnum.toSnsPlatform().mPlatform) {
                    sharebackTypeId = 1;
                } else {
                    sharebackTypeId = 0;
                }
                ApiNewsUtils.JK_NewsForward(PreferenceUtil.getUserId(NewsDetailActivity.this), newsId, sharebackTypeId, null);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        });
        TextUtils.isEmpty(newsImage);
    }

    protected void onSendCommentClick(String str) {
        // When not signed in, this opens quick login and drops the text that was just written.
        if (!PreferenceUtil.getLoginStatus(this)) {
            startActivity(new Intent(this, QuickLoginActivity.class));
            return;
        }
        String userId = getUserId_2();
        String parentCommentId = String.valueOf(this.parentCommentId);
        String topCommentId = String.valueOf(this.topCommentId);
        String content = str;
        // Whitespace-only text is refused before any request is sent.
        if (TextUtils.isEmpty(content.trim())) {
            ToastUtils.show(R.string.please_input_comment);
            return;
        }
        ApiNewsUtils.JK_NewsComment(userId, newsId, parentCommentId, topCommentId, content, type, pageIndex, pageSize, new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response data) {
                ToastUtils.show(R.string.publish_success);
                // After a successful post, the comment list is fetched again 400 ms later and
                // passed to the page in full.
                rootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ApiNewsUtils.JK_NewsCommentList(userId, newsId, new BaseApi.INetCallback<String>() {
                            @Override
                            public void onSuccess(String sign, String data) {
                                callJSFunction("setNewsComment", data, getUserId_2());
                            }

                            @Override
                            public void onFail(String sign, String msg) {
                                ToastUtils.show(msg);
                            }
                        });
                    }
                }, 400);

            }

            @Override
            public void onFail(String sign, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    protected void onCommentEditClick(View v) {
        // Opens the editor with empty text and request code 1, which onActivityResult matches as
        // CODE_COMMENT.
        EditCommentNewsActivity.startForResult(this, "", 1);
    }

    protected void onCommentIconClick(View v) {
        // Scrolling to the comment area is done by the page script.
        callJSFunction("goToComment");
    }

    protected void onFocusClick(View v) {
        if (!PreferenceUtil.getLoginStatus(this)) {
            startActivity(new Intent(this, QuickLoginActivity.class));
            return;
        }
        // The button state flips only after the server accepts the change. A failure leaves it as
        // it was and shows nothing.
        BaseApi.INetCallback<BaseApi.Response> callback = new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response data) {
                isFocused = !isFocused;
                focusBtn.setSelected(isFocused);
            }

            @Override
            public void onFail(String sign, String msg) {
            }
        };

        String userId = PreferenceUtil.getUserId(this);
        // The current state picks the request: a favourited item is removed, any other is added.
        if (isFocused) {
            ApiNewsUtils.JK_NewsFocusRemove(userId, newsId, type, pageIndex, pageSize, callback);
        } else {
            ApiNewsUtils.JK_NewsFocus(userId, newsId, type, pageIndex, pageSize, callback);
        }
    }


    @Override
    public void onClick(View v) {
        // Both share buttons run the same share and log the same analytics event.
        switch (v.getId()) {
            case R.id.ibtn_back:
                onBackClick(v);
                break;
            case R.id.ibtn_share:
            case R.id.btn_share:
                onShareClick(v);
                MobclickAgent.onEvent(this, "EVENT_COUNT_NEWS_DETAIL_SHARE");
                break;
            case R.id.comment_text:
                onCommentEditClick(v);
                break;
            case R.id.btn_comment:
                onCommentIconClick(v);
                break;
            case R.id.btn_focus:
                onFocusClick(v);
                break;
        }
    }

    /**
     * Replaces the page's confirm() prompt with the app's own dialog.
     */
    class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            BaseDialog dialog = new BaseDialog(NewsDetailActivity.this) {
                @Override
                public void onCommitClick() {
                    super.onCommitClick();
                    result.confirm();
                }

                @Override
                public void onCancelClick() {
                    super.onCancelClick();
                    result.cancel();
                }
            };
            dialog.setContent(message);
            dialog.setTitle(R.string.alert);
            dialog.setCancelBtnText(getString(com.mibelix.common.R.string.cancel));
            dialog.setOkBtnText(getString(R.string.confirm));
            dialog.show();
            // Returning true tells the web view the app owns the prompt, so the script waits until
            // a dialog button calls confirm or cancel.
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 261 is the request code login() passes to LoginActivity. Whatever the result code, the
        // page then receives the current user id.
        if (requestCode == 261) {
            callJSFunction("setUserId", PreferenceUtil.getUserId(this));
        } else if (requestCode == CODE_COMMENT && resultCode == RESULT_OK) {
            String comment = data.getStringExtra(EXTRA_RESULT);
            onSendCommentClick(comment);
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown stops loading, blanks the content, clears caches, history and state, and
        // destroys the view. It then detaches the view from its parent before the superclass runs.
        webView.setVisibility(View.GONE);
        webView.stopLoading();
        webView.loadData("<a></a>", "text/html", "utf-8");
        webView.clearCache(true);
        webView.clearHistory();
        webView.destroyDrawingCache();
        webView.removeAllViews();
        webView.clearView();
        webView.freeMemory();
        webView.clearFocus();
        webView.clearMatches();
        webView.clearSslPreferences();
        webView.destroy();
        ((ViewGroup) webView.getParent()).removeView(webView);
        super.onDestroy();
    }

    class BrowserAndroidClient extends WebViewClient {
        Activity context;
        /**
         * Written when a page starts and read by bridge methods on the WebView's JavaScript
         * thread, hence volatile.
         */
        volatile String shownHost; // host of the page the web view shows now

        public BrowserAndroidClient(Activity context) {
            this.context = context;
        }

        /** The bridge acts only for the news page itself, not for another site reached from it. */
        private boolean onOwnPage() {
            // Hosts are compared case-insensitively. A null host, as before any page has started,
            // fails the check. Once a link leads to another site, shownHost holds that site's host
            // and every bridge method returns without acting.
            return shownHost != null && shownHost.equalsIgnoreCase(Uri.parse(PAGE_URL).getHost());
        }

        @JavascriptInterface
        public void commentThumbUp(int i, String commentId) {
            if (!onOwnPage()) return;
            // Each action method checks sign-in after the host check. login() repeats the host
            // check on its own.
            if (!PreferenceUtil.getLoginStatus(NewsDetailActivity.this)) {
                login();
                return;
            }
            // Any value other than 1 removes the praise.
            if (i == 1) { //点赞评论
                ApiNewsUtils.JK_NewsCommentPraise(getUserId_2(), newsId, commentId, null);
            } else {
                ApiNewsUtils.JK_NewsCommentPraiseRemove(getUserId_2(), newsId, commentId, null);
            }
        }

        @JavascriptInterface
        public void contentThumbUp(int i) {
            if (!onOwnPage()) return;
            if (!PreferenceUtil.getLoginStatus(NewsDetailActivity.this)) {
                login();
                return;
            }
            if (i == 1) { //点赞内容
                // Same rule as for comment praise: 1 adds, anything else removes, and the callback
                // is null so the result is not observed.
                ApiNewsUtils.JK_NewsPraise(getUserId_2(), newsId, type, pageIndex, pageSize, null);
            } else {
                ApiNewsUtils.JK_NewsPraiseRemove(getUserId_2(), newsId, type, pageIndex, pageSize, null);
            }
        }

        @JavascriptInterface
        public void replyComment(String commentId) { //回复评论
            if (!onOwnPage()) return;
            if (!PreferenceUtil.getLoginStatus(NewsDetailActivity.this)) {
                login();
                return;
            }
            // Replying to a top-level comment makes it the top id with parent "0". The editor is
            // then opened through the handler.
            topCommentId = commentId;
            parentCommentId = "0";
            handler.sendMessage(handler.obtainMessage(CODE_REPLY_COMMENT));
        }

        @JavascriptInterface
        public void tapSubComment(String mainId, String commentId, String userId) {
            if (!onOwnPage()) return;
            if (!PreferenceUtil.getLoginStatus(NewsDetailActivity.this)) {
                login();
                return;
            }
            //点击子评论
            topCommentId = mainId;
            // A sub-comment tap stores its top comment, the tapped comment as parent, and the
            // tapped comment's author for the delete check.
            parentCommentId = commentId;
            parentUserId = userId;
            handler.sendMessage(handler.obtainMessage(CODE_TAP_SUB_COMMENT));
        }

        @JavascriptInterface
        public void deleteComment(final String commentId) { //删除评论
            if (!onOwnPage()) return;
            if (!PreferenceUtil.getLoginStatus(NewsDetailActivity.this)) {
                login();
                return;
            }
            // Goes through the handler like the dialog's delete path, so both run the same removal
            // code on the UI thread.
            handler.sendMessage(handler.obtainMessage(CODE_DELETE_COMMENT, commentId));
        }

        @JavascriptInterface
        public void scrollToEnd() {
            if (!onOwnPage()) return;
            //翻到网页的最底部，统计浏览
            if (isReadFinish) return;
            // The request has a null callback, and the flag is set whatever its outcome.
            ApiNewsUtils.JK_NewsReadFinish(getUserId_2(), newsId, null);
            isReadFinish = true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Records the host of each page as it starts loading, including links followed inside
            // the view.
            shownHost = Uri.parse(url).getHost();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @JavascriptInterface
        public void login() {
            if (!onOwnPage()) return;
            // onActivityResult matches 261 and sends the refreshed user id to the page.
            LoginActivity.start(NewsDetailActivity.this, 261);
        }

        @JavascriptInterface
        public void openNews(String newsId, String isUrl, String url) {
            if (!onOwnPage()) return;
            // "1" opens the given URL in BrowserActivity. Anything else opens a new detail screen
            // with page index and size 0 and the current type and name.
            if ("1".equals(isUrl)) {
                startActivity(new Intent(NewsDetailActivity.this, BrowserActivity.class).putExtra("browser_url", url));
            } else {
                NewsDetailActivity.start(NewsDetailActivity.this, newsId, 0, 0, type, typeName);
            }
            // Push count with value 2 is reported only when this screen itself was opened from a
            // push.
            if (isPush) {
                ApiNewsUtils.JK_NewsSee_Push(getUserId_2(), newsId, 2, null);
            }
        }
    }

    /**
     * Reads the user id from preferences on each call, so it reflects a login finished meanwhile.
     */
    private String getUserId_2() {
        return PreferenceUtil.getUserId(this);
    }
}
