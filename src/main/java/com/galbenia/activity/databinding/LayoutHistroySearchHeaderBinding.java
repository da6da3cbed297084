/*
 * Wraps layout_histroy_search_header, whose RelativeLayout root has no child views referenced
 * here, so the binding carries only the root.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbenia.activity.R;

public final class LayoutHistroySearchHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private LayoutHistroySearchHeaderBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHistroySearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHistroySearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here, and it must be non-null when attachToParent
        // is true because addView is called on it.
        View root = inflater.inflate(R.layout.layout_histroy_search_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHistroySearchHeaderBinding bind(@NonNull View rootView) {
        // With no children to look up, bind's only checks are this explicit null test and the
        // RelativeLayout cast below, which throws ClassCastException for any other view type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutHistroySearchHeaderBinding((RelativeLayout) rootView);
    }
}
