/*
 * Wraps the ipe_hot_city_select_item_layout resource, whose root is itself a RecyclerView, so no
 * child lookups are needed. inflate creates the view, and bind casts that same root into both
 * fields.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galbenia.activity.R;

import java.util.Objects;

public final class IpeHotCitySelectItemLayoutBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private IpeHotCitySelectItemLayoutBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IpeHotCitySelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeHotCitySelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false leaves parent only supplying layout params; adding is done by hand when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.ipe_hot_city_select_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeHotCitySelectItemLayoutBinding bind(@NonNull View rootView) {
        // requireNonNull throws NullPointerException with message rootView on null; any other root
        // class fails the RecyclerView cast.
        return new IpeHotCitySelectItemLayoutBinding((RecyclerView) Objects.requireNonNull(rootView, "rootView"),
                (RecyclerView) rootView);
    }
}
