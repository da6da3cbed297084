/*
 * Binds layout_juhe_four, a LinearLayout root with an ImageView and a TextView. Callers obtain it
 * from inflate, which inflates the resource and optionally attaches it, or from bind on an
 * existing view; bind returns a binding only when both iv_image1 and tv_area are found beneath the
 * root.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutJuheFourBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImage1;

    @NonNull
    public final TextView tvArea;

    private LayoutJuheFourBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage1,
            @NonNull TextView tvArea) {
        this.rootView = rootView;
        this.ivImage1 = ivImage1;
        this.tvArea = tvArea;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutJuheFourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutJuheFourBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout params suited to parent without adding
        // it; the add happens only through addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_juhe_four, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutJuheFourBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // iv_image1 is searched first, so it is the one named when both children are missing.
        missingId: {
            id = R.id.iv_image1;
            ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
            if (ivImage1 == null) {
                break missingId;
            }

            id = R.id.tv_area;
            TextView tvArea = ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the cast requires a LinearLayout root.
            return new LayoutJuheFourBinding((LinearLayout) rootView, ivImage1, tvArea);
        }
        // The resource name of the id left by the break becomes the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
