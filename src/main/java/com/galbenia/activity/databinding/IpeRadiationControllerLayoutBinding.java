/*
 * Wraps a layout whose only bound view is its ConstraintLayout root, so bind searches for no
 * children and only checks that it received a view.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IpeRadiationControllerLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public IpeRadiationControllerLayoutBinding(ConstraintLayout constraintLayout) {
        this.rootLayout = constraintLayout;
    }

    public static IpeRadiationControllerLayoutBinding bind(View view) {
        // A null view throws NullPointerException with the message rootView; a non-null view that
        // is not a ConstraintLayout fails the cast instead.
        if (view != null) {
            return new IpeRadiationControllerLayoutBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public static IpeRadiationControllerLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static IpeRadiationControllerLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated detached, then added to viewGroup only when z is true.
        View inflate = layoutInflater.inflate(2131493551, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
