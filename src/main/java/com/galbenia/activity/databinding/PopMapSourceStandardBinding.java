/*
 * Gives typed access to the two child views of the pop_map_source_standard layout, whose root is a
 * ScrollView. An instance comes from inflate, which inflates the layout and hands its root to
 * bind, or from bind on an existing root; bind looks up the cancel button and then the container,
 * and throws if either is absent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class PopMapSourceStandardBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button mapStandardCancel;

    @NonNull
    public final LinearLayout mapStandardContainer;

    private PopMapSourceStandardBinding(@NonNull ScrollView rootView,
            @NonNull Button mapStandardCancel, @NonNull LinearLayout mapStandardContainer) {
        this.rootView = rootView;
        this.mapStandardCancel = mapStandardCancel;
        this.mapStandardContainer = mapStandardContainer;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopMapSourceStandardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopMapSourceStandardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so root is the inflated ScrollView itself, not parent; attaching
        // happens below only on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.pop_map_source_standard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopMapSourceStandardBinding bind(@NonNull View rootView) {
        int id;
        // If map_standard_cancel is missing, the block breaks at the first check with id still set
        // to it, so the container is never searched and the message names the cancel button.
        missingId: {
            id = R.id.map_standard_cancel;
            Button mapStandardCancel = ViewBindings.findChildViewById(rootView, id);
            if (mapStandardCancel == null) {
                break missingId;
            }

            id = R.id.map_standard_container;
            LinearLayout mapStandardContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapStandardContainer == null) {
                break missingId;
            }

            // The ScrollView cast throws ClassCastException if the root passed to bind is some
            // other view type.
            return new PopMapSourceStandardBinding((ScrollView) rootView, mapStandardCancel,
                    mapStandardContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
