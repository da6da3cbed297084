/*
 * Comment input screen shown over a shaded background. It reads the hint, share id and two mode
 * flags from the intent, focuses the editor and opens the keyboard. Send takes one of three paths:
 * ApiShareUtils.SharePostAddComment when isComment is set, AddShareCommentApi when isbobao is set,
 * and otherwise the text and share id go back to the caller with RESULT_OK. Touching the shade or
 * the root view growing taller returns RESULT_CANCELED. The static startForResult helpers set
 * neither mode flag, so screens they start take the result path.
 */
package com.bm.pollutionmap.activity.function;

import android.app.Activity;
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

public class EditCommentActivity extends BaseActivity implements View.OnTouchListener, View.OnClickListener {

    public static final String EXTRA_SHAREID = "shareid";
    public static final String EXTRA_HINT = "hint";
    public static final String EXTRA_RESULT = "result";

    View rootView;
    View shadowView;
    EditText comment;

    String hint;

    /**
     * Read from EXTRA_IS_BOBAO; it chooses the AddShareCommentApi path, but only when the
     * isComment flag is off.
     */
    private boolean isbobao = false;
    public static final String EXTRA_IS_BOBAO = "isbobao";

    //评论id
    private String id;

    private String shareId;

    public static final String EXTRA_IS_TIE_COMMENT = "isComment";
    /**
     * Checked before isbobao in onClick, so it wins when both are set.
     */
    private boolean is_tie_comment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setWindowStatusBarColor(this, R.color.title_blue);
        setContentView(R.layout.activity_edit_comment);
        initView();
    }

    private void initView() {
        rootView = findViewById(R.id.root_view);
        shadowView = findViewById(R.id.shadow_view);
        comment = (EditText) findViewById(R.id.comment_edit);

        findViewById(R.id.btn_send).setOnClickListener(this);
        findViewById(R.id.btn_send_l).setOnClickListener(this);

        init();
    }

    private void init() {
        hint = getIntent().getStringExtra(EXTRA_HINT);
        shareId = getIntent().getStringExtra(EXTRA_SHAREID);
        isbobao = getIntent().getBooleanExtra(EXTRA_IS_BOBAO, false);

        id = getIntent().getStringExtra(EXTRA_SHAREID);
        is_tie_comment = getIntent().getBooleanExtra(EXTRA_IS_TIE_COMMENT, false);

        if (!TextUtils.isEmpty(hint)) {
            comment.setHint(hint);
        } else {
            comment.setHint(R.string.hint_comment_news);
        }
        // Focus comes first so that the keyboard opened next types into the editor.
        comment.requestFocus();
        showSoftInputMethod(comment);

        shadowView.setOnTouchListener(this);

        //布局发生变化
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight, int oldBot) {
                // oldBot > 0 skips the first layout pass. A larger bottom means the root grew, for
                // example from 1200 to 1900 when the keyboard is hidden, and that is treated as a
                // cancel.
                if (oldBot > 0 && oldBot < bottom) {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                    overridePendingTransition(0, R.anim.alpha_out);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_send || v.getId() == R.id.btn_send_l) {

            // The API paths check for empty text inside their send methods using the comment_hint
            // toast; the result path checks here with please_input_comment.
            if (is_tie_comment) {
                sendTieComment(comment.getText().toString().trim(), "0");
            } else if (isbobao) {
                sendComment(comment.getText().toString().trim());
            } else {
                //不能发空白
                if (TextUtils.isEmpty(comment.getText().toString().trim())) {
                    ToastUtils.show(R.string.please_input_comment);
                    return;
                }
                Intent i = new Intent();
                // Emptiness is checked on the trimmed text, but the untrimmed text is returned.
                i.putExtra(EXTRA_RESULT, comment.getText().toString());
                i.putExtra(EXTRA_SHAREID, id);
                setResult(Activity.RESULT_OK, i);
                finish();
                overridePendingTransition(0, R.anim.alpha_out);
                hideSoftInputMethod(comment);
            }
        }
    }

    /**
     * 发帖评论
     */
    private void sendTieComment(String text, String replyId) {
        // replyId is "0" when called from onClick.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show(R.string.comment_hint);
            return;
        }
        showProgress("正在发布评论");
        // Success and failure both close the screen, and only the toast differs. No result is set,
        // so the caller gets the default RESULT_CANCELED.
        ApiShareUtils.SharePostAddComment(PreferenceUtil.getUserId(App.getContext()), shareId, replyId, text, new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response t) {
                cancelProgress();
                ToastUtils.show(R.string.publish_success);
                finish();
                overridePendingTransition(0, R.anim.alpha_out);
                hideSoftInputMethod(comment);
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
                ToastUtils.show(R.string.publish_failed);
                finish();
                overridePendingTransition(0, R.anim.alpha_out);
                hideSoftInputMethod(comment);
            }
        });
    }

    public void sendComment(final String text) {

        if (TextUtils.isEmpty(text)) {
            ToastUtils.show(R.string.comment_hint);
            return;
        }
        showProgress();
        // Arguments in order: share id, current user id, "0", comment text.
        AddShareCommentApi apiAddCommemt = new AddShareCommentApi(shareId,
                PreferenceUtil.getUserId(App.getContext()), "0", text);
        apiAddCommemt.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response t) {
                cancelProgress();
                ToastUtils.show(R.string.publish_success);
                finish();
                overridePendingTransition(0, R.anim.alpha_out);
                hideSoftInputMethod(comment);
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
                ToastUtils.show(R.string.publish_failed);
                finish();
                overridePendingTransition(0, R.anim.alpha_out);
                hideSoftInputMethod(comment);
            }
        });
        // The request is sent only here, after the callback has been attached.
        apiAddCommemt.execute();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Closes on release or cancel of a touch on the shade. Returning false leaves the event
        // unconsumed.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            overridePendingTransition(0, R.anim.alpha_out);
        }
        return false;
    }

    /**
     * Sets only the hint, so no share id or mode flag is passed. The fade-in is applied on the
     * fragment's activity.
     */
    public static void startForResult(BaseFragment fragment, String hint, int reqCode) {
        Intent i = new Intent(fragment.getActivity(), EditCommentActivity.class);
        i.putExtra(EXTRA_HINT, hint);
        fragment.startActivityForResult(i, reqCode);
        fragment.getActivity().overridePendingTransition(R.anim.alpha_in, 0);
    }

    public static void startForResult(BaseActivity activity, String hint, int reqCode) {
        Intent i = new Intent(activity, EditCommentActivity.class);
        i.putExtra(EXTRA_HINT, hint);
        activity.startActivityForResult(i, reqCode);
        activity.overridePendingTransition(R.anim.alpha_in, 0);
    }

    /**
     * The only helper that passes a share id; it comes back in the result under EXTRA_SHAREID.
     */
    public static void startForResult(BaseActivity activity, String hint, String shareId, int reqCode) {
        Intent i = new Intent(activity, EditCommentActivity.class);
        i.putExtra(EXTRA_HINT, hint);
        i.putExtra(EXTRA_SHAREID, shareId);
        activity.startActivityForResult(i, reqCode);
        activity.overridePendingTransition(R.anim.alpha_in, 0);
    }

}
