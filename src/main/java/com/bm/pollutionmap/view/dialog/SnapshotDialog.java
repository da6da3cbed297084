/*
 * Builds a notice dialog in code on BaseDialog.Builder: a rounded white card with a bold title,
 * the inflated notice layout and two equal buttons, 80% of the screen wide. The setters take
 * string resource ids and must run before show. A click on either button dismisses the dialog,
 * then reports confirm or cancel to the listener if one is set.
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

import com.galbenia.activity.databinding.IpeSnapsotDialogLayoutBinding;

/**
 * The notice shown before a rubbish snapshot: a title, the notice text and cancel / confirm buttons.
 * Confirming tells the {@link OnListener}.
 */
public final class SnapshotDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView title;
        private final IpeSnapsotDialogLayoutBinding content;
        private final TextView cancel;
        private final TextView confirm;
        private OnListener listener;

        public Builder(Context context) {
            super(context);
            // 16 dp in pixels. Half of it is used for the bottom padding, the button padding and
            // the corner radius.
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
            content = IpeSnapsotDialogLayoutBinding.inflate(LayoutInflater.from(context), root, true);
            LinearLayout buttons = new LinearLayout(context);
            cancel = new TextView(context);
            confirm = new TextView(context);
            cancel.setText(android.R.string.cancel);
            confirm.setText(android.R.string.ok);
            // Both buttons get the same centring, padding and half-row weight.
            for (TextView button : new TextView[]{cancel, confirm}) {
                button.setGravity(Gravity.CENTER);
                button.setPadding(0, pad / 2, 0, pad / 2);
                buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            }
            root.addView(buttons);
            setContentView(root);
            setWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f));
            // Routes both buttons through the base builder to onClick below.
            setOnClickListener(cancel, confirm);
        }

        public Builder setTitle(int text) {
            title.setText(text);
            return this;
        }

        /**
         * Takes only a resource id, which is set on the inflated notice text view.
         */
        public Builder setContent(int text) {
            content.tvSnashotContent.setText(text);
            return this;
        }

        /**
         * The confirm label always stays the platform OK string.
         */
        public Builder setCancel(int text) {
            cancel.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Dismissed before the listener runs, whichever button was pressed.
            dismiss();
            if (listener == null) return;
            if (v == confirm) {
                listener.onConfirm(getDialog());
            } else {
                listener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {
        void onConfirm(BaseDialog dialog);

        /**
         * A default no-op, so callers only have to implement confirm.
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
