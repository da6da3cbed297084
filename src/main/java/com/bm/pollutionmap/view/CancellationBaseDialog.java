/*
 * Builds a two-button prompt from one inflated layout. Each button's click lambda dismisses first
 * and then calls the matching listener method, so the listener always runs with the dialog already
 * closed. Unlike BaseDialog, there is no overridable chain and no width adjustment.
 */
package com.bm.pollutionmap.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.galbenia.activity.databinding.DialogCancellationBasicBinding;

/**
 * The account deactivation prompt: title, message and confirm / cancel buttons. A button closes it and then
 * tells the {@link OnClickListener}.
 */
public class CancellationBaseDialog extends Dialog {

    private final DialogCancellationBasicBinding binding;
    /**
     * Optional; while none is set, the buttons only dismiss. Both interface methods must be
     * implemented.
     */
    private OnClickListener listener;

    public CancellationBaseDialog(Context context) {
        super(context);
        // Must come before setContentView, because the window refuses feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogCancellationBasicBinding.inflate(getLayoutInflater());
        // These platform default labels stay until setOkBtnText or setCancelBtnText replaces them.
        binding.btnCancel.setText(android.R.string.cancel);
        binding.btnCommit.setText(android.R.string.ok);
        binding.btnCommit.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        binding.btnCancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        setContentView(binding.getRoot());
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setTitle(CharSequence title) {
        binding.dialogTitle.setText(title);
    }

    public void setContent(CharSequence content) {
        binding.dialogContent.setText(content);
    }

    public void setOkBtnText(CharSequence text) {
        binding.btnCommit.setText(text);
    }

    public void setCancelBtnText(CharSequence text) {
        binding.btnCancel.setText(text);
    }

    /**
     * With cancel hidden, the back key or an outside touch can still close the dialog, and neither
     * of those calls onCancel.
     */
    public void setCancelBtnVisible(boolean visible) {
        binding.btnCancel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public interface OnClickListener {
        void onConfirm();

        void onCancel();
    }
}
