/*
 * Shows a comment input box over a shaded backdrop, focuses it and opens the keyboard, then sends
 * the trimmed text one of three ways chosen by intent flags. Those ways are posting it as a post
 * comment through ApiShareUtils, posting it as a share comment through AddShareCommentApi, or
 * handing it back to the caller as an activity result. The startForResult launchers fill the
 * intent, and init copies those extras into fields before any click reads them. Tapping the
 * backdrop, or the root view's bottom edge moving down, cancels the screen, and every exit fades
 * out with alpha_out.
 */
package com.bm.pollutionmap.activity.function;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.http.ApiShareUtils;
import com.bm.pollutionmap.http.api.AddShareCommentApi;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.hjq.toast.ToastUtils;

public class EditCommentActivity2 extends BaseActivity implements View.OnTouchListener, View.OnClickListener {
    /**
     * Intent extra keys shared by the launchers, init and the result intent; EXTRA_SHAREID is both
     * read on start and written back on a successful local result.
     */
    public static final String EXTRA_HINT = "hint";
    public static final String EXTRA_SHAREID = "shareid";
    public static final String EXTRA_IS_BOBAO = "isbobao";
    public static final String EXTRA_IS_TIE_COMMENT = "isComment";
    public static final String EXTRA_RESULT = "result";
    View rootView;
    View shadowView;
    EditText comment;
    String hint;
    private String shareId;
    /**
     * Selects the AddShareCommentApi path in onClick; stays false when the extra is absent.
     */
    private boolean isbobao = false;
    private String commentId;//评论id
    private boolean is_tie_comment;//是否帖子评论

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Colors the status bar before the layout is set, so the first frame already uses
        // title_blue.
        Tools.setWindowStatusBarColor(EditCommentActivity2.this, R.color.title_blue);
        setContentView(R.layout.activity_edit_comment2);
        // init depends on the views found here, so the two calls must keep this order.
        initView();
    }

    private void initView() {

        rootView = findViewById(R.id.root_view);
        shadowView = findViewById(R.id.shadow_view);
        comment = (EditText) findViewById(R.id.comment_edit);
        findViewById(R.id.btn_send).setOnClickListener(this);

        init();
    }

    private void init() {

        // Missing string extras come back as null and missing boolean extras as false, so a plain
        // launch leads to the return-result path.
        hint = getIntent().getStringExtra(EXTRA_HINT);
        shareId = getIntent().getStringExtra(EXTRA_SHAREID);
        isbobao = getIntent().getBooleanExtra(EXTRA_IS_BOBAO, false);
        // Reads the same extra as shareId, so both fields hold the same id.
        commentId = getIntent().getStringExtra(EXTRA_SHAREID);
        is_tie_comment = getIntent().getBooleanExtra(EXTRA_IS_TIE_COMMENT, false);

        // TextUtils.isEmpty treats both null and "" as empty, so either falls back to the default
        // news-comment hint.
        if (!TextUtils.isEmpty(hint)) {
            comment.setHint(hint);
        } else {
            comment.setHint(R.string.hint_comment_news);
        }
        // Focus comes first so the soft keyboard opens on this EditText.
        comment.requestFocus();
        showSoftInputMethod(comment);

        shadowView.setOnTouchListener(this);
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                // The first layout reports old bounds of 0 and is skipped. Later, a bottom going
                // from 700 to 1200 (the view grew downward) closes the screen, while 1200 to 700
                // is ignored.
                if (oldBottom > 0) {
                    if (oldBottom < bottom) {
                        // Cancels with no data, so the caller sees RESULT_CANCELED with a null
                        // intent.
                        setResult(RESULT_CANCELED);
                        finish();
                        overridePendingTransition(0, R.anim.alpha_out);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // is_tie_comment is checked before isbobao, so when both flags are set only the
        // post-comment call runs.
        if (view.getId() == R.id.btn_send) {
            if (is_tie_comment) {
                // "0" is passed as the reply id, so the comment is posted at top level rather than
                // as a reply.
                sendTieComment(comment.getText().toString().trim(), "0");
            } else {
                if (isbobao) {
                    sendComment(comment.getText().toString().trim());
                } else {
                    // The emptiness test uses trimmed text, so input of only spaces is rejected
                    // with a toast.
                    if (TextUtils.isEmpty(comment.getText().toString().trim())) {
                        ToastUtils.show(R.string.please_input_comment);
                    } else {
                        Intent intent = new Intent();
                        // The untrimmed text is returned, so "  hi " comes back with its spaces.
                        intent.putExtra(EXTRA_RESULT, comment.getText().toString());
                        // Echoes back the id the caller supplied, letting the caller match the
                        // result to the item it opened this screen for.
                        intent.putExtra(EXTRA_SHAREID, commentId);
                        setResult(RESULT_OK, intent);
                        finish();
                        overridePendingTransition(0, R.anim.alpha_out);
                        hideSoftInputMethod(comment);
                    }
                }
            }
        }
    }

    /**
     * Both callbacks close the progress dialog and finish the screen, so a send always ends this
     * screen once the request returns. The parameter shadows the EditText field, which is why the
     * callbacks reach it through EditCommentActivity2.this.
     */
    private void sendTieComment(String comment, String reply_id) {
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.show(R.string.comment_hint);
        } else {
            showProgress("正在发布评论");
            // The user id comes from stored preferences, and shareId from the launch intent; a
            // null shareId is passed through as is.
            ApiShareUtils.SharePostAddComment(PreferenceUtil.getUserId(App.getContext()), shareId, reply_id, comment, new BaseApi.INetCallback<BaseApi.Response>() {
                @Override
                public void onSuccess(String sign, BaseApi.Response response) {
                    cancelProgress();
                    ToastUtils.show(R.string.publish_success);
                    finish();
                    overridePendingTransition(0, R.anim.alpha_out);
                    hideSoftInputMethod(EditCommentActivity2.this.comment);
                }

                @Override
                public void onFail(String sign, String msg) {
                    cancelProgress();
                    ToastUtils.show(R.string.publish_success);
                    finish();
                    overridePendingTransition(0, R.anim.alpha_out);
                    hideSoftInputMethod(EditCommentActivity2.this.comment);
                }
            });
        }
    }

    /**
     * 发送评论
     */
    public void sendComment(String comment) {

        // The trimmed text arrives from onClick, so blank input stops here with a toast and sends
        // nothing.
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.show(R.string.comment_hint);
        } else {
            showProgress();
            // The argument order here is share id, user id, reply id "0", then text, which differs
            // from SharePostAddComment's order of user id, share id, reply id, text.
            AddShareCommentApi api = new AddShareCommentApi(shareId, PreferenceUtil.getUserId(App.getContext()), "0", comment);
            api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {

                @Override
                public void onSuccess(String sign, BaseApi.Response response) {
                    cancelProgress();
                    ToastUtils.show(R.string.publish_success);
                    finish();
                    overridePendingTransition(0, R.anim.alpha_out);
                    hideSoftInputMethod(EditCommentActivity2.this.comment);
                }

                @Override
                public void onFail(String sign, String msg) {
                    ((BaseActivity) App.getContext()).cancelProgress();
                    ToastUtils.show(R.string.publish_failed);
                    finish();
                    overridePendingTransition(0, R.anim.alpha_out);
                    hideSoftInputMethod(EditCommentActivity2.this.comment);
                }
            });
            // The callback is attached before execute so no response can arrive without a handler.
            api.execute();
        }
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent event) {
        // The screen closes only when the touch ends or is cancelled, not on the initial press.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            setResult(RESULT_CANCELED);
            finish();
            overridePendingTransition(0, R.anim.alpha_out);
        }
        // Returning false leaves the event unconsumed, so the backdrop's own touch handling still
        // runs.
        return false;
    }


    /**
     * Starting through the fragment sends the result to the fragment's onActivityResult, while the
     * fade-in is applied to its host activity.
     */
    public static void startForResult(BaseFragment activity, String hint, int requestCode) {
        Intent intent = new Intent(activity.getActivity(), EditCommentActivity2.class);
        intent.putExtra(EXTRA_HINT, hint);
        activity.startActivityForResult(intent, requestCode);
        activity.getActivity().overridePendingTransition(R.anim.alpha_in, 0);
    }

    public static void startForResult(BaseActivity activity, String hint, int requestCode) {
        Intent intent = new Intent(activity, EditCommentActivity2.class);
        intent.putExtra(EXTRA_HINT, hint);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.alpha_in, 0);
    }

    /**
     * The share id put here is read back into both shareId and commentId, and it returns under
     * EXTRA_SHAREID when the result path succeeds.
     */
    public static void startForResult(BaseActivity activity, String hint, String shareId, int requestCode) {
        Intent intent = new Intent(activity, EditCommentActivity2.class);
        intent.putExtra(EXTRA_HINT, hint);
        intent.putExtra(EXTRA_SHAREID, shareId);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.alpha_in, 0);
    }
}
