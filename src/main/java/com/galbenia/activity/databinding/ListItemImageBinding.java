/*
 * Holds typed references to the views of the list_item_image layout: a FrameLayout root with two
 * ImageViews and a third child kept as a plain View. Either inflate method, or a direct call with
 * an existing root, ends in bind. bind checks each child by id and throws if one is missing.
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

public final class ListItemImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView checkmark;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View mask;

    private ListItemImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkmark,
            @NonNull ImageView image, @NonNull View mask) {
        this.rootView = rootView;
        this.checkmark = checkmark;
        this.image = image;
        this.mask = mask;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, since the inflater always gets false for
        // attaching. A true flag adds the root afterwards and then needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemImageBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id naming that child, so the first missing view in the
        // order checkmark, image, mask is the one reported.
        missingId: {
            id = R.id.checkmark;
            ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
            if (checkmark == null) {
                break missingId;
            }
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.mask;
            // Typed as View, so this lookup accepts a mask element of any view class.
            View mask = ViewBindings.findChildViewById(rootView, id);
            if (mask == null) {
                break missingId;
            }
            // The root must be a FrameLayout or the cast throws ClassCastException.
            return new ListItemImageBinding((FrameLayout) rootView, checkmark, image, mask);
        }
        // Reached only through a break; the resource name of id goes into the NullPointerException
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
