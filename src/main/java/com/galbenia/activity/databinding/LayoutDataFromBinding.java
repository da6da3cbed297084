/*
 * Binds an inflated layout_data_from tree, whose root LinearLayout has no required children. So
 * bind only checks for a null root and casts it. Both fields end up holding that same root view,
 * one private for getRoot and one public.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbenia.activity.R;

/**
 * View binding for layout/layout_data_from.xml.
 */
@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class LayoutDataFromBinding implements ViewBinding {
    // Backs getRoot; after bind it is the same object as the public rootView field.
    @NonNull
    private final LinearLayout rootView_;

    @NonNull
    public final LinearLayout rootView;

    private LayoutDataFromBinding(@NonNull LinearLayout rootView_, @NonNull LinearLayout rootView) {
        this.rootView_ = rootView_;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static LayoutDataFromBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDataFromBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout params only; attaching is done below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_data_from, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDataFromBinding bind(@NonNull View rootView) {
        // There are no child lookups here to fail, so a null root is rejected explicitly. The
        // exception message is just the argument name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException at this cast.
        LinearLayout rootView_ = (LinearLayout) rootView;

        return new LayoutDataFromBinding((LinearLayout) rootView, rootView_);
    }
}
