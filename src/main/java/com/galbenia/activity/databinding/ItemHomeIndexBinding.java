/*
 * Inflates the item_home_index layout and binds its LinearLayout root together with two
 * AppCompatTextView fields and two ImageView fields. Callers obtain an instance through either
 * inflate overload, which delegate to bind, or through bind on a view they already hold. bind
 * finds the four children in field order and constructs the binding only when every one is found.
 * Otherwise it throws NullPointerException naming the first missing id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemHomeIndexBinding implements ViewBinding {
    /**
     * The view passed to bind is cast to LinearLayout, so any other root type fails with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as AppCompatTextView, so the matching view in the layout must be one or a subclass, or
     * the assignment from findChildViewById fails with ClassCastException.
     */
    @NonNull
    public final AppCompatTextView indexDesc;

    /**
     * indexImage and indexImageSelected are bound from separate ids, index_image and
     * index_image_selected, and hold two distinct views.
     */
    @NonNull
    public final ImageView indexImage;

    @NonNull
    public final ImageView indexImageSelected;

    @NonNull
    public final AppCompatTextView indexName;

    private ItemHomeIndexBinding(@NonNull LinearLayout rootView,
                                 @NonNull AppCompatTextView indexDesc, @NonNull ImageView indexImage,
                                 @NonNull ImageView indexImageSelected, @NonNull AppCompatTextView indexName) {
        this.rootView = rootView;
        this.indexDesc = indexDesc;
        this.indexImage = indexImage;
        this.indexImageSelected = indexImageSelected;
        this.indexName = indexName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeIndexBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false during inflation, and addView attaches afterwards. A true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_home_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeIndexBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each null lookup breaks here with id still set to that lookup's id. For example, if
        // index_image_selected is missing, index_desc and index_image are found, the break leaves
        // id at R.id.index_image_selected, and index_name is not searched.
        missingId:
        {
            id = R.id.index_desc;
            AppCompatTextView indexDesc = ViewBindings.findChildViewById(rootView, id);
            if (indexDesc == null) {
                break missingId;
            }

            id = R.id.index_image;
            ImageView indexImage = ViewBindings.findChildViewById(rootView, id);
            if (indexImage == null) {
                break missingId;
            }

            id = R.id.index_image_selected;
            ImageView indexImageSelected = ViewBindings.findChildViewById(rootView, id);
            if (indexImageSelected == null) {
                break missingId;
            }

            id = R.id.index_name;
            AppCompatTextView indexName = ViewBindings.findChildViewById(rootView, id);
            if (indexName == null) {
                break missingId;
            }

            return new ItemHomeIndexBinding((LinearLayout) rootView, indexDesc, indexImage,
                    indexImageSelected, indexName);
        }
        // Converts id into its package:type/entry resource name so the exception identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
