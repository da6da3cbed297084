/*
 * Binds a layout whose root is a ConstraintLayout holding a RecyclerView and a SmartRefreshLayout,
 * and gives typed references to both. Callers either inflate the layout through one of the inflate
 * overloads, which pass the result to bind, or call bind on a view they already hold. bind looks
 * up each required child by id and fails on the first one it cannot find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeRubbishIndexFgtLayoutBinding implements ViewBinding {
    /**
     * Kept private so the root is reached only through getRoot; it is the same view that was
     * passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private IpeRubbishIndexFgtLayoutBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull RecyclerView recyclerView,
                                            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeRubbishIndexFgtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeRubbishIndexFgtLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false in this call, so the parent only supplies layout params here;
        // attaching happens below, and bind sees the same view either way.
        View root = inflater.inflate(R.layout.ipe_rubbish_index_fgt_layout, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeRubbishIndexFgtLayoutBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.recyclerView;
            // Lookups run in field order, so if both views are absent the error names
            // recyclerView, the first one checked.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound view is not a ConstraintLayout.
            return new IpeRubbishIndexFgtLayoutBinding((ConstraintLayout) rootView, recyclerView,
                    refreshLayout);
        }
        // This line is reached only by a break, and id then holds the failed lookup; for example,
        // a missing refreshLayout yields a name in package:type/entry form that ends in
        // id/refreshLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
