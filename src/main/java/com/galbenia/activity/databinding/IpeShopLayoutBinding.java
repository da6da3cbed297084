/*
 * Holds the shop layout, whose ConstraintLayout root has no child views looked up by id, so the
 * binding exposes only that root through getRoot. Both inflate overloads end in bind, which
 * rejects a null view and casts.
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

public final class IpeShopLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private IpeShopLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeShopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the layout without a parent and leaves it unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeShopLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes layout params, and attaching stays under the control of
        // attachToParent.
        View root = inflater.inflate(R.layout.ipe_shop_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeShopLayoutBinding bind(@NonNull View rootView) {
        // With no children to look up, this null check is the only argument validation in bind.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view is not a ConstraintLayout.
        return new IpeShopLayoutBinding((ConstraintLayout) rootView);
    }
}
