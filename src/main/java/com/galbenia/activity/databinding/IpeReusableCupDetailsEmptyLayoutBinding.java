/*
 * Binds a small ConstraintLayout-rooted layout holding one required text view. inflate builds it
 * and calls bind, which throws a NullPointerException naming the ID if the text view is missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IpeReusableCupDetailsEmptyLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView textView;

    public IpeReusableCupDetailsEmptyLayoutBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.rootView = constraintLayout;
        this.textView = textView;
    }

    /**
     * Only one lookup is needed, so the ID is used directly instead of tracked in a variable; a
     * root that is not a ConstraintLayout throws ClassCastException at the cast.
     */
    public static IpeReusableCupDetailsEmptyLayoutBinding bind(View view) {
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131299790);
        if (textView != null) {
            return new IpeReusableCupDetailsEmptyLayoutBinding((ConstraintLayout) view, textView);
        }
        // Names the one checked ID, the only possible cause of failure here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131299790)));
    }

    public static IpeReusableCupDetailsEmptyLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false, then added to viewGroup only when z is true, which
        // requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(2131493565, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
