/*
 * Wraps one inflated volunteer-certificate layout in an object whose public final fields point
 * straight at its child views, so callers reach them without repeated lookups. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up each required child by ID in a
 * fixed order and throws a NullPointerException naming the first one that is absent. The status
 * and equity-description views are looked up last without that check, so those two fields can hold
 * null. The title bar is stored as its own IpeCommonTitlebarLayoutBinding rather than as a raw
 * view.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.mobile.auth.R;

public final class IpeVolunteerCertificateLayoutBinding implements ViewBinding {
    public final MaterialButton button;
    public final MaterialCardView cardView;
    public final ImageView image;
    public final ConstraintLayout rootView;
    public final IpeCommonTitlebarLayoutBinding titlebar;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView issuerText;
    public final TextView hoursText;

    /**
     * Filled from R.id.volunteer_certificate_status with no null check in bind, so a layout
     * without that view still binds and leaves this null; the same holds for tvEquityDes below.
     */
    public final TextView tvStatus;

    public final TextView tvEquityDes;
    public final TextView numberText;

    /**
     * Arguments are assigned by position, not in field declaration order: the fifth TextView
     * becomes numberText, and tvStatus and tvEquityDes come last, matching the call at the end of
     * bind.
     */
    public IpeVolunteerCertificateLayoutBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, MaterialCardView materialCardView, ImageView imageView, IpeCommonTitlebarLayoutBinding ipeCommonTitlebarLayoutBinding, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView tvStatus, TextView tvEquityDes) {
        this.rootView = constraintLayout;
        this.button = materialButton;
        this.cardView = materialCardView;
        this.image = imageView;
        this.titlebar = ipeCommonTitlebarLayoutBinding;
        this.nameText = textView;
        this.dateText = textView2;
        this.issuerText = textView3;
        this.hoursText = textView4;
        this.numberText = textView5;
        this.tvStatus = tvStatus;
        this.tvEquityDes = tvEquityDes;
    }

    /**
     * Returns the view bind received, cast to ConstraintLayout, so it is the top of the tree every
     * field lives in.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static IpeVolunteerCertificateLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * z plays the part of attachToRoot; when it is true, viewGroup must be non-null because
     * addView is called on it.
     */
    public static IpeVolunteerCertificateLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing false still lets viewGroup supply layout params, and makes the inflater return
        // the layout's own root rather than the parent, which is the view bind needs.
        View inflate = layoutInflater.inflate(2131493705, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Precondition: view must be a ConstraintLayout holding every required child, or the cast at
     * the end throws ClassCastException, or a missing child raises NullPointerException.
     */
    public static IpeVolunteerCertificateLayoutBinding bind(View view) {
        // i always holds the ID currently being looked up, so a failed lookup falls through with
        // that exact ID; e.g. if the card view is absent, i is 2131296654 when the throw runs.
        int i = 2131296566;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296566);
        if (materialButton != null) {
            i = 2131296654;
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, 2131296654);
            if (materialCardView != null) {
                i = 2131297862;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131297862);
                if (imageView != null) {
                    i = R.id.title;
                    View titleView = ViewBindings.findChildViewById(view, R.id.title);
                    if (titleView != null) {
                        // The included title bar is found under R.id.title and wrapped in its own
                        // binding, which is stored instead of the raw view.
                        IpeCommonTitlebarLayoutBinding bind = IpeCommonTitlebarLayoutBinding.bind(titleView);
                        i = 2131299462;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131299462);
                        if (textView != null) {
                            i = 2131299528;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131299528);
                            if (textView2 != null) {
                                i = 2131299986;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131299986);
                                if (textView3 != null) {
                                    i = 2131300018;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131300018);
                                    if (textView4 != null) {
                                        i = 2131300027;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131300027);
                                        if (textView5 != null) {
                                            // Unlike every lookup above, these two are unchecked
                                            // and do not update i, so their absence never triggers
                                            // the exception.
                                            TextView tvStatus = (TextView) ViewBindings.findChildViewById(view, R.id.volunteer_certificate_status);
                                            TextView tvEquityDes = (TextView) ViewBindings.findChildViewById(view, R.id.volunteer_certificate_equity_des);
                                            return new IpeVolunteerCertificateLayoutBinding((ConstraintLayout) view, materialButton, materialCardView, imageView, bind, textView, textView2, textView3, textView4, textView5, tvStatus, tvEquityDes);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null; getResourceName turns i into the
        // resource's full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
