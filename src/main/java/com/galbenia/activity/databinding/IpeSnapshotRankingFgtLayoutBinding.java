/*
 * Binds ipe_snapshot_ranking_fgt_layout, a ConstraintLayout root holding a RecyclerView and a
 * SmartRefreshLayout. inflate creates the tree and delegates to bind. bind resolves both children
 * or throws, so callers get either a complete binding or an exception, never a partly filled one.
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

public final class IpeSnapshotRankingFgtLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Both recyclerView and refreshLayout are found by searching from rootView, so bind does not
     * check whether one is nested inside the other.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private IpeSnapshotRankingFgtLayoutBinding(@NonNull ConstraintLayout rootView,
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
    public static IpeSnapshotRankingFgtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeSnapshotRankingFgtLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach. Attachment happens only through addView when
        // requested, and then parent must not be null.
        View root = inflater.inflate(R.layout.ipe_snapshot_ranking_fgt_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeSnapshotRankingFgtLayoutBinding bind(@NonNull View rootView) {
        int id;
        // recyclerView is checked first. If both views are missing, only recyclerView's id reaches
        // the message, because the break happens before refreshLayout is searched.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException for any
            // other root type.
            return new IpeSnapshotRankingFgtLayoutBinding((ConstraintLayout) rootView, recyclerView, refreshLayout);
        }
        // getResourceName converts the failing numeric id to its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
