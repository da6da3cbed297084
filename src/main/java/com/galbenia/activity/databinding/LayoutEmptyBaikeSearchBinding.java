/*
 * Binds an inflated layout_empty_baike_search tree, with a LinearLayout root, to a binding that
 * exposes its one required Button. inflate creates the tree and hands the root to bind. bind looks
 * up btn_baike_feedback and throws, naming that id, when it is missing. Both fields are set once
 * in the private constructor.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

/**
 * View binding for layout/layout_empty_baike_search.xml.
 */
@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class LayoutEmptyBaikeSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBaikeFeedback;

    // Only bind calls this, and only once the button was found.
    private LayoutEmptyBaikeSearchBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnBaikeFeedback) {
        this.rootView = rootView;
        this.btnBaikeFeedback = btnBaikeFeedback;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyBaikeSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no container layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyBaikeSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; the attach happens below, and requesting it
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_empty_baike_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyBaikeSearchBinding bind(@NonNull View rootView) {
        // On a missing required view, leaves the block with its id.
        int id;
        missingId: {
            // This is the only lookup, so id is btn_baike_feedback whenever the block is left.
            id = R.id.btn_baike_feedback;
            Button btnBaikeFeedback = ViewBindings.findChildViewById(rootView, id);
            if (btnBaikeFeedback == null) {
                break missingId;
            }

            return new LayoutEmptyBaikeSearchBinding((LinearLayout) rootView, btnBaikeFeedback);
        }
        // The numeric id is turned into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
