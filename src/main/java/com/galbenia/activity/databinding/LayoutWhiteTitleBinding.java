/*
 * Holds typed references to the views of the layout_white_title layout: a RelativeLayout root
 * holding one ImageView and two TextViews. Inflating through either inflate method, or calling
 * bind on a root that already exists, goes through bind. bind resolves every child by id and
 * throws if any is missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutWhiteTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView commit;

    @NonNull
    public final TextView title;

    private LayoutWhiteTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
            @NonNull TextView commit, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.commit = commit;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWhiteTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWhiteTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only for layout params, since attachToParent is
        // always passed as false. A true flag adds the root afterwards and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_white_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWhiteTitleBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run btn_back, then commit, then title, each after assigning id. A miss breaks
        // out with id naming that view: a root lacking only commit reports commit.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.commit;
            TextView commit = ViewBindings.findChildViewById(rootView, id);
            if (commit == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a RelativeLayout.
            return new LayoutWhiteTitleBinding((RelativeLayout) rootView, btnBack, commit, title);
        }
        // Resolves the missing id to its resource name so the exception text names the view rather
        // than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
