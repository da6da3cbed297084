/*
 * Shows a comment input box over a shaded backdrop and sends the trimmed text one of three ways
 * picked by intent flags. Those ways are a post comment through ApiShareUtils, a share comment
 * through AddShareCommentApi, or a RESULT_OK intent carrying the text back to the caller. onCreate
 * runs initData, initView and init in that order: extras go into fields first, views are found
 * next, and init then sets the hint, opens the keyboard and attaches the dismiss listeners. The
 * only launcher sets just the hint, so a launch from it always ends in the return-result path.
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
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.hjq.toast.ToastUtils;

public class EditMessageCommentActivity extends BaseActivity implements View.OnTouchListener, View.OnClickListener {

    /**
     * Intent extra keys; EXTRA_SHAREID serves both as an input extra and as a key in the returned
     * result.
     */
    public static final String EXTRA_HINT = "hint";
    public static final String EXTRA_SHAREID = "shareid";
    public static final String EXTRA_IS_BOBAO = "isbobao";
    public static final String EXTRA_IS_TIE_COMMENT = "isComment";
    public static final String EXTRA_RESULT = "result";
    private View rootView;
    private View shadowView;
    private EditText comment;
    private String hint;
    private String shareId;
    private boolean isbobao = false;
    /**
     * Reads the same extra as shareId, so both fields hold the same id.
     */
    private String commentId;//评论id
    private boolean is_tie_comment;//是否帖子评论

    public static void startForResult(BaseFragment activity, String hint, int requestCode) {
        Intent intent = new Intent(activity.getActivity(), EditMessageCommentActivity.class);
        intent.putExtra(EXTRA_HINT, hint);
        activity.startActivityForResult(intent, requestCode);
        activity.getActivity().overridePendingTransition(R.anim.alpha_in, 0);
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // The layout must be in place before initView looks up its views.
        setContentView(R.layout.activity_edit_message_comment);
        initData(getIntent());
        initView();
        init();
    }


    private void initData(Intent intent) {
        // The fields are filled from getIntent(), and when no intent is given they keep their
        // defaults of null and false.
        if (intent != null) {
            hint = getIntent().getStringExtra(EXTRA_HINT);
            shareId = getIntent().getStringExtra(EXTRA_SHAREID);
            isbobao = getIntent().getBooleanExtra(EXTRA_IS_BOBAO, false);
            commentId = getIntent().getStringExtra(EXTRA_SHAREID);
            is_tie_comment = getIntent().getBooleanExtra(EXTRA_IS_TIE_COMMENT, false);
        }
    }

    private void initView() {
        // The send button is wired before the other lookups, but nothing can be clicked until
        // onCreate returns.
        findViewById(R.id.btn_send).setOnClickListener(this);
        rootView = findViewById(R.id.root_view);
        shadowView = findViewById(R.id.shadow_view);
        comment = (EditText) findViewById(R.id.comment_edit);
    }


    private void init() {
        // A null or empty hint falls back to the default news-comment hint.
        if (!TextUtils.isEmpty(hint)) {
            comment.setHint(hint);
        } else {
            comment.setHint(R.string.hint_comment_news);
        }
        // Focus is taken first so the keyboard opened next targets this EditText.
        comment.requestFocus();
        showSoftInputMethod(comment);

        shadowView.setOnTouchListener(this);
        rootView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {

            // The first layout has old bounds of 0 and is skipped. After that, only a downward
            // move of the bottom edge, for example from 700 to 1200, cancels the screen.
            if (oldBottom > 0) {
                if (oldBottom < bottom) {
                    setResult(RESULT_CANCELED);
                    finish();
                    overridePendingTransition(0, R.anim.alpha_out);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_send) {
            // A post comment takes priority over isbobao when both flags are set.
            if (is_tie_comment) {
                sendTieComment(comment.getText().toString().trim(), "0");
            } else {
                if (isbobao) {
                    sendComment(comment.getText().toString().trim());
                } else {
                    // Blank or whitespace-only input is rejected here, yet the untrimmed text is
                    // what gets returned on the next lines.
                    if (TextUtils.isEmpty(comment.getText().toString().trim())) {
                        ToastUtils.show(R.string.please_input_comment);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra(EXTRA_RESULT, comment.getText().toString());
                        // Returns the caller's id so it can match the text to the item it belongs
                        // to.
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
     * Blank text only shows a toast. Otherwise the progress dialog stays up until a callback
     * closes it and finishes the screen. The parameter shadows the EditText field, so the
     * callbacks reach the field through the outer instance.
     */
    private void sendTieComment(String comment, String reply_id) {
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.show(R.string.comment_hint);
        } else {
            showProgress("正在发布评论");
            // "0" from onClick is the reply id, so the comment is posted at top level.
            ApiShareUtils.SharePostAddComment(PreferenceUtil.getUserId(App.getContext()), shareId, reply_id, comment, new BaseApi.INetCallback<BaseApi.Response>() {
                @Override
                public void onSuccess(String sign, BaseApi.Response response) {
                    cancelProgress();
                    ToastUtils.show(R.string.publish_success);
                    finish();
                    overridePendingTransition(0, R.anim.alpha_out);
                    hideSoftInputMethod(EditMessageCommentActivity.this.comment);
                }

                @Override
                public void onFail(String sign, String msg) {
                    cancelProgress();
                    ToastUtils.show(R.string.publish_success);
                    finish();
                    overridePendingTransition(0, R.anim.alpha_out);
                    hideSoftInputMethod(EditMessageCommentActivity.this.comment);
                }
            });
        }
    }

    /**
     * 发送评论
     */
    public void sendComment(String comment) {

        // Input is already trimmed by onClick, so blank input stops here with a toast.
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.show(R.string.comment_hint);
        } else {
            showProgress();
            // The argument order is share id, user id, reply id "0", then text.
            AddShareCommentApi api = new AddShareCommentApi(shareId, PreferenceUtil.getUserId(App.getContext()), "0", comment);
            api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {

                @Override
                public void onSuccess(String sign, BaseApi.Response response) {
                    cancelProgress();
                    ToastUtils.show(R.string.publish_success);
                    finish();
                    overridePendingTransition(0, R.anim.alpha_out);
                    hideSoftInputMethod(EditMessageCommentActivity.this.comment);
                }

                @Override
                public void onFail(String sign, String msg) {
                    ((BaseActivity) App.getContext()).cancelProgress();
                    ToastUtils.show(R.string.publish_failed);
                    finish();
                    overridePendingTransition(0, R.anim.alpha_out);
                    hideSoftInputMethod(EditMessageCommentActivity.this.comment);
                }
            });
            // The callback is set before execute so no response is missed.
            api.execute();
        }
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent event) {
        // The screen closes only when the gesture ends or is cancelled, not on touch-down.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            setResult(RESULT_CANCELED);
            finish();
            overridePendingTransition(0, R.anim.alpha_out);
        }
        // Returning false lets the backdrop continue its normal touch handling.
        return false;
    }


}
