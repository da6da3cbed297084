/*
 * Gives typed access to the three TextViews of the adapter_air_source_list layout and its
 * LinearLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up tv_index_name, tv_name and tv_value in that order and passes them to the private
 * constructor. The first lookup that returns null ends bind with a NullPointerException naming
 * that view, and the later views are not looked up.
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

/**
 * Each instance wraps one inflated tree. Binding a second tree means calling inflate or bind again
 * for a new instance.
 */
@SuppressWarnings("ALL")
public final class AdapterAirSourceListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvIndexName;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvValue;

    /**
     * Stores the three views without checking them, so bind is responsible for every field being
     * non-null.
     */
    private AdapterAirSourceListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvIndexName, @NonNull TextView tvName, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.tvIndexName = tvIndexName;
        this.tvName = tvName;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterAirSourceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterAirSourceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for root
        // from that parent while returning root itself. Whether root is also added depends only on
        // attachToParent below.
        View root = inflater.inflate(R.layout.adapter_air_source_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterAirSourceListBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view; a missing one breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.tv_index_name;
            TextView tvIndexName = ViewBindings.findChildViewById(rootView, id);
            if (tvIndexName == null) {
                break missingId;
            }

            id = R.id.tv_name;
            // Example: with tv_index_name present and tv_name absent, bind breaks here with id
            // holding R.id.tv_name. tv_value is never looked up, and the message names tv_name.
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The root is cast after all three lookups. A root that is not a LinearLayout throws
            // ClassCastException only once every child has been found.
            return new AdapterAirSourceListBinding((LinearLayout) rootView, tvIndexName, tvName,
                    tvValue);
        }
        // The package:type/entry name turns the failing int id into a readable view name in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
