/*
 * Binds a small ConstraintLayout to two TextViews, titleText and valueText, which bind resolves in
 * that order and stores as final fields.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IpeRadiationFudaoInfoWindowLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final TextView valueText;

    public IpeRadiationFudaoInfoWindowLayoutBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.rootLayout = constraintLayout;
        this.titleText = textView;
        this.valueText = textView2;
    }

    public static IpeRadiationFudaoInfoWindowLayoutBinding bind(View view) {
        // If titleText's lookup fails the message names this first ID; if only valueText is
        // missing, i has already moved to the second.
        int i = 2131299565;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131299565);
        if (textView != null) {
            i = 2131300027;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131300027);
            if (textView2 != null) {
                // Reached only with both children found; the root is cast to ConstraintLayout
                // without a check.
                return new IpeRadiationFudaoInfoWindowLayoutBinding((ConstraintLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static IpeRadiationFudaoInfoWindowLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates detached, then calls addView only when z is true, so z true needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(2131493553, viewGroup, false);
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
