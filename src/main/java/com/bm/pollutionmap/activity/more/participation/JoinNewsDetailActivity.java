/*
 * Shows one news item in a ListView. The header holds the title, image, like count and HTML body
 * in a WebView; the rows below hold the comments. From here the user can like or unlike, share,
 * post comments, reply to a comment and delete their own comments. onCreate reads the news id and
 * starts the detail and comment-list requests side by side. replyCommentId is the shared reply
 * state: "0" sends a top-level comment, replyComment sets it to a comment's id, and
 * cancelReplyComment resets it only while the input is empty. The like count is seeded from the
 * detail response and then adjusted locally after each successful add or remove.
 */
package com.bm.pollutionmap.activity.more.participation;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.adapter.ActivityNewsDetailAdapter;
import com.bm.pollutionmap.bean.CommentBean;
import com.bm.pollutionmap.bean.NewsBean;
import com.bm.pollutionmap.http.StaticField;
import com.bm.pollutionmap.http.api.AddNewsCommentApi;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetNewsCommentListApi;
import com.bm.pollutionmap.http.api.GetNewsDetailApi;
import com.bm.pollutionmap.http.api.NewsAddFocus;
import com.bm.pollutionmap.http.api.NewsRemoveFocus;
import com.bm.pollutionmap.http.api.share.DeleteCommentApi;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.CustomListDialog;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.login.LoginActivity;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class JoinNewsDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private View headerView;
    private TextView title;
    private EditText input;
    private ListView mListView;
    private ActivityNewsDetailAdapter mAdapter;
    private LayoutInflater mInflater;

    private ImageView mImageView;
    private TextView newsTitle, commentCount;
    private TextView tvTime;
    private CheckBox mFocusView;

    private WebView webView;
    /**
     * Prepended to the body text in updateView to set font size, line height and colour inside the
     * WebView.
     */
    public static final String CSS_STYLE = "<style>* {font-size:16px;line-height:24px;color:#666666;}</style>";
    private String newId;
    private View rootview;
    private String userId;
    /**
     * Seeded from the detail response in updateView, then changed by one per successful like or
     * unlike rather than refetched.
     */
    private int mFocusCout;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getLayoutInflater();
        mInflater = LayoutInflater.from(this);

        // The news id arrives under the "position" extra, and every request on this screen uses
        // it.
        newId = getIntent().getStringExtra("position");
        setContentView(R.layout.ac_join_news_detail);

        // Read once at creation, so the like, comment and detail requests use the id stored at
        // that moment.
        userId = PreferenceUtil.getUserId(this);

        initView();

        getData(newId);
        getCommentList(newId);
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onEvent(this, "EVENT_COUNT_PARTAKE_NEWS_DETAIL");
    }

    private void initView() {
        rootview = findViewById(com.mibelix.umenglibs.R.id.root);
        findViewById(R.id.ibtn_right).setOnClickListener(this);
        findViewById(R.id.ibtn_left).setOnClickListener(this);
        findViewById(R.id.btn_comment).setOnClickListener(this);
        title = (TextView) findViewById(R.id.tv_title);
        input = (EditText) findViewById(R.id.et_input);

        title.setText(R.string.join_news_detail);
        headerView = mInflater.inflate(R.layout.header_news_detail, null);
        tvTime = (TextView) headerView.findViewById(R.id.tv_time);
        mImageView = (ImageView) headerView.findViewById(R.id.iv_image);
        newsTitle = (TextView) headerView.findViewById(R.id.tv_title);
        commentCount = (TextView) headerView.findViewById(R.id.tv_commnet_count);
        mFocusView = (CheckBox) headerView.findViewById(R.id.cb_focus);
        mFocusView.setOnClickListener(this);
        webView = (WebView) headerView.findViewById(R.id.webview);
        webView.getSettings().setSupportZoom(false);

        mListView = (ListView) findViewById(R.id.listview);
        // The header is added before setAdapter, which older platform versions require. It also
        // shifts row positions by one, which onItemClick subtracts.
        mListView.addHeaderView(headerView);
        mListView.setDivider(null);
        mAdapter = new ActivityNewsDetailAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        rootview.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The oldBottom > 0 check skips the first layout pass, when there is no earlier
                // height to compare against.
                if (oldBottom > 0 && oldBottom < bottom)// 布局变高，软键盘已收起
                    cancelReplyComment();
            }
        });
    }
    //取消回复功能
    private boolean cancelReplyComment() {
        if (input.getText().length() > 0)//输入框有内容说明是输入模式，不退出
            return false;
        // "0" is the not-a-reply value that sendComment passes as the reply id.
        replyCommentId = "0";
        input.setHint(R.string.comment_hint);
        return true;
    }

    /**
     * Either "0" for a top-level comment or the id of the comment being answered. Read by
     * sendComment.
     */
    String replyCommentId = "0";

    /**
     * Expects an adapter index with the header already subtracted; negative values are ignored.
     * Any draft in the input is cleared, and the hint shows the replied user's name before the
     * keyboard opens.
     */
    public void replyComment( int position) {
        if (position < 0)
            return;
        CommentBean comment = (CommentBean) mAdapter.getItem(position);
        replyCommentId = comment.id;
        input.setHint(String.format(getString(R.string.reply_comment), comment.userName));
        input.setText("");
        input.requestFocus();
        showSoftInputMethod(input);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_right:
                // Sharing needs a login and sends a bitmap captured from the root view; logged-out
                // users go to the login screen.
                if (PreferenceUtil.getLoginStatus(getBaseContext())) {
                    UmengLoginShare.ShowShareBoard(this, UmengLoginShare.getScaleBitmap(rootview,this)
                            , "", getString(R.string.show_name_blue), "", 1, null);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
            case R.id.ibtn_left:
                finishSelf();
                break;
            case R.id.cb_focus:
                // Liking needs a login; the click has already toggled the CheckBox, so
                // onFocusClick reads the requested state.
                if (PreferenceUtil.getLoginStatus(getBaseContext())) {
                    onFocusClick();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.btn_comment:
                MobclickAgent.onEvent(this, "EVENT_COUNT_PARTAKE_NEWS_COMMENTS");

                comment();
                break;
        }
    }

    /**
     * isChecked is the state after the user's tap, so checked means a like was just requested.
     */
    private void onFocusClick() {
        if (mFocusView.isChecked()) {//添加关注
            addFocus();
        } else {//取消关注
            removeFocus();
        }
    }

    private void addFocus() {
        NewsAddFocus api = new NewsAddFocus(newId, userId);
        api.setCallback(new BaseApi.INetCallback<String>() {
            public void onSuccess(String sign, String data) {
                cancelProgress();
                mFocusCout++;
                mFocusView.setText(mFocusCout + "");
                showToast(getString(R.string.focus_add_success));
            }

            public void onFail(String sign, String message) {
                cancelProgress();
                // Reverts the toggle the tap already made, so the box matches the server again.
                // The count changes only on success.
                mFocusView.setChecked(false);
                showToast(getString(R.string.focus_add_fail));
            }
        });
        // Progress is shown after execute, and both callbacks cancel it.
        api.execute();
        showProgress();
    }

    private void removeFocus() {
        NewsRemoveFocus api = new NewsRemoveFocus(newId, userId);
        api.setCallback(new BaseApi.INetCallback<String>() {
            public void onSuccess(String sign, String data) {
                cancelProgress();
                mFocusCout--;
                mFocusView.setText(mFocusCout + "");
                showToast(getString(R.string.focus_remove_success));

            }

            public void onFail(String sign, String message) {
                cancelProgress();
                // Re-checks the box to undo the tap after a failed unlike.
                mFocusView.setChecked(true);
                showToast(getString(R.string.focus_remove_fail));
            }
        });
        api.execute();
        showProgress();
    }

    private void comment() {
        // Commenting without a login opens the quick-login screen instead.
        if (!PreferenceUtil.getLoginStatus(this)) {
            startActivity(new Intent(this, QuickLoginActivity.class));
            return;
        }
        String reply = "";
        // Whitespace-only input counts as empty, because the text is trimmed before the check.
        if (TextUtils.isEmpty((reply = input.getText().toString().trim()))) {
            showToast("请输入内容!");
            return;
        }
        sendComment(input.getText().toString().trim());
    }

    private void sendComment(String message) {
        // replyCommentId decides whether this posts a top-level comment ("0") or a reply to the
        // comment chosen in replyComment.
        AddNewsCommentApi api = new AddNewsCommentApi(newId, userId, "1", replyCommentId, message);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            public void onSuccess(String sign, BaseApi.Response data) {
                cancelProgress();
                showToast(getString(R.string.recomment_success));
                // The input is cleared before cancelReplyComment, because that method leaves reply
                // mode in place while any text remains.
                input.setText("");
                cancelReplyComment(); // the next comment is no reply, also when the keyboard was already closed
                hideSoftInputMethod(input);
                // The comment list is reloaded so the new comment appears; the header counts are
                // not refreshed.
                getCommentList(newId);
            }

            public void onFail(String sign, String message) {
                cancelProgress();
                showToast(getString(R.string.recomment_failed));
            }
        });
        api.execute();
        showProgress();
    }

    private void getData(String newId) {
        GetNewsDetailApi api = new GetNewsDetailApi(newId, userId);
        api.setCallback(new BaseApi.INetCallback<NewsBean>() {
            public void onSuccess(String sign, NewsBean data) {
                cancelProgress();
                updateView(data);
            }

            public void onFail(String sign, String message) {
                cancelProgress();
            }
        });
        api.execute();
        showProgress();
    }

    private void updateView(NewsBean t) {
        // The title arrives as HTML and is rendered with Html.fromHtml.
        newsTitle.setText(Html.fromHtml(t.title));
        commentCount.setText("评论" + t.sumComment);
        mFocusView.setText(t.sunZan);
        mFocusView.setChecked(t.isZan);
        // sunZan must be a plain decimal integer string, or parseInt throws and the image and body
        // below are never loaded.
        mFocusCout = Integer.parseInt(t.sunZan);

        ImageLoadManager.getInstance().displayBigImage(mContext, t.imageUrl, mImageView);

        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // The content goes through Html.fromHtml(...).toString(), which drops its tags and decodes
        // entities. The CSS block is then put in front before loading with the encoded base URL.
        webView.loadDataWithBaseURL(StaticField.d("YUhSMGNhSFIwY0RvdkwyMXZZbWxzWlM1cGNHVXViM0puTG1OdU9qazNMdwo"), CSS_STYLE + Html.fromHtml(t.content).toString(),
                "text/html", "utf-8", null);
    }

    private void getCommentList(String newsId) {
        GetNewsCommentListApi api = new GetNewsCommentListApi(newsId);
        api.setCallback(new BaseApi.INetCallback<List<CommentBean>>() {
            public void onSuccess(String sign, List<CommentBean> data) {
                // Replaces the adapter's rows; a failed request keeps the previous list.
                mAdapter.setList(data);
            }

            public void onFail(String sign, String message) {
            }
        });
        api.execute();
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
        // ListView positions count the header, so subtracting the header count gives the adapter
        // index. A tap on the header gives -1 and is ignored.
        final int pos = position - mListView.getHeaderViewsCount();
        if (pos < 0)
            return;
        CommentBean item = (CommentBean) mAdapter.getItem(pos);
        String uid = PreferenceUtil.getUserId(this);
        final String cid = item.id;
        final String uid2 = uid;
        String[] items;
        // Delete is offered only when the comment's uid equals the stored user id, so the dialog
        // shows one option for others' comments and two for one's own.
        if (item.uid.equals(uid))
            items = new String[]{"回复", "删除"};
        else
            items = new String[]{"回复"};

        Bundle result = new Bundle();
        result.putStringArray("items", items);
        CustomListDialog dialog = (CustomListDialog) Fragment.instantiate(this, CustomListDialog.class.getName(), result);
        dialog.show(getSupportFragmentManager(), "CustomListDialog");
        // The listener is attached after show. Fragment transactions commit asynchronously, so it
        // is in place before any tap.
        dialog.setOnItemClickListener(new CustomListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int positioin) {
                // Index 0 is always reply; index 1 exists only in the two-item case, so delete is
                // reachable only for the user's own comments.
                if (positioin == 0) {
                    // The reply runs 100 ms later as a Runnable posted on the root view, rather
                    // than directly inside the dialog callback.
                    rootview.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            replyComment(pos);
                        }
                    }, 100);

                } else if (positioin == 1) {
                    DeleteCommentApi api = new DeleteCommentApi(cid, uid2, "2");
                    api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
                        @Override
                        public void onSuccess(String sign, BaseApi.Response data) {
                            // Removes the row locally by the index captured when the dialog opened
                            // instead of refetching the list.
                            mAdapter.getList().remove(pos);
                            mAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFail(String sign, String message) {
                            // The failure message is shown exactly as the request returned it.
                            ToastUtils.show(message);
                        }
                    });
                    api.execute();
                }
            }
        });
    }
}
