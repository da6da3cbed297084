/*
 * Binds the weather-feedback form layout: a submit button, two RecyclerViews, a title bar and
 * three text views, held as public final fields. Only the three-argument inflate exists here, so
 * callers always pass a parent and an attach flag. inflate calls bind, which resolves each child
 * in a fixed order and throws a NullPointerException naming the first missing ID.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mobile.auth.R;

public final class IpeWeatherFeedbackFgtLayoutBinding implements ViewBinding {
    public final TextView contentText;
    public final TextView hintText;
    public final RecyclerView optionList;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;
    public final IpeCommonTitlebarLayoutBinding titlebar;
    public final TextView titleText;
    /**
     * Looked up first in bind, so a layout missing it fails before any other lookup runs.
     */
    public final MaterialButton submitButton;

    /**
     * Assigned by position: the second RecyclerView becomes optionList, and the three TextViews
     * fill titleText, contentText and hintText in that order.
     */
    public IpeWeatherFeedbackFgtLayoutBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, RecyclerView recyclerView, RecyclerView recyclerView2, IpeCommonTitlebarLayoutBinding ipeCommonTitlebarLayoutBinding, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.submitButton = materialButton;
        this.recyclerView = recyclerView;
        this.optionList = recyclerView2;
        this.titlebar = ipeCommonTitlebarLayoutBinding;
        this.titleText = textView;
        this.contentText = textView2;
        this.hintText = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * z acts like attachToRoot; if it is true, viewGroup has to be non-null because addView is
     * called on it.
     */
    public static IpeWeatherFeedbackFgtLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing false makes the inflater return the layout root rather than the parent, so bind
        // receives the right view.
        View inflate = layoutInflater.inflate(2131493710, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns a binding with every field non-null, or throws before constructing anything.
     */
    public static IpeWeatherFeedbackFgtLayoutBinding bind(View view) {
        // i holds the ID under lookup so the exception reports it; e.g. a missing hint text leaves
        // i at 2131299624.
        int i = 2131296576;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296576);
        if (materialButton != null) {
            i = 2131298810;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131298810);
            if (recyclerView != null) {
                i = 2131298965;
                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, 2131298965);
                if (recyclerView2 != null) {
                    i = R.id.title;
                    View titleView = ViewBindings.findChildViewById(view, R.id.title);
                    if (titleView != null) {
                        // The included title view is wrapped in its own binding, which is stored
                        // in place of the raw view.
                        IpeCommonTitlebarLayoutBinding bind = IpeCommonTitlebarLayoutBinding.bind(titleView);
                        i = 2131299618;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131299618);
                        if (textView != null) {
                            i = 2131299620;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131299620);
                            if (textView2 != null) {
                                i = 2131299624;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131299624);
                                if (textView3 != null) {
                                    // The root is cast to ConstraintLayout only here, after all
                                    // seven lookups have succeeded.
                                    return new IpeWeatherFeedbackFgtLayoutBinding((ConstraintLayout) view, materialButton, recyclerView, recyclerView2, bind, textView, textView2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared failure exit; getResourceName turns i into the resource's full name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
