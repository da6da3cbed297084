/*
 * Wraps a layout whose root is itself a TextView, so the binding holds a single view and makes no
 * child lookups. inflate inflates pop_map_source_standard_text and passes the root to bind, which
 * casts it once and stores it in both fields.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbenia.activity.R;

import java.util.Objects;

public final class PopMapSourceStandardTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView; bind sets both fields from the one root view.
     */
    @NonNull
    public final TextView popFliterDataLabel;

    private PopMapSourceStandardTextBinding(@NonNull TextView rootView,
            @NonNull TextView popFliterDataLabel) {
        this.rootView = rootView;
        this.popFliterDataLabel = popFliterDataLabel;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopMapSourceStandardTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopMapSourceStandardTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_map_source_standard_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopMapSourceStandardTextBinding bind(@NonNull View rootView) {
        // With no lookup to fail, this is the only null check: a null root throws
        // NullPointerException with the message rootView, and a root that is not a TextView throws
        // ClassCastException on the next line.
        Objects.requireNonNull(rootView, "rootView");

        TextView popFliterDataLabel = (TextView) rootView;

        return new PopMapSourceStandardTextBinding((TextView) rootView, popFliterDataLabel);
    }
}
