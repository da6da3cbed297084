/*
 * Binds a list screen layout: a RecyclerView, a summary TextView and a nested title bar bound
 * through IpeCommonTitlebarLayoutBinding. Either inflate overload produces the root view and hands
 * it to bind. bind resolves the three children in order and returns a binding only when all of
 * them are present. Callers read the public final fields directly, and getRoot returns the
 * ConstraintLayout root.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class IpeDataSourceLayoutBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final IpeCommonTitlebarLayoutBinding titleBar;

    @NonNull
    public final TextView summaryText;

    public IpeDataSourceLayoutBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull IpeCommonTitlebarLayoutBinding titleBar, @NonNull TextView summaryText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.summaryText = summaryText;
    }

    @NonNull
    public static IpeDataSourceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static IpeDataSourceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens through addView below, so
        // attachToParent true with a null parent throws NullPointerException there.
        View root = inflater.inflate(2131493337, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static IpeDataSourceLayoutBinding bind(@NonNull View view) {
        // Lookups run recyclerView, then title, then summaryText. For example, a layout lacking
        // only the summary view passes the first two checks and fails with id still holding the
        // summary id.
        int id = 2131298810;
        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.title;
            View titleView = ViewBindings.findChildViewById(view, id);
            if (titleView != null) {
                // The title view is passed to the title bar binding, which runs its own
                // required-view checks on that subtree and can throw for its own missing children.
                IpeCommonTitlebarLayoutBinding titleBar = IpeCommonTitlebarLayoutBinding.bind(titleView);
                id = 2131299544;
                TextView summaryText = (TextView)ViewBindings.findChildViewById(view, id);
                if (summaryText != null) {
                    return new IpeDataSourceLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout)view, recyclerView, titleBar, summaryText);
                }
            }
        }

        // getResourceName turns the numeric id into its "package:type/entry" form so the message
        // is readable.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return this.rootView;
    }
}
