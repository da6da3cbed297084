/*
 * A full-width text-entry dialog anchored to the bottom of the screen, which opens with the soft
 * keyboard showing and hands non-empty trimmed text to an OnTextSendListener. The send button, the
 * keyboard's editor actions, the back key and the keyboard disappearing all end in dismiss.
 * Dismiss also calls the listener's dismiss callback. A layout listener keeps the keyboard's
 * height between calls in mLastDiff so it can detect when the keyboard closes.
 */
package com.bm.pollutionmap.view.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;

public class InputTextMsgDialog extends AppCompatDialog {
    /**
     * Pixels of window height hidden below the visible frame at the last layout; a positive value
     * means the keyboard was showing.
     */
    private int mLastDiff = 0;
    private final Context mContext;
    private OnTextSendListener mOnTextSendListener;
    private EditText comment_edit;
    private TextView tvSend;
    private InputMethodManager imm;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
        // The views exist only after init inflates the layout, and setHint depends on them.
        init();
        setLayout();
    }

    public void setHint(String hint) {
        comment_edit.setHint(hint);
    }


    private void init() {
        setContentView(R.layout.ipe_dialog_input_text_msg_layout);
        comment_edit = findViewById(R.id.comment_edit);
        ConstraintLayout rootView = findViewById(R.id.root_view);
        comment_edit.requestFocus();
        tvSend = findViewById(R.id.tv_send);
        imm = (InputMethodManager)
                mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Whitespace-only input is rejected with a toast. Otherwise the text goes to the listener,
        // which must already be set, and then the field is cleared and the dialog closes.
        tvSend.setOnClickListener(v -> {
            String msg = comment_edit.getText().toString().trim();
            if (msg.length() == 0) {
                ToastUtils.show("回复内容不能为空！");
                return;
            }
            mOnTextSendListener.onTextSend(msg);
            imm.showSoftInput(comment_edit, InputMethodManager.SHOW_FORCED);
            imm.hideSoftInputFromWindow(comment_edit.getWindowToken(), 0);
            comment_edit.setText("");
            dismiss();
        });

        comment_edit.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_DONE:
                // Done, or an action id equal to the Enter key code, closes the dialog without
                // sending the text; returning true consumes the action.
                case KeyEvent.KEYCODE_ENTER:
                    if (comment_edit.getText().length() > 0) {
                        imm.hideSoftInputFromWindow(comment_edit.getWindowToken(), 0);
                        dismiss();
                    } else {
                        ToastUtils.show("回复内容不能为空！");
                    }
                    return true;
                case EditorInfo.IME_ACTION_SEND:
                    dismiss();
                    break;
            }
            return false;
        });

        // Close the dialog when the soft keyboard is hidden
        rootView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int h = getWindow().getDecorView().getRootView().getHeight();
            // Example: a root height of 2000 and a visible bottom of 1200 give a diff of 800 while
            // the keyboard is up. When the keyboard hides, the bottom returns to 2000 and diff
            // becomes 0, so the previous 800 triggers dismiss.
            int diff = h - r.bottom;
            if (diff <= 0 && mLastDiff > 0) {
                dismiss();
            }
            mLastDiff = diff;
        });

        this.setOnKeyListener((dialogInterface, keyCode, event) -> {
            // Dismisses on the first back press only; returning false leaves the key to default
            // handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                dismiss();
            }
            return false;
        });


    }


    private void setLayout() {
        final Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        final WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setCancelable(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }


    public void setOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared so that a reopened dialog cannot be dismissed at its first layout by a leftover
        // positive value.
        mLastDiff = 0;
        if (mOnTextSendListener != null) {
            mOnTextSendListener.dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);

        void dismiss();
    }
}
