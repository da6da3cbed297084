/*
 * Binds a row layout holding a nested RecyclerView, one text view and a single divider under a
 * ConstraintLayout root. inflate() builds the tree and bind() looks up the three children in
 * order, throwing with the name of the first one that is absent.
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

public final class IpeSnapshotReportNewItemLayoutBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final TextView text;
    /**
     * Filled from the local divider1 in bind(). This binding stores only that one divider.
     */
    public final View divider;

    public final ConstraintLayout rootLayout;

    public IpeSnapshotReportNewItemLayoutBinding(
            ConstraintLayout rootView,
            RecyclerView recyclerView,
            TextView text,
            View divider

    ) {
        this.rootLayout = rootView;
        this.recyclerView = recyclerView;
        this.text = text;
        this.divider = divider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * parent must be non-null when attachToParent is true, because the root is added to it
     * directly.
     */
    public static IpeSnapshotReportNewItemLayoutBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated with attach set to false so bind() receives the layout root rather than the
        // parent. The parent still supplies layout params.
        View root = inflater.inflate(2131493658, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IpeSnapshotReportNewItemLayoutBinding bind(View rootView) {
        // Holds the id of the last lookup so a failure reports the correct view.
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
                    // Every child found, so the root is cast to ConstraintLayout, which throws
                    // ClassCastException if it is another type.
                    return new IpeSnapshotReportNewItemLayoutBinding(
                            (ConstraintLayout) rootView,
                            recyclerView,
                            text,
                            divider1
                    );
                }
            }
        }
        // Any null lookup ends up here, and getResourceName gives the readable name for the
        // exception.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
