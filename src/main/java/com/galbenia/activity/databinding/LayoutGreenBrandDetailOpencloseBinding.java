/*
 * Binds layout_green_brand_detail_openclose, whose FrameLayout root wraps one ImageView. With a
 * single required child, bind checks it directly instead of using a labeled block, and both
 * inflate overloads end in bind.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutGreenBrandDetailOpencloseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView brandOpenClose;

    private LayoutGreenBrandDetailOpencloseBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView brandOpenClose) {
        this.rootView = rootView;
        this.brandOpenClose = brandOpenClose;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGreenBrandDetailOpencloseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGreenBrandDetailOpencloseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false even when attaching, so the view is added exactly once,
        // by the addView call that follows.
        View root = inflater.inflate(R.layout.layout_green_brand_detail_openclose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGreenBrandDetailOpencloseBinding bind(@NonNull View rootView) {
        int id = R.id.brand_open_close;
        ImageView brandOpenClose = ViewBindings.findChildViewById(rootView, id);
        // A missing brand_open_close becomes a NullPointerException carrying the full resource
        // name from getResourceName.
        if (brandOpenClose == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Casting requires the root to be a FrameLayout, otherwise ClassCastException is thrown.
        return new LayoutGreenBrandDetailOpencloseBinding((FrameLayout) rootView, brandOpenClose);
    }
}
