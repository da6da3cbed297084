/*
 * Shows a title-less modal spinner that stays open when touched outside, with a message line that
 * is shown only when there is text.
 */
package com.bm.pollutionmap.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.galbenia.activity.databinding.IpeDialogLoadingBinding;

/**
 * A spinner with an optional message, shown while work is in progress.
 */
public class LoadingDialog extends Dialog {

    private final IpeDialogLoadingBinding binding;

    public LoadingDialog(Context context) {
        this(context, null);
    }

    public LoadingDialog(Context context, CharSequence message) {
        super(context);
        // Must come before setContentView, because window features can only be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = IpeDialogLoadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        setMessage(message);
    }

    public void setMessage(CharSequence message) {
        binding.tipTextView.setText(message);
        // A null or empty message hides the text view entirely, so the spinner is not left with an
        // empty gap below it.
        binding.tipTextView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
