/*
 * Binds the ipe_map_search_item_layout tree, exposing its ConstraintLayout root and the single
 * required tv_history_title TextView. inflate creates the view detached from any parent and then
 * hands it to bind, which resolves the child or throws.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeMapSearchItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvHistoryTitle;

    private IpeMapSearchItemLayoutBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull TextView tvHistoryTitle) {
        this.rootView = rootView;
        this.tvHistoryTitle = tvHistoryTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeMapSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with no parent: the root gets no container
        // layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeMapSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater. When it is true, the root is added to
        // parent afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.ipe_map_search_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeMapSearchItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, breaking out of this block always means tv_history_title was not
        // found under rootView.
        missingId: {
            id = R.id.tv_history_title;
            TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryTitle == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new IpeMapSearchItemLayoutBinding((ConstraintLayout) rootView, tvHistoryTitle);
        }

        // getResourceName returns the package:type/entry form, so a missing title reports
        // "com.galbenia.activity:id/tv_history_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
