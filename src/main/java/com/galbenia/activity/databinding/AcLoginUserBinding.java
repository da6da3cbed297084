/*
 * Binds a RelativeLayout-rooted layout holding a button, a checkbox, two EditTexts, eight
 * TextViews and a nested title bar, exposing each as a final field. The inflate overloads build
 * the tree from a fixed layout resource and call bind. bind looks up each view by id in a fixed
 * sequence, hands the title view to IpeCommonTitlebarLayoutBinding.bind, and passes everything to
 * the constructor. The first lookup that returns null stops binding with a NullPointerException
 * naming that id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class AcLoginUserBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it by casting the given view to RelativeLayout in its final
     * step.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final EditText accountEdit;

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final CheckBox rememberCheckBox;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView linkText;

    @NonNull
    public final TextView noticeText;

    @NonNull
    public final EditText passwordEdit;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView registerText;

    @NonNull
    public final Button submitButton;

    /**
     * Child binding built from the view found under R.id.title; its inner views are resolved by
     * IpeCommonTitlebarLayoutBinding.bind, not by this class.
     */
    @NonNull
    public final IpeCommonTitlebarLayoutBinding titleBarBinding;

    @NonNull
    public final TextView tipText;

    /**
     * Parameters follow bind's lookup order, not field order. accountEdit and passwordEdit are
     * adjacent EditTexts, and seven TextViews sit side by side after titleBarBinding, so a swap
     * among them compiles and silently binds the wrong view.
     */
    public AcLoginUserBinding(@NonNull RelativeLayout rootView, @NonNull Button submitButton,
            @NonNull CheckBox rememberCheckBox, @NonNull EditText accountEdit, @NonNull EditText passwordEdit,
            @NonNull TextView noticeText, @NonNull IpeCommonTitlebarLayoutBinding titleBarBinding,
            @NonNull TextView linkText, @NonNull TextView registerText, @NonNull TextView agreementText,
            @NonNull TextView hintText, @NonNull TextView phoneText, @NonNull TextView codeText,
            @NonNull TextView tipText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.rememberCheckBox = rememberCheckBox;
        this.accountEdit = accountEdit;
        this.passwordEdit = passwordEdit;
        this.noticeText = noticeText;
        this.titleBarBinding = titleBarBinding;
        this.linkText = linkText;
        this.registerText = registerText;
        this.agreementText = agreementText;
        this.hintText = hintText;
        this.phoneText = phoneText;
        this.codeText = codeText;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcLoginUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent; inflating without attaching keeps the
     * returned view the layout's own root, which bind expects.
     */
    @NonNull
    public static AcLoginUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131492928, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to RelativeLayout only in the final constructor call, so a root of another
     * type passes every lookup first and then throws ClassCastException.
     */
    @NonNull
    public static AcLoginUserBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = 2131296595;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = 2131296709;
            CheckBox rememberCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (rememberCheckBox == null) {
                break missingId;
            }

            id = 2131297015;
            EditText accountEdit = ViewBindings.findChildViewById(rootView, id);
            if (accountEdit == null) {
                break missingId;
            }

            id = 2131297022;
            EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
            if (passwordEdit == null) {
                break missingId;
            }

            id = 2131297297;
            TextView noticeText = ViewBindings.findChildViewById(rootView, id);
            if (noticeText == null) {
                break missingId;
            }

            // The title is found through R.id.title from the com.mobile.auth R class rather than a
            // literal id. The found view is then bound by IpeCommonTitlebarLayoutBinding.bind,
            // whose exceptions pass through uncaught.
            id = R.id.title;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            IpeCommonTitlebarLayoutBinding binding_titleBar = IpeCommonTitlebarLayoutBinding.bind(titleBar);

            id = 2131299376;
            TextView linkText = ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break missingId;
            }

            id = 2131299491;
            TextView registerText = ViewBindings.findChildViewById(rootView, id);
            if (registerText == null) {
                break missingId;
            }

            id = 2131299638;
            TextView agreementText = ViewBindings.findChildViewById(rootView, id);
            if (agreementText == null) {
                break missingId;
            }

            id = 2131299730;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // Ids 2131299730 through 2131299733 are searched one after another. If the third of
            // them is absent, the message names 2131299732's resource and tipText is never
            // searched.
            id = 2131299731;
            TextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            id = 2131299732;
            TextView codeText = ViewBindings.findChildViewById(rootView, id);
            if (codeText == null) {
                break missingId;
            }

            id = 2131299733;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            return new AcLoginUserBinding((RelativeLayout) rootView, submitButton, rememberCheckBox, accountEdit,
                    passwordEdit, noticeText, binding_titleBar, linkText, registerText, agreementText, hintText,
                    phoneText, codeText, tipText);
        }
        // id holds the last value assigned before the break, which is the id whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
