/*
 * Wraps the ipe_map_search_head_layout root as a ConstraintLayout binding that has no child
 * fields; inflate delegates to bind, which only checks and casts the root.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galbenia.activity.R;

public final class IpeMapSearchHeadLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private IpeMapSearchHeadLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeMapSearchHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeMapSearchHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the parent only supplies layout params. Attaching
        // happens below and needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.ipe_map_search_head_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeMapSearchHeadLayoutBinding bind(@NonNull View rootView) {
        // No child ids are looked up, so a null root is the only failure reported here; a root
        // that is not a ConstraintLayout fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new IpeMapSearchHeadLayoutBinding((ConstraintLayout) rootView);
    }
}
