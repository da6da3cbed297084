/*
 * Binds a small water-appraisal layout: an inner ConstraintLayout, four AppCompatTextViews and
 * three plain View dividers, all exposed as public final fields. inflate builds the tree from a
 * fixed layout resource and passes it to bind. bind fetches each child in order and builds the
 * binding only when all eight are present; otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IpeWaterAppraiseLayoutBinding implements ViewBinding {
    public final AppCompatTextView descText;
    public final View dividerOne;
    public final View dividerThree;
    public final View dividerTwo;
    public final AppCompatTextView gradeText;
    /**
     * A ConstraintLayout nested inside the root; it is a separate view from rootView and is looked
     * up by its own ID.
     */
    public final ConstraintLayout layout;
    public final ConstraintLayout rootView;
    public final AppCompatTextView scoreText;
    public final AppCompatTextView valueText;

    /**
     * Arguments map by position: the four text views become scoreText, valueText, gradeText and
     * descText in that order, and the three Views become dividerOne, dividerTwo and dividerThree.
     */
    public IpeWaterAppraiseLayoutBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, View view, View view2, View view3) {
        this.rootView = constraintLayout;
        this.layout = constraintLayout2;
        this.scoreText = appCompatTextView;
        this.valueText = appCompatTextView2;
        this.gradeText = appCompatTextView3;
        this.descText = appCompatTextView4;
        this.dividerOne = view;
        this.dividerTwo = view2;
        this.dividerThree = view3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static IpeWaterAppraiseLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * z works like attachToRoot; passing true requires a non-null viewGroup because addView is
     * called on it.
     */
    public static IpeWaterAppraiseLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot false makes the inflater return the layout root itself, which bind casts to
        // ConstraintLayout.
        View inflate = layoutInflater.inflate(2131493708, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The root must be a ConstraintLayout containing all eight children; any absent child aborts
     * with NullPointerException, and a wrong root type with ClassCastException.
     */
    public static IpeWaterAppraiseLayoutBinding bind(View view) {
        // i always names the lookup in progress, so the throw reports the right view; e.g. if the
        // first divider is missing, i is 2131300279.
        int i = 2131298413;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131298413);
        if (constraintLayout != null) {
            i = 2131299995;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299995);
            if (appCompatTextView != null) {
                i = 2131300058;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131300058);
                if (appCompatTextView2 != null) {
                    i = 2131300061;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131300061);
                    if (appCompatTextView3 != null) {
                        i = 2131300063;
                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131300063);
                        if (appCompatTextView4 != null) {
                            i = 2131300279;
                            // The dividers are bound as plain View, so their concrete type in the
                            // layout does not matter for the lookup.
                            View firstDivider = ViewBindings.findChildViewById(view, 2131300279);
                            if (firstDivider != null) {
                                i = 2131300282;
                                View secondDivider = ViewBindings.findChildViewById(view, 2131300282);
                                if (secondDivider != null) {
                                    i = 2131300283;
                                    View thirdDivider = ViewBindings.findChildViewById(view, 2131300283);
                                    if (thirdDivider != null) {
                                        // Reached only after all eight lookups succeed, so no
                                        // field of the new binding is null.
                                        return new IpeWaterAppraiseLayoutBinding((ConstraintLayout) view, constraintLayout, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, firstDivider, secondDivider, thirdDivider);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared failure exit; the message uses the resource name resolved from i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
