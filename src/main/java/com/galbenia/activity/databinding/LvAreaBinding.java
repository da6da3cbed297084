/*
 * Holds typed references to the two TextViews of the lv_area layout under its LinearLayout root.
 * Each inflate method creates the root and passes it to bind, which checks both children before
 * building the binding.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LvAreaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView catalog;

    @NonNull
    public final TextView tvName;

    private LvAreaBinding(@NonNull LinearLayout rootView, @NonNull TextView catalog,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.catalog = catalog;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LvAreaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LvAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only for layout params, because the inflater always gets false for
        // attaching. A true flag then adds the root here, so parent must not be null.
        View root = inflater.inflate(R.layout.lv_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LvAreaBinding bind(@NonNull View rootView) {
        int id;
        // catalog is looked up before tv_name, so if both are absent the message names catalog; id
        // holds whichever lookup failed when the block is left.
        missingId: {
            id = R.id.catalog;
            TextView catalog = ViewBindings.findChildViewById(rootView, id);
            if (catalog == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            // A root that is not a LinearLayout throws ClassCastException.
            return new LvAreaBinding((LinearLayout) rootView, catalog, tvName);
        }
        // Only reached after a break; turns id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
