/*
 * Binds a LinearLayout-rooted screen holding three ConstraintLayout sections, a title bar and
 * three text views. inflate and inflateWithParent create the tree from a layout resource and pass
 * the root to bind. bind finds the seven children in a fixed order, wraps the title view in an
 * IpeCommonTitlebarLayoutBinding, and throws NullPointerException naming the first missing id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IpeAuthenticationLayoutBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout innerLayout;

    public final ConstraintLayout bottomLayout;

    /**
     * A nested binding that bind builds from the child view found under the title id, rather than
     * the raw view itself.
     */
    public final IpeCommonTitlebarLayoutBinding titlebar;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public IpeAuthenticationLayoutBinding(
            LinearLayout rootView, 
            ConstraintLayout contentLayout, 
            ConstraintLayout innerLayout, 
            ConstraintLayout bottomLayout, 
            IpeCommonTitlebarLayoutBinding titlebar, 
            TextView textOne, 
            TextView textTwo, 
            TextView textThree
    ) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.innerLayout = innerLayout;
        this.bottomLayout = bottomLayout;
        this.titlebar = titlebar;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static IpeAuthenticationLayoutBinding bind(View view) {
        // Each id assignment comes before its lookup, so a null result leaves the missing view's
        // id in place for the throw. If the three sections and the title are found but the first
        // text view is not, the message names that text view's id.
        int id = 2131296739;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, 2131296739);
        if (contentLayout != null) {
            id = 2131296769;
            ConstraintLayout innerLayout = ViewBindings.findChildViewById(view, 2131296769);
            if (innerLayout != null) {
                id = 2131296770;
                ConstraintLayout bottomLayout = ViewBindings.findChildViewById(view, 2131296770);
                if (bottomLayout != null) {
                    id = 2131296821;
                    View titleView = ViewBindings.findChildViewById(view, 2131296821);
                    if (titleView != null) {
                        // The nested binding is created before the remaining text views are
                        // checked, so it is built even when a later lookup fails and the method
                        // throws.
                        IpeCommonTitlebarLayoutBinding titlebar = IpeCommonTitlebarLayoutBinding.bind(titleView);
                        id = 2131299590;
                        TextView textOne = ViewBindings.findChildViewById(view, 2131299590);
                        if (textOne != null) {
                            id = 2131299813;
                            TextView textTwo = ViewBindings.findChildViewById(view, 2131299813);
                            if (textTwo != null) {
                                id = 2131299825;
                                TextView textThree = ViewBindings.findChildViewById(view, 2131299825);
                                if (textThree != null) {
                                    // Casting the root to LinearLayout means bind expects the
                                    // layout's top view to be a LinearLayout.
                                    return new IpeAuthenticationLayoutBinding((LinearLayout) view, contentLayout, innerLayout, bottomLayout, titlebar, textOne, textTwo, textThree);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static IpeAuthenticationLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent with attached false, so the inflated view is not added to any
        // parent.
        return inflateWithParent(layoutInflater, null, false);
    }

    public static IpeAuthenticationLayoutBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attached) {
        View view = layoutInflater.inflate(2131493183, viewGroup, false);
        if (attached) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
