/*
 * Holds typed references to the views of the layout_weilanindex_marker_click layout: a FrameLayout
 * root with two TextViews and one ImageView. Both inflate methods end in bind, and so does any
 * caller that already has an inflated root. bind looks up each child by id and throws if one is
 * absent, so a returned binding has every field set.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutWeilanindexMarkerClickBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView aqiLabel;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextView title;

    private LayoutWeilanindexMarkerClickBinding(@NonNull FrameLayout rootView,
            @NonNull TextView aqiLabel, @NonNull ImageView btnClose, @NonNull TextView title) {
        this.rootView = rootView;
        this.aqiLabel = aqiLabel;
        this.btnClose = btnClose;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWeilanindexMarkerClickBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWeilanindexMarkerClickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed as false here so the inflater only borrows the parent's
        // layout params, and attaching is done on the next line; a true flag with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_weilanindex_marker_click, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWeilanindexMarkerClickBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id tried, so a break reports the first missing view: if aqi_label
        // exists but btn_close does not, the message names btn_close and title is never looked up.
        missingId: {
            id = R.id.aqi_label;
            TextView aqiLabel = ViewBindings.findChildViewById(rootView, id);
            if (aqiLabel == null) {
                break missingId;
            }
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // A root that is not a FrameLayout fails here with ClassCastException.
            return new LayoutWeilanindexMarkerClickBinding((FrameLayout) rootView, aqiLabel, btnClose, title);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
