/*
 * Wraps AppCompatDialog with a fluent builder that keeps the content and window settings until the
 * dialog is made. Builder is generic in its own subclass type, so each setter returns the subclass
 * and subclass setters can chain after base ones. create applies the stored settings to a new
 * dialog. show creates one only if none exists yet, so settings changed after the first show do
 * not reach it. The builder is also the click listener for the views passed to setOnClickListener,
 * and subclasses override onClick.
 */
package com.bm.pollutionmap.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A dialog built by a {@link Builder}: the builder holds the content view and the window settings (size,
 * gravity, animation, cancelling) and creates the dialog when it is first shown.
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    /**
     * The unchecked casts of this to B hold as long as each subclass names itself as B, as
     * InputDialog.Builder does.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements View.OnClickListener {

        private final Context context;
        /**
         * Set by create and reused by show, dismiss and getDialog; it stays null until then.
         */
        private BaseDialog dialog;
        private View contentView;
        private int animStyle;
        private int gravity = Gravity.CENTER;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public B setContentView(int layoutId) {
            // Inflated with no parent, so the root element's layout parameters are not applied;
            // the width and height stored here size the window instead.
            return setContentView(LayoutInflater.from(context).inflate(layoutId, null, false));
        }

        public B setContentView(View view) {
            contentView = view;
            return (B) this;
        }

        public View getContentView() {
            return contentView;
        }

        public <V extends View> V findViewById(int id) {
            // Needs a content view to be set first.
            return contentView.findViewById(id);
        }

        public B setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return (B) this;
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        public B setWidth(int width) {
            this.width = width;
            return (B) this;
        }

        public B setHeight(int height) {
            this.height = height;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return (B) this;
        }

        /** Makes the builder handle the clicks of these views in onClick. */
        public void setOnClickListener(View... views) {
            for (View view : views) {
                view.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
        }

        public BaseDialog create() {
            // Each call makes a new dialog and replaces the stored one.
            dialog = new BaseDialog(context);
            // The title bar is dropped before the content is set, because window features must be
            // requested before the content.
            dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = width;
                lp.height = height;
                lp.gravity = gravity;
                // 0 keeps the theme's window animation.
                if (animStyle != 0) {
                    lp.windowAnimations = animStyle;
                }
                window.setAttributes(lp);
            }
            return dialog;
        }

        public BaseDialog show() {
            if (dialog == null) {
                create();
            }
            dialog.show();
            return dialog;
        }

        public BaseDialog getDialog() {
            return dialog;
        }

        public void dismiss() {
            // Before the first show there is no dialog, and this does nothing.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
