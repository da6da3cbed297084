/*
 * Binds a water-category layout whose inner ConstraintLayout holds five AppCompatTextViews and
 * three plain View dividers, exposed as public final fields. inflate creates the tree from a fixed
 * layout resource and calls bind. bind resolves each child in a fixed order and throws a
 * NullPointerException naming the first absent ID. Because of this, a binding it returns has every
 * field set.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IpeWaterCategoryLayoutBinding implements ViewBinding {
    public final AppCompatTextView countText;
    public final View dividerOne;
    public final View dividerThree;
    public final View dividerTwo;
    /**
     * An inner ConstraintLayout distinct from rootView, found by its own ID in bind.
     */
    public final ConstraintLayout layout;
    public final ConstraintLayout rootView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView nameText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView valueText;

    /**
     * Positional assignment: the five text views fill titleText, nameText, valueText, subtitleText
     * and countText in that order, which differs from the field declaration order.
     */
    public IpeWaterCategoryLayoutBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, View view, View view2, View view3) {
        this.rootView = constraintLayout;
        this.layout = constraintLayout2;
        this.titleText = appCompatTextView;
        this.nameText = appCompatTextView2;
        this.valueText = appCompatTextView3;
        this.subtitleText = appCompatTextView4;
        this.countText = appCompatTextView5;
        this.dividerOne = view;
        this.dividerTwo = view2;
        this.dividerThree = view3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static IpeWaterCategoryLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must not be null, since the view is added to it by hand.
     */
    public static IpeWaterCategoryLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false returns the layout's own root, which is the view bind
        // needs.
        View inflate = layoutInflater.inflate(2131493709, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * view must be a ConstraintLayout that contains all nine required children, or the call
     * throws.
     */
    public static IpeWaterCategoryLayoutBinding bind(View view) {
        // i is reassigned before each lookup, so the exception names the one that failed; e.g. a
        // missing countText leaves i at 2131300103.
        int i = 2131298440;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131298440);
        if (constraintLayout != null) {
            i = 2131299431;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299431);
            if (appCompatTextView != null) {
                i = 2131299935;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299935);
                if (appCompatTextView2 != null) {
                    i = 2131299995;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299995);
                    if (appCompatTextView3 != null) {
                        i = 2131300068;
                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131300068);
                        if (appCompatTextView4 != null) {
                            i = 2131300103;
                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131300103);
                            if (appCompatTextView5 != null) {
                                // The three divider IDs are looked up as plain View, so any view
                                // type in the layout satisfies them.
                                i = 2131300279;
                                View firstDivider = ViewBindings.findChildViewById(view, 2131300279);
                                if (firstDivider != null) {
                                    i = 2131300282;
                                    View secondDivider = ViewBindings.findChildViewById(view, 2131300282);
                                    if (secondDivider != null) {
                                        i = 2131300283;
                                        View thirdDivider = ViewBindings.findChildViewById(view, 2131300283);
                                        if (thirdDivider != null) {
                                            // Built only after every lookup has returned non-null;
                                            // view is cast to ConstraintLayout at this point.
                                            return new IpeWaterCategoryLayoutBinding((ConstraintLayout) view, constraintLayout, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, firstDivider, secondDivider, thirdDivider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Single exit for any failed lookup, naming the resource through getResourceName(i).
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
