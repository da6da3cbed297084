/*
 * Wraps the layout_map_water_type layout, whose root is a LinearLayout and whose only exposed
 * view, llAirmapType, is that root itself. bind does no child lookups, so the one way it rejects
 * input is a null root.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.galbenia.activity.R;

public final class LayoutMapWaterTypeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout llAirmapType;

    private LayoutMapWaterTypeBinding(LinearLayout rootView,
            LinearLayout llAirmapType) {
        this.rootView = rootView;
        this.llAirmapType = llAirmapType;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutMapWaterTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutMapWaterTypeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_map_water_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutMapWaterTypeBinding bind(View rootView) {
        // No child lookup happens here that could reject a null view. Without this check, the cast
        // below would let a null root through into the binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Same object as rootView. The cast throws ClassCastException if the root is not a
        // LinearLayout.
        LinearLayout llAirmapType = (LinearLayout) rootView;

        return new LayoutMapWaterTypeBinding((LinearLayout) rootView, llAirmapType);
    }
}
