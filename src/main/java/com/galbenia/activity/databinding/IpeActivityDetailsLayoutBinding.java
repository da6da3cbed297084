/*
 * Binds a layout whose root is a LinearLayout, giving typed access to its button, layouts, list,
 * text and image views, plus a nested binding for a title bar child. inflate creates the tree and
 * passes its root to bind; bind looks up each required child by ID inside a chain of null checks
 * and builds the binding, throwing a NullPointerException that names the first missing view. The
 * title bar child is not stored directly: it is handed to IpeCommonTitlebarLayoutBinding.bind and
 * only that binding is kept.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

/**
 * Built by bind with every child field non-null; the public constructor performs no checks.
 */
public final class IpeActivityDetailsLayoutBinding implements ViewBinding {
    public final Button button;
    public final ConstraintLayout contentLayout;
    public final LinearLayout rootLayout;
    public final ImageView imageView1;
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final RecyclerView recyclerView;
    /**
     * Holds a second binding object for the child found with R.id.title, rather than a view; the
     * title view itself is not kept in a field of this class.
     */
    public final IpeCommonTitlebarLayoutBinding titlebar;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final ImageView imageView2;
    public final ImageView imageView3;
    /**
     * view1 and view2 are kept as plain View, so bind applies no cast to them and any view class
     * carrying those IDs is accepted.
     */
    public final View view1;
    public final View view2;
    public final ImageView imageView4;
    public final ImageView imageView5;

    /**
     * Parameter order differs from field names: the first LinearLayout is the root, and the next
     * three LinearLayout arguments fill linearLayout1 to linearLayout3.
     */
    public IpeActivityDetailsLayoutBinding(LinearLayout linearLayout, Button button, ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, RecyclerView recyclerView, IpeCommonTitlebarLayoutBinding ipeCommonTitlebarLayoutBinding, TextView textView, TextView textView2, TextView textView3, TextView textView4, ImageView imageView2, ImageView imageView3, View view, View view2, ImageView imageView4, ImageView imageView5) {
        this.rootLayout = linearLayout;
        this.button = button;
        this.contentLayout = constraintLayout;
        this.imageView1 = imageView;
        this.linearLayout1 = linearLayout2;
        this.linearLayout2 = linearLayout3;
        this.linearLayout3 = linearLayout4;
        this.recyclerView = recyclerView;
        this.titlebar = ipeCommonTitlebarLayoutBinding;
        this.textView1 = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.view1 = view;
        this.view2 = view2;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Same nesting pattern as the other bindings: id is set before each lookup, so when a check
     * fails the message names the view that was missing.
     */
    public static IpeActivityDetailsLayoutBinding bind(View view) {
        int id = 2131296566;
        Button button = (Button) ViewBindings.findChildViewById(view, 2131296566);
        if (button != null) {
            id = 2131296731;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296731);
            if (constraintLayout != null) {
                id = 2131297825;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131297825);
                if (imageView != null) {
                    id = 2131298371;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131298371);
                    if (linearLayout != null) {
                        id = 2131298380;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131298380);
                        if (linearLayout2 != null) {
                            id = 2131298424;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, 2131298424);
                            if (linearLayout3 != null) {
                                id = 2131298810;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131298810);
                                if (recyclerView != null) {
                                    // This step takes its ID from the imported com.mobile.auth R
                                    // class instead of a numeric literal; id still holds it if the
                                    // lookup fails.
                                    id = R.id.title;
                                    // Looked up as a plain View because it is not stored itself;
                                    // it is only passed on to the nested binding.
                                    View titleView = ViewBindings.findChildViewById(view, R.id.title);
                                    if (titleView != null) {
                                        // The nested bind runs before the remaining lookups, so
                                        // any exception it throws ends this bind before the text
                                        // and image views are checked.
                                        IpeCommonTitlebarLayoutBinding titlebarBinding = IpeCommonTitlebarLayoutBinding.bind(titleView);
                                        id = 2131299693;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131299693);
                                        if (textView != null) {
                                            id = 2131299762;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131299762);
                                            if (textView2 != null) {
                                                id = 2131300010;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131300010);
                                                if (textView3 != null) {
                                                    id = 2131300019;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131300019);
                                                    if (textView4 != null) {
                                                        id = 2131300277;
                                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131300277);
                                                        if (imageView2 != null) {
                                                            id = 2131300278;
                                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, 2131300278);
                                                            if (imageView3 != null) {
                                                                id = 2131300280;
                                                                // No cast, unlike the lookups around it, so only
                                                                // presence is checked for this view and the next.
                                                                View view1 = ViewBindings.findChildViewById(view, 2131300280);
                                                                if (view1 != null) {
                                                                    id = 2131300282;
                                                                    View view2 = ViewBindings.findChildViewById(view, 2131300282);
                                                                    if (view2 != null) {
                                                                        id = 2131300298;
                                                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, 2131300298);
                                                                        if (imageView4 != null) {
                                                                            id = 2131300299;
                                                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, 2131300299);
                                                                            if (imageView5 != null) {
                                                                                // The root is cast from the view passed in, so a
                                                                                // non-LinearLayout root fails here with
                                                                                // ClassCastException after every child was found.
                                                                                return new IpeActivityDetailsLayoutBinding((LinearLayout) view, button, constraintLayout, imageView, linearLayout, linearLayout2, linearLayout3, recyclerView, titlebarBinding, textView, textView2, textView3, textView4, imageView2, imageView3, view1, view2, imageView4, imageView5);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName converts id to its resource
        // name and throws Resources.NotFoundException if the ID is unknown.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Convenience overload that passes no parent and no attach, so the inflater has no parent from
     * which to create layout parameters for the new root, and the result is returned unattached.
     */
    public static IpeActivityDetailsLayoutBinding inflate(
            LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup must be non-null when attachToParent is true, since addView is called on it; the
     * inflater is never told to attach, so it returns the new root that bind needs.
     */
    public static IpeActivityDetailsLayoutBinding inflate(
            LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131493150, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a missing child throws with the view already attached to
        // viewGroup.
        return bind(inflate);
    }
}
