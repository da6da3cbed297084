/*
 * Binds a layout that consists of a single ConstraintLayout with no bound children. bind only
 * checks and casts the root, and inflate creates the tree and delegates to bind.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IpeMyMedalFooterLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public IpeMyMedalFooterLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Makes no child lookups, so the binding holds only the root.
     */
    @NonNull
    public static IpeMyMedalFooterLayoutBinding bind(@NonNull View rootView) {
        // With no child lookups, this is the only check before the cast. A non-null view that is
        // not a ConstraintLayout fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new IpeMyMedalFooterLayoutBinding((ConstraintLayout) rootView);
    }

    /**
     * The only inflate form in this class; callers without a parent pass null and false.
     */
    @NonNull
    public static IpeMyMedalFooterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131493477, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
