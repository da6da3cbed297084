/*
 * Binds a LinearLayout-rooted layout that holds a RecyclerView and a nested title bar, exposing
 * them as final fields. The inflate overloads build the tree from a fixed layout resource and call
 * bind. bind finds the list by id, reuses the root as contentLayout, and hands the title view to
 * IpeCommonTitlebarLayoutBinding.bind for its own lookups. A missing list or title view aborts
 * with a NullPointerException naming its id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class AcIndexListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Child binding for the view found under R.id.title from the com.mobile.auth R class; its own
     * fields are filled by IpeCommonTitlebarLayoutBinding.bind.
     */
    @NonNull
    public final IpeCommonTitlebarLayoutBinding titleBarBinding;

    /**
     * Parameter order differs from field order: bind passes recyclerView before contentLayout.
     */
    public AcIndexListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout contentLayout, @NonNull IpeCommonTitlebarLayoutBinding titleBarBinding) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.titleBarBinding = titleBarBinding;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcIndexListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so root is the layout's own root; attachToParent true needs a
     * non-null parent for addView.
     */
    @NonNull
    public static AcIndexListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131492926, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcIndexListBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = 2131297154;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Same object as rootView; a root that is not a LinearLayout throws ClassCastException
            // here, after the list lookup has already succeeded.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.title;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Any exception from the nested bind is not caught here and reaches the caller
            // unchanged.
            IpeCommonTitlebarLayoutBinding binding_titleBar = IpeCommonTitlebarLayoutBinding.bind(titleBar);

            return new AcIndexListBinding((LinearLayout) rootView, recyclerView, contentLayout, binding_titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
