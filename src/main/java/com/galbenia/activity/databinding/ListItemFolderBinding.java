/*
 * Holds typed references to the views of the list_item_folder layout: a RelativeLayout root
 * holding two ImageViews and two TextViews. Both inflate methods end in bind, and so does a direct
 * call on an existing root. bind looks the children up by id in a fixed order and throws on the
 * first one missing, so a returned binding has all four views set.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ListItemFolderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final ImageView indicator;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView size;

    private ListItemFolderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cover,
            @NonNull ImageView indicator, @NonNull TextView name, @NonNull TextView size) {
        this.rootView = rootView;
        this.cover = cover;
        this.indicator = indicator;
        this.name = name;
        this.size = size;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemFolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, since the inflater is always told not to attach.
        // When attachToParent is true, the root is added here and parent must not be null.
        View root = inflater.inflate(R.layout.list_item_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemFolderBinding bind(@NonNull View rootView) {
        int id;
        // Order is cover, indicator, name, size; id is reassigned before each lookup. If indicator
        // and size are both absent, the break happens at indicator, so only indicator is reported.
        missingId: {
            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }
            id = R.id.indicator;
            ImageView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            id = R.id.size;
            TextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }
            // A root other than a RelativeLayout throws ClassCastException.
            return new ListItemFolderBinding((RelativeLayout) rootView, cover, indicator, name,
                    size);
        }
        // Runs only after a break and converts the failing id into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
