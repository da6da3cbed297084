/*
 * Binds the ipe_co2_layout resource to typed final fields: a year seek bar, two inner constraint
 * layouts, a relative layout, six text views and three dividers. inflate creates the view tree and
 * passes its root to bind. bind runs thirteen lookups in a fixed order and returns a binding only
 * if every one of them finds its view. The first lookup that fails stops the rest, and its ID is
 * the one named in the thrown exception.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.CarbonYearSeekBar;
import com.galbenia.activity.R;

public final class IpeCo2LayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The found view is assigned as CarbonYearSeekBar, so a view of another class under
     * yearSeekBar throws ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final CarbonYearSeekBar yearSeekBar;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textTwo;

    @NonNull
    public final AppCompatTextView textThree;

    @NonNull
    public final AppCompatTextView textFour;

    @NonNull
    public final AppCompatTextView textFive;

    @NonNull
    public final AppCompatTextView textSix;

    /**
     * The dividers are typed as plain View, so a view of any class under their IDs is accepted.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    /**
     * The argument order must match the fields. Several parameters share a type (six text views,
     * three dividers, two constraint layouts), so swapped arguments still compile and end up on
     * the wrong fields.
     */
    public IpeCo2LayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull CarbonYearSeekBar yearSeekBar, @NonNull ConstraintLayout firstLayout,
            @NonNull ConstraintLayout secondLayout, @NonNull RelativeLayout relativeLayout,
            @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo,
            @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour,
            @NonNull AppCompatTextView textFive, @NonNull AppCompatTextView textSix,
            @NonNull View divider1, @NonNull View divider2, @NonNull View divider3) {
        this.rootView = rootView;
        this.yearSeekBar = yearSeekBar;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.relativeLayout = relativeLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeCo2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent: the root gets no parent layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeCo2LayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here, so the root is added to parent only on request
        // below. That path needs a non-null parent.
        View root = inflater.inflate(R.layout.ipe_co2_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeCo2LayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        // Lookups run in the order listed, and the first null leaves the block with id still set
        // to that view's ID. Example: if textFour is absent, id is R.id.textFour when the block is
        // left, textFive through divider3 are never looked up, and the exception names textFour.
        missingId: {
            id = R.id.yearSeekBar;
            CarbonYearSeekBar yearSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (yearSeekBar == null) {
                break missingId;
            }

            id = R.id.firstLayout;
            ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.secondLayout;
            ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.textOne;
            AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.textTwo;
            AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.textThree;
            AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.textFour;
            AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.textFive;
            AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = R.id.textSix;
            AppCompatTextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            // Divider lookups check only that a view exists, since any View class fits the
            // declared type.
            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.divider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all thirteen lookups succeed,
            // so a root of another type throws ClassCastException at this point.
            return new IpeCo2LayoutBinding((ConstraintLayout) rootView, yearSeekBar, firstLayout,
                    secondLayout, relativeLayout, textOne, textTwo, textThree, textFour, textFive,
                    textSix, divider1, divider2, divider3);
        }
        // Turns the stored numeric ID into its resource name, so the exception names the first
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
