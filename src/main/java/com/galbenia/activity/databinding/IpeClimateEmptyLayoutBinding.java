/*
 * Wraps a ConstraintLayout root and its one required Guideline; inflateWithParent inflates the
 * layout, and bind throws if the Guideline with id 2131297171 is absent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IpeClimateEmptyLayoutBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final Guideline guideline;

    public IpeClimateEmptyLayoutBinding(ConstraintLayout constraintLayout, Guideline guideline) {
        this.rootView = constraintLayout;
        this.guideline = guideline;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static IpeClimateEmptyLayoutBinding bind(View view) {
        // The root is cast to ConstraintLayout only after this lookup succeeds, so a missing
        // Guideline is reported before the root's type is checked.
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, 2131297171);
        if (guideline != null) {
            return new IpeClimateEmptyLayoutBinding((ConstraintLayout) view, guideline);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297171)));
    }

    /**
     * The only inflate entry point in this class; pass null and false when no parent is wanted,
     * since z set to true with a null viewGroup throws at addView.
     */
    public static IpeClimateEmptyLayoutBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(2131493299, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
