/*
 * Holds references into a layout whose root is a LinearLayout. It covers a ConstraintLayout, an
 * ImageView and eight TextViews checked by numeric id, plus five views fetched by R.id name.
 * inflate and inflateWithParent inflate the layout and hand the root to bind. bind requires the
 * ten numerically identified children, throwing on the first one missing, and leaves any of the
 * five named ones null when absent. The root is stored twice, as rootView and linearLayout.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galbenia.activity.R;

public final class IpeClimateHeaderLayoutBinding implements ViewBinding {

    /**
     * Same object as linearLayout, because bind passes the cast root for both parameters.
     */
    public final LinearLayout rootView;

    /**
     * First view bind checks, at id 2131296783; if it is missing, nothing else is looked up.
     */
    public final ConstraintLayout constraintLayout;

    /**
     * Filled from id 2131297899; the root is cast only after this lookup succeeds.
     */
    public final ImageView imageView;

    /**
     * Not a child view: bind passes the root here as well as to rootView.
     */
    public final LinearLayout linearLayout;

    /**
     * The eight numbered TextViews come from ids 2131299508 through 2131300090 in bind's order,
     * and each is non-null after bind returns.
     */
    public final TextView firstTextView;

    public final TextView secondTextView;

    public final TextView thirdTextView;

    public final TextView fourthTextView;

    public final TextView fifthTextView;

    public final TextView sixthTextView;

    public final TextView seventhTextView;

    public final TextView eighthTextView;

    /**
     * First of the five R.id lookups; bind does not check them, so this field, unitText,
     * titleText, noteText and topLayout can each be null.
     */
    public final TextView subtitleText;

    public final TextView unitText;

    public final TextView titleText;

    public final TextView noteText;

    /**
     * Unchecked and typed LinearLayout; if the id belongs to a view of another class, bind's cast
     * throws ClassCastException.
     */
    public final LinearLayout topLayout;

    /**
     * Stores arguments positionally without checks. The first and fourth parameters are both
     * LinearLayout, so bind's call must keep the root in both slots in this order.
     */
    public IpeClimateHeaderLayoutBinding(LinearLayout linearLayout, ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView subtitleText, TextView unitText, TextView titleText, TextView noteText, LinearLayout topLayout) {
        this.rootView = linearLayout;
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.linearLayout = linearLayout2;
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.thirdTextView = textView3;
        this.fourthTextView = textView4;
        this.fifthTextView = textView5;
        this.sixthTextView = textView6;
        this.seventhTextView = textView7;
        this.eighthTextView = textView8;
        this.subtitleText = subtitleText;
        this.unitText = unitText;
        this.titleText = titleText;
        this.noteText = noteText;
        this.topLayout = topLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each checked lookup nests in the previous one, so the first null falls through to the throw
     * with i naming it. For example, if the ConstraintLayout and ImageView are found but
     * 2131299508 is missing, i was last set to 2131299508 and the message names that resource.
     */
    public static IpeClimateHeaderLayoutBinding bind(View view) {
        // i holds the id of the view being looked up, for the error message
        int i = 2131296783;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296783);
        if (constraintLayout != null) {
            i = 2131297899;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131297899);
            if (imageView != null) {
                // A root that is not a LinearLayout passes the first two lookups and then throws
                // ClassCastException here, before any TextView is checked.
                LinearLayout linearLayout = (LinearLayout) view;
                i = 2131299508;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131299508);
                if (textView != null) {
                    i = 2131299681;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131299681);
                    if (textView2 != null) {
                        i = 2131299739;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131299739);
                        if (textView3 != null) {
                            i = 2131299878;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131299878);
                            if (textView4 != null) {
                                i = 2131299891;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131299891);
                                if (textView5 != null) {
                                    i = 2131300074;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131300074);
                                    if (textView6 != null) {
                                        i = 2131300075;
                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131300075);
                                        if (textView7 != null) {
                                            i = 2131300090;
                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, 2131300090);
                                            if (textView8 != null) {
                                                // These five lookups run only after all ten checked
                                                // views are found, and their results are passed on
                                                // even when null.
                                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.climate_header_subtitle_text);
                                                TextView unitText = (TextView) ViewBindings.findChildViewById(view, R.id.climate_header_unit_text);
                                                TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.climate_header_title_text);
                                                TextView noteText = (TextView) ViewBindings.findChildViewById(view, R.id.climate_header_note_text);
                                                LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.climate_header_top_layout);
                                                // linearLayout appears twice, as the root and as the
                                                // linearLayout field, matching the constructor's
                                                // parameter order.
                                                return new IpeClimateHeaderLayoutBinding(linearLayout, constraintLayout, imageView, linearLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, subtitleText, unitText, titleText, noteText, topLayout);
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
        // Reached only on a failed checked lookup; getResourceName throws
        // Resources.NotFoundException instead if i is not a known resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static IpeClimateHeaderLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Uses no parent, so the root gets no layout params generated from a parent.
        return inflateWithParent(layoutInflater, null, false);
    }

    public static IpeClimateHeaderLayoutBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates without attaching; addView attaches only when z is true, and viewGroup must
        // then be non-null.
        View viewInflate = layoutInflater.inflate(2131493300, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
