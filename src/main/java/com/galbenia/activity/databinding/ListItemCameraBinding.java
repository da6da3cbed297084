/*
 * Wraps the root of the list_item_camera layout, a FrameLayout, with no child views to look up.
 * Both inflate methods feed bind, which only checks the root and casts it.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbenia.activity.R;

import java.util.Objects;

public final class ListItemCameraBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ListItemCameraBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false for attaching, and a true flag adds the root here
        // afterwards, so a null parent with a true flag throws.
        View root = inflater.inflate(R.layout.list_item_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemCameraBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView; a non-FrameLayout
        // root throws ClassCastException on the next line.
        Objects.requireNonNull(rootView, "rootView");
        return new ListItemCameraBinding((FrameLayout) rootView);
    }
}
