/*
 * Wraps a layout whose binding exposes only its ConstraintLayout root. No child views are looked
 * up, so bind succeeds for any non-null ConstraintLayout root.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galbenia.activity.R;

public final class IpeCompanyCarbonLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private IpeCompanyCarbonLayoutBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static IpeCompanyCarbonLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IpeCompanyCarbonLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached; attaching happens only through the explicit addView when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.ipe_company_carbon_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IpeCompanyCarbonLayoutBinding bind(View rootView) {
        // With no children to look up, a null root is the only failure reported, and its message
        // is "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new IpeCompanyCarbonLayoutBinding((ConstraintLayout) rootView);
    }
}
