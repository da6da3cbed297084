/*
 * A comment entry screen that callers open for a result through one of the startForResult helpers.
 * Each helper puts an optional hint in the intent and fades the screen in. On start the edit box
 * takes focus and the soft keyboard is shown. Send returns the typed text under EXTRA_RESULT with
 * RESULT_OK. A tap on the shadow area, or a layout change that moves the root view's bottom edge
 * down, closes the screen with RESULT_CANCELED. The send button fades in while the box holds text
 * and fades out to invisible when it is empty.
 */
package com.bm.pollutionmap.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.function.EditCommentActivity;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;

public class EditCommentNewsActivity extends BaseActivity implements View.OnTouchListener, View.OnClickListener {
    /**
     * Intent key for the optional hint text; a null or empty value makes init fall back to the
     * default news comment hint.
     */
    public static final String EXTRA_HINT = "hint";
    /**
     * Intent key under which the comment is returned; the value is the text as typed, not trimmed.
     */
    public static final String EXTRA_RESULT = "result";

    View rootView;
    View shadowView;
    EditText comment;
    Button sendBtn;

    String hint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_edit_news_comment);
        initView();
    }

    private void initView() {
        rootView = findViewById(R.id.root_view);
        shadowView = findViewById(R.id.shadow_view);
        comment = findViewById(R.id.comment_edit);
        sendBtn = findViewById(R.id.btn_send);
        sendBtn.setOnClickListener(this);
        init();
    }

    private void init() {
        hint = getIntent().getStringExtra(EXTRA_HINT);
        if (!TextUtils.isEmpty(hint)) {
            comment.setHint(hint);
        } else {
            comment.setHint(R.string.hint_comment_news);
        }
        // Focus must be on the edit box before the keyboard is shown, so that typing goes straight
        // into it.
        comment.requestFocus();
        showSoftInputMethod(comment);
        shadowView.setOnTouchListener(this);
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // oldBottom > 0 skips the first layout pass, where all old bounds are still 0.
                // Only a grown bottom edge cancels the screen, for example 900 to 1600; a shrink
                // such as 1600 to 900 is ignored.
                if (oldBottom > 0 && oldBottom < bottom) {
                    setResult(RESULT_CANCELED);
                    finish();
                    overridePendingTransition(0, R.anim.alpha_out);
                }
            }
        });
        comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any content, even only spaces, shows the button; the blank check happens on
                // send.
                if (s.length() > 0) {
                    alphaIn(sendBtn);
                } else {
                    alphaOut(sendBtn, View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                // Whitespace-only input is rejected with a toast and the screen stays open.
                if (TextUtils.isEmpty(comment.getText().toString().trim())) {
                    ToastUtils.show(R.string.please_input_comment);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(EXTRA_RESULT, comment.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(0, R.anim.alpha_out);
                // Closes the keyboard that init opened, after the exit fade has been set.
                hideSoftInputMethod(comment);
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the finger lift or a cancelled gesture closes the screen, so a press alone does
        // nothing. Returning false leaves the event unconsumed.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            setResult(RESULT_CANCELED);
            finish();
            overridePendingTransition(0, R.anim.alpha_out);
        }
        return false;
    }

    /**
     * The result goes to the fragment's onActivityResult. The fade-in is applied on the host
     * activity, which must not be null here.
     */
    public static void startForResult(BaseFragment fragment, String hint, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), EditCommentNewsActivity.class);
        intent.putExtra(EXTRA_HINT, hint);
        fragment.startActivityForResult(intent, requestCode);
        fragment.getActivity().overridePendingTransition(R.anim.alpha_in, 0);
    }

    /**
     * Same as the fragment variant, but the result goes to the given activity.
     */
    public static void startForResult(BaseActivity activity, String hint, int requestCode) {
        Intent intent = new Intent(activity, EditCommentNewsActivity.class);
        intent.putExtra(EXTRA_HINT, hint);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.alpha_in, 0);
    }
}
