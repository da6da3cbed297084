/*
 * Holds the input item layout, whose ConstraintLayout root has no child views referenced by id, so
 * the binding carries only that root. The inflate overloads load the layout and pass it to bind,
 * which checks for null and casts.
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

public final class IpeShopDetailsItemInputLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private IpeShopDetailsItemInputLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeShopDetailsItemInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates a root that has no parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeShopDetailsItemInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, and adding the view is done explicitly
        // afterwards.
        View root = inflater.inflate(R.layout.ipe_shop_details_item_input_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeShopDetailsItemInputLayoutBinding bind(@NonNull View rootView) {
        // There are no child lookups, so this null check on the argument is the only validation
        // bind performs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The view must be a ConstraintLayout, or the cast throws ClassCastException.
        return new IpeShopDetailsItemInputLayoutBinding((ConstraintLayout) rootView);
    }
}
