/*
 * A comment input screen. startForResult opens it with a hint, and onCreate shows the input box
 * and the keyboard. send returns the text together with the share and parent ids copied from the
 * opening intent.
 */
package com.bm.pollutionmap.activity.share.sharelist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bm.pollutionmap.activity.BaseActivity;
import com.galbenia.activity.R;
import com.galbenia.activity.databinding.ActivityShareEditCommentBinding;
import com.hjq.toast.ToastUtils;

/**
 * Comment input over the share screen: shows the "hint" extra and returns the typed text as
 * "result", together with the "shareid", "parentid" and "parentuserid" it was opened with.
 * Tapping outside the box closes it.
 */
public class ShareEditCommentActivity extends BaseActivity {

    private ActivityShareEditCommentBinding binding;

    public static void startForResult(Activity activity, String hint, int requestCode) {
        Intent intent = new Intent(activity, ShareEditCommentActivity.class);
        // Only the hint is put. The ids that send copies back are null unless the caller builds
        // its own intent with them.
        intent.putExtra("hint", hint);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShareEditCommentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.commentEdit.setHint(getIntent().getStringExtra("hint"));
        // Finishing here sets no result, so the caller receives RESULT_CANCELED.
        binding.shadowView.setOnClickListener(v -> finish());
        binding.btnSend.setOnClickListener(v -> send());
        showSoftInputMethod(binding.commentEdit);
    }

    private void send() {
        String text = binding.commentEdit.getText().toString();
        // Text made only of whitespace is refused, but accepted text is returned untrimmed.
        if (TextUtils.isEmpty(text.trim())) {
            ToastUtils.show(R.string.please_input_comment);
            return;
        }
        Intent data = new Intent();
        data.putExtra("result", text);
        data.putExtra("shareid", getIntent().getStringExtra("shareid"));
        data.putExtra("parentid", getIntent().getStringExtra("parentid"));
        data.putExtra("parentuserid", getIntent().getStringExtra("parentuserid"));
        setResult(RESULT_OK, data);
        // The keyboard is hidden before finishing so that it does not stay open over the screen
        // below.
        hideSoftInputMethod(binding.commentEdit);
        finish();
    }
}
