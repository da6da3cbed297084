/*
 * Builds a text-entry dialog in code on top of BaseDialog.Builder. The constructor lays out a
 * rounded white card with the title, the inflated input layout and two equal-width buttons. It
 * sets this card as the content at 80% of the screen width and registers both buttons for the
 * builder's click handling. Setters fill in the texts before show. onClick dismisses the dialog
 * and then calls the listener, passing the typed text only on confirm.
 */
package com.bm.pollutionmap.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbenia.activity.databinding.IpeInputDialogLayoutBinding;

/**
 * A dialog that asks for one line of text: a title, the text box (with a hint and a starting text) and
 * cancel / confirm buttons. Confirming hands the typed text to the {@link OnListener}.
 */
public final class InputDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView title;
        private final IpeInputDialogLayoutBinding input;
        private final TextView cancel;
        private final TextView confirm;
        /**
         * Optional; without it the buttons only dismiss the dialog.
         */
        private OnListener listener;

        public Builder(Context context) {
            super(context);
            // 16 dp in pixels. Half of it is used for the padding below the buttons and as the
            // corner radius.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad / 2);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(pad / 2f);
            root.setBackground(background);
            title = new TextView(context);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setGravity(Gravity.CENTER);
            root.addView(title);
            // Attached to root straight away, so the input sits between the title and the buttons.
            input = IpeInputDialogLayoutBinding.inflate(LayoutInflater.from(context), root, true);
            LinearLayout buttons = new LinearLayout(context);
            cancel = button(context, android.R.string.cancel, pad);
            confirm = button(context, android.R.string.ok, pad);
            // Zero width with weight 1 splits the row evenly between the two buttons.
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            root.addView(buttons);
            setContentView(root);
            // Example: a 1080 px wide screen gives an 864 px wide dialog.
            setWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f));
            setOnClickListener(cancel, confirm);
        }

        private static TextView button(Context context, int text, int pad) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, pad / 2, 0, pad / 2);
            return button;
        }

        public Builder setTitle(CharSequence text) {
            title.setText(text);
            return this;
        }

        public Builder setHint(CharSequence hint) {
            input.tvInputMessage.setHint(hint);
            return this;
        }

        public Builder setContent(CharSequence content) {
            input.tvInputMessage.setText(content);
            if (content != null) {
                // Moves the cursor to the end of the starting text, so typing appends to it.
                input.tvInputMessage.setSelection(input.tvInputMessage.length());
            }
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            confirm.setText(text);
            return this;
        }

        public Builder setCancel(CharSequence text) {
            cancel.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // The dialog is dismissed before the listener runs, whichever button was pressed.
            dismiss();
            if (listener == null) return;
            if (v == confirm) {
                // The text is read after the dismiss; the view still holds it.
                listener.onConfirm(getDialog(), String.valueOf(input.tvInputMessage.getText()));
            } else {
                listener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {
        void onConfirm(BaseDialog dialog, String content);

        /**
         * A default no-op, so callers only have to implement confirm.
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
