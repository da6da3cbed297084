/*
 * Binds the views of a small row layout: a nested RecyclerView, one text view and two divider
 * views under a ConstraintLayout root. inflate() creates the layout and bind() fetches each child
 * by id in order. If any child is absent, bind() throws an exception naming the missing view.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All four child fields are non-null when built by bind(), since bind() requires every child it
 * looks up.
 */
public final class IpeSnapshotReportItemLayoutBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final TextView text;
    public final View divider1;
    public final View divider2;

    public final ConstraintLayout rootLayout;

    public IpeSnapshotReportItemLayoutBinding(
            ConstraintLayout rootView,
            RecyclerView recyclerView,
            TextView text,
            View divider1,
            View divider2

    ) {
        this.rootLayout = rootView;
        this.recyclerView = recyclerView;
        this.text = text;
        this.divider1 = divider1;
        this.divider2 = divider2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Only the three-argument inflate exists, so callers always state the parent and whether to
     * attach. parent may be null only when attachToParent is false.
     */
    public static IpeSnapshotReportItemLayoutBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflates unattached so the layout's own root reaches bind(), then adds it to the
        // parent by hand if asked.
        View root = inflater.inflate(2131493657, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IpeSnapshotReportItemLayoutBinding bind(View rootView) {
        // id keeps the most recent lookup's id, so the exception below names whichever child was
        // missing.
        int id;
        id = 2131296432;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = 2131299874;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
                id = 2131300279;
                View divider1 = ViewBindings.findChildViewById(rootView, id);
                if (divider1 != null) {
                    id = 2131300294;
                    View divider2 = ViewBindings.findChildViewById(rootView, id);
                    if (divider2 != null) {
                        // The cast requires the inflated root to be a ConstraintLayout, or it
                        // throws ClassCastException.
                        return new IpeSnapshotReportItemLayoutBinding(
                                (ConstraintLayout) rootView,
                                recyclerView,
                                text,
                                divider1,
                                divider2
                        );
                    }
                }
            }
        }
        // Reached when any lookup returns null. The message carries that id's full resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
