/*
 * Binds a LinearLayout-rooted layout whose only looked-up child is the title view, which is bound
 * in turn by IpeCommonTitlebarLayoutBinding.bind. The inflate overloads build the tree from a
 * fixed layout resource and call bind. A missing title view throws a NullPointerException naming
 * its id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class AcPartenerdepartmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final IpeCommonTitlebarLayoutBinding titleBarBinding;

    public AcPartenerdepartmentBinding(@NonNull LinearLayout rootView, @NonNull IpeCommonTitlebarLayoutBinding titleBarBinding) {
        this.rootView = rootView;
        this.titleBarBinding = titleBarBinding;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcPartenerdepartmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so root is the layout's own root; a true attachToParent
     * requires a non-null parent.
     */
    @NonNull
    public static AcPartenerdepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492935, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcPartenerdepartmentBinding bind(@NonNull View rootView) {
        // A missing title view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.title;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // The nested bind resolves the title bar's inner views; anything it throws reaches the
            // caller uncaught.
            IpeCommonTitlebarLayoutBinding binding_titleBar = IpeCommonTitlebarLayoutBinding.bind(titleBar);

            // The root cast happens after the title lookup, so a root that is not a LinearLayout
            // throws ClassCastException here.
            return new AcPartenerdepartmentBinding((LinearLayout) rootView, binding_titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
