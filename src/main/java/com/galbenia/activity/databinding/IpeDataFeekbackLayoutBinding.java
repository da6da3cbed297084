/*
 * Holds typed references to a feedback screen's views: a TextInputEditText and a title bar whose
 * own children are bound by IpeCommonTitlebarLayoutBinding. Either inflate overload builds the
 * view tree from a layout resource and passes its root to bind. bind looks up each required child
 * by id and throws as soon as one is absent. The root ConstraintLayout is stored twice, as
 * rootView and as feedbackLayout, so both fields point to the same object.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.mobile.auth.R;

public final class IpeDataFeekbackLayoutBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText feedbackInput;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout feedbackLayout;

    @NonNull
    public final IpeCommonTitlebarLayoutBinding titleBar;

    public IpeDataFeekbackLayoutBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull TextInputEditText feedbackInput, @NonNull androidx.constraintlayout.widget.ConstraintLayout feedbackLayout, @NonNull IpeCommonTitlebarLayoutBinding titleBar) {
        this.rootView = rootView;
        this.feedbackInput = feedbackInput;
        this.feedbackLayout = feedbackLayout;
        this.titleBar = titleBar;
    }

    /**
     * Inflates with no parent and no attachment, so the root receives no layout params from a
     * container until a caller adds it somewhere.
     */
    @NonNull
    public static IpeDataFeekbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static IpeDataFeekbackLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater take layout params from parent
        // while returning the layout's own root; if attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(2131493335, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static IpeDataFeekbackLayoutBinding bind(@NonNull View view) {
        // id is overwritten before each lookup, so when a lookup fails the thrown message names
        // the id last tried, which is the first child found missing.
        int id = 2131296999;
        TextInputEditText feedbackInput = (TextInputEditText)ViewBindings.findChildViewById(view, id);
        if (feedbackInput != null) {
            // Same object as rootView; the cast throws ClassCastException if bind is handed a view
            // that is not a ConstraintLayout.
            androidx.constraintlayout.widget.ConstraintLayout feedbackLayout = (androidx.constraintlayout.widget.ConstraintLayout)view;
            id = R.id.title;
            View titleView = ViewBindings.findChildViewById(view, id);
            if (titleView != null) {
                IpeCommonTitlebarLayoutBinding titleBar = IpeCommonTitlebarLayoutBinding.bind(titleView);
                return new IpeDataFeekbackLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout)view, feedbackInput, feedbackLayout, titleBar);
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return this.rootView;
    }
}
