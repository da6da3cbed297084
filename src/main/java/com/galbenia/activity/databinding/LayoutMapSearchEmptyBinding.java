/*
 * Wraps the layout_map_search_empty layout as a RelativeLayout root plus its search-history button
 * and empty-text label, all held in final fields. Both inflate overloads end in bind. bind either
 * returns a binding whose fields are all non-null or throws.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutMapSearchEmptyBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final Button btnSearchHistory;

    public final TextView emptyText;

    /**
     * 搜索无数据
     */
    public final RelativeLayout rlEmpty;

    private LayoutMapSearchEmptyBinding(RelativeLayout rootView, Button btnSearchHistory, TextView emptyText,
                                        RelativeLayout rlEmpty) {
        this.rootView = rootView;
        this.btnSearchHistory = btnSearchHistory;
        this.emptyText = emptyText;
        this.rlEmpty = rlEmpty;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static LayoutMapSearchEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutMapSearchEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the root take its layout params, but the inflater never attaches it.
        // Attaching is done below, so bind always receives this standalone root. Calling with
        // attachToParent true and a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_map_search_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutMapSearchEmptyBinding bind(View rootView) {
        int id;
        // Each step stores its id before the lookup. A break therefore leaves id holding the first
        // missing view's id, and lookups after that one are skipped.
        missingId: {
            id = R.id.btn_search_history;
            Button btnSearchHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnSearchHistory == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // No lookup is needed because rlEmpty is the root itself, the same object getRoot
            // returns. The cast throws ClassCastException if the layout's root is not a
            // RelativeLayout.
            RelativeLayout rlEmpty = (RelativeLayout) rootView;

            return new LayoutMapSearchEmptyBinding((RelativeLayout) rootView, btnSearchHistory, emptyText, rlEmpty
                    );
        }
        // Reached only through a break. The numeric id is turned into its resource name, such as
        // com.galbenia.activity:id/empty_text, so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
