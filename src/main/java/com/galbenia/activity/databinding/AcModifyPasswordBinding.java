/*
 * Binds a LinearLayout-rooted layout holding three EditText fields, two TextViews and a nested
 * title bar, exposing each as a final field. The inflate overloads build the tree from a fixed
 * layout resource and call bind. bind finds the three fields, then the title view, then the two
 * texts, by id in that order. The title view is handed to IpeCommonTitlebarLayoutBinding.bind. The
 * first view not found ends binding with a NullPointerException naming its id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class AcModifyPasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText confirmEdit;

    @NonNull
    public final TextView submitText;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final EditText oldPasswordEdit;

    @NonNull
    public final EditText newPasswordEdit;

    @NonNull
    public final IpeCommonTitlebarLayoutBinding titleBarBinding;

    /**
     * The three EditText parameters are adjacent, so bind must pass them in this exact order; a
     * swap compiles and wires the wrong field. submitText and cancelText are likewise an adjacent
     * same-typed pair.
     */
    public AcModifyPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText oldPasswordEdit,
            @NonNull EditText newPasswordEdit, @NonNull EditText confirmEdit,
            @NonNull IpeCommonTitlebarLayoutBinding titleBarBinding, @NonNull TextView submitText,
            @NonNull TextView cancelText) {
        this.rootView = rootView;
        this.confirmEdit = confirmEdit;
        this.submitText = submitText;
        this.cancelText = cancelText;
        this.oldPasswordEdit = oldPasswordEdit;
        this.newPasswordEdit = newPasswordEdit;
        this.titleBarBinding = titleBarBinding;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because the root is added by hand after an
     * unattached inflate.
     */
    @NonNull
    public static AcModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131492930, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcModifyPasswordBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = 2131297009;
            EditText oldPasswordEdit = ViewBindings.findChildViewById(rootView, id);
            if (oldPasswordEdit == null) {
                break missingId;
            }

            id = 2131297010;
            EditText newPasswordEdit = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordEdit == null) {
                break missingId;
            }

            id = 2131297013;
            EditText confirmEdit = ViewBindings.findChildViewById(rootView, id);
            if (confirmEdit == null) {
                break missingId;
            }

            // The title view is found by R.id.title from the com.mobile.auth R class. Its own
            // lookups happen in the nested bind, whose exceptions are not caught here.
            id = R.id.title;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            IpeCommonTitlebarLayoutBinding binding_titleBar = IpeCommonTitlebarLayoutBinding.bind(titleBar);

            id = 2131299776;
            TextView submitText = ViewBindings.findChildViewById(rootView, id);
            if (submitText == null) {
                break missingId;
            }

            id = 2131299807;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            // The root cast happens only here, so a root that is not a LinearLayout throws
            // ClassCastException after every lookup has succeeded.
            return new AcModifyPasswordBinding((LinearLayout) rootView, oldPasswordEdit, newPasswordEdit, confirmEdit,
                    binding_titleBar, submitText, cancelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
