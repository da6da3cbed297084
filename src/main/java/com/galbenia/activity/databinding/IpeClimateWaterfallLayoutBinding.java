/*
 * Binds the ipe_climate_waterfall_layout resource, which holds a RecyclerView, a
 * SmartRefreshLayout and a title bar, to typed fields. inflate creates the view tree and passes
 * its root to bind. bind looks up the list, the refresh container and the title view in that
 * order. It wraps the title view in its own IpeCommonTitlebarLayoutBinding, so the title bar is
 * reached through a nested binding instead of a plain view.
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

public final class IpeClimateWaterfallLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * A nested binding built by IpeCommonTitlebarLayoutBinding.bind from the view with ID title,
     * not a view itself.
     */
    @NonNull
    public final IpeCommonTitlebarLayoutBinding titlebar;

    public IpeClimateWaterfallLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull IpeCommonTitlebarLayoutBinding titlebar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titlebar = titlebar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeClimateWaterfallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeClimateWaterfallLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only to get layout params. The root is attached only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.ipe_climate_waterfall_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeClimateWaterfallLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        // A failed lookup leaves the block with id set to the absent view, so later lookups are
        // skipped. Example: if recyclerView is found but refreshLayout is not, the title lookup
        // never runs and the message names refreshLayout.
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

            // The title bar is found under R.id.title, not under an ID named titlebar.
            id = R.id.title;
            View titlebar = ViewBindings.findChildViewById(rootView, id);
            if (titlebar == null) {
                break missingId;
            }
            // The nested bind casts the found view to TitleBarView, so a title view of another
            // class throws ClassCastException rather than the missing-view exception below.
            IpeCommonTitlebarLayoutBinding binding_titlebar = IpeCommonTitlebarLayoutBinding.bind(titlebar);

            // The root is cast to ConstraintLayout only after all three lookups succeed.
            return new IpeClimateWaterfallLayoutBinding((ConstraintLayout) rootView, recyclerView,
                    refreshLayout, binding_titlebar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
