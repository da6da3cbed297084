/*
 * Builds a framed prompt from one inflated layout in the constructor and sends each button tap
 * through a chain of overridable methods. The chain ends by dismissing the dialog and then calling
 * the listener. Text, colour and visibility setters write straight into the binding's views, so
 * they work before or after show(). The window width is set once, when the dialog is first
 * created. Many setters share the same effect, and each one routes to a single underlying view
 * change.
 */
package com.bm.pollutionmap.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galbenia.activity.databinding.DialogBasicBinding;

/**
 * A prompt with a title, a message and OK / cancel buttons. Either button closes it and then tells the
 * {@link OnClickListener}; subclasses may override any step of the chain (OK: onOkClicked, onPositiveClick,
 * onConfirm, onCommitClick; cancel: onNegativeClick, onCancel, onCancelClick).
 */
public class BaseDialog extends Dialog {

    /**
     * Inflated once in the constructor, and every setter writes to these views, so the layout
     * exists before show() and setters may be called first.
     */
    private final DialogBasicBinding binding;
    /**
     * Optional; while it is null, a tap only dismisses the dialog.
     */
    private OnClickListener listener;

    public BaseDialog(Context context) {
        super(context);
        // Must come before setContentView, because the window refuses feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogBasicBinding.inflate(getLayoutInflater());
        binding.btnCancel.setText(android.R.string.cancel);
        binding.btnCommit.setText(android.R.string.ok);
        // The app's own icon is loaded here but kept hidden until showTopIcon(true).
        binding.imgIcon.setImageResource(context.getApplicationInfo().icon);
        binding.imgIcon.setVisibility(View.GONE);
        // Taps enter at the outermost method of each chain, so a subclass that overrides any inner
        // step still receives the tap.
        binding.btnCommit.setOnClickListener(v -> onOkClicked());
        binding.btnCancel.setOnClickListener(v -> onNegativeClick());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is 80% of the screen's pixel width, so 1080 px gives 864 px; the height is
            // left as the layout sets it.
            lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setAttributes(lp);
        }
    }

    public void onOkClicked() {
        onPositiveClick();
    }

    public void onPositiveClick() {
        onConfirm();
    }

    public void onConfirm() {
        onCommitClick();
    }

    /**
     * Innermost OK step: the dialog is already dismissed when the listener runs.
     */
    public void onCommitClick() {
        dismiss();
        if (listener != null) {
            listener.onCommitClick();
        }
    }

    public void onNegativeClick() {
        onCancel();
    }

    public void onCancel() {
        onCancelClick();
    }

    /**
     * Innermost cancel step: it dismisses first, then notifies, the same as the OK side.
     */
    public void onCancelClick() {
        dismiss();
        if (listener != null) {
            listener.onCancelClick();
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setTitle(CharSequence title) {
        binding.dialogTitle.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        binding.dialogTitle.setText(titleId);
    }

    /**
     * Takes a View visibility constant such as View.GONE, not a boolean.
     */
    public void setTitleVilisy(int visibility) {
        binding.dialogTitle.setVisibility(visibility);
    }

    public void setContent(CharSequence content) {
        binding.dialogContent.setText(content);
    }

    /**
     * Returns the message view itself, so callers can change more than its text.
     */
    public TextView getContent() {
        return binding.dialogContent;
    }

    public void showTopIcon(boolean show) {
        binding.imgIcon.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setOkBtnText(CharSequence text) {
        binding.btnCommit.setText(text);
    }

    public void setConfirmText(CharSequence text) {
        setOkBtnText(text);
    }

    public void setCancelBtnText(CharSequence text) {
        binding.btnCancel.setText(text);
    }

    public void setNegativeText(CharSequence text) {
        setCancelBtnText(text);
    }

    /**
     * Takes a colour resource id, not a colour value; ContextCompat resolves it to the actual
     * colour.
     */
    public void setOkBtnTextColor(int colorRes) {
        setTextColor(binding.btnCommit, colorRes);
    }

    public void setCancelBtnTextColor(int colorRes) {
        setTextColor(binding.btnCancel, colorRes);
    }

    private void setTextColor(Button button, int colorRes) {
        button.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setOkBtnVisible(boolean visible) {
        binding.btnCommit.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setConfirmVisible(boolean visible) {
        setOkBtnVisible(visible);
    }

    public void setPositiveVisible(boolean visible) {
        setOkBtnVisible(visible);
    }

    public void setCancelBtnVisible(boolean visible) {
        binding.btnCancel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setCancelVisible(boolean visible) {
        setCancelBtnVisible(visible);
    }

    public void setNegativeVisible(boolean visible) {
        setCancelBtnVisible(visible);
    }

    public void setBottomBtnVisible(boolean visible) {
        binding.bottomBtnLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setDialogCanceledOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    /**
     * Only onCancelClick must be implemented. By default onCommitClick forwards to onOkClick,
     * which does nothing, so an implementation may override either one.
     */
    public interface OnClickListener {
        void onCancelClick();

        default void onCommitClick() {
            onOkClick();
        }

        default void onOkClick() {
        }
    }
}
